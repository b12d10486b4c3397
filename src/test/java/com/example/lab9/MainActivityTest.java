/*
 * Robolectric tests that start MainActivity from the package's launcher intent and check three
 * things: its first screen, what a button tap does, and which swipes end the process. launch() is
 * shared by every test, so each test starts from a fresh activity. The swipe test installs a
 * SecurityManager that turns System.exit into a thrown ExitException, and restores the previous
 * manager afterwards.
 */
package com.example.lab9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.lab9");
        // Checks that the manifest's launcher entry resolves to MainActivity before the activity
        // is built from that same intent.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the toast checked in the
        // first test has already been posted.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void launchShowsTextButtonAndToast() {
        MainActivity activity = launch();
        assertEquals("Hello", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        assertEquals("Magic", ((Button) activity.findViewById(R.id.btnDoMagic)).getText().toString());
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Jane Doe", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals(Gravity.BOTTOM, toast.getGravity());
        assertEquals(4, toast.getXOffset());
        assertEquals(5, toast.getYOffset());
    }

    @Test
    public void tapShowsJaneDoe() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnDoMagic).performClick();
        assertEquals("Jane Doe", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
    }

    /**
     * It extends SecurityException so that checkExit can throw it, and it carries the status that
     * was passed to System.exit.
     */
    private static class ExitException extends SecurityException {
        final int status;

        ExitException(int status) {
            this.status = status;
        }
    }

    /**
     * Sends a down event, a move to the midpoint, a move to the end and an up event, 20 ms apart,
     * all sharing the same down time t.
     */
    private static void swipe(MainActivity activity, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x2, y2, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** The screen is 470 px high, so a swipe down travels 100 to 245 px, with at most 40 px sideways. */
    @Test
    public void onlyShortStraightSwipeDownExits() {
        MainActivity activity = launch();
        SecurityManager old = System.getSecurityManager();
        // checkPermission is left empty so that other checks, including restoring the old manager
        // in the finally block, do not throw.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // System.exit calls checkExit first, so throwing here keeps the JVM alive and lets
                // the test read the status.
                throw new ExitException(status);
            }
        });
        try {
            // Moves 220 px upward, which is the wrong direction.
            swipe(activity, 160, 420, 160, 200);
            // Moves 220 px down but 50 px sideways.
            swipe(activity, 100, 200, 150, 420);
            // Moves 260 px down, which is too long.
            swipe(activity, 160, 200, 160, 460);
            // Moves 30 px down, which is too short.
            swipe(activity, 160, 200, 160, 230);
            assertFalse(activity.isFinishing());
            try {
                // Moves 245 px down and 40 px sideways, both at the upper limits, so this is the
                // swipe expected to exit.
                swipe(activity, 140, 200, 180, 445);
                fail("a short swipe down should end the app");
            } catch (ExitException e) {
                assertEquals(0, e.status);
            }
        } finally {
            System.setSecurityManager(old);
        }
    }
}
