/*
 * Builds one fraction or decimal exercise screen inside the base fragment's ll_content. The screen
 * is chosen by the viewType string that sendData stores before onCreateView runs. onCreateView
 * adds a vertical column, then calls a fixed set of builders per type: text builders split the
 * data string on '/' and ',' into fraction and operator labels, shape builders split content into
 * grid sizes and regions for the RecCalculation widgets, and button builders wire animation or
 * split actions. Answer boxes with ids 1001–1004 open a shared popup through click or topclick,
 * which records selectID so the symbol callback writes the picked text into that box.
 * makeCalculate compares those boxes with expected values in content and reports the shared
 * results flag, which some grid callbacks also set.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.pridero.xxsx.mathtools.widget.RecCalculation;
import com.pridero.xxsx.mathtools.widget.RecCalculation1;
import com.pridero.xxsx.mathtools.widget.RecCalculation2;
import com.pridero.xxsx.mathtools.widget.RecCalculation3;
import com.pridero.xxsx.mathtools.widget.RecCalculation4;
import com.pridero.xxsx.mathtools.widget.RecCalculation5;
import com.pridero.xxsx.mathtools.widget.RecCalculation6;

public class MRecCalculation extends BaseFragment {
    /**
     * The two overlapping squares of type 9, kept as fields because the multiply button's listener
     * animates them after they are created.
     */
    private RecCalculation5 rec1, rec2;
    /**
     * Empty until sendData runs; with "" no branch in onCreateView matches and only the empty
     * column is added.
     */
    String viewType = "";
    /**
     * Holds what is shown as text (given fractions, operators, decimal phrases); how it is split
     * depends on viewType.
     */
    String data = "";
    /**
     * Holds grid sizes, initial regions and expected answers as '/'-separated fields whose pairs
     * are ','-separated; for example "3,4/5" gives horizontal 3, vertical 4 and 5 as the second
     * field.
     */
    String content = "";
    /**
     * Answer flag shared by the grid callbacks (types 0, 4, 11) and makeCalculate; makeCalculate
     * only ever sets it to true, so a value stored by a callback carries into the report.
     */
    boolean results = false;
    /**
     * Screen position of the last tapped answer box; the deferred layout listeners in click and
     * topclick read this field when they run, not when they are added.
     */
    int[] location;
    LinearLayout linearLayout;
    /**
     * Answer boxes with fixed ids: numerator 1001, denominator 1002, operator 1003, decimal_result
     * 1004. Each is assigned only by the builders of certain types, so makeCalculate reads them
     * only in the branches whose builders created them.
     */
    TextView numerator, denominator, operator, decimal_result;
    /**
     * Grids that can be split, for types 7, 6 and 10; the split buttons check them for null before
     * use.
     */
    RecCalculation4 calculation4;
    RecCalculation3 calculation3;
    RecCalculation6 calculation6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs the base setup before this method adds views into ll_content and returns baseview.
        super.onCreateView(inflater, container, savedInstanceState);
        // Single vertical column that every builder appends to, so the call order in each branch
        // decides the top-to-bottom order on screen.
        linearLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(linearLayout);
        //生成图形
        if (viewType.equals("0")) {
            initFenshu0();
            initRecTu0();
        } else if (viewType.equals("1")) {
            showPopup(6, 1, POPUP_UP);
            initRecTu1();
            initFenshu1();
        } else if (viewType.equals("2")) {
            showPopup(1, 1, POPUP_UP);
            initFenshu2();
            initRecTu2();
        } else if (viewType.equals("3")) {
            showPopup(1, 1, POPUP_UP);
            initFenshu2();
            initRecTu3();
        } else if (viewType.equals("4")) {
            initXiaoShu();
            initRecTu4();
        } else if (viewType.equals("5")) {
            // Type 5 is the only branch that sets NumCount, and does so before showPopup; it is
            // also the only one using POPUP_DOWN, and its answer box uses topclick, which places
            // the popup above the box.
            NumCount = 4;
            showPopup(5, 1, POPUP_DOWN);
            initRecTu5();
            initXiaoShuGongsi();
        } else if (viewType.equals("6")) {
            showPopup(1, 1, POPUP_UP);
            initFenshu2();
            initRecTu6();
            xifenButton();
        } else if (viewType.equals("7")) {
            showPopup(1, 1, POPUP_UP);
            initFenshu2();
            initRecTu7();
            xifenButton7();
        } else if (viewType.equals("8")) {
            // Type 8 reuses the two grids of type 1 but shows plain text after the operator box
            // instead of a second fraction.
            showPopup(6, 1, POPUP_UP);
            initRecTu1();
            initFenshu8();
        } else if (viewType.equals("9")) {
            showPopup(1, 1, POPUP_UP);
            initFenshu2();
            initRecTu9();
            caifenButton9();
        } else if (viewType.equals("10")) {
            showPopup(1, 1, POPUP_UP);
            initFenshu10();
            initRecTu10();
            caifenButton10();
        } else if (viewType.equals("11")) {
            initXiaoShu();
            initRecTu4();
        }
        // The popup reports the chosen symbol here; selectID, set by click or topclick, picks
        // which answer box receives it. The lookup goes through baseview, so the answer boxes must
        // sit inside it.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String text) {
                TextView textView = (TextView) baseview.findViewById(selectID);
                textView.setText(text);
            }
        });
        return baseview;
    }

    /**
     * Square grid for type 10, width - 180 pixels on each side, using content field 0 as "h,v" and
     * field 2 as the initial region; content is split again for every field read.
     */
    private void initRecTu10() {
        calculation6 = new RecCalculation6(mContext);
        int width1 = width - 180;
        // Example: content "4,3/2,2/3/6,12" gives horizontal 4, vertical 3 and initial region 3,
        // while field 3 holds the expected answer read by makeCalculate.
        calculation6.setHorNum(Integer.parseInt(content.split("/")[0].split(",")[0]));
        calculation6.setVerNum(Integer.parseInt(content.split("/")[0].split(",")[1]));
        calculation6.setInitRegion(Integer.parseInt(content.split("/")[2]));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width1, width1);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 20);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        calculation6.setLayoutParams(layoutParams);
        linearLayout.addView(calculation6);
    }

    /**
     * Row for type 10: the given fraction from data fields 0 and 1, the texts of fields 2 and 3,
     * an '=' and the two empty answer boxes. data is split on ',' only and needs at least four
     * fields, otherwise indexing throws ArrayIndexOutOfBoundsException.
     */
    private void initFenshu10() {
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 25);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout1);
        linearLayout1.addView(getFenShu(data.split(",")[0], data.split(",")[1], 36, 42));
        TextView operator1 = new TextView(mContext);
        LinearLayout.LayoutParams operatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        operator1.setText(data.split(",")[2]);
        operatorParams.leftMargin = UIUtils.dip2px(mContext, 10);
        operatorParams.rightMargin = UIUtils.dip2px(mContext, 10);
        operator1.setTextColor(Color.parseColor("#5e5e5e"));
        operator1.setTextSize(36);
        operatorParams.gravity = Gravity.CENTER_VERTICAL;
        operator1.setLayoutParams(operatorParams);
        linearLayout1.addView(operator1);

        TextView operator2 = new TextView(mContext);
        LinearLayout.LayoutParams operatorParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        operator2.setText(data.split(",")[3]);
        operatorParams2.leftMargin = UIUtils.dip2px(mContext, 10);
        operatorParams2.rightMargin = UIUtils.dip2px(mContext, 10);
        operator2.setTextColor(Color.parseColor("#5e5e5e"));
        operator2.setTextSize(36);
        operatorParams2.gravity = Gravity.CENTER_VERTICAL;
        operator2.setLayoutParams(operatorParams2);
        linearLayout1.addView(operator2);

        TextView operator3 = new TextView(mContext);
        LinearLayout.LayoutParams operatorParam3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        operator3.setText("=");
        operatorParam3.leftMargin = UIUtils.dip2px(mContext, 10);
        operatorParam3.rightMargin = UIUtils.dip2px(mContext, 10);
        operator3.setTextColor(Color.parseColor("#5e5e5e"));
        operator3.setTextSize(36);
        operatorParam3.gravity = Gravity.CENTER_VERTICAL;
        operator3.setLayoutParams(operatorParam3);
        linearLayout1.addView(operator3);

        // initCalFenShu assigns the numerator and denominator fields that makeCalculate reads for
        // type 10.
        linearLayout1.addView(initCalFenShu(30, 60));

    }

    /**
     * Split button for type 10, placed below the grid.
     */
    private void caifenButton10() {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 180), UIUtils.dip2px(mContext, 41));
        layoutParams.topMargin = UIUtils.dip2px(mContext, 20);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        textView.setText("细分");
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackgroundResource(R.drawable.border_c6_solid_a0cadb6);
        linearLayout.addView(textView);
        //点击细分
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (calculation6 != null) {
                    // The target count is the initial region times the second number of field 1:
                    // content "4,3/2,2/3/6,12" gives 3 * 2 = 6, so xifen(2, 2, 6) is called. Every
                    // tap repeats the call with the same arguments.
                    int num = Integer.parseInt(content.split("/")[2]) * Integer.parseInt(content.split("/")[1].split(",")[1]);
                    calculation6.xifen(Integer.parseInt(content.split("/")[1].split(",")[0]), Integer.parseInt(content.split("/")[1].split(",")[1]), num);
                }
            }
        });
    }

    /**
     * Two squares side by side for type 9: rec1 from content fields 0 and 2, rec2 from fields 1
     * and 3. Each has its own fill and line colours and 0.7 alpha, so both stay visible where the
     * multiply button slides them over each other.
     */
    private void initRecTu9() {
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 65);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout.addView(linearLayout1);
        //创建图形
        rec1 = new RecCalculation5(mContext);
        rec1.setAlpha(0.7f);
        // Each square takes half the width left after three gaps (the left margin of each square
        // plus the space on the right); with width 1080 and a 30-pixel gap, (1080 - 90) / 2 = 495.
        int width1 = (width - UIUtils.dip2px(mContext, 10) * 3) / 2;
        rec1.setHorNum(Integer.parseInt(content.split("/")[0].split(",")[0]));
        rec1.setVerNum(Integer.parseInt(content.split("/")[0].split(",")[1]));
        rec1.setPaintSelColor("#99e0e4");
        rec1.setPaintLineColor("#019199");

        rec1.setInitRegion(Integer.parseInt(content.split("/")[2]));
        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(width1, width1);
        layoutParams0.leftMargin = UIUtils.dip2px(mContext, 10);
        rec1.setLayoutParams(layoutParams0);
        linearLayout1.addView(rec1);

        rec2 = new RecCalculation5(mContext);
        rec2.setAlpha(0.7f);
        rec2.setHorNum(Integer.parseInt(content.split("/")[1].split(",")[0]));
        rec2.setVerNum(Integer.parseInt(content.split("/")[1].split(",")[1]));
        rec2.setPaintSelColor("#a2a2f8");
        rec2.setPaintLineColor("#3732ad");
        rec2.setInitRegion(Integer.parseInt(content.split("/")[3]));
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(width1, width1);
        layoutParams1.leftMargin = UIUtils.dip2px(mContext, 10);
        rec2.setLayoutParams(layoutParams1);
        linearLayout1.addView(rec2);
    }

    /**
     * The button's tag holds its state: 10 means the squares are apart and the label reads "相乘",
     * 20 means they overlap and the label reads "还原". Each tap animates one way and flips both tag
     * and label.
     */
    private void caifenButton9() {
        TextView textView = new TextView(mContext);
        textView.setTag(10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 180), UIUtils.dip2px(mContext, 41));
        layoutParams.topMargin = UIUtils.dip2px(mContext, 45);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        textView.setText("相乘");
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackgroundResource(R.drawable.border_c6_solid_a0cadb6);
        linearLayout.addView(textView);
        //点击相乘
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rec1 != null && rec2 != null) {
                    TextView textView1 = (TextView) view;
                    DisplayMetrics dm = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    if ((int) textView1.getTag() == 10) {
                        // Recomputes the square size from the display width and then the shift
                        // that brings each square's centre to the column's centre: column 1080,
                        // square 495 and gap 30 give dis = 540 - 247 - 30 = 263, so rec1 moves
                        // right and rec2 left by 263 pixels.
                        int width1 = (dm.widthPixels - UIUtils.dip2px(mContext, 10) * 3) / 2;
                        int dis = linearLayout.getWidth() / 2 - width1 / 2 - UIUtils.dip2px(mContext, 10);
                        ObjectAnimator.ofFloat(rec2, "translationX", 0, -dis).setDuration(1000).start();
                        ObjectAnimator.ofFloat(rec1, "translationX", 0, dis).setDuration(1000).start();
                        textView1.setBackgroundResource(R.drawable.border_c6_solid_a0cadb6);
                        textView1.setTag(20);
                        textView1.setText("还原");
                    } else {
                        int width1 = (dm.widthPixels - UIUtils.dip2px(mContext, 10) * 3) / 2;
                        int dis = linearLayout.getWidth() / 2 - width1 / 2 - UIUtils.dip2px(mContext, 10);
                        ObjectAnimator.ofFloat(rec2, "translationX", -dis, 0).setDuration(1000).start();
                        ObjectAnimator.ofFloat(rec1, "translationX", dis, 0).setDuration(1000).start();
                        textView1.setBackgroundResource(R.drawable.border_c6_solid_a0cadb6);
                        textView1.setTag(10);
                        textView1.setText("相乘");
                    }
                }
            }
        });

    }

    /**
     * Row for type 8: the fraction from data field 0, a round operator box with id 1003 stored in
     * the operator field, and data field 1 shown as plain text. data is split on '/' first, as in
     * "1,2/3".
     */
    private void initFenshu8() {
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 45);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout1);
        linearLayout1.addView(getFenShu(data.split("/")[0].split(",")[0], data.split("/")[0].split(",")[1], 27, 34));
        operator = new TextView(mContext);
        operator.setId(1003);
        operator.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams operatorParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 34), UIUtils.dip2px(mContext, 34));
        operator.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
        operatorParams.leftMargin = UIUtils.dip2px(mContext, 18);
        operatorParams.rightMargin = UIUtils.dip2px(mContext, 18);
        operatorParams.gravity = Gravity.CENTER_VERTICAL;
        operator.setLayoutParams(operatorParams);
        linearLayout1.addView(operator);
        // Tapping the operator box opens the popup below it through click; makeCalculate later
        // compares its text with content field 2.
        operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click(view);// 调用通用点击函数
            }
        });

        TextView operator1 = new TextView(mContext);
        LinearLayout.LayoutParams operatorParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        operatorParams1.gravity = Gravity.CENTER_VERTICAL;
        operator1.setText(data.split("/")[1]);
        operator1.setTextColor(Color.parseColor("#5e5e5e"));
        operator1.setTextSize(30);
        operator1.setLayoutParams(operatorParams1);
        linearLayout1.addView(operator1);

    }

    /**
     * Grid for type 7 from content field 0 and initial region field 2, kept in calculation4 so the
     * split button can reach it.
     */
    private void initRecTu7() {
        //长方形
        calculation4 = new RecCalculation4(mContext);
        int width1 = width - 180;
        calculation4.setHorNum(Integer.parseInt(content.split("/")[0].split(",")[0]));
        calculation4.setVerNum(Integer.parseInt(content.split("/")[0].split(",")[1]));
        calculation4.setInitRegion(Integer.parseInt(content.split("/")[2]));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width1, width1);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 20);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        calculation4.setLayoutParams(layoutParams);
        linearLayout.addView(calculation4);
    }

    /**
     * Split button for type 7; each tap passes field 1's two numbers and field 3 to
     * calculation4.xifen, so content "4,3/2,2/3/6/6,12" gives xifen(2, 2, 6).
     */
    private void xifenButton7() {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 180), UIUtils.dip2px(mContext, 41));
        layoutParams.topMargin = UIUtils.dip2px(mContext, 20);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        textView.setText("细分");
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackgroundResource(R.drawable.border_c6_solid_e76363);
        linearLayout.addView(textView);
        //点击细分
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (calculation4 != null) {
                    calculation4.xifen(Integer.parseInt(content.split("/")[1].split(",")[0]), Integer.parseInt(content.split("/")[1].split(",")[1]), Integer.parseInt(content.split("/")[3]));
                }
            }
        });
    }

    /**
     * Same grid setup as type 7 but with RecCalculation3, kept in calculation3 for type 6.
     */
    private void initRecTu6() {
        //长方形
        calculation3 = new RecCalculation3(mContext);
        int width1 = width - 180;
        calculation3.setHorNum(Integer.parseInt(content.split("/")[0].split(",")[0]));
        calculation3.setVerNum(Integer.parseInt(content.split("/")[0].split(",")[1]));
        calculation3.setInitRegion(Integer.parseInt(content.split("/")[2]));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width1, width1);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 20);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        calculation3.setLayoutParams(layoutParams);
        linearLayout.addView(calculation3);
    }

    /**
     * Split button for type 6; it reads the same content fields as the type 7 button and differs
     * only in the widget it calls.
     */
    private void xifenButton() {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 180), UIUtils.dip2px(mContext, 41));
        layoutParams.topMargin = UIUtils.dip2px(mContext, 20);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        textView.setText("细分");
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackgroundResource(R.drawable.border_c6_solid_e76363);
        linearLayout.addView(textView);
        //点击细分
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (calculation3 != null) {
                    calculation3.xifen(Integer.parseInt(content.split("/")[1].split(",")[0]), Integer.parseInt(content.split("/")[1].split(",")[1]), Integer.parseInt(content.split("/")[3]));
                }
            }
        });
    }

    /**
     * Row for type 5: each ','-separated data field as its own text, then '=' and the decimal
     * answer box with id 1004. Data "0.3,+,0.4" gives three texts before '='; an empty data string
     * still gives one empty text, because split returns a one-element array.
     */
    private void initXiaoShuGongsi() {
        String[] phrase = data.split(",");
        LinearLayout layout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = UIUtils.dip2px(mContext, 30);
        layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
        layout.setLayoutParams(layoutParams1);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(layout);
        for (int i = 0; i < phrase.length; i++) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = UIUtils.dip2px(mContext, 10);
            layoutParams.rightMargin = UIUtils.dip2px(mContext, 10);
            textView.setTextSize(30);
            textView.setTextColor(Color.parseColor("#5e5e5e"));
            textView.setText(phrase[i]);
            textView.setLayoutParams(layoutParams);
            layout.addView(textView);
        }
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.leftMargin = UIUtils.dip2px(mContext, 10);
        layoutParams2.rightMargin = UIUtils.dip2px(mContext, 10);
        textView.setTextSize(30);
        textView.setTextColor(Color.parseColor("#5e5e5e"));
        textView.setText("=");
        textView.setLayoutParams(layoutParams2);
        layout.addView(textView);

        decimal_result = new TextView(mContext);
        decimal_result.setId(1004);
        decimal_result.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams operatorParams1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 50), UIUtils.dip2px(mContext, 50));
        operatorParams1.gravity = Gravity.CENTER_HORIZONTAL;
        decimal_result.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        decimal_result.setTextColor(Color.parseColor("#5e5e5e"));
        decimal_result.setTextSize(15);
        decimal_result.setLayoutParams(operatorParams1);
        layout.addView(decimal_result);
        // This box opens the popup above itself through topclick, unlike the other answer boxes.
        decimal_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topclick(view);// 调用通用点击函数
            }
        });
    }

    /**
     * Grid for type 5, width - 90 pixels, built from content field 0 only; it gets no numerator or
     * callback, so type 5's result comes from the decimal box alone.
     */
    private void initRecTu5() {
        //长方形
        RecCalculation rec = new RecCalculation(mContext);
        int width1 = width - 90;
        rec.setHorNum(Integer.parseInt(content.split("/")[0].split(",")[0]));
        rec.setVerNum(Integer.parseInt(content.split("/")[0].split(",")[1]));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width1, width1);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 30);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        rec.setLayoutParams(layoutParams);
        linearLayout.addView(rec);
    }

    /**
     * Shows the whole data string, unsplit, as one centred text for types 4 and 11; this local
     * operator is a separate view and leaves the operator field untouched.
     */
    private void initXiaoShu() {
        TextView operator = new TextView(mContext);
        LinearLayout.LayoutParams operatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        operatorParams.topMargin = UIUtils.dip2px(mContext, 40);
        operatorParams.gravity = Gravity.CENTER_HORIZONTAL;
        operator.setText(data);
        operator.setTextColor(Color.parseColor("#5e5e5e"));
        operator.setTextSize(30);
        operator.setLayoutParams(operatorParams);
        linearLayout.addView(operator);
    }

    /**
     * Grid for types 4 and 11: content field 0 gives the size and field 1 goes to setnumerator.
     * makeCalculate has no branch for these types, so the answer is whatever the callback last
     * stored in results.
     */
    private void initRecTu4() {
        //长方形
        RecCalculation rec = new RecCalculation(mContext);
        int width1 = width - 90;
        rec.setHorNum(Integer.parseInt(content.split("/")[0].split(",")[0]));
        rec.setVerNum(Integer.parseInt(content.split("/")[0].split(",")[1]));
        rec.setnumerator(Integer.parseInt(content.split("/")[1]));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width1, width1);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 30);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        rec.setLayoutParams(layoutParams);
        linearLayout.addView(rec);
        // Every verdict from the grid is stored in results, then the host is told to refresh its
        // button state.
        rec.setCallback(new RecCalculation.Callback() {
            @Override
            public void result(boolean result) {
                results = result;
                mChangeBtnStatusInterface.BtnStatusChange();
            }
        });
    }

    /**
     * Row for types 2, 3, 6, 7 and 9: data needs five ','-separated fields "a,b,op,c,d", shown as
     * a/b op c/d = followed by the two answer boxes. The local operator shadows the field, so the
     * operator field is not assigned here.
     */
    private void initFenshu2() {
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 25);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout1);
        linearLayout1.addView(getFenShu(data.split(",")[0], data.split(",")[1], 36, 42));
        TextView operator = new TextView(mContext);
        LinearLayout.LayoutParams operatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        operator.setText(data.split(",")[2]);
        operatorParams.leftMargin = UIUtils.dip2px(mContext, 10);
        operatorParams.rightMargin = UIUtils.dip2px(mContext, 10);
        operator.setTextColor(Color.parseColor("#5e5e5e"));
        operator.setTextSize(36);
        operatorParams.gravity = Gravity.CENTER_VERTICAL;
        operator.setLayoutParams(operatorParams);
        linearLayout1.addView(operator);

        linearLayout1.addView(getFenShu(data.split(",")[3], data.split(",")[4], 36, 42));

        TextView operator1 = new TextView(mContext);
        LinearLayout.LayoutParams operatorParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        operator1.setText("=");
        operatorParams1.leftMargin = UIUtils.dip2px(mContext, 10);
        operatorParams1.rightMargin = UIUtils.dip2px(mContext, 10);
        operator1.setTextColor(Color.parseColor("#5e5e5e"));
        operator1.setTextSize(36);
        operatorParams1.gravity = Gravity.CENTER_VERTICAL;
        operator1.setLayoutParams(operatorParams1);
        linearLayout1.addView(operator1);

        // The answer fraction assigns the numerator and denominator fields that makeCalculate
        // reads.
        linearLayout1.addView(initCalFenShu(30, 60));
    }

    /**
     * Grid for type 2: content field 0 for the size and field 1 as the initial region;
     * makeCalculate reads field 2 as the expected fraction, as in "4,3/6/1,2".
     */
    private void initRecTu2() {
        //长方形
        RecCalculation1 rec = new RecCalculation1(mContext);
        int width1 = width - 180;
        rec.setHorNum(Integer.parseInt(content.split("/")[0].split(",")[0]));
        rec.setVerNum(Integer.parseInt(content.split("/")[0].split(",")[1]));
        rec.setInitRegion(Integer.parseInt(content.split("/")[1]));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width1, width1);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 40);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        rec.setLayoutParams(layoutParams);
        linearLayout.addView(rec);
    }

    /**
     * Same layout as type 2 but with RecCalculation2, for type 3.
     */
    private void initRecTu3() {
        //长方形
        RecCalculation2 rec = new RecCalculation2(mContext);
        int width1 = width - 180;
        rec.setHorNum(Integer.parseInt(content.split("/")[0].split(",")[0]));
        rec.setVerNum(Integer.parseInt(content.split("/")[0].split(",")[1]));
        rec.setInitRegion(Integer.parseInt(content.split("/")[1]));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width1, width1);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 40);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        rec.setLayoutParams(layoutParams);
        linearLayout.addView(rec);
    }

    /**
     * Two grids side by side for types 1 and 8 from content fields 0 and 1, each half the width
     * left after three gaps (see the example in initRecTu9). The local rec1 is distinct from the
     * rec1 field, which this method does not assign.
     */
    private void initRecTu1() {
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 70);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout.addView(linearLayout1);
        //创建图形
        RecCalculation rec = new RecCalculation(mContext);
        int width1 = (width - UIUtils.dip2px(mContext, 10) * 3) / 2;
        rec.setHorNum(Integer.parseInt(content.split("/")[0].split(",")[0]));
        rec.setVerNum(Integer.parseInt(content.split("/")[0].split(",")[1]));
        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(width1, width1);
        layoutParams0.leftMargin = UIUtils.dip2px(mContext, 10);
        rec.setLayoutParams(layoutParams0);
        linearLayout1.addView(rec);

        RecCalculation rec1 = new RecCalculation(mContext);
        rec1.setHorNum(Integer.parseInt(content.split("/")[1].split(",")[0]));
        rec1.setVerNum(Integer.parseInt(content.split("/")[1].split(",")[1]));
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(width1, width1);
        layoutParams1.leftMargin = UIUtils.dip2px(mContext, 10);
        rec1.setLayoutParams(layoutParams1);
        linearLayout1.addView(rec1);
    }

    /**
     * Row for type 1: data "a,b/c,d" shown as a/b, the round operator box with id 1003, then c/d;
     * that box is the only answer for type 1.
     */
    private void initFenshu1() {
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 45);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout1);
        linearLayout1.addView(getFenShu(data.split("/")[0].split(",")[0], data.split("/")[0].split(",")[1], 27, 34));
        operator = new TextView(mContext);
        operator.setId(1003);
        operator.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams operatorParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 34), UIUtils.dip2px(mContext, 34));
        operator.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
        operatorParams.leftMargin = UIUtils.dip2px(mContext, 18);
        operatorParams.rightMargin = UIUtils.dip2px(mContext, 18);
        operatorParams.gravity = Gravity.CENTER_VERTICAL;
        operator.setLayoutParams(operatorParams);
        linearLayout1.addView(operator);
        operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click(view);// 调用通用点击函数
            }
        });

        linearLayout1.addView(getFenShu(data.split("/")[1].split(",")[0], data.split("/")[1].split(",")[1], 27, 34));
    }

    /**
     * Type 0's given fraction from data "a,b" with a bar width of 47 passed through dip2px; the
     * params set in getFenShu are replaced so the fraction is centred with a top margin.
     */
    private void initFenshu0() {
        LinearLayout linearLayout1 = getFenShu(data.split(",")[0], data.split(",")[1], 36, 47);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = UIUtils.dip2px(mContext, 30);
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout.addView(linearLayout1);
    }

    /**
     * Type 0 grid, like initRecTu4 but width - 180 pixels; its callback is the only source of the
     * result, since makeCalculate has no type 0 branch.
     */
    private void initRecTu0() {
        //长方形
        RecCalculation rec = new RecCalculation(mContext);
        int width1 = width - 180;
        rec.setHorNum(Integer.parseInt(content.split("/")[0].split(",")[0]));
        rec.setVerNum(Integer.parseInt(content.split("/")[0].split(",")[1]));
        rec.setnumerator(Integer.parseInt(content.split("/")[1]));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width1, width1);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 30);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        rec.setLayoutParams(layoutParams);
        linearLayout.addView(rec);
        //只存在一个回调函数 判断图形是否涂色正确
        rec.setCallback(new RecCalculation.Callback() {
            @Override
            public void result(boolean result) {
                results = result;
                mChangeBtnStatusInterface.BtnStatusChange();
            }
        });
    }

    /**
     * Builds a static vertical fraction: numerator text, a bar 3 high and width1 wide (both
     * through dip2px), then denominator text, all centred. testSize is the text size of both
     * numbers; callers set any margins on the returned layout.
     */
    private LinearLayout getFenShu(String numerator, String denominator, int testSize, int width1) {
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        TextView numerator1 = new TextView(mContext);
        LinearLayout.LayoutParams numeratorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        numeratorParams.gravity = Gravity.CENTER_HORIZONTAL;
        numerator1.setText(numerator);
        numerator1.setTextColor(Color.parseColor("#5e5e5e"));
        numerator1.setTextSize(testSize);
        numerator1.setLayoutParams(numeratorParams);
        linearLayout1.addView(numerator1);
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, width1), UIUtils.dip2px(mContext, 3));
        layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setBackgroundColor(Color.parseColor("#5e5e5e"));
        imageView.setLayoutParams(layoutParams1);
        linearLayout1.addView(imageView);
        TextView denominator1 = new TextView(mContext);
        LinearLayout.LayoutParams denominatorParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        denominatorParams1.gravity = Gravity.CENTER_HORIZONTAL;
        denominator1.setText(denominator);
        denominator1.setTextColor(Color.parseColor("#5e5e5e"));
        denominator1.setTextSize(testSize);
        denominator1.setLayoutParams(denominatorParams1);
        linearLayout1.addView(denominator1);
        return linearLayout1;
    }

    /**
     * Builds the editable answer fraction: two 50-square boxes with ids 1001 and 1002 around a bar
     * of lineWidth, stored in the numerator and denominator fields. A second call would replace
     * those fields, so only the last boxes built are checked.
     */
    private LinearLayout initCalFenShu(int numTextSize, int lineWidth) {
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);

        numerator = new TextView(mContext);
        numerator.setId(1001);
        numerator.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams numeratorParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 50), UIUtils.dip2px(mContext, 50));
        numeratorParams.gravity = Gravity.CENTER_HORIZONTAL;
        numerator.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        numerator.setTextColor(Color.parseColor("#5e5e5e"));
        numerator.setTextSize(numTextSize);
        numerator.setLayoutParams(numeratorParams);
        linearLayout1.addView(numerator);
        // Both boxes open the popup below them through click, which records their id for the
        // symbol callback.
        numerator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click(view);// 调用通用点击函数
            }
        });
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, lineWidth), UIUtils.dip2px(mContext, 2));
        layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams1.topMargin = UIUtils.dip2px(mContext, 6);
        layoutParams1.bottomMargin = UIUtils.dip2px(mContext, 6);
        imageView.setBackgroundColor(Color.parseColor("#5e5e5e"));
        imageView.setLayoutParams(layoutParams1);
        linearLayout1.addView(imageView);

        denominator = new TextView(mContext);
        denominator.setId(1002);
        denominator.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams denominatorParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 50), UIUtils.dip2px(mContext, 50));
        denominatorParams.gravity = Gravity.CENTER_HORIZONTAL;
        denominator.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        denominator.setTextColor(Color.parseColor("#5e5e5e"));
        denominator.setTextSize(numTextSize);
        denominator.setLayoutParams(denominatorParams);
        linearLayout1.addView(denominator);
        denominator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click(view);// 调用通用点击函数

            }
        });

        return linearLayout1;
    }

    /**
     * Must run before onCreateView, which branches on viewType and parses data and content;
     * require1 to require4 are only passed on to the base.
     */
    @Override
    public void sendData(String viewType, String data, String content, String require, String require1, String require2, String require3, String require4) {
        super.sendData(viewType, data, content, require, require1, require2, require3, require4);
        this.viewType = viewType;
        this.data = data;
        this.require = require;
        this.content = content;
    }

    /**
     * Each branch reads the entered boxes and the expected answer from a type-specific content
     * field and raises results to true on a match; types 0, 4 and 11 have no branch and keep the
     * callback's value.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        if (viewType.equals("1") || viewType.equals("8")) {
            // Types 1 and 8 need an exact text match between the operator box and content field 2.
            String text = operator.getText().toString();
            String operator = content.split("/")[2];
            if (text.equals(operator)) {
                results = true;
            }
        } else if (viewType.equals("2") || viewType.equals("3")) {
            String numerator1 = numerator.getText().toString();
            String denominator1 = denominator.getText().toString();
            String numerator2 = content.split("/")[2].split(",")[0];
            String denominator2 = content.split("/")[2].split(",")[1];
            // A fraction passes when expected numerator / entered numerator equals expected
            // denominator / entered denominator, so equivalent fractions pass: expected 6/8 with
            // entry 3/4 gives 2.0 == 2.0. The cast makes the division floating point, so an
            // entered 0 yields Infinity or NaN rather than an exception, while non-integer text
            // makes parseInt throw.
            if (numerator1.length() > 0 && denominator1.length() > 0 && (double) Integer.parseInt(numerator2) / Integer.parseInt(numerator1) == (double) Integer.parseInt(denominator2) / Integer.parseInt(denominator1)) {
                results = true;
            }
        } else if (viewType.equals("5")) {
            // Type 5 needs the decimal box text to equal content field 1 exactly, so "0.5" and
            // ".5" do not match.
            String text = decimal_result.getText().toString();
            String s = content.split("/")[1];
            if (text.length() > 0) {
                if (text.equals(s)) {
                    results = true;
                }
            }
        } else if (viewType.equals("6") || viewType.equals("7")) {
            // Types 6 and 7 take the expected fraction from content field 4 and apply the same
            // ratio test as types 2 and 3.
            String numerator = this.numerator.getText().toString();
            String denominator = this.denominator.getText().toString();
            String numerator2 = content.split("/")[4].split(",")[0];
            String denominator2 = content.split("/")[4].split(",")[1];
            if (numerator.length() > 0 && denominator.length() > 0 && (double) Integer.parseInt(numerator2) / Integer.parseInt(numerator) == (double) Integer.parseInt(denominator2) / Integer.parseInt(denominator)) {
                results = true;
            }
        } else if (viewType.equals("9")) {
            // Type 9 uses the same field 4 and the same ratio test.
            String numerator = this.numerator.getText().toString();
            String denominator = this.denominator.getText().toString();
            String numerator2 = content.split("/")[4].split(",")[0];
            String denominator2 = content.split("/")[4].split(",")[1];
            if (numerator.length() > 0 && denominator.length() > 0 && (double) Integer.parseInt(numerator2) / Integer.parseInt(numerator) == (double) Integer.parseInt(denominator2) / Integer.parseInt(denominator)) {
                results = true;
            }
        } else if (viewType.equals("10")) {
            String numerator = this.numerator.getText().toString();
            String denominator = this.denominator.getText().toString();
            // Type 10's content has one field fewer, so its expected fraction sits in field 3.
            String numerator2 = content.split("/")[3].split(",")[0];
            String denominator2 = content.split("/")[3].split(",")[1];
            if (numerator.length() > 0 && denominator.length() > 0 && (double) Integer.parseInt(numerator2) / Integer.parseInt(numerator) == (double) Integer.parseInt(denominator2) / Integer.parseInt(denominator)) {
                results = true;
            }
        }
        // The flag is reported with 1 for every type, including those without a branch above.
        mCalculationInterface.Calculation(results, 1);
    }

    /**
     * Opens the shared popup below the tapped box, only while isSubmit is set; the first tap also
     * notifies the host once through firstChangeBtnStatus. The first show uses the half width from
     * the previous measurement; after layout the popup is measured and shown again, and after the
     * next layout the arrow is positioned.
     */
    private void click(View view) {
        if (isSubmit) {
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }
            // selectID tells the symbol callback in onCreateView which box to fill; the popup's
            // top sits 51 dip below the box's top.
            selectID = view.getId();
            location = new int[2];
            view.getLocationOnScreen(location); // 获取点击View相对屏幕的位置 x，y
            pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51)); // 相对于屏幕 0，0 点的位置进行显示
            // Each tap adds layout listeners, and each one removes itself the first time it runs,
            // so later layouts of the popup content do not show the popup again.
            popupview.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { //先测量出 popWinodw 的宽度
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            // Half the measured width, so location[0] - popwidth centres the popup
                            // on the box's left x: a 300-pixel popup for a box at x 400 is placed
                            // at x 250.
                            popwidth = pw.getContentView()
                                    .getMeasuredWidth() / 2; //获取宽度
                            pw.dismiss(); //为了能正确计算 X 值,必须隐藏然出来
                            pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51)); // 相对于屏幕 0，0 点的位置进行显示
                            popupview.getViewTreeObserver()
                                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { //再次计算 popWinodw 的 X 坐标
                                        @Override
                                        public void onGlobalLayout() {
                                            popupview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                            int[] xy = new int[2];
                                            popupview.getLocationOnScreen(xy); // 获取 popWinodw 的 X 坐标
                                            // The arrow offset is relative to the popup: box x
                                            // 400, popup x 250 and 60 pixels for 20 dip give 400 -
                                            // 250 + 60 = 210.
                                            ChangeSanjiao(location[0] - xy[0] + UIUtils.dip2px(mContext, 20));
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * Same flow as click but places the popup above the box: first 51 dip above its top, then,
     * once measured, the popup's own height plus 20 pixels above it.
     */
    private void topclick(View view) {
        if (isSubmit) {
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }
            selectID = view.getId();
            location = new int[2];
            view.getLocationOnScreen(location); // 获取点击View相对屏幕的位置 x，y
            pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] - UIUtils.dip2px(mContext, 51)); // 相对于屏幕 0，0 点的位置进行显示
            popupview.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { //先测量出 popWinodw 的宽度
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            popwidth = pw.getContentView()
                                    .getMeasuredWidth() / 2; //获取宽度
                            pw.dismiss(); //为了能正确计算 X 值,必须隐藏然出来
                            pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] - popupview.getHeight() - 20); // 相对于屏幕 0，0 点的位置进行显示
                            popupview.getViewTreeObserver()
                                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { //再次计算 popWinodw 的 X 坐标
                                        @Override
                                        public void onGlobalLayout() {
                                            int[] xy = new int[2];
                                            popupview.getLocationOnScreen(xy); // 获取 popWinodw 的 X 坐标
                                            popupview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                            // The arrow offset uses the same formula as in click,
                                            // based on the popup's position after it was reshown
                                            // above the box.
                                            ChangeSanjiao(location[0] - xy[0] + UIUtils.dip2px(mContext, 20));
                                        }
                                    });
                        }
                    });
        }
    }
}
