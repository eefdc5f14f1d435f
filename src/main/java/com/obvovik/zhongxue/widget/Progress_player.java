/*
 * Builds the same three-layer progress bar used elsewhere, here for playback: a grey full-width
 * track, a blue fill growing from the left, and a 20dp dot drawn on top. All three are vertically
 * centred, and setWidth resizes the fill and moves the dot for a pixel offset.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;

public class Progress_player extends RelativeLayout {
    Context mContext;
    RelativeLayout layout_progress;
    RelativeLayout.LayoutParams lp_progress;
    ImageView iv_icon;

    public Progress_player(Context context) {
        super(context);
        mContext = context;
        AddView();
    }

    void AddView() {
        RelativeLayout layout = new RelativeLayout(mContext);
        addView(layout);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 3));
        layoutParams.addRule(CENTER_VERTICAL);
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundResource(R.drawable.border_c5_solid_f0f0f0);

        layout_progress = new RelativeLayout(mContext);
        addView(layout_progress);
        // Initial fill is 3dp by 3dp, so a stub shows before setWidth is first called.
        lp_progress = new LayoutParams(0 +
                UIUtils.dip2px(mContext, 3),
                UIUtils.dip2px(mContext, 3));
        lp_progress.addRule(CENTER_VERTICAL);
        layout_progress.setLayoutParams(lp_progress);
        layout_progress.setBackgroundResource(R.drawable.border_c5_solid_4ad8fe);

        iv_icon = new ImageView(mContext);
        iv_icon.setBackgroundResource(R.drawable.yuandian);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 20),
                UIUtils.dip2px(mContext, 20));
        lp.addRule(CENTER_VERTICAL);
        iv_icon.setLayoutParams(lp);
        addView(iv_icon);
    }

    /**
     * Fresh layout params are built on each call rather than mutating the old ones; the fill is
     * set to 3dp plus width, and the dot's leftMargin to width.
     */
    public void setWidth(int width) {
        lp_progress = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 3) + width,
                UIUtils.dip2px(mContext, 3));
        lp_progress.addRule(CENTER_VERTICAL);
        layout_progress.setLayoutParams(lp_progress);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 20),
                UIUtils.dip2px(mContext, 20));
        lp.addRule(CENTER_VERTICAL);
        lp.leftMargin = width;
        // Near the right end the dot is shifted left by 20dp so it stays within the view. For
        // example, with a 300px view and 20dp equal to 40px, width 270 gives a margin of 230.
        // While getWidth() is still 0 before layout, every positive width is shifted.
        if (width > getWidth() - UIUtils.dip2px(mContext, 20)) {
            lp.leftMargin = width - UIUtils.dip2px(mContext, 20);
        }
        iv_icon.setLayoutParams(lp);
    }

}
