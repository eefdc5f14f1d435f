/*
 * Draws a horizontal slider entirely in code. A 3dp full-width track sits under a colored bar and
 * a 20dp dot, and setWidth moves both by a pixel offset.
 */
package com.example.xxviedo.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.xxviedo.R;
import com.pridero.library2019.utils.UIUtils;

public class Progress_player   extends RelativeLayout
{
    /**
     * Only a Context constructor is defined, so the view is built in code rather than inflated
     * from XML attributes.
     */
    public Progress_player(Context context) {
        super(context);
        mContext=context;
        AddView();
    }

    Context mContext;
    RelativeLayout layout_progress;//进度条布局
    RelativeLayout.LayoutParams lp_progress;//进度条布局参数
    ImageView iv_icon;//圆点图片


    //添加视图
    void AddView()
    {
        // The track is added first so it draws beneath the bar and the dot. It fills the width, is
        // 3dp high and is centered vertically.
        RelativeLayout relativeLayout=new RelativeLayout(mContext);
        addView(relativeLayout);
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext,3));
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayout.setLayoutParams(lp);
        relativeLayout.setBackgroundResource(R.drawable.border_c5_solid_f0f0f0);

        //进度条布局
        layout_progress=new RelativeLayout(mContext);
        addView(layout_progress);
        // The bar starts 3dp wide, the base width plus zero progress, so a stub is visible before
        // any update.
        lp_progress=new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext,3)+0,UIUtils.dp2px(mContext,3));
        lp_progress.addRule(RelativeLayout.CENTER_VERTICAL);
        layout_progress.setLayoutParams(lp_progress);
        layout_progress.setBackgroundResource(R.drawable.border_c5_solid_4ad8fe);

        //滑块圆点icon
        iv_icon=new ImageView(mContext);
        iv_icon.setBackgroundResource(R.mipmap.yuandian);
        lp=new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext,20),UIUtils.dp2px(mContext,20));
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        iv_icon.setLayoutParams(lp);
        addView(iv_icon);
    }

    //设置width
    public void setWidth(int width)
    {

        // The bar becomes 3dp plus width pixels wide. Fresh layout params replace the old ones on
        // each call.
        lp_progress=new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext,3)+width,UIUtils.dp2px(mContext,3));
        lp_progress.addRule(RelativeLayout.CENTER_VERTICAL);
        layout_progress.setLayoutParams(lp_progress);

        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext,20),UIUtils.dp2px(mContext,20));
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
       // The dot's left edge sits at width. Past getWidth() minus 20dp it shifts left by 20dp so
       // it ends at width. For example, with a 300px view and a 60px dot, width 250 gives a margin
       // of 190. Before layout getWidth() is 0, so any positive width is shifted.
       lp.leftMargin=width;
        if(width>getWidth()- UIUtils.dp2px(mContext,20))
        {
            lp.leftMargin=width-UIUtils.dp2px(mContext,20);
        }

        iv_icon.setLayoutParams(lp);
    }
}
