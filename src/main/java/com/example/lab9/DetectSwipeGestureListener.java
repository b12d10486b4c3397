package com.example.lab9;

import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class DetectSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    // These are the parameters for the swipe gestures
    private static int MIN_SWIPE_DISTANCE_X = 100;
    private static int MIN_SWIPE_DISTANCE_Y = 100;
    /**
     * Sideways drift allowed for the exit swipe, in pixels.
     */
    private static int MAX_SWIPE_DISTANCE_X = 40;
    private static int MAX_SWIPE_DISTANCE_Y = 1000;

    private MainActivity activity = null;

    public MainActivity getActivity() {
        return activity;
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velX, float velY) {
        // Get the screen dimensions
        DisplayMetrics dm = new DisplayMetrics();
        // setActivity must be called before any fling arrives, since the display height comes from
        // that activity.
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;

        // Get the start and end positions of the swipe gesture
        float x1 = e1.getX();
        float y1 = e1.getY();
        float x2 = e2.getX();
        float y2 = e2.getY();

        // Calculate the magnitudes of the change in position over each axis
        float deltaX = x1-x2;
        float deltaY = y1-y2;

        // Absolute distance moved along each axis
        float distanceX = Math.abs(deltaX);
        float distanceY = Math.abs(deltaY);
        // Largest vertical distance accepted: a bit over half the screen height
        int maxSwipeY = height/2 + 10;

        //See if the swipe is within acceptable limits
        if (distanceX <= MAX_SWIPE_DISTANCE_X && distanceY >= MIN_SWIPE_DISTANCE_Y && distanceY <= maxSwipeY) {
            //Exit only on a downward swipe
            if (y1 < y2) {
                // Reached on a downward drag (screen y grows downward) of at least 100 px and at most
                // half the height plus 10 px, e.g. 970 px on a 1920 px screen, with at most 40 px sideways; ends
                // the whole process.
                System.exit(0);
            }
        }

        // Every fling counts as consumed, whether or not it matched.
        return true;
    }
}
