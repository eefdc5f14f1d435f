/*
 * Builds a membership purchase panel entirely in code. A transparent, full-size FrameLayout holds
 * a fixed-height panel pinned to its bottom edge, with a header row above a ListView. No data or
 * listeners are set here: the child views are public fields, so the owning screen fills the list,
 * labels and click handling after construction.
 */
package com.example.mylibrary.View;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.R;
import com.example.mylibrary.Tool.UIUtils;

public class PayBoxView extends FrameLayout{
    /**
     * Takes all of content_panel below the header; its rows come from whatever adapter the caller
     * sets.
     */
    public ListView pay_list;       //会员构造区域
    public RelativeLayout layout;
    public TextView openClass,already,already2;
    public ImageView img_exit;

    /**
     * The fixed height of this container decides how much of the screen the panel covers, whatever
     * the list holds.
     */
    public RelativeLayout content_panel;//所有界面的主界面
    public PayBoxView(@NonNull Context context) {
        // Passing null attrs sends code construction through the same setup as the XML
        // constructor.
        this(context,null);
    }

    public PayBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The transparent background leaves anything behind this view visible in the area above
        // content_panel.
        this.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        this.setLayoutParams(params);
        content_panel=new RelativeLayout(context);
        FrameLayout.LayoutParams params1=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,UIUtils.dip2px(context,460));
        // Gravity.BOTTOM applies because the parent is a FrameLayout, so the panel hugs the bottom
        // edge and the space above it stays empty.
        params1.gravity= Gravity.BOTTOM;
        content_panel.setBackgroundResource(R.drawable.vip_background_img);
        content_panel.setLayoutParams(params1);
        this.addView(content_panel);
        layout=new RelativeLayout(context);
        // pay_list's BELOW rule finds the header by this id, and RelativeLayout skips a rule whose
        // anchor it can't find. Without the id, the list would start at the top and overlap the
        // header.
        layout.setId(R.id.paybox_layout);
        RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,UIUtils.dip2px(context,64));

        layout.setLayoutParams(params2);
        content_panel.addView(layout);

        openClass=new TextView(context);
        RelativeLayout.LayoutParams params3=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.CENTER_IN_PARENT);
        params3.addRule(RelativeLayout.CENTER_VERTICAL);
        openClass.setTextSize(UIUtils.setText(context,5));
        openClass.setTextColor(Color.parseColor("#ffffff"));
        openClass.setLayoutParams(params3);
        openClass.setText("解锁会员课程");
        layout.addView(openClass);

        already2=new TextView(context);
        // already2 gets a fixed 60x60 box and no text here, so it shows nothing until a caller
        // fills it.
        RelativeLayout.LayoutParams params4=new RelativeLayout.LayoutParams(UIUtils.dip2px(context,60),UIUtils.dip2px(context,60));
        params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params4.addRule(RelativeLayout.CENTER_VERTICAL);
        params4.rightMargin=UIUtils.dip2px(context,22);
        already2.setTextColor(Color.parseColor("#ffffff"));
        already2.setLayoutParams(params4);
        layout.addView(already2);


        // already shares already2's right edge and 22-unit margin. It is added later, so it draws
        // above already2 where they overlap.
        already=new TextView(context);
        RelativeLayout.LayoutParams params5=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params5.addRule(RelativeLayout.CENTER_VERTICAL);
        params5.rightMargin=UIUtils.dip2px(context,22);
        params5.topMargin=UIUtils.dip2px(context,28);
        already.setTextSize(UIUtils.setText(context,5.5f));
        already.setText("恢复已购");
        already.setTextColor(Color.parseColor("#ffffff"));
        already.setLayoutParams(params5);
        layout.addView(already);

        img_exit=new ImageView(context);
        RelativeLayout.LayoutParams params6=new RelativeLayout.LayoutParams(UIUtils.dip2px(context,50),UIUtils.dip2px(context,50));
        // No horizontal rule is set, so the exit icon sits at the header's left edge, offset only
        // by this margin. FIT_XY stretches the drawable to fill the 50x50 box.
        params6.leftMargin=UIUtils.dip2px(context,20);

        params6.addRule(RelativeLayout.CENTER_VERTICAL);
        img_exit.setLayoutParams(params6);
        img_exit.setScaleType(ImageView.ScaleType.FIT_XY);
        img_exit.setImageResource(R.drawable.exit);
        layout.addView(img_exit);
        pay_list=new ListView(context);
        RelativeLayout.LayoutParams params7=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        params7.addRule(RelativeLayout.BELOW,R.id.paybox_layout);
        // A transparent cache color hint stops the list from painting a solid color while
        // scrolling, so content_panel's background drawable stays visible behind the rows.
        pay_list.setCacheColorHint(Color.parseColor("#00000000"));
        // Passing null removes the separator lines between rows.
        pay_list.setDivider(null);
        pay_list.setVerticalScrollBarEnabled(false);
        pay_list.setSelection(android.R.color.transparent);
        pay_list.setLayoutParams(params7);
        content_panel.addView(pay_list);
    }
}
