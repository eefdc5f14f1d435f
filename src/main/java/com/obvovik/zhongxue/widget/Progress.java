/*
 * Draws a horizontal progress bar from three stacked children: a full-width grey track, a blue
 * fill anchored at the left, and a 20dp dot icon. They are added in that order, so each later
 * child draws over the earlier ones. Callers move the bar with setWidth, which rebuilds the fill's
 * and icon's layout params from a pixel offset.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;

public class Progress extends RelativeLayout {
    Context mContext;
    RelativeLayout layout_progress;
    RelativeLayout.LayoutParams lp_progress;
    ImageView iv_icon;

    public Progress(Context context) {
        super(context);
        mContext = context;
        AddView();
    }

    void AddView() {
        RelativeLayout layout = new RelativeLayout(mContext);
        addView(layout);
        // MATCH_PARENT width: the track spans the whole view at a fixed 3dp height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 3));
        layoutParams.addRule(CENTER_VERTICAL);
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundResource(R.drawable.border_c5_solid_f0f0f0);

        layout_progress = new RelativeLayout(mContext);
        addView(layout_progress);
        // The fill starts 3dp wide, a square as tall as the track, so at zero progress a small
        // blue stub still shows.
        lp_progress = new LayoutParams(0 +
                UIUtils.dip2px(mContext, 3),
                UIUtils.dip2px(mContext, 3));
        lp_progress.addRule(CENTER_VERTICAL);
        layout_progress.setLayoutParams(lp_progress);
        layout_progress.setBackgroundResource(R.drawable.border_c5_solid_4ad8fe);

        iv_icon = new ImageView(mContext);
        iv_icon.setBackgroundResource(R.drawable.yuandian);
        LayoutParams lp = new LayoutParams(UIUtils.dip2px(mContext, 20), UIUtils.dip2px(mContext, 20));
        lp.addRule(CENTER_VERTICAL);
        iv_icon.setLayoutParams(lp);
        addView(iv_icon);
    }

    /**
     * width is a pixel offset from the left edge: the fill becomes width plus 3dp long, and the
     * icon's left edge is placed at width.
     */
    public void setWidth(int width) {
        lp_progress = new LayoutParams(UIUtils.dip2px(mContext, 3) + width,
                UIUtils.dip2px(mContext, 3));
        lp_progress.addRule(CENTER_VERTICAL);
        layout_progress.setLayoutParams(lp_progress);

        LayoutParams lp = new LayoutParams(UIUtils.dip2px(mContext, 20), UIUtils.dip2px(mContext, 20));
        lp.addRule(CENTER_VERTICAL);
        lp.leftMargin = width;
        // Pulls the icon back by its own 20dp size once it would overhang the right edge. For
        // example, with 20dp equal to 40px and a 300px view, width 280 is greater than 260, so the
        // margin becomes 240. Before layout getWidth() is 0, so any positive width takes this
        // branch.
        if (width > getWidth() - UIUtils.dip2px(mContext, 20)) {
            lp.leftMargin = width - UIUtils.dip2px(mContext, 20);
        }
        iv_icon.setLayoutParams(lp);
    }

}
