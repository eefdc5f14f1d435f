/*
 * Builds an angle-answer or figure view for one exercise, chosen by the type passed to setData.
 * Types 11 and 14 show a ruler view. Other types show a figure whose sizes are parsed from
 * tag-delimited numbers in the content string. setData must run first: it resets state and calls
 * init. For types 11 and 12, the child view's load callback adds an answer box followed by a
 * degree sign; getResult then compares the typed text with the angle stored in the box's tag, and
 * a text watcher keeps the page's finish button in step with whether anything has been typed.
 */
package com.library.xiti_base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.R;
import com.library.xiti_base.interfaces.PageCallback;
import com.library.xiti_base.interfaces.ViewLoadingFinish;
import com.library.xiti_base.keyboard.keyBoardEditText;
import com.library.xiti_base.model.BaseContentData;
import com.library.xiti_base.utils.DataUtil;
import com.library.xiti_base.utils.XitiConstant;
import com.library.xiti_base.view.widget.GraphicalView;
import com.library.xiti_base.view.widget.MeasuringRulerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 测量角度
 */
public class PerimeterLayout extends LinearLayout {
    /**
     * Receives the finish-button state from the text watcher; it must be non-null whenever boxes
     * are created outside answer mode, because onTextChanged calls it without a check.
     */
    private PageCallback pageCallback;
    private String content;
    private BaseContentData contentData;
    /**
     * Pixel sizes computed from dp in init; width and height are the minimum size of both the
     * answer box and the degree label.
     */
    private int height, width, pading, layoutLeft;
    /**
     * isEdit is forced to false whenever answers are shown, whatever the caller passes.
     */
    private boolean isShowAnser = false, isEdit = true;
    private View custView;
    /**
     * Holds only boxes created outside answer mode; cleared in setData and read by getResult and
     * setEdit.
     */
    private List<keyBoardEditText> editTexts = new ArrayList<>();
    /**
     * Value parsed from the <s48> tag by isQuestionNum, reset to 0 on each call, and passed to
     * every parsed GraphicalView constructor.
     */
    private double question = 0;
    /**
     * Text of the <s57> tag; isQuestionNum does not reset it, so it keeps its previous value when
     * new content has no <s57> tag.
     */
    private String company = "";
    private GraphicalView graphicalView = null;
    private MeasuringRulerView measuringRulerView = null;
    private int type;
    /**
     * Set by isDecimal(String) once any parsed value contains a point and reset only in init, so
     * one decimal value marks the whole figure as decimal.
     */
    boolean isDecimal = false;
    private ViewLoadingFinish loadingFinish;
    private Context mContext;
    private Typeface typeface;
    public PerimeterLayout(Context context) {
        super(context);
        mContext = context;
    }

    public PerimeterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

    }

    public PerimeterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Entry point: stores the inputs, fixes the edit mode, empties the box list and builds the
     * views, so it must be called before getResult or setEdit mean anything.
     */
    public void setData(final BaseContentData contentData, String content,
                        PageCallback pageCallback, boolean showAnser, boolean isEdit, int ty) {
        this.contentData = contentData;
        this.content = content;
        this.pageCallback = pageCallback;
        isShowAnser = showAnser;
        type = ty;
        typeface = XitiConstant.setNumberTypeface(getContext());
        if (isShowAnser) {
            this.isEdit = false;
        } else {
            this.isEdit = isEdit;
        }
        // Clearing before init means getResult and setEdit only ever see boxes built for the
        // current content.
        editTexts.clear();
        init();
    }

    private void init() {
        isDecimal = false;
        // Fixed dp sizes converted to pixels for the current screen density, for example 60 dp
        // becomes 120 px at density 2.
        width = UIUtils.dip2px(mContext, 60);
        height = UIUtils.dip2px(mContext, 45);
        pading = UIUtils.dip2px(mContext, 3);
        layoutLeft = UIUtils.dip2px(mContext, 10);

        // Ruler branch: type 11 adds an answer box once the ruler has loaded, while type 14 only
        // forwards the load notification.
        if (type == 11 || type == 14) {
            measuringRulerView = new MeasuringRulerView(mContext, content, contentData);
            setGravity(Gravity.CENTER_HORIZONTAL);
            setOrientation(VERTICAL);
            addView(measuringRulerView);
            measuringRulerView.setLoadingFinish(new ViewLoadingFinish() {
                @Override
                public void onLoaingFinish() {
                    // Detaching the listener first means a later load notification from the ruler
                    // cannot add a second box.
                    measuringRulerView.setLoadingFinish(null);
                    if (type == 11) {
                        addEdit(PerimeterLayout.this, measuringRulerView);
                    } else {
                        if (null != loadingFinish) {
                            loadingFinish.onLoaingFinish();
                        }
                    }
                }
            });
        } else {
            // Types 12, 13 and 0 build the figure from contentData alone and ignore the tags in
            // content; every other type parses sizes from the tags below.
            if (type == 12 || type == 13 || type == 0) {
                graphicalView = new GraphicalView(mContext, contentData, 1, -1);
            } else {
                // Must run before the tag parsing: it extracts <s48> and <s57> and cuts them out
                // of content, so they cannot leak into the first value read by each block below.
                isQuestionNum();
                // Each tag pair carries the dimensions of one shape
                if (content.contains("<s33>")) {
                    // Strips the tags from the content field itself, so for "<s33>5</s33>" content
                    // becomes "5" and the figure gets 5 for both sizes. The later contains checks
                    // then test this stripped string.
                    content = content.replace("<s33>", "").replace("</s33>", "");
                    if (XitiConstant.isNumeric(content)) {
                        int cont = Integer.parseInt(content);
                        graphicalView = new GraphicalView(mContext, contentData, 2, 2, cont, cont, 0, question, company);
                    }
                }
                // The first value runs from the start of content to its closing tag, so the
                // opening tag is expected at the very start. For "<s29>4</s29><s30>7</s30>", c is
                // "4" and g is "7". If <s30> is missing, indexOf returns -1 and substring throws.
                if (content.contains("<s29>")) {
                    String c = content.substring(0, content.indexOf("</s29>")).replace("<s29>", "");
                    String g = content.substring(content.indexOf("<s30>"), content.indexOf("</s30>")).replace("<s30>", "");
                    if (XitiConstant.isNumeric(g) && XitiConstant.isNumeric(c)) {
                        int k = Integer.parseInt(g);
                        int cont = Integer.parseInt(c);
                        graphicalView = new GraphicalView(mContext, contentData, 2, 0, cont, k, 0, question, company);
                    }
                }
                // The blocks are not exclusive: each match replaces graphicalView, so when several
                // tags are present the last matching block in this order wins.
                if (content.contains("<s31>")) {
                    String c = content.substring(0, content.indexOf("</s31>")).replace("<s31>", "");
                    String g = content.substring(content.indexOf("<s32>"), content.indexOf("</s32>")).replace("<s32>", "");
                    if (XitiConstant.isNumeric(g) && XitiConstant.isNumeric(c)) {
                        int k = Integer.parseInt(g);
                        int cont = Integer.parseInt(c);
                        graphicalView = new GraphicalView(mContext, contentData, 2, 0, cont, k, 0, question, company);
                    }
                }
                if (content.contains("<s45>")) {
                    String c = content.substring(0, content.indexOf("</s45>")).replace("<s45>", "");
                    String g = content.substring(content.indexOf("<s46>"), content.indexOf("</s46>")).replace("<s46>", "");
                    String h = content.substring(content.indexOf("<s47>"), content.indexOf("</s47>")).replace("<s47>", "");

                    if (XitiConstant.isNumeric(c) && XitiConstant.isNumeric(g) && XitiConstant.isNumeric(h)) {
                        int k = Integer.parseInt(g);
                        int cont = Integer.parseInt(c);
                        graphicalView = new GraphicalView(mContext, contentData, 1, 3, cont, Integer.parseInt(h), k, question, company);
                    }
                }
                if (content.contains("<s34>")) {
                    String c = content.substring(0, content.indexOf("</s34>")).replace("<s34>", "");
                    String g = content.substring(content.indexOf("<s35>"), content.indexOf("</s35>")).replace("<s35>", "");
                    // Decimal variant: points are removed only for the isNumeric check, so "2.5"
                    // passes; the real parse happens in isDecimal, which also sets the decimal
                    // flag.
                    if (XitiConstant.isNumeric(c.replace(".", "")) && XitiConstant.isNumeric(g.replace(".", ""))) {
                        double k = isDecimal(g);
                        double cont = isDecimal(c);
                        graphicalView = new GraphicalView(mContext, contentData, 1, 0, cont, 0, k, question, isDecimal, company);
                    }
                }
                if (content.contains("<s38>")) {
                    String c = content.substring(0, content.indexOf("</s38>")).replace("<s38>", "");
                    String g = content.substring(content.indexOf("<s39>"), content.indexOf("</s39>")).replace("<s39>", "");
                    if (XitiConstant.isNumeric(c.replace(".", "")) && XitiConstant.isNumeric(g.replace(".", ""))) {
                        double k = isDecimal(g);
                        double cont = isDecimal(c);
                        graphicalView = new GraphicalView(mContext, contentData, 3, 0, cont, 0, k, question, isDecimal, company);
                    }
                }
                if (content.contains("<s40>")) {
                    String c = content.substring(0, content.indexOf("</s40>")).replace("<s40>", "");
                    String g = content.substring(content.indexOf("<s41>"), content.indexOf("</s41>")).replace("<s41>", "");
                    String h = content.substring(content.indexOf("<s42>"), content.indexOf("</s42>")).replace("<s42>", "");
                    if (XitiConstant.isNumeric(c.replace(".", "")) && XitiConstant.isNumeric(g.replace(".", "")) && XitiConstant.isNumeric(h.replace(".", ""))) {
                        double k = isDecimal(g);
                        double cont = isDecimal(c);
                        double i = isDecimal(h);
                        graphicalView = new GraphicalView(mContext, contentData, 3, 1, cont, k, i, question, isDecimal, company);
                    }
                }
                if (content.contains("<s51>")) {
                    String c = content.substring(0, content.indexOf("</s51>")).replace("<s51>", "");
                    if (XitiConstant.isNumeric(c.replace(".", ""))) {
                        double cont = isDecimal(c);
                        // One value is given for all three sizes, as in the <s33> case.
                        graphicalView = new GraphicalView(mContext, contentData, 4, 2, cont, cont, cont, question, isDecimal, company);
                    }
                }
                if (content.contains("<s54>")) {
                    String a = content.substring(0, content.indexOf("</s54>")).replace("<s54>", "");
                    String c = content.substring(content.indexOf("<s55>"), content.indexOf("</s55>")).replace("<s55>", "");
                    String g = content.substring(content.indexOf("<s56>"), content.indexOf("</s56>")).replace("<s56>", "");
                    if (XitiConstant.isNumeric(a.replace(".", "")) && XitiConstant.isNumeric(c.replace(".", "")) && XitiConstant.isNumeric(g.replace(".", ""))) {
                        double k = isDecimal(g);
                        double cont = isDecimal(c);
                        double i = isDecimal(a);
                        // The mode depends on the order of the values: for a=3, c=4, g=5, k=5 is
                        // greater than i=3, so mode 1 is used. Equal or smaller values choose mode
                        // 0.
                        if (k > i) {
                            graphicalView = new GraphicalView(mContext, contentData, 4, 1, i, cont, k, question, isDecimal, company);
                        } else {
                            graphicalView = new GraphicalView(mContext, contentData, 4, 0, i, cont, k, question, isDecimal, company);
                        }

                    }
                }
                if (content.contains("<s58>")) {
                    String c = content.substring(0, content.indexOf("</s58>")).replace("<s58>", "");
                    if (XitiConstant.isNumeric(c.replace(".", ""))) {
                        double cont = isDecimal(c);
                        graphicalView = new GraphicalView(mContext, contentData, 0, 0, cont, 0, 0, question, isDecimal, company);
                    }
                }
                if (content.contains("<s59>")) {
                    String c = content.substring(0, content.indexOf("</s59>")).replace("<s59>", "");
                    if (XitiConstant.isNumeric(c.replace(".", ""))) {
                        double cont = isDecimal(c);
                        graphicalView = new GraphicalView(mContext, contentData, 0, 0, 0, cont, 0, question, isDecimal, company);
                    }
                }
                if (content.contains("<s61>")) {
                    String a = content.substring(0, content.indexOf("</s61>")).replace("<s61>", "");
                    // <s61> and <s62> share <s63> as their second value; they differ only in
                    // whether the first value goes in the third or the fourth argument.
                    String c = content.substring(content.indexOf("<s63>"), content.indexOf("</s63>")).replace("<s63>", "");
                    if (XitiConstant.isNumeric(a.replace(".", "")) && XitiConstant.isNumeric(c.replace(".", ""))) {
                        double h = isDecimal(a);
                        double cont = isDecimal(c);
                        graphicalView = new GraphicalView(mContext, contentData, 4, 3, h, 0, cont, question, isDecimal, company);
                    }
                }
                if (content.contains("<s62>")) {
                    String a = content.substring(0, content.indexOf("</s62>")).replace("<s62>", "");
                    String c = content.substring(content.indexOf("<s63>"), content.indexOf("</s63>")).replace("<s63>", "");
                    if (XitiConstant.isNumeric(a.replace(".", "")) && XitiConstant.isNumeric(c.replace(".", ""))) {
                        double h = isDecimal(a);
                        double cont = isDecimal(c);
                        graphicalView = new GraphicalView(mContext, contentData, 4, 3, 0, h, cont, question, isDecimal, company);
                    }
                }
                if (content.contains("<s64>")) {
                    String a = content.substring(0, content.indexOf("</s64>")).replace("<s64>", "");
                    // <s64> and <s65> share <s66> in the same way as the <s61> and <s62> pair, but
                    // with mode 5.
                    String c = content.substring(content.indexOf("<s66>"), content.indexOf("</s66>")).replace("<s66>", "");
                    if (XitiConstant.isNumeric(a.replace(".", "")) && XitiConstant.isNumeric(c.replace(".", ""))) {
                        double h = isDecimal(a);
                        double cont = isDecimal(c);
                        graphicalView = new GraphicalView(mContext, contentData, 4, 5, h, 0, cont, question, isDecimal, company);
                    }
                }
                if (content.contains("<s65>")) {
                    String a = content.substring(0, content.indexOf("</s65>")).replace("<s65>", "");
                    String c = content.substring(content.indexOf("<s66>"), content.indexOf("</s66>")).replace("<s66>", "");
                    if (XitiConstant.isNumeric(a.replace(".", "")) && XitiConstant.isNumeric(c.replace(".", ""))) {
                        double h = isDecimal(a);
                        double cont = isDecimal(c);
                        graphicalView = new GraphicalView(mContext, contentData, 4, 5, 0, h, cont, question, isDecimal, company);
                    }
                }
            }


            // If no tag matched, nothing is added. Only types 12 and 13 register a load listener
            // here, so for other figure types loadingFinish is never called from this path.
            if (graphicalView != null) {
                setGravity(Gravity.CENTER_HORIZONTAL);
                addView(graphicalView);
                // Type 12 adds an answer box under the figure once it has loaded; type 13 only
                // forwards the notification.
                if (type == 12 || type == 13) {
                    graphicalView.setLoadingFinish(new ViewLoadingFinish() {
                        @Override
                        public void onLoaingFinish() {
                            graphicalView.setLoadingFinish(null);
                            if (type == 12) {
                                // Vertical orientation places the answer row below the figure
                                // instead of beside it.
                                setOrientation(VERTICAL);
                                addEdit(PerimeterLayout.this, graphicalView);
                            } else {
                                if (null != loadingFinish) {
                                    loadingFinish.onLoaingFinish();
                                }
                            }
                        }
                    });
                }
            }
            // In answer mode every figure except type 12 is hidden. If no tag matched and
            // graphicalView is still null, there is nothing to hide.
            if (isShowAnser) {
                if (type != 12 && graphicalView != null) {
                    graphicalView.setVisibility(GONE);
                }

            }
        }

    }

    /**
     * Returns the value as a double and sets the shared decimal flag when the string contains a
     * point. "2.5" gives 2.5 and sets the flag; "3" gives 3.0 through Integer.parseInt, which
     * throws for values outside the int range.
     */
    private Double isDecimal(String g) {
        double k;
        if (g.contains(".")) {
            isDecimal = true;
            k = Double.parseDouble(g);
        } else {
            k = Integer.parseInt(g);
        }
        return k;
    }

    /**
     * Reads the optional question value and unit, then removes both from content. The +5 skips the
     * five characters of "<s48>".
     */
    private void isQuestionNum() {
        question = 0;
        if (content.contains("<s48>")) {
            String p = content.substring(content.indexOf("<s48>") + 5, content.indexOf("</s48>"));
            if (XitiConstant.isNumeric(p.replace(".", ""))) {
                if (p.contains(".")) {
                    question = Double.parseDouble(p);
                } else {
                    question = Integer.parseInt(p);
                }
            }
            // Everything from <s48> onward is discarded, so any shape tags placed after it are
            // lost and must come before it. A missing </s48> makes the substring above throw.
            content = content.substring(0, content.indexOf("<s48>"));
        }
        if (content.contains("<s57>")) {
            // Removes only the exact "<s57>text</s57>" pair, leaving the rest of content in place
            // for the shape parsing.
            String d = content.substring(content.indexOf("<s57>") + 5, content.indexOf("</s57>"));
            company = d;
            content = content.replace("<s57>" + d + "</s57>", "");
        }
    }

    /**
     * Adds a centred label sized like the answer box; it is used for the degree sign after the
     * box.
     */
    private void addText(String s, LinearLayout linearLayout) {
        TextView tvBegin = new TextView(mContext);
        tvBegin.setText(s);
        tvBegin.setMinHeight(height);
        tvBegin.setMinWidth(width);
        tvBegin.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
        tvBegin.setTextColor(getResources().getColor(R.color.e545454));
        tvBegin.setGravity(Gravity.CENTER);
        tvBegin.setTypeface(typeface);
        linearLayout.addView(tvBegin);
    }

    /**
     * Builds the answer row. The expected angle x comes from whichever child view is passed in,
     * and x stays 0 for any other view.
     */
    private void addEdit(LinearLayout linearLayout, View graphical) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        linearParams.topMargin = UIUtils.dip2px(mContext, 5);
        LinearLayout ll = new LinearLayout(mContext);
        ll.setPadding(0, UIUtils.dip2px(mContext, 5), 0, UIUtils.dip2px(mContext, 5));
        ll.setLayoutParams(linearParams);
        linearLayout.addView(ll);
        final keyBoardEditText blankEdit = new keyBoardEditText(mContext);
        int x = 0;
        if (graphical instanceof GraphicalView) {
            x = ((GraphicalView) graphical).getAnserAngle();
        }
        if (graphical instanceof MeasuringRulerView) {
            x = ((MeasuringRulerView) graphical).getAnserAngle();
        }
        // The expected answer is stored in the tag, for example x=45 gives "6@45_45", and
        // getResult later compares the typed text with "45".
        final String tagName = "6@" + x + "_" + x;
        Log.d("test", "==tagName==" + tagName);
        blankEdit.setGravity(Gravity.CENTER);
        blankEdit.setMinHeight(height);
        blankEdit.setMinWidth(width);
        blankEdit.setPadding(pading, pading, 0, pading);
        blankEdit.setBackgroundResource(R.drawable.xiti_edit_bg);
        blankEdit.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
        blankEdit.setTextColor(getResources().getColor(R.color.e545454));
        blankEdit.setTypeface(typeface);
        ll.addView(blankEdit);
        // Focus follows isEdit, so in answer mode, where isEdit is false, the box cannot take
        // input.
        blankEdit.setFocusable(isEdit);
        blankEdit.setFocusableInTouchMode(isEdit);
        // Answer mode hides the figure and fills in the angle. The box is not added to editTexts,
        // so getResult then finds no boxes and returns false.
        if (isShowAnser) {
            graphical.setVisibility(GONE);
            blankEdit.setText("" + x);
            blankEdit.setEnabled(isEdit);
        } else {
            blankEdit.setTag(tagName);
            editTexts.add(blankEdit);
            blankEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Clearing this box turns the finish button off only when every listed box is
                    // empty; one filled box is enough to return early and keep it on.
                    if (TextUtils.isEmpty(blankEdit.getText().toString())) {
                        for (keyBoardEditText t : editTexts) {
                            if (!TextUtils.isEmpty(t.getText().toString())) {
                                return;
                            }
                        }
                        isEnabled = false;
                        pageCallback.setWanchengButtom(isEnabled);
                    } else {
                        // The callback fires only when the state changes from off to on, not on
                        // every keystroke; isEnabled records the last state sent.
                        if (!isEnabled) {
                            isEnabled = true;
                            pageCallback.setWanchengButtom(isEnabled);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        // The degree label is added after the box so it appears to the right of it in the
        // horizontal row.
        addText("°", ll);
        // The outer listener is notified only after the row exists, so a caller reacting to it can
        // already find the box in getEditTexts.
        if (null != loadingFinish) {
            loadingFinish.onLoaingFinish();
        }
    }

    /**
     * 设置是否可编辑
     */
    public void setEdit(boolean edit) {
        // Affects only boxes in editTexts, so an answer-mode box keeps the state set in addEdit.
        isEdit = edit;
        for (EditText editText : editTexts) {
            editText.setEnabled(isEdit);
        }
    }

    /**
     * Returns the live list rather than a copy, so callers see boxes added later and any change
     * they make to it.
     */
    public List<keyBoardEditText> getEditTexts() {
        return editTexts;
    }

    /**
     * Last button state sent to pageCallback; it starts false and is not reset by setData.
     */
    private boolean isEnabled = false;

    /**
     * Returns true only if every listed box's text exactly equals the part of its tag after the
     * first underscore. With no boxes the loop never runs and the result is false. The match is a
     * plain string comparison, so "45.0" or " 45" fails against "45".
     */
    public boolean getResult() {
        boolean isan = false;
        for (keyBoardEditText t : editTexts) {
            String a = t.getText().toString();
            String b = t.getTag().toString();
            if (b.contains("_")) {
                b = b.substring(b.indexOf("_") + 1);
            }
            if (a.equals(b)) {
                isan = true;
            } else {
                isan = false;
                break;
            }
        }
        return isan;
    }

    /**
     * 加载完成
     */
    public void setLoadingFinish(ViewLoadingFinish loadingFinish) {
        // The listener is read when the child view reports loading, so one set after that point is
        // not called for that load.
        this.loadingFinish = loadingFinish;
    }
}
