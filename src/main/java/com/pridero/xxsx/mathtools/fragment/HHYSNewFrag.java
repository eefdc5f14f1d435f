/*
 * Builds an arithmetic fill-in exercise entirely in code. sendData parses the delimited strings
 * into fields, and onCreateView then lays out a picture, rows of text labels and answer boxes,
 * and, for tool type "1", a tip button with a hidden step-by-step panel. Each box is tagged "s" or
 * "c" plus a number taken from the shared counter tag. Tapping a box stores its tag in SelectTag
 * and shows a popup beside it, and text delivered through the SymbolTextInterface callback is
 * written into that box. getAllAnswer then gathers the filled boxes in tag order into lst_result,
 * which makeCalculate compares against each accepted answer in toolRequire. AddView reads fields
 * that only sendData assigns, so sendData has to run before onCreateView.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseFragment, from which it takes the fields and helpers not declared here, such as
 * ll_content, baseview, pw, popupview, GetBitMap and the calculation interfaces. This class adds
 * the parsing of its own exercise strings, the view building and the answer check.
 */
public class HHYSNewFrag extends BaseFragment {


    /**
     * Filled by splitting on "|", one element per accepted answer. Each element is itself a comma
     * list that makeCalculate compares position by position with lst_result.
     */
    String[] toolRequire;//工具的标准答案
    /**
     * Passed as a name to GetBitMap by AddImg.
     */
    String compParam;//显示在最中间的图片
    /**
     * Filled by splitting on "br/". Each element is one tip step, and AddTipStep lays out its
     * comma-separated tokens as a row. It keeps its previous value when sendData receives a null
     * string.
     */
    String[] toolParam;//显示每一步组合
    /**
     * Holds the tokens of the step AddTipStep is currently drawing. It is overwritten for each
     * step, so after layout only the last step's tokens remain.
     */
    String[] toolParam1;//显示每一步组合
    String[] toolParam2;//显示每一步组合
    /**
     * Exercise tokens: the outer index is a row split on "/br", the inner index a comma token.
     * Empty strings and "_blank" mark answer boxes, "/a" produces a box in several layouts, and
     * anything else is shown as a label.
     */
    String[][] compRequire1;
    /**
     * Compared with "1" to add the tip button and panel, and with "2" to change box shapes and the
     * popup kind. sendData stores "" instead of null, so the equals calls on it do not fail.
     */
    String toolType;//工具类型 1 提示 2 结果
    /**
     * Next unused box number. Every box created appends the current value to its "s" or "c" prefix
     * and then increments it. Numbers are therefore unique across both prefixes, and getAllAnswer
     * can scan from 0 up to tag - 1.
     */
    int tag = 0;
    /**
     * Selects layout variants. "7" gives wider boxes (72dp minimum) and uncentered labels, "6"
     * gives rectangular instead of round boxes inside deal, and "3" sends a single-row exercise to
     * deal.
     */
    String detailType;//详细类型
    /**
     * Tag of the box tapped last. The symbol callback writes into the view with this tag, so Click
     * has to set it before any symbol text arrives.
     */
    String SelectTag;

    //提示框
    RelativeLayout rl_tip_pop;
    /**
     * Non-empty box texts in tag-number order. getAllAnswer rebuilds it from scratch, and
     * makeCalculate reads it.
     */
    List<String> lst_result = new ArrayList<>();
    /**
     * Screen coordinates of the tapped box. It is a field so the nested layout listeners in Click
     * can still read it after onClick has returned.
     */
    int[] location;

    /**
     * Runs the base implementation before AddView, because AddView adds into ll_content. It
     * returns baseview rather than a view built here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        NumCount = 3;

        AddView();

        // Receives text for the selected box. A "normal_" prefix is stripped, so "normal_7"
        // becomes "7"; any other text is written unchanged. Both paths then rebuild lst_result,
        // which also notifies the button-status listener.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String symbolTagText) {
                if (symbolTagText.startsWith("normal_")) {
                    symbolTagText = symbolTagText.substring("normal_".length(), symbolTagText.length());
                    // Boxes are found by tag instead of being kept as references, so the tag
                    // recorded in Click is the only link between the tap and this write.
                    TextView tv = ll_content.findViewWithTag(SelectTag);
                    tv.setText(symbolTagText);
                    getAllAnswer();
                } else {
                    TextView tv = ll_content.findViewWithTag(SelectTag);
                    tv.setText(symbolTagText);
                    getAllAnswer();
                }
            }
        });
        return baseview;
    }

    /**
     * Builds a vertical column inside ll_content and fills it top to bottom: the picture, the
     * exercise rows and then, only for tool type "1", the tip button followed by the hidden tip
     * panel. The button's TipClick reads rl_tip_pop only when tapped, which is after both methods
     * have run.
     */
    void AddView() {
        LinearLayout ll = new LinearLayout(mContext);
        ll_content.addView(ll);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, // 宽这里FILL_PARENT
                RelativeLayout.LayoutParams.MATCH_PARENT); // 高
        ll.setLayoutParams(params1);
        ll.setOrientation(LinearLayout.VERTICAL);
        AddImg(ll);
        AddTextView(ll);
        if (toolType.equals("1")) {
            AddTip(ll);
            AddTipStep(ll);
        }
    }


    /**
     * Builds the tip panel: a 216x157dp area whose background image comes from "tip_pop". A column
     * of steps is centered on top of it, with one horizontal row per toolParam element.
     */
    void AddTipStep(LinearLayout ll) {
        rl_tip_pop = new RelativeLayout(mContext);
        // Starts INVISIBLE, and TipClick flips it between INVISIBLE and VISIBLE. INVISIBLE still
        // reserves the panel's space in the column, so the layout keeps the same size either way.
        rl_tip_pop.setVisibility(View.INVISIBLE);
        ll.addView(rl_tip_pop);
        LinearLayout.LayoutParams tip = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 216), // 宽
                UIUtils.dip2px(mContext, 157)); // 高
        tip.setMargins(0, UIUtils.dip2px(mContext, 21), 0, 0);
        tip.gravity = Gravity.CENTER_HORIZONTAL;
        rl_tip_pop.setLayoutParams(tip);

        ImageView iv = new ImageView(mContext);
        rl_tip_pop.addView(iv);
        RelativeLayout.LayoutParams tip_iv = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, // 宽这里FILL_PARENT
                RelativeLayout.LayoutParams.MATCH_PARENT); // 高
        iv.setLayoutParams(tip_iv);
        iv.setImageBitmap(GetBitMap("tip_pop"));

        LinearLayout ll_opera = new LinearLayout(mContext);
        rl_tip_pop.addView(ll_opera);
        RelativeLayout.LayoutParams ll_opera_p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, // 宽
                RelativeLayout.LayoutParams.WRAP_CONTENT); // 高
        ll_opera_p.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll_opera_p.setMargins(0, UIUtils.dip2px(mContext, 18), 0, 0);
        ll_opera.setLayoutParams(ll_opera_p);
        ll_opera.setOrientation(LinearLayout.VERTICAL);

        // Each step becomes a horizontal row centered in the column with a 10dp top gap.
        for (int i = 0; i < toolParam.length; i++) {
            LinearLayout ll_each = new LinearLayout(mContext);
            ll_opera.addView(ll_each);
            LinearLayout.LayoutParams ll_each_p = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                    LinearLayout.LayoutParams.WRAP_CONTENT); // 高
            ll_each_p.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
            ll_each_p.gravity = Gravity.CENTER_HORIZONTAL;
            ll_each.setLayoutParams(ll_each_p);
            // Each step is a comma list, and toolParam1[1] is read as the step's operator, so
            // every step needs at least two tokens.
            toolParam1 = toolParam[i].split(",");
            for (int j = 0; j < toolParam1.length; j++) {
                String result = toolParam1[j];
                // Counts the trailing zeros stripped from this token; they are drawn later as
                // separate "0" views.
                int zeronum = 0;
                /**
                 * 乘除时把末尾的0去掉并计数,之后单独显示
                 */
                for (int z = 0; z < toolParam1[j].length(); z++) {
                    // Zeros are removed only when the step's second token is "x", "/" or "÷". The
                    // loop runs up to the token's length, which is enough to remove every trailing
                    // zero: "300" becomes "3" with zeronum 2.
                    if (result.endsWith("0")) {
                        if ((toolParam1[1].equals("x")) || (toolParam1[1].equals("/"))|| (toolParam1[1].equals("÷"))) {
                            result = result.substring(0, result.length() - 1);
                            zeronum++;
                        }
                    }
                }
                // Addition and subtraction steps show every token in the suanzhunum color with no
                // zero splitting. Operator tokens and "=" get 10dp side margins, and numbers get
                // none.
                if ((toolParam1[1].equals("+")) || (toolParam1[1].equals("-"))) {
                    TextView tv = new TextView(mContext);
                    ll_each.addView(tv);
                    tv.setTextColor(getResources().getColor(R.color.suanzhunum));
                    tv.setTextSize(15);
                    tv.setText(result);
                    if ((result.equals("+")) || (result.equals("-")) || (result.equals("x")) || (result.equals("/")) ||(result.equals("÷")) || (result.equals("="))) {
                        LinearLayout.LayoutParams tv_p = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                LinearLayout.LayoutParams.WRAP_CONTENT); // 高
                        tv_p.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        tv.setLayoutParams(tv_p);
                    }
                } else {
                    // In all other steps, operators and "=" use suanzhunum with side margins and
                    // numbers use ff8a00. Each stripped zero is appended after its number as its
                    // own "0" view in suanzhunum. Example: "120,x,3,=,360" shows 12, 0, x, 3, =,
                    // 36, 0.
                    if ((result.equals("+")) || (result.equals("-")) || (result.equals("x")) || (result.equals("/"))|| (result.equals("÷")) || (result.equals("="))) {
                        TextView tv = new TextView(mContext);
                        LinearLayout.LayoutParams tv_p = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                LinearLayout.LayoutParams.WRAP_CONTENT); // 高
                        tv_p.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        tv.setLayoutParams(tv_p);
                        ll_each.addView(tv);
                        tv.setTextColor(getResources().getColor(R.color.suanzhunum));
                        tv.setTextSize(15);
                        tv.setText(result);
                    } else {
                        TextView tv = new TextView(mContext);
                        ll_each.addView(tv);
                        tv.setTextColor(getResources().getColor(R.color.ff8a00));
                        tv.setTextSize(15);
                        tv.setText(result);
                    }
                    for (int z = 0; z < zeronum; z++) {
                        TextView tv = new TextView(mContext);
                        ll_each.addView(tv);
                        tv.setTextColor(getResources().getColor(R.color.suanzhunum));
                        tv.setTextSize(15);
                        tv.setText("0");
                    }

                }
            }
        }
    }

    /**
     * Adds the tip button below the exercise rows: a 162x40dp bordered box holding a 16dp
     * "tip_light" icon and a label, centered horizontally with an 18dp top gap.
     */
    void AddTip(LinearLayout ll) {
        LinearLayout ll_opera = new LinearLayout(mContext);
        ll.addView(ll_opera);
        LinearLayout.LayoutParams ll_opera_p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                LinearLayout.LayoutParams.WRAP_CONTENT); // 高
        ll_opera_p.setMargins(0, UIUtils.dip2px(mContext, 18), 0, 0);
        ll_opera_p.gravity = Gravity.CENTER_HORIZONTAL;
        ll_opera.setLayoutParams(ll_opera_p);
        // The listener sits on the outer layout, and the icon and label are not clickable views,
        // so a tap anywhere on the button reaches TipClick.
        ll_opera.setOnClickListener(new TipClick());

        RelativeLayout rl_bg = new RelativeLayout(mContext);
        ll_opera.addView(rl_bg);
        LinearLayout.LayoutParams rl_bg_p = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 162), // 宽
                UIUtils.dip2px(mContext, 40)); // 高
        rl_bg.setLayoutParams(rl_bg_p);
        rl_bg.setBackgroundResource(R.drawable.border_c9_solid_fff2da);

        LinearLayout ll_in = new LinearLayout(mContext);
        rl_bg.addView(ll_in);
        RelativeLayout.LayoutParams ll_in_p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, // 宽
                RelativeLayout.LayoutParams.WRAP_CONTENT); // 高
        ll_in_p.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll_in.setLayoutParams(ll_in_p);
        ll_in.setOrientation(LinearLayout.HORIZONTAL);

        ImageView iv = new ImageView(mContext);
        ll_in.addView(iv);
        LinearLayout.LayoutParams iv_p = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 16), // 宽
                UIUtils.dip2px(mContext, 16)); // 高
        iv_p.gravity = Gravity.CENTER_VERTICAL;
        iv.setLayoutParams(iv_p);
        iv.setImageBitmap(GetBitMap("tip_light"));

        TextView tv = new TextView(mContext);
        ll_in.addView(tv);
        LinearLayout.LayoutParams tv_p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                LinearLayout.LayoutParams.WRAP_CONTENT); // 高
        tv_p.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_p.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(tv_p);
        tv.setTextSize(15);
        tv.setText("可以这样想");
        tv.setTextColor(getResources().getColor(R.color.ff8a00));
    }

    /**
     * Shows the exercise picture loaded by GetBitMap from the name in compParam. It is 345x135dp,
     * centered, with a 30dp top margin, and it is the first child of the column, so it sits above
     * the rows.
     */
    void AddImg(LinearLayout ll) {
        LinearLayout.LayoutParams iv_params = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 345), // 宽
                UIUtils.dip2px(mContext, 135)); // 高
        ImageView iv = new ImageView(mContext);
        ll.addView(iv);
        iv_params.gravity = Gravity.CENTER_HORIZONTAL;

        iv_params.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        iv.setLayoutParams(iv_params);


        Bitmap avatar = GetBitMap(compParam);
        iv.setImageBitmap(avatar);
    }

    /**
     * Adds one centered horizontal row per compRequire1 entry, each with a 21dp top gap, and picks
     * the renderer by the row's position. With several rows, the last row is built inline here and
     * every earlier row goes to deal. With a single row, the row is built inline unless detailType
     * is "3".
     */
    void AddTextView(LinearLayout ll) {
        ScrollView sv = new ScrollView(mContext);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // 宽这里FILL_PARENT
                LinearLayout.LayoutParams.MATCH_PARENT); // 高

        for (int i = 0; i < compRequire1.length; i++) {
            LinearLayout ll_in = new LinearLayout(mContext);
            ll.addView(ll_in);
            LinearLayout.LayoutParams ll_in_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                    LinearLayout.LayoutParams.WRAP_CONTENT); // 高

            ll_in_params.setMargins(0, UIUtils.dip2px(mContext, 21), 0, 0);
            ll_in_params.gravity = Gravity.CENTER_HORIZONTAL;
            ll_in.setLayoutParams(ll_in_params);
            ll_in.setOrientation(LinearLayout.HORIZONTAL);

            // Last of several rows. Blank tokens become boxes whose shape depends on toolType and
            // detailType, and "/a" becomes a 36dp rectangular "s" box. Any other token is drawn as
            // a plain label by the check that follows this if-chain.
            if ((i == compRequire1.length - 1) && (i != 0)) {
                for (int j = 0; j < compRequire1[i].length; j++) {

                    if ((!compRequire1[i][j].equals("")) && (!compRequire1[i][j].equals("_blank"))) {
                        if (compRequire1[i][j].equals("/a")) {
                            TextView tv = new TextView(mContext);
                            ll_in.addView(tv);
                            tv.setTag("s" + tag);
                            tv.setTextColor(getResources().getColor(R.color.textblack));
                            tag++;
                            tv.setMinWidth(UIUtils.dip2px(mContext, 36));
                            LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                            tv_params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                            tv_params.gravity = Gravity.CENTER_VERTICAL;
                            tv.setLayoutParams(tv_params);
                            tv.setGravity(Gravity.CENTER);
                            tv.setTextSize(15);
                            tv.setOnClickListener(new Click());
                        }
                    } else if (toolType.equals("2")) {
                        TextView tv = new TextView(mContext);
                        ll_in.addView(tv);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        LinearLayout.LayoutParams tv_params;
                        if ((detailType.equals("7")) && (compRequire1[i].length == 1)) {
                            tv.setTag("s" + tag);
                            tag++;
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 72));

                        } else if (detailType.equals("7")) {
                            tv.setTag("s" + tag);
                            tag++;
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 72));
                            tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                        } else {
                            tv.setTag("c" + tag);
                            tag++;
                            tv_params = new LinearLayout.LayoutParams(
                                    UIUtils.dip2px(mContext, 30), // 宽
                                    UIUtils.dip2px(mContext, 30)); // 高
                            tv.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
                        }


                        tv_params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        tv_params.gravity = Gravity.CENTER_VERTICAL;
                        tv.setLayoutParams(tv_params);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(15);
                        tv.setOnClickListener(new Click());
                    } else {
                        TextView tv = new TextView(mContext);
                        tv.setTag("s" + tag);
                        tag++;
                        ll_in.addView(tv);
                        LinearLayout.LayoutParams tv_params;
                        if (detailType.equals("7")) {
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 72));
                        } else {
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 36));
                        }
                        tv_params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        tv_params.gravity = Gravity.CENTER_VERTICAL;
                        tv.setLayoutParams(tv_params);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(15);
                        tv.setOnClickListener(new Click());
                    }

                    // Runs after the box branch for the same token, so text tokens become labels
                    // without side margins. Blanks and "/a" have already produced their box above.
                    if ((!compRequire1[i][j].equals("")) && (!compRequire1[i][j].equals("_blank")) && (!compRequire1[i][j].equals("/a"))) {
                        TextView tv = new TextView(mContext);
                        ll_in.addView(tv);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                LinearLayout.LayoutParams.WRAP_CONTENT); // 高
                        tv_params.gravity = Gravity.CENTER_VERTICAL;
                        tv.setLayoutParams(tv_params);
                        tv.setText(compRequire1[i][j]);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(15);
                    }
                }
            } else if ((i == compRequire1.length - 1) && (i == 0)) {
                if (detailType.equals("7")) {
                    for (int j = 0; j < compRequire1[i].length; j++) {
                        if ((compRequire1[i][j].equals("")) || (compRequire1[i][j].equals("_blank"))) {
                            TextView tv = new TextView(mContext);
                            tv.setTag("s" + tag);
                            tv.setTextColor(getResources().getColor(R.color.textblack));
                            tag++;
                            ll_in.addView(tv);
                            LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 36));
                            tv_params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                            tv_params.gravity = Gravity.CENTER_VERTICAL;
                            tv.setLayoutParams(tv_params);
                            tv.setGravity(Gravity.CENTER);
                            tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                            tv.setTextSize(15);
                            tv.setOnClickListener(new Click());
                        }
                        if ((!compRequire1[i][j].equals("")) && (!compRequire1[i][j].equals("_blank")) && (!compRequire1[i][j].equals("/a"))) {
                            TextView tv = new TextView(mContext);
                            tv.setTextColor(getResources().getColor(R.color.textblack));
                            ll_in.addView(tv);
                            LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    LinearLayout.LayoutParams.WRAP_CONTENT); // 高
                            tv_params.gravity = Gravity.CENTER_VERTICAL;
                            tv.setLayoutParams(tv_params);
                            tv.setText(compRequire1[i][j]);
                            tv.setGravity(Gravity.CENTER);
                            tv.setTextSize(15);
                        }
                    }


                } else if (!detailType.equals("3")) {
                    for (int j = 0; j < compRequire1[i].length; j++) {
                        if ((compRequire1[i][j].equals("")) || (compRequire1[i][j].equals("_blank"))) {
                            TextView tv = new TextView(mContext);
                            tv.setTag("s" + tag);
                            tv.setTextColor(getResources().getColor(R.color.textblack));
                            tag++;
                            ll_in.addView(tv);
                            LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 36));
                            tv_params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                            tv_params.gravity = Gravity.CENTER_VERTICAL;
                            tv.setLayoutParams(tv_params);
                            tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                            tv.setGravity(Gravity.CENTER);
                            tv.setTextSize(15);
                            tv.setOnClickListener(new Click());
                        }
                        if ((!compRequire1[i][j].equals("")) && (!compRequire1[i][j].equals("_blank")) && (!compRequire1[i][j].equals("/a"))) {
                            TextView tv = new TextView(mContext);
                            ll_in.addView(tv);
                            tv.setTextColor(getResources().getColor(R.color.textblack));
                            LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    LinearLayout.LayoutParams.WRAP_CONTENT); // 高
                            tv_params.gravity = Gravity.CENTER_VERTICAL;
                            tv.setLayoutParams(tv_params);
                            tv.setText(compRequire1[i][j]);
                            if (!detailType.equals("7")) {
                                tv.setGravity(Gravity.CENTER);
                            }
                            tv.setTextSize(15);
                        }
                    }
                } else {
                    // detailType "3" uses deal even for a single row, so it gets deal's
                    // parenthesis and odd/even handling.
                    deal(i, ll_in);
                }
            } else {
                // Every row before the last one goes through deal.
                deal(i, ll_in);
            }

        }
    }


    /**
     * Lays out one row by tracking two things for each token: whether it is inside parentheses
     * (left_num_flag) and whether its index is even or odd. A token starting with "(" switches to
     * inside mode and one starting with ")" switches back. The ")" token itself is still handled
     * as inside, because the flag is read before it is reset. Blank tokens become boxes shaped by
     * mode, parity and detailType, and text tokens become labels.
     */
    void deal(int i, LinearLayout ll_in) {
        int left_num_flag = 1;//遇到(后为0,遇到)后恢复为1
        for (int j = 0; j < compRequire1[i].length; j++) {
            if (left_num_flag == 1) {
                // The opening token creates no box; the label checks at the end of the loop draw
                // its text.
                if ((compRequire1[i][j].startsWith("("))) {
                    left_num_flag = 0;
                } else {
                    // Outside parentheses, a blank at an odd index becomes a box. "7" gives an "s"
                    // rectangle with a 72dp minimum, "6" a 36dp "s" rectangle, and other
                    // detailType values a 30dp round "c" box. The background is chosen by the same
                    // test just below.
                    if (((compRequire1[i][j].equals("")) || (compRequire1[i][j].equals("_blank"))) && (j % 2 == 1) && (compRequire1[i].length != 1)) {
                        TextView tv = new TextView(mContext);
                        ll_in.addView(tv);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        LinearLayout.LayoutParams tv_params;
                        if ((detailType.equals("7")) && (compRequire1[i].length == 1)) {
                            tv.setTag("s" + tag);
                            tag++;
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 72));
                        } else if (detailType.equals("7")) {
                            tv.setTag("s" + tag);
                            tag++;
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 72));

                        } else if (detailType.equals("6")) {
                            tv.setTag("s" + tag);
                            tag++;
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 36));

                        } else {
                            tv.setTag("c" + tag);
                            tag++;
                            tv_params = new LinearLayout.LayoutParams(
                                    UIUtils.dip2px(mContext, 30), // 宽
                                    UIUtils.dip2px(mContext, 30)); // 高
                        }

                        if ((detailType.equals("7")) && (compRequire1[i].length == 1)) {
                            tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                        } else if (detailType.equals("7")) {
                            tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                        } else if (detailType.equals("6")) {
                            tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                        } else {
                            tv.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
                        }

                        tv_params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        tv_params.gravity = Gravity.CENTER_VERTICAL;
                        tv.setLayoutParams(tv_params);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(15);
                        tv.setOnClickListener(new Click());

                    } else if (((compRequire1[i][j].equals("")) || (compRequire1[i][j].equals("_blank"))) && (j % 2 == 1)) {
                        TextView tv = new TextView(mContext);
                        ll_in.addView(tv);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        LinearLayout.LayoutParams tv_params;
                        if ((detailType.equals("7")) && (compRequire1[i].length == 1)) {
                            tv.setTag("s" + tag);
                            tag++;
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 72));
                        } else if (detailType.equals("7")) {
                            tv.setTag("s" + tag);
                            tag++;
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 72));
                        } else if (detailType.equals("6")) {
                            tv.setTag("s" + tag);
                            tag++;
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 36));
                        } else {
                            tv.setTag("c" + tag);
                            tag++;
                            tv_params = new LinearLayout.LayoutParams(
                                    UIUtils.dip2px(mContext, 30), // 宽
                                    UIUtils.dip2px(mContext, 30)); // 高
                        }

                        tv_params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        tv_params.gravity = Gravity.CENTER_VERTICAL;
                        tv.setLayoutParams(tv_params);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(15);
                    } else if ((compRequire1[i][j].equals("/a"))) {
                        TextView tv = new TextView(mContext);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                        ll_in.addView(tv);
                        tv.setTag("s" + tag);
                        tag++;
                        tv.setMinWidth(UIUtils.dip2px(mContext, 36));
                        LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                UIUtils.dip2px(mContext, 36)); // 高
                        tv_params.gravity = Gravity.CENTER_VERTICAL;
                        tv.setLayoutParams(tv_params);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(15);
                        tv.setOnClickListener(new Click());
                    }
                    // Blank at an even index in a one-token row: an "s" rectangle with no click
                    // listener, so tapping it opens no popup.
                    if (((compRequire1[i][j].equals("")) || (compRequire1[i][j].equals("_blank"))) && (j % 2 == 0) && ((compRequire1[i].length == 1))) {


                        TextView tv = new TextView(mContext);
                        tv.setTag("s" + tag);
                        tag++;
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        ll_in.addView(tv);
                        LinearLayout.LayoutParams tv_params;
                        if (detailType.equals("7")) {
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 72));
                        } else {
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 36));
                        }

                        tv_params.gravity = Gravity.CENTER_VERTICAL;
                        tv.setLayoutParams(tv_params);
                        tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(15);
                    } else if (((compRequire1[i][j].equals("")) || (compRequire1[i][j].equals("_blank"))) && (j % 2 == 0)) {
                        TextView tv = new TextView(mContext);
                        tv.setTag("s" + tag);
                        tag++;
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        ll_in.addView(tv);
                        LinearLayout.LayoutParams tv_params;
                        if (detailType.equals("7")) {
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 72));
                        } else {
                            tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                    UIUtils.dip2px(mContext, 36)); // 高
                            tv.setMinWidth(UIUtils.dip2px(mContext, 36));
                        }

                        tv_params.gravity = Gravity.CENTER_VERTICAL;
                        tv.setLayoutParams(tv_params);
                        tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(15);
                        tv.setOnClickListener(new Click());
                    }

                }

            } else {
                // Inside parentheses. The closing token resets the flag here but is still handled
                // by this branch.
                if ((compRequire1[i][j].startsWith(")"))) {
                    left_num_flag = 1;
                }
                // Even-index blank inside parentheses. "7" and "6" give rectangular "s" boxes, and
                // other detailType values a 30dp round "c" box, all with listeners and no side
                // margins.
                if (((compRequire1[i][j].equals("")) || (compRequire1[i][j].equals("_blank"))) && (j % 2 == 0)) {
                    TextView tv = new TextView(mContext);
                    tv.setTextColor(getResources().getColor(R.color.textblack));
                    ll_in.addView(tv);
                    LinearLayout.LayoutParams tv_params;
                    if (detailType.equals("7")) {
                        tv.setTag("s" + tag);
                        tag++;
                        tv_params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                UIUtils.dip2px(mContext, 36)); // 高
                        tv.setMinWidth(UIUtils.dip2px(mContext, 72));
                        tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                    } else if (detailType.equals("6")) {
                        tv.setTag("s" + tag);
                        tag++;
                        tv_params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                UIUtils.dip2px(mContext, 36)); // 高
                        tv.setMinWidth(UIUtils.dip2px(mContext, 36));
                        tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                    } else {
                        tv.setTag("c" + tag);
                        tag++;
                        tv_params = new LinearLayout.LayoutParams(
                                UIUtils.dip2px(mContext, 30), // 宽
                                UIUtils.dip2px(mContext, 30)); // 高
                        tv.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
                    }

                    tv_params.gravity = Gravity.CENTER_VERTICAL;
                    tv.setLayoutParams(tv_params);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(15);
                    tv.setOnClickListener(new Click());
                }
                // Odd-index blank inside parentheses is a rectangular "s" box with 10dp side
                // margins; detailType only changes its minimum width.
                if (((compRequire1[i][j].equals("")) || (compRequire1[i][j].equals("_blank"))) && (j % 2 == 1)) {
                    TextView tv = new TextView(mContext);
                    tv.setTextColor(getResources().getColor(R.color.textblack));
                    tv.setTag("s" + tag);
                    tag++;
                    ll_in.addView(tv);
                    LinearLayout.LayoutParams tv_params;
                    if (detailType.equals("7")) {
                        tv_params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                UIUtils.dip2px(mContext, 36)); // 高
                        tv.setMinWidth(UIUtils.dip2px(mContext, 72));
                    } else {
                        tv_params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                                UIUtils.dip2px(mContext, 36)); // 高
                        tv.setMinWidth(UIUtils.dip2px(mContext, 36));
                    }
                    tv_params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                    tv_params.gravity = Gravity.CENTER_VERTICAL;
                    tv.setLayoutParams(tv_params);
                    tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(15);
                    tv.setOnClickListener(new Click());
                }
            }

            // Text at an odd index gets 10dp side margins and text at an even index gets none, so
            // tokens at odd positions stand apart from their neighbours. Labels are centered
            // unless detailType is "7".
            if ((!compRequire1[i][j].equals("")) && (!compRequire1[i][j].equals("_blank")) && (!compRequire1[i][j].equals("/a")) && (j % 2 == 1)) {
                TextView tv = new TextView(mContext);
                tv.setTextColor(getResources().getColor(R.color.textblack));
                ll_in.addView(tv);
                LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                        LinearLayout.LayoutParams.WRAP_CONTENT); // 高
                tv_params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                tv_params.gravity = Gravity.CENTER_VERTICAL;
                tv.setLayoutParams(tv_params);
                tv.setText(compRequire1[i][j]);
                if (!detailType.equals("7")) {
                    tv.setGravity(Gravity.CENTER);
                }
                tv.setTextSize(15);
            }

            if ((!compRequire1[i][j].equals("")) && (!compRequire1[i][j].equals("_blank")) && (!compRequire1[i][j].equals("/a")) && (j % 2 == 0)) {
                TextView tv = new TextView(mContext);
                tv.setTextColor(getResources().getColor(R.color.textblack));
                ll_in.addView(tv);
                LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, // 宽
                        LinearLayout.LayoutParams.WRAP_CONTENT); // 高
                tv_params.gravity = Gravity.CENTER_VERTICAL;
                tv.setLayoutParams(tv_params);
                tv.setText(compRequire1[i][j]);
                if (!detailType.equals("7")) {
                    tv.setGravity(Gravity.CENTER);
                }
                tv.setTextSize(15);
            }


        }
    }

    /**
     * 点击事件
     */
    class Click implements View.OnClickListener {

        /**
         * Handles a tap on any answer box: it records the box's tag, opens the popup kind chosen
         * by prefix and tool type, then positions the popup below the box over two layout passes.
         */
        @Override
        public void onClick(View v) {

            SelectTag = (String) v.getTag();
            // Takes the number after the one-letter prefix, so "c12" gives 12; every tag made in
            // this class has that form.
            selectID = Integer.parseInt(SelectTag.substring(1, SelectTag.length()));
            // Tool type "2" uses popup kind 6 for both prefixes. Otherwise round "c" boxes get
            // kind 2 and rectangular "s" boxes get kind 5.
            if (SelectTag.startsWith("c")) {
                if (toolType.equals("2")) {
                    showPopup(6, 2, POPUP_UP);
                } else {
                    showPopup(2, 2, POPUP_UP);
                }

            } else {
                if (toolType.equals("2")) {
                    showPopup(6, 2, POPUP_UP);
                } else {
                    showPopup(5, 2, POPUP_UP);
                }
            }


            // The first show uses the popwidth left from an earlier tap, because the popup's width
            // is unknown until it has been laid out.
            location = new int[2];
            v.getLocationOnScreen(location);
            // The popup is placed 51dp below the top of the box.
            pw.showAtLocation(ll_content, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
            // After the first layout the listener removes itself, so the dismiss and re-show below
            // do not trigger it again in a loop. It stores half the measured width and re-shows
            // the popup so that its center lines up with the box's left edge. Example: box left
            // 400 and width 300 give popwidth 150, so the popup spans 250 to 550.
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));


                    // Once the re-shown popup is laid out, the distance from its left edge to the
                    // box's left edge, plus 10dp, is passed to ChangeSanjiao. With the numbers
                    // above that is 400 - 250 = 150 pixels plus 10dp.
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            int[] parentLoc = new int[2];

                            popupview.getLocationOnScreen(parentLoc);
                            int leng = location[0] - parentLoc[0];
                            int scrolllocation = UIUtils.dip2px(mContext, 10);
                            ChangeSanjiao(leng + scrolllocation);
                        }
                    });

                }
            });
        }
    }


    /**
     * Shows or hides the tip panel on each tap of the tip button. This listener is attached only
     * when toolType is "1", which is also the only case in which rl_tip_pop is created.
     */
    class TipClick implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            if ((rl_tip_pop.getVisibility() == View.VISIBLE)) {
                rl_tip_pop.setVisibility(View.INVISIBLE);
            } else {
                rl_tip_pop.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds lst_result by checking, for every number below tag, the "s" box and then the "c"
     * box with that number. Each number belongs to one box only, so the result follows creation
     * order. Empty boxes are skipped and later answers shift forward: s0 = "3", c1 empty and s2 =
     * "5" give ["3", "5"]. The method ends by calling BtnStatusChange.
     */
    void getAllAnswer() {
        lst_result.clear();
        for (int i = 0; i < tag; i++) {
            if (ll_content.findViewWithTag("s" + i) != null) {
                TextView tv = ll_content.findViewWithTag("s" + i);
                if (tv != null) {
                    if ((tv.getText() != null) && (tv.getText().toString().length() > 0)) {
                        lst_result.add(tv.getText().toString());
                    }

                }
            }
            if (ll_content.findViewWithTag("c" + i) != null) {
                TextView tv = ll_content.findViewWithTag("c" + i);
                if (tv != null) {
                    if ((tv.getText() != null) && (tv.getText().toString().length() > 0)) {
                        lst_result.add(tv.getText().toString());
                    }

                }
            }
        }
        mChangeBtnStatusInterface.BtnStatusChange();
    }

    /**
     * Passes every argument to the base class first, then stores and parses the strings this class
     * needs; AddView later depends on the fields set here.
     */
    @Override
    public void sendData(String toolTypee, String detailTypee, String compParamm, String compRequire, String toolRequirery, String toolParamm, String requirement, String extra3, String extra4, String extra5, String extra6, String SelectedId) {
        super.sendData(toolTypee, detailTypee, compParamm, compRequire, toolRequirery, toolParamm, requirement, extra3, extra4, extra5, extra6, SelectedId);
        if (toolTypee != null) {
            toolType = toolTypee;
        } else {
            toolType = "";
        }
            detailType = detailTypee;
            compParam = compParamm;
            // The "|" is escaped because split takes a regex. Each piece is one accepted answer
            // list for makeCalculate.
            toolRequire = toolRequirery.split("\\|");
            require = requirement;
            // Rows are separated by "/br"; the backslash in the pattern only escapes the slash.
            String[] aa = compRequire.split("\\/br");

            compRequire1 = new String[aa.length][];

            for (int i = 0; i < aa.length; i++) {
                // String.split drops trailing empty strings, so a row ending in a comma would lose
                // its last blank. Appending "_blank" keeps it as a box: "5,+," becomes ["5", "+",
                // "_blank"]. Leading and middle empties survive split and stay as "".
                if (aa[i].endsWith(",")) {
                    aa[i] = aa[i] + "_blank";
                    compRequire1[i] = aa[i].split(",");
                } else {
                    compRequire1[i] = aa[i].split(",");
                }

                Log.e(TAG, "sendData: " + compRequire1);
            }

        if ((toolParamm != null)) {
            // The tip steps use "br/" as their separator, unlike the rows' "/br".
            toolParam = toolParamm.split("br/");
        }
        Log.e(TAG, "sendData: " + toolParam);
    }

    /**
     * Checks lst_result against each accepted answer in order. An answer passes when every
     * position matches, with the given and expected texts compared both as written and with one
     * trailing zero removed from a decimal. The first passing answer reports Calculation(true, 1)
     * and stops the search. If none passes, Calculation(false, 1) is reported once, after the last
     * answer has been tried.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        boolean isTrue = false;

        for (int i = 0; i < toolRequire.length; i++) {
            String[] strings = toolRequire[i].split(",");
            // Only positions up to the expected list's length are read, so extra filled boxes do
            // not affect the result.
            for (int j = 0; j < strings.length; j++) {
                String answ;
                try {
                    // A position with no filled value compares as "", so a missing answer fails
                    // unless the expected text is empty.
                    answ = lst_result.get(j);
                } catch (Exception ex) {
                    answ = "";
                }


                /**
                 *去除小数后面多余的0
                 */
                String answ1 = answ;
                if (answ1.contains(".")) {
                    if (answ1.endsWith("0")) {
                        answ1 = answ1.substring(0, answ1.length() - 1);
                    }
                }
                // Success is declared only at the last expected position; a match at any earlier
                // position just lets the loop continue.
                if (answ1.equals(strings[j])) {
                    if (j == strings.length - 1) {
                        mCalculationInterface.Calculation(true, 1);
                        isTrue = true;
                        break;
                    }
                } else if (!answ.equals(strings[j])) {
                    String strings1 = strings[j];
                    String strings2 = strings[j];
                    if (strings1.contains(".")) {
                        if (strings1.endsWith("0")) {
                            strings1 = strings1.substring(0, strings1.length() - 1);
                        }
                    }
                    if (strings1.equals(answ1)) {
                        if (j == strings.length - 1) {
                            mCalculationInterface.Calculation(true, 1);
                            isTrue = true;
                            break;
                        }
                    } else if (strings2.equals(answ1)) {
                        if (j == strings.length - 1) {
                            mCalculationInterface.Calculation(true, 1);
                            isTrue = true;
                            break;
                        }
                    } else if (strings2.equals(answ)) {
                        if (j == strings.length - 1) {
                            mCalculationInterface.Calculation(true, 1);
                            isTrue = true;
                            break;
                        }
                    } else if (strings1.equals(answ)) {
                        if (j == strings.length - 1) {
                            mCalculationInterface.Calculation(true, 1);
                            isTrue = true;
                            break;
                        }
                    } else {
                        // Any mismatch ends this answer, and the outer loop moves on to the next
                        // accepted answer.
                        break;
                    }
                } else {
                    if (j == strings.length - 1) {
                        mCalculationInterface.Calculation(true, 1);
                        isTrue = true;
                        break;
                    }
                }
            }
            if (isTrue) {
                break;
            }
            // Failure is reported only after the last accepted answer has been tried without a
            // match.
            if (i == toolRequire.length - 1) {
                mCalculationInterface.Calculation(false, 1);
            }
        }
    }

}
