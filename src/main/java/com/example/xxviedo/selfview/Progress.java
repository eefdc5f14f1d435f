/*
 * Horizontal progress bar built from three stacked children: a full-width 3dp track, a fill bar
 * whose width setWidth changes, and a 20dp icon that follows the end of the fill.
 */
package com.example.xxviedo.selfview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.xxviedo.R;
import com.pridero.library2019.utils.UIUtils;

public class Progress extends RelativeLayout {
    RelativeLayout layout_progress;
    RelativeLayout.LayoutParams lp_progress;
    ImageView iv_icon;
    Context mContext;

    public Progress(Context context) {
        super(context);
        mContext = context;
        AddView();

    }

    /**
     * Children are added track, fill, icon, so the icon is drawn on top.
     */
    void AddView() {
        RelativeLayout layout = new RelativeLayout(mContext);
        Progress.this.addView(layout);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext,3));
        lp.addRule(CENTER_VERTICAL);
        layout.setLayoutParams(lp);
        layout.setBackgroundResource(R.drawable.border_c5_solid_f0f0f0);


        layout_progress = new RelativeLayout(mContext);
        Progress.this.addView(layout_progress);
        // The initial fill is 3dp wide, the same extra 3dp that setWidth adds to every width.
        lp_progress = new RelativeLayout.LayoutParams(0+UIUtils.dp2px(mContext,3), UIUtils.dp2px(mContext,3));
        lp_progress.addRule(CENTER_VERTICAL);
        layout_progress.setLayoutParams(lp_progress);
        layout_progress.setBackgroundResource(R.drawable.border_c5_solid_4ad8fe);


        iv_icon = new ImageView(mContext);
        iv_icon.setBackgroundResource(R.mipmap.yuandian);

        lp = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext,20), UIUtils.dp2px(mContext,20));
        lp.addRule(CENTER_VERTICAL);
        iv_icon.setLayoutParams(lp);
        Progress.this.addView(iv_icon);
    }
    public void setWidth(int width){
        // Fresh params replace the old ones; width is in pixels.
        lp_progress = new RelativeLayout.LayoutParams(width+UIUtils.dp2px(mContext,3), UIUtils.dp2px(mContext,3));
        lp_progress.addRule(CENTER_VERTICAL);
        layout_progress.setLayoutParams(lp_progress);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext,20), UIUtils.dp2px(mContext,20));
        lp.addRule(CENTER_VERTICAL);
        lp.leftMargin=width;
        // Keeps the icon inside the view: with getWidth() 300 px and 20dp = 60 px, width 280
        // exceeds 240, so leftMargin becomes 220. Before layout getWidth() is 0, so any positive
        // width is shifted left by 20dp.
        if(width>getWidth()- UIUtils.dp2px(mContext,20)){
            lp.leftMargin=width- UIUtils.dp2px(mContext,20);
        }

        iv_icon.setLayoutParams(lp);
    }
}
