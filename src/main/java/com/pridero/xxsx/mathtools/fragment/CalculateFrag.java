/*
 * Builds a fill-in-the-blank exercise screen: a row of expression tokens, where empty tokens
 * become tappable answer boxes, above an on-screen four-function calculator the learner can use
 * for working. sendData splits the parameter and expected-answer strings into compParam and
 * compRequire, which AddView reads when onCreateView builds the layout, so sendData has to run
 * first or no tokens appear. Tapping a box records its integer tag in selectID and places the base
 * class popup under it; the text picked there is written into the box and getResults collects
 * every box's text. makeCalculate compares those texts with the expected answers and reports
 * through mCalculationInterface. The calculator's state lives in CurrentContent_Num,
 * LastContent_Num, Symbol, LockSymbol and bCurrentToLast, which CalculateClick,
 * Current_NumsToLast_Nums and makeresult update together.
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
import com.pridero.xxsx.mathtools.utils.Arith;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 计算器
 */
public class CalculateFrag extends BaseFragment {
    /**
     * Screen coordinates of the box last tapped, filled in Click and read again inside its layout
     * listeners to place the popup and to compute the offset passed to ChangeSanjiao.
     */
    int[] location;
    /**
     * Expression tokens from splitting the parameter string on commas in sendData; an empty token
     * or "_blank" marks an answer box. Stays empty until sendData runs.
     */
    String[] compParam = new String[0];
    /**
     * Expected answers: with bManyResults each element is one comma-separated set of accepted
     * values, otherwise each element is the answer for the box at the same position.
     */
    String[] compRequire = new String[0];
    /**
     * Count of answer boxes built so far and the next tag to hand out; boxes get Integer tags 0,
     * 1, 2 and so on in expression order, which getResults relies on to find them.
     */
    int tag = 0;
    /**
     * Non-empty box texts in tag order, rebuilt by getResults and compared in makeCalculate.
     */
    List<String> lst_result = new ArrayList<>();
    /**
     * True when the result string lists alternative answer sets separated by "|"; chooses the
     * order-insensitive check in makeCalculate.
     */
    boolean bManyResults = false;
    TextView tv_screen;
    /**
     * Operator keys kept as fields so CalculateClick can darken the pressed one and ResetView can
     * restore all four.
     */
    TextView tv_add, tv_sub, tv_mul, tv_div;
    /**
     * Digits of the operand being typed, or the result of the last operation; empty counts as zero
     * in SetText and makeresult.
     */
    String CurrentContent_Num = "";
    /**
     * Left operand, saved from CurrentContent_Num when the first digit or dot after an operator or
     * = is pressed.
     */
    String LastContent_Num = "";
    /**
     * Operator most recently pressed; it becomes the pending operation only once a digit follows,
     * so pressing a second operator before any digit just replaces it.
     */
    String Symbol = "";
    /**
     * Operation makeresult applies to LastContent_Num and CurrentContent_Num; empty means nothing
     * is pending and makeresult only redisplays the current value.
     */
    String LockSymbol = "";
    /**
     * Set by operator keys and =, so the next digit or dot key first moves the current operand
     * into LastContent_Num and starts a new one.
     */
    boolean bCurrentToLast = false;
    /**
     * Scratch list for makeCalculate: one true for each expected value found among the answers
     * while one set is being checked.
     */
    List<Boolean> lst_B = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called before anything else here; the code below reads ll_content, mContext and baseview
        // without assigning them in this class, so they come from the base class setup.
        super.onCreateView(inflater, container, savedInstanceState);


        //大框
        AddView();

        //文本的弹窗
        showPopup(5, 1, POPUP_UP);

        NumCount = 8;

        // The popup reports the picked text through this callback; it goes into the box whose tag
        // equals selectID, which Click sets before showing the popup, and getResults then
        // re-checks whether every box is filled.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String text) {
                //找到选中的文本框
                TextView textView = (TextView) ll_content.findViewWithTag(selectID);

                //修改文本内容
                textView.setText(text);

                getResults();

            }
        });


        return baseview;
    }

    /**
     * Rebuilds lst_result from boxes tagged 0 to tag - 1, skipping empty ones, and fires
     * BtnStatusChange only when the count equals tag, meaning every box has text. Example: three
     * boxes holding "4", "" and "7" give ["4", "7"], size 2, so nothing fires.
     */
    void getResults() {
        // Cleared first because the list is rebuilt on every pick; appending would duplicate
        // earlier answers.
        lst_result.clear();
        for (int i = 0; i < tag; i++) {
            // Lookup by Integer tag; calculator keys carry String tags such as "line11", and
            // findViewWithTag matches with equals, so the two kinds of tag never collide.
            TextView tv = (TextView) ll_content.findViewWithTag(i);
            if (tv != null) {
                String content = tv.getText().toString();
                if (content != null && !content.equals("")) {
                    lst_result.add(content);
                }
            }
        }

        // With no boxes at all, tag is 0 and the empty list matches it, so the callback still
        // fires.
        if (lst_result.size() == tag) {
            mChangeBtnStatusInterface.BtnStatusChange();
        }

    }

    /**
     * Builds two stacked blocks in ll_content: the centred expression row with 24dp above and
     * below, then the 300dp wide calculator panel placed under it.
     */
    void AddView() {

        //参数的布局
        final LinearLayout ll_1 = new LinearLayout(mContext);
        ll_content.addView(ll_1);
        // The BELOW rule on the calculator panel refers to this id, which is how the panel is kept
        // under the expression row.
        ll_1.setId(R.id.index);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeParams.setMargins(0, UIUtils.dip2px(mContext, 24), 0, UIUtils.dip2px(mContext, 24));
        ll_1.setLayoutParams(relativeParams);

        //添加textview(参数)
        AddTextView(ll_1);

        //计算器的部分
        final LinearLayout ll_2 = new LinearLayout(mContext);
        ll_content.addView(ll_2);
        // 300dp wide; inside it each block has 4dp side margins, leaving 292dp of inner width that
        // the screen and keypad are centred against.
        RelativeLayout.LayoutParams relativeParams2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeParams2.addRule(RelativeLayout.BELOW, R.id.index);
        ll_2.setLayoutParams(relativeParams2);
        ll_2.setBackgroundResource(R.drawable.border_c16_solid_765240);
        ll_2.setOrientation(LinearLayout.VERTICAL);

        //计算器部分
        AddCalculator(ll_2);

    }

    //添加式子的各个参数，空格处为可点击的文本框
    void AddTextView(LinearLayout linearLayout) {

        // Example: param "3,+,,=,7" splits into "3", "+", "", "=", "7", giving the text 3, a plus
        // sign, one box tagged 0, an equals sign and 7.
        for (int i = 0; i < compParam.length; i++) {

            // An empty token from two adjacent commas and the "_blank" that sendData appends after
            // a trailing comma both become a box.
            if (compParam[i].equals("") || compParam[i].equals("_blank")) {//空格
                //全框
                final LinearLayout ll_1 = new LinearLayout(mContext);
                linearLayout.addView(ll_1);
                ll_1.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                //文本框
                final TextView tv = new TextView(mContext);
                ll_1.addView(tv);
                tv.setTextSize(25);
                tv.setGravity(Gravity.CENTER);
                // Minimum width keeps an empty box visible and tappable before any text is picked.
                tv.setMinWidth(UIUtils.dip2px(mContext, 21));
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 41));
                textParams.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                // Tag is assigned before the increment, so boxes are numbered from 0 and tag ends
                // equal to the number of boxes.
                tv.setTag(tag);
                tag++;
                tv.setLayoutParams(textParams);
                // Boxes start empty; getResults treats empty text as unanswered.
                tv.setText("");
                // Only boxes get a click listener; the static tokens in the other branch cannot be
                // selected.
                tv.setOnClickListener(new Click());
            } else {//题干内容
                //文本框
                final TextView tv = new TextView(mContext);
                linearLayout.addView(tv);
                tv.setTextSize(25);
                tv.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.gravity = Gravity.CENTER_VERTICAL;
                //符号两侧 margin 10，以"("开头的只有左侧 margin 10
                if (compParam[i].equals("+") || compParam[i].equals("-")
                        || compParam[i].equals("x") || compParam[i].equals("÷")
                        || compParam[i].equals("/") || compParam[i].equals("≈") || compParam[i].equals("=")) {
                    textParams.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                } else if (compParam[i].startsWith("(")) {
                    textParams.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 0), 0);
                }
                // Tokens that are neither one of the listed operators nor start with "(" keep zero
                // margins and sit directly against their neighbours.
                tv.setLayoutParams(textParams);
                tv.setText(compParam[i]);
            }

        }
    }

    //完整的计算器框
    void AddCalculator(LinearLayout linearLayout) {

        //屏幕部分
        final LinearLayout ll_1 = new LinearLayout(mContext);
        linearLayout.addView(ll_1);
        // Screen block, 129dp tall with 4dp margins on top and sides; the keypad block below takes
        // the sides and bottom, so together they sit 4dp inside the panel all round.
        LinearLayout.LayoutParams ll1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 129));
        ll1Params.setMargins(UIUtils.dip2px(mContext, 4), UIUtils.dip2px(mContext, 4), UIUtils.dip2px(mContext, 4), 0);
        ll_1.setLayoutParams(ll1Params);
        ll_1.setBackgroundResource(R.drawable.border_c16_solid_ee6b5b);
        ll_1.setOrientation(LinearLayout.VERTICAL);

        CalculatorScreen(ll_1);

        final LinearLayout ll_2 = new LinearLayout(mContext);
        linearLayout.addView(ll_2);
        // Fixed 276dp: five 40dp rows with four 10dp gaps take 240dp, and the keypad column adds
        // 18dp above and below, 240 + 36 = 276.
        LinearLayout.LayoutParams ll2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 276));
        ll2Params.setMargins(UIUtils.dip2px(mContext, 4), 0, UIUtils.dip2px(mContext, 4), UIUtils.dip2px(mContext, 4));
        ll_2.setLayoutParams(ll2Params);
        ll_2.setBackgroundResource(R.drawable.border_c16_solid_f7e7d2);

        Calculatoroperate(ll_2);
    }

    //计算器上方屏幕部分
    void CalculatorScreen(LinearLayout linearlayout) {
        RelativeLayout rl_1 = new RelativeLayout(mContext);
        linearlayout.addView(rl_1);
        // 238dp wide to match the keypad column; centred in the 292dp inner width it starts (292 -
        // 238) / 2 = 27dp from the left, the same inset the keypad uses.
        LinearLayout.LayoutParams rl1Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 238), UIUtils.dip2px(mContext, 75));
        rl1Params.setMargins(0, UIUtils.dip2px(mContext, 27), 0, 0);
        rl1Params.gravity = Gravity.CENTER_HORIZONTAL;
        rl_1.setLayoutParams(rl1Params);
        rl_1.setBackgroundResource(R.drawable.border_c9_solid_765240);


        // tv_screen is the only place calculator output appears; one line, right aligned and
        // starting at "0", so long values stay on one row.
        tv_screen = new TextView(mContext);
        tv_screen.setLines(1);
        rl_1.addView(tv_screen);
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(UIUtils.dip2px(mContext, 15), 0, UIUtils.dip2px(mContext, 15), 0);
        tv_screen.setText("0");
        tv_screen.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_screen.setTextSize(36);
        tv_screen.getPaint().setFakeBoldText(true);
        tvParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tv_screen.setLayoutParams(tvParams);
    }

    void Calculatoroperate(LinearLayout linearLayout) {
        //操作部分
        final LinearLayout ll_2 = new LinearLayout(mContext);
        linearLayout.addView(ll_2);
        // Four 52dp keys and three 10dp gaps: 4 × 52 + 3 × 10 = 238dp. The 27dp left margin lines
        // the keys up with the display above.
        LinearLayout.LayoutParams ll2Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 238), ViewGroup.LayoutParams.MATCH_PARENT);
        ll2Params.setMargins(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 18), 0, UIUtils.dip2px(mContext, 18));
        ll_2.setLayoutParams(ll2Params);
        ll_2.setOrientation(LinearLayout.VERTICAL);

        //第一行
        Calculatoroperate_1(ll_2);
        //第二行
        Calculatoroperate_2(ll_2);
        //第三行
        Calculatoroperate_3(ll_2);
        //第四行
        Calculatoroperate_4(ll_2);
        //第五行
        Calculatoroperate_5(ll_2);
    }

    //计算器第一行
    void Calculatoroperate_1(LinearLayout linearLayout) {
        final LinearLayout ll_1 = new LinearLayout(mContext);
        linearLayout.addView(ll_1);
        ll_1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 40)));
        //第一部分C
        TextView tv_1 = new TextView(mContext);
        ll_1.addView(tv_1);
        // C spans two key slots, 52 + 10 + 52 = 114dp, so this row still totals 238dp with the two
        // keys after it.
        tv_1.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 114), ViewGroup.LayoutParams.MATCH_PARENT));
        tv_1.setBackgroundResource(R.drawable.border_c6_solid_ee6b5b);
        tv_1.setTextSize(21);
        tv_1.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_1.setGravity(Gravity.CENTER);
        // All keys share CalculateClick and are told apart only by their String tag, so each tag
        // set here must match a case label there.
        tv_1.setOnClickListener(new CalculateClick());
        tv_1.setTag("line11");
        tv_1.setText("C");
        //第二部分%
        TextView tv_2 = new TextView(mContext);
        ll_1.addView(tv_2);
        LinearLayout.LayoutParams tv_2Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT);
        tv_2Params.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_2.setLayoutParams(tv_2Params);
        tv_2.setBackgroundResource(R.drawable.border_c6_solid_765240);
        tv_2.setTextSize(21);
        tv_2.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_2.setGravity(Gravity.CENTER);
        tv_2.setOnClickListener(new CalculateClick());
        tv_2.setTag("line12");
        tv_2.setText("%");
        //第三部分÷
        tv_div = new TextView(mContext);
        ll_1.addView(tv_div);
        LinearLayout.LayoutParams tv_3Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT);
        tv_3Params.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_div.setLayoutParams(tv_3Params);
        tv_div.setBackgroundResource(R.drawable.border_c6_solid_765240);
        tv_div.setTextSize(21);
        tv_div.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_div.setGravity(Gravity.CENTER);
        tv_div.setOnClickListener(new CalculateClick());
        tv_div.setTag("line13");
        tv_div.setText("÷");
    }

    //计算器第二行
    void Calculatoroperate_2(LinearLayout linearLayout) {
        final LinearLayout ll_1 = new LinearLayout(mContext);
        linearLayout.addView(ll_1);
        LinearLayout.LayoutParams ll1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 40));
        // Rows after the first get a 10dp top gap, the same as the gap between keys.
        ll1Params.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        ll_1.setLayoutParams(ll1Params);
        //第一部分7
        TextView tv_1 = new TextView(mContext);
        ll_1.addView(tv_1);
        tv_1.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT));
        tv_1.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        tv_1.setTextSize(21);
        tv_1.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_1.setGravity(Gravity.CENTER);
        tv_1.setOnClickListener(new CalculateClick());
        tv_1.setTag("line21");
        tv_1.setText("7");
        //第二部分8
        TextView tv_2 = new TextView(mContext);
        ll_1.addView(tv_2);
        LinearLayout.LayoutParams tv_2Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT);
        tv_2Params.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_2.setLayoutParams(tv_2Params);
        tv_2.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        tv_2.setTextSize(21);
        tv_2.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_2.setGravity(Gravity.CENTER);
        tv_2.setOnClickListener(new CalculateClick());
        tv_2.setTag("line22");
        tv_2.setText("8");
        //第三部分9
        TextView tv_3 = new TextView(mContext);
        ll_1.addView(tv_3);
        LinearLayout.LayoutParams tv_3Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT);
        tv_3Params.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_3.setLayoutParams(tv_3Params);
        tv_3.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        tv_3.setTextSize(21);
        tv_3.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_3.setGravity(Gravity.CENTER);
        tv_3.setOnClickListener(new CalculateClick());
        tv_3.setTag("line23");
        tv_3.setText("9");
        //第四部分X
        tv_mul = new TextView(mContext);
        ll_1.addView(tv_mul);
        LinearLayout.LayoutParams tv_4Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT);
        tv_4Params.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_mul.setLayoutParams(tv_4Params);
        tv_mul.setBackgroundResource(R.drawable.border_c6_solid_765240);
        tv_mul.setTextSize(21);
        tv_mul.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_mul.setGravity(Gravity.CENTER);
        tv_mul.setOnClickListener(new CalculateClick());
        tv_mul.setTag("line24");
        // The key shows the letter x, the same value CalculateClick stores in Symbol for this key
        // and makeresult switches on.
        tv_mul.setText("x");
    }

    //计算器第三行
    void Calculatoroperate_3(LinearLayout linearLayout) {
        final LinearLayout ll_1 = new LinearLayout(mContext);
        linearLayout.addView(ll_1);
        LinearLayout.LayoutParams ll1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 40));
        ll1Params.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        ll_1.setLayoutParams(ll1Params);
        //第一部分4
        TextView tv_1 = new TextView(mContext);
        ll_1.addView(tv_1);
        tv_1.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT));
        tv_1.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        tv_1.setTextSize(21);
        tv_1.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_1.setGravity(Gravity.CENTER);
        tv_1.setOnClickListener(new CalculateClick());
        tv_1.setTag("line31");
        tv_1.setText("4");
        //第二部分5
        TextView tv_2 = new TextView(mContext);
        ll_1.addView(tv_2);
        LinearLayout.LayoutParams tv_2Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT);
        tv_2Params.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_2.setLayoutParams(tv_2Params);
        tv_2.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        tv_2.setTextSize(21);
        tv_2.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_2.setGravity(Gravity.CENTER);
        tv_2.setOnClickListener(new CalculateClick());
        tv_2.setTag("line32");
        tv_2.setText("5");
        //第三部分6
        TextView tv_3 = new TextView(mContext);
        ll_1.addView(tv_3);
        LinearLayout.LayoutParams tv_3Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT);
        tv_3Params.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_3.setLayoutParams(tv_3Params);
        tv_3.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        tv_3.setTextSize(21);
        tv_3.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_3.setGravity(Gravity.CENTER);
        tv_3.setOnClickListener(new CalculateClick());
        tv_3.setTag("line33");
        tv_3.setText("6");
        //第四部分-
        tv_sub = new TextView(mContext);
        ll_1.addView(tv_sub);
        LinearLayout.LayoutParams tv_4Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT);
        tv_4Params.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_sub.setLayoutParams(tv_4Params);
        tv_sub.setBackgroundResource(R.drawable.border_c6_solid_765240);
        tv_sub.setTextSize(21);
        tv_sub.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_sub.setGravity(Gravity.CENTER);
        tv_sub.setOnClickListener(new CalculateClick());
        tv_sub.setTag("line34");
        tv_sub.setText("-");
    }

    //计算器第四行
    void Calculatoroperate_4(LinearLayout linearLayout) {
        final LinearLayout ll_1 = new LinearLayout(mContext);
        linearLayout.addView(ll_1);
        LinearLayout.LayoutParams ll1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 40));
        ll1Params.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        ll_1.setLayoutParams(ll1Params);
        //第一部分1
        TextView tv_1 = new TextView(mContext);
        ll_1.addView(tv_1);
        tv_1.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT));
        tv_1.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        tv_1.setTextSize(21);
        tv_1.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_1.setGravity(Gravity.CENTER);
        tv_1.setOnClickListener(new CalculateClick());
        tv_1.setTag("line41");
        tv_1.setText("1");
        //第二部分2
        TextView tv_2 = new TextView(mContext);
        ll_1.addView(tv_2);
        LinearLayout.LayoutParams tv_2Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT);
        tv_2Params.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_2.setLayoutParams(tv_2Params);
        tv_2.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        tv_2.setTextSize(21);
        tv_2.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_2.setGravity(Gravity.CENTER);
        tv_2.setOnClickListener(new CalculateClick());
        tv_2.setTag("line42");
        tv_2.setText("2");
        //第三部分3
        TextView tv_3 = new TextView(mContext);
        ll_1.addView(tv_3);
        LinearLayout.LayoutParams tv_3Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT);
        tv_3Params.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_3.setLayoutParams(tv_3Params);
        tv_3.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        tv_3.setTextSize(21);
        tv_3.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_3.setGravity(Gravity.CENTER);
        tv_3.setOnClickListener(new CalculateClick());
        tv_3.setTag("line43");
        tv_3.setText("3");
        //第四部分+
        tv_add = new TextView(mContext);
        ll_1.addView(tv_add);
        LinearLayout.LayoutParams tv_4Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT);
        tv_4Params.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_add.setLayoutParams(tv_4Params);
        tv_add.setBackgroundResource(R.drawable.border_c6_solid_765240);
        tv_add.setTextSize(21);
        tv_add.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_add.setGravity(Gravity.CENTER);
        tv_add.setOnClickListener(new CalculateClick());
        tv_add.setTag("line44");
        tv_add.setText("+");
    }

    //计算器第五行
    void Calculatoroperate_5(LinearLayout linearLayout) {
        final LinearLayout ll_1 = new LinearLayout(mContext);
        linearLayout.addView(ll_1);
        LinearLayout.LayoutParams ll1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 40));
        ll1Params.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        ll_1.setLayoutParams(ll1Params);
        //第一部分0
        TextView tv_1 = new TextView(mContext);
        ll_1.addView(tv_1);
        // 0 spans two slots like C: 114dp.
        tv_1.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 114), ViewGroup.LayoutParams.MATCH_PARENT));
        tv_1.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        tv_1.setTextSize(21);
        tv_1.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_1.setGravity(Gravity.CENTER);
        tv_1.setOnClickListener(new CalculateClick());
        tv_1.setTag("line51");
        tv_1.setText("0");
        //第二部分.
        TextView tv_2 = new TextView(mContext);
        ll_1.addView(tv_2);
        LinearLayout.LayoutParams tv_2Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT);
        tv_2Params.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_2.setLayoutParams(tv_2Params);
        tv_2.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_2.setBackgroundResource(R.drawable.border_c6_solid_6da299);
        tv_2.setTextSize(21);
        tv_2.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_2.setGravity(Gravity.CENTER);
        tv_2.setOnClickListener(new CalculateClick());
        tv_2.setTag("line52");
        tv_2.setText(".");
        //第三部分=
        TextView tv_3 = new TextView(mContext);
        ll_1.addView(tv_3);
        LinearLayout.LayoutParams tv_3Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), ViewGroup.LayoutParams.MATCH_PARENT);
        tv_3Params.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
        tv_3.setLayoutParams(tv_3Params);
        tv_3.setBackgroundResource(R.drawable.border_c6_solid_ee6b5b);
        tv_3.setTextSize(21);
        tv_3.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_3.setGravity(Gravity.CENTER);
        tv_3.setOnClickListener(new CalculateClick());
        tv_3.setTag("line53");
        tv_3.setText("=");
    }

    @Override
    public void sendData(String param, String requirement, String result, String strPicURL_last, String strPicURL_all,
                         String strSelectionOptions, String strOptionPicUrls, String strOptionImageText, String strTextSource,
                         String strSignSelection, String strAnswer, String isReplaceWithBlank) {
        super.sendData(param, requirement, result, strPicURL_last, strPicURL_all, strSelectionOptions, strOptionPicUrls, strOptionImageText, strTextSource, strSignSelection, strAnswer, isReplaceWithBlank);
        // String.split drops trailing empty strings, so "3,+,4,=," would lose its last box;
        // appending "_blank" gives "3,+,4,=,_blank", and the final token survives as a box marker.
        if (param.endsWith(",")) {
            param += "_blank";
        }
        this.require = requirement;
        // With "|" each part is one accepted answer set, e.g. "1,6|2,3" gives two sets of two
        // values; without it the whole string splits into one answer per box, e.g. "7" gives
        // ["7"].
        if (result.contains("|")) {
            bManyResults = true;
            this.compRequire = result.split("\\|");
        } else {
            this.compRequire = result.split(",");
        }
        // Done after the trailing-box fix; empty tokens between adjacent commas are kept by split
        // and become boxes.
        this.compParam = param.split(",");
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();

        // Accepts when any one set matches: for each expected value in the set, the first
        // temp.length answers are searched for an equal string, ignoring order. Example: answers
        // "3", "2" against set "2,3": "2" is found at index 1, "3" at index 0, lst_B reaches size
        // 2 at the last j, and Calculation(true, 1) is reported.
        if (bManyResults) {
            boolean bFlag = false;
            for (int i = 0; i < compRequire.length; i++) {
                // bFlag skips the remaining sets once one has matched, so true is reported at most
                // once.
                if (!bFlag) {
                    String[] temp = compRequire[i].split(",");
                    // Cleared per set so hits from an earlier failing set do not carry over into
                    // this one.
                    lst_B.clear();
                    for (int j = 0; j < temp.length; j++) {//结果集
                        for (int k = 0; k < temp.length; k++) {
                            if (lst_result.get(k).equals(temp[j])) {
                                lst_B.add(true);
                                // This break ends only the search for the current expected value;
                                // the next j still runs.
                                break;
                            }
                        }
                        // The decision is made after the last expected value; any value not found
                        // leaves lst_B short and the set fails.
                        if (j == temp.length - 1) {
                            if (lst_B.size() == temp.length) {
                                mCalculationInterface.Calculation(true, 1);
                                bFlag = true;
                                break;
                            }
                        }
                    }
                    // False is reported only once the last set has also failed.
                    if (i == compRequire.length - 1 && !bFlag) {
                        mCalculationInterface.Calculation(false, 1);
                    }
                }
            }
            // Returns so the positional check below does not run for multi-set answers.
            return;
        }
        // Positional check: box i must equal answer i as strings, so "5" and "5.0" differ. The
        // first mismatch reports false and stops; true is reported only when the last index also
        // matches.
        for (int i = 0; i < compRequire.length; i++) {
            if (!lst_result.get(i).equals(compRequire[i])) {
                mCalculationInterface.Calculation(false, 1);
                break;
            } else {
                if (i == compRequire.length - 1) {
                    mCalculationInterface.Calculation(true, 1);
                }
            }
        }
    }

    /**
     * Taps on answer boxes: selects the box for the popup callback, then shows the popup centred
     * on the box's left edge, 51dp below the box's top.
     */
    class Click implements View.OnClickListener {

        @Override
        public void onClick(final View v) {

            // The tag is the Integer set in AddTextView; the symbol callback later uses selectID
            // to find this same box.
            selectID = (int) v.getTag();

            location = new int[2];
            v.getLocationOnScreen(location);

            // First show uses whatever popwidth holds now; the layout listener below corrects the
            // position once the popup's real width is measured.
            pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));

            //弹窗布局完成后按测得的实际宽度重新定位
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Removed at once so this listener runs for one layout pass only; otherwise it
                    // would run again on the layout caused by the reshow below.
                    popupview.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // Half the measured width, so x = location[0] - popwidth puts the popup's
                    // centre at the box's left edge. Example: box at x 400 px, popup 300 px wide,
                    // popwidth 150, popup shown at x 250.
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    // Dismissed and shown again because showAtLocation returns without moving a
                    // PopupWindow that is already showing.
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));

                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {

                            // Actual popup position after the second show, which can differ from
                            // the requested x.
                            int[] popupLocation = new int[2];
                            popupview.getLocationOnScreen(popupLocation);

                            // Offset of the box's left edge from the popup's left edge plus 10dp;
                            // in the example above, 400 - 250 = 150 px plus 10dp in pixels.
                            ChangeSanjiao(location[0] - popupLocation[0] + UIUtils.dip2px(mContext, 10));
                            popupview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
                }
            });
        }

    }

    class CalculateClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // ResetView runs before the switch, so any key clears operator highlighting and only
            // an operator case darkens its own key again.
            ResetView();
            switch ((String) v.getTag()) {
                case "line11"://C
                    // Clears both operands and both operators; SetText then shows 0 because the
                    // operand is empty.
                    CurrentContent_Num = "";
                    LastContent_Num = "";
                    Symbol = "";
                    LockSymbol = "";
                    SetText();
                    break;
                case "line12"://%
                    // Divides the current operand by 100 and stores it back as a double string:
                    // "50" becomes "0.5", and "200" becomes "2.0", which the whole-number branch
                    // shows as 2. An empty operand or a lone dot counts as 0.
                    double content_12 = (CurrentContent_Num.equals("") || CurrentContent_Num.equals(".") ? 0 : Double.parseDouble(CurrentContent_Num)) / 100;
                    CurrentContent_Num = content_12 + "";
                    if (content_12 % 1 == 0) {
                        tv_screen.setText(new BigDecimal(content_12).toPlainString());
                    } else {
                        tv_screen.setText(content_12 + "");
                    }
                    break;
                case "line13"://÷
                    tv_div.setBackgroundResource(R.drawable.border_c6_solid_402c22);

                    // Operator keys leave the operands alone: they set the flag so the next digit
                    // starts a new operand and remember the operator in Symbol.
                    bCurrentToLast = true;
                    Symbol = "÷";
                    // A non-empty LockSymbol means an earlier operator already has a second
                    // operand, so that operation is evaluated now, strictly left to right: 2 + 3 x
                    // 4 = shows 5 at x and 20 at =. Clearing LockSymbol stops the result being
                    // combined a second time.
                    if (!LockSymbol.equals("")) {
                        makeresult();
                        LockSymbol = "";
                    }
                    break;
                case "line21"://7
                    // Runs before appending, so the first digit after an operator or = starts a
                    // fresh operand instead of extending the value shown.
                    Current_NumsToLast_Nums();
                    CurrentContent_Num += "7";
                    // SetText parses the string, so leading zeros are hidden: "007" shows 7 while
                    // the stored operand stays "007".
                    SetText();
                    break;
                case "line22"://8
                    Current_NumsToLast_Nums();
                    CurrentContent_Num += "8";
                    SetText();
                    break;
                case "line23"://9
                    Current_NumsToLast_Nums();
                    CurrentContent_Num += "9";
                    SetText();
                    break;
                case "line24"://X
                    tv_mul.setBackgroundResource(R.drawable.border_c6_solid_402c22);

                    bCurrentToLast = true;
                    Symbol = "x";
                    if (!LockSymbol.equals("")) {
                        makeresult();
                        LockSymbol = "";
                    }
                    break;
                case "line31"://4
                    Current_NumsToLast_Nums();
                    CurrentContent_Num += "4";
                    SetText();
                    break;
                case "line32"://5
                    Current_NumsToLast_Nums();
                    CurrentContent_Num += "5";
                    SetText();
                    break;
                case "line33"://6
                    Current_NumsToLast_Nums();
                    CurrentContent_Num += "6";
                    SetText();
                    break;
                case "line34"://-
                    tv_sub.setBackgroundResource(R.drawable.border_c6_solid_402c22);

                    bCurrentToLast = true;
                    Symbol = "-";
                    if (!LockSymbol.equals("")) {
                        makeresult();
                        LockSymbol = "";
                    }
                    break;
                case "line41"://1
                    Current_NumsToLast_Nums();
                    CurrentContent_Num += "1";
                    SetText();
                    break;
                case "line42"://2
                    Current_NumsToLast_Nums();
                    CurrentContent_Num += "2";
                    SetText();
                    break;
                case "line43"://3
                    Current_NumsToLast_Nums();
                    CurrentContent_Num += "3";
                    SetText();
                    break;
                case "line44"://+
                    tv_add.setBackgroundResource(R.drawable.border_c6_solid_402c22);

                    bCurrentToLast = true;
                    Symbol = "+";
                    if (!LockSymbol.equals("")) {
                        makeresult();
                        LockSymbol = "";
                    }
                    break;
                case "line51"://0
                    Current_NumsToLast_Nums();
                    CurrentContent_Num += "0";
                    // With a dot present the raw string is shown so trailing zeros stay visible,
                    // "1.50" rather than 1.5; without a dot SetText parses it, so "00" shows 0.
                    if (CurrentContent_Num.length() == 0 || CurrentContent_Num.contains(".")) {
                        tv_screen.setText(CurrentContent_Num);
                    } else {
                        SetText();
                    }
                    break;
                case "line52"://.
                    Current_NumsToLast_Nums();
                    // One dot per operand; a second press is ignored. The raw text is shown so
                    // "3." keeps its dot, which SetText would drop.
                    if (!CurrentContent_Num.contains(".")) {
                        CurrentContent_Num += ".";
                        tv_screen.setText(CurrentContent_Num);
                    }
                    break;
                case "line53"://=
                    // = sets the flag like an operator, so the next digit moves the result into
                    // LastContent_Num and starts a new number. Clearing Symbol means that digit
                    // moves an empty operator into LockSymbol, so typing after = does not continue
                    // the previous operation.
                    bCurrentToLast = true;
                    makeresult();
                    LockSymbol = "";
                    Symbol = "";
                    break;
            }
        }
    }

    /**
     * Restores all four operator keys to their normal background, undoing whichever one
     * CalculateClick darkened.
     */
    void ResetView() {
        tv_add.setBackgroundResource(R.drawable.border_c6_solid_765240);
        tv_sub.setBackgroundResource(R.drawable.border_c6_solid_765240);
        tv_mul.setBackgroundResource(R.drawable.border_c6_solid_765240);
        tv_div.setBackgroundResource(R.drawable.border_c6_solid_765240);


    }

    //检测是不是需要CurrentNums置换LastNums
    void Current_NumsToLast_Nums() {
        // Acts at most once per operator press, since the flag is cleared here. LockSymbol takes
        // Symbol at this point, so if + and then - are pressed before a digit, - is the operation
        // applied.
        if (bCurrentToLast) {
            bCurrentToLast = false;
            LockSymbol = Symbol;
            LastContent_Num = CurrentContent_Num;
            CurrentContent_Num = "";
        }
    }

    void makeresult() {

        // Empty operands count as "0": pressing + before any digit, then 3 and =, gives 0 + 3 = 3,
        // and - 4 = gives -4.
        String Last = LastContent_Num.equals("") ? "0" : LastContent_Num;
        String Current = CurrentContent_Num.equals("") ? "0" : CurrentContent_Num;
        // An empty LockSymbol matches no case, leaving CurrentContent_Num unchanged before
        // SetText.
        switch (LockSymbol) {
            case "+":
                CurrentContent_Num = "" + Arith.add(Last + "", Current + "");
                break;
            case "-":
                CurrentContent_Num = "" + Arith.sub(Last + "", Current + "");
                break;
            case "x":
                CurrentContent_Num = "" + Arith.mul(Last, Current);
                break;
            case "÷":
                // If Arith.div throws IllegalAccessException the stack trace is printed and
                // CurrentContent_Num keeps the second operand, which SetText then shows.
                try {
                    CurrentContent_Num = Arith.div(Last, Current, 7) + "";
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
        }

        SetText();
    }

    void SetText() {
        // Shows CurrentContent_Num parsed as a double; empty or "." shows 0. Whole values go
        // through BigDecimal.toPlainString, so 12.0 shows as 12 and 1.0E10 as 10000000000 with no
        // exponent; other values use Double's own text, e.g. 0.25.
        double result = CurrentContent_Num.equals("") || CurrentContent_Num.equals(".") ? 0 : Double.parseDouble(CurrentContent_Num);
        if (result % 1 == 0) {
            tv_screen.setText(new BigDecimal(result).toPlainString());
        } else {
            tv_screen.setText(result + "");
        }
    }
}
