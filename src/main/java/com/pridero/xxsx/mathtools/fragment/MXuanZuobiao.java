/*
 * Builds a coordinate-point exercise: a square PaintView8, with y-axis labels 8 down to 0 on its
 * left and x-axis labels 1 to 8 under it. sendData splits its second argument at "/" and keeps the
 * first part as coordinates, which onCreateView hands to the paint view, so sendData must come
 * first. The paint view's callback stores its verdict in results and refreshes the button state,
 * and makeCalculate reports that stored value.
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
import com.pridero.xxsx.mathtools.widget.PaintBaseView;
import com.pridero.xxsx.mathtools.widget.PaintView8;

/**
 * 选择正确的坐标点
 */
public class MXuanZuobiao  extends BaseFragment {


    LinearLayout linearLayout;
    PaintView8 paintView;

    /**
     * Stays false, and is reported as such, until the paint view's callback first fires.
     */
    boolean results = false;

    String data;
    String imageData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(lp);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        ll_content.addView(linearLayout);
        // The 80dp taken off the screen width is the 40dp label column plus the paint view's 40dp
        // right margin.
        int picLen = UIUtils.getScreenW()-UIUtils.dip2px(mContext,80);//图片的像素
        // Example: picLen 800 gives miniLen 100, so the label column is 900 tall and each of its
        // nine weighted labels gets 100.
        int miniLen = picLen/8;

        //垂直坐标
        LinearLayout leftAxisLayout = new LinearLayout(mContext);
        leftAxisLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams leftlayoutPrams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 40), picLen+miniLen);
        leftlayoutPrams.topMargin = UIUtils.dip2px(mContext, 65);
        leftAxisLayout.setLayoutParams(leftlayoutPrams);
        linearLayout.addView(leftAxisLayout);

        LinearLayout rightLayout = new LinearLayout(mContext);
        rightLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rightLayout.setLayoutParams(rlayoutParams);
        linearLayout.addView(rightLayout);

        //画板
        paintView = new PaintView8(mContext);
        paintView.setPath(path);
        paintView.setZuobiao(data);
        LinearLayout.LayoutParams playoutParams = new LinearLayout.LayoutParams(picLen, picLen);
        playoutParams.rightMargin = UIUtils.dip2px(mContext, 40);
        playoutParams.topMargin = UIUtils.dip2px(mContext, 80);
        paintView.setLayoutParams(playoutParams);
        rightLayout.addView(paintView);
        paintView.setCallback(new PaintBaseView.Callback() {
            @Override
            public void result(boolean result) {
                MXuanZuobiao.this.results = result;
                mChangeBtnStatusInterface.BtnStatusChange();
            }
        });
        // Labels run from 8 at the top to 0 at the bottom, with equal weight over the column
        // height.
        for(int i = 8; i>=0;i--){
            TextView text = new TextView(mContext);
            LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0);
            tp.gravity=Gravity.RIGHT;
            text.setGravity(Gravity.TOP);
            tp.weight = 1;
            tp.rightMargin =UIUtils.dip2px(mContext,9);
            text.setLayoutParams(tp);
            text.setText(i+"");
            text.setTextSize(16);
            text.setTextColor(Color.parseColor("#222222"));
            leftAxisLayout.addView(text);

        }

        LinearLayout bottomLayout = new LinearLayout(mContext);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams blayoutParams = new LinearLayout.LayoutParams(picLen, UIUtils.dip2px(mContext, 40));
        // Each of the eight x labels gets picLen/8 of the row, and the row is shifted right by
        // miniLen less 8dp.
        blayoutParams.leftMargin = miniLen-UIUtils.dip2px(mContext,8);
        bottomLayout.setLayoutParams(blayoutParams);
        rightLayout.addView(bottomLayout);

        for(int i = 1; i<=8;i++){
            TextView text = new TextView(mContext);
            LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            text.setGravity(Gravity.TOP);
            tp.weight = 1;
            text.setLayoutParams(tp);
            text.setText(i+"");
            text.setTextSize(16);
            text.setTextColor(Color.parseColor("#222222"));
            bottomLayout.addView(text);
        }
        return baseview;
    }

    @Override
    public void sendData(String one, String two, String three, String four, String five, String six, String seven, String eight) {
        super.sendData(one, two, three, four, five, six, seven, eight);
        // two must contain "/"; otherwise split(...)[1] throws ArrayIndexOutOfBoundsException.
        this.data = two.split("/")[0];
        this.imageData = two.split("/")[1];
        this.require = four;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Passes on the verdict stored from the paint view's callback.
        mCalculationInterface.Calculation(results, 1);
    }
}
