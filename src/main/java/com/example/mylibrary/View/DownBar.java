/*
 * Builds, entirely in code, a white bottom bar: a text fixed at the right edge, a text spanning
 * the space to its left, a second text on the same span anchored to the bottom, and a horizontal
 * progress bar in a wrapper. No text or progress value is set here, so callers reach the labels
 * through their resource ids.
 */
package com.example.mylibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.R;
import com.example.mylibrary.Tool.UIUtils;

/**
 * 底部可视化工具
 */

public class DownBar extends RelativeLayout {
    /**
     * Passes null attributes so both entry points build the children in one place.
     */
    public DownBar(Context context) {
        this(context, null);
    }

    public DownBar(Context context, AttributeSet attrs) {
        super(context, attrs);


        // addView(child) without params reuses these full-width params with a height from
        // UIUtils.dip2px(context, 44); a parent that supplies its own, as XML inflation does,
        // replaces them.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 44));
        setLayoutParams(layoutParams);
        setBackgroundColor(Color.parseColor("#ffffff"));

        TextView Down_btn = new TextView(context);
        Down_btn.setId(R.id.Down_btn_downbar);
        // Pinned to the top-right corner; the rules of both texts below refer to its id, so that
        // id is what ties the layout together.
        LayoutParams LayoutParams_btn = new LayoutParams(UIUtils.dip2px(context, 60), ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutParams_btn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams_btn.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        Down_btn.setGravity(Gravity.CENTER);
        Down_btn.setTextColor(Color.parseColor("#10a8eb"));
        Down_btn.setTextSize(17);
        Down_btn.setLayoutParams(LayoutParams_btn);
        addView(Down_btn);


        TextView Down_text = new TextView(context);
        Down_text.setId(R.id.Down_text_downbar);
        LayoutParams LayoutParams_text = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // RelativeLayout applies ALIGN_PARENT_LEFT after ALIGN_LEFT, so the left edge lands on the
        // parent while LEFT_OF puts the right edge at the button.
        LayoutParams_text.addRule(RelativeLayout.ALIGN_LEFT, R.id.Down_btn_downbar);
        LayoutParams_text.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams_text.addRule(RelativeLayout.LEFT_OF, R.id.Down_btn_downbar);
        Down_text.setGravity(Gravity.CENTER);
        Down_text.setTextColor(Color.parseColor("#000000"));
        Down_text.setTextSize(12);
        Down_text.setLayoutParams(LayoutParams_text);
        addView(Down_text);


        ProgressBar Down_jintext = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        Down_jintext.setIndeterminate(false);
        Down_jintext.setProgressDrawable(getResources().getDrawable(android.R.drawable.progress_horizontal));
        Down_jintext.setIndeterminateDrawable(getResources().getDrawable(android.R.drawable.progress_indeterminate_horizontal));
        // setMinimumHeight takes pixels, so this 10 is not scaled by screen density; the wrapper
        // added below gets no rules and so sits at the bar's top-left.
        Down_jintext.setMinimumHeight(10);
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams proLayout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.addView(Down_jintext, proLayout);
        addView(linearLayout);


        TextView Down_jintext_1 = new TextView(context);
        Down_jintext_1.setId(R.id.Down_jintext_downbar);
        LayoutParams LayoutParams_jintext_1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutParams_jintext_1.addRule(RelativeLayout.ALIGN_LEFT, R.id.Down_btn_downbar);
        // Same horizontal span as the first text; with full height both labels cover the same
        // area, and this one, added last, draws on top.
        LayoutParams_jintext_1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LayoutParams_jintext_1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams_jintext_1.addRule(RelativeLayout.LEFT_OF, R.id.Down_btn_downbar);
        Down_jintext_1.setGravity(Gravity.CENTER);
        Down_jintext_1.setTextColor(Color.parseColor("#000000"));
        Down_jintext_1.setTextSize(12);
        Down_jintext_1.setLayoutParams(LayoutParams_jintext_1);

        addView(Down_jintext_1);

    }
}
