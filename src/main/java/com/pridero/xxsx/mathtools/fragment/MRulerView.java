/*
 * Builds a ruler exercise: a row of numbers from the first slash-separated part of the data, then
 * an empty answer box, then a ruler view, all inside a vertical container added to the base
 * content area. Once submitting is allowed, tapping the box opens the base fragment's popup under
 * it and centres it in two layout passes. On check, the box text is compared with the third
 * slash-separated part of the data.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.widget.RulerView;

/**
 * 直尺
 */
public class MRulerView extends BaseFragment {

    private LinearLayout linearLayout;//主容器
    /**
     * data comes from sendData, which must run before onCreateView; with the default empty string,
     * Integer.parseInt("") in initRulerView throws NumberFormatException.
     */
    String data = "", viewType = "";
    TextView tv;
    boolean results = false;
    /**
     * Screen position of the tapped box, kept as a field so the nested layout listeners can reuse
     * it.
     */
    int[] location;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ll_content.addView(linearLayout);

        //生成pop
        showPopup(1, 1, POPUP_UP);
        // The number row is added before the ruler, so it sits above it in the vertical container.
        initXiaoShuGongsi();//初始化小数公式
        initRulerView();//初始化直尺
        return baseview;
    }


    private void initRulerView() {
        RulerView rulerView = new RulerView(mContext);
        rulerView.setPath(path);
        rulerView.setNum1(Integer.parseInt(data.split("/")[0].split(",")[0]));


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 200));
        layoutParams.topMargin = UIUtils.dip2px(mContext, 100);
        layoutParams.gravity = Gravity.CENTER;

        rulerView.setLayoutParams(layoutParams);
        linearLayout.addView(rulerView);
    }

    /**
     * 初始化小数公式
     */
    private void initXiaoShuGongsi() {
        // Each comma-separated entry before the first slash becomes one grey label; for data
        // "3,5/x/8" the row shows 3 and 5, and the ruler gets 3.
        String[] aa = data.split("/")[0].split(",");

        LinearLayout ll = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = UIUtils.dip2px(mContext, 30);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        ll.setLayoutParams(lp);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(ll);

        for (int i = 0; i < aa.length; i++) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp1.leftMargin = UIUtils.dip2px(mContext, 10);
            lp1.rightMargin = UIUtils.dip2px(mContext, 10);
            textView.setTextSize(30);
            textView.setTextColor(Color.parseColor("#5e5e5e"));
            textView.setText(aa[i]);
            textView.setLayoutParams(lp1);
            ll.addView(textView);
        }

        tv = new TextView(mContext);
        // The fixed id 100 is what click copies into selectID when this box is tapped.
        tv.setId(100);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 50), UIUtils.dip2px(mContext, 50));
        lp2.leftMargin = UIUtils.dip2px(mContext, 10);
        lp2.rightMargin = UIUtils.dip2px(mContext, 10);
        tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        tv.setTextSize(30);
        tv.setTextColor(Color.parseColor("#5e5e5e"));
        tv.setLayoutParams(lp2);
        ll.addView(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        });
    }

    private void click(View view) {
        if (isSubmit) {
            //显示提交按钮
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }
            selectID = view.getId();
            location = new int[2];
            view.getLocationOnScreen(location);
            // The first show uses popwidth left from an earlier tap, placing the popup 51dp below
            // the box's top edge.
            pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,
                    location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));

            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // After layout, half the measured width centres the reshown popup on the box's
                    // left edge; a 240px popup and a box at x=300 give popwidth 120 and x=180.
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    // Dismiss and reshow, since the first show may have used a stale width.
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,
                            location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));

                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            final int textViewY[] = new int[2];
                            // Reads where the popup actually landed, which can differ from the
                            // requested x, before placing the arrow.
                            popupview.getLocationOnScreen(textViewY);

                            // With the example above, the arrow offset is 300 - 180 plus 20dp.
                            int arrowMargin = location[0] - textViewY[0] + UIUtils.dip2px(mContext, 20);
                            ChangeSanjiao(arrowMargin);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void sendData(String number, String data1, String wengeng, String needGet, String daan_wengeng, String paper_wengeng, String paper_daan_wengeng,
                         String xiangshangStatusOne) {
        super.sendData(number, data1, wengeng, needGet, daan_wengeng, paper_wengeng, paper_daan_wengeng, xiangshangStatusOne);
        viewType = number;
        data = data1;
        require = needGet;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();

        // Fewer than three slash-separated parts throws ArrayIndexOutOfBoundsException.
        String test = data.split("/")[2];

        // Exact string match, so "8.0" against "8" counts as wrong.
        if (tv.getText().toString().equals(test)) {
            mCalculationInterface.Calculation(true, 1);
        } else {
            mCalculationInterface.Calculation(false, 1);
        }

    }
}
