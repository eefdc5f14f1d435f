/*
 * Builds a bordered grid of cells from a list of blank items. setData stores the items and modes,
 * then init rebuilds the whole layout, placing tableNum cells per row with 1dp divider views
 * around them. Cells in the first row are header text on a highlighted background; later cells are
 * either fixed text or an answer box, with an optional unit label after the box. Answer boxes made
 * in answering mode are kept in editTexts, and their text watchers tell pageCallback whether any
 * box holds text, so the completion button follows the input. getResult and setEdit work over that
 * same list.
 */
package com.library.xiti_base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.R;
import com.library.xiti_base.interfaces.PageCallback;
import com.library.xiti_base.keyboard.keyBoardEditText;
import com.library.xiti_base.model.ItemDataBlanks.BlanksItem;
import com.library.xiti_base.utils.DataUtil;
import com.library.xiti_base.utils.XitiConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格
 */
public class TableMathView extends LinearLayout {

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 显示 table 的列数
     */
    private int tableNum = 2;

    /**
     * 数据集
     */
    private List<BlanksItem> blanksItems = new ArrayList<>();

    /**
     * 填写空
     */
    private List<keyBoardEditText> editTexts = new ArrayList<>();

    /**
     * 宽度 高度 边距
     */
    private int width, height, pading;

    /**
     * 左边间距
     */
    private int layoutLeft;

    /**
     * 按钮状态的代理
     */
    private PageCallback pageCallback;

    /**
     * 完成按钮的状态
     */
    private boolean isEnabled;

    /**
     * 普通字体
     */
    private Typeface typeface;

    /**
     * 汉字字体
     */
    private Typeface typeface1;

    /**
     * 解析用
     */
    private boolean isShowAnser = false;

    /**
     * 是否可以编辑 true 编辑
     */
    private boolean isEdit = true;

    /**
     * 字体大小类型 -1 默认
     */
    private int type = -1;

    /**
     * Neither constructor builds any cells, so the layout stays empty until setData is called.
     */
    public TableMathView(Context context) {
        super(context);
    }

    /**
     * 对应的填空题 list、显示的列数、按钮回调、是否显示答案、是否可编辑
     */
    public void setData(List<BlanksItem> dataItems, int tableNum, PageCallback pageCallback, boolean isShowAnser, boolean isEdit) {
        // mContext is read by init and by every cell builder, so it must be set here before init
        // runs.
        mContext = this.getContext();
        this.tableNum = tableNum;
        this.blanksItems = dataItems;
        this.pageCallback = pageCallback;
        this.isShowAnser = isShowAnser;
        typeface = XitiConstant.setNumberTypeface(getContext());
        typeface1 = XitiConstant.setTextTypeface(getContext());
        //isShowAnser 是 true 的时候。是显示答案，  不是true的时候才是编辑
        if (isShowAnser) {
            // In answer mode editing is forced off whatever isEdit was passed, so shown answers
            // cannot be typed over.
            this.isEdit = false;
        } else {
            this.isEdit = isEdit;
        }
        // Cleared before the rebuild so getResult, setEdit and the watchers see only boxes from
        // the current data; init also removes all earlier child views.
        editTexts.clear();
        init();
    }

    public TableMathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void init() {
        // Sizes are converted from dp to pixels once per rebuild and shared by every cell builder:
        // 40dp minimum width, 45dp minimum height, 3dp padding.
        width = UIUtils.dip2px(mContext, 40);
        height = UIUtils.dip2px(mContext, 45);
        pading = UIUtils.dip2px(mContext, 3);
        layoutLeft = UIUtils.dip2px(mContext, 10);
        removeAllViews();
        setOrientation(VERTICAL);
        LinearLayout linearLayout = new LinearLayout(mContext);
        //添加横线
        addView(TableMathView.this, LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 1), true);
        //设置总体的view
        for (int i = 0; i < blanksItems.size(); i++) {
            BlanksItem blanksItem = blanksItems.get(i);
            // A new row starts at each multiple of tableNum; with tableNum 3 and 7 items, rows
            // hold indexes 0-2, 3-5 and 6, each preceded by a horizontal divider.
            if (i % tableNum == 0) {
                linearLayout = new LinearLayout(mContext);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(HORIZONTAL);
                //添加横线
                addView(TableMathView.this, LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 1), true);
                //添加新的一行
                addView(linearLayout);
            }
            //添加竖线
            addView(linearLayout, UIUtils.dip2px(mContext, 1), LayoutParams.MATCH_PARENT, false);
            // Only indexes below tableNum form the header row, so the first tableNum items are
            // shown as titles even when they are marked blank.
            if (i < tableNum) {//表格的第一行
                linearLayout.setBackgroundColor(getResources().getColor(R.color.cfff0aa));
                addTableTop(linearLayout, blanksItem);
            } else {//其余行
                // Blank items become answer boxes; all others become fixed text.
                if (blanksItem.isBlank()) {
                    addEdit(linearLayout, blanksItem, type);
                } else {
                    addText(linearLayout, blanksItem);
                }
            }
            //最后一竖线
            if (i % tableNum == (tableNum - 1)) {
                // The closing vertical divider is added only when the cell sits in the last column
                // position, that is when index % tableNum equals tableNum - 1.
                addView(linearLayout, UIUtils.dip2px(mContext, 1), LayoutParams.MATCH_PARENT, false);
            }
        }
        //底部横线
        addView(TableMathView.this, LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 1), true);
    }

    //上部分的内容
    private void addTableTop(LinearLayout linearLayout, BlanksItem blanksItem) {
        TextView textView = new TextView(mContext);
        // Weight 1 on every cell, with fixed-width dividers between them, makes the cells share
        // the rest of the row width equally.
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(getResources().getColor(R.color.cfff0aa));
        textView.setText(blanksItem.getWords());
        textView.setMinHeight(height);
        textView.setMinWidth(width);
        // Header cells use the text typeface, while body cells and boxes use the number typeface.
        textView.setTypeface(typeface1);
        // type is still -1 here, so DataUtil picks its default content size.
        textView.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
        textView.setPadding(pading, pading, pading, pading);
        linearLayout.addView(textView);
    }

    //tab 中的固定文本
    private void addText(LinearLayout linearLayout, BlanksItem blanksItem) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
        textView.setGravity(Gravity.CENTER);
        textView.setText(blanksItem.getWords());
        textView.setMinHeight(height);
        textView.setMinWidth(width);
        textView.setTypeface(typeface);
        textView.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
        textView.setPadding(pading, pading, pading, pading);
        linearLayout.addView(textView);
    }

    //块中的填写信息
    private void addEdit(LinearLayout linearLayout, BlanksItem blanksItem, int type) {
        // Each box sits in its own weighted wrapper so that the unit label can be centred next to
        // it within the same cell.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setPadding(0, UIUtils.dip2px(mContext, 5), 0, UIUtils.dip2px(mContext, 5));
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setGravity(Gravity.CENTER);
        linearLayout1.setOrientation(HORIZONTAL);
        linearLayout.addView(linearLayout1);
        //写入框
        keyBoardEditText blankEdit = new keyBoardEditText(mContext);
        // The tag carries the expected answer after the first underscore; for words "12" it is
        // "6@12_12", and getResult compares the typed text with "12".
        String tag1 = "6@" + blanksItem.getWords() + "_" + blanksItem.getWords();
        blankEdit.setGravity(Gravity.CENTER);
        blankEdit.setMinHeight(height);
        blankEdit.setMinWidth(width);
        blankEdit.setPadding(pading, pading, pading, pading);
        blankEdit.setBackgroundResource(R.drawable.shape_board_edit);
        blankEdit.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
        blankEdit.setTextColor(getResources().getColor(R.color.e545454));
        blankEdit.setTypeface(typeface);
        linearLayout1.addView(blankEdit);
        // Focus follows isEdit, which is false whenever answers are shown.
        blankEdit.setFocusable(isEdit);
        blankEdit.setFocusableInTouchMode(isEdit);
        // In answer mode the box is pre-filled with the expected words and never registered, so
        // getResult and setEdit ignore it.
        if (isShowAnser) {//显示答案的时候
            blankEdit.setText(blanksItem.getWords());
            blankEdit.setEnabled(isEdit);
        } else {
            blankEdit.setTag(tag1);
            this.editTexts.add(blankEdit);
            blankEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // When this box has just become empty, the button is turned off only if every
                    // registered box is empty; any non-empty box returns early and leaves it on.
                    if (TextUtils.isEmpty(blankEdit.getText().toString())) {
                        for (keyBoardEditText blankEditText : editTexts) {
                            if (!TextUtils.isEmpty(blankEditText.getText().toString())) {
                                return;
                            }
                        }
                        isEnabled = false;
                        pageCallback.setWanchengButtom(isEnabled);
                    } else if (!isEnabled) {
                        isEnabled = true;
                        pageCallback.setWanchengButtom(isEnabled);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
        // The unit text is added after the box only when getCompany is non-empty.
        if (!TextUtils.isEmpty(blanksItem.getCompany())) {
            TextView textView1 = new TextView(mContext);
            textView1.setGravity(Gravity.CENTER);
            textView1.setText(blanksItem.getCompany());
            textView1.setTypeface(typeface);
            textView1.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
            linearLayout1.addView(textView1);
        }
    }

    //空格划线
    private void addView(LinearLayout linearLayout, int width, int height, boolean isFloat) {
        // Draws a divider as a plain coloured View; isFloat adds weight 1, which is used for the
        // horizontal lines added to this vertical layout.
        View view = new View(mContext);
        LayoutParams layoutParams = new LayoutParams(width, height);
        if (isFloat) {
            layoutParams = new LayoutParams(width, height, 1.0f);
        }
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(getResources().getColor(R.color.cd1d1d1));
        linearLayout.addView(view);
    }

    /**
     * Returns the field itself, so callers see the boxes of the latest setData call.
     */
    public List<keyBoardEditText> getEditTexts() {
        return editTexts;
    }

    public boolean getResult() {
        // Starting from false means an empty list, as in answer mode, gives false.
        boolean result = false;
        for (keyBoardEditText editText : editTexts) {
            String hint = editText.getText().toString();
            String info = editText.getTag().toString();
            // Cuts the tag after its first underscore to get the expected answer.
            if (info.contains("_")) {
                info = info.substring(info.indexOf("_") + 1);
            }
            // Exact string match; the first mismatch breaks out with false, so true needs every
            // box to match.
            if (TextUtils.equals(hint, info)) {
                result = true;
            } else {
                result = false;
                break;
            }
        }
        return result;
    }

    //设置 控件的可编辑状态
    public void setEdit(boolean b) {
        // Only the enabled state changes here; the focusability set in addEdit stays as it was.
        this.isEdit = b;
        for (EditText editText : editTexts) {
            editText.setEnabled(isEdit);
        }
    }
}
