/*
 * Builds a fill-in exercise: a row of question tokens in which empty tokens become tappable
 * blanks, with a ruler view below it configured from the part of the first argument after "|".
 * sendData must run before onCreateView, because it splits the parameters that AddView reads.
 * Tapping a blank opens the popup next to it and remembers that blank. A text chosen in the popup
 * is written into the blank and stored as the single result, which makeCalculate compares with the
 * expected answer string.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.mathtools.widget.RulerView;

/**
 * 该组件包含一行带空格的题目和下方的直尺，点击空格后从弹出框选择内容填入
 */
public class A22Frag extends BaseFragment {
    /**
     * Question tokens, comma-split from the part before "|". Empty or "_blank" tokens become
     * blanks.
     */
    String[] compParam1;
    /**
     * Ruler settings from the part after "|". Only the first value is used, parsed as an integer.
     */
    String[] compParam2;
    /**
     * The whole expected answer, compared as one string with result.
     */
    String compRequire;
    /**
     * Latest chosen text. Because it is a single string, only the most recent choice is kept when
     * there are several blanks.
     */
    String result;
    String SelectTag;
    /**
     * The blank tapped last, which the popup callback writes into.
     */
    TextView selectView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        showPopup(1, 2, POPUP_UP);
        AddView();
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String text) {
                // The button-status callback fires only on the first popup choice. The flag is
                // cleared at once, so later choices do not notify again.
                if (firstChangeBtnStatus) {
                    firstChangeBtnStatus = false;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
                // Only texts with the 7-character "normal_" prefix fill the blank, with the prefix
                // cut off, so "normal_5" writes 5. Other texts change nothing beyond the
                // first-choice notification.
                if (text.startsWith("normal_")) {
                    String str = text.substring(7, text.length());
                    result = str;
                    // Every blank shares the tag "blank", so the clicked blank is kept directly.
                    TextView tv = selectView;
                    tv.setText(str);
                }
            }
        });


        return baseview;
    }

    /**
     * 上方为题目行（空项显示为可点击的输入框），下方为直尺
     */
    void AddView() {
        LinearLayout ll = new LinearLayout(mContext);
        ll.setId(R.id.index);
        ll_content.addView(ll);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rllp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rllp.topMargin = UIUtils.dip2px(mContext, 45);
        ll.setLayoutParams(rllp);


        for (int i = 0; i < compParam1.length; i++) {
            TextView tv = new TextView(mContext);
            tv.setTextSize(UIUtils.px2sp(mContext, 60));
            tv.setTextColor(getResources().getColor(R.color.suanzhunum));
            LinearLayout.LayoutParams linlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv.setText(compParam1[i]);
            // An empty token, or the "_blank" marker added in sendData, becomes a 42dp blank box
            // with a click handler. Every blank gets the same tag.
            if (compParam1[i].equals("") || compParam1[i].equals("_blank")) {
                tv.setTag("blank");
                tv.setGravity(Gravity.CENTER);
                linlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 42));
                tv.setMinWidth(UIUtils.dip2px(mContext, 42));
                tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                tv.setText("");
                tv.setOnClickListener(new Click());
            }
            // Each token after the first is spaced 10dp from the previous one.
            if (i != 0) {
                linlp.leftMargin = UIUtils.dip2px(mContext, 10);
            }
            tv.setLayoutParams(linlp);
            ll.addView(tv);
        }

        LinearLayout bottom = new LinearLayout(mContext);
        RelativeLayout.LayoutParams bottomlp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The ruler area is placed below the question row through the R.id.index id given to that
        // row above.
        bottomlp.addRule(RelativeLayout.BELOW, R.id.index);
        bottom.setLayoutParams(bottomlp);
        ll_content.addView(bottom);
        RulerView ruler = new RulerView(mContext);
        // parseInt throws if the first ruler value is not an integer.
        ruler.setNum1(Integer.parseInt(compParam2[0]));
        ruler.setPath(path);
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 200));
        rlp.topMargin = UIUtils.dip2px(mContext, 100);
        rlp.gravity = Gravity.CENTER;
        ruler.setLayoutParams(rlp);
        bottom.addView(ruler);

    }


    class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Remembers the tapped blank so the popup callback knows where to write.
            SelectTag = (String) v.getTag();
            selectView = (TextView) v;
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // The first placement uses the popwidth left from an earlier measurement. The layout
            // listener below re-measures and shows the popup again.
            pw.showAtLocation(ll_content, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));

            // Each listener removes itself on its first layout pass, so clicks do not pile them up.
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Half the measured width, so showing at location[0] - popwidth centres the
                    // popup on the blank's left edge. Example: a blank at x 300 and a popup 200 px
                    // wide give popwidth 100 and a popup left edge at 200.
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    // A shown PopupWindow keeps its position, so it is dismissed and shown again
                    // with the corrected offset.
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed first so this one-shot listener does not run on every later
                            // layout.
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] locationpopupview = new int[2];
                            popupview.getLocationOnScreen(locationpopupview);
                            // Offset of the blank's left edge from the popup's left edge, plus
                            // 10dp, measured after the second layout so it reflects where the
                            // popup actually landed. In the example, a popup at 200 gives 300 -
                            // 200 + 10dp.
                            int marin = location[0] - locationpopupview[0] + UIUtils.dip2px(mContext, 10f);
                            ChangeSanjiao(marin);
                        }
                    });

                }
            });
        }
    }

    /**
     * 第一个参数以“|”分隔：前半为题目内容，后半为直尺参数
     */
    @Override
    public void sendData(String compParam1, String compRequires, String ImageUrls, String view, String requirecontent, String compType, String compNum, String callbackData, String subTitle, String rows, String children, String unit) {
        super.sendData(compParam1, compRequires, ImageUrls, view, requirecontent, compType, compNum, callbackData, subTitle, rows, children, unit);
        require = requirecontent;
        // compParams[1] must exist, so the first argument needs a "|".
        String[] compParams = compParam1.split("\\|");
        String para1 = compParams[0];
        String para2 = compParams[1];
        // String.split drops trailing empty tokens, so "3,+," would split into only 3 and +.
        // Appending "_blank" keeps the trailing blank as a third token.
        if (para1.endsWith(",")) {
            para1 += "_blank";
        }

        // The second argument is the expected answer.
        this.compRequire = compRequires;
        this.compParam1 = para1.split(",");
        this.compParam2 = para2.split(",");

    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // result is null until a choice is made, and equals then returns false, so an untouched
        // blank reports false.
        if (compRequire.equals(result)) {
            mCalculationInterface.Calculation(true, 1);
        } else {
            mCalculationInterface.Calculation(false, 1);
        }
    }

}
