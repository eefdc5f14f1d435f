/*
 * Shows a bracketed expression as a row of tappable tokens and rewrites it one step per tap,
 * stacking each new row under the last. sendData splits the comma-separated expression into source
 * with a leading "=", and onCreateView draws it through initLineOne. Tapping an operator calls
 * initLineNext, which folds the operator and its two operands into one value via cal, draws a
 * green bar under the used tokens, strips brackets, draws the shorter row and makes it the new
 * source. When no operator is left the button-status callback fires, and makeCalculate compares
 * the remaining value with comRequire.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;

import java.util.ArrayList;

public class MXianhoujisuan4 extends BaseFragment {

    /**
     * Tokens of the current row, beginning with "=". Each index matches a child position in
     * lineOne, which drawLine and the click tags rely on.
     */
    String[] source;
    String data;
    /**
     * Tokens of the row built by the latest tap; copied into source once that row is drawn.
     */
    String[] sourceTwo;
    /**
     * Set by initLineNext when a closing bracket sits just left of the tapped operator or an
     * opening bracket just right of it; it selects deleteAllKuohao over filterData.
     */
    boolean isfault = false;
    /**
     * Inclusive bounds, in source, of the span that the tapped operator and its operands replace;
     * drawLine measures the same child indices.
     */
    int leftIndex = 0;
    int rightIndex = 0;

    LinearLayout linearLayout;//化后的线性布局

    LinearLayout lineOne;//第一行计算式
    /**
     * When set, initLineOne greys and disables this row's tokens before adding the next row.
     */
    LinearLayout temp_ll;//切换全局变量
    /**
     * Later rows take their left margin from this row's left edge.
     */
    LinearLayout one_ll;//给整道题目赋初始值

    /**
     * Expected answer, compared in makeCalculate with the first value after "=".
     */
    String comRequire = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(lp);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(linearLayout);
        // source must already be set by sendData, since initLineOne reads its length.
        initLineOne(source);
        return baseview;
    }

    /**
     * position is the tapped operator's index in source. Because source[0] is "=", position-1 is
     * never below 0 for an operator. Trace without brackets: ["=","(","2","x","3",")","+","1"]
     * tapped at 3 gives leftIndex 2 and rightIndex 4, list ["=","(","6",")","+","1"], and
     * filterData leaves ["=","6","+","1"].
     */
    private void initLineNext(int position) {
        isfault = false;
        String f = null;
        String f2 = null;
        f = source[position - 1];
        f2 = source[position + 1];
        if (f.equals(")") || f.equals("]")) {
            isfault = true;
            // Walks left past a run of closing brackets and stops at the first other token.
            // Example: ["=","(","2","x","3",")","x","4"] tapped at 6 stops at "3", so leftIndex is
            // 4.
            for (int i = position - 1; i >= 0; i--) {
                if (source[i].equals(")") || source[i].equals("]")) {

                } else {
                    f = source[i];
                    leftIndex = i;
                    break;
                }
            }
        } else {
            f = source[position - 1];
            leftIndex = position - 1;
        }
        if (f2.equals("(") || f2.equals("[")) {
            isfault = true;
            // Mirrors the left scan: skips opening brackets to the right and stops at the right
            // operand.
            for (int i = position + 1; i < source.length; i++) {
                if (source[i].equals("(") || source[i].equals("[")) {

                } else {
                    f2 = source[i];
                    rightIndex = i;
                    break;
                }
            }
        } else {
            f2 = source[position + 1];
            rightIndex = position + 1;
        }

        // Everything before leftIndex, then the computed value, then everything after rightIndex.
        // Brackets between an operand and the operator fall inside the replaced span and are
        // dropped with it. The bracket example gives ["=","(","2","x","12"].
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < leftIndex; i++) {
            list.add(source[i]);
        }
        list.add(cal(f, source[position], f2));//在list中加入计算结果
        for (int i = rightIndex + 1; i < source.length; i++) {
            list.add(source[i]);
        }
        sourceTwo = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            sourceTwo[i] = list.get(i);
        }
        //画线
        drawLine(position, leftIndex, rightIndex);
        //->重组数据:temp=[从position向前到leftIndex,position计算结果,从position向后到rightIndex]
        if (isfault) {
            // drawLine must run before this, because initLineOne replaces lineOne with the new
            // row. After a bracket-adjacent step, every bracket in the row is removed, not only
            // one pair, so the example becomes ["=","2","x","12"].
            sourceTwo = deleteAllKuohao(sourceTwo);
            initLineOne(sourceTwo);
        } else {
            sourceTwo = filterData(sourceTwo);
            initLineOne(sourceTwo);
        }

        // Once sourceTwo holds no operator, the expression is fully reduced and the button state
        // is refreshed.
        if (judgeDataSource()) {
            mChangeBtnStatusInterface.BtnStatusChange();
        }
        // Assigned last. The new row's listeners hold indices into sourceTwo, and they can only
        // fire after this line has made it the source.
        source = sourceTwo;
    }

    /**
     * Copies s without its bracket tokens. Brackets are marked "aa" and filtered in a second pass,
     * so a token that is literally "aa" is dropped too.
     */
    private String[] deleteAllKuohao(String[] s) {
        ArrayList<String> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < s.length; i++) {
            list.add(s[i]);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals("(") || list.get(i).equals(")") || list.get(i).equals("[") || list.get(i).equals("]")) {
                list.set(i, "aa");
            }
        }
        ArrayList<String> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).equals("aa")) {
                list1.add(list.get(i));
            }
        }
        String[] s1 = new String[list1.size()];
        for (int i = 0; i < list1.size(); i++) {
            s1[i] = list1.get(i);
        }
        return s1;
    }

    /**
     * Removes bracket pairs that enclose exactly one token, such as "(","6",")", and leaves the
     * others. Each getList pass removes at most one pair over 39 passes; once none are left, each
     * pass returns the list unchanged.
     */
    private String[] filterData(String[] s) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < s.length; i++) {
            list.add(s[i]);
        }

        for (int i = 1; i < 40; i++) {//循环次数随便设置
            list = getList(list);
        }
        String[] s1 = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            s1[i] = list.get(i);
        }
        return s1;
    }

    /**
     * Finds the first i whose neighbours are "(" and ")" or "[" and "]", marks both neighbours
     * "aa" in l itself, and returns a new list without "aa" tokens. If no pair is found, l is
     * returned as is. A mixed pair such as "(" with "]" is not matched.
     */
    private ArrayList<String> getList(ArrayList<String> l) {
        for (int i = 1; i < l.size() - 1; i++) {
            if (l.get(i - 1).equals("(") && l.get(i + 1).equals(")") || l.get(i - 1).equals("[") && l.get(i + 1).equals("]")) {
                l.set(i - 1, "aa");
                l.set(i + 1, "aa");
                ArrayList<String> l1 = new ArrayList<>();
                for (int j = 0; j < l.size(); j++) {
                    if (!l.get(j).equals("aa")) {
                        l1.add(l.get(j));
                    }
                }
                return l1;
            }
        }
        return l;
    }

    /**
     * Only "x" and "÷" are evaluated; any other symbol, "+" and "-" included, yields an empty
     * string as the replacement token.
     */
    private String cal(String left, String symbol, String right) {
        String temp = "";
        if (symbol.equals("x")) {
            temp = plus(left, right);
        } else if (symbol.equals("÷")) {
            temp = devide(left, right);
        }
        return temp + "";
    }


    //乘法
    private String plus(String left, String right) {
        // Each operand is an "a/b" fraction or a plain integer, which is read as over 1. Example:
        // "2/3" x "3" gives top 6 and bottom 3; gcd is 3, so the result is "2".
        String leftNum = "1";
        String rightNum = "1";
        String leftCount;
        String rightCount;
        if (left.contains("/")) {
            leftCount = left.split("/")[0];
            leftNum = left.split("/")[1];
        } else {
            leftCount = left;
        }

        if (right.contains("/")) {
            rightCount = right.split("/")[0];
            rightNum = right.split("/")[1];
        } else {
            rightCount = right;
        }

        int totalTop = Integer.parseInt(leftCount) * Integer.parseInt(rightCount);
        int totalBottom = Integer.parseInt(leftNum) * Integer.parseInt(rightNum);

        int temp = gcd(totalTop, totalBottom);
        totalTop = totalTop / temp;
        totalBottom = totalBottom / temp;
        if (totalBottom == 1) {
            return totalTop + "";
        } else {
            // When both operands are integers, a non-integral result is shown as a decimal rounded
            // to one place, and a trailing .0 is dropped; a product of two integers is always
            // whole, so this is not reached. If either operand is a fraction, the reduced fraction
            // is returned, for example 2/3x3/4 gives 1/2.
            if (!left.contains("/") && !right.contains("/")) {
                float num = (float) Math.round(10.0f * ((float) totalTop / (float) totalBottom)) / 10.0f;
                int num2 = (int) num;
                if ((int) (10 * num) == num2 * 10) {
                    return num2 + "";
                } else {
                    return num + "";
                }
            } else
                return totalTop + "/" + totalBottom + "";
        }
    }


    //除法
    private String devide(String left, String right) {
        // Parses operands the same way as plus. Example: "3/4" ÷ "3/8" gives top 3·8=24 and bottom
        // 4·3=12; gcd is 12, so the result is "2".
        String leftNum = "1";
        String rightNum = "1";
        String leftCount;
        String rightCount;
        if (left.contains("/")) {
            leftCount = left.split("/")[0];
            leftNum = left.split("/")[1];
        } else {
            leftCount = left;
        }

        if (right.contains("/")) {
            rightCount = right.split("/")[0];
            rightNum = right.split("/")[1];
        } else {
            rightCount = right;
        }

        // Division multiplies by the reciprocal: a/b ÷ c/d = (a·d)/(b·c). A zero right numerator
        // makes totalBottom 0; that step gives 0 instead of reaching gcd.
        int totalTop = Integer.parseInt(leftCount) * Integer.parseInt(rightNum);
        int totalBottom = Integer.parseInt(leftNum) * Integer.parseInt(rightCount);
        if (totalBottom == 0) {
            return "0";
        }

        int temp = gcd(totalTop, totalBottom);
        totalTop = totalTop / temp;
        totalBottom = totalBottom / temp;
        if (totalBottom == 1) {
            return totalTop + "";
        } else {
            // A quotient that is not whole stays a fraction, 7÷2 gives 7/2, so the next step can
            // take it as an operand.
            return totalTop + "/" + totalBottom + "";
        }

    }

    /**
     * Euclid's algorithm by recursion: gcd(6,4) calls gcd(4,2), where 4%2 is 0, so it returns 2. b
     * must be non-zero, or % throws ArithmeticException.
     */
    int gcd(int a, int b) {
        if (a % b == 0) {
            return b;
        } else {
            return gcd(b, a % b);
        }
    }

    private void drawLine(int position, int left, int right) {
        // Measures lineOne's children at source indices, so this must run while lineOne is still
        // the tapped row. The bar spans from the left operand's left edge to the right operand's
        // right edge.
        int leftMargin = lineOne.getLeft() + lineOne.getChildAt(left).getLeft();
        int lineWidth = lineOne.getChildAt(right).getLeft() + lineOne.getChildAt(right).getWidth() - lineOne.getChildAt(left).getLeft();

        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(lineWidth, 4);
        llp.leftMargin = leftMargin;
        imageView.setBackgroundColor(Color.parseColor("#38bb00"));
        // Added to the vertical container, so the 4-pixel bar sits between the tapped row and the
        // row that initLineOne adds next.
        linearLayout.addView(imageView, llp);

    }

    private void initLineOne(String[] s) {
        // temp_ll and lineOne are the same previous row at this point, so each of its tokens is
        // greyed and disabled.
        if (temp_ll != null) {
            for (int j = 0; j < temp_ll.getChildCount(); j++) {
                MyLinearLayout ll = (MyLinearLayout) lineOne.getChildAt(j);
                ll.setTextColor(Color.parseColor("#5e5e5e"));
                ll.setEnabled(false);
            }
        }

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        //如果第一次，在中间显示，负责在左下角
        boolean isFirst = true;
        // The first row is centred 45dp down. Later rows get a 1px top margin and a left margin of
        // the first row's left edge minus 10px and 25dp, so they start further left.
        if (lineOne == null) {
            isFirst = true;
            llp.gravity = Gravity.CENTER_HORIZONTAL;
            llp.topMargin = UIUtils.dip2px(mContext, 45);
        } else {
            isFirst = false;
            llp.leftMargin = one_ll.getLeft() - 10 - UIUtils.dip2px(mContext, 25);
            llp.topMargin = 1;
        }
        lineOne = new LinearLayout(mContext);
        lineOne.setOrientation(LinearLayout.HORIZONTAL);


        linearLayout.addView(lineOne, llp);
        if (!isFirst) {
        } else {
            one_ll = lineOne;
        }
        temp_ll = lineOne;


        for (int i = 0; i < s.length; i++) {
            MyLinearLayout ll = new MyLinearLayout(mContext);
            // The tag stores 100 plus the token index; the click handler subtracts 100 to recover
            // the position in source.
            ll.setTag(100 + i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            String text = s[i];
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.leftMargin = UIUtils.dip2px(mContext, 7);
            lp.rightMargin = UIUtils.dip2px(mContext, 7);
            lp.bottomMargin = UIUtils.dip2px(mContext, 3);
            ll.setTextS(text);
            //初始化的=不显示
            if (isFirst && ll.getTextS().equals("=")) {
                ll.setVisibility(View.GONE);
            }

            lineOne.addView(ll, lp);
        }
        for (int i = 0; i < lineOne.getChildCount(); i++) {
            final MyLinearLayout ll = (MyLinearLayout) lineOne.getChildAt(i);
            String t = ll.getTextS();
            // Only operator tokens get a listener; numbers and brackets cannot be tapped.
            if (t.equals("+") || t.equals("-") || t.equals("x") || t.equals("÷")) {

                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initLineNext((int) v.getTag() - 100);
                    }
                });

            }

        }

    }

    /**
     * True when sourceTwo has no "+", "-", "x" or "÷" token; an empty array also gives true.
     */
    private boolean judgeDataSource() {
        for (int i = 0; i < sourceTwo.length; i++) {
            if (!sourceTwo[i].equals("+") && !sourceTwo[i].equals("-") && !sourceTwo[i].equals("x") && !sourceTwo[i].equals("÷")) {

            } else
                return false;
        }
        return true;
    }


    @Override
    public void sendData(String k, String data, String comRequire, String require, String v, String v1, String v2, String v3) {
        super.sendData(k, data, comRequire, require, v, v1, v2, v3);
        // The "=" prefix puts a placeholder at source[0], so source[1] is the first operand and,
        // once reduced, the answer.
        this.data = "=," + data;
        this.require = require;
        this.comRequire = comRequire;
        source = this.data.split(",");
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Exact string comparison of the first token after "=" only.
        if (source[1].equals(comRequire)) {
            mCalculationInterface.Calculation(true, 1);
        } else {
            mCalculationInterface.Calculation(false, 1);
        }
    }


    /**
     * One token's view: "a/b" is drawn as a numerator, bar and denominator stacked vertically, and
     * anything else as a single text. Each instance here has setTextS called once.
     */
    class MyLinearLayout extends LinearLayout {
        TextView numerator;//分子
        TextView denominator;//分母
        TextView textview;
        String text;


        public MyLinearLayout(Context context) {
            this(context, null);
        }

        public MyLinearLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(VERTICAL);
        }

        public void setTextS(String text) {
            this.text = text;
            initView();
        }

        public String getTextS() {
            return text;
        }

        private void initView() {
            if (text.contains("/")) {//是分数
                initFenshu();
            } else
                initZhengshu();
        }

        private void initFenshu() {
            LinearLayout ll = new LinearLayout(mContext);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(lp1);
            ll.setOrientation(VERTICAL);

            numerator = new TextView(mContext);
            numerator.setTypeface(Typeface.DEFAULT_BOLD);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            numerator.setText(text.split("/")[0]);
            numerator.setTextColor(Color.parseColor("#5e5e5e"));
            numerator.setTextSize(20);
            numerator.setLayoutParams(lp);
            ll.addView(numerator);


            ImageView imageView = new ImageView(mContext);
            // The fraction bar is a fixed 25dp wide and 3dp tall, grey like the digits.
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 25), UIUtils.dip2px(mContext, 3));
            lp2.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setBackgroundColor(Color.parseColor("#5e5e5e"));
            imageView.setLayoutParams(lp2);
            ll.addView(imageView);

            denominator = new TextView(mContext);
            denominator.setTypeface(Typeface.DEFAULT_BOLD);
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp3.gravity = Gravity.CENTER_HORIZONTAL;
            denominator.setText(text.split("/")[1]);
            denominator.setTextColor(Color.parseColor("#5e5e5e"));
            denominator.setTextSize(20);
            denominator.setLayoutParams(lp3);
            ll.addView(denominator);
            addView(ll);
        }

        /**
         * Recolours whichever text views setTextS created; those still null are skipped.
         */
        public void setTextColor(int color) {

            if (denominator != null) {
                denominator.setTextColor(color);
            }

            if (numerator != null) {
                numerator.setTextColor(color);
            }

            if (textview != null) {
                textview.setTextColor(color);
            }
        }

        private void initZhengshu() {
            textview = new TextView(mContext);
            textview.setTypeface(Typeface.DEFAULT_BOLD);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            String value = text;
            lp.gravity = Gravity.CENTER_VERTICAL;
            textview.setGravity(Gravity.CENTER_VERTICAL);

            // Operators start green; initLineOne greys them once a later row is drawn.
            if (value.equals("+") || value.equals("-") || value.equals("x") || value.equals("÷")) {
                textview.setTextColor(Color.parseColor("#38bb00"));
            } else {
                textview.setTextColor(Color.parseColor("#5e5e5e"));
            }

            textview.setText(value);
            textview.setTextSize(24);
            addView(textview, lp);
        }
    }
}
