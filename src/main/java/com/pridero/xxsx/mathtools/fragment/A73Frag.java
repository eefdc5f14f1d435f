/*
 * Shows a 10 by 10 board of the numbers 1 to 100 that the user taps to select or clear, keeping
 * the chosen numbers in lst_tag. sendData supplies the mode from buttonText, the parameter and a
 * comma list of required numbers. makeCalculate sorts the selection and reports through
 * mCalculationInterface whether it equals every multiple of compParam up to 100 in mode "1", or
 * the required list in mode "2".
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class A73Frag extends BaseFragment {
    String compParam;
    String[] compRequire;
    /**
     * Mode taken from buttonText: "1" checks multiples of compParam, "2" checks compRequire, and
     * any other value reports nothing.
     */
    String compType;

    /**
     * Numbers currently selected, in tap order until makeCalculate sorts them; each appears at
     * most once since a second tap removes it.
     */
    List<Integer> lst_tag = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AddView();
        return baseview;
    }

    /**
     * Builds one bordered, centred column of 10 rows of 10 cells, each 30 dp square, with 3 dp
     * gaps, 9 dp above the first row and below the last, and 8 dp before the first and after the
     * last cell of each row.
     */
    void AddView() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        ll_content.addView(linearLayout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundResource(R.drawable.border_c9_w4_49bfa2);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < 10; i++) {
            LinearLayout linearLayout1 = new LinearLayout(mContext);
            linearLayout.addView(linearLayout1);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
            if (i == 0)
                layoutParams1.setMargins(0, UIUtils.dip2px(mContext, 9), 0, 0);
            else if (i == 9)
                layoutParams1.setMargins(0, UIUtils.dip2px(mContext, 3), 0, UIUtils.dip2px(mContext, 9));
            else
                layoutParams1.setMargins(0, UIUtils.dip2px(mContext, 3), 0, UIUtils.dip2px(mContext, 0));
            linearLayout1.setLayoutParams(layoutParams1);

            for (int j = 1; j < 11; j++) {
                TextView textView = new TextView(mContext);
                linearLayout1.addView(textView);
                // Row i and column j give the number i * 10 + j, so row 2, column 5 shows 25; this
                // Integer tag is what Click reads back.
                int y = i * 10 + j;
                textView.setText(y + "");
                textView.setTag(y);
                textView.setTextColor(getResources().getColor(R.color.a79c96));
                textView.getPaint().setFakeBoldText(true);
                textView.setBackgroundResource(R.drawable.selector_w1_c10_ff9657_a79c96);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
                if (j == 1)
                    layoutParams2.setMargins(UIUtils.dip2px(mContext, 8), 0, 0, 0);
                else if (j == 10)
                    layoutParams2.setMargins(UIUtils.dip2px(mContext, 3), 0, UIUtils.dip2px(mContext, 8), 0);
                else
                    layoutParams2.setMargins(UIUtils.dip2px(mContext, 3), 0, 0, UIUtils.dip2px(mContext, 0));
                textView.setLayoutParams(layoutParams2);
                textView.setOnClickListener(new Click());
            }
        }
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Sorting puts the selection in ascending order so it can be compared position by position
        // with an ascending expected list.
        Collections.sort(lst_tag);

        switch (compType) {
            case "1":
                // expected answer: every multiple of compParam from 1 to 100
                List<Integer> rlst = new ArrayList<>();
                // compParam must parse as a nonzero integer, since zero makes i1 % i throw
                // ArithmeticException; for "7" the expected list is 7, 14, up to 98, fourteen
                // numbers.
                int i = Integer.parseInt(compParam);
                for (int i1 = 1; i1 < 101; i1++) {
                    if (i1 % i == 0)
                        rlst.add(i1);
                }

                if (rlst.size() == lst_tag.size()) {
                    // True is sent only on reaching the last position with every earlier position
                    // equal; the first differing position sends false and ends the loop.
                    for (int i1 = 0; i1 < rlst.size(); i1++) {
                        if (rlst.get(i1) == lst_tag.get(i1)) {
                            if (i1 == rlst.size() - 1)
                                mCalculationInterface.Calculation(true, 1);
                            continue;
                        } else
                            mCalculationInterface.Calculation(false, 1);
                        break;
                    }
                } else
                    mCalculationInterface.Calculation(false, 1);
                break;

            case "2":
                // The required numbers are compared in the order given, so they must be listed
                // ascending to match the sorted selection.
                if (compRequire.length == lst_tag.size()) {
                    for (int i1 = 0; i1 < lst_tag.size(); i1++) {
                        if (Integer.parseInt(compRequire[i1]) == lst_tag.get(i1)) {
                            if (i1 == lst_tag.size() - 1)
                                mCalculationInterface.Calculation(true, 1);
                            continue;
                        } else
                            mCalculationInterface.Calculation(false, 1);
                        break;
                    }
                } else
                    mCalculationInterface.Calculation(false, 1);
                break;
        }
    }

    @Override
    public void sendData(String buttonText, String componentParam, String requireCounts, String require, String shapeType, String answerType, String writable, String componentPosition, String baseMapName, String componentScale, String componentLocation, String shapeParam) {
        super.sendData(buttonText, componentParam, requireCounts, require, shapeType, answerType, writable, componentPosition, baseMapName, componentScale, componentLocation, shapeParam);
        compType = buttonText;
        compParam = componentParam;
        compRequire = requireCounts.split(",");
        this.require = require;
    }

    class Click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The flag is not cleared here, so the host is notified on every tap while it stays
            // true.
            if (firstChangeBtnStatus)
                mChangeBtnStatusInterface.BtnStatusChange();

            TextView textView = (TextView) v;
            // The tag is the Integer set in AddView, unboxed so the comparisons below work on int
            // values.
            int tag = (int) v.getTag();

            boolean isselect = false;
            // A number already selected is unmarked, recoloured and removed by index; otherwise
            // the block below marks it selected, recolours it and appends it.
            for (int i = 0; i < lst_tag.size(); i++) {
                if (tag == lst_tag.get(i)) {
                    isselect = true;
                    v.setSelected(false);
                    textView.setTextColor(getResources().getColor(R.color.a79c96));
                    lst_tag.remove(i);
                    break;
                }
            }

            if (isselect == false) {
                v.setSelected(true);
                textView.setTextColor(getResources().getColor(R.color.textblack));
                lst_tag.add(tag);
            }
        }
    }
}
