/*
 * Shows an arithmetic expression as a row of tappable tokens and lets the user reduce it one
 * operation at a time, in whatever order they choose. sendData must run first: it splits the
 * incoming comma list into the source tokens, with a leading "=", and stores the expected answer.
 * onCreateView then draws the first row. Each tap on an operator collapses it and its two
 * neighbours into one value, underlines them, greys out the old row and adds the shorter row
 * beneath. When no operator is left, the submit button is enabled, and makeCalculate compares the
 * single remaining value with the expected answer.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;

/**
 * 先后次序运算
 */
public class MXianhoujisuan1 extends BaseFragment {

    /**
     * one_ll stays the first row and anchors the left margin of later rows; temp_ll is the latest
     * row and is null only before the first row is drawn.
     */
    LinearLayout one_ll, temp_ll;//记录位置和 行数
    LinearLayout lineOne;
    String[] source, sourceTwo;
    LinearLayout linearLayout;//主容器
    String data, comRequire;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ll_content.addView(linearLayout);

        initLineOne(source);
        return baseview;
    }

    private void initLineNext(int clickPos) {
        // Three tokens (operand, operator, operand) become one, so the new array is two shorter.
        // For example, [=,3,+,4,x,2] with a tap on x at index 4 gives [=,3,+,8].
        sourceTwo = new String[source.length - 3 + 1];
        int m = 0;
        //先拷贝帅选出来的数组
        for (int i = 0; i < clickPos - 1; i++) {
            sourceTwo[m] = source[i];
            m++;
        }

        //重新计算这两个数字和操作符计算得到的新结果
        String  temp=cal(source[clickPos - 1], source[clickPos], source[clickPos + 1]);
        sourceTwo[m]=temp;
        m++;

        //把clickPos-1 到clickPos+1的数据删除，替换
        for (int i = clickPos + 2; i < source.length; i++) {
            sourceTwo[m] = source[i];
            m++;
        }

        // The underline has to be drawn while lineOne still points at the tapped row, before
        // initLineOne replaces it.
        drawLine(clickPos);

        initLineOne(sourceTwo);

        if (judgeDataSource()) {
            //显示提交按钮
            mChangeBtnStatusInterface.BtnStatusChange();
        }

        // Listeners on the new row read source when tapped, so it must hold the reduced tokens
        // from now on.
        source = sourceTwo;

    }

    /**
     * Works in integer arithmetic. Both division signs truncate, so 7÷2 gives "3". A zero divisor
     * or an unknown operator leaves the result at 0.
     */
    private String cal(String input1, String operator, String input2) {
        Integer a = Integer.parseInt(input1);
        Integer b = Integer.parseInt(input2);
        Integer c = 0;


        if (operator.equals("x")) {
            c = a * b;
        } else if (operator.equals("+")) {
            c = a + b;
        } else if (operator.equals("÷")) {
            if (b != 0) c = a / b;
        } else if (operator.equals("/")) {
            if (b != 0) c = a / b;
        } else if (operator.equals("-")) {
            c = a - b;
        }
        return c + "";
    }

    /**
     * Uses the laid-out positions of the tapped row's views. The bar starts at the left edge of
     * the first operand and ends at the right edge of the second. Because it is added to the main
     * container after that row, it appears just below it.
     */
    private void drawLine(int clickPos) {

        int start_x = lineOne.getLeft() + lineOne.getChildAt(clickPos - 1).getLeft();
        int line_length = (lineOne.getChildAt(clickPos + 1).getLeft() + lineOne.getChildAt(clickPos + 1).getWidth()) - lineOne.getChildAt(clickPos - 1).getLeft();

        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(line_length, 4);

        layoutParams.leftMargin = start_x;
        imageView.setBackgroundColor(Color.parseColor("#38bb00"));
        linearLayout.addView(imageView, layoutParams);

    }

    /**
     * Each call appends a new row to the main container. Every token's tag is 100 plus its index,
     * so a tap maps back to its position in the array.
     */
    private void initLineOne(String[] source2) {
        //刚开始的时候为最后一行则让=不可点击变色，当点击过程中时只需要让前一行变色。
        if (temp_ll != null) {
            for (int i = 0; i < temp_ll.getChildCount(); i++) {
                TextView textView = (TextView) lineOne.getChildAt(i);
                textView.setTextColor(Color.parseColor("#5e5e5e"));
                textView.setEnabled(false);
            }
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        boolean firstLine = lineOne == null;
        if (firstLine) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = UIUtils.dip2px(mContext, 45);
        } else {
            // Later rows are not centred. They sit to the left of the first row's start, so the
            // leading "=" shown from the second row on lines up before the expression.
            layoutParams.leftMargin = one_ll.getLeft() - 10 - UIUtils.dip2px(mContext, 25);
            layoutParams.topMargin = 1;
        }


        lineOne = new LinearLayout(mContext);
        lineOne.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(lineOne, layoutParams);


        if (firstLine) {
            one_ll = lineOne;
        }
        temp_ll = lineOne;

        for (int i = 0; i < source2.length; i++) {
            TextView textView = new TextView(mContext);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTag(100 + i);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            String test = source2[i];
            if (test.equals("+") || test.equals("-") || test.equals("x") || test.equals("÷") || test.equals("/")) {
                textView.setTextColor(Color.parseColor("#38bb00"));
            } else {
                textView.setTextColor(Color.parseColor("#5e5e5e"));
            }


            textView.setText(test);

            //第一行隐藏开头的=
            if (firstLine) {
                if (textView.getText().toString().equals("=")) {
                    textView.setVisibility(View.GONE);
                }
            }
            layoutParams1.leftMargin = UIUtils.dip2px(mContext, 7);
            layoutParams1.rightMargin = UIUtils.dip2px(mContext, 7);
            layoutParams1.bottomMargin = UIUtils.dip2px(mContext, 3);
            textView.setTextSize(UIUtils.dip2px(mContext, 15));
            lineOne.addView(textView, layoutParams1);

        }


        // Only operator tokens get a click listener; numbers and "=" do nothing when tapped.
        for (int i = 0; i < lineOne.getChildCount(); i++) {
            TextView textView = (TextView) lineOne.getChildAt(i);
            String test = textView.getText().toString();
            if (test.equals("+") || test.equals("-") || test.equals("x") || test.equals("÷") || test.equals("/")) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int m = (int) v.getTag();
                        m = m - 100;

                        initLineNext(m);

                    }
                });
            }
        }
    }

    /**
     * Returns true once sourceTwo holds no operator, meaning the expression is fully reduced.
     */
    private boolean judgeDataSource() {
        boolean result = true;
        for (int i = 0; i < sourceTwo.length; i++) {
            if (sourceTwo[i].equals("+") || sourceTwo[i].equals("-") || sourceTwo[i].equals("x") || sourceTwo[i].equals("÷") || sourceTwo[i].equals("/")) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public void sendData(String numnber, String newData, String width_total, String needGet, String daan_wengeng, String paper_wengeng, String paper_daan_wengeng,
                         String xiangshangStatusOne, String sendData, String fudongStatusOne, String yanzhengStatusOne, String numberStatus) {
        super.sendData(numnber, newData, width_total, needGet, daan_wengeng, paper_wengeng, paper_daan_wengeng, xiangshangStatusOne,
                sendData, fudongStatusOne, yanzhengStatusOne, numberStatus);

        // The "=" prefix puts the expression's tokens at index 1 onward, so a fully reduced
        // expression leaves its result at source[1].
        data = "=," + newData;
        require = needGet;
        comRequire = width_total;

        source = data.split(",");
    }


    @Override
    public void makeCalculate() {
        super.makeCalculate();

        // source[1] is compared as a string against the expected value taken from width_total.
        mCalculationInterface.Calculation(source[1].equals(comRequire), 1);

    }
}
