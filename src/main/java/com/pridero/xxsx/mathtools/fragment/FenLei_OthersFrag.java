/*
 * Sets up a sorting exercise built entirely in code: sendData splits the parameters into pictures,
 * box names and prompts, and onCreateView lays out a scrolling column with the unplaced pictures,
 * a prompt line and the boxes. placedIn and selected are the shared state; every tap changes them
 * and then redraws through showPool and showBoxes, which rebuild their views from scratch.
 * makeCalculate judges a full placement with sortedWay and records the way found in usedWays. The
 * third-button reset keeps usedWays, so each later round must use a different attribute and
 * showStep moves on to the next prompt.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.activity.title;
import com.pridero.xxsx.mathtools.interfaces.Btn3ClickInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类（其他分法）：把图片分进框里，可以按图片的任何一种属性分。每种分法用过一次后，"其他分类"
 * 要求换一种分法再分，直到每种属性都分过。
 * compParam 为图片 "名称_属性1_属性2..."（图片文件 fl_名称），compRequire 为 "x:框名,框名[:提示|提示]"。
 * detailType "compHid" 时框名不显示（分法由孩子自己找），"bigImg" 时图片放大显示。
 * 先点一张图片，再点一个框，图片就放进框里；点框里的图片，它回到上面。
 */
public class FenLei_OthersFrag extends BaseFragment {
    String detailType;
    String[] compParam;
    String[] boxNames;
    String[] prompts;
    /** Number of attributes each picture has: the ways it can be sorted. */
    int wayCount;
    /** Attribute indexes (1-based, as in the "_" split) already sorted by. */
    List<Integer> usedWays = new ArrayList<>();
    /** The box each picture is in, -1 while it is still at the top. */
    int[] placedIn;
    /**
     * Index into compParam of the picture picked at the top, -1 when none; it is cleared by
     * putInto and by the reset.
     */
    int selected = -1;
    LinearLayout poolLayout;
    LinearLayout[] boxLayouts;
    TextView stepLabel;

    @Override
    public void sendData(String detailType, String compParam, String compRequire, String require, String detailType2, String toolParam, String a, String b, String c, String d, String e, String f) {
        super.sendData(detailType, compParam, compRequire, require, detailType2, toolParam, a, b, c, d, e, f);
        this.detailType = detailType;
        // The order of this split is the picture index used by placedIn, selected and the view
        // tags.
        this.compParam = compParam.split(",");
        // compRequire needs at least one colon: the part after the first colon holds the
        // comma-separated box names, and the part before it is not read.
        String[] requires = compRequire.split(":");
        boxNames = requires[1].split(",");
        // Without a third part there is one empty prompt, so showStep shows a blank line on every
        // round.
        prompts = requires.length > 2 ? requires[2].split("\\|") : new String[]{""};
        // The attribute count is read from the first picture only, so every picture needs at least
        // as many "_" parts, because sortedWay indexes up to wayCount on each; for "a_red_big"
        // wayCount is 2.
        wayCount = this.compParam[0].split("_").length - 1;
        placedIn = new int[this.compParam.length];
        // All pictures start at the top.
        for (int i = 0; i < placedIn.length; i++) {
            placedIn[i] = -1;
        }
        this.require = require;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The whole exercise goes in a ScrollView inside the base content area, so many pictures
        // or boxes can scroll.
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll_content.addView(scrollView);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(UIUtils.dip2px(mContext, 21), UIUtils.dip2px(mContext, 8), UIUtils.dip2px(mContext, 21), UIUtils.dip2px(mContext, 20));
        scrollView.addView(root);

        poolLayout = new LinearLayout(mContext);
        poolLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(poolLayout);

        stepLabel = new TextView(mContext);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        llp.setMargins(0, UIUtils.dip2px(mContext, 24), 0, 0);
        stepLabel.setLayoutParams(llp);
        stepLabel.setTextSize(16);
        stepLabel.getPaint().setFakeBoldText(true);
        stepLabel.setTextColor(getResources().getColor(R.color.titleSelect));
        root.addView(stepLabel);

        // Boxes are made once here and later only refilled by showBoxes; showPool and showStep
        // then draw the first round from the state sendData left.
        addBoxes(root);
        showPool();
        showStep();
        ((title) getActivity()).SetBtn3ClickListener(new Btn3ClickInterface() {
            @Override
            public void btn3Click() {
                // 其他分类: every picture goes back to the top for the next way of sorting.
                for (int i = 0; i < placedIn.length; i++) {
                    placedIn[i] = -1;
                }
                selected = -1;
                // Taps work again, and the first placement of the new round fires BtnStatusChange
                // once more; usedWays is kept, which moves showStep to the next prompt and makes
                // sortedWay skip the ways already found.
                isSubmit = true;
                firstChangeBtnStatus = true;
                showPool();
                showBoxes();
                showStep();
            }
        });
        return baseview;
    }

    /**
     * Pool picture size in pixels: 80dp with bigImg, else 54dp; pictures inside boxes use a fixed
     * 36dp in showBoxes.
     */
    int pictureSize() {
        return UIUtils.dip2px(mContext, "bigImg".equals(detailType) ? 80 : 54);
    }

    void addBoxes(LinearLayout root) {
        boxLayouts = new LinearLayout[boxNames.length];
        LinearLayout row = null;
        for (int i = 0; i < boxNames.length; i++) {
            // Two boxes a row.
            if (i % 2 == 0) {
                // With an odd box count the last row holds a single weighted column, which takes
                // the whole row and centres its box.
                row = new LinearLayout(mContext);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.setMargins(0, UIUtils.dip2px(mContext, 18), 0, 0);
                row.setLayoutParams(rowParams);
                root.addView(row);
            }
            LinearLayout column = new LinearLayout(mContext);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            column.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(column);
            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundResource(R.drawable.bijiaoqi3border);
            box.setMinimumHeight(UIUtils.dip2px(mContext, 106));
            box.setPadding(UIUtils.dip2px(mContext, 6), UIUtils.dip2px(mContext, 6), UIUtils.dip2px(mContext, 6), UIUtils.dip2px(mContext, 6));
            box.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), ViewGroup.LayoutParams.WRAP_CONTENT));
            box.setTag("box_" + i);
            // index is captured so that each box's listener puts the selected picture into its own
            // box.
            final int index = i;
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    putInto(index);
                }
            });
            column.addView(box);
            boxLayouts[i] = box;
            TextView caption = new TextView(mContext);
            caption.setTextColor(getResources().getColor(R.color.titleSelect));
            caption.setTextSize(16);
            caption.setText(boxNames[i]);
            // INVISIBLE rather than GONE keeps the caption's space, so the boxes line up the same
            // with or without names.
            caption.setVisibility("compHid".equals(detailType) ? View.INVISIBLE : View.VISIBLE);
            column.addView(caption);
        }
    }

    /** The pictures not in a box, in rows as wide as the screen allows. */
    void showPool() {
        poolLayout.removeAllViews();
        int size = pictureSize();
        int margin = UIUtils.dip2px(mContext, 16);
        // Pictures a row: the usable width (width less 42dp of side padding) divided by one
        // picture plus its left margin, at least 1; at 3 px per dp with width 1080 that is (1080 -
        // 126) / (162 + 48) = 4.
        int lineNum = Math.max(1, (width - UIUtils.dip2px(mContext, 42)) / (size + margin));
        LinearLayout row = null;
        int inRow = 0;
        for (int i = 0; i < compParam.length; i++) {
            // Placed pictures are skipped, so the rows close up around them.
            if (placedIn[i] != -1) {
                continue;
            }
            if (row == null || inRow == lineNum) {
                row = new LinearLayout(mContext);
                poolLayout.addView(row);
                inRow = 0;
            }
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, 0, 0);
            iv.setLayoutParams(lp);
            iv.setImageBitmap(GetBitMap("fl_" + compParam[i].split("_")[0]));
            iv.setTag(compParam[i]);
            // The picked picture is shown half transparent.
            iv.setAlpha(i == selected ? 0.5f : 1f);
            final int index = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps do nothing while isSubmit is false.
                    if (!isSubmit) {
                        return;
                    }
                    // Tapping the picked picture again unpicks it, and tapping another moves the
                    // pick; only the pool is redrawn, since the boxes do not change.
                    selected = selected == index ? -1 : index;
                    showPool();
                }
            });
            row.addView(iv);
            inRow++;
        }
    }

    void showBoxes() {
        int size = UIUtils.dip2px(mContext, 36);
        for (int b = 0; b < boxLayouts.length; b++) {
            // Every box is emptied and refilled from placedIn, so a box shows its pictures in
            // compParam order, not in the order they went in.
            boxLayouts[b].removeAllViews();
            LinearLayout line = null;
            int inLine = 0;
            for (int i = 0; i < compParam.length; i++) {
                if (placedIn[i] != b) {
                    continue;
                }
                // Three small pictures a line in a box.
                if (line == null || inLine == 3) {
                    line = new LinearLayout(mContext);
                    boxLayouts[b].addView(line);
                    inLine = 0;
                }
                ImageView image = new ImageView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.setMargins(UIUtils.dip2px(mContext, 6), UIUtils.dip2px(mContext, 6), 0, 0);
                image.setLayoutParams(lp);
                image.setImageBitmap(GetBitMap("fl_" + compParam[i].split("_")[0]));
                image.setTag(b + "_" + i);
                final int index = i;
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isSubmit) {
                            return;
                        }
                        // Sending a picture back only clears its placedIn entry; selected is
                        // untouched and BtnStatusChange is not fired.
                        placedIn[index] = -1;
                        showPool();
                        showBoxes();
                    }
                });
                line.addView(image);
                inLine++;
            }
        }
    }

    void showStep() {
        // Prompt for the current round, one per way already found, with the last prompt repeated
        // when rounds outnumber prompts: with three prompts and one way found prompts[1] shows,
        // and with five found prompts[2].
        stepLabel.setText(prompts[Math.min(usedWays.size(), prompts.length - 1)]);
    }

    /** Puts the picture picked at the top into box index. */
    void putInto(int box) {
        // A box tap needs a picked picture and isSubmit set; otherwise it does nothing.
        if (!isSubmit || selected == -1) {
            return;
        }
        placedIn[selected] = box;
        selected = -1;
        // Only the first placement since the page opened or since the last reset reports
        // BtnStatusChange.
        if (firstChangeBtnStatus) {
            firstChangeBtnStatus = false;
            mChangeBtnStatusInterface.BtnStatusChange();
        }
        showPool();
        showBoxes();
    }

    /**
     * The way of sorting the boxes show: the first attribute, not used before, that is the same
     * within each box and different between boxes. 0 when there is none.
     */
    int sortedWay() {
        // Ways are tried in attribute order, skipping used ones, so when two unused attributes
        // both fit, the lower index is the one returned.
        for (int way = 1; way <= wayCount; way++) {
            if (usedWays.contains(way)) {
                continue;
            }
            boolean fits = true;
            String[] boxValue = new String[boxLayouts.length];
            // Every picture must be in a box here, which makeCalculate checks first; a placedIn of
            // -1 would fail as an index into boxValue.
            for (int i = 0; i < compParam.length && fits; i++) {
                String value = compParam[i].split("_")[way];
                int box = placedIn[i];
                // A box's first picture sets its value, which must not already belong to another
                // box, and later pictures must match it; empty boxes stay null and never clash.
                // With a_red_big and c_red_small in box 0 and b_blue_big and d_blue_small in box
                // 1, way 1 fits (red against blue), but way 2 does not, since box 0 holds both big
                // and small.
                if (boxValue[box] == null) {
                    for (String other : boxValue) {
                        if (value.equals(other)) {
                            fits = false;
                        }
                    }
                    boxValue[box] = value;
                } else if (!boxValue[box].equals(value)) {
                    fits = false;
                }
            }
            if (fits) {
                return way;
            }
        }
        return 0;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        boolean allPlaced = true;
        for (int box : placedIn) {
            if (box == -1) {
                allPlaced = false;
            }
        }
        // A picture left at the top counts as wrong without trying any way; a sorting by an
        // already used way also gives 0, because sortedWay skips it.
        int way = allPlaced ? sortedWay() : 0;
        if (way != 0) {
            // The way is recorded only on a right answer, so a wrong one leaves the round count
            // and the prompt as they were.
            usedWays.add(way);
        }
        // While a way of sorting is left, the second button offers 其他分类.
        boolean waysLeft = usedWays.size() < wayCount;
        mCalculationInterface.Calculation(way != 0, waysLeft ? 3 : 1);
    }
}
