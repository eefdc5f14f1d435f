/*
 * Builds an angle-measuring exercise: an AngleView set to the first comma-separated data value,
 * and a button that toggles the view's arc display. Each measurement the view reports is truncated
 * to an int and stored, and on check it is accepted when it lies between the second and third data
 * values inclusive.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.widget.AngleView;

public class MXTuoJiaoDu extends BaseFragment {

    private LinearLayout linearLayout;//主容器
    /**
     * Comma-separated as angle, min, max, such as "60,58,62"; sendData must set it before
     * onCreateView parses it.
     */
    String data = "";

    boolean isShowArc = false;
    /**
     * -1 marks that no measurement has come back yet, so with a min of 0 or more an unanswered
     * check fails.
     */
    double arc_angle = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ll_content.addView(linearLayout);

        final AngleView angleView = new AngleView(mContext);
        angleView.setPath(path);
        // Size follows the base fragment's width, less 105dp across and 70dp down.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(width - UIUtils.dip2px(mContext, 105), width - UIUtils.dip2px(mContext, 70));
        layoutParams1.leftMargin = UIUtils.dip2px(mContext, 15);
        layoutParams1.rightMargin = UIUtils.dip2px(mContext, 15);
        layoutParams1.topMargin = UIUtils.dip2px(mContext, 65);
        angleView.setLayoutParams(layoutParams1);
        angleView.setAngle(Integer.parseInt(data.split(",")[0]));
        linearLayout.addView(angleView);

        angleView.setCallback(new AngleView.Callback() {

            @Override
            public void result(double number) {
                // The int cast drops the fraction, so 59.7 becomes 59; every result also calls
                // BtnStatusChange.
                arc_angle = (int) number;//下取整
                mChangeBtnStatusInterface.BtnStatusChange();
            }
        });

        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 140), UIUtils.dip2px(mContext, 41));
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams2.topMargin = UIUtils.dip2px(mContext, 30);
        // This CENTER value replaces the CENTER_HORIZONTAL set two lines up.
        layoutParams2.gravity = Gravity.CENTER;
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams2);
        textView.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        textView.setTextSize(16);
        textView.setText("显示角度");
        textView.setTextColor(Color.parseColor("#ffffff"));
        linearLayout.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and passes the new value to setisShowArc, so successive
                // taps alternate it.
                if (isShowArc) {
                    isShowArc = false;
                } else {
                    isShowArc = true;
                }
                angleView.setisShowArc(isShowArc);
            }
        });


        return baseview;
    }

    @Override
    public void sendData(String type, String data, String width_total, String needGet, String daan_wengeng, String paper_wengeng, String paper_daan_wengeng,
                         String xiangshangStatusOne) {
        super.sendData(type, data, width_total, needGet, daan_wengeng, paper_wengeng, paper_daan_wengeng, xiangshangStatusOne);
        this.data = data;
        require = needGet;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        int min = Integer.parseInt(data.split(",")[1]);
        int max = Integer.parseInt(data.split(",")[2]);
        // Inclusive range; with "60,58,62", 58 and 62 pass, 57 and 63 fail, and a reading of 62.9
        // passes because it was cut to 62.
        if (arc_angle >= min && arc_angle <= max) {
            mCalculationInterface.Calculation(true, 1);
        } else {
            mCalculationInterface.Calculation(false, 1);
        }
    }
}
