/*
 * Builds a choice exercise: an image produced by GetBitMap from the first "|" field of the cost
 * parameter, then rows of text in which tokens marked with a trailing "@" become tappable options.
 * sendData must run before onCreateView, because it splits the parameters and sizes results from
 * the expected answers. Options in the same row share a group number in their tag. A tap
 * highlights one option per group and records its text in results at that group's slot.
 * makeCalculate then compares results with the expected answers in order and reports the outcome
 * through the calculation callback.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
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

public class A20Frag extends BaseFragment {
    /**
     * Fields of the cost parameter split on "|": index 0 feeds the image and index 1 holds the
     * option rows.
     */
    String[] compParam;
    /**
     * Expected answers, one per option group in group order, split from the ImageUrls argument on
     * commas.
     */
    String[] compRequire;
    /**
     * Running count of option views created. It is the second part of each option tag and the
     * upper bound of the tag search in Click.
     */
    int tags = 0;
    String[] resultTag;
    /**
     * Row that produced the current group. It is compared with the loop row so the group number
     * advances once per row that holds options.
     */
    int index = -1;
    /**
     * Group number of the latest option row. It starts at -1 so the first such row becomes group
     * 0, and rows without options take no number.
     */
    int index1 = -1;
    /**
     * Chosen text per group, sized from compRequire in sendData. A null slot means that group is
     * still unanswered.
     */
    String[] results;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The counters are reset each time the view is built, so a recreated view numbers its tags
        // from 0_0 again instead of continuing the old count.
        index = -1;
        index1 = -1;
        tags = 0;
        AddImg();


        return baseview;
    }

    void AddImg() {
        ImageView iv = new ImageView(mContext);
        iv.setId(R.id.index);
        RelativeLayout.LayoutParams ivlp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        ivlp.topMargin = UIUtils.dip2px(mContext, 30);
        ivlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv.setLayoutParams(ivlp);
        iv.setImageBitmap(GetBitMap(compParam[0]));
        ll_content.addView(iv);

        LinearLayout ll = new LinearLayout(mContext);
        RelativeLayout.LayoutParams rll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rll.setMargins(0, UIUtils.dip2px(mContext, 20), 0, 0);
        rll.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rll.addRule(RelativeLayout.BELOW, R.id.index);
        ll.setLayoutParams(rll);
        // Rows are separated by the literal "br/" and the tokens within a row by commas.
        String[] rows = compParam[1].split("br/");
        ll.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(ll);

        // Only the very first option in the whole exercise gets a 10dp left margin. Every later
        // option, in any row, gets only a right margin.
        boolean isfirst = true;
        for (int c = 0; c < rows.length; c++) {
            String[] tv = rows[c].split(",");
            LinearLayout ll_r = new LinearLayout(mContext);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowParams.gravity = Gravity.CENTER_HORIZONTAL;
            rowParams.topMargin = UIUtils.dip2px(mContext, 10);
            ll_r.setLayoutParams(rowParams);
            ll.addView(ll_r);

            for (int k = 0; k < tv.length; k++) {
                // A token ending in "@" becomes an option showing the text before "@". Example:
                // rows "3,+,4@,5@br/7,×,2@" give options 4 and 5 tagged 0_0 and 0_1, and option 2
                // tagged 1_2.
                if (tv[k].endsWith("@")) {
                    TextView tv1 = new TextView(mContext);
                    tv1.setTextColor(getResources().getColor(R.color.titleSelect));
                    tv1.setPadding(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 5));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (isfirst) {
                        lp.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        isfirst = false;
                    } else {
                        lp.setMargins(UIUtils.dip2px(mContext, 0), 0, UIUtils.dip2px(mContext, 10), 0);
                    }
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    tv1.setText(tv[k].split("@")[0]);


                    // 标签格式：可选行序号_全局序号
                    if (index != c) {
                        index = c;
                        index1++;
                    }
                    tv1.setTag(index1 + "_" + tags);
                    tags++;
                    ll_r.addView(tv1);
                    tv1.setOnClickListener(new Click());
                    tv1.setTextSize(16);
                    tv1.setLayoutParams(lp);
                    tv1.setBackgroundResource(R.drawable.border_c6_solid_d1f6b5);

                } else {
                    // Plain tokens are shown as static black text with no tag or listener.
                    TextView tv1 = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    tv1.setLayoutParams(lp);
                    tv1.setTextColor(getResources().getColor(R.color.textblack));
                    tv1.setTextSize(16);
                    tv1.setText(tv[k]);
                    ll_r.addView(tv1);
                }
            }
        }
    }


    /**
     * Handles a tap on an option: it resets every option of the tapped group to the unselected
     * look, then marks the tapped one and stores its text.
     */
    class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            resultTag = ((String) v.getTag()).split("_");
            // Tries every global number against the tapped group. Tags of other groups are not
            // found, findViewWithTag gives null, and the resulting exception is swallowed, so only
            // same-group options are reset.
            for (int i = 0; i < tags; i++) {
                try {
                    TextView tv = baseview.findViewWithTag(resultTag[0] + "_" + i);
                    tv.setBackgroundResource(R.drawable.border_c6_solid_d1f6b5);
                    tv.setTextColor(getResources().getColor(R.color.titleSelect));
                } catch (Exception e) {

                }

            }
            TextView tv = (TextView) v;
            tv.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
            // The group number indexes results directly, so group numbers must stay below the
            // count of expected answers.
            results[Integer.parseInt(resultTag[0])] = tv.getText().toString();
            // The loop stops at the first unanswered group. Only when every slot is filled, and
            // firstChangeBtnStatus is set, is the button-status callback notified.
            for (int i = 0; i < results.length; i++) {
                if (results[i] == null) {
                    return;
                }
                if (i == results.length - 1) {
                    if (firstChangeBtnStatus) {
                        mChangeBtnStatusInterface.BtnStatusChange();
                    }
                }
            }
        }
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Answers are compared position by position with String.equals. The first mismatch reports
        // false and returns, and true is reported only on reaching the last slot with every answer
        // matching. An unanswered slot is null, so it counts as a mismatch.
        if (compRequire.length == results.length) {
            for (int i = 0; i < results.length; i++) {
                if (!compRequire[i].equals(results[i])) {
                    mCalculationInterface.Calculation(false, 1);
                    return;
                } else {
                    if (i == results.length - 1) {
                        mCalculationInterface.Calculation(true, 1);
                    }

                }
            }
        } else {
            mCalculationInterface.Calculation(false, 1);
        }


    }

    @Override
    public void sendData(String compParam, String costParam, String ImageUrls, String view, String requirecontent, String compType, String compNum, String callbackData, String subTitle, String rows, String children, String unit) {
        super.sendData(compParam, costParam, ImageUrls, view, requirecontent, compType, compNum, callbackData, subTitle, rows, children, unit);
        // The cost parameter, not the first argument, supplies the image and rows. The first
        // argument is only passed on to the base class.
        this.compParam = costParam.split("\\|");
        compRequire = ImageUrls.split(",");
        this.require = requirecontent;
        // Sizing results here ties one answer slot to each expected answer, and every slot starts
        // as null.
        results = new String[compRequire.length];


    }
}
