/*
 * Sends press and release touches on a TextView's text to the TouchableSpan under the finger. A
 * touch that hits a span is consumed, and the span text is selected on press. A touch that misses
 * clears the selection and falls through to LinkMovementMethod, and so does any other action such
 * as a move.
 */
package com.pridero.xxsx.mathtools.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView的加点击事件的点击事件的监听，不执行TextView的a标签下面
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    /**
     * 重写LinkMovementMethod的onTouchEvent方法，使得该点击事件能够执行setSpan的点击事件，并且
     * 不会穿透到textview的a标签下面
     */

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        //获取点击动作
        int action = event.getAction();
        //判断是否按下或抬起
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // The touch point is converted from view space to text layout space by removing
            // padding and adding scroll. For example, x=50 with 10 px left padding and scrollX 30
            // becomes 70.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // This maps the point to the character offset nearest to x on the line under y.
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length range returns every TouchableSpan that covers that offset.
            TouchableSpan[] link = buffer.getSpans(off, off, TouchableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Only the first matching span gets the event when spans overlap.
                    link[0].onTouch(widget, event);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    link[0].onTouch(widget, event);
                    // Selecting the span's range on press highlights the touched text.
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                // Returning true here keeps the superclass from also firing a ClickableSpan at the
                // same spot.
                return true;
            } else {
                // A press or release outside every span drops any earlier highlight before default
                // handling.
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
