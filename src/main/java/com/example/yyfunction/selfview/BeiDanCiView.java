package com.example.yyfunction.selfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card area of the word quiz; the quiz screen fills its choices through a list, so the view
 * itself only holds what is put in it.
 */
public class BeiDanCiView extends FrameLayout {

    public BeiDanCiView(Context context) {
        super(context);
    }

    /**
     * The layout inflater uses this constructor when the view is declared in XML.
     */
    public BeiDanCiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
