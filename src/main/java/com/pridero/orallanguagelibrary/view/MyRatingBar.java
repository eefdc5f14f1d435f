package com.pridero.orallanguagelibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The stars of a lesson row in the course catalogue; shown only to be looked at.
 */
public class MyRatingBar extends AppCompatRatingBar {

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        // Defaults to the small rating bar style.
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indicator only: taps and drags never change the rating.
        setIsIndicator(true);
    }
}
