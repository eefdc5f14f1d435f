/*
 * Shows one fixed image, named by the second sendData argument, and asks nothing of the user, so
 * the status button is switched on as soon as the view is built and the calculation reports fixed
 * arguments. sendData must run before onCreateView, because AddView reads compParam while
 * building.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;

public class A64Frag extends BaseFragment {
    String[] compRequire;
    String compType, compParam;
    LinearLayout ll;
    int count = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AddView();
        // Enabled right away because there is no input to wait for.
        mChangeBtnStatusInterface.BtnStatusChange();
        return baseview;
    }

    void AddView() {
        ImageView img = new ImageView(mContext);
        RelativeLayout.LayoutParams rlps = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 450));
        rlps.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlps.topMargin = UIUtils.dip2px(mContext, 30);
        img.setLayoutParams(rlps);
        // compParam is used directly as the bitmap name.
        img.setImageBitmap(GetBitMap(compParam));
        ll_content.addView(img);
    }


    @Override
    public void makeCalculate() {
        super.makeCalculate();
        mCalculationInterface.Calculation(true, 2);
    }

    @Override
    public void sendData(String compType, String compParam, String compRequire, String require, String schParam, String schParamRequire, String schType, String schRequire, String testType, String teacherContent, String teacherImage, String isExist) {
        super.sendData(compType, compParam, compRequire, require, schParam, schParamRequire, schType, schRequire, testType, teacherContent, teacherImage, isExist);
        this.compType = compType;
        this.compParam = compParam;
        // Comma-separated, so "a,b" gives two entries; a null compRequire throws
        // NullPointerException here.
        this.compRequire = compRequire.split(",");
        this.require = require;
    }
}
