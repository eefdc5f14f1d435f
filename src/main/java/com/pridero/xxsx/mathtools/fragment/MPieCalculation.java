/*
 * Builds a fraction exercise screen with pie charts, picking one of seven layouts by the viewType
 * string that sendData stores, and grades the answer in makeCalculate. sendData must run before
 * onCreateView: it fills data with the question fields, content with the pie setup or correct
 * answer, and viewType. onCreateView nests a vertical LinearLayout in ll_content and adds fraction
 * text, pie views and buttons to it in call order. Tapping an answer box goes through click, which
 * records its id in selectID and places the popup under it; the symbol callback then writes the
 * chosen text into that box. results is set either by the pie callback (types 0 and 5) or by
 * makeCalculate, then reported to mCalculationInterface.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Color;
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
import com.pridero.xxsx.mathtools.widget.PieBaseView;
import com.pridero.xxsx.mathtools.widget.PieCalculation;
import com.pridero.xxsx.mathtools.widget.PieCalculation2;
import com.pridero.xxsx.mathtools.widget.PieCalculation3;
import com.pridero.xxsx.mathtools.widget.PieCalculation4;
import com.pridero.xxsx.mathtools.widget.PieCalculation5;

/**
 * 分数计算（饼形图）
 */

public class MPieCalculation extends BaseFragment {
    /**
     * Comma-separated question fields from sendData's titleData; each layout indexes it
     * differently, e.g. a five-field value such as "1,4,+,1,4" for the equation row of types 2, 3,
     * 4 and 6.
     */
    String data = "";
    /**
     * Holds sendData's times argument: "n,d" pie values for types 0 and 5, the expected operator
     * text for type 1, and "rightNum,rightDen/arc" for types 2, 3, 4 and 6, where the text after
     * the slash goes to setInitArc.
     */
    String content = "";
    /**
     * Selects the layout in onCreateView and the grading rule in makeCalculate; left as "" no
     * branch matches, so only the empty container is added.
     */
    String viewType = "";
    LinearLayout linearLayout;
    /**
     * Type 4 pie, kept in a field so the 细分 button can call xifen on it.
     */
    PieCalculation4 calculation;
    /**
     * Type 6 pie, kept for the same reason as calculation.
     */
    PieCalculation5 calculation1;
    /**
     * This and denominator are the blank answer boxes made by initCalFenShu with ids 1001 and
     * 1002; makeCalculate reads their text, so they are set only for types that call initFenshu2.
     */
    TextView numerator;
    TextView denominator;
    /**
     * Type 1's tappable operator box, id 1003, whose text is compared against content when
     * grading.
     */
    TextView operator;
    /**
     * Screen position of the last tapped box, filled in click and read later by the layout
     * listeners it registers.
     */
    int[] location;
    /**
     * Answer state passed to mCalculationInterface; the pie callback can set it either way, while
     * makeCalculate only ever sets it to true.
     */
    boolean results = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // baseview, ll_content and mContext are used below but not declared here, so they come
        // from BaseFragment and must be ready after this call.
        super.onCreateView(inflater, container, savedInstanceState);
        linearLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(linearLayout);

        // Each branch adds views in call order, so type 1 puts its two pies above the fraction row
        // while the others put the fraction above the pie. The types with tappable boxes (1, 2, 3,
        // 4, 6) call showPopup before building them.
        if (viewType.equals("0")) {
            initFenshu();
            initPie();
        } else if (viewType.equals("1")) {
            showPopup(6, 1, POPUP_UP);
            initPie1();
            initFenshu1();
        } else if (viewType.equals("2")) {
            showPopup(1, 1, POPUP_UP);
            initFenshu2();
            initPie2();
        } else if (viewType.equals("3")) {
            showPopup(1, 1, POPUP_UP);
            initFenshu2();
            initPie3();
        } else if (viewType.equals("4")) {
            showPopup(1, 1, POPUP_UP);
            initFenshu2();
            initPie4();
            initButton4();
        } else if (viewType.equals("5")) {
            initFenshu5();
            initPie();
        } else if (viewType.equals("6")) {
            showPopup(1, 1, POPUP_UP);
            initFenshu2();
            initPie6();
            initButton6();
        }

        // Receives the symbol chosen in the popup and writes it into whichever box click last
        // recorded in selectID; selectID must name a view inside baseview (1001, 1002 or 1003) or
        // findViewById returns null.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String text) {
                TextView itemss = baseview.findViewById(selectID);
                itemss.setText(text);
            }
        });

        return baseview;

    }



    /**
     * Builds the row "data[0]/data[1] data[2] data[3]/data[4] = ?/?" with 36sp text and 42dp bars,
     * ending in the blank boxes from initCalFenShu; data needs at least five comma fields or the
     * indexing throws ArrayIndexOutOfBoundsException.
     */
    private void initFenshu2() {
        LinearLayout fenshu = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = UIUtils.dip2px(mContext, 30);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        fenshu.setLayoutParams(lp);
        fenshu.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(fenshu);

        // 达到的分数
        fenshu.addView(getFenShu(data.split(",")[0], data.split(",")[1], 36, 42));

        // 运算符
        TextView tv_fuhao = new TextView(mContext);
        LinearLayout.LayoutParams lp_fuhao = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_fuhao.setText(data.split(",")[2]);
        lp_fuhao.leftMargin = UIUtils.dip2px(mContext, 10);
        lp_fuhao.rightMargin = UIUtils.dip2px(mContext, 10);
        tv_fuhao.setTextColor(Color.parseColor("#5e5e5e"));
        tv_fuhao.setTextSize(36);
        lp_fuhao.gravity = Gravity.CENTER_VERTICAL;
        tv_fuhao.setLayoutParams(lp_fuhao);
        fenshu.addView(tv_fuhao);

        // 当前的分数
        fenshu.addView(getFenShu(data.split(",")[3], data.split(",")[4], 36, 42));

        // =
        TextView tv_fuhao1 = new TextView(mContext);
        LinearLayout.LayoutParams lp_fuhao1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_fuhao1.setText("=");
        lp_fuhao1.leftMargin = UIUtils.dip2px(mContext, 10);
        lp_fuhao1.rightMargin = UIUtils.dip2px(mContext, 10);
        tv_fuhao1.setTextColor(Color.parseColor("#5e5e5e"));
        tv_fuhao1.setTextSize(36);
        lp_fuhao1.gravity = Gravity.CENTER_VERTICAL;
        tv_fuhao1.setLayoutParams(lp_fuhao1);
        fenshu.addView(tv_fuhao1);

        // 计算后的分数
        fenshu.addView(initCalFenShu(30, 60));


    }

    private void initPie2() {
        PieCalculation2 pie = new PieCalculation2(mContext);
        // Side length is the base class's width minus 180 px, giving a square pie; e.g. width 1080
        // yields a 900×900 px view.
        int width2 = width - 180;

        // The pie gets the first fraction of the equation (denominator data[1], numerator data[0])
        // and the text after '/' in content as its starting arc.
        pie.setdenominator(Integer.parseInt(data.split(",")[1]));
        pie.setnumerator(Integer.parseInt(data.split(",")[0]));
        pie.setInitArc(content.split("/")[1]);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width2, width2);
        lp.topMargin = UIUtils.dip2px(mContext, 40);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        pie.setLayoutParams(lp);
        linearLayout.addView(pie);
    }


    private void initPie3() {
        // Same size, margins and inputs as initPie2, but drawn by PieCalculation3.
        PieCalculation3 pie = new PieCalculation3(mContext);
        int width2 = width - 180;
        pie.setdenominator(Integer.parseInt(data.split(",")[1]));
        pie.setnumerator(Integer.parseInt(data.split(",")[0]));
        pie.setInitArc(content.split("/")[1]);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width2, width2);
        lp.topMargin = UIUtils.dip2px(mContext, 40);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        pie.setLayoutParams(lp);
        linearLayout.addView(pie);
    }


    private void initPie4() {
        calculation = new PieCalculation4(mContext);
        int width2 = width - 180;
        // Unlike initPie2, setnumerator receives data[1] and setdenominator data[4], the two
        // denominators shown in the equation row.
        calculation.setnumerator(Integer.parseInt(data.split(",")[1]));
        calculation.setdenominator(Integer.parseInt(data.split(",")[4]));
        calculation.setInitArc(content.split("/")[1]);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width2, width2);
        lp.topMargin = UIUtils.dip2px(mContext, 18);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        calculation.setLayoutParams(lp);
        linearLayout.addView(calculation);
    }

    /**
     * Adds a 180×41dp "细分" button under the pie; each tap calls xifen on calculation, skipped
     * while that field is still null.
     */
    private void initButton4() {
        TextView button = new TextView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 180), UIUtils.dip2px(mContext, 41));
        lp.topMargin = UIUtils.dip2px(mContext, 20);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(lp);
        button.setText("细分");
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#ffffff"));
        button.setBackgroundResource(R.drawable.border_c6_solid_e76363);
        linearLayout.addView(button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calculation != null) {
                    calculation.xifen();
                }
            }
        });
    }


    /**
     * Type 6 counterpart of initPie4, using PieCalculation5 with the same data[1] and data[4]
     * inputs and content arc.
     */
    private void initPie6() {
        calculation1 = new PieCalculation5(mContext);
        int width2 = width - 180;
        calculation1.setnumerator(Integer.parseInt(data.split(",")[1]));
        calculation1.setdenominator(Integer.parseInt(data.split(",")[4]));
        calculation1.setInitArc(content.split("/")[1]);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width2, width2);
        lp.topMargin = UIUtils.dip2px(mContext, 18);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        calculation1.setLayoutParams(lp);
        linearLayout.addView(calculation1);
    }

    /**
     * Same button as initButton4, but bound to calculation1.
     */
    private void initButton6() {
        TextView button = new TextView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 180), UIUtils.dip2px(mContext, 41));
        lp.topMargin = UIUtils.dip2px(mContext, 20);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(lp);
        button.setText("细分");
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#ffffff"));
        button.setBackgroundResource(R.drawable.border_c6_solid_e76363);
        linearLayout.addView(button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calculation1 != null) {
                    calculation1.xifen();
                }
            }
        });
    }


    /**
     * Type 1: two PieCalculation views side by side in a full-width row 70dp below the fraction
     * row's container top, showing data[0]/data[1] and data[2]/data[3].
     */
    private void initPie1() {
        LinearLayout pielayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = UIUtils.dip2px(mContext, 70);
        pielayout.setOrientation(LinearLayout.HORIZONTAL);
        pielayout.setLayoutParams(lp);
        linearLayout.addView(pielayout);

        PieCalculation pie = new PieCalculation(mContext);
        // Three 10dp gaps (left, between, right) are taken from width and the rest split in two
        // with integer division; at 3× density, width 1080 gives (1080 - 90) / 2 = 495 px per pie,
        // and two pies plus their 30 px left margins fill 1050 px, leaving 30 px on the right.
        int width2 = (width - UIUtils.dip2px(mContext, 10) * 3) / 2;
        pie.setnumerator(Integer.parseInt(data.split(",")[0]));
        pie.setdenominator(Integer.parseInt(data.split(",")[1]));
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(width2, width2);
        lp1.leftMargin = UIUtils.dip2px(mContext, 10);
        pie.setLayoutParams(lp1);
        pielayout.addView(pie);

        PieCalculation pie2 = new PieCalculation(mContext);
        pie2.setnumerator(Integer.parseInt(data.split(",")[2]));
        pie2.setdenominator(Integer.parseInt(data.split(",")[3]));
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(width2, width2);
        lp2.leftMargin = UIUtils.dip2px(mContext, 10);
        pie2.setLayoutParams(lp2);
        pielayout.addView(pie2);

    }

    /**
     * Type 1 row: the two given fractions at 27sp with 34dp bars, separated by an empty 34dp
     * circular box that the learner fills with an operator through click.
     */
    private void initFenshu1() {
        LinearLayout fenshu = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = UIUtils.dip2px(mContext, 45);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        fenshu.setLayoutParams(lp);
        fenshu.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(fenshu);

        // 达到的分数
        fenshu.addView(getFenShu(data.split(",")[0], data.split(",")[1], 27, 34));

        // 待选择的运算符
        operator = new TextView(mContext);
        // The fixed id lets the symbol callback find this box again through selectID.
        operator.setId(1003);
        operator.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp_fuhao1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 34), UIUtils.dip2px(mContext, 34));
        operator.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
        lp_fuhao1.leftMargin = UIUtils.dip2px(mContext, 18);
        lp_fuhao1.rightMargin = UIUtils.dip2px(mContext, 18);
        lp_fuhao1.gravity = Gravity.CENTER_VERTICAL;
        operator.setLayoutParams(lp_fuhao1);
        fenshu.addView(operator);
        operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);

            }
        });

        // 当前的分数
        fenshu.addView(getFenShu(data.split(",")[2], data.split(",")[3], 27, 34));

    }

    /**
     * Type 0: stacks data[0], a 47dp bar and data[1] directly in linearLayout, each centred
     * horizontally, instead of using getFenShu.
     */
    private void initFenshu() {
        TextView fenzi = new TextView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = UIUtils.dip2px(mContext, 45);
        fenzi.setText(data.split(",")[0]);
        fenzi.setTextColor(Color.parseColor("#5e5e5e"));
        fenzi.setTextSize(36);
        fenzi.setLayoutParams(lp);
        linearLayout.addView(fenzi);

        ImageView line = new ImageView(mContext);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 47), UIUtils.dip2px(mContext, 2));
        lp1.gravity = Gravity.CENTER_HORIZONTAL;
        line.setBackgroundColor(Color.parseColor("#5e5e5e"));
        line.setLayoutParams(lp1);
        linearLayout.addView(line);

        TextView fenmu = new TextView(mContext);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.CENTER_HORIZONTAL;
        fenmu.setText(data.split(",")[1]);
        fenmu.setTextColor(Color.parseColor("#5e5e5e"));
        fenmu.setTextSize(36);
        fenmu.setLayoutParams(lp2);
        linearLayout.addView(fenmu);

    }

    /**
     * Type 5: shows the whole data string unsplit as one 40sp label, with 30dp below it before the
     * pie.
     */
    public void initFenshu5() {
        TextView fenzi = new TextView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = UIUtils.dip2px(mContext, 45);
        lp.bottomMargin = UIUtils.dip2px(mContext, 30);
        fenzi.setText(data);
        fenzi.setTextColor(Color.parseColor("#5e5e5e"));
        fenzi.setTextSize(40);
        fenzi.setLayoutParams(lp);
        linearLayout.addView(fenzi);
    }

    /**
     * Pie for types 0 and 5, sized like initPie2 but with no top margin, drawn from content as
     * "n,d".
     */
    private void initPie() {
        PieCalculation pie = new PieCalculation(mContext);
        int width2 = width - 180;
        pie.setnumerator(Integer.parseInt(content.split(",")[0]));
        pie.setdenominator(Integer.parseInt(content.split(",")[1]));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width2, width2);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        pie.setLayoutParams(lp);
        linearLayout.addView(pie);

        // The pie reports the learner's answer itself; the value replaces results and
        // mChangeBtnStatusInterface is notified, so makeCalculate later just forwards it.
        pie.setCallback(new PieBaseView.Callback() {
            @Override
            public void result(boolean results1) {
                results = results1;
                mChangeBtnStatusInterface.BtnStatusChange();

            }
        });
    }


    /**
     * 获取分数的布局
     */
    private LinearLayout getFenShu(String numerator, String denominator, int textsize, int fenxianwidth) {
        // Returns a wrap-content vertical column of numerator, a 2dp bar fenxianwidth dp wide, and
        // denominator; textsize is in sp, TextView's default unit, and the caller adds the column
        // to its row.
        LinearLayout fenshu = new LinearLayout(mContext);
        fenshu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        fenshu.setOrientation(LinearLayout.VERTICAL);

        TextView fenzi = new TextView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        fenzi.setText(numerator);
        fenzi.setTextColor(Color.parseColor("#5e5e5e"));
        fenzi.setTextSize(textsize);
        fenzi.setLayoutParams(lp);
        fenshu.addView(fenzi);

        ImageView line = new ImageView(mContext);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, fenxianwidth), UIUtils.dip2px(mContext, 2));
        lp1.gravity = Gravity.CENTER_HORIZONTAL;
        line.setBackgroundColor(Color.parseColor("#5e5e5e"));
        line.setLayoutParams(lp1);
        fenshu.addView(line);

        TextView fenmu = new TextView(mContext);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.CENTER_HORIZONTAL;
        fenmu.setText(denominator);
        fenmu.setTextColor(Color.parseColor("#5e5e5e"));
        fenmu.setTextSize(textsize);
        fenmu.setLayoutParams(lp2);
        fenshu.addView(fenmu);

        return fenshu;
    }


    /**
     * 填空分数布局
     */
    private LinearLayout initCalFenShu(int textsize, int fenxianwidth) {
        // Column centred vertically in its row: two 50dp answer boxes around a 2dp bar with 6dp
        // above and below it; the boxes are stored in the numerator and denominator fields for
        // makeCalculate, and a tap on either goes to click.
        LinearLayout fenshu = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        fenshu.setLayoutParams(lp);
        fenshu.setOrientation(LinearLayout.VERTICAL);

        numerator = new TextView(mContext);
        // Ids 1001 and 1002 are what selectID holds after a tap, letting the symbol callback find
        // the box again.
        numerator.setId(1001);
        numerator.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp15 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 50), UIUtils.dip2px(mContext, 50));
        lp15.gravity = Gravity.CENTER_HORIZONTAL;
        numerator.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        numerator.setTextColor(Color.parseColor("#5e5e5e"));
        numerator.setTextSize(textsize);
        numerator.setLayoutParams(lp15);
        fenshu.addView(numerator);
        numerator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);

            }
        });

        ImageView line = new ImageView(mContext);
        LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, fenxianwidth), UIUtils.dip2px(mContext, 2));
        lp6.gravity = Gravity.CENTER_HORIZONTAL;
        lp6.topMargin = UIUtils.dip2px(mContext, 6);
        lp6.bottomMargin = UIUtils.dip2px(mContext, 6);
        line.setBackgroundColor(Color.parseColor("#5e5e5e"));
        line.setLayoutParams(lp6);
        fenshu.addView(line);

        denominator = new TextView(mContext);
        denominator.setId(1002);
        denominator.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 50), UIUtils.dip2px(mContext, 50));
        lp5.gravity = Gravity.CENTER_HORIZONTAL;
        denominator.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        denominator.setTextColor(Color.parseColor("#5e5e5e"));
        denominator.setTextSize(textsize);
        denominator.setLayoutParams(lp5);
        fenshu.addView(denominator);
        denominator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);

            }
        });
        return fenshu;
    }


    @Override
    public void sendData(String viewType, String titleData, String times, String require, String wrongReason, String correctAnswer, String correctDone, String isScene) {
        // titleData is stored as data and times as content, and require goes to an inherited
        // field; this must run before onCreateView, which reads viewType.
        super.sendData(viewType, titleData, times, require, wrongReason, correctAnswer, correctDone, isScene);
        this.viewType = viewType;
        this.data = titleData;
        this.require = require;
        this.content = times;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Type 1 is right only when the chosen operator text equals content exactly, e.g. "+"
        // against "+".
        if (viewType.equals("1")) {
            if (operator.getText().toString().equals(content)) {
                results = true;
            }
        } else if (viewType.equals("2") || viewType.equals("3") || viewType.equals("4") || viewType.equals("6")) {
            // 获取填写的分子分母
            String numISNum = numerator.getText().toString();
            String denISNum = denominator.getText().toString();
            // 获取正确答案的分子和分母
            String rightNum = content.split("/")[0].split(",")[0];
            String rightDen = content.split("/")[0].split(",")[1];
            // Both boxes must be filled; if either is empty results stays as it was.
            if (numISNum.length() > 0 && denISNum.length() > 0) {
                // Accepts any equivalent fraction by comparing the ratios of correct to entered
                // parts: with answer 3,4 an entry of 6,8 gives 3/6 = 0.5 and 4/8 = 0.5 and passes,
                // while 6,9 gives 0.5 against 0.444 and fails. Non-numeric box text makes parseInt
                // throw NumberFormatException.
                if (((double)Integer.parseInt(rightNum) / Integer.parseInt(numISNum))
                        == ((double)Integer.parseInt(rightDen) / Integer.parseInt(denISNum))){
                    results = true;
                }
            }

        }
        // Reported for every type; for 0 and 5 this is whatever the pie callback last stored.
        mCalculationInterface.Calculation(results, 1);
    }

    private void click(View v) {
        // Taps do nothing unless isSubmit is set; the first accepted tap notifies
        // mChangeBtnStatusInterface, and clearing firstChangeBtnStatus stops later taps from
        // repeating it.
        if (isSubmit) {
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }

            // Records which box was tapped so the symbol callback knows where to write.
            selectID = v.getId();
            location = new int[2];
            v.getLocationOnScreen(location);
            // This first show uses popwidth as left by any earlier tap; the listener below
            // corrects the x position once the popup has been measured.
            pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth,
                    location[1] + UIUtils.dip2px(mContext, 51));
            // After layout, half of the measured width is stored in popwidth and the popup is
            // shown again. This centres it horizontally on the box and places it 51dp below the
            // box's top. Each listener removes itself once it has run.
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth,
                            location[1] + UIUtils.dip2px(mContext, 51));

                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            // The value passed to ChangeSanjiao is the box's x measured from the
                            // popup's actual left edge, not the requested one, plus 20dp; e.g. box
                            // x 400, popup landed at 250 and 20dp = 60 px give 210.
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] popupLocation = new int[2];
                            popupview.getLocationOnScreen(popupLocation);
                            ChangeSanjiao(location[0] - popupLocation[0] + UIUtils.dip2px(mContext, 20));
                        }
                    });

                }
            });

        }
    }
}
