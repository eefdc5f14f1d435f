package com.example.yyfunction.selfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The header that sticks over the top of a catalogue list: StickyItemDecoration shows it while a
 * unit's rows are at the top, and pushes it up (scrollChild) as the next unit's header arrives.
 */
public class StickyHeadContainer extends FrameLayout {

    /**
     * The two constructors let the header be made in code or inflated from a layout.
     */
    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the header's content by offset px (0 or less: pushed up by the next header).
     */
    public void scrollChild(int offset) {
        // Every child gets the same offset, and only the drawing moves; the container keeps its
        // bounds, so a hidden part is just not drawn.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(offset);
        }
    }

    /**
     * Puts the header's content back in place.
     */
    public void reset() {
        // An offset of 0 puts every child back at its laid-out place.
        scrollChild(0);
    }
}
