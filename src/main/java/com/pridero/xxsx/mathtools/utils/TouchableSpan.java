package com.pridero.xxsx.mathtools.utils;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.view.MotionEvent;
import android.view.View;

/**
 * Spans of this type are found by LinkTouchMovementMethod, which calls onTouch on ACTION_DOWN and
 * ACTION_UP. UpdateAppearance lets the TextView redraw when they change.
 */
public abstract class TouchableSpan extends CharacterStyle
        implements UpdateAppearance {

    public abstract boolean onTouch(View widget, MotionEvent event);

    @Override
    public void updateDrawState(TextPaint ds) {
        // We could do nothing here, or we might set color that represents
        // span is clickable
    }
}
