/*
 * Builds the view for a choice question. initWidget walks the question's content items and appends
 * stem text, image rows, number axes, tables or a perimeter figure to one vertical container,
 * while gathering option items into a list that a grid RecyclerView shows. The option order shown
 * is kept in choices, so a later pass that shows answers can reuse it after a shuffle. Touch
 * callbacks restyle an option while it is pressed and commit the choice on release through
 * choiceAnswer. getCheckResult grades the selection flags on the adapter's items against their
 * isTag flags, and setretry clears them. initWidget relies on addLayout having created the
 * container first.
 */
package com.library.xiti_base.widget.xiti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.R;
import com.library.xiti_base.adapter.ChoiceOneAdapter;
import com.library.xiti_base.adapter.ImageQuestionAdapter;
import com.library.xiti_base.model.BaseContentData;
import com.library.xiti_base.model.CheckResultBean;
import com.library.xiti_base.model.ItemDataBlanks;
import com.library.xiti_base.model.ItemDataChoiceOne;
import com.library.xiti_base.utils.DataUtil;
import com.library.xiti_base.utils.TabUtils;
import com.library.xiti_base.utils.XitiConstant;
import com.library.xiti_base.view.NumAxisView;
import com.library.xiti_base.view.PerimeterLayout;
import com.library.xiti_base.view.TableMathView;
import com.library.xiti_base.widget.BaseContentView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description:选择题
 */
public class SubChoiceView extends BaseContentView {

    /**
     * Vertical container created in addLayout; every builder method appends to it, and initWidget
     * empties it before rebuilding.
     */
    private LinearLayout mContentLayout;
    /**
     * Column count of the option grid. It starts at 1 and is only ever raised, to the largest
     * option count found in any content item; for example, items with 3 and then 4 options give 4
     * columns.
     */
    private int optionNum = 1;
    /**
     * Column count of the stem image grid; it is set to the picture count of the item just before
     * addContentImgView reads it, so all of that item's pictures sit in one row.
     */
    private int stem_num = 1;
    /**
     * True for single choice, derived from the question's lx in initWidget; it selects both the
     * touch styling and the grading rule.
     */
    private boolean isSignChoice = true;
    /**
     * Blank field inside a stem that carries the s10 marker; it stays null when no such stem was
     * built, and every write to it is guarded by a null check.
     */
    private EditText itemblankEdit;
    /**
     * Option order that has been shown; initWidget refills this same list object, so a list passed
     * to setChoices is changed in place.
     */
    private List<ItemDataChoiceOne.ChoiceOneItem> choices = new ArrayList<>();
    PerimeterLayout perimeterLayout;
    private ChoiceOneAdapter choiceOneAdapter;
    NumAxisView numAxisView;
    /**
     * Content item of type 13, 14 or 10, kept aside in initWidget; when set, the options are shown
     * after the perimeter figure instead of directly, and if several such items exist the last one
     * wins.
     */
    BaseContentData perimeterData;
    TableMathView tableMathView;

    public void setChoices(List<ItemDataChoiceOne.ChoiceOneItem> choices) {
        this.choices = choices;
    }

    /**
     * Returns the live list, not a copy, so it reflects the order recorded by the latest
     * initWidget.
     */
    public List<ItemDataChoiceOne.ChoiceOneItem> getChoices() {
        return choices;
    }

    public SubChoiceView(Context context) {
        super(context);
    }

    public SubChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View addLayout() {
        // The container gets RelativeLayout parameters with full width and wrapped height.
        mContentLayout = new LinearLayout(mContext);
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentLayout.setLayoutParams(layoutParams);

        return mContentLayout;
    }

    /**
     * 选择题列表
     */
    @Override
    public void initWidget() {
        // Clearing first keeps a repeated initWidget from stacking a second copy of every view.
        mContentLayout.removeAllViews();
        isSignChoice = DataUtil.isChoiceOne(itemDataBase.getLx());
        // Gathers, in content order, the options of every item that is neither a table nor a
        // perimeter item.
        List<ItemDataChoiceOne.ChoiceOneItem> choiceOneItemList = new ArrayList<>();
        choiceOneItemList.clear();
        for (BaseContentData baseContentData : itemDataBase.getContentData()) {
            if(baseContentData instanceof ItemDataChoiceOne.ItemChoiceContentData){
                ItemDataChoiceOne.ItemChoiceContentData choiceContentData = (ItemDataChoiceOne.ItemChoiceContentData)baseContentData;
                // A positive table value sends the item's options to addTable as table cells; they
                // never join the option grid and so are not graded by getCheckResult.
                if(choiceContentData.getTable() > 0){
                    addTable(choiceContentData.getChoiceOneItem(),choiceContentData.getTable());
                }else{
                    // Perimeter items are only remembered here; their figure and options are built
                    // after the loop, once all options are known.
                    if(baseContentData.getType() == 13 || baseContentData.getType() == 14
                            || baseContentData.getType() == 10){
                        perimeterData = baseContentData;
                        continue;
                    }
                    // Options from several items are merged into one grid. optionNum follows the
                    // largest single item, so 2 items of 3 options give 6 options in 3 columns.
                    if (choiceContentData.getChoiceOneItem() != null && choiceContentData.getChoiceOneItem().size() > 0){
                        choiceOneItemList.addAll(choiceContentData.getChoiceOneItem());
                        if(optionNum < choiceContentData.getChoiceOneItem().size()){
                            optionNum = choiceContentData.getChoiceOneItem().size();
                        }
                    }

                    // 多张图
                    if(baseContentData.getType() == 0 && baseContentData.getPicOneItems()!= null && baseContentData.getPicOneItems().size() > 0){
                        // Only type-0 items with pictures reach here, and each such item gets its
                        // own image row.
                        stem_num = baseContentData.getPicOneItems().size();
                        addContentImgView(baseContentData.getPicOneItems());
                    }

                    // A number axis takes precedence; otherwise info text is added only when the
                    // item has neither pictures nor options, so an item with options never shows
                    // its info text.
                    if(baseContentData.getNumberAxis() != null){//数轴
                        addNumAxis(baseContentData.getNumberAxis());
                    } else if (!(baseContentData.getPicOneItems()!= null && baseContentData.getPicOneItems().size() > 0)  //图片
                            && !(choiceContentData.getChoiceOneItem() != null && choiceContentData.getChoiceOneItem().size() > 0)){ //选项
                        addContentTxtView(baseContentData.getInfo(),baseContentData.getType());
                    }
                }
            }
        }

        // With a perimeter, shown answers reuse the recorded order when one exists; otherwise the
        // list is shuffled only if isDuan is set, and the resulting order is always recorded in
        // choices because addPerimeter builds the grid from choices.
        if(perimeterData != null){
            if (isShowAnswer && choices.size() > 0){
                choiceOneItemList.clear();
                choiceOneItemList.addAll(choices);
            }else{
                if(itemDataBase.isDuan()){
                    Collections.shuffle(choiceOneItemList);
                }
                choices.clear();
                choices.addAll(choiceOneItemList);
            }
            addPerimeter(perimeterData.getType());
        }else{
            // Without a perimeter, choices is touched only when isDuan is set; a shuffled order is
            // recorded so that showing answers later presents the same order.
            if(itemDataBase.isDuan()){
                if (isShowAnswer && choices.size() > 0) {
                    choiceOneItemList.clear();
                    choiceOneItemList.addAll(choices);
                } else {
                    Collections.shuffle(choiceOneItemList);
                    choices.clear();
                    choices.addAll(choiceOneItemList);
                }
            }
            // The local list is passed directly, so without isDuan the grid shows options in
            // content order.
            addChoiceOption(choiceOneItemList);
        }

    }

    /**
     * 选择题列表
     */
    private void addChoiceOption(List<ItemDataChoiceOne.ChoiceOneItem> choiceOneItemList) {
        // An empty list adds no grid and leaves choiceOneAdapter as it was.
        if(choiceOneItemList.size() <= 0){
            return;
        }
        if(mContentLayout == null){
            return;
        }
        final RecyclerView optionRecycler = new RecyclerView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIUtils.dip2px(mContext, 10);
        layoutParams.bottomMargin = UIUtils.dip2px(mContext, 10);
        optionRecycler.setLayoutParams(layoutParams);
        // Vertical scrolling is turned off so the grid does not scroll on its own and lays out
        // every row inside the surrounding content.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, optionNum) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        optionRecycler.setLayoutManager(gridLayoutManager);
        // The adapter works on the option objects themselves, so selection flags set through
        // getData are the ones getCheckResult and setretry later read.
        choiceOneAdapter = new ChoiceOneAdapter(choiceOneItemList,pathFront,mContext,optionNum,isShowAnswer,isSignChoice);
        optionRecycler.setAdapter(choiceOneAdapter);
        mContentLayout.addView(optionRecycler);
        // Touches count only while isEdit is set. DOWN shows a pressed look, CANCEL restores the
        // look that matches the current selection, UP commits through choiceAnswer, and MOVE
        // changes nothing.
        choiceOneAdapter.setOnChildItemTouchListener((parent, event, position, tagView, childIndex) -> {
            if (isEdit) {
                if(event != null){
                    ItemDataChoiceOne.ChoiceOneItem choiceOneItem  = choiceOneAdapter.getData().get(position);
                    // Default background for each event; the switch below replaces it depending on
                    // selection state and choice mode.
                    int focusResId = R.drawable.shape_img_choice_nosel;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The corner icon is hidden first and shown again only in
                            // multi-choice, where it marks the ticked or unticked state.
                            tagView.setVisibility(View.GONE);
                            // Pressing an option that is already selected previews the unselected
                            // look, since a release would deselect it in multi-choice.
                            if(choiceOneItem.isSelect()){
                                if(childIndex == 2){
                                    focusResId = R.drawable.shape_img_choice_nosel;
                                }
                                //多选
                                if(!isSignChoice){
                                    tagView.setVisibility(View.VISIBLE);
                                    ((ImageView)tagView).setImageResource(R.mipmap.xiti_choise_morenosel);
                                }
                            }else{//未选中
                                // In single choice the pressed look already reveals correctness: a
                                // tagged option shows the selected background and any other option
                                // shows the error background.
                                if(isSignChoice){
                                    if(choiceOneItem.isTag()){
                                        focusResId = R.drawable.shape_img_choice_sel;
                                    }else{
                                        focusResId = R.drawable.shape_img_choice_sel_err;
                                    }
                                }else{
                                    focusResId = R.drawable.shape_img_choice_sel;
                                    tagView.setVisibility(View.VISIBLE);
                                    ((ImageView)tagView).setImageResource(R.mipmap.xiti_choise_more);
                                }

                            }
                            DataUtil.setBackgroundResourceWithPadding(parent,focusResId);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            tagView.setVisibility(View.GONE);
                            // Restores the resting look: a selected untagged option in single
                            // choice keeps the error background, other selected options keep the
                            // selected background, and unselected ones return to the plain
                            // background.
                            if(choiceOneItem.isSelect()){
                                if(isSignChoice && !choiceOneItem.isTag()){
                                    focusResId = R.drawable.shape_img_choice_sel_err;
                                }else{
                                    focusResId = R.drawable.shape_img_choice_sel;
                                    //多选
                                    if(!isSignChoice){
                                        tagView.setVisibility(View.VISIBLE);
                                        ((ImageView)tagView).setImageResource(R.mipmap.xiti_choise_more);
                                    }
                                }
                            }else{//未选中
                                focusResId = R.drawable.shape_img_choice_nosel;
                                if(!isSignChoice){
                                    tagView.setVisibility(View.VISIBLE);
                                    ((ImageView)tagView).setImageResource(R.mipmap.xiti_choise_morenosel);
                                }
                            }
                            DataUtil.setBackgroundResourceWithPadding(parent,focusResId);
                            break;
                        case MotionEvent.ACTION_UP:
                            // The release is the only place a selection is committed; press and
                            // cancel only change backgrounds.
                            choiceAnswer(position);
                            break;
                    }

                }

            }

        });

        // When answers are shown and the stem has a blank, the first tagged option's value is
        // written into it after the grid's first layout pass; the listener removes itself so this
        // runs once.
        if (isShowAnswer && itemblankEdit != null && choiceOneItemList.size() > 0) {
            optionRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    optionRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (ItemDataChoiceOne.ChoiceOneItem choiceOneItem : choiceOneItemList) {
                        if(choiceOneItem.isTag()){
                            itemblankEdit.setText(choiceOneItem.getVal());
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * 选中
     *
     * @param position
     */
    private void choiceAnswer(int position) {
        // pageCallback.setWanchengButtom(true) is called before the selection changes, on every
        // release in both modes.
        pageCallback.setWanchengButtom(true);
        // Single choice selects the released position and deselects all others, so at most one
        // option stays selected; its value fills the blank and the answer is submitted at once.
        if(isSignChoice){
            String val = "";
            for (int i=0;i<choiceOneAdapter.getData().size();i++ ) {
                ItemDataChoiceOne.ChoiceOneItem choiceOneItem = choiceOneAdapter.getData().get(i);
                if(i == position){
                    val = choiceOneItem.getVal();
                    choiceOneItem.setSelect(true);
                }else {
                    if(choiceOneItem.isSelect()){
                        choiceOneItem.setSelect(false);
                    }
                }
            }
            if(itemblankEdit != null){
                itemblankEdit.setText(val);
            }
            pageCallback.performClickSubmit();
        }else{
            // Multi-choice only flips the released option's flag and does not submit.
            choiceOneAdapter.getData().get(position).setSelect(!choiceOneAdapter.getData().get(position).isSelect());
        }
    }

    //多张图片
    private void addContentImgView(List<BaseContentData.PicOneItem> picOneItemList) {
        RelativeLayout.LayoutParams imgParams;
        LinearLayout.LayoutParams strContentLayoutParams;
        RelativeLayout contentImgLayout = new RelativeLayout(mContext);
        // On a pad the image block is 250dp wide; on a phone it takes the full width. The grid is
        // centred inside it either way.
        if(isPad){
            strContentLayoutParams = new LinearLayout.LayoutParams(UIUtils.dp2px(250), LinearLayout.LayoutParams.WRAP_CONTENT);
        }else{
            strContentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        strContentLayoutParams.topMargin = UIUtils.dip2px(mContext, 5);
        strContentLayoutParams.bottomMargin = UIUtils.dip2px(mContext, 5);
        contentImgLayout.setLayoutParams(strContentLayoutParams);
        RecyclerView imageRecycler = new RecyclerView(mContext);
        imgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageRecycler.setLayoutParams(imgParams);
        final ImageQuestionAdapter imageQuestionAdapter = new ImageQuestionAdapter(getContext(), R.layout.item_image_show, picOneItemList, pathFront);

        imageRecycler.setLayoutManager(new GridLayoutManager(getContext(),stem_num) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        imageRecycler.setAdapter(imageQuestionAdapter);
        contentImgLayout.addView(imageRecycler);
        mContentLayout.addView(contentImgLayout);
    }

    /**
     * 添加题目内容
     *
     * @param contentStr
     */
    private void addContentTxtView(String contentStr, int lx) {

        // The first marker found decides the layout, in this order: s10 blank, s20, s26, then
        // plain text. A stem holding both a blank and s20 therefore takes the blank path, which
        // renders s20 or s26 on each side of the blank.
        if (contentStr.contains("<s10>")) {
            RelativeLayout contentLayout = new RelativeLayout(mContext);
            LinearLayout.LayoutParams strContentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentLayout.setLayoutParams(strContentLayoutParams);
            View itemBlankView = View.inflate(mContext, R.layout.item_blank_edit_size, null);

            RelativeLayout.LayoutParams blankparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // lx 3 centres the blank row, lx 4 aligns it right, and any other value leaves it at
            // the default position.
            if(lx == 3){
                blankparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            if(lx == 4){
                blankparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            itemBlankView.setLayoutParams(blankparams);

            TextView itemStartText = itemBlankView.findViewById(R.id.itemStartstart);
            TextView itemEndText = itemBlankView.findViewById(R.id.itemEndstart);
            itemStartText.setTypeface(typeface);
            itemEndText.setTypeface(typeface);
            itemStartText.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, lx));
            itemEndText.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, lx));

            LinearLayout itemStartLayout = itemBlankView.findViewById(R.id.itemStartstartLayout);
            LinearLayout itemEndLayout = itemBlankView.findViewById(R.id.itemEndstartLayout);

            itemblankEdit = itemBlankView.findViewById(R.id.itemblankEdit);
            itemblankEdit.setTypeface(typeface);
            // The blank is disabled and unfocusable, so only code fills it: choiceAnswer or the
            // answer-showing layout listener.
            itemblankEdit.setBackgroundResource(R.drawable.btn_choice_sel);
            LinearLayout.LayoutParams editParam = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 80), LinearLayout.LayoutParams.WRAP_CONTENT);
            itemblankEdit.setLayoutParams(editParam);
            itemblankEdit.setEnabled(false);
            itemblankEdit.setFocusable(false);
            itemblankEdit.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, lx));
            // Splits on the empty s10 opening-and-closing pair into the text before and after the
            // blank. Because Java drops trailing empty pieces, a stem that ends with the blank
            // yields one piece, and the end side keeps its inflated state.
            String[] textStrs = contentStr.split("<s10></s10>");
            if (textStrs.length > 0) {
                String textBeforeBlank = textStrs[0];
                // Each side becomes a fraction row if it holds s20, an s26 row if it holds s26,
                // and otherwise styled plain text, with the matching text view or layout made
                // visible.
                if(textBeforeBlank.indexOf("<s20>") > -1){
                    itemStartLayout.setVisibility(View.VISIBLE);
                    setfraction(textBeforeBlank,itemStartLayout,lx);
                }else if(textBeforeBlank.indexOf("<s26>") > -1){
                    itemStartText.setVisibility(View.GONE);
                    itemStartLayout.setVisibility(View.VISIBLE);
                    setLoop(textBeforeBlank,lx,itemStartLayout);
                }else{
                    itemStartLayout.setVisibility(View.GONE);
                    itemStartText.setVisibility(View.VISIBLE);
                    itemStartText.setText(TabUtils.dealStyleText(textBeforeBlank));
                }
            }

            if (textStrs.length > 1) {
                String textAfterBlank = textStrs[1];
                if(textAfterBlank.indexOf("<s20>") > -1){
                    itemEndLayout.setVisibility(View.VISIBLE);
                    setfraction(textAfterBlank,itemEndLayout,lx);
                }else if(textAfterBlank.indexOf("<s26>") > -1){
                    itemEndText.setVisibility(View.GONE);
                    itemEndLayout.setVisibility(View.VISIBLE);
                    setLoop(textAfterBlank,lx,itemEndLayout);
                }else{
                    itemEndLayout.setVisibility(View.GONE);
                    itemEndText.setVisibility(View.VISIBLE);
                    itemEndText.setText(TabUtils.dealStyleText(textAfterBlank));
                }
            }


            contentLayout.addView(itemBlankView);
            mContentLayout.addView(contentLayout);

        }else if(contentStr.contains("<s20>")){
            // An s20 stem without a blank becomes one centred horizontal row of text pieces and
            // fractions.
            LinearLayout contentLayout = new LinearLayout(mContext);
            contentLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.setGravity(Gravity.CENTER);

            setfraction(contentStr,contentLayout,lx);

            mContentLayout.addView(contentLayout);
        } else if (contentStr.contains("<s26>")){
            // setLoop builds its own row and appends it straight to the container.
            setLoop(contentStr,lx,mContentLayout);
        } else{
            // Plain stem text becomes one TextView with the shared typeface, colour and lx-based
            // size.
            TextView note = new TextView(mContext);

            note.setTypeface(typeface);
            note.setTextColor(mContext.getResources().getColor(R.color.e545454));
            note.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, lx));
            note.setText(TabUtils.dealStyleText(contentStr));

            mContentLayout.addView(note);
        }
    }

    /**
     * Splits on the closing s26 marker. A piece without an opening marker becomes plain text. For
     * a piece with one, the text before it becomes a label, the first character after it goes into
     * a loop cell, the rest except its last character becomes a label, and that last character
     * goes into a second loop cell. For example, a label ab followed by xyz gives a label ab, cell
     * x, label y and cell z. The parameter hides the field, so the row goes to whichever layout
     * the caller passes.
     */
    private void setLoop(String contentStr, int lx, LinearLayout mContentLayout) {
        if (contentStr.contains("<s26>")){
            LinearLayout contentLayout = new LinearLayout(mContext);
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            contentLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.setGravity(Gravity.CENTER);

            String[] loopStrs = contentStr.split("</s26>");
            for (String loopStr : loopStrs) {
                if(loopStr.contains("<s26>")){
                    String[] topStrs = loopStr.split("<s26>");
                    // The leading label is added only when text exists on both sides of the
                    // opening marker.
                    if(topStrs.length > 1){
                        String topStr  = topStrs[0];
                        TextView note = new TextView(mContext);

                        note.setTypeface(typeface);
                        note.setTextColor(mContext.getResources().getColor(R.color.e545454));
                        note.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, lx));
                        note.setText(TabUtils.dealStyleText(topStr));

                        contentLayout.addView(note);
                    }
                    String bottomStr = topStrs[topStrs.length - 1];
                    View itemBlankView = View.inflate(mContext, R.layout.item_loop_text, null);
                    TextView loopBottomTv = itemBlankView.findViewById(R.id.loopBottomTv);
                    loopBottomTv.setTypeface(typeface);
                    loopBottomTv.setTextColor(mContext.getResources().getColor(R.color.e545454));
                    loopBottomTv.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, lx));

                    // A single character after the marker fills exactly one loop cell.
                    if(bottomStr.length() == 1){
                        loopBottomTv.setText(TabUtils.dealStyleText(bottomStr));
                        contentLayout.addView(itemBlankView);
                    }else{
                        loopBottomTv.setText(TabUtils.dealStyleText(bottomStr.substring(0,1)));
                        contentLayout.addView(itemBlankView);

                        if(bottomStr.length() > 1){
                            String topStr  = bottomStr.substring(1);
                            String rightStr = topStr;
                            // When two or more characters follow the first, the middle ones become
                            // a label and the replace leaves the remainder for the second cell;
                            // with exactly one, that character alone fills the cell.
                            if(topStr.length() > 1){
                                rightStr  = rightStr.substring(0,rightStr.length()-1);
                                TextView note = new TextView(mContext);

                                note.setTypeface(typeface);
                                note.setTextColor(mContext.getResources().getColor(R.color.e545454));
                                note.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, lx));
                                note.setText(TabUtils.dealStyleText(rightStr));

                                contentLayout.addView(note);
                                topStr = topStr.replace(rightStr,"");
                            }

                            itemBlankView = View.inflate(mContext, R.layout.item_loop_text, null);
                            loopBottomTv = itemBlankView.findViewById(R.id.loopBottomTv);
                            loopBottomTv.setTypeface(typeface);
                            loopBottomTv.setTextColor(mContext.getResources().getColor(R.color.e545454));
                            loopBottomTv.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, lx));
                            loopBottomTv.setText(TabUtils.dealStyleText(topStr));
                            contentLayout.addView(itemBlankView);
                        }


                    }

                }else{
                    TextView note = new TextView(mContext);

                    note.setTypeface(typeface);
                    note.setTextColor(mContext.getResources().getColor(R.color.e545454));
                    note.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, lx));
                    note.setText(TabUtils.dealStyleText(loopStr));

                    contentLayout.addView(note);
                }
            }


            mContentLayout.addView(contentLayout);
        }
    }

    /**
     * Splits on the closing s20 marker. Pieces without an opening marker become plain text; the
     * others become a fraction view whose lead text is what precedes the marker, and whose upper
     * and lower lines come from splitting the rest on a slash. For example, text a, then the
     * marker, 3/4, the closing marker and b gives a fraction view with lead a, upper 3 and lower
     * 4, followed by a plain label b.
     */
    private void setfraction(String contentStr, LinearLayout contentLayout, int lx) {
        String[] faStrs = contentStr.split("</s20>");
        for (int i=0;i<faStrs.length;i++) {
            if(!faStrs[i].contains("<s20>")){
                TextView note = new TextView(mContext);

                note.setTypeface(typeface);
                note.setTextColor(mContext.getResources().getColor(R.color.e545454));
                note.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, lx));
                note.setText(TabUtils.dealStyleText(faStrs[i]));

                contentLayout.addView(note);
                continue;
            }
            View itemBlankView = View.inflate(mContext, R.layout.item_fraction, null);

            TextView itemTextStart = itemBlankView.findViewById(R.id.itemTextStart);
            TextView itemTextMolecule = itemBlankView.findViewById(R.id.itemTextMolecule);
            TextView itemTextDenominator = itemBlankView.findViewById(R.id.itemTextDenominator);

            itemTextStart.setTypeface(typeface);
            itemTextStart.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, lx));
            itemTextMolecule.setTypeface(typeface);
            itemTextMolecule.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, lx));
            itemTextDenominator.setTypeface(typeface);
            itemTextDenominator.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, lx));


            LinearLayout itemTextFaLayout = itemBlankView.findViewById(R.id.itemTextFaLayout);
            itemTextFaLayout.setVisibility(View.VISIBLE);

            String[] tsObj = faStrs[i].split("<s20>");


            // The lead text is shown only when something precedes the marker; otherwise it keeps
            // its inflated visibility.
            itemTextStart.setPadding(0,0,0,0);
            if(tsObj.length > 1){
                itemTextStart.setVisibility(View.VISIBLE);
                itemTextStart.setText(TabUtils.dealStyleText(tsObj[0]));

            }

            // Without a slash the whole value becomes the upper line and the lower line keeps its
            // inflated text.
            String[] faObj = tsObj[tsObj.length-1].split("/");
            if(faObj.length > 0){
                itemTextMolecule.setText(TabUtils.dealStyleText(faObj[0]));
            }
            if(faObj.length > 1){
                itemTextDenominator.setText(TabUtils.dealStyleText(faObj[1]));
            }

            contentLayout.addView(itemBlankView);
        }

    }

    /**
     * 表格
     */
    private void addTable(List<ItemDataChoiceOne.ChoiceOneItem> choiceOneItemList, int type) {
        // Each option becomes a table cell, carrying its value as words along with its company
        // value; TableMathView receives the table type and the callback, answer and edit flags to
        // render and handle it.
        List<ItemDataBlanks.BlanksItem>  blanksItems = new ArrayList<>();
        for (ItemDataChoiceOne.ChoiceOneItem choiceOneItem : choiceOneItemList) {
            ItemDataBlanks.BlanksItem blanksItem = new ItemDataBlanks.BlanksItem();
            blanksItem.setWords(choiceOneItem.getVal());
            blanksItem.setCompany(choiceOneItem.getCompany());
            blanksItems.add(blanksItem);
        }
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(mContext);
        // fillViewport stretches a narrow table to the full width, while a wide one scrolls
        // horizontally.
        horizontalScrollView.setFillViewport(true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIUtils.dip2px(mContext,5);
        layoutParams.bottomMargin = UIUtils.dip2px(mContext,5);
        horizontalScrollView.setLayoutParams(layoutParams);
        tableMathView = new TableMathView(mContext);
        tableMathView.setData(blanksItems,type,pageCallback,isShowAnswer,isEdit);
        horizontalScrollView.addView(tableMathView);
        mContentLayout.addView(horizontalScrollView);
    }


    /**
     * 添加题目数轴
     *
     */
    private void addNumAxis(BaseContentData.NumberAxis  numberAxis) {
        RelativeLayout contentLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams strContentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(strContentLayoutParams);
        numAxisView = new NumAxisView(mContext);
        RelativeLayout.LayoutParams axisParams;
        axisParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext,120));
        numAxisView.setLayoutParams(axisParams);

        // Any axis type other than 2 sets the xiazh flag, and getIsxiaoshu equal to 1 turns on
        // decimals.
        boolean xiazh = false;
        if (numberAxis.getType() != 2) {
            xiazh = true;
        }
        //是否显示小数
        boolean isxiaos = false;
        if (numberAxis.getIsxiaoshu() == 1) {
            isxiaos = true;
        }
        // Range handed to the axis; for example, start 0 and end 10 give 10.
        float fw = numberAxis.getEndv() - numberAxis.getStartv();
        numAxisView.setAxisValues(numberAxis.getSzstart(), numberAxis.getSzend(), numberAxis.getJg(), numberAxis.getStartv(),
                fw, numberAxis.getEndv(), numberAxis.getJgtype(), isxiaos, xiazh);

        mContentLayout.addView(numAxisView);
        mContentLayout.addView(contentLayout);
    }


    /**
     * 判断是多边形
     *
     * @param type
     */
    private void addPerimeter(int type) {
        // Adds the perimeter figure. Options appear immediately when answers are shown or the type
        // is 10; types 13 and 14 wait for the figure's loading callback.
        RelativeLayout contentLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(contentLayoutParams);
        perimeterLayout = new PerimeterLayout(mContext);
        perimeterLayout.setData(perimeterData,perimeterData.getInfo(),pageCallback,isShowAnswer,isEdit,type);
        contentLayout.addView(perimeterLayout);
        mContentLayout.addView(contentLayout);
        if(isShowAnswer || type != 13 && type != 14){
            addChoiceOption(choices);
            return;
        }
        // Once loading finishes, every option whose value contains the view bean's type is marked
        // correct through setIstrue, and only then is the grid built; without a view bean no
        // options are shown.
        perimeterLayout.setLoadingFinish(() -> {
            if(perimeterData.getViewBean() != null){
                for (ItemDataChoiceOne.ChoiceOneItem choiceOneItem : choices) {
                    if(choiceOneItem.getVal().contains(perimeterData.getViewBean().getType())){
                        choiceOneItem.setIstrue("1");
                    }
                }
                addChoiceOption(choices);
            }

        });
    }


    @Override
    public void setretry() {
        // Clears every selection flag and redraws the grid; a null adapter, from a question with
        // no options, means there is nothing to reset.
        if(choiceOneAdapter != null){
            for (int i=0;i<choiceOneAdapter.getData().size();i++ ) {
                ItemDataChoiceOne.ChoiceOneItem choiceOneItem = choiceOneAdapter.getData().get(i);
                choiceOneItem.setSelect(false);
            }
            choiceOneAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public CheckResultBean getCheckResult() {
        // The result starts false. In single choice it stays false when no option is tagged, and
        // the loop stops at the first tagged option.
        boolean dx = false;
        boolean isTupian = false;
        for (ItemDataChoiceOne.ChoiceOneItem choiceOneItem : choiceOneAdapter.getData()) {
            if(isSignChoice){
                // 单选只看第一个正确选项是否被选中
                if(choiceOneItem.isTag()){
                    if(choiceOneItem.isSelect()){
                        dx = true;
                        break;
                    }else{
                        dx = false;
                        break;
                    }
                }
            }else{
                // Multi-choice requires every option to match: tagged and selected, or untagged
                // and unselected. The first mismatch fails the question, so with tagged options A
                // and C, selecting only A fails at C.
                if(choiceOneItem.isTag() && choiceOneItem.isSelect()){
                    dx = true;
                }else  if(!choiceOneItem.isTag() && !choiceOneItem.isSelect()){
                    dx = true;
                }else{
                    dx = false;
                    break;
                }
            }
        }
        if(!isSignChoice){//多选判对显示正确答案
            if(!dx){
                // After a wrong multi-choice answer the grid is redrawn.
                choiceOneAdapter.notifyDataSetChanged();
            }
        }
        String correctStr = "";
        // The correct-answer text is built only for a wrong answer: tagged values are joined with
        // the ideographic comma, and the trailing one is cut, so A and C give A、C. A tagged option
        // of item type 1 or 2 sets the image flag instead.
        if (!dx) {
            StringBuffer correctbuffer = new StringBuffer();
            for (ItemDataChoiceOne.ChoiceOneItem choiceOneItem : choiceOneAdapter.getData()) {
                if (choiceOneItem.isTag()) {
                    if(choiceOneItem.getItemType() == 1 || choiceOneItem.getItemType() == 2){
                        isTupian = true;
                    }
                    correctbuffer.append(choiceOneItem.getVal());
                    correctbuffer.append("、");
                }
            }
            correctStr = correctbuffer.toString();
            if(correctStr.length() > 1){
                correctStr = correctStr.substring(0, correctStr.length()-1);
            }
        }
        CheckResultBean checkResultBean = new CheckResultBean(dx,"");
        checkResultBean.setCorrecrAnswer(correctStr);
        checkResultBean.setImg(isTupian);
        return checkResultBean;
    }
}
