/*
 * Builds a vertical tree of arithmetic rows from a list of blank items, showing each item's text
 * as a fixed label or, for a blank, as a keyboard edit field. A plus or minus sign inside the text
 * decides where an arrow view is drawn and a new horizontal row begins. setData stores the items,
 * callback and mode, then init sizes the view and addLayout walks the items in order. Edit fields
 * created outside answer mode are kept in editTexts, where their text watchers switch the page's
 * finish button through PageCallback, getResult compares each with the answer stored in its tag,
 * and setEdit enables or disables them.
 */
package com.library.xiti_base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.R;
import com.library.xiti_base.interfaces.PageCallback;
import com.library.xiti_base.keyboard.keyBoardEditText;
import com.library.xiti_base.model.ItemDataBlanks;
import com.library.xiti_base.utils.DataUtil;
import com.library.xiti_base.utils.XitiConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 照葫芦算
 */
public class FormulaTreeView extends LinearLayout {
    /**
     * Replaced by setData; the list order is the order in which labels, fields and arrows are laid
     * out.
     */
    private List<ItemDataBlanks.BlanksItem> blanksItems = new ArrayList<>();
    /**
     * Holds only fields created when answers are not shown; it is read by getResult, setEdit and
     * getEditTexts.
     */
    private List<keyBoardEditText> editTexts = new ArrayList<>();
    private Context mContext;
    private PageCallback pageCallback;
    /**
     * Pixel sizes filled by init from 80, 45, 3 and 10 dp; addText, addEditText and CanvasLine
     * read width, height and pading, so init must run before them.
     */
    private int width, height, pading, layoutLeft;
    private boolean isShowAnser = false;
    private boolean isEdit = true;
    private int position = 0;
    /**
     * Content-size category passed to DataUtil for label text; edit fields use the item's own type
     * instead.
     */
    private int type = 6;
    public static String plusSign = "＋";
    public static String minusSign = "－";
    private String equalSign = "＝";
    /**
     * Sign found in the current item's text by setTag; addLayout resets it to empty after every
     * item so a sign-free item is not read with the previous item's sign.
     */
    private String tag = "";
    /**
     * Last state sent to the finish button, so the watchers report switching on only when the
     * state changes.
     */
    private boolean isEnabled = false;
    private Typeface typeface;

    public FormulaTreeView(Context context) {
        super(context);
        mContext = context;
    }

    public FormulaTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Answer mode forces the fields to read-only whatever modeEdit says; the typeface is loaded
     * before init because every label and field built in addLayout takes it.
     */
    public void setData(List<ItemDataBlanks.BlanksItem> blanksItems, PageCallback pageCallback, boolean isShowAnser, boolean modeEdit) {
        this.blanksItems = blanksItems;
        this.pageCallback = pageCallback;
        this.isShowAnser = isShowAnser;
        typeface = XitiConstant.setNumberTypeface(getContext());//默认数字字体
        if (isShowAnser) {
            isEdit = false;
        } else {
            isEdit = modeEdit;
        }
        // Emptied so that getResult and setEdit only see the fields built by the following init.
        editTexts.clear();
        init();
    }

    private void init() {
        width = UIUtils.dip2px(mContext, 80);
        height = UIUtils.dip2px(mContext, 45);
        pading = UIUtils.dip2px(mContext, 3);
        layoutLeft = UIUtils.dip2px(mContext, 10);
        // The root is vertical so rows and arrows stack from top to bottom.
        setLinearLayout(this, LinearLayout.VERTICAL, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, false);
        // RelativeLayout params with CENTER_IN_PARENT only take effect when the parent is a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
        addLayout();
    }

    /**
     * Applies orientation and gravity to the given layout; with isAddMargin it also replaces its
     * layout params with wrap-content ones that have 5 dp top and bottom margins.
     */
    private void setLinearLayout(LinearLayout linearLayout, int orientation, int Gravity, boolean isAddMargin) {
        if (isAddMargin) {
            LinearLayout.LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params2.topMargin = UIUtils.dip2px(mContext, 5);
            params2.bottomMargin = UIUtils.dip2px(mContext, 5);
            linearLayout.setLayoutParams(params2);
        }
        linearLayout.setOrientation(orientation);
        linearLayout.setGravity(Gravity);
    }

    /**
     * Sets tag from the operator in the text; if both signs appear minus wins because it is
     * checked last, and if neither appears tag keeps its current value, which addLayout keeps
     * empty between items.
     */
    private void setTag(String words) {
        int modeOne = words.indexOf(plusSign);
        int modeTwo = words.indexOf(minusSign);
        if (modeOne > -1)
            tag = plusSign;
        if (modeTwo > -1)
            tag = minusSign;
    }


    /**
     * Rows are horizontal layouts added to this vertical view, and an arrow added between rows
     * pushes later items below it. isNew carries a pending break: an item ending in plus only
     * marks it, and the next sign-free item is placed on the current row before the arrow and a
     * new row follow. Example: items "3＋" then "5" put 3 and 5 side by side, then a plus arrow,
     * then an empty row for later items.
     */
    private void addLayout() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        addView(linearLayout);//添加全局Linear
        boolean isNew = false;//是否换行
        for (ItemDataBlanks.BlanksItem item : blanksItems) {
            String words = item.getWords();
            setTag(words);
            // Sign-free item: equals signs are stripped and the text or field goes on the current
            // row.
            if (TextUtils.isEmpty(tag)) {
                if (item.isBlank()) {
                    addEditText(linearLayout, words.replace(equalSign, ""), item.getType());
                } else
                    addText(words.replace(equalSign, ""), linearLayout);
                if (isNew) {
                    CanvasLine(plusSign);
                    isNew = false;
                    linearLayout = new LinearLayout(mContext);
                    LinearLayout.LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    params2.topMargin = UIUtils.dip2px(mContext, 10);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setGravity(Gravity.CENTER);
                    addView(linearLayout);//添加全局Linear
                }
            } else {
                if (TextUtils.equals(tag, plusSign)) {
                    // Plus at the end, e.g. "3＋": 3 stays on the current row and the break waits
                    // for the next item through isNew.
                    if (words.indexOf(tag) == words.length() - 1) {
                        if (item.isBlank()) {
                            addEditText(linearLayout, words.replace(tag, ""), item.getType());
                        } else {
                            addText(words.replace(tag, ""), linearLayout);
                        }
                        isNew = true;
                    } else if (words.indexOf(tag) == 0) {
                        // Plus first, e.g. a non-blank "＋5＝8": refs becomes [5, 8], so 5 closes
                        // the current row, the arrow is drawn and 8 opens the new row; blanks and
                        // texts without equals leave refs empty and put only the stripped text
                        // above the arrow.
                        String[] refs = new String[]{};
                        if (item.isBlank()) {
                            addEditText(linearLayout, words.replace(tag, ""), item.getType());
                        } else {
                            if (words.contains(equalSign)) {
                                refs = words.replace(tag, "").split(equalSign);
                                if (refs.length > 0)
                                    addText(refs[0], linearLayout);
                            } else
                                addText(words.replace(tag, ""), linearLayout);
                        }
                        CanvasLine(plusSign);
                        linearLayout = new LinearLayout(mContext);
                        LinearLayout.LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        params2.topMargin = UIUtils.dip2px(mContext, 10);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setGravity(Gravity.CENTER);
                        addView(linearLayout);//添加全局Linear
                        if (refs.length > 1)
                            addText(refs[1], linearLayout);
                    } else {
                        // Plus inside, e.g. "3＋5＝": removing equals and splitting on the sign
                        // gives [3, 5], both added as labels on the current row whether or not the
                        // item is a blank, then the arrow and an empty new row. split takes a
                        // regular expression, and the full-width sign has no special meaning
                        // there.
                        String[] refs = words.replace(equalSign, "").split(tag);
                        for (int i = 0; i < refs.length; i++) {
                            addText(refs[i], linearLayout);
                        }
                        CanvasLine(plusSign);
                        linearLayout = new LinearLayout(mContext);
                        LinearLayout.LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        params2.topMargin = UIUtils.dip2px(mContext, 10);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setGravity(Gravity.CENTER);
                        addView(linearLayout);//添加全局Linear
                    }
                }
                if (TextUtils.equals(tag, minusSign)) {
                    // Minus at the end, e.g. "9－": unlike plus, the arrow and new row follow
                    // straight after this item.
                    if (words.indexOf(tag) == words.length() - 1) {
                        if (item.isBlank()) {
                            addEditText(linearLayout, words.replace(tag, ""), item.getType());
                        } else {
                            addText(words.replace(tag, ""), linearLayout);
                        }
                        CanvasLine(minusSign);
                        linearLayout = new LinearLayout(mContext);
                        LinearLayout.LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        params2.topMargin = UIUtils.dip2px(mContext, 10);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setGravity(Gravity.CENTER);
                        addView(linearLayout);//添加全局Linear
                    } else if (words.indexOf(tag) == 0) {
                        CanvasLine(minusSign);
                        linearLayout = new LinearLayout(mContext);
                        LinearLayout.LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        params2.topMargin = UIUtils.dip2px(mContext, 10);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setGravity(Gravity.CENTER);
                        addView(linearLayout);//添加全局Linear
                        if (item.isBlank()) {
                            addEditText(linearLayout, words.replace(tag, ""), item.getType());
                        } else {
                            if (words.contains(equalSign)) {
                                String[] refs = words.replace(tag, "").split(equalSign);
                                for (int i = 0; i < refs.length; i++) {
                                    addText(refs[i], linearLayout);
                                }
                            } else
                                addText(words.replace(tag, ""), linearLayout);
                        }
                    } else {
                        // Minus inside, e.g. "9－4＝": the split gives [9, 4], so 9 sits above the
                        // arrow and 4 starts the new row.
                        String[] refs = words.replace(equalSign, "").split(tag);
                        if (refs.length > 0)
                            addText(refs[0], linearLayout);
                        CanvasLine(minusSign);
                        linearLayout = new LinearLayout(mContext);
                        LinearLayout.LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        params2.topMargin = UIUtils.dip2px(mContext, 10);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setGravity(Gravity.CENTER);
                        addView(linearLayout);//添加全局Linear
                        if (refs.length > 1)
                            addText(refs[1], linearLayout);
                    }
                }
            }
            tag = "";
        }


    }

    /**
     * Adds a centred, padded label at least the init width and height; its size comes from the
     * view-wide type, not the item's.
     */
    private void addText(String words, LinearLayout linearLayout) {
        TextView textView = new TextView(mContext);
        textView.setText(words);
        textView.setMinHeight(height);
        textView.setMinWidth(width);
        textView.setPadding(pading, pading, pading, pading);
        textView.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
        textView.setTextColor(getResources().getColor(R.color.e545454));
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(typeface);
        linearLayout.addView(textView);
    }

    /**
     * Creates a keyboard field for a blank with its expected answer. In answer mode the answer is
     * written in and the field is disabled; otherwise the field starts empty, its tag stores the
     * answer for getResult, and a watcher reports whether any tracked field holds text.
     */
    private void addEditText(LinearLayout linearLayout, String answer, int textType) {
        // For answer "8" the tag is "6@8_8"; getResult keeps only the text after the first
        // underscore, "8".
        String isRedIndex = "6@" + answer + "_" + answer;
        keyBoardEditText editText = new keyBoardEditText(mContext);
        editText.setMinHeight(height);
        editText.setMinWidth(width);
        editText.setGravity(Gravity.CENTER);
        editText.setTextSize(DataUtil.getContentTextSize(mContext, textType));
        editText.setPadding(pading, pading, pading, pading);
        editText.setBackgroundResource(R.drawable.shape_board_edit);
        // This call with an explicit unit sets the size the field keeps, replacing the one set
        // above.
        editText.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, textType));
        editText.setTextColor(getResources().getColor(R.color.e545454));
        editText.setFocusable(isEdit);
        editText.setFocusableInTouchMode(isEdit);
        editText.setTypeface(typeface);
        linearLayout.addView(editText);
        if (isShowAnser) {
            editText.setText(answer + "");
            editText.setEnabled(isEdit);
        } else {
            editText.setTag(isRedIndex);
            editTexts.add(editText);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // When this field empties, the button is switched off only if every tracked
                    // field is empty, so one remaining input keeps it on; typing into a field
                    // switches it on only when it was off, since isEnabled blocks repeat calls.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        for (keyBoardEditText item : editTexts) {
                            if (!TextUtils.isEmpty(item.getText().toString())) {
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
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Appends an arrow view to the root rather than to the current row, so it sits between rows;
     * it is twice the cell size (160 by 90 dp) with 5 dp above and below, and setStatus receives
     * the sign.
     */
    private void CanvasLine(String ZZ) {
        TreeArrowView arrowView = new TreeArrowView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 2, height * 2);
        params.topMargin = UIUtils.dip2px(mContext, 5);
        params.bottomMargin = UIUtils.dip2px(mContext, 5);
        arrowView.setLayoutParams(params);
        arrowView.setStatus(ZZ);
        addView(arrowView);
    }

    /**
     * 设置是否可编辑
     */
    public void setEdit(boolean isEdit) {
        // Only tracked fields are changed, so answer-mode fields keep their state; the
        // focusability set at creation is left as it is.
        this.isEdit = isEdit;
        for (EditText tv : editTexts) {
            tv.setEnabled(this.isEdit);
        }
    }

    public List<keyBoardEditText> getEditTexts() {
        return editTexts;
    }

    /**
     * True only when every tracked field's text equals its stored answer, stopping at the first
     * mismatch; with no tracked fields, as in answer mode, it returns false. Comparison is plain
     * string equality, so "08" does not match "8".
     */
    public boolean getResult() {
        boolean isRight = false;
        for (keyBoardEditText editText : editTexts) {
            String input = editText.getText().toString();
            String answer = editText.getTag().toString();
            if (answer.contains("_")) {
                answer = answer.substring(answer.indexOf("_") + 1);
            }
            isRight = TextUtils.equals(input, answer);
            if (!isRight) {
                break;
            }

        }
        return isRight;
    }


}
