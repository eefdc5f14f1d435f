/*
 * Builds a full-width purchase sheet in code: a 460dp panel with the vip background, holding a
 * 64dp header row (exit icon, centred title, restore text), a scrolling pay list, a hidden
 * closed-sales notice, a hidden inflated course-purchase view and an agreement line pinned to the
 * bottom. The stored GET_KF_SWITCH value decides whether that panel is added straight to this
 * frame or inside a half-transparent wrapper topped by the kf_item_go row. Every child is exposed
 * as a public field so other code can fill pay_list, switch hyClose and courseBuyView on and add
 * click handlers. Only the agreement line gets a listener here.
 */
package com.pridero.library2019.bean;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.activity.PrivacyPolicyActivity;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;

public class PayBoxView extends FrameLayout
{
    /**
     * Set only when GET_KF_SWITCH is 1. Otherwise it stays null, so a null check is needed before
     * attaching a listener.
     */
    public RelativeLayout toKfLayout;
    //充值板块
    public ListView pay_list;
    public ImageView img_exit;
    /**
     * Null unless GET_KF_SWITCH is 1. When present, it is the direct parent of the kf row and of
     * content_panel.
     */
    public LinearLayout kf_panel;
    /**
     * content_panel is created on both branches and is the parent of every child built below.
     * layout_2 is the header row, which the list and the overlays anchor beneath.
     */
    public RelativeLayout content_panel,layout_2;
    public TextView openClass, already;
    public TextView hyClose;
    /**
     * Starts GONE. It takes the same area as pay_list, pushed 100dp further down. Because it is
     * added later, it draws above the list when visible.
     */
    public  View courseBuyView;

    public PayBoxView(Context context) {
        this(context, null);
    }

    /**
     * The whole tree is built here, so the preference must already be saved before construction.
     * Changing it afterwards does not restructure an existing instance.
     */
    public PayBoxView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewGroup.LayoutParams my = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // A transparent, match_parent frame leaves the area above the bottom-aligned panel showing
        // whatever lies beneath this view.
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setLayoutParams(my);
        //判断是否显示客服按钮
        if(SharePreferenceUtils.getInt(context, "GET_KF_SWITCH", 0) == 1) {
            kf_panel = new LinearLayout(context);
            kf_panel.setOrientation(LinearLayout.VERTICAL);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The wrapper wraps its content and is pinned to the bottom, so its height is the kf
            // row plus the 460dp panel.
            lp.gravity=Gravity.BOTTOM;
            // Black with alpha 0x80, i.e. about 50% opacity, behind the kf row.
            kf_panel.setBackgroundColor(Color.parseColor("#80000000"));
            kf_panel.setLayoutParams(lp);
            addView(kf_panel);

            View kf_item_go =  View.inflate(context, R.layout.kf_item_go, null);
            // Returning true consumes any touch that no child of the row handles, so it does not
            // pass through to views behind the sheet. Clickable children such as kf_layout still
            // receive their own touches first.
            kf_item_go.setOnTouchListener(new OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            kf_panel.addView(kf_item_go);
            toKfLayout = (RelativeLayout) kf_item_go.findViewById(R.id.kf_layout);

            this.content_panel = new RelativeLayout(context);
            LayoutParams lp2 = new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,  UIUtils.dp2px(460));
            lp2.gravity=Gravity.BOTTOM;
            content_panel.setBackgroundResource(R.drawable.vip_background_img);
            content_panel.setLayoutParams(lp2);
            kf_panel.addView(content_panel);
        }else{
            this.content_panel = new RelativeLayout(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(460));
            lp.gravity=Gravity.BOTTOM;
            content_panel.setBackgroundResource(R.drawable.vip_background_img);
            content_panel.setLayoutParams(lp);
            addView(content_panel);
        }


        /**
         * 支付即同意《会员服务协议》
         */
        TextView member_tv = new TextView(context);
        // The id is required: pay_list and courseBuyView use ABOVE rules against member_tv, and
        // those rules cannot resolve without it.
        member_tv.setId(R.id.member_tv);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        member_tv.setTextSize(12);
        member_tv.setText("支付即同意<<会员服务协议>>");
        member_tv.setTextColor(Color.parseColor("#ffffff"));
        member_tv.setPadding(15,15,15,15);
        member_tv.setLayoutParams(layoutParams);
        content_panel.addView(member_tv);
        // Opens PrivacyPolicyActivity and passes the agreement page address in the "url" extra.
        member_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, PrivacyPolicyActivity.class);
                intent1.putExtra("url", "https://cp.example/index/payXieyi");
                context.startActivity(intent1);
            }
        });
         layout_2 = new RelativeLayout(context);
        // pay_list, hyClose and courseBuyView all use BELOW rules that point at this id.
        layout_2.setId(R.id.paybox_layout);
        // With no vertical rule, the 64dp header stays at the top of content_panel.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(context,64));
        layout_2.setLayoutParams(lp);

        content_panel.addView(layout_2);

        //解锁会员课程
        openClass  = new TextView(context);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        openClass.setTextSize(11);
        openClass.setTextColor(Color.parseColor("#ffffff"));
        openClass.setLayoutParams(lp1);
        openClass.setText("解锁会员课程");

        layout_2.addView(openClass);
        // 恢复已购
        already  = new TextView(context);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp2.addRule(RelativeLayout.CENTER_VERTICAL);
        lp2.rightMargin=UIUtils.dp2px(context,22);
        lp2.topMargin= UIUtils.dp2px(context,28);
        already.setTextSize(12);
        already.setText("恢复已购");
        already.setTextColor(Color.parseColor("#ffffff"));
        already.setPadding(15,15,15,15);
        already.setLayoutParams(lp2);

        layout_2.addView(already);

        img_exit = new ImageView(context);
        // A fixed 50x40dp exit icon, stretched by FIT_XY and set 20dp in from the left. No click
        // listener is set here; it is reached through img_exit.
        RelativeLayout.LayoutParams exit = new RelativeLayout.LayoutParams(UIUtils.dp2px(context,50), UIUtils.dp2px(context,40));
        exit.leftMargin=UIUtils.dp2px(context,20);
        exit.addRule(RelativeLayout.CENTER_VERTICAL);
        img_exit.setLayoutParams(exit);
        img_exit.setScaleType(ImageView.ScaleType.FIT_XY);
        img_exit.setImageResource(R.drawable.exit);
        layout_2.addView(img_exit);


        //===========充值列表
        pay_list = new ListView(context);

        RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The BELOW and ABOVE rules together make the list fill only the gap between the header
        // and the agreement line.
        lp11.addRule(RelativeLayout.BELOW, R.id.paybox_layout);
        lp11.addRule(RelativeLayout.ABOVE, R.id.member_tv);
        // A transparent cache colour hint stops the list painting a solid colour over the
        // background image while it scrolls.
        pay_list.setCacheColorHint(Color.parseColor("#00000000"));

        // Passing null removes the line drawn between pay rows.
        pay_list.setDivider(null);
        pay_list.setSelection(android.R.color.transparent);
        pay_list.setLayoutParams(lp11);
        content_panel.addView(pay_list);

        //会员关闭提示
        hyClose = new TextView(context);
        hyClose.setText("会员售卖已关闭");
        hyClose.setVisibility(GONE);
        hyClose.setPadding(0, UIUtils.dp2px(20), 0, UIUtils.dp2px(20));
        hyClose.setGravity(Gravity.CENTER);
        hyClose.setBackground(context.getResources().getDrawable(R.drawable.shape_c15_solid_ffffff));
        hyClose.setTextColor(context.getResources().getColor(R.color.cdd8134));
        hyClose.setTextSize(20);
        RelativeLayout.LayoutParams closHylp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        closHylp.addRule(RelativeLayout.BELOW,R.id.paybox_layout);
        closHylp.leftMargin = UIUtils.dp2px(15);
        closHylp.rightMargin = UIUtils.dp2px(15);
        closHylp.topMargin = UIUtils.dp2px(20);
        hyClose.setLayoutParams(closHylp);
        this.content_panel.addView(hyClose);


        // Inflated with a null root, so the layout params on the layout file's root are dropped.
        // The RelativeLayout params built next replace them.
        courseBuyView = LayoutInflater.from(context).inflate(R.layout.activity_pay_view_course, null);
        RelativeLayout.LayoutParams courseBuyViewP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        courseBuyViewP.addRule(RelativeLayout.BELOW,R.id.paybox_layout);
        courseBuyViewP.addRule(RelativeLayout.ABOVE,R.id.member_tv);
        courseBuyViewP.setMargins(0, UIUtils.dip2px(context,100),0,0);
        courseBuyView.setLayoutParams(courseBuyViewP);
        courseBuyView.setVisibility(View.GONE);
        this.content_panel.addView(courseBuyView);
    }
}
