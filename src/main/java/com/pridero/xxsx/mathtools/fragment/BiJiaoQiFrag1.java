/*
 * Shows a count-and-compare exercise. Each comma-separated key:count entry received in sendData
 * becomes a row holding that many copies of the key's picture, and the two pictures named by the
 * require string sit beside two choice buttons. Tapping the first button answers that the first
 * picture's count is larger; tapping the second answers that it is smaller. The answer is checked
 * at once and stored in correct, which makeCalculate later reports with code 1. sendData has to
 * run before onCreateView, because AddView reads compParam and InitView reads compRequire while
 * the view is built.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;

public class BiJiaoQiFrag1 extends BaseFragment implements View.OnClickListener {
    Context mContext;
    TextView tv1, tv2;
    String[] compParam;
    String[] compRequire;
    ImageView iv1, iv2;
    LinearLayout ll1;
    /**
     * Result of the last tap: true when the tapped relation matches the two counts. It stays false
     * until a button is tapped.
     */
    boolean correct;
    /**
     * Screen width in pixels, read before AddView uses it to decide how many pictures fit on one
     * line.
     */
    int width;
    CalculationInterface mCalculationInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕宽度像素
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        // The order is fixed here. The layout is inflated and ll1 found before AddView fills it,
        // and InitView assigns tv1 and tv2 before their listeners are set; otherwise those calls
        // would reach null fields.
        View view = View.inflate(mContext, R.layout.bijiaoqifragment, null);
        ll1 = view.findViewById(R.id.bijiaoqi_ll);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        ll_content.addView(view);
        AddView();
        InitView(view);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        return baseview;

    }

    /**
     * Adds one row per compParam entry, each showing count copies of the key's picture from
     * GetBitMap. Every row gets a 36dp top margin, and the last row also gets 36dp at the bottom.
     */
    void AddView() {
        for (int i = 0; i < compParam.length; i++) {
            LinearLayout rowLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (i == compParam.length - 1) {
                rowParams.setMargins(0, UIUtils.dip2px(mContext, 36), 0, UIUtils.dip2px(mContext, 36));
            } else {
                rowParams.setMargins(0, UIUtils.dip2px(mContext, 36), 0, 0);
            }
            rowLayout.setLayoutParams(rowParams);
            ll1.addView(rowLayout);
            // num[0] is the picture key and num[1] its count. Each entry must have the form
            // key:count with an integer count, or the lookups below throw.
            String[] num = compParam[i].split(":");
            // Number of pictures that fit on one line. Each takes 36dp plus an 8dp left margin,
            // 44dp in all, after 22dp is reserved on each side. A screen 352dp wide gives (352 -
            // 44) / 44 = 7.
            int wz = (width - UIUtils.dip2px(mContext, 22) * 2) / UIUtils.dip2px(mContext, 44);
            Log.e(TAG, "AddView: " + wz);
            // If the count fits, the pictures go on one horizontal line. Otherwise they go on two
            // lines: the first holds wz pictures and the second holds all the rest, 10dp lower.
            // With wz 7 and count 10 that gives lines of 7 and 3.
            if (wz >= Integer.parseInt(num[1])) {
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                for (int j = 0; j < Integer.parseInt(num[1]); j++) {
                    ImageView iv = new ImageView(mContext);
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                    llp.setMargins(UIUtils.dip2px(mContext, 8), 0, 0, 0);
                    iv.setLayoutParams(llp);
                    iv.setImageBitmap(GetBitMap(num[0]));
                    rowLayout.addView(iv);
                }
            } else {
                rowLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout lllp1 = new LinearLayout(mContext);
                lllp1.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                rowLayout.addView(lllp1);
                for (int w = 0; w < wz; w++) {
                    ImageView iv = new ImageView(mContext);
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                    llp.setMargins(UIUtils.dip2px(mContext, 8), 0, 0, 0);
                    iv.setLayoutParams(llp);
                    iv.setImageBitmap(GetBitMap(num[0]));
                    lllp1.addView(iv);
                }
                LinearLayout lllp2 = new LinearLayout(mContext);
                lllp2.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                rowLayout.addView(lllp2);
                for (int w = wz; w < Integer.parseInt(num[1]); w++) {
                    ImageView iv = new ImageView(mContext);
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                    llp.setMargins(UIUtils.dip2px(mContext, 8), UIUtils.dip2px(mContext, 10), 0, 0);
                    iv.setLayoutParams(llp);
                    iv.setImageBitmap(GetBitMap(num[0]));
                    lllp2.addView(iv);
                }
            }


        }
    }


    //===========================================接数据==============================================================
    @Override
    public void sendData(String compType, String compParam, String require, String param0, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8) {
        super.sendData(compType, compParam, require, param0, param1, param2, param3, param4, param5, param6, param7, param8);
        // The param0 argument, not require, is kept in the require field. require is instead split
        // into the two picture keys of compRequire, and compParam into key:count entries.
        this.require = param0;
        this.compParam = compParam.split(",");
        this.compRequire = require.split(",");
    }

    /**
     * Looks up the two pictures and the two choice buttons, and shows the pictures for
     * compRequire[0] and compRequire[1]. All four views become 36dp squares centred vertically;
     * tv1 gets 12dp on both sides and tv2 gets 12dp on its right. compRequire must hold at least
     * two keys.
     */
    void InitView(View view) {
        iv1 = view.findViewById(R.id.bijiaoqi_iv1);
        iv2 = view.findViewById(R.id.bijiaoqi_iv2);
        tv1 = view.findViewById(R.id.bijiaoqi_tv1);
        tv2 = view.findViewById(R.id.bijiaoqi_tv2);
        iv1.setImageBitmap(GetBitMap(compRequire[0]));
        iv2.setImageBitmap(GetBitMap(compRequire[1]));
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        llp.gravity = Gravity.CENTER_VERTICAL;
        iv1.setLayoutParams(llp);
        iv2.setLayoutParams(llp);
        LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        tvlp.gravity = Gravity.CENTER_VERTICAL;
        tvlp.setMargins(UIUtils.dip2px(mContext, 12), 0, UIUtils.dip2px(mContext, 12), 0);
        tv1.setLayoutParams(tvlp);
        LinearLayout.LayoutParams tvlp2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        tvlp2.gravity = Gravity.CENTER_VERTICAL;
        tvlp2.setMargins(0, 0, UIUtils.dip2px(mContext, 12), 0);
        tv2.setLayoutParams(tvlp2);
    }

    //===========================================点击事件==============================================================
    @Override
    public void onClick(View v) {
        // Taps are ignored while isSubmit is false.
        if (!isSubmit) return;
        // tv1 claims the first count is greater: it is drawn as selected, tv2 is reset, and
        // correct is set by comparing the two counts.
        if (v.getId() == R.id.bijiaoqi_tv1) {
            tv1.setBackgroundResource(R.drawable.bijiaoqiborder2);
            tv1.setTextColor(getResources().getColor(R.color.titleUnSelect));
            tv2.setBackgroundResource(R.drawable.bijiaoqiborder);
            tv2.setTextColor(getResources().getColor(R.color.bijiaoqitvcolorselector));
            // Looks up each compRequire key's count in compParam. A missing key counts as 0, and
            // if a key repeats, the last entry wins. With a:3,b:5 and keys a,b, i1 is 3 and i2 is
            // 5, so this choice is wrong.
            int i1 = 0;
            for (int i = 0; i < compParam.length; i++) {
                if (compRequire[0].equals(compParam[i].split(":")[0])) {
                    i1 = Integer.parseInt(compParam[i].split(":")[1]);
                    Log.e(TAG, "onClick: " + i1);
                }
            }
            int i2 = 0;
            for (int i = 0; i < compParam.length; i++) {
                if (compRequire[1].equals(compParam[i].split(":")[0])) {
                    i2 = Integer.parseInt(compParam[i].split(":")[1]);
                    Log.e(TAG, "onClick: i2  " + i2);
                }
            }
            // Equal counts make this choice wrong, and the other button's choice wrong too.
            if (i1 > i2) correct = true;
            else correct = false;
            // The status callback fires only on the first tap of either button, since both
            // branches share firstChangeBtnStatus.
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }
        } else if (v.getId() == R.id.bijiaoqi_tv2) {
            tv2.setBackgroundResource(R.drawable.bijiaoqiborder2);
            tv2.setTextColor(getResources().getColor(R.color.titleUnSelect));
            tv1.setBackgroundResource(R.drawable.bijiaoqiborder);
            tv1.setTextColor(getResources().getColor(R.color.bijiaoqitvcolorselector));
            int i1 = 0;
            for (int i = 0; i < compParam.length; i++) {
                if (compRequire[0].equals(compParam[i].split(":")[0])) {
                    i1 = Integer.parseInt(compParam[i].split(":")[1]);
                    Log.e(TAG, "onClick: " + i1);
                }
            }
            int i2 = 0;
            for (int i = 0; i < compParam.length; i++) {
                if (compRequire[1].equals(compParam[i].split(":")[0])) {
                    i2 = Integer.parseInt(compParam[i].split(":")[1]);
                    Log.e(TAG, "onClick: i2  " + i2);
                }
            }
            if (i1 < i2) correct = true;
            else correct = false;
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }
        }
    }

    //===========================================设置可计算==============================================================
    @Override
    public void setCalculationInterface(CalculationInterface mCalculationInterface) {
        super.setCalculationInterface(mCalculationInterface);
        // The reference is also kept here because makeCalculate reads this class's own field.
        this.mCalculationInterface = mCalculationInterface;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Reports the stored correct flag with code 1, which is false if no button was tapped.
        mCalculationInterface.Calculation(correct, 1);
    }
}
