/*
 * Builds a fill-in-the-blank question from the item's content data and checks the learner's
 * answers. initWidget walks the content list and, for each blank block, picks a builder by its
 * table flag and type. The builders add plain blank rows, picture grids, formulas, formula trees,
 * number axes, tables or shaded-perimeter figures, all stacked in one vertical LinearLayout. After
 * layout, showKeyBoard gathers every keyBoardEditText from those views into one ordered list.
 * setNext and setNextEditText then move focus through that list and set up the keyboard for each
 * box. getCheckResult locks the boxes and combines each view's result with an exact text match of
 * every plain blank.
 */
package com.library.xiti_base.widget.xiti;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.UIUtils;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.library.xiti_base.R;
import com.library.xiti_base.adapter.ImageQuestionAdapter;
import com.library.xiti_base.keyboard.KeyBoardContent;
import com.library.xiti_base.keyboard.bean.EnumKey;
import com.library.xiti_base.keyboard.keyBoardEditText;
import com.library.xiti_base.model.BaseContentData;
import com.library.xiti_base.model.BaseContentData.NumberAxis;
import com.library.xiti_base.model.BaseContentData.PicOneItem;
import com.library.xiti_base.model.CheckResultBean;
import com.library.xiti_base.model.ItemDataBlanks.BlanksItem;
import com.library.xiti_base.model.ItemDataBlanks.ItemBlankContentData;
import com.library.xiti_base.view.AtuoBlanksLayout;
import com.library.xiti_base.view.AtuoBlanksLayout.EditChangeListener;
import com.library.xiti_base.view.FormulaTreeView;
import com.library.xiti_base.view.FormulaView;
import com.library.xiti_base.view.NumAxisLayout;
import com.library.xiti_base.view.PerimeterLayout;
import com.library.xiti_base.view.TableMathView;
import com.library.xiti_base.widget.BaseContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * The page's root view comes from addLayout and is filled by initWidget. Focus order and answer
 * checking both depend on the lists and view fields below being rebuilt on each initWidget.
 */
public class SubBlankView extends BaseContentView {
    private LinearLayout mContentLayout;
    /**
     * Picture count of the latest picture block. addContentImgView uses it as the grid span, so
     * all pictures sit in one row.
     */
    private int stem_num = 1;
    /**
     * AtuoBlanksLayout blocks and perimeter layouts are kept in lists. The formula, tree, axis and
     * table views are single fields, so a second block of the same kind replaces the first in
     * the field.
     */
    private List<AtuoBlanksLayout> adapterList = new ArrayList<>();
    private List<PerimeterLayout> perimeterLayouts = new ArrayList<>();
    /**
     * Edit boxes in focus order, rebuilt on each layout pass that showKeyBoard schedules.
     */
    private List<keyBoardEditText> editTexts = new ArrayList<>();
    /**
     * Index into editTexts of the box that setNextEditText focuses next.
     */
    private int position = 0;

    /**
     * While either flag is true, initWidget does not set up the keyboard. The axis or perimeter
     * view's own completion callback calls showKeyBoard instead.
     */
    private boolean isNumAxis = false, isPerimeter = false;//是否是坐标系填空  、是否是阴影周长
    /**
     * Window coordinates of the last box that got focus; index 1 is read by getEditWindowHeight.
     */
    private int[] loactionXY = new int[2];
    FormulaView formulaView;
    FormulaTreeView formulaTreeView;

    NumAxisLayout numAxisView;
    PerimeterLayout perimeterLayout;

    TableMathView tableMathView;

    public SubBlankView(Context context) {
        super(context);
    }

    public SubBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View addLayout() {
        // The column that every builder method below appends its block to.
        mContentLayout = new LinearLayout(mContext);
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentLayout.setLayoutParams(params);

        return mContentLayout;
    }


    @Override
    public void initWidget() {
        // Resets the collections and focus index so a rebuilt question does not keep boxes or
        // layouts from an earlier build.
        editTexts.clear();
        adapterList.clear();
        perimeterLayouts.clear();
        position = 0;
        //1:生成挖空试题
        mContentLayout.removeAllViews();
        List<BaseContentData> dataList = itemDataBase.getContentData();
        for (BaseContentData data : dataList) {
            if (data instanceof ItemBlankContentData) {
                ItemBlankContentData dataBlanks = (ItemBlankContentData) data;
                // A positive table value goes to the table builder before the type is checked. The
                // remaining branches are tried in order, and any type not matched falls through to
                // plain blanks.
                if (dataBlanks.getTable() > 0) {
                    addTable(dataBlanks.getBlanksItems(), dataBlanks.getTable());
                } else if (data.getType() == 0 && data.getPicOneItems() != null && data.getPicOneItems().size() > 0) {
                    // For example, three pictures give stem_num 3, so the grid below gets three
                    // columns.
                    stem_num = data.getPicOneItems().size();
                    // Pictures are left out in answer mode. A number axis in the same block is
                    // still added.
                    if (!isShowAnswer) {
                        addContentImgView(data.getPicOneItems());
                    }
                    if (dataBlanks.getNumberAxis() != null) {
                        addNumAxis(data.getNumberAxis(), dataBlanks.getType());
                    }
                } else if (data.getType() == 0 && dataBlanks.getNumberAxis() != null) {
                    addNumAxis(data.getNumberAxis(), dataBlanks.getType());
                } else if (data.getType() == 6 || data.getType() == 9) {
                    addFormula(dataBlanks.getBlanksItems());
                } else if (data.getType() == 7) {
                    addFormulaTree(dataBlanks.getBlanksItems());
                } else if (data.getType() == 10 || data.getType() == 12 || data.getType() == 11) {
                    addPerimeter(data, dataBlanks.getBlanksItems(), data.getType());
                } else {
                    addBlankView(dataBlanks.getBlanksItems(), dataBlanks.getType());
                }
            }
        }

        // Without an axis or a perimeter that is still loading, the keyboard can be set up at
        // once.
        if (!isNumAxis && !isPerimeter) {
            showKeyBoard();
        }

    }


    private void addContentImgView(List<PicOneItem> items) {
        RelativeLayout layout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams params;
        // On a pad the picture grid gets a fixed 250dp width. Elsewhere it spans the parent.
        if (isPad) {
            params = new LinearLayout.LayoutParams(UIUtils.dp2px(250), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.topMargin = UIUtils.dip2px(mContext, 5);
        params.bottomMargin = UIUtils.dip2px(mContext, 5);
        layout.setLayoutParams(params);
        RecyclerView recyclerView = new RecyclerView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        ImageQuestionAdapter adapter = new ImageQuestionAdapter(getContext(), R.layout.item_image_show, items, pathFront);
        // Turning off vertical scrolling lets the grid grow to its full height inside the page
        // column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), stem_num) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        layout.addView(recyclerView);
        mContentLayout.addView(layout);
    }

    private void addBlankView(List<BlanksItem> itemsList, int type) {
        RelativeLayout layout = new RelativeLayout(mContext);
        ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params1);

        AtuoBlanksLayout layout1 = new AtuoBlanksLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!isShowAnswer) {
            params.topMargin = UIUtils.dip2px(mContext, 10);
        }
        // Types 3 and 6 center the blank row and type 4 aligns it right. Other types stay at the
        // top-left of the row.
        if (type == 3 || type == 6) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        if (type == 4) {//靠右
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        layout1.setLayoutParams(params);

        // AtuoBlanksLayout renders the items and creates their edit boxes. The same items list is
        // later read back through getData when answers are checked.
        layout1.setData(itemsList, pathFront, isShowAnswer, isEdit);
        layout1.setFlexWrap(FlexWrap.WRAP);
        layout1.setJustifyContent(JustifyContent.FLEX_START);
        layout1.setChangeListener(new EditChangeListener() {
            @Override
            public void onEditChange(BlanksItem data, int index, String s) {
                // Answers are stored only in edit mode. An emptied box clears the stored answer to
                // "" and calls setWanchengButtom(false).
                if (isEdit) {
                    if (s.length() > 0) {
                        pageCallback.setWanchengButtom(true);
                        data.setOwnAnswer(s);
                    } else {
                        data.setOwnAnswer("");
                        pageCallback.setWanchengButtom(false);
                    }
                }

            }

            @Override
            public void onEditFraction(BlanksItem data, String denominator, String molecule) {
                // The pair counts as empty only when both parts are empty.
                if (TextUtils.isEmpty(denominator) && TextUtils.isEmpty(molecule)) {
                    pageCallback.setWanchengButtom(false);
                    data.setOwnAnswer("");
                } else {
                    pageCallback.setWanchengButtom(true);
                    // Stored as numerator-over-denominator text. For example, molecule "3" and
                    // denominator "4" give "3/4", and an empty denominator gives "3/".
                    data.setOwnAnswer(molecule + "/" + denominator);
                }
            }

            @Override
            public void onPlay(String words, ImageView imageView) {
                // Playback starts only when a page callback exists; imgPlayStart is handed the
                // tapped icon.
                if (pageCallback != null) {
                    imgPlayStart(imageView);
                    pageCallback.playTitle(words, voiceCompleteInterface);
                }
            }
        });
        // Registered here so showKeyBoard can gather its boxes and getCheckResult can read its
        // items.
        adapterList.add(layout1);
        layout.addView(layout1);
        mContentLayout.addView(layout);
    }


    /**
     * 生成公式试题
     */
    private void addFormula(List<BlanksItem> itemsList) {
        if (itemsList != null) {
            RelativeLayout layout = new RelativeLayout(mContext);
            ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params1);

            formulaView = new FormulaView(mContext);
            formulaView.setData(itemsList, pageCallback, isShowAnswer, isEdit);
            layout.addView(formulaView);

            mContentLayout.addView(layout);
        }
    }

    /**
     * 生成公式树试题
     */
    private void addFormulaTree(List<BlanksItem> itemsList) {
        if (itemsList != null) {
            RelativeLayout layout = new RelativeLayout(mContext);
            ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params1);

            formulaTreeView = new FormulaTreeView(mContext);
            formulaTreeView.setData(itemsList, pageCallback, isShowAnswer, isEdit);
            layout.addView(formulaTreeView);

            mContentLayout.addView(layout);
        }
    }

    /**
     * 生成坐标系
     */
    private void addNumAxis(NumberAxis axis, int descType) {
        // In answer mode, an axis whose dt text is empty adds nothing.
        if (TextUtils.isEmpty(axis.getDt()) && isShowAnswer) {
            return;
        }
        RelativeLayout layout = new RelativeLayout(mContext);
        ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params1);

        numAxisView = new NumAxisLayout(mContext);
        // The axis view gets a fixed height of 120dp and the full width.
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 120));
        numAxisView.setLayoutParams(params);
        numAxisView.setData(axis, pageCallback, isShowAnswer, isEdit, descType);
        // Taken from the axis view after setData. When true, initWidget waits for the callback
        // below before setting up the keyboard.
        isNumAxis = numAxisView.isIsblanks();
        layout.addView(numAxisView);

        mContentLayout.addView(layout);
        // The axis calls back once its edit boxes are ready, and only then are they collected for
        // focus.
        numAxisView.setNumAxisEditAddFisinh(() -> {
            if (numAxisView != null) {
                showKeyBoard();
            }

        });
    }

    /**
     * 生成表格
     */
    private void addTable(List<BlanksItem> axis, int type) {
        // The table sits in a horizontal scroller so a table wider than the screen can be scrolled
        // sideways.
        HorizontalScrollView scrollView = new HorizontalScrollView(mContext);
        // Stretches a narrow table to the scroller's width.
        scrollView.setFillViewport(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = UIUtils.dip2px(mContext, 5);
        params.bottomMargin = UIUtils.dip2px(mContext, 5);
        scrollView.setLayoutParams(params);

        tableMathView = new TableMathView(mContext);
        tableMathView.setData(axis, type, pageCallback, isShowAnswer, isEdit);
        scrollView.addView(tableMathView);
        mContentLayout.addView(scrollView);

    }

    /**
     * 生成阴影周长
     */
    private void addPerimeter(BaseContentData contentData, List<BlanksItem> axis, int type) {
        // One PerimeterLayout is created per item. The field keeps only the last one, while
        // perimeterLayouts keeps all of them for answer checking and edit-box collection.
        for (int i = 0; i < axis.size(); i++) {
            RelativeLayout layout = new RelativeLayout(mContext);
            ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params1);

            perimeterLayout = new PerimeterLayout(mContext);
            perimeterLayout.setData(contentData, axis.get(i).getWords(), pageCallback, isShowAnswer, isEdit, type);
            perimeterLayouts.add(perimeterLayout);
            layout.addView(perimeterLayout);

            mContentLayout.addView(layout);
            // Types 11 and 12 load asynchronously, so keyboard setup waits for their
            // loading-finish callback.
            if (type == 12 || type == 11) {
                isPerimeter = true;
                // Each item's callback clears the flag and calls showKeyBoard. With several items,
                // the boxes can be collected again each time one finishes.
                perimeterLayout.setLoadingFinish(() -> {
                    isPerimeter = false;
                    if (perimeterLayout != null) {
                        showKeyBoard();
                    }
                });
            }
        }

    }

    /**
     * 生成键盘
     */
    public void showKeyBoard() {
        // No keyboard setup is done when the page is hidden, in answer mode, or not editable.
        if (!isVisibleToUser || isShowAnswer || !isEdit) {
            return;
        }
        // The collection runs after the next layout pass, once the child views have created their
        // edit boxes.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the work runs only once for each showKeyBoard call.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //找到所有的填空框
                editTexts.clear();
                position = 0;
                // This order sets the focus order: axis, formula, tree, table, perimeters, then
                // plain blanks. It holds whatever the order of the content list.
                if (numAxisView != null) {
                    editTexts.addAll(numAxisView.getEditTexts());
                }

                if (formulaView != null) {
                    editTexts.addAll(formulaView.getEditTexts());
                }
                if (formulaTreeView != null) {
                    editTexts.addAll(formulaTreeView.getEditTexts());
                }
                if (tableMathView != null) {
                    editTexts.addAll(tableMathView.getEditTexts());
                }
                for (PerimeterLayout perimeter : perimeterLayouts) {
                    editTexts.addAll(perimeter.getEditTexts());
                }

                // Each blank layout's play title is appended to the page's playTitle as well.
                for (AtuoBlanksLayout layout : adapterList) {
                    playTitle += layout.getPlayTitle();
                    editTexts.addAll(layout.getEditTexts());
                }

                // Marks only the final box as last, then focuses the box at position 0.
                setEditNext();
                setNextEditText();
            }
        });
    }

    /**
     * 设置填空编辑框是否是最后一个框
     */
    private void setEditNext() {
        // The box at the highest index is flagged as last and all others are cleared; an empty
        // list changes nothing.
        for (int i = 0; i < editTexts.size(); i++) {
            keyBoardEditText editText = editTexts.get(i);
            if (i == editTexts.size() - 1) {
                editText.setLastBlank(true);
            } else {
                editText.setLastBlank(false);
            }
        }
    }

    /**
     * 转至下一个输入框
     */
    public void setNext() {
        // Finds the first box whose isFocusEnable reports true, clears its focus and aims at the
        // box after it. If none reports true, position stays unchanged.
        for (int i = 0; i < editTexts.size(); i++) {
            keyBoardEditText editText = editTexts.get(i);
            if (editText.isFocusEnable()) {
                editText.clearFocus();
                // For example, if box 2 of 5 reports true, position becomes 3.
                position = i + 1;
                break;
            }
        }
        // When position has passed the end, nothing is focused.
        setNextEditText();
    }

    private void setNextEditText() {
        //获取下一个输入框
        if (editTexts.size() > position) {
            keyBoardEditText editText = editTexts.get(position);
            // A key type that is set and is not number selects a special keyboard. Chinese
            // numerals, decimal and the dynamic alphabet are each checked, and a key type can
            // match more than one of them.
            if (!TextUtils.isEmpty(itemDataBase.getKeytype()) &&
                    !TextUtils.equals(EnumKey.number.getStatusStr(), itemDataBase.getKeytype())) {
//                汉字大写
                if (TextUtils.equals(EnumKey.chnumber.getStatusStr(), itemDataBase.getKeytype())
                        && editText.isResetKey() != EnumKey.chnumber.getStatus()) {
                    editText.setKeyBoardDatas(-1, false);
                }
//                小数
                if (TextUtils.equals(EnumKey.decimal.getStatusStr(), itemDataBase.getKeytype())
                        && editText.isResetKey() != EnumKey.decimal.getStatus()) {
                    editText.setKeyBoardDatas(10, EnumKey.decimal.getStatus(), true, KeyBoardContent.keyBoard1(mContext));
                }
//                动态字母键盘
                if (itemDataBase.getKeytype().contains(EnumKey.dynamicalphabet.getStatusStr())) {
                    editText.setKeyBoardDatas(10, EnumKey.dynamicalphabet.getStatus(), true, KeyBoardContent.keyBoardDyAt(mContext, itemDataBase.getKeytype()));
                }
            } else if (editText.isResetKey() != EnumKey.number.getStatus()) {
//                数字键盘
                String[] keyBoard = getResources().getStringArray(R.array.kb_number);
                // Numeric keyboard data is set only when the box is not already on the number
                // keyboard. The second argument is 10 on a pad and 5 otherwise.
                if (CustomUtils.isPad(mContext)) {
                    editText.setKeyBoardDatas(0, 10, EnumKey.number.getStatus(), true, keyBoard);
                } else {
                    editText.setKeyBoardDatas(0, 5, EnumKey.number.getStatus(), true, keyBoard);
                }
            }


            // Recomputed for the focused box: true only when position is the final index.
            if (editTexts.size() - 1 > position) {
                editText.setLastBlank(false);

            } else {
                editText.setLastBlank(true);
            }
            // Both calls are made so the box takes focus in touch mode as well.
            editText.requestFocus();
            editText.requestFocusFromTouch();
            // Records the box's window position for getEditWindowHeight.
            editText.getLocationInWindow(loactionXY);
        }
    }

    /**
     * Returns the window y of the most recently focused box, or 0 if none has been focused.
     */
    public int getEditWindowHeight() {
        return loactionXY[1];
    }

    @Override
    public void setretry() {

    }

    @Override
    public CheckResultBean getCheckResult() {
        // Boxes lose focus and focusability so no further input arrives after checking; enabled
        // follows isEdit.
        for (keyBoardEditText editText : editTexts) {
            editText.setEnabled(isEdit);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.clearFocus();
        }
        // Every special view present must be correct. If none is present, the result starts as
        // false and only blanks can make it true.
        boolean result = false;
        boolean checked = false;
        // checked marks whether any part has been graded. Each later view ANDs its result with the
        // earlier one only once checked is true.
        if (formulaView != null) {
            result = formulaView.getResult();
            checked = true;
            formulaView.setEdit(isEdit);
        }

        if (formulaTreeView != null) {
            // For example, a formula result of false followed by a tree result of true gives true
            // && (false) = false.
            result = formulaTreeView.getResult() && (!checked || result);
            checked = true;
            formulaTreeView.setEdit(isEdit);
        }


        if (numAxisView != null) {
            result = numAxisView.getResult() && (!checked || result);
            checked = true;
            numAxisView.setEdit(isEdit);
        }

        if (tableMathView != null) {
            result = tableMathView.getResult() && (!checked || result);
            checked = true;
            tableMathView.setEdit(isEdit);
        }

        for (PerimeterLayout perimeter : perimeterLayouts) {
            result = perimeter.getResult() && (!checked || result);
            checked = true;
            perimeter.setEdit(isEdit);
        }

        boolean isanswerblanks = true;
        // Plain blanks are combined with the earlier result. Every blank must match its words exactly once
        // the t1 tags are removed. The first mismatch stops the check with false. If there are no
        // blank items, the result from the views above is kept.
        for (AtuoBlanksLayout layout : adapterList) {
            // Once a blank has failed, the remaining layouts are skipped.
            if (!isanswerblanks) {
                break;
            }
            List<BlanksItem> blanksItems = layout.getData();
            for (BlanksItem blanksItem : blanksItems) {
                if (blanksItem.isBlank()) {
                    // Only items flagged as blanks are graded, against their words with the t1
                    // tags removed. For example, words "<t1>12</t1>" expect the answer "12".
                    String re = blanksItem.getWords().replace("<t1>", "").replace("</t1>", "");
                    if (TextUtils.equals(blanksItem.getOwnAnswer(), re)) {
                        // A matching blank yields true if nothing was graded before, or keeps the
                        // earlier result.
                        result = !checked || result;
                        checked = true;
                    } else {
                        result = false;
                        isanswerblanks = false;
                        break;
                    }
                }
            }
        }
        // The result carries an empty message string.
        return new CheckResultBean(result, "");
    }


}
