/*
 * Builds an arithmetic column-layout exercise inside a vertical LinearLayout from a list of blank
 * items. It covers addition and subtraction columns, multiplication with partial products, and
 * long division with its working rows. setData stores the items and calls init, which takes the
 * division/multiplication path when the first item's type is 9 and the addition/subtraction path
 * otherwise. Text becomes rows of per-character TextViews, and answer cells become
 * keyBoardEditText boxes tagged "6@<source>_<answer>". editTexts holds those boxes in the order
 * the learner should fill them, and getResult walks that list. Shared fields such as tag, status,
 * keys, equalsSignCount, minusSignCount and numberSpace carry state between helpers during one
 * build, so the order of calls matters.
 */
package com.library.xiti_base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.R;
import com.library.xiti_base.bean.IndexEditBean;
import com.library.xiti_base.interfaces.PageCallback;
import com.library.xiti_base.keyboard.keyBoardEditText;
import com.library.xiti_base.model.ItemDataBlanks;
import com.library.xiti_base.utils.DataUtil;
import com.library.xiti_base.utils.XitiConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FormulaView extends LinearLayout {
    /**
     * Items supplied by setData; each one gives the words to lay out, a type used for text size
     * and path choice, and whether it is a blank.
     */
    private List<ItemDataBlanks.BlanksItem> blanksItems = new ArrayList();
    /**
     * Answer boxes in fill order. The text watchers, setEdit and getResult all read this list, and
     * the division builders clear and refill it while reordering.
     */
    private List<keyBoardEditText> editTexts = new ArrayList();
    private Context mContext;
    /**
     * Minimum cell height and width in pixels, set in init from 45dp and 60dp; a decimal-point
     * cell uses half the width.
     */
    private int height;
    private int width;
    /**
     * Inner padding of every answer box, 3dp.
     */
    private int pading;
    private Typeface typeface; //字体库
    /**
     * When true, boxes are pre-filled with their answers and get no tag and no watcher, and
     * addEditText and addEditTextOne do not record them in editTexts.
     */
    private boolean isShowAnser = false;
    private boolean isEdit = true;
    /**
     * Horizontal inset of 10dp, used as right padding of number rows and left padding of the
     * operator symbol.
     */
    private int layoutLeft; //竖式边距
    private int position = 0;
    /**
     * Type of the item currently being laid out; DataUtil uses it to pick the text size, so it is
     * updated before each item's cells are created.
     */
    private int type = 6;
    private String timesSign = "×"; //乘号
    private String divideSign = "÷"; //除号
    private String equalsSign = "＝"; //等号
    public static String plusSign = "＋"; //加号
    public static String minusSign = "－"; //减号
    /**
     * Operator of the current expression as chosen by setTag; item text is split on it. Empty
     * until some item contains an operator.
     */
    private String tag = ""; //标记符号
    /**
     * Set together with tag by setTag and emptied once a symbol column is created or relabelled,
     * so a non-empty value tells plusReduce that an operator was just parsed.
     */
    private String textTag = ""; //标记符号

    /**
     * Right-aligned column that number rows go into. It is replaced after each horizontal line so
     * that result rows start a fresh column.
     */
    LinearLayout textLayout = null;//竖式布局

    /**
     * Build mode read by addEditView and addExceptTop: 0 at start, 1 once a result row or
     * multiplication begins, 2 after the next addEditView, and -1 in division, where boxes are
     * recorded left to right instead of reversed.
     */
    private int status = 0;//约束空格上移
    /**
     * 点击非空格和空格连续点击
     */
    private FormulaNextListener nextListener;

    public FormulaView(Context context) {
        super(context);
        mContext = context;
    }

    public FormulaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public FormulaView(Context context, AttributeSet attrs, int dentStyle) {
        super(context, attrs, dentStyle);
        mContext = context;
    }

    private PageCallback pageCallback;
    private boolean isEnabled = false;

    /**
     * isShowAnser overrides isEdit, so answer mode is always read-only. editTexts is emptied
     * before init rebuilds the layout, and the number typeface is loaded first because every cell
     * created later uses it.
     */
    public void setData(List<ItemDataBlanks.BlanksItem> blanksItems, PageCallback pageCallback, boolean isShowAnser, boolean isEdit) {
        this.blanksItems = blanksItems;
        this.pageCallback = pageCallback;
        this.isShowAnser = isShowAnser;
        typeface = XitiConstant.setNumberTypeface(getContext());
        if (isShowAnser) {
            this.isEdit = false;
        } else {
            this.isEdit = isEdit;
        }
        editTexts.clear();
        init();
    }

    /**
     * Only changes boxes already recorded in editTexts; boxes created later take focusability from
     * isEdit inside addEditText.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        Iterator<keyBoardEditText> iterator = editTexts.iterator();
        while (iterator.hasNext()) {
            iterator.next().setEnabled(isEdit);
        }
    }

    /**
     * The dp sizes must be set before any row is built, since every cell reads them. With an empty
     * item list the addition path runs and adds nothing but the view setup.
     */
    private void init() {
        width = UIUtils.dip2px(mContext, 60);
        height = UIUtils.dip2px(mContext, 45);
        pading = UIUtils.dip2px(mContext, 3);
        layoutLeft = UIUtils.dip2px(mContext, 10);
        // isMargin is false so no LinearLayout params are installed here; the view gets
        // RelativeLayout params centred in its parent right after.
        setLinearLayout(this, LinearLayout.VERTICAL, Gravity.RIGHT, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
        boolean isExcept = false; //是否除法
        if (blanksItems != null && blanksItems.size() > 0) {
            // Type 9 on the first item selects the division and multiplication builders; any other
            // type uses the addition/subtraction builder.
            if (blanksItems.get(0).getType() == 9) {
                isExcept = true;
            }
        }
        if (isExcept) {
            rideExceptAll();
        } else {
            plusReduce();
        }
    }

    /**
     * Counts working rows since the last ＝ in division layouts; addExcept stores a group of boxes
     * when it is exactly 1.
     */
    int minusSignCount = 0;//减法计数器，等号为一个周期
    /**
     * Number of trailing blank cells the next partial-product row gets; it grows by one per row so
     * sums of partial products step left column by column.
     */
    private int numberSpace = 0; //数字空格数量
    /**
     * Number of ＝ signs handled so far in the current build. Several helpers only pad or claim
     * dividend/divisor while it is exactly 1.
     */
    private int equalsSignCount = 0; //等号计数
    /**
     * 加减法列式
     */
    private void plusReduce() {
        // Reset so that the partial-product padding in addRideLayoutMore and addNoLayoutEditView
        // only applies after the first ＝ of this build.
        equalsSignCount = 0; //等号计数
        for (int i = 0; i < blanksItems.size(); i++) {
            type = blanksItems.get(i).getType();
            String string = blanksItems.get(i).getWords();//获取文字和等号
            String temp = tag;
            // Once the tag is × or ÷ it is kept, so later items containing ＋ (sums of partial
            // products) do not change the operator used for splitting.
            if (!TextUtils.equals(temp, timesSign) && !TextUtils.equals(temp, divideSign)) {
                setTag(string);
            }

            // The first item creates the symbol column, labelled with the operator found so far.
            if (textLayout == null) {
                textLayout = addSymbolLayout(this, tag);
                textTag = "";
            } else {
                // && binds tighter than || here. The latest symbol is relabelled when setTag just
                // parsed an operator and the previous tag was not ×, or when the tag changed and a
                // symbol view exists.
                if (!TextUtils.equals(temp, timesSign)
                        && !TextUtils.isEmpty(textTag)
                        || !TextUtils.equals(tag, temp) && symbolText != null) {
                    symbolText.setText(tag);
                    textTag = "";
                }
            }

            // A blank item becomes answer boxes in the current column; other items are split on
            // the operator and shown as text rows.
            if (blanksItems.get(i).isBlank()) { //是否是空格
                addEditView(textLayout, string, type);
            } else {
                // Multiplication text may hold ＝ and ＋ for the partial-product sum, so it goes
                // through addRideLayout rather than addLayout.
                if (tag.contains(timesSign)) {
                    addRideLayout(string);
                } else {//文本
                    addLayout(string);
                }
            }
        }
        //列式 下标排序填充editTexts
        if (indexEditBeanList != null && indexEditBeanList.size() > 0) {
            Collections.sort(indexEditBeanList, new Comparator<IndexEditBean>() {
                @Override
                public int compare(IndexEditBean indexEditBean, IndexEditBean t1) {
                    return indexEditBean.getIndex() - t1.getIndex();
                }
            });
            Iterator<IndexEditBean> iterator = indexEditBeanList.iterator();
            while (iterator.hasNext()) {
                List<keyBoardEditText> list = iterator.next().getLists();
                if (list != null) {
                    for (int i = list.size() - 1; i >= 0; i--) {
                        editTexts.add(list.get(i));
                    }
                }
            }
        }


    }

    /**
     * 连除和连除混合计算
     */
    private void rideExceptAll() {
        // Several items, or one item that already contains ＝, describe a fully written division
        // handled by addExcept. A lone item such as "75÷3" or "12×23" is worked out here.
        if ((blanksItems.size() > 0 && blanksItems.get(0).getWords().contains(equalsSign))
                || blanksItems.size() > 1) {//竖式
            // -1 makes addEditView record boxes left to right, as division reads.
            status = -1;
            addExcept();
        } else {
            for (int i = 0; i < blanksItems.size(); i++) {
                type = blanksItems.get(i).getType();
                // Spaces are removed so that the split pieces parse as numbers.
                String string = blanksItems.get(i).getWords().trim().replace(" ",
                        ""); //获取文字和符号
                String temp = tag;
                setTag(string);
                // The operator characters are not regex metacharacters, so split treats them
                // literally; "75÷3" gives ["75", "3"].
                String split[] = string.split(tag);
                if (tag.contains(divideSign)) {//除号
                    if (split.length > 1) {
                        addExceptTop(split[0], split[1]);
                    }
                } else {
                    // Status 1 makes the first addEditView switch it to 2 and record its boxes
                    // right to left, as column multiplication is filled from the ones digit.
                    status = 1;
                    if (split.length > 1) {//没有结果式子，只有两个数或者乘法
                        // Multiplicand and multiplier rows go under a × symbol column, then a line
                        // separates them from the working.
                        textLayout = addSymbolLayout(this, tag);
                        addTextView(textLayout, split[0]);
                        addTextView(textLayout, split[1]);
                        addLineView(this);
                        double ride = Double.parseDouble(split[0]); //被乘数
                        char[] chars = split[1].toCharArray(); //乘数
                        // With a decimal factor the product is shown as one wide box, and the
                        // method returns without partial-product rows.
                        if (split[0].contains(".") || split[1].contains(".")) {//带小数
                            double ride2 = Double.parseDouble(split[1]); //乘数
                            int point = 0; //被乘数小数点后数字个数
                            int point2 = 0; //乘数小数点后数字个数
                            if (split[0].contains(".")) {
                                // point is the number of digits after the point plus one: "1.25"
                                // gives 4 - 1 = 3.
                                point = split[0].length() - split[0].indexOf(".");
                            }
                            if (split[1].contains(".")) {
                                point2 = split[1].length() - split[1].indexOf(".");
                            }
                            // When both factors are decimal, point = point + point2 - 1; for 1.25
                            // × 0.5 that is 3 + 2 - 1 = 4. Otherwise the larger of the two counts
                            // is kept. The product and point are then passed to
                            // XitiConstant.formatDouble2.
                            if (point > 0 && point2 > 0) {
                                point = point + point2 - 1;
                            } else if (point2 > point) {
                                point = point2;
                            }
                            String result = String.valueOf(XitiConstant.formatDouble2(ride * ride2, point)); //结果
                            LinearLayout caleLayout = new LinearLayout(mContext);
                            setLinearLayout(caleLayout, LinearLayout.HORIZONTAL, Gravity.CENTER);
                            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.leftMargin = UIUtils.dp2px(5);
                            layoutParams.rightMargin = UIUtils.dp2px(5);
                            caleLayout.setLayoutParams(layoutParams);
                            addView(caleLayout);
                            // One box whose tagged answer is the whole result string, decimal
                            // point included.
                            addEditTextOne(result, caleLayout, result, type);
                            return;
                        }
                        // One partial-product row per multiplier digit, rightmost digit first, so
                        // the ones row is on top. For 12 × 23, j=1 gives 36 and j=0 gives 24.
                        for (int j = chars.length - 1; j >= 0; j--) {
                            if (!String.valueOf(chars[j]).contains(".")) {
                                int char2 = Integer.parseInt(String.valueOf(chars[j]));
                                String result; //结果
                                if (split[0].contains(".")) {//被乘数带小数点
                                    result = String.valueOf(XitiConstant.formatDouble2(ride * char2,
                                            split[0].length() - split[0].indexOf(".")));
                                    if (chars.length > 1) {
                                        result = result.replace(".", "");
                                    }
                                } else {
                                    // The cast truncates, which is exact for whole-number factors.
                                    result = String.valueOf((int) (ride * char2));
                                }
                                LinearLayout caleLayout = new LinearLayout(mContext);
                                setLinearLayout(caleLayout, LinearLayout.HORIZONTAL, Gravity.CENTER);
                                addView(caleLayout);
                                // Each partial product is a row of boxes; addEditView records them
                                // right to left.
                                addEditView(caleLayout, result, type); //单个计算结果

                                // space is the index of the last multiplier digit. The digit at
                                // index j gets space - j trailing blank cells, which shifts its
                                // row left one column per place value; for 12 × 23, "24" gets one
                                // blank.
                                int space = chars.length - 1;
                                if (split[1].contains(".")) {
                                    space--;
                                }

                                if (j < space) {
                                    StringBuffer stringBuffer = new StringBuffer();
                                    for (int k = 0; k < space - j; k++) {
                                        stringBuffer.append(" ");
                                    }
                                    addText(stringBuffer.toString(), caleLayout);
                                }

                            }
                        }
                        // A multi-digit multiplier also needs the final product below another
                        // line; for 12 × 23 that row is 276.
                        if (chars.length > 1) {//有结果计算
                            addLineView(this);

                            LinearLayout caleLayout = new LinearLayout(mContext);
                            setLinearLayout(caleLayout, LinearLayout.HORIZONTAL, Gravity.CENTER);
                            addView(caleLayout);

                            double ride2 = Double.parseDouble(split[1]);
                            String result;
                            if (split[0].contains(".") || split[1].contains(".")) {//被乘数乘数带小数点
                                int point = 0;
                                int point2 = 0;
                                if (split[0].contains(".")) {
                                    point = split[0].length() - split[0].indexOf(".");
                                }
                                if (split[1].contains(".")) {
                                    point2 = split[1].length() - split[1].indexOf(".");
                                }
                                if (point2 > point) {
                                    point = point2;
                                }
                                result = String.valueOf(XitiConstant.formatDouble2(ride * ride2, point)); //结果
                            } else {
                                result = String.valueOf((int) (ride * ride2));
                            }
                            // isDecimal false makes a '.' in the answer a box too, instead of a
                            // fixed cell.
                            addEditView(caleLayout, result, type, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * 带余数除法
     */
    private void addExceptTop(String num1, String num2) {
        // -1 makes addEditView record the quotient boxes left to right.
        status = -1;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_except_top, this, false);
        addView(view);
        // The slots of the template just inflated are looked up by id within this view.
        LinearLayout valueLayout = (LinearLayout) findViewById(R.id.valueLayout);
        LinearLayout divisorLayout = (LinearLayout) findViewById(R.id.divisorLayout);
        LinearLayout exceptLayout = (LinearLayout) findViewById(R.id.exceptLayout);
        LinearLayout caleLayout = (LinearLayout) findViewById(R.id.caleLayout);

        //被除数
        int value = Integer.parseInt(num1);
        //除数
        int divisor = Integer.parseInt(num2);

        valueLayout.removeAllViews();
        // Integer division, so any remainder is dropped from the quotient: 75 / 3 gives "25".
        String quotient = String.valueOf(value / divisor); //商

        addEditView(valueLayout, quotient, type); //商填框
        // The quotient boxes are moved out of editTexts so they can be re-inserted one at a time
        // between the working rows.
        List<keyBoardEditText> keyBoardEditTextList = new ArrayList<>();
        keyBoardEditTextList.addAll(editTexts);//记录更换前的填框集合
        editTexts.clear();

        // From here status is 1, which makes the final remainder's boxes be recorded right to left
        // at the end of the loop.
        status = 1;
        //除数
        divisorLayout.removeAllViews();
        // The divisor is one TextView holding the whole string, while the dividend is laid out one
        // cell per character.
        initTextView(num2, divisorLayout);
        exceptLayout.removeAllViews();
        addTextView(exceptLayout, num1);//被除数
        caleLayout.removeAllViews();

        char[] quotients = quotient.toCharArray(); //商
        // Leading blank cells shared by all steps. It only grows, so each step's rows start
        // further right, matching the column shift of long division.
        StringBuffer stringBuffer = new StringBuffer();//空格补位

        List<keyBoardEditText> keyList = new ArrayList<>();
        // Current working dividend: it starts as num1 and later becomes the remainder plus the
        // digits still to bring down.
        String buchong = num1; //被除数缓存
        for (int i = 0; i < quotient.length(); i++) {
            // The quotient box for this digit comes first in the fill order, provided one exists
            // at this position.
            if (keyBoardEditTextList.size() > i) {
                keyList.add(keyBoardEditTextList.get(i));
                editTexts.add(keyBoardEditTextList.get(i));
            }

            // Product of this quotient digit and the divisor, e.g. 2 × 3 = 6 for 75 ÷ 3.
            int chengshu = Integer.parseInt(String.valueOf(quotients[i])) * divisor;//积数
            LinearLayout valueCaleLayout = new LinearLayout(mContext); //乘法横向布局
            valueCaleLayout.setPadding(UIUtils.dip2px(mContext, 11), 0, UIUtils.dip2px(mContext,
                    10), 0);
            setLinearLayout(valueCaleLayout, LinearLayout.HORIZONTAL, Gravity.LEFT);
            caleLayout.addView(valueCaleLayout);
            String chengString = String.valueOf(chengshu);
            int yuSize = buchong.length();//最后一位余数统计空格
            // At the last digit, a product shorter than the working dividend is pushed right so
            // its last digit lines up.
            if (i == quotient.length() - 1 && chengString.length() < yuSize) {
                for (int j = 0; j < yuSize - chengString.length(); j++) {
                    stringBuffer.append(" ");
                }
            }
            int chaNum = Integer.parseInt(buchong) - Integer.parseInt(chengString); //余数
            String compareStr = buchong; //比较项
            // If the working dividend is longer than the product and the difference exceeds the
            // divisor, only a prefix as long as the product is compared. For 75 − 6, 69 > 3 gives
            // compareStr "7" and a partial remainder of 1.
            if (buchong.length() > chengString.length() && chaNum > divisor) { //余数大于除数
                compareStr = buchong.substring(0, chengString.length());
            }

            int buchong2 = Integer.parseInt(compareStr) - Integer.parseInt(chengString);
            // For the first digit only, a negative partial remainder means the prefix was too
            // short, so one more dividend digit is taken per round. For 1032 ÷ 12 the product is
            // 96: "10" − 96 < 0, then "103" − 96 = 7.
            if (i == 0) { //第一个被除数补位
                int calbu = 1; //依次补1为准
                while (buchong2 < 0 && buchong.length() >= chengString.length() + calbu) { //带字符串补位
                    compareStr = buchong.substring(0, chengString.length() + calbu);
                    buchong2 = Integer.parseInt(compareStr) - Integer.parseInt(chengString);
                    calbu++;
                }
                //中间步骤有补位 stringBuffer
                if (i != quotient.length() - 1 && compareStr.length() > chengString.length()) { //带字符串补位
                    for (int j = 0; j < compareStr.length() - chengString.length(); j++) {
                        stringBuffer.append(" ");
                    }
                }
            }

            if (stringBuffer.length() > 0) { //补位
                addText(stringBuffer.toString(), valueCaleLayout);
            }
            // keys is cleared so that it collects only this row's boxes.
            keys.clear();
            //计算填框
            addNoLayoutEditView(valueCaleLayout, chengString, type);
            // Product boxes join the fill order only while quotient boxes remain for this step.
            if (keyBoardEditTextList.size() > i) {//存在填框
                editTexts.addAll(keys);
            }
            addLineView(caleLayout); //第一个空格横线

            LinearLayout divisorCaleLayout = new LinearLayout(mContext); //除法横向布局
            divisorCaleLayout.setPadding(UIUtils.dip2px(mContext, 11), 0, UIUtils.dip2px(mContext,
                    10), 0);
            setLinearLayout(divisorCaleLayout, LinearLayout.HORIZONTAL, Gravity.LEFT);
            caleLayout.addView(divisorCaleLayout);
            // Remainder as text; size right-aligns it under the product, e.g. "96" over "7" gives
            // one blank.
            String yuStr2 = String.valueOf(buchong2); //补位余数String
            int size = chengString.length() - yuStr2.length(); //补位应增位数
            String buchong3 = "";
            // Before the last digit, the following dividend digits are brought down onto the
            // remainder by getBehindContent, and buchong3 keeps the digits still unused. For 1032
            // ÷ 12 this turns "7" into "72".
            if (i < quotient.length() - 1) { //有后续计算，回补
                String[] etRim = getBehindContent(yuStr2, compareStr, buchong);
                yuStr2 = etRim[0];
                buchong3 = etRim[1];
            }

            //空格增位数
            int zeros = yuStr2.length() - String.valueOf(Integer.parseInt(yuStr2)).length();//0补位
            // Leading zeros move the remainder right by that many cells. Each zero beyond the
            // first also consumes a quotient position: i is advanced and that quotient digit's box
            // is added, since no working rows are drawn for it.
            if (Integer.parseInt(yuStr2) > 0) {
                size += zeros;
                if (zeros > 1) {
                    for (int j = 0; j < zeros - 1; j++) {
                        i++;
                        if (keyBoardEditTextList.size() > i) {//没有商只有被除数一个数
                            keyList.add(keyBoardEditTextList.get(i));
                            editTexts.add(keyBoardEditTextList.get(i));
                        }
                    }
                }
            }

            // Leading zeros are dropped before the remainder is turned into boxes.
            yuStr2 = String.valueOf(Integer.parseInt(yuStr2));
            for (int j = 0; j < size; j++) {
                stringBuffer.append(" ");

            }
            if (stringBuffer.length() > 0) { //补位
                addText(stringBuffer.toString(), divisorCaleLayout);
            }

            keys.clear();
            //余数填框
            addNoLayoutEditView(divisorCaleLayout, yuStr2, type);
            if (keyBoardEditTextList.size() > i) {
                // The last remainder is entered right to left. A remainder of three or more digits
                // has all but its last digit entered right to left, then the last one; "123" gives
                // 2, 1, 3. Shorter remainders keep left-to-right order.
                if (i == quotient.length() - 1 && status > -1) { //最后一位余数填充
                    for (int j = keys.size() - 1; j >= 0; j--) {
                        editTexts.add(keys.get(j));
                    }
                } else if (yuStr2.length() > 2) {//超过两位数，除了最后填框其余值为结果值
                    for (int j = keys.size() - 2; j >= 0; j--) {
                        editTexts.add(keys.get(j));
                    }
                    editTexts.add(keys.get(keys.size() - 1));
                } else {
                    editTexts.addAll(keys);
                }
            }
            // The next step works on the remainder followed by the digits not yet brought down.
            String yuStr = yuStr2;
            if (!TextUtils.isEmpty(buchong3)) {
                yuStr += buchong3;
            }
            buchong = yuStr;

            // A zero working dividend ends the division; quotient boxes not yet placed are
            // appended to the fill order.
            if (Integer.parseInt(yuStr) == 0) {
                keyBoardEditTextList.removeAll(keyList);
                editTexts.addAll(keyBoardEditTextList);
                break;
            }
        }

    }

    /**
     * 依次补字符直至余数不为零,比较值为原值的一部分
     *
     * @param yuStr:余数
     * @param string:比较项
     * @param yushu:当前被除数
     */
    private String[] getBehindContent(String yuStr, String string, String yushu) {
        int i = 1; //补位字符个数
        boolean isCal = false; //标记余数是否不为零
        String before = "";
        String after = "";
        while (string.length() + i <= yushu.length() && !isCal) {
            int yuChu = 0;
            if (yushu.length() > string.length()) { //第一次  + i 小于字符串 比较值为之前项
                if (string.length() + i < yushu.length()) {
                    before = yushu.substring(string.length(), string.length() + i);
                    after = yushu.substring(string.length() + i);
                } else {
                    before = yushu.substring(string.length());
                    after = "";
                }
                yuChu = Integer.parseInt(yuStr + before);
            }
            if (yuChu != 0) {//余数
                isCal = true;
            }
            i++;
        }

        return new String[]{yuStr + before, after};
    }

    /**
     * 无带余数除法
     */
    private void addExcept() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_except_top, this, false);
        addView(view);
        LinearLayout valueLayout = (LinearLayout) findViewById(R.id.valueLayout);
        LinearLayout divisorLayout = (LinearLayout) findViewById(R.id.divisorLayout);
        LinearLayout exceptLayout = (LinearLayout) findViewById(R.id.exceptLayout);
        LinearLayout caleLayout = (LinearLayout) findViewById(R.id.caleLayout);

        //计算区左边距
        caleLayout.setPadding(caleLayout.getPaddingLeft() + UIUtils.dip2px(mContext, 11), 0, 0,
                0);
        valueLayout.removeAllViews();
        divisorLayout.removeAllViews();
        exceptLayout.removeAllViews();
        caleLayout.removeAllViews();
        //被除数集合
        List<keyBoardEditText> valueKeys = new ArrayList<>();
        List<keyBoardEditText> caleKeys = new ArrayList<>();
        // Groups of working-row boxes keyed by item index; LinkedHashMap keeps them in item order
        // for the final interleaving.
        Map<String, List<keyBoardEditText>> keyMap = new LinkedHashMap();
        boolean isValue = false; //是否被除数
        boolean isExcept = false; //除数是否有表达式

        for (int i = 0; i < blanksItems.size(); i++) {
            ItemDataBlanks.BlanksItem blanksItem = blanksItems.get(i);
            String words = blanksItem.getWords();//获取文字
            int dengHaoIndex = words.indexOf(equalsSign); //除数等号下标
            String temp = "";
            // A standalone ＝ draws a line from the second occurrence on and resets the per-segment
            // minus counter.
            if (TextUtils.equals(equalsSign, words)) { //中间等号
                if (equalsSignCount > 0) {
                    addLineView(caleLayout);
                    minusSignCount = 0;
                }
                equalsSignCount++;
            } else {
                // Until the first ＝, item text belongs to the quotient row.
                if (equalsSignCount < 1) {
                    if (dengHaoIndex > -1) {
                        equalsSignCount++;
                        addTextView(valueLayout, words.substring(0, dengHaoIndex));
                        if (dengHaoIndex == words.length() - 1) { //除数在被除数 等号后面
                            words = "";
                        }
                    } else {
                        // Blank quotient boxes are collected into valueKeys and removed from
                        // editTexts, so they can be interleaved with the working rows later.
                        if (blanksItem.isBlank()) { //除数为填框
                            // A decimal quotient becomes one wide box, and the row is aligned to
                            // the left edge of exRelat.
                            if (words.contains(".")) { //除数有小数
                                RelativeLayout.LayoutParams layoutParams =
                                        (RelativeLayout.LayoutParams) valueLayout.getLayoutParams();
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.exRelat);
                                valueLayout.setLayoutParams(layoutParams);
                                addEditTextOne(words, valueLayout, words, type);
                            } else {
                                addEditView(valueLayout, words, type);
                            }
                            valueKeys.addAll(editTexts);
                            editTexts.clear();
                        } else {
                            addTextView(valueLayout, words);
                        }
                        words = "";
                    }
                    // The text after an embedded ＝ continues into the dividend and divisor parsing
                    // below.
                    if (dengHaoIndex > -1 && dengHaoIndex < words.length() - 1) {
                        words = words.substring(dengHaoIndex + equalsSign.length()); //除数
                    }


                }
                temp = words;
            }

            int chuIndex = temp.indexOf(divideSign); //带余是否连续除号
            // Once the dividend is known, an item beginning with ÷ is dropped whole.
            if (isExcept && chuIndex == 0) {
                temp = ""; //除去首位除号
            }

            if (!isExcept && !TextUtils.isEmpty(temp)) {//除数指令
                if (!TextUtils.equals(divideSign, temp)) {
                    // Text before ÷ is the dividend. A ÷ at the end leaves nothing else in this
                    // item.
                    if (chuIndex > 0) {
                        addTextView(exceptLayout, temp.substring(0, chuIndex));
                        if (chuIndex == temp.length() - 1) {
                            temp = "";
                        }
                        isExcept = true;
                    }
                    if (chuIndex < 0) {
                        // Without ÷, an item counts as the dividend only while exactly one ＝ has
                        // been seen; otherwise it is discarded.
                        if (equalsSignCount == 1) { //除法除数不带等号
                            if (blanksItem.isBlank()) {
                                addNoLayoutEditView(exceptLayout, temp, type);
                            } else {
                                addTextView(exceptLayout, temp);
                            }
                            isExcept = true;
                        }
                        temp = "";
                    }
                } else {
                    temp = "";
                }

                // The text after a ÷ that is not the last character moves on to the divisor step.
                if (chuIndex > -1 && chuIndex < temp.length() - 1) {//不是结尾除号
                    temp = temp.substring(chuIndex + divideSign.length());
                }
            }


            int jianIndex = temp.indexOf(minusSign); //是否连续减号
            if (!isValue && isExcept) { //除数过后取值
                if (!TextUtils.isEmpty(temp)) {
                    // A lone － only separates the divisor from the working and adds nothing.
                    if (TextUtils.equals(minusSign, temp)) {//被除数分割符号只有一个减号
                        temp = "";
                    } else {
                        // Text before － is the divisor. A trailing － after a ＝ counts as one
                        // working row of the current segment.
                        if (jianIndex > 0) {//不是第一位减号
                            initTextView(temp.substring(0, jianIndex), divisorLayout);
                            if (jianIndex == temp.length() - 1) {
                                if (equalsSignCount > 0) {
                                    minusSignCount = minusSignCount + 1;
                                }
                                temp = "";
                            }
                            isValue = true;
                        }
                        if (jianIndex < 0) {
                            // Without －, an item counts as the divisor only while exactly one ＝
                            // has been seen.
                            if (equalsSignCount == 1) {//只取被除数
                                if (blanksItem.isBlank()) {
                                    addNoLayoutEditView(divisorLayout, temp, type);
                                } else {
                                    initTextView(temp, divisorLayout);
                                }
                                isValue = true;
                            }
                            temp = "";

                        }
                    }
                    // The text after a － that is not the last character becomes the first working
                    // piece.
                    if (jianIndex > -1 && jianIndex < temp.length() - 1) {//不是结尾减号
                        temp = temp.substring(jianIndex + minusSign.length());
                    }
                }
            }


            // After both dividend and divisor are placed, the remaining text is working rows.
            if (isValue && isExcept) {//结算命令

                if (!TextUtils.equals(minusSign, temp)) { //不为减号
                    if (!temp.contains(minusSign)) {//中间没有多个减号
                        if (temp.contains(equalsSign)) {//混合指令
                            caleExceptLayout(temp, caleLayout);
                        } else {
                            // A blank working row is built with editTexts cleared so its boxes can
                            // be captured. When minusSignCount is exactly 1, every box collected
                            // so far is stored as one group under the item index; other rows keep
                            // accumulating into caleKeys.
                            if (blanksItem.isBlank()) {
                                editTexts.clear();
                                addEditView(caleLayout, temp, type);
                                caleKeys.addAll(editTexts);
                                if (minusSignCount == 1 && caleKeys.size() > 0) {//第一次减号计数
                                    List<keyBoardEditText> list = new ArrayList<>();
                                    list.addAll(caleKeys);
                                    caleKeys.clear();
                                    keyMap.put("" + i, list);
                                }
                            } else {
                                addTextView(caleLayout, temp);//减法运算结果值
                            }
                            // After the first ＝, each working row counts toward the current
                            // segment.
                            if (equalsSignCount > 1) {
                                minusSignCount = minusSignCount + 1;
                            }
                        }
                    } else {//多个减号
                        // Several － in one item: each piece goes through caleExceptLayout, which
                        // draws lines at ＝.
                        String[] split = temp.split(minusSign);
                        for (int j = 0; j < split.length; j++) {
                            caleExceptLayout(split[j], caleLayout);
                        }
                    }
                }
            }

        }
        // Fill order is rebuilt by placing one quotient box before each stored group, then any
        // remaining quotient boxes: with q1, q2 and groups A, B the order is q1, A, q2, B.
        editTexts.clear();
        int valueSize = valueKeys.size();
        Iterator<Map.Entry<String, List<keyBoardEditText>>> iterator = keyMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<keyBoardEditText>> entry = iterator.next();
            if (valueKeys.size() > 0) {
                editTexts.add(valueKeys.get(0));
                valueKeys.remove(0);
            }
            valueSize = entry.getValue().size();
            editTexts.addAll(entry.getValue());
        }

        if (valueKeys.size() > 0) {
            editTexts.addAll(valueKeys);
        }
    }

    /**
     * 结算除法运算
     *
     * @param exText 除法式子
     */
    private void caleExceptLayout(String exText, LinearLayout itemLayout) {
        int dengIndex = exText.indexOf(equalsSign);
        if (dengIndex == -1) {//没有等号减法算式减法算式
            if (equalsSignCount > 1) {//一次等号之后
                minusSignCount = minusSignCount + 1;
            }
            addTextView(itemLayout, exText);//减法运算结果值
        } else {//减法运算有等号
            equalsSignCount++;
            if (dengIndex > 0) {//第一位不是等号
                addTextView(itemLayout, exText.substring(0, dengIndex));//减法运算结果值
            }
            addLineView(itemLayout); //横线
            minusSignCount = 0;//重置为0
            if (dengIndex > -1 && dengIndex < exText.length() - 1) { //第一位等号之后面值

                addTextView(itemLayout, exText.substring(dengIndex + equalsSign.length()));//减法运算结果值
                minusSignCount = minusSignCount + 1;
            }
        }
    }


    /**
     * 多个加法变为n-1个加法，个数需遮住
     *
     * @param string:分割后加法式子
     */
    private void addRideLayoutMore(String string) {
        String split[] = string.split(plusSign);
        for (int j = 0; j < split.length; j++) {
            StringBuffer stringBuffer = new StringBuffer(split[j]); //空白框前面为空格
            if (!TextUtils.isEmpty(stringBuffer)) {
                if (equalsSignCount == 1) {  //遮住个数
                    for (int k = 0; k < numberSpace; k++) {
                        if (stringBuffer.toString().contains(equalsSign)) { //有等号则在等号前插入空格
                            stringBuffer.insert(stringBuffer.indexOf(equalsSign), " ");
                        } else {
                            stringBuffer.append(" ");
                        }
                    }
                    numberSpace++;
                }
                addRideLayout(stringBuffer.toString());
            } else {
                if (equalsSignCount == 1) {
                    numberSpace++;
                }

            }

        }
    }

    /**
     * 连乘除法
     *
     * @param string：式子
     */
    private void addRideLayout(String string) {
        if (TextUtils.equals(equalsSign, string)) {//只有等号，出横线
            equalsSignCount++;
            addLineView(this);
            textLayout = addSymbolLayout(this, "");
            return;
        }

        // A lone ＋ only shifts the next partial-product row one more column.
        if (TextUtils.equals(string, plusSign)) {//只有加号
            numberSpace++;
            return;
        }


        String temp[] = string.split(tag);
        for (int i = 0; i < temp.length; i++) {
            String nums = temp[i];
            if (nums.contains(equalsSign)) {//等号结果式
                // The first ＝ sets status to 1, so the next addEditView switches it to 2 and
                // records right to left.
                if (status == 0) {
                    status = 1;
                }
                if (TextUtils.equals(equalsSign, nums)) {//只有等号，出横线
                    equalsSignCount++;
                    addLineView(this);
                    textLayout = addSymbolLayout(this, "");
                    return;
                }
                int dengIndex = nums.indexOf(equalsSign);
                //第一个等号前面文字
                if (dengIndex > 0) {
                    String num1 = nums.substring(0, nums.indexOf(equalsSign));
                    if (num1.contains(plusSign)) { //结果式子
                        addRideLayoutMore(num1);
                    } else {
                        addTextView(textLayout, num1);
                    }
                }
                // Each ＝ counts toward equalsSignCount, which gates the partial-product padding.
                equalsSignCount++;
                addLineView(this);
                if (dengIndex < nums.length() - 1) {// 等号不在结尾
                    String num1 = nums.substring(nums.indexOf(equalsSign) + equalsSign.length());
                    textLayout = addSymbolLayout(this, "");
                    if (num1.contains(plusSign)) { //结果式子
                        addRideLayoutMore(num1);
                    } else {
                        addTextView(textLayout, num1);
                    }
                }
                // A trailing ＝ needs a fresh column so the rows after the line do not join the
                // factors' column.
                if (dengIndex == nums.length() - 1) { //制空之前横线结果
                    textLayout = addSymbolLayout(this, "");
                }

            } else if (nums.contains(plusSign)) {//加法式
                if (TextUtils.equals(nums, plusSign)) {//等号后第一个加号
                    numberSpace++;
                } else {
                    addRideLayoutMore(nums);
                }
            } else {//算式数值
                addTextView(textLayout, nums);
            }
        }
    }

    /**
     * 加减法布局
     *
     * @param string：式子
     */
    private void addLayout(String string) {
        String temp[] = string.split(tag);
        for (int i = 0; i < temp.length; i++) {
            String nums = temp[i];
            if (nums.contains(equalsSign)) {//等号结果式
                if (status == 0) {
                    status = 1;
                }
                int dengIndex = nums.indexOf(equalsSign);
                //第一个等号前面文字
                if (dengIndex > 0) {
                    String num1 = nums.substring(0, nums.indexOf(equalsSign));
                    addTextView(textLayout, num1);
                }
                addLineView(this);
                if (dengIndex < nums.length() - 1) {// 等号不在结尾
                    String num1 = nums.substring(nums.indexOf(equalsSign) + equalsSign.length());
                    addTextView(this, num1);
                }
                // With ＝ at the end, the result rows of later items go into a new symbol-less
                // column below the line.
                if (dengIndex == nums.length() - 1) { //制空之前横线结果
                    textLayout = addSymbolLayout(this, "");
                }

            } else {//算式数值
                addTextView(textLayout, nums);
            }
        }
    }

    /**
     * 设置运算标记符号
     *
     * @param text: 表达式
     */
    private void setTag(String text) {
        int plusIndex = text.indexOf(plusSign);
        int minusIndex = text.indexOf(minusSign);
        int timesIndex = text.indexOf(timesSign);
        int divideIndex = text.indexOf(divideSign);

        if (plusIndex > -1) {
            tag = plusSign;
            textTag = tag;
        }
        if (minusIndex > -1) {
            tag = minusSign;
            textTag = tag;
        }
        if (timesIndex > -1) {
            tag = timesSign;
            textTag = tag;
        }
        if (divideIndex > -1) {
            tag = divideSign;
            textTag = tag;
        }

    }


    //填框线性布局
    private LinearLayout addSymbolLayout(LinearLayout root, String symbol) {
        LinearLayout symbolLayout = new LinearLayout(mContext);
        setLinearLayout(symbolLayout, LinearLayout.HORIZONTAL, Gravity.BOTTOM);
        root.addView(symbolLayout);
        addSymbolView(symbolLayout, symbol); //加法符号

        LinearLayout linearLayout = new LinearLayout(mContext);
        setLinearLayout(linearLayout, LinearLayout.VERTICAL, Gravity.RIGHT);
        symbolLayout.addView(linearLayout);
        return linearLayout;
    }

    /**
     * 线性布局
     *
     * @param linearLayout    :布局
     * @param orientation:方向
     * @param gravity:对齐方式
     * @param isMargin:是否边距
     */
    private void setLinearLayout(LinearLayout linearLayout, int orientation, int gravity,
                                 boolean isMargin) {
        if (isMargin) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = UIUtils.dip2px(mContext, 5);
            layoutParams.bottomMargin = UIUtils.dip2px(mContext, 5);
            linearLayout.setLayoutParams(layoutParams);
        }
        linearLayout.setOrientation(orientation);
        linearLayout.setGravity(gravity);
    }

    /**
     * Same as the four-argument form with margins on, which every row except the view itself uses.
     */
    private void setLinearLayout(LinearLayout linearLayout, int orientation, int gravity) {
        setLinearLayout(linearLayout, orientation, gravity, true);
    }

    //横线
    private void addLineView(LinearLayout linearLayout) {
        View view = new View(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.except_line), 1);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 5);
        layoutParams.bottomMargin = UIUtils.dip2px(mContext, 5);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.shape_line_back_bg);
        linearLayout.addView(view);
    }

    /**
     * Most recently created operator label; plusReduce rewrites its text when the operator
     * changes.
     */
    private TextView symbolText;

    /**
     * The label is as tall as a number cell so the operator lines up with the row beside it.
     */
    private void addSymbolView(LinearLayout linearLayout, String text) {
        symbolText = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = UIUtils.dip2px(mContext, 5);
        symbolText.setLayoutParams(layoutParams);
        symbolText.setPadding(layoutLeft, 0, UIUtils.dip2px(mContext, 4), 0);
        symbolText.setText(text);
        symbolText.setMinHeight(height);
        symbolText.setGravity(Gravity.CENTER);
        symbolText.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
        symbolText.setTextColor(getResources().getColor(R.color.a1899d6));
        symbolText.setTypeface(typeface);
        linearLayout.addView(symbolText);
    }

    //展示符号分割布局
    private void addTextView(LinearLayout linearLayout, String num) {
        LinearLayout numLayout = new LinearLayout(mContext);
        numLayout.setPadding(0, 0, layoutLeft, 0);
        setLinearLayout(numLayout, LinearLayout.HORIZONTAL, Gravity.RIGHT);
        linearLayout.addView(numLayout);
        addText(num, numLayout);
    }

    /**
     * One cell per character. Spaces become empty cells, which is how every alignment padding in
     * this view is produced.
     */
    private void addText(String num, LinearLayout numLayout) {
        for (int i = 0; i < num.length(); i++) {
            initTextView("" + num.charAt(i), numLayout);
        }
    }

    //初始值
    private void initTextView(String text, LinearLayout layout) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setMinHeight(height);
        if (TextUtils.equals(".", text)) {
            textView.setMinWidth(width / 2);
        } else {
            textView.setMinWidth(width);
        }
        textView.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
        textView.setTextColor(getResources().getColor(R.color.e545454));
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(typeface);
        layout.addView(textView);
    }

    //显示式子数值填空
    private void addEditView(LinearLayout valueLayout, String num, int type) {
        addEditView(valueLayout, num, type, true);
    }


    //显示式子数值填空
    private void addEditView(LinearLayout valueLayout, String num, int type, boolean isDecimal) {//isDecimal小数点是否是填空
        keys.clear();
        if (status == 1) {
            status = 2;
        }
        LinearLayout numLayout = new LinearLayout(mContext);
        setLinearLayout(numLayout, LinearLayout.HORIZONTAL, Gravity.RIGHT);
        numLayout.setPadding(0, 0, layoutLeft, 0);
        valueLayout.addView(numLayout);
        addNoLayoutEditView(numLayout, num, type, isDecimal);

        //没有排序下标时直接记录填框
        if (indexEditBeanList == null || indexEditBeanList.size() == 0) {
            // Column arithmetic is filled from the ones digit, so boxes (created left to right)
            // are added in reverse; "276" is entered as 6, 7, 2. In division mode (status -1) they
            // keep left-to-right order.
            if (status > -1) {
                for (int i = keys.size() - 1; i >= 0; i--) {
                    editTexts.add(keys.get(i));
                }
            } else {
                editTexts.addAll(keys);
            }
        }
        // The decimal-point box last stored by addEditText, if any, follows the digit boxes.
        if (blankEditdecimal != null) {
            editTexts.add(blankEditdecimal);
        }
    }

    //实际空格
    private void addNoLayoutEditView(LinearLayout numLayout, String num, int type) {
        addNoLayoutEditView(numLayout, num, type, true);

    }

    //实际空格
    private void addNoLayoutEditView(LinearLayout numLayout, String num, int type, boolean isDecimal) {
        String temp = num; //原字符串
        // Answer source for the tags: num without the <t1> markers.
        String num2 = num.replace("<t1>", "").replace("</t1>", "");
        int index = -1; //答案填空顺序
        if (num.contains("<t1>")) {//有填框标签
            //多个填框分割
            while (temp.contains("<t1>")) {
                int indexs1 = temp.indexOf("<t1>");
                if (indexs1 > 0) { //不是第一个文本
                    addText(temp.substring(0, indexs1), numLayout);
                    temp = temp.substring(indexs1);
                }
                // 4 is the length of "<t1>", so label1 points at the first character inside the
                // tag.
                int label1 = temp.indexOf("<t1>") + 4; //填框内容起始位置
                int label2 = temp.indexOf("</t1>");
                String indexS = temp.substring(label1, label2); //填框答案
                if (indexS.indexOf("<vo") > -1) { //含有排序序列
                    int labelIndex1 = indexS.indexOf("<vo");
                    int labelIndex2 = indexS.indexOf("/>") + 2;
                    String labelS = indexS.substring(labelIndex1, labelIndex2); //填框排序标签
                    indexS = indexS.replace(labelS, "");
                    // The label is removed from both the box content and the tag source, so
                    // neither the boxes nor the answers contain it.
                    num2 = num2.replace(labelS, "");
                    String infoIndex = labelS.replace("<vo", "").replace("/>", "");
                    // A label whose content is not numeric leaves index at -1, so no order group
                    // is recorded.
                    if (XitiConstant.isNumeric(infoIndex)) {
                        index = Integer.parseInt(infoIndex);
                    }

                }

                addEditText(indexS, numLayout, num2, type, isDecimal); //生成填框

                // 5 is the length of "</t1>"; the rest after the closing tag is processed in the
                // next round or shown as text.
                if (temp.indexOf("</t1>") + 5 < temp.length()) {
                    temp = temp.substring(temp.indexOf("</t1>") + 5); //抽去已输入的填框
                } else {
                    temp = "";
                }
            }

            if (temp.length() > 0) {
                addText(temp, numLayout); //填完后文本
            }

        } else {
            if (num.indexOf("<vo") > -1) { //含有排序序列,生成序列集合
                int labelIndex1 = num.indexOf("<vo");
                int labelIndex2 = num.indexOf("/>") + 2;
                String labelS = num.substring(labelIndex1, labelIndex2); //填框排序标签
                temp = num.replace(labelS, "");
                String infoIndex = labelS.replace("<vo", "").replace("/>", "");
                if (XitiConstant.isNumeric(infoIndex)) {
                    index = Integer.parseInt(infoIndex);
                }

            }
            addEditText(temp, numLayout, temp, type, isDecimal); //生成填框
        }
        // Between the first and second ＝, a row gets numberSpace trailing blanks so partial
        // products line up with their place value.
        if (numberSpace > 0 && equalsSignCount > 0 && equalsSignCount < 2) { //空白格
            StringBuffer stringBuffer = new StringBuffer();
            for (int j = 0; j < numberSpace; j++) {
                stringBuffer.append(" ");
            }
            addText(stringBuffer.toString(), numLayout);
        }

        // A copy is stored because keys is cleared and reused by the next call.
        if (index > -1) {//竖式记录位置标识
            List<keyBoardEditText> keys1 = new ArrayList<>();
            keys1.addAll(keys);
            indexEditBeanList.add(new IndexEditBean(index, keys1));
        }

    }

    /**
     * Last decimal-point box created by addEditText; it only exists when isDecimal is false.
     */
    keyBoardEditText blankEditdecimal = null;
    /**
     * Boxes grouped by their <voN/> index; plusReduce sorts these to build the fill order.
     */
    private List<IndexEditBean> indexEditBeanList = new ArrayList<>(); //填框下标集合
    /**
     * Boxes created by the current call of addEditText, left to right; callers read and then clear
     * it.
     */
    private List<keyBoardEditText> keys = new ArrayList<>();//当前填框集合

    /**
     * Same as the five-argument form with '.' shown as a fixed cell.
     */
    private void addEditText(String num, LinearLayout numLayout, String num2, int type) {
        addEditText(num, numLayout, num2, type, true);
    }

    private void addEditText(String num, LinearLayout numLayout, String num2, int type, boolean isDecimal) {
        //前置空格作为文本显示
        if (num.contains(" ")) {
            String nos = num.replace(" ", "");
            for (int j = 0; j < num.length() - nos.length(); j++) {
                addText(String.valueOf(num.charAt(j)), numLayout);
            }
            num = nos;
        }
        for (int j = 0; j < num.length(); j++) {
            // With isDecimal, a '.' is a fixed half-width cell sharing the box border style, so it
            // is neither entered nor checked.
            if (isDecimal && TextUtils.equals(".", String.valueOf(num.charAt(j)))) { //小数点
                TextView textView = new TextView(mContext);
                textView.setText(String.valueOf(num.charAt(j)));
                textView.setMinHeight(height);
                textView.setMinWidth(width / 2);
                textView.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
                textView.setTextColor(getResources().getColor(R.color.e545454));
                textView.setGravity(Gravity.CENTER);
                textView.setTypeface(typeface);
                textView.setBackgroundResource(R.drawable.shape_board_edit_center);
                numLayout.addView(textView);
            } else {
                // The tag holds the answer after the last "_": for source "276" and digit 7 it is
                // "6@276_7", which getResult reads back.
                String answer2 = "6@" + num2 + "_" + num.charAt(j);//标记值

                keyBoardEditText editText = new keyBoardEditText(mContext);
                editText.setMinHeight(height);
                editText.setMinWidth(width);
                editText.setGravity(Gravity.CENTER);
                editText.setTextSize(DataUtil.getContentTextSize(mContext, type));
                editText.setPadding(pading, pading, pading, pading);

                // The background depends on position: a single box gets a full border, and the
                // first, last and middle boxes get their own shapes so a multi-digit number looks
                // like one joined field.
                if (j == 0 && num.length() - 1 == 0) {
                    editText.setBackgroundResource(R.drawable.shape_board_edit);
                } else if (j == 0) {
                    editText.setBackgroundResource(R.drawable.shape_board_edit_rigth);
                } else if (j == num.length() - 1) {
                    editText.setBackgroundResource(R.drawable.shape_board_edit_left);
                } else {
                    editText.setBackgroundResource(R.drawable.shape_board_edit_center);
                }

                editText.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
                editText.setTextColor(getResources().getColor(R.color.e545454));
                // Each box accepts one character, matching one digit per cell.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                editText.setTypeface(typeface);
                numLayout.addView(editText);
                editText.setFocusable(isEdit);
                editText.setFocusableInTouchMode(isEdit);
                // In answer mode the box shows its digit and is disabled, since isShowAnser forces
                // isEdit to false.
                if (isShowAnser) {
                    editText.setText(num.charAt(j) + "");
                    editText.setEnabled(isEdit);
                } else {
                    editText.setTag(answer2);
                    // Digit boxes go into keys for the caller to order; a '.' box, created only
                    // when isDecimal is false, is kept separately.
                    if (!TextUtils.equals(".", String.valueOf(num.charAt(j)))) {
                        keys.add(editText);
                    } else {
                        blankEditdecimal = editText;
                    }
                    //设置监听
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // Emptying a box turns the completion button off only if every box in
                            // editTexts is empty. Typing into a box turns it on once (isEnabled is
                            // shared by all boxes) and asks the listener to move focus on.
                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                for (keyBoardEditText editText : editTexts) {
                                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                                        return;
                                    }
                                }
                                isEnabled = false;
                                pageCallback.setWanchengButtom(isEnabled);
                            } else {
                                if (!isEnabled) {
                                    isEnabled = true;
                                    pageCallback.setWanchengButtom(isEnabled);
                                }
                                if (nextListener != null) { //填框自动切换焦点
                                    nextListener.onNext();
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                }
            }
        }
    }


    /**
     * One wide box holding the whole answer, used for decimal products and decimal quotients. It
     * has no length filter and, outside answer mode, is recorded straight into editTexts rather
     * than keys.
     */
    private void addEditTextOne(String num, LinearLayout numLayout, String num2, int type) {
        // The answer after "_" is the whole string, so getResult needs the full value typed here,
        // e.g. "0.625".
        String answer2 = "6@" + num2 + "_" + num;
        keyBoardEditText editText = new keyBoardEditText(mContext);
        editText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        editText.setMinHeight(height);
        editText.setGravity(Gravity.CENTER);
        editText.setTextSize(DataUtil.getContentTextSize(mContext, type));
        editText.setPadding(pading, pading, pading, pading);
        editText.setBackgroundResource(R.drawable.shape_board_edit);
        editText.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
        editText.setTextColor(getResources().getColor(R.color.e545454));
        editText.setTypeface(typeface);
        numLayout.addView(editText);
        editText.setFocusable(isEdit);
        editText.setFocusableInTouchMode(isEdit);
        if (isShowAnser) {
            editText.setText(num);
            editText.setEnabled(isEdit);
        } else {
            editText.setTag(answer2);
            editTexts.add(editText);
            //设置监听
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Same completion and focus logic as the per-digit boxes.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        for (keyBoardEditText editText : editTexts) {
                            if (!TextUtils.isEmpty(editText.getText().toString())) {
                                return;
                            }
                        }
                        isEnabled = false;
                        pageCallback.setWanchengButtom(isEnabled);
                    } else {
                        if (!isEnabled) {
                            isEnabled = true;
                            pageCallback.setWanchengButtom(isEnabled);
                        }
                        if (nextListener != null) { //填框自动切换焦点
                            nextListener.onNext();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }


    /**
     * Returns the live list itself, in fill order, so callers see the boxes the view uses.
     */
    public List<keyBoardEditText> getEditTexts() {
        return editTexts;
    }

    /**
     * Returns true only when every recorded box's text equals the answer taken from its tag; the
     * first mismatch stops the check. An empty list gives false.
     */
    public boolean getResult() {
        boolean result = false;
        for (keyBoardEditText editText : editTexts) {
            String edit = editText.getText().toString();
            String answer = editText.getTag().toString();
            // The answer is what follows the first "_": "6@276_7" gives "7".
            if (answer.contains("_")) {
                answer = answer.substring(answer.indexOf("_") + 1);
            }
            if (TextUtils.equals(edit, answer)) {
                result = true;
            } else {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * May be set at any time; the watchers read the field at the moment text changes.
     */
    public void setNextListener(FormulaNextListener nextListener) {
        this.nextListener = nextListener;
    }

    /**
     * Callback used to move focus to the next box after one is filled.
     */
    public interface FormulaNextListener {
        void onNext();
    }

}
