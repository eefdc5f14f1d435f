/*
 * Builds an exercise screen of unit and ten icons: a top area, a bordered scrolling grid, and a
 * row of bottom buttons. sendData must run before onCreateView, because AddView reads the parsed
 * parameters and detailType. The grid's whole state lives in lst_tag, a list of "type_size"
 * strings, plus lst_mis for removed entries. Every click handler edits these lists and ResultNum,
 * then calls ChangeItem, which throws the grid away and rebuilds it. Images come from lst_map
 * through getBitName, and makeCalculate compares ResultNum with answer_1.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoBangFrag_2 extends BaseFragment {
    ScrollView sv;
    LinearLayout layout, layout_items;
    /**
     * Holds the comma values of the first '|' segment of the component parameter, filled by
     * sendData. The default is empty, so AddView's compParam[0] throws unless sendData ran first.
     * Each entry becomes one top-row text, and the first entry drives the seeded icon counts or
     * the top image.
     */
    String[] compParam = {};
    /**
     * Count shown in tv_bang and checked by makeCalculate. Under detail types 1 and 2 it rises on
     * bottom-button adds and falls when an added icon flies away. Under type 3 it rises when an
     * icon is removed and falls when a faded icon is restored.
     */
    int ResultNum = 0;
    /**
     * AddTopView sets tv_bang for type 1. Otherwise Addpop recreates it inside each bubble, so it
     * stays null until the first bubble exists, and every writer null-checks it. tv_Answer is the
     * last top-row text, assigned only in AddTopTextView.
     */
    TextView tv_bang, tv_Answer;
    /**
     * Grid model in display order, each entry "<type>_<size>". Type 0 is seeded by
     * AddTopTextView_1, and type 1 is seeded by AddTopTextView_2 or added from the bottom. A
     * "3_<n>" entry is a mixed ten built by folding, where n counts its type-0 members. Grid views
     * carry indices into this list as ids, so every edit is followed by ChangeItem.
     */
    List<String> lst_tag = new ArrayList<>();
    /**
     * Removed entries. Under detail type 3, ChangeItem draws them as faded icons after the grid
     * and ShowDeleStick moves one back.
     */
    List<String> lst_mis = new ArrayList<>();
    /**
     * Holds one map per comma entry of the bType parameter, keyed 0 = type, 1 = image name, 2 =
     * size. getBitName reads it for grid images and AddBottom reads it for the buttons.
     */
    List<Map<Integer, String>> lst_map = new ArrayList<>();
    String detailType, wType;
    RelativeLayout relative;
    /**
     * Index of the first single in the current run of consecutive size-1 icons while ChangeItem
     * walks the list, or -1 when no run is open.
     */
    int last_dan = -1;
    /**
     * Set after each count change so the layout listener from AddTopTextView rebuilds the bubble
     * at the third text's new position. It starts false, so no bubble shows before the first
     * change.
     */
    boolean popPending = false;
    String[] bType, compRequire;
    String compParam_1;
    /**
     * answer_1 comes from compRequire[0]; whenever ResultNum equals it, tv_Answer shows answer_2,
     * otherwise "?". answer_2 stays 0 when compRequire has no parseable second part.
     */
    int answer_1, answer_2;
    /**
     * CenterDelClick clears this when it starts a flight, and Animation_Down sets it again at the
     * end. A second removal can't start while an icon is in the air.
     */
    boolean bclick_Down = true;

    /**
     * Every top, grid and bottom view stacks in one vertical layout inside ll_content. Bubbles and
     * flying icons are added to ll_content directly, outside this layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        layout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(para);
        layout.setOrientation(LinearLayout.VERTICAL);

        ll_content.addView(layout);

        AddView();
        return baseview;
    }

    /**
     * Chooses the top area: plain text when wType is SingleNum, otherwise by detailType. Type 1
     * shows an image plus the count; types 2 and 3 show the text row with seeded icons. The grid
     * box and the bottom row follow in either branch, and AddCenterSV sizes its box from
     * detailType in both.
     */
    void AddView() {
        compParam_1 = compParam[0];
        if (wType != null && wType.equals("SingleNum")){
            AddTextOnly();
        } else {
            switch (detailType) {
                case "1":
                    AddTopView();
                    break;
                case "2":
                    AddTopTextView_1();
                    break;
                case "3":
                    AddTopTextView_2();
                    break;
            }
        }


        AddCenterSV();

        AddBottom();
    }

    /**
     * Shows only the first parameter value; no count or answer text is created, so tv_bang and
     * tv_Answer stay null on this path.
     */
    void AddTextOnly(){
        TextView firstTextView = new TextView(mContext);
        LinearLayout.LayoutParams fpar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fpar.topMargin = UIUtils.dip2px(mContext, 21);
        fpar.gravity = Gravity.CENTER_HORIZONTAL;
        firstTextView.setLayoutParams(fpar);
        firstTextView.setTextSize(20);
        firstTextView.setText("" + compParam[0]);
        firstTextView.setTextColor(getResources().getColor(R.color.suanzhunum));
        firstTextView.setTypeface(GetTypeface("aparaj.ttf"));
        layout.addView(firstTextView);
    }

    /**
     * Shows an image named by the first parameter with the count text below it. This tv_bang is
     * never replaced, because bubbles are only built from the text row.
     */
    void AddTopView() {
        ImageView topImg = new ImageView(mContext);
        LinearLayout.LayoutParams img_par = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        img_par.topMargin = UIUtils.dip2px(mContext, 18);
        img_par.gravity = Gravity.CENTER_HORIZONTAL;
        topImg.setLayoutParams(img_par);
        topImg.setImageBitmap(GetBitMap(compParam[0]));
        layout.addView(topImg);

        tv_bang = new TextView(mContext);
        LinearLayout.LayoutParams fpar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fpar.topMargin = UIUtils.dip2px(mContext, 21);
        fpar.gravity = Gravity.CENTER_HORIZONTAL;
        tv_bang.setLayoutParams(fpar);
        tv_bang.setTextSize(20);
        tv_bang.setText("" + ResultNum);
        tv_bang.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv_bang.setTypeface(GetTypeface("aparaj.ttf"));
        layout.addView(tv_bang);
    }

    /**
     * Seeds type-0 icons from the first parameter's digits: "23" gives two "0_10" and three "0_1".
     * CenterDelClick only removes tags starting with 1, so these seeded icons can't be deleted.
     */
    void AddTopTextView_1() {
        AddTopTextView();
        //个位显示10
        for (int i = 0; i < Integer.parseInt(compParam_1) / 10; i++) {
            lst_tag.add("0_10");
        }
        //个位显示1
        for (int i = 0; i < Integer.parseInt(compParam_1) % 10; i++) {
            lst_tag.add("0_1");
        }
    }

    /**
     * Same digit split as AddTopTextView_1, but seeds type-1 icons, which CenterDelClick lets the
     * user remove. Detail type 3 uses this path.
     */
    void AddTopTextView_2() {
        AddTopTextView();
        //十位显示10
        for (int i = 0; i < Integer.parseInt(compParam_1) / 10; i++) {
            lst_tag.add("1_10");
        }
        //个位显示1
        for (int i = 0; i < Integer.parseInt(compParam_1) % 10; i++) {
            lst_tag.add("1_1");
        }

    }

    /**
     * Builds one text per parameter entry in a row that carries id index for the bubble's rule.
     * The third text gets a layout listener that builds the bubble whenever popPending is set, and
     * the last text becomes tv_Answer.
     */
    void AddTopTextView() {
        LinearLayout mlayout = new LinearLayout(mContext);
        mlayout.setId(R.id.index);
        LinearLayout.LayoutParams m_par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        m_par.topMargin = UIUtils.dip2px(mContext, 46);
        m_par.gravity = Gravity.CENTER_HORIZONTAL;
        mlayout.setLayoutParams(m_par);

        for (int i = 0; i < compParam.length; i++) {
            TextView tv_sizeone = new TextView(mContext);
            mlayout.addView(tv_sizeone);
            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                par.leftMargin = UIUtils.dip2px(mContext, 10);
            }
            tv_sizeone.setLayoutParams(par);
            tv_sizeone.setText(compParam[i]);
            tv_sizeone.setTypeface(GetTypeface("aparaj.ttf"));
            tv_sizeone.setTextSize(20);
            tv_sizeone.setTextColor(getResources().getColor(R.color.suanzhunum));
            //第三个文本上方添加pop
            if (i == 2) {
                // The listener stays registered, so every relayout checks popPending.
                tv_sizeone.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (popPending) {
                            // Clearing the flag before Addpop keeps the relayout caused by adding
                            // the bubble from adding a second one.
                            popPending = false;
                            int[] LOCATION = new int[2];
                            // Read after layout, so the screen position is the text's final one.
                            tv_sizeone.getLocationOnScreen(LOCATION);
                            Addpop(LOCATION, tv_sizeone);
                        }
                    }
                });
            }

            if (i == compParam.length - 1) {
                tv_Answer = tv_sizeone;
            }
        }

        layout.addView(mlayout);
    }

    /**
     * Builds a 46dp-wide bubble holding a new tv_bang and a small pointer image, added straight to
     * ll_content. The top margin is the text's screen y measured from BaseLocation's y, lifted by
     * 30dp. The left margin centres the bubble on the text, since 23dp is half its width. Example
     * at density 2: a text at x=200 px, 40 px wide, gives 200 + 20 - 46 = 174 px.
     */
    void Addpop(int[] location, TextView mView) {
        relative = new RelativeLayout(mContext);
        ll_content.addView(relative);
        RelativeLayout.LayoutParams rpar = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 46), ViewGroup.LayoutParams.WRAP_CONTENT);
        rpar.addRule(RelativeLayout.ABOVE, R.id.index);
        rpar.topMargin = (location[1] - BaseLocation[1]) - UIUtils.dip2px(mContext, 30);
        rpar.leftMargin = location[0] + mView.getMeasuredWidth() / 2 - UIUtils.dip2px(mContext, 23);
        relative.setLayoutParams(rpar);

        tv_bang = new TextView(mContext);
        // The pointer image is placed below this id.
        tv_bang.setId(R.id.index1);
        relative.addView(tv_bang);
        RelativeLayout.LayoutParams fpar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext,27));
        tv_bang.setLayoutParams(fpar);
        tv_bang.setTypeface(GetTypeface("aparaj.ttf"));
        tv_bang.setTextSize(20);
        tv_bang.setGravity(Gravity.CENTER);
        tv_bang.setBackgroundResource(R.drawable.border_c9_w1_ff8a00_solid_ffe6ba);
        tv_bang.setText("" + ResultNum);
        tv_bang.setTextColor(getResources().getColor(R.color.ff8a00));

        ImageView sj_img = new ImageView(mContext);
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 6), UIUtils.dip2px(mContext, 6));
        par.addRule(RelativeLayout.BELOW, R.id.index1);
        par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The negative margin pulls the pointer up by one dip onto the bubble's bottom edge.
        par.topMargin = UIUtils.dip2px(mContext, -1);
        sj_img.setLayoutParams(par);
        sj_img.setImageBitmap(GetBitMap("pop_sj"));
        relative.addView(sj_img);
    }


    /**
     * Builds a bordered box of fixed size: 345×214dp for type 1, 345×318dp for types 2 and 3. It
     * wraps a scroll view whose vertical layout_items holds the rows that ChangeItem draws.
     */
    void AddCenterSV() {
        LinearLayout topLayout = new LinearLayout(mContext);
        topLayout.setBackgroundResource(R.drawable.bijiaoqi3border);
        LinearLayout.LayoutParams topParam = null;
        switch (detailType) {
            case "1":
                topParam = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 214));
                topParam.topMargin = UIUtils.dip2px(mContext, 10);
                break;
            case "2":
            case "3":
                topParam = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 318));
                topParam.topMargin = UIUtils.dip2px(mContext, 14);
                break;
        }
        topParam.gravity = Gravity.CENTER_HORIZONTAL;
        topLayout.setLayoutParams(topParam);
        layout.addView(topLayout);

        sv = new ScrollView(mContext);
        LinearLayout.LayoutParams sparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sparam.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 21), UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 21));
        sv.setLayoutParams(sparam);
        topLayout.addView(sv);

        //所有item的容器
        layout_items = new LinearLayout(mContext);
        FrameLayout.LayoutParams bpar = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout_items.setLayoutParams(bpar);
        layout_items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(layout_items);

        ChangeItem();
    }

    /**
     * Rebuilds every row from lst_tag, ten icons per row, discarding all old grid views and
     * listeners. The row count is the ceiling of size/10: 23 entries give 3 rows, the last holding
     * 3. Each icon gets its list index as id and its entry as tag. Below each icon sits a label
     * that stays hidden unless it becomes an unfold or fold button.
     */
    void ChangeItem() {
        layout_items.removeAllViews();
        // Cleared so a run of singles from a previous build can't carry into this one.
        last_dan = -1;
        int items_length = lst_tag.size();
        int row_count = items_length / 10;
        if (lst_tag.size() % 10 != 0) {
            row_count += 1;
        }

        for (int m = 0; m < row_count; m++) {//行
            LinearLayout temp = new LinearLayout(mContext);
            LinearLayout.LayoutParams mPar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            temp.setLayoutParams(mPar);
            layout_items.addView(temp);

            for (int mm = 0; mm < 10; mm++) {//10列
                if (lst_tag.size() > m * 10 + mm) {//m*10+mm即为该tag在集合中对应的index值
                    LinearLayout mlayout = new LinearLayout(mContext);
                    temp.addView(mlayout);
                    LinearLayout.LayoutParams m_par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (mm != 0) {
                        m_par.leftMargin = UIUtils.dip2px(mContext, 5);
                    }
                    mlayout.setLayoutParams(m_par);
                    mlayout.setOrientation(LinearLayout.VERTICAL);

                    ImageView center_img = new ImageView(mContext);
                    mlayout.addView(center_img);
                    center_img.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48)));

                    TextView center_tv = new TextView(mContext);
                    center_tv.setText("捆起");
                    LinearLayout.LayoutParams c_par = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 22));
                    c_par.topMargin = UIUtils.dip2px(mContext, 8);
                    c_par.bottomMargin = UIUtils.dip2px(mContext, 12);
                    center_tv.setLayoutParams(c_par);
                    center_tv.setGravity(Gravity.CENTER);
                    mlayout.addView(center_tv);
                    center_tv.setEllipsize(TextUtils.TruncateAt.END);
                    center_tv.setTextSize(10);
                    center_tv.setVisibility(View.INVISIBLE);
                    center_tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                    center_tv.setBackgroundResource(R.drawable.border_c4_solid_1c9cf6);

                    String lst_item = lst_tag.get(m * 10 + mm);
                    String[] index = lst_item.split("_");
                    // getBitName picks the lst_map image for this type and size.
                    center_img.setImageBitmap(GetBitMap(getBitName(index[0], index[1])));
                    center_img.setId(m * 10 + mm);
                    center_img.setTag(lst_item);
                    center_img.setOnClickListener(new CenterDelClick());

                    // For a single, the label's id holds its type (0 or 1) and its tag names its
                    // position. The run check below and both fold handlers read these ids back by
                    // tag.
                    center_tv.setId(Integer.parseInt(index[0]));//记录对应index[0]的大小
                    center_tv.setTag("tv_" + (m * 10 + mm));
                    // Tens and "3_n" bundles get a visible unfold label whose id is the list
                    // index. Such an entry breaks any open run of singles, so last_dan is cleared.
                    if (!index[1].equals("1") || index[0].startsWith("3")) {
                        center_tv.setVisibility(View.VISIBLE);
                        center_tv.setText("解开");
                        center_tv.setId(m * 10 + mm);//需要记录位置，展开的时候，需要加在该位置
                        center_tv.setTag(lst_item);
                        center_tv.setOnClickListener(new CenterTvUnFoldClick());
                        if (last_dan != -1) {
                            last_dan = -1;
                        }
                    } else {
                        // The first single after a break opens a run. last_dan is kept between
                        // rows, so runs continue across row ends.
                        if (last_dan == -1) {
                            last_dan = m * 10 + mm;//记录第一个单个位的数组的位置。
                        }
                        if (m * 10 + mm - last_dan == 9) {//距离上一个单个位置差9就是连续的10个单个位  这个时候显示捆起
                            try {
                                // Example: singles at indices 3 to 12. The label at 3 becomes the
                                // fold button, and its type plus the current label's type are
                                // compared with labels 4 to 11.
                                View lastView = layout_items.findViewWithTag("tv_" + last_dan);
                                int lastViewId = lastView.getId();
                                int currentId = center_tv.getId();
                                boolean sameType = true;
                                for (int k = last_dan + 1; k < m * 10 + mm; k++) {
                                    if (layout_items.findViewWithTag("tv_" + k).getId() != currentId) {
                                        sameType = false;
                                    }
                                }

                                // The tag tells the fold handler what to build. "pure_0" or
                                // "pure_1" means all ten singles share that type, used only when
                                // all ten do. Otherwise it becomes "tv_<index>_<first
                                // type>", and the handler recounts the middle ones.
                                if (sameType && lastViewId == 0 && currentId == 0) {//前面的和后面的都是0 捆住显示10长度全0
                                    lastView.setTag("pure_0");
                                } else if (sameType && lastViewId == 1 && currentId == 1) {//前面的和后面的都是1 捆住显示10长度全1
                                    lastView.setTag("pure_1");
                                } else {
                                    lastView.setTag(lastView.getTag() + "_" + lastViewId);
                                }
                                // Once the type check is done, the label's id switches from type
                                // to list position, which CenterTvFoldClick uses to insert and
                                // remove.
                                lastView.setId(last_dan);
                                lastView.setVisibility(View.VISIBLE);
                                lastView.setOnClickListener(new CenterTvFoldClick());
                            } catch (Exception e) {
                                Log.e(TAG, "Exception: " + e);
                            }
                            // Closing the run makes the next single start a new one, so a run of
                            // 25 singles gets fold buttons at its 1st and 11th entries.
                            last_dan = -1;
                        }
                    }
                }
            }
        }

        //3 中还要在最后一行显示占位icon
        if (detailType.equals("3")) {
            // Faded icons first fill the empty places of the last grid row, and AddCenterMis puts
            // the rest in new rows. Example: 23 entries and 15 removed leave 7 places, so ghosts 7
            // to 14 go to a new row and ghosts 0 to 6 finish the third row. With a full or empty
            // lst_tag row, _count is 0 and every ghost goes to new rows.
            LinearLayout down = (LinearLayout) layout_items.getChildAt(layout_items.getChildCount() - 1);
            int lstTagCount = lst_tag.size() % 10;

            int _count = 10 - lstTagCount;
            _count = _count == 10 ? 0 : _count;

            // With fewer ghosts than empty places, all of them fit in the last row and no new rows
            // are made.
            if (lst_mis.size() >= _count) {
                AddCenterMis(_count);
            } else {
                _count = lst_mis.size();
            }

            //添加空白占位icon
            for (int i = 0; i < _count; i++) {
                LinearLayout mlayout = new LinearLayout(mContext);
                down.addView(mlayout);
                LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), ViewGroup.LayoutParams.WRAP_CONTENT);
                mlp.leftMargin = UIUtils.dip2px(mContext, 5);
                mlayout.setLayoutParams(mlp);
                mlayout.setOrientation(LinearLayout.VERTICAL);

                ImageView center_img = new ImageView(mContext);
                mlayout.addView(center_img);
                center_img.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48)));
                TextView center_tv = new TextView(mContext);
                LinearLayout.LayoutParams c_par = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 22));
                c_par.topMargin = UIUtils.dip2px(mContext, 8);
                c_par.bottomMargin = UIUtils.dip2px(mContext, 12);
                center_tv.setLayoutParams(c_par);
                center_tv.setGravity(Gravity.CENTER);
                mlayout.addView(center_tv);
                center_tv.setTextSize(12);
                center_tv.setVisibility(View.INVISIBLE);
                center_tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                center_tv.setBackgroundResource(R.drawable.border_c4_solid_1c9cf6);

                String lst_item = lst_mis.get(i);
                String[] index = lst_item.split("_");
                center_img.setImageBitmap(GetBitMap(getBitName(index[0], index[1])));
                // Ghost ids are lst_mis indices, which ShowDeleStick removes by.
                center_img.setAlpha((float) 0.2);
                center_img.setTag(lst_mis.get(i));
                center_img.setId(i);
                center_img.setOnClickListener(new ShowDeleStick());
            }
        }

        // Scrolls to the end of the grid after each rebuild.
        sv.fullScroll(ScrollView.FOCUS_DOWN);
    }

    //显示剩余的占位icon
    void AddCenterMis(int _count) {
        // Draws the ghosts from index _count on, ten per row: 15 ghosts with _count 7 give
        // ceil(8/10) = 1 row. Ids are full lst_mis indices, shifted by _count, so they match the
        // ids set in ChangeItem.
        int rowCount = (lst_mis.size() - _count) / 10;
        if ((lst_mis.size() - _count) % 10 != 0) {
            rowCount += 1;
        }

        for (int m = 0; m < rowCount; m++) {//行
            LinearLayout temp = new LinearLayout(mContext);
            LinearLayout.LayoutParams mPar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            temp.setLayoutParams(mPar);
            layout_items.addView(temp);

            for (int mm = 0; mm < 10; mm++) {//10列
                if (lst_mis.size() - _count > m * 10 + mm) {
                    LinearLayout mlayout = new LinearLayout(mContext);
                    temp.addView(mlayout);
                    LinearLayout.LayoutParams m_par = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), ViewGroup.LayoutParams.WRAP_CONTENT);
                    m_par.leftMargin = UIUtils.dip2px(mContext, 5);
                    mlayout.setLayoutParams(m_par);
                    mlayout.setOrientation(LinearLayout.VERTICAL);

                    ImageView center_img = new ImageView(mContext);
                    mlayout.addView(center_img);
                    center_img.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48)));
                    TextView center_tv = new TextView(mContext);
                    LinearLayout.LayoutParams c_par = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 22));
                    c_par.topMargin = UIUtils.dip2px(mContext, 8);
                    c_par.bottomMargin = UIUtils.dip2px(mContext, 12);
                    center_tv.setLayoutParams(c_par);
                    center_tv.setGravity(Gravity.CENTER);
                    mlayout.addView(center_tv);
                    center_tv.setTextSize(12);
                    center_tv.setVisibility(View.INVISIBLE);
                    center_tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                    center_tv.setBackgroundResource(R.drawable.border_c4_solid_1c9cf6);

                    String lst_item = lst_mis.get(m * 10 + mm + _count);
                    String[] index = lst_item.split("_");
                    center_img.setImageBitmap(GetBitMap(getBitName(index[0], index[1])));
                    center_img.setAlpha((float) 0.2);
                    center_img.setTag(lst_mis.get(m * 10 + mm + _count));
                    center_img.setId(m * 10 + mm + _count);
                    center_img.setOnClickListener(new ShowDeleStick());
                }
            }
        }
    }

    /**
     * Builds one button column per lst_map entry, skipping type 0 and type 3, which only supply
     * grid images, and, under detail type 3, type 1. Type-1 buttons carry their size as tag, which
     * BottomAddClick and Animation_Down's target lookup both read. Type-2 buttons regroup the
     * grid.
     */
    void AddBottom() {
        LinearLayout down = new LinearLayout(mContext);
        LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mlp.gravity = Gravity.CENTER_HORIZONTAL;
        mlp.topMargin = UIUtils.dip2px(mContext, 18);
        down.setLayoutParams(mlp);
        layout.addView(down);

        for (int i = 0; i < lst_map.size(); i++) {
            Map<Integer, String> tep = lst_map.get(i);
            if (tep.get(0).equals("0")) {
                continue;
            } else if (tep.get(0).equals("3")) {//占位符号，在中间区域添加
                continue;
            } else if (detailType.equals("3") && tep.get(0).equals("1")) {//如果是3，那么拆开的就是1，不需要显示。
                continue;
            }

            LinearLayout mlayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams m_par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Spacing goes between buttons only, not before the first one.
            if (down.getChildCount() != 0)
                m_par.leftMargin = UIUtils.dip2px(mContext, 40);
            mlayout.setLayoutParams(m_par);
            mlayout.setOrientation(LinearLayout.VERTICAL);
            down.addView(mlayout);
            down.setMinimumWidth(UIUtils.dip2px(mContext, 27));

            ImageView img = new ImageView(mContext);
            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
            par.gravity = Gravity.CENTER_HORIZONTAL;
            img.setLayoutParams(par);
            img.setImageBitmap(GetBitMap(tep.get(1)));
            mlayout.addView(img);

            TextView tv_size = new TextView(mContext);
            LinearLayout.LayoutParams tpar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tpar.gravity = Gravity.CENTER_HORIZONTAL;
            tpar.topMargin = UIUtils.dip2px(mContext, 10);
            tv_size.setTextSize(14);
            tv_size.setLayoutParams(tpar);
            tv_size.setText(tep.get(2));
            mlayout.addView(tv_size);

            switch (tep.get(0)) {
                case "1":
                    mlayout.setTag(tep.get(2));
                    mlayout.setOnClickListener(new BottomAddClick());
                    break;
                case "2":
                    mlayout.setOnClickListener(new BottomChangeClick());
                    break;
            }
        }
    }

    //map的0,1,2分别对应type，img，size
    String getBitName(String tag1, String tag3) {
        // Scans every lst_map entry and keeps the last match. A match is an entry with the same
        // type and size, or, for type 3, any type-3 entry whatever its size, so "3_4" uses the
        // type-3 image.
        String bitName = "";
        for (int i = 0; i < lst_map.size(); i++) {
            if (lst_map.get(i).get(0).equals(tag1) && lst_map.get(i).get(2).equals(tag3)) {
                bitName = lst_map.get(i).get(1);
            } else if (lst_map.get(i).get(0).equals(tag1) && tag1.equals("3")) {
                bitName = lst_map.get(i).get(1);
            }
        }
        return bitName;
    }

    /**
     * Flies a copy of a removed icon to the bottom button tagged with its size, then applies the
     * removal. The copy sits in ll_content at the icon's screen x and at its y measured from
     * BaseLocation. It moves by the screen distance between the two views over 300 ms, and the
     * original is hidden as it starts.
     */
    void Animation_Down(View v, String tag) {//v 源位置    crePoint 要去的位置
        View to_location = layout.findViewWithTag(tag);
        int[] f_location = new int[2];
        int[] crePoint = new int[2];
        v.getLocationOnScreen(f_location);

        String[] str = v.getTag().toString().split("_");
        final ImageView bit = new ImageView(mContext);
        bit.setImageBitmap(GetBitMap(getBitName(str[0], str[1])));
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
        rp.setMargins(f_location[0], f_location[1] - BaseLocation[1], 0, 0);
        bit.setLayoutParams(rp);
        Log.e(TAG, "Animation_Down: " + v.getTag());

        ll_content.addView(bit);
        // Searches the main layout, where only the bottom buttons carry a bare size tag such as
        // "1" or "10".
        to_location.getLocationOnScreen(crePoint);

        TranslateAnimation ani = new TranslateAnimation(0, crePoint[0] - f_location[0], 0, crePoint[1] - f_location[1]);
        ani.setDuration(300);

        bit.startAnimation(ani);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bclick_Down = true;
                ll_content.removeView(bit);
                // The icon's id is its list index, captured when the grid was last built. The
                // reorder and fold handlers wait for bclick_Down, so nothing reorders the grid
                // during the 300 ms flight.
                lst_tag.remove(v.getId());
                // The target's tag is the icon's size, so it sets the amount subtracted.
                switch (tag) {
                    case "1":
                        ResultNum -= 1;
                        break;
                    case "10":
                        ResultNum -= 10;
                        break;
                }
                // Removing the old bubble and setting popPending makes the layout listener rebuild
                // it with the new count.
                ll_content.removeView(relative);
                if (tv_bang != null)
                    tv_bang.setText("" + ResultNum);
                popPending = true;
                // tv_Answer is only assigned with the text row, and the catch absorbs the call
                // when it was never set.
                try {
                    if (answer_1 == ResultNum)
                        tv_Answer.setText("" + answer_2);
                    else
                        tv_Answer.setText("?");
                } catch (Exception e) {
                }
                // Only the bare size is stored here; ChangeItem draws ghosts under detail type 3
                // only.
                lst_mis.add(tag);

                ChangeItem();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Removes icons whose tag starts with 1, seeded or added, tens included. Type-0 icons and
     * "3_n" bundles ignore the click. Under detail type 3 the removal is immediate: ResultNum
     * grows by the size and the full tag becomes a ghost in lst_mis. Otherwise Animation_Down
     * flies the icon to its bottom button first.
     */
    class CenterDelClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String tags = (String) v.getTag();
            String[] str = tags.split("_");

            if (tags.startsWith("1")) {
                if (bclick_Down) {
                    bclick_Down = false;
                    if (detailType.equals("3")) {
                        bclick_Down = true;
                        lst_tag.remove(v.getId());
                        switch (str[1]) {
                            case "1":
                                ResultNum += 1;
                                break;
                            case "10":
                                ResultNum += 10;
                                break;
                        }
                        ll_content.removeView(relative);
                        if (tv_bang != null)
                            tv_bang.setText("" + ResultNum);
                        popPending = true;
                        try {
                            if (answer_1 == ResultNum)
                                tv_Answer.setText("" + answer_2);
                            else
                                tv_Answer.setText("?");
                        } catch (Exception e) {
                        }
                        lst_mis.add(tags);
                        ChangeItem();
                    } else {
                        Animation_Down(v, str[1]);
                    }
                }

                // The base callback fires once, on the first click on a removable icon, whether or
                // not a removal started.
                if (firstChangeBtnStatus) {
                    firstChangeBtnStatus = false;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
            }
        }
    }

    /**
     * Replaces ten singles with one ten, using the label's id as the first single's index. Pure
     * runs become "0_10" or "1_10". A mixed run becomes "3_n": n starts at 1 if the first single
     * is type 0 and adds each of the next nine labels whose id (type) is 0. Example: a run at 4,
     * first type 0, three more zeros gives "3_4". The ten singles then sit at index+1 to index+10
     * and are removed.
     */
    class CenterTvFoldClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (!bclick_Down) return;
            String ttag = (String) v.getTag();
            if (ttag.equals("pure_1")) {
                lst_tag.add(v.getId(), "1_10");
            } else if (ttag.equals("pure_0")) {
                lst_tag.add(v.getId(), "0_10");
            } else {
                String[] tstr = ttag.split("_");
                int temp = Integer.parseInt(tstr[2]) == 0 ? 1 : 0;//10中有多少个0
                for (int i = Integer.parseInt(tstr[1]) + 1; i < Integer.parseInt(tstr[1]) + 10; i++) {
                    if (layout_items.findViewWithTag("tv_" + i).getId() == 0) {
                        temp++;
                    }
                }
                lst_tag.add(v.getId(), "3_" + temp);
            }
            for (int i = 0; i < 10; i++) {
                lst_tag.remove(v.getId() + 1);
            }
            ChangeItem();
        }
    }

    /**
     * Replaces a ten at the label's index with ten singles of the same type. Every add goes to the
     * same index, so the last entries added end up first.
     */
    class CenterTvUnFoldClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (!bclick_Down) return;
            String tag = (String) v.getTag();
            lst_tag.remove(v.getId());

            if (tag.startsWith("1")) {
                for (int i = 0; i < 10; i++) {
                    lst_tag.add(v.getId(), "1_1");
                }
            } else if (tag.startsWith("0")) {
                for (int i = 0; i < 10; i++) {
                    lst_tag.add(v.getId(), "0_1");
                }
            } else if (tag.startsWith("3")) {
                // For a mixed bundle, the label after it sets the order. Its id is the next
                // single's type, or a position (at least 1) when it is a bundle. If the next icon
                // is a type-0 single, the n zeros are placed last, next to it; otherwise, or when
                // nothing follows, the zeros come first. Example: "3_4" before a type-0 single
                // gives six "1_1" then four "0_1".
                int current_tag;
                try {
                    View tv_after = layout_items.findViewWithTag("tv_" + (v.getId() + 1));
                    current_tag = tv_after.getId();
                } catch (Exception e) {
                    current_tag = 1;
                }

                String[] s = tag.split("_");
                if (current_tag == 0) {
                    for (int i = 0; i < Integer.parseInt(s[1]); i++) {
                        lst_tag.add(v.getId(), "0_1");
                    }
                    for (int i = Integer.parseInt(s[1]); i < 10; i++) {
                        lst_tag.add(v.getId(), "1_1");
                    }
                } else {
                    for (int i = Integer.parseInt(s[1]); i < 10; i++) {
                        lst_tag.add(v.getId(), "1_1");
                    }
                    for (int i = 0; i < Integer.parseInt(s[1]); i++) {
                        lst_tag.add(v.getId(), "0_1");
                    }
                }
            }
            ChangeItem();
        }
    }

    /**
     * Appends a type-1 icon of the button's size and raises ResultNum by it; the "10" button adds
     * "1_10" and 10. It doesn't wait for bclick_Down, but appending at the end shifts no flying
     * icon's index.
     */
    class BottomAddClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lst_tag.add("1_" + v.getTag());
            switch (((String) v.getTag())) {
                case "1":
                    ResultNum += 1;
                    break;
                case "10":
                    ResultNum += 10;
                    break;
            }
            Log.e(TAG, "onClick:ResultNum " + ResultNum);
            ll_content.removeView(relative);
            if (tv_bang != null)
                tv_bang.setText("" + ResultNum);
            popPending = true;
            try {
                if (answer_1 == ResultNum)
                    tv_Answer.setText("" + answer_2);
                else
                    tv_Answer.setText("?");
            } catch (Exception e) {
            }
            ChangeItem();
            // Same one-time callback as in CenterDelClick.
            if (firstChangeBtnStatus) {
                firstChangeBtnStatus = false;
                mChangeBtnStatusInterface.BtnStatusChange();
            }
        }
    }

    /**
     * Restores a ghost: its tag goes back to the end of lst_tag and it leaves lst_mis at the
     * ghost's id. Under detail type 3, where ResultNum counts removed icons, its size is
     * subtracted again. The bubble text is updated in place, not rebuilt, since popPending isn't
     * set here.
     */
    class ShowDeleStick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            String[] str = tag.split("_");
            if (detailType.equals("3")) {
                switch (str[1]) {
                    case "1":
                        ResultNum -= 1;
                        break;
                    case "10":
                        ResultNum -= 10;
                        break;
                }
                if (tv_bang != null)
                    tv_bang.setText("" + ResultNum);
                try {
                    if (answer_1 == ResultNum)
                        tv_Answer.setText("" + answer_2);
                    else
                        tv_Answer.setText("?");
                } catch (Exception e) {
                }
            }

            lst_tag.add((String) v.getTag());
            // getId() returns an int, so this removes by position.
            lst_mis.remove(v.getId());
            ChangeItem();
        }
    }


    /**
     * Regroups lst_tag by kind in a fixed order: "0_10", "3_n", "1_10", "0_1", "1_1". Each pass
     * moves the first remaining match into temp, so entries keep their order within a kind. For
     * example, [1_1, 0_10, 3_4, 0_1] becomes [0_10, 3_4, 0_1, 1_1]. Only these five kinds are
     * carried into the new list.
     */
    class BottomChangeClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (!bclick_Down) return;
            Log.e(TAG, "onClick: Change  ");
            List<String> temp = new ArrayList<>();

            int size = lst_tag.size();
            for (int i = 0; i < size; i++) {
                // Each outer pass moves at most one entry, so size passes cover even a list where
                // every entry matches. The inner scan restarts from 0 after each removal.
                for (int j = 0; j < lst_tag.size(); j++) {
                    if (lst_tag.get(j).equals("0_10")) {
                        temp.add(lst_tag.get(j));
                        lst_tag.remove(j);
                        break;
                    }
                }
            }

            size = lst_tag.size();
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < lst_tag.size(); j++) {
                    if (lst_tag.get(j).startsWith("3")) {
                        temp.add(lst_tag.get(j));
                        lst_tag.remove(j);
                        break;
                    }
                }
            }

            size = lst_tag.size();
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < lst_tag.size(); j++) {
                    if (lst_tag.get(j).equals("1_10")) {
                        temp.add(lst_tag.get(j));
                        lst_tag.remove(j);
                        break;
                    }
                }
            }

            size = lst_tag.size();
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < lst_tag.size(); j++) {
                    if (lst_tag.get(j).equals("0_1")) {
                        temp.add(lst_tag.get(j));
                        lst_tag.remove(j);
                        break;
                    }
                }
            }

            size = lst_tag.size();
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < lst_tag.size(); j++) {
                    if (lst_tag.get(j).equals("1_1")) {
                        temp.add(lst_tag.get(j));
                        lst_tag.remove(j);
                        break;
                    }
                }
            }

            // The old list object is emptied, and the field then refers to temp.
            lst_tag.clear();
            lst_tag = temp;
            ChangeItem();
        }
    }


    //做验证
    @Override
    public void makeCalculate() {
        // Reports through the base class's callback whether ResultNum equals answer_1.
        super.makeCalculate();
        if (ResultNum == answer_1)
            mCalculationInterface.Calculation(true, 1);
        else
            mCalculationInterface.Calculation(false, 1);
    }

    /**
     * Parses the parameters before the view is built. Example: mCompParam "23,+,10|x" gives
     * compParam [23, +, 10], and mCompRequire "33|5" gives answer_1 33 and answer_2 5. Each comma
     * entry of mbType splits on ':' into the type, image and size of one lst_map entry. lst_map is
     * only appended to here, never cleared.
     */
    @Override
    public void sendData(String mCompParam, String mCompRequire, String mDetailType, String mbType, String mRequirePic,
                         String mWType, String reInt_yq, String reInt_jq, String reDeci, String rePic, String reTextView_yq, String reTextView_jq) {
        super.sendData(mCompParam, mCompRequire, mDetailType, mbType, mRequirePic, mWType, reInt_yq, reInt_jq, reDeci, rePic, reTextView_yq, reTextView_jq);
        compParam = mCompParam.split("\\|")[0].split(",");
        compRequire = mCompRequire.split("\\|");
        answer_1 = Integer.parseInt(compRequire[0]);

        try {
            answer_2 = Integer.parseInt(compRequire[1]);
        } catch (Exception e) {
        }

        detailType = mDetailType;
        require = mRequirePic;
        bType = mbType.split(",");
        for (int i = 0; i < bType.length; i++) {
            Map<Integer, String> tep = new HashMap<>();
            String[] k = bType[i].split(":");
            tep.put(0, k[0]);
            tep.put(1, k[1]);
            tep.put(2, k[2]);
            lst_map.add(tep);
        }
        wType = mWType;
    }
}
