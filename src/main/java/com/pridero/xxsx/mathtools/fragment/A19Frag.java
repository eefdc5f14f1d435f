/*
 * Builds a fill-in exercise: two images from the component parameters, with tappable boxes laid
 * over the second image, each filled with a symbol picked from a popup. sendData has to run before
 * onCreateView, because AddView adds nothing while compParam is null and the boxes are built from
 * toolParam. Tapping a box stores its tag in selectID and shows the popup beside it. The chosen
 * symbol comes back through the SymbolTextInterface callback, which writes it into that box and
 * records it in lst_map. makeCalculate checks lst_map against each '|'-separated answer
 * alternative and reports one pass or fail through mCalculationInterface.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class A19Frag extends BaseFragment {

    /**
     * compParam holds '|'-separated image entries and compRequire the '|'-separated answer
     * alternatives. compRequire1 is one alternative split on commas: it starts as alternative 0
     * and is reassigned while makeCalculate tries each one. toolParam holds one
     * 'left,top,minWidth,minHeight' entry per box.
     */
    String[] compParam, compParam1, compRequire, compRequire1, toolParam;

    String detailType;

    /**
     * One map per filled box: key 0 holds the box tag as a string and key 1 the chosen symbol. A
     * box appears at most once, because the callback updates an existing entry instead of adding
     * another.
     */
    List<Map<Integer, String>> lst_map = new ArrayList<>();
    /**
     * Next tag to give a box. Boxes built on first layout get 0, 1, 2… in toolParam order, so a
     * box's tag equals the index of its answer in compRequire1.
     */
    int tags = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AddView();
        showPopup(5, 1, POPUP_UP);
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String symbol_text) {
                // selectID was set by Click to the Integer tag of the tapped box, so this finds
                // that box.
                TextView tv = baseview.findViewWithTag(selectID);
                tv.setText(symbol_text);
                Map<Integer, String> map = new HashMap<>();
                boolean flag = true;

                // If this box already has an entry, only its symbol is replaced, so changing an
                // answer does not grow the list.
                for (int i = 0; i < lst_map.size(); i++) {
                    if (lst_map.get(i).get(0).equals(selectID + "")) {
                        lst_map.get(i).put(1, symbol_text);
                        flag = false;
                    }
                }
                if (flag) {
                    map.put(0, "" + selectID);
                    map.put(1, symbol_text);
                    lst_map.add(map);
                }
                // Once the list size reaches compRequire1.length, every box of the current
                // alternative has a symbol and the button state is changed; later edits keep the
                // size equal and call it again.
                if (lst_map.size() == compRequire1.length) {
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
            }
        });
        return baseview;
    }

    /**
     * 在页面添加控件
     */
    void AddView() {
        ImageView iv = new ImageView(mContext);
        iv.setId(R.id.index);
        RelativeLayout.LayoutParams lp_rl = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        lp_rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp_rl.topMargin = UIUtils.dip2px(mContext, 30);
        iv.setLayoutParams(lp_rl);
        // With no parsed parameters nothing is added, which is why sendData has to run before
        // this.
        if (compParam != null && compParam.length > 0) {
            Bitmap bm = GetBitMap(compParam[0]);
            iv.setImageBitmap(bm);
            // The first image is attached only when its bitmap loaded; the second image is
            // positioned BELOW this view's id.
            if (bm != null) {
                ll_content.addView(iv);
            }

            // compParam[1] has the form name:width,height with sizes in dp; e.g. 'pic:300,200'
            // gives a 300 by 200 dp image.
            String[] str_p_content = compParam[1].split(":");
            String[] str_p_size = str_p_content[1].split(",");
            ImageView iv1 = new ImageView(mContext);
            RelativeLayout.LayoutParams lp_rl1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(str_p_size[0])), UIUtils.dip2px(mContext, Integer.parseInt(str_p_size[1])));
            lp_rl1.addRule(RelativeLayout.BELOW, R.id.index);
            lp_rl1.topMargin = UIUtils.dip2px(mContext, 30);
            lp_rl1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iv1.setLayoutParams(lp_rl1);
            bm = GetBitMap(str_p_content[0]);
            iv1.setImageBitmap(bm);
            ll_content.addView(iv1);

            // The one-element array lets the listener flip a flag. The listener is never removed,
            // so the flag keeps box creation to the first layout pass, when iv1's screen position
            // is known.
            final boolean[] FirstLayout = {true};
            iv1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int location[] = new int[2];
                    iv1.getLocationOnScreen(location);
                    if (FirstLayout[0]) {
                        FirstLayout[0] = false;
                        // Each toolParam entry 'left,top,minw,minh' in dp places one box relative
                        // to iv1's screen position; e.g. '20,10,40,30' on a 2x screen gives
                        // leftMargin 40 + iv1's x and topMargin 20 + iv1's y − BaseLocation[1].
                        for (int i = 0; i < toolParam.length; i++) {
                            String[] strs = toolParam[i].split(",");
                            TextView tv = new TextView(mContext);
                            tv.setGravity(Gravity.CENTER);
                            tv.setTextSize(UIUtils.px2sp(mContext, 50));
                            tv.setTag(tags);
                            tags++;
                            tv.setOnClickListener(new Click());
                            int left = Integer.parseInt(strs[0]);
                            int top = Integer.parseInt(strs[1]);
                            int minw = Integer.parseInt(strs[2]);
                            int minh = Integer.parseInt(strs[3]);
                            ll_content.addView(tv);
                            // detailType '1' draws a circle border and calls showPopup(6, 1,
                            // POPUP_UP) once for each box. Any other value, or null, keeps the
                            // rectangular border and the popup set up in onCreateView.
                            if (detailType != null && detailType.equals("1")) {
                                RelativeLayout.LayoutParams lp_rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, minh));
                                tv.setMinWidth(UIUtils.dip2px(mContext, minw));
                                lp_rl.leftMargin = UIUtils.dip2px(mContext, left) + location[0];
                                lp_rl.topMargin = UIUtils.dip2px(mContext, top) + location[1] - BaseLocation[1];
                                tv.setLayoutParams(lp_rl);
                                showPopup(6, 1, POPUP_UP);
                                tv.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
                            } else {
                                RelativeLayout.LayoutParams lp_rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, minh));
                                tv.setMinWidth(UIUtils.dip2px(mContext, minw));
                                lp_rl.leftMargin = UIUtils.dip2px(mContext, left) + location[0];
                                lp_rl.topMargin = UIUtils.dip2px(mContext, top) + location[1] - BaseLocation[1];
                                tv.setLayoutParams(lp_rl);
                                tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                            }
                        }
                    }
                }
            });
        }
    }


    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Alternatives are tried in order and the first one that matches stops the loop. A single
        // failure is reported only after the last alternative fails.
        for (int p = 0; p < compRequire.length; p++) {
            compRequire1 = compRequire[p].split(",");
            boolean flag = false;
            boolean matched = false;
            // For position m, the code looks for the box whose tag string is m. A box with no
            // entry is never compared, so only filled boxes can cause a mismatch.
            for (int m = 0; m < compRequire1.length; m++) {
                for (int k = 0; k < lst_map.size(); k++) {
                    if (lst_map.get(k).get(0).equals(m + "")) {
                        if (!compRequire1[m].equals(lst_map.get(k).get(1))) {
                            flag = true;
                            break;
                        }
                    }
                }
                if (flag) {
                    break;
                }
                // Reaching the last position without a mismatch means this alternative matches;
                // e.g. answers '<,>|>,<' with boxes 0='>' and 1='<': alternative 0 fails at m = 0,
                // and alternative 1 passes both positions and reports true.
                if (m == compRequire1.length - 1) {
                    mCalculationInterface.Calculation(true, 1);
                    matched = true;
                    break;
                }

            }
            if (matched) {
                break;
            }
            if (p == compRequire.length - 1) {
                mCalculationInterface.Calculation(false, 1);
            }
        }

    }

    @Override
    public void sendData(String VcID, String CompParams, String CompRequire, String ToolParam, String examRequire, String detailType, String dynamicParam, String screenMark, String steps, String sub_btn_rqt, String prohibitFunction, String beforeContent) {
        super.sendData(VcID, CompParams, CompRequire, ToolParam, examRequire, detailType, dynamicParam, screenMark, steps, sub_btn_rqt, prohibitFunction, beforeContent);
        // '|' separates image entries, answer alternatives and box entries. The first alternative
        // is split on commas into per-box symbols, whose count the callback in onCreateView checks
        // before any makeCalculate.
        compParam = CompParams.split("\\|");
        Log.e(TAG, "sendData: " + CompParams);
        compRequire = CompRequire.split("\\|");
        compRequire1 = compRequire[0].split(",");
        toolParam = ToolParam.split("\\|");
        require = examRequire;
        this.detailType = detailType;
    }

    /**
     * 点的点击事件
     */
    class Click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Remembers which box the popup's symbol will go to.
            selectID = (int) v.getTag();
            final int[] location = new int[2];
            v.getLocationOnScreen(location);
            // The first show uses the current popwidth, because the popup's size is unknown until
            // it lays out.
            pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Half the measured width, so the reshow puts the popup's centre at the box's
                    // left x, and its top at the box's bottom.
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    popheight = pw.getContentView().getMeasuredHeight();
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + v.getHeight());

                    // This listener removes itself once it has run.
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int locations[] = new int[2];
                            popupview.getLocationOnScreen(locations);
                            // After the reshown popup lays out, its screen x is read, and the
                            // box's x relative to the popup plus 10 dp is passed to ChangeSanjiao.
                            ChangeSanjiao(location[0] - locations[0] + UIUtils.dip2px(mContext, 10));
                        }
                    });
                }
            });
        }
    }

}
