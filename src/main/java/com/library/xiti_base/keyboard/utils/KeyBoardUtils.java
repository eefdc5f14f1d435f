package com.library.xiti_base.keyboard.utils;

import android.widget.EditText;

/**
 * Helpers for the answer fields that take their input from the app's own number keyboard.
 */
public class KeyBoardUtils {

    /**
     * Keeps the system soft keyboard from opening when the field gets focus; the cursor still shows.
     */
    public static void disableShowSoftInput(EditText editText) {
        // Only stops the system keyboard from opening on focus; the field still takes text set
        // from code.
        editText.setShowSoftInputOnFocus(false);
    }
}
