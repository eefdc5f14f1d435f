/*
 * Draws a fraction-strip panel inside the base fragment's content area: a bordered box whose
 * vertical list starts with a whole row labelled 1, followed by rows where row i holds i+1 equal
 * cells, each showing 1 over i+1. The last row is a button. Each tap increments count, rebuilds
 * every row through AddContent and calls the button-status callback. Growth stops once count
 * reaches 10, when the button row is no longer drawn. makeCalculate reports success with code 2,
 * and sendData only stores the incoming strings.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.widget.MyTextView;
import com.pridero.xxsx.mathtools.widget.MyTextView2;

import java.util.ArrayList;
import java.util.List;

public class A74Frag extends BaseFragment {
    String compType;
    String compParam;
    String[] compRequire;
    /**
     * Number of rows AddContent builds, counting both the whole row and the button row. It starts
     * at 2, so the first screen shows only the whole and a button offering 2 parts. Each tap
     * raises it by one, up to 10.
     */
    int count = 2;
    List<Integer> lst_tag = new ArrayList<>();
    LinearLayout ll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AddView();
        return baseview;

    }

    /**
     * Builds the fixed frame once: a 345dp-wide box, centred, with a 30dp top margin. Inside it
     * sits the vertical list ll, inset 2dp so the box background shows around it. AddContent then
     * fills ll.
     */
    void AddView() {
        RelativeLayout rl = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), ViewGroup.LayoutParams.WRAP_CONTENT);
        rllp.addRule(RelativeLayout.CENTER_IN_PARENT);
        rllp.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        rl.setLayoutParams(rllp);
        rl.setBackgroundResource(R.drawable.border_c0_solid_1c9cf6);
        ll = new LinearLayout(mContext);
        rl.addView(ll);
        ll_content.addView(rl);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp3.setMargins(UIUtils.dip2px(mContext, 2), UIUtils.dip2px(mContext, 2), UIUtils.dip2px(mContext, 2), UIUtils.dip2px(mContext, 2));
        lp3.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll.setLayoutParams(lp3);
        ll.setOrientation(LinearLayout.VERTICAL);
        AddContent();
    }

    /**
     * Rebuilds the whole list from count alone. For count 4: row 0 shows 1, row 1 has two cells of
     * 1/2, row 2 has three cells of 1/3, and row 3 is the button reading 分成4分, which names the
     * split the next tap adds.
     */
    void AddContent() {
        // Clearing first keeps repeated calls from stacking old rows under the new ones.
        ll.removeAllViews();
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                // At count 10 the last pass stops before drawing the button, leaving rows up to
                // ninths and nothing left to tap, so count never passes 10.
                if (count == 10) {
                    break;
                }
                RelativeLayout rl = new RelativeLayout(mContext);
                ll.addView(rl);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 46));
                llp.setMargins(0, UIUtils.dip2px(mContext, 1), 0, 0);
                rl.setLayoutParams(llp);
                rl.setBackgroundColor(getResources().getColor(R.color.ddf1ff));
                TextView tv = new TextView(mContext);
                // Only the button row gets a listener; every other row is display only.
                tv.setOnClickListener(new Click());
                rl.addView(tv);
                RelativeLayout.LayoutParams tv_rlp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 180), UIUtils.dip2px(mContext, 36));
                tv_rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                tv.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
                tv.setLayoutParams(tv_rlp);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(getResources().getColor(R.color.ddf1ff));
                tv.setText("分成" + count + "分");
            } else {
                if (i == 0) {
                    RelativeLayout rl = new RelativeLayout(mContext);
                    ll.addView(rl);
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 46));
                    llp.setMargins(0, UIUtils.dip2px(mContext, 1), 0, 0);
                    rl.setLayoutParams(llp);
                    rl.setBackgroundColor(getResources().getColor(R.color.ddf1ff));
                    TextView tv = new TextView(mContext);
                    rl.addView(tv);
                    RelativeLayout.LayoutParams tv_rlp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 180), UIUtils.dip2px(mContext, 36));
                    tv_rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    tv.setLayoutParams(tv_rlp);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(16);
                    tv.setTextColor(getResources().getColor(R.color.a1c9cf6));
                    tv.setText("1");
                } else {
                    // Middle rows: row i is split into i+1 cells with equal weight and identical
                    // content, so the cells share the row width evenly.
                    LinearLayout ll_inner = new LinearLayout(mContext);
                    ll.addView(ll_inner);
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 46));
                    llp.setMargins(0, UIUtils.dip2px(mContext, 1), 0, 0);
                    ll_inner.setLayoutParams(llp);
                    for (int j = 0; j < i + 1; j++) {
                        RelativeLayout rl = new RelativeLayout(mContext);
                        rl.setBackgroundColor(getResources().getColor(R.color.ddf1ff));
                        ll_inner.addView(rl);
                        LinearLayout.LayoutParams rlLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        rlLp.weight = 1;
                        // Every cell but the first gets a 1dp left margin, leaving a thin gap
                        // between neighbours, as the 1dp top margin does between rows.
                        if (j != 0) {

                            rlLp.setMargins(UIUtils.dip2px(mContext, 1), 0, 0, 0);
                        }
                        rl.setLayoutParams(rlLp);
                        // Each cell in a row shows the same fraction, so row 3 gets four cells of
                        // 1/4.
                        LinearLayout ll_content = getTextView(i + 1);
                        rl.addView(ll_content);
                    }
                }
            }
        }
    }


    /**
     * Builds a stacked fraction label: a 1 on top, a 23dp by 1dp bar as the fraction line, and
     * number below, all centred horizontally. The returned layout carries RelativeLayout params,
     * so the caller must place it in a RelativeLayout.
     */
    LinearLayout getTextView(int number) {
        LinearLayout ll = new LinearLayout(mContext);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rllp.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll.setLayoutParams(rllp);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        MyTextView2 tv1 = new MyTextView2(mContext);
        tv1.setText("1");
        tv1.setTextSize(16);
        tv1.setTextColor(getResources().getColor(R.color.a1c9cf6));
        tv1.setLayoutParams(lp);
        View view = new View(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 23), UIUtils.dip2px(mContext, 1)));
        view.setBackgroundColor(getResources().getColor(R.color.a1c9cf6));
        MyTextView tv2 = new MyTextView(mContext);
        tv2.setText(number + "");
        tv2.setTextSize(16);
        tv2.setTextColor(getResources().getColor(R.color.a1c9cf6));
        tv2.setLayoutParams(lp);
        ll.addView(tv1);
        ll.addView(view);
        ll.addView(tv2);
        return ll;
    }

//===========================================点击事件==============================================================

    class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // count is raised before the rebuild so that AddContent draws the new row. The status
            // callback then runs on every tap, not just the first.
            count++;
            AddContent();
            mChangeBtnStatusInterface.BtnStatusChange();
        }
    }

    //===========================================设置可计算==============================================================
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Always reports a correct result, with code 2, whatever has been shown.
        mCalculationInterface.Calculation(true, 2);
    }

    //===========================================接数据==============================================================
    @Override
    public void sendData(String compType, String compParam, String direction, String require, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8) {
        super.sendData(compType, compParam, direction, require, param1, param2, param3, param4, param5, param6, param7, param8);
        this.compType = compType;
        this.compParam = compParam;
        // The direction argument, not require, is split into compRequire; require is stored
        // unchanged.
        this.compRequire = direction.split(",");
        this.require = require;
    }
}
