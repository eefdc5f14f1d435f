/*
 * Builds a fill-in exercise: a picture followed by rows of labels and tappable answer boxes, all
 * described by the param string that sendData splits up, then checks the entered answers against
 * an expected list. sendData must run before onCreateView, since AddView reads compParam and
 * compParam1, which only sendData fills. Tapping a box records its tag in selectID and opens a
 * popup chosen by the box's view id; the symbol interface writes the picked text into that box,
 * and getResults gathers all filled boxes in tag order. makeCalculate compares that list, position
 * by position, with compRequire.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

import java.util.ArrayList;
import java.util.List;

public class A38Frag extends BaseFragment {
    String[] compParam, compParam1;
    /**
     * ids counts the answer boxes made by AddView and is also the next tag to hand out, so boxes
     * carry tags 0 to ids-1; TvHeight is in dp and sizes both rows and boxes.
     */
    int TvHeight = 36, ids = 0, Textsize = 15;
    String toolParam, compRequire[];
    /**
     * Screen position of the last tapped box, kept as a field so both layout listeners in Click
     * can read it.
     */
    int[] location;
    /**
     * Non-empty box texts in tag order, rebuilt on every symbol pick and read by makeCalculate.
     */
    List<String> lst_result = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AddView();
        NumCount = 4;
        showPopup(1, 1, POPUP_UP);
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String text) {
                ((TextView) ll_content.findViewWithTag(selectID)).setText(text);
                getResults();
            }
        });
        return baseview;
    }

    /**
     * Walks tags 0 to ids-1 and keeps only non-empty texts, so the list length equals ids only
     * when every box is filled.
     */
    void getResults() {
        lst_result.clear();
        for (int i = 0; i < ids; i++) {
            TextView tv = (TextView) ll_content.findViewWithTag(i);
            if (tv != null) {
                String text = tv.getText().toString();
                if (text != null && !text.equals(""))
                    lst_result.add(text);
            }
        }

        // With three boxes and one still empty the list holds two entries, so the button status
        // change is raised only once the third is filled.
        if (lst_result.size() == ids) {
            mChangeBtnStatusInterface.BtnStatusChange();
        }
    }

    /**
     * Adds the picture, then a vertical column below it with one horizontal row per compParam1
     * entry. Each comma-separated token becomes a TextView: '/4', '/5', '/2' and '/7' become empty
     * bordered boxes that take the next tag and a view id naming their popup kind (3, 4, 1, 5),
     * with '/7' using a circle border; any other token is shown as plain text. The row '3,+,/2'
     * gives labels '3' and '+' and one box with tag 0 and id 1.
     */
    void AddView() {
        ImageView iv = new ImageView(mContext);// 添加图形
        RelativeLayout.LayoutParams Rllayoutparams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        Rllayoutparams.topMargin = UIUtils.dip2px(mContext, 30);
        Rllayoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv.setLayoutParams(Rllayoutparams);
        iv.setImageBitmap(GetBitMap(compParam[0]));
        // The id lets the column below anchor itself with RelativeLayout.BELOW.
        iv.setId(R.id.index);
        ll_content.addView(iv);
        LinearLayout ll = new LinearLayout(mContext);
        ll_content.addView(ll);
        RelativeLayout.LayoutParams Rllayoutparams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        Rllayoutparams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Rllayoutparams2.setMargins(0, UIUtils.dip2px(mContext, 15), 0, 0);
        Rllayoutparams2.addRule(RelativeLayout.BELOW, R.id.index);
        ll.setLayoutParams(Rllayoutparams2);
        ll.setOrientation(LinearLayout.VERTICAL);// 设置线性布局模式为垂直布局
        for (int i = 0; i < compParam1.length; i++) {
            LinearLayout ll2 = new LinearLayout(mContext);
            ll.addView(ll2);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, TvHeight));
            // The first row gets no top margin, so the gap under the picture is only the column's
            // own 15dp margin.
            if (i != 0) {
                layoutParams2.setMargins(0, UIUtils.dip2px(mContext, 15), 0, 0);
            }
            layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
            ll2.setLayoutParams(layoutParams2);
            ll2.setOrientation(LinearLayout.HORIZONTAL);
            String splitTvs[] = compParam1[i].split(",");
            for (int j = 0; j < splitTvs.length; j++) {
                TextView tv = new TextView(mContext);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(Textsize);
                ll2.addView(tv);
                if (splitTvs[j].equals("/4")) {
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, TvHeight));
                    tv.setMinWidth(UIUtils.dip2px(mContext, TvHeight));
                    layoutParams3.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                    tv.setLayoutParams(layoutParams3);
                    tv.setTag(ids);
                    ids++;
                    // View ids repeat across boxes; they only pick the popup kind in Click, while
                    // all lookups go by tag.
                    tv.setId(3);
                    tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                    tv.setOnClickListener(new Click());
                } else if (splitTvs[j].equals("/5")) {
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, TvHeight));
                    tv.setMinWidth(UIUtils.dip2px(mContext, TvHeight));
                    layoutParams3.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                    tv.setLayoutParams(layoutParams3);
                    tv.setTag(ids);
                    ids++;
                    tv.setId(4);
                    tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                    tv.setOnClickListener(new Click());
                } else if (splitTvs[j].equals("/2")) {
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, TvHeight));
                    tv.setMinWidth(UIUtils.dip2px(mContext, TvHeight));
                    layoutParams3.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                    tv.setLayoutParams(layoutParams3);
                    tv.setTag(ids);
                    ids++;
                    tv.setId(1);
                    tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                    tv.setOnClickListener(new Click());
                } else if (splitTvs[j].equals("/7")) {
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, TvHeight));
                    tv.setMinWidth(UIUtils.dip2px(mContext, TvHeight));
                    layoutParams3.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                    tv.setLayoutParams(layoutParams3);
                    tv.setTag(ids);
                    ids++;
                    tv.setId(5);
                    tv.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
                    tv.setOnClickListener(new Click());
                } else {
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams3.gravity = Gravity.CENTER_VERTICAL;
                    tv.setLayoutParams(layoutParams3);
                    tv.setText(splitTvs[j]);
                }
            }
        }
    }

    class Click implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            // The tag becomes selectID before the popup opens, so the later symbol pick targets
            // this box.
            selectID = (int) v.getTag();
            switch (v.getId()) {
                case 3:
                    showPopup(3, 1, POPUP_UP);
                    break;
                case 1:
                    showPopup(1, 1, POPUP_UP);
                    break;
                case 4:
                    // Boxes with id 4 get a popup built from toolParam's comma-separated items.
                    showPopup4(4, 1, POPUP_UP, toolParam.split(","));
                    break;
                case 5:
                    showPopup(6, 1, POPUP_UP);
                    break;
                default:
                    break;
            }
            location = new int[2];
            v.getLocationOnScreen(location);// 获取控件在屏幕中的位置
            // This first showing uses the previously measured popwidth and a fixed 51dp drop,
            // because the popup's real size is only known after it has been laid out on screen.
            pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Each listener removes itself first; otherwise the re-show below would
                    // trigger it again and loop.
                    popupview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    popheight = pw.getContentView().getMeasuredHeight();// 必须先pop.showAtLocation，才可获取到值
                    pw.dismiss();
                    // Re-shows with the measured half width so the popup is centred on the box's
                    // left edge and sits just under the box; a box at x 400 and a popup 300 px
                    // wide give popwidth 150 and a left edge at 250.
                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + v.getHeight());
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int[] location2 = new int[2];
                            popupview.getLocationOnScreen(location2);
                            // Distance from the popup's actual left edge to the box's left edge,
                            // plus 10dp, which ChangeSanjiao receives; in the example above it is
                            // 150 px plus 10dp, and it follows the popup wherever it really
                            // landed.
                            int xoffset = location[0] - location2[0] + UIUtils.dip2px(mContext, 10);
                            ChangeSanjiao(xoffset);
                        }
                    });
                }
            });

        }
    }

    @Override
    public void sendData(String param, String require, String compRequire, String require1, String toolParam, String text, String toolscope, String level, String knowledge, String basiclevel, String basicknowledge, String errordistroctor) {// 传递数据
        super.sendData(param, require, compRequire, require1, toolParam, text, toolscope, level, knowledge, basiclevel, basicknowledge, errordistroctor);
        // The '|' is escaped because split takes a regex; part 0 goes to GetBitMap for the picture
        // and part 1 holds the rows, separated by 'br/'.
        compParam = param.split("\\|");
        compParam1 = compParam[1].split("br/");
        this.require = require;
        // Expected answers, in the same order as box tags.
        this.compRequire = compRequire.split(",");
        this.toolParam = toolParam;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        for (int i = 0; i < compRequire.length; i++) {
            if (!lst_result.get(i).equals(compRequire[i])) {
                mCalculationInterface.Calculation(false, 1);
                break;
            } else {
                if (i == compRequire.length - 1)
                    mCalculationInterface.Calculation(true, 1);
            }

        }
    }
}
