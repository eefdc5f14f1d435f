/*
 * Builds a decimal exercise screen: a formula row above a MagnifierView, and checks the learner's
 * answer against an expected string. sendData must run before onCreateView, because compType and
 * compParam decide which layout is built and which number the magnifier shows. Type "1" shows the
 * whole number as one label. Type "2" shows a row of items and picks one of them as the magnified
 * number. The magnifier's callback stores the answer in results, which makeCalculate later
 * compares with compRequire.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.widget.MagnifierView;

public class MMagnifyView extends BaseFragment {
    /**
     * Filled by sendData; compType selects the layout ("1" or "2"), and compRequire is the answer
     * that results must equal.
     */
    String compType, compParam = "", compRequire = "";
    String results;
    private LinearLayout linearLayout;
    /**
     * For type 2, tv is the label that the magnifier's result is written into.
     */
    TextView tv;
    String[] compParam2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams linearLayouParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(linearLayouParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(linearLayout);
        // The formula views are added first so they sit above the magnifier in the vertical
        // layout. initXiaoShuGongsi2 must also run before initMagnifyView, because it rewrites
        // compParam to the flagged number.
        if (compType.equals("2")) {
            initXiaoShuGongsi2();
        } else if (compType.equals("1")) {
            initXiaoShuGongsi();
        }
        initMagnifyView();
        return baseview;
    }

    private void initMagnifyView() {
        MagnifierView magnifierView = new MagnifierView(mContext);
        magnifierView.setPath(path);
        int in = compParam.indexOf(".");
        // Digits of the number without the decimal point
        String[] strings2 = compParam.split("\\.");
        String digits = "";
        for (int i2 = 0; i2 < strings2.length; i2++) {
            digits = digits + strings2[i2];
        }
        magnifierView.setNum1(digits);
        // For "3.14", in is 1, digits becomes "314" and setNum2 gets 0; with no point, in is -1
        // and setNum2 gets -2.
        magnifierView.setNum2(in - 1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 408));
        layoutParams.topMargin = UIUtils.dip2px(mContext, 30);
        layoutParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        magnifierView.setLayoutParams(layoutParams);
        linearLayout.addView(magnifierView);
        magnifierView.setCallback(new MagnifierView.Callback() {
            @Override
            public void result(String result) {
                results = result;
                // Only type 2 mirrors the answer into its flagged label; type 1 keeps showing the
                // original number.
                if (compType.equals("2")) {
                    tv.setText(results);
                }
                mChangeBtnStatusInterface.BtnStatusChange();
            }
        });
    }

    private void initXiaoShuGongsi2() {
        // The row uses LinearLayout's default horizontal orientation and is centred 45dp below the
        // top.
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout.addView(linearLayout1);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        layoutParams1.topMargin = UIUtils.dip2px(mContext, 45);
        linearLayout1.setLayoutParams(layoutParams1);
        // Items are "text@flag"; flag 1 marks the number shown under the magnifier
        compParam2 = compParam.split(",");
        for (int i = 0; i < compParam2.length; i++) {
            // Each item must contain "@"; items with a flag other than 1 or 0 add nothing to the
            // row.
            if (compParam2[i].split("@")[1].equals("1")) {
                tv = new TextView(mContext);
                linearLayout1.addView(tv);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every item after the first is spaced 10dp from its left neighbour.
                if (i != 0)
                    layoutParams2.leftMargin = UIUtils.dip2px(mContext, 10);
                String[] strings2 = compParam2[i].split("@")[0].split("\\.");
                String digits = "";
                for (int i2 = 0; i2 < strings2.length; i2++) {
                    digits = digits + strings2[i2];
                }
                tv.setText(digits);
                tv.setLayoutParams(layoutParams2);
                // With several flagged items, tv and compParam end up holding the last one. For
                // example, "2.5@1,×@0,10@0" shows "25", "×" and "10", and leaves compParam as
                // "2.5".
                compParam = compParam2[i].split("@")[0];
                tv.setTextColor(getResources().getColor(R.color.a5274e2));
                tv.setTextSize(30);
            } else if (compParam2[i].split("@")[1].equals("0")) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0)
                    layoutParams2.leftMargin = UIUtils.dip2px(mContext, 10);
                textView.setLayoutParams(layoutParams2);
                linearLayout1.addView(textView);
                textView.setText(compParam2[i].split("@")[0]);
                textView.setTextColor(getResources().getColor(R.color.suanzhunum));
                textView.setTextSize(30);
            }
        }
        Log.e(TAG, "initXiaoShuGongsi2: " + compParam);
    }

    void initXiaoShuGongsi() {
        tv = new TextView(mContext);
        linearLayout.addView(tv);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        layoutParams1.topMargin = UIUtils.dip2px(mContext, 45);
        tv.setLayoutParams(layoutParams1);
        tv.setText(compParam);
        tv.setTextSize(30);
        tv.setTextColor(getResources().getColor(R.color.a5274e2));
    }

    @Override
    public void sendData(String compType, String compParam, String compRequire, String args1, String args2,
                         String args3, String args4, String args5) {
        super.sendData(compType, compParam, compRequire, args1, args2, args3, args4, args5);
        this.compType = compType;
        this.compParam = compParam;
        this.compRequire = compRequire;
        // args1 goes to require, a field inherited from BaseFragment; args2 to args5 are only
        // passed to super.
        this.require = args1;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // results is set only by the magnifier callback, so this compares the last answer it
        // reported; the second argument to Calculation is always 1.
        if (results.equals(compRequire)) {
            mCalculationInterface.Calculation(true, 1);
        } else {
            mCalculationInterface.Calculation(false, 1);
        }
    }
}
