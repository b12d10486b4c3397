package com.example.lab9;

import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity  {
    private GestureDetectorCompat gestureDetectorCompat = null;
    private TextView textView2 = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Instantiate DetectSwipeGestureListener and the GestureDetectorCompat object, passing the gesturelistener to the constructor
        DetectSwipeGestureListener dsgl = new DetectSwipeGestureListener();
        // The listener reads display metrics through this activity, so it is attached before any
        // touch can reach the detector.
        dsgl.setActivity(this);
        this.gestureDetectorCompat = new GestureDetectorCompat(this, dsgl);
        // Both methods set the click listener on btnDoMagic; the later call replaces the earlier
        // one, so a click shows the text set in changeTextOnce.
        changeTextViewValueOnButtonClick();

        /* Accessing the button via its id and changing the value of the TextView using the button */
        changeTextOnce();

        /* This is setting up a toast */
        Toast toastObject = Toast.makeText(this, "Jane Doe", Toast.LENGTH_LONG);
        // Offsets are 4 px across and 5 px up from the bottom position.
        toastObject.setGravity(Gravity.BOTTOM, 4, 5);
        toastObject.show();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //set the main activity to handle onTouch events on the surface using the GestureDetector object
        this.gestureDetectorCompat.onTouchEvent(event);
        // Returning true keeps the rest of the gesture (moves and the final up) coming to this
        // activity, so the detector can recognise a complete fling.
        return true;
    }

    /* Sets the button to show one of two string options in the TextView */
    private void changeTextViewValueOnButtonClick() {
        final String stringOptions[] = {
            "Eat my shorts",
                "I like turtles"
        };

        /* This is accessing the textView through it's id */
        final TextView changingText = findViewById(R.id.textView);

        /* This is accessing the button through it's id */
        Button btnDoMagic = findViewById(R.id.btnDoMagic);

        // onCreate calls changeTextOnce afterwards, which replaces this listener.
        btnDoMagic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /* OnClick event grabs a string based on the array index
                *  Index 0 : eat my shorts
                *  Index 1 : I like turtles
                * */
                changingText.setText(stringOptions[1]);
            }
        });
    }

    /* changing the text of the TextView by clicking the button with the id 'btnDoMagic */
    public void changeTextOnce() {

        /* Accessing the textView via it's id */
        final TextView changingText = findViewById(R.id.textView);

        /* Accessing the button via it's id */
        Button btnDoMagic = findViewById(R.id.btnDoMagic);

        btnDoMagic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changingText.setText("Jane Doe");
            }
        });
    }
}
