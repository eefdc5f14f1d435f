/*
 * Runs an even-distribution exercise. A grid of identical item images is dragged into rows of
 * six-slot boxes, either one item at a time or as strips of Count_fen items, and makeCalculate
 * then checks each box's count against mean. sendData must run before onCreateView, because it
 * parses the parameter strings into TotalCount, llNum, compRequire, toolType and the other fields
 * the builders read. The lls slot table, the lst list of filled slots and the widths/heights box
 * corners are shared by the touch listeners, the slot clicks and the checks. Switching requirement
 * sends message 1, which flies placed items back and clears lls and lst; 300 ms later message 2
 * regroups the grid into strips.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.pridero.xxsx.mathtools.activity.title;
import com.pridero.xxsx.mathtools.interfaces.Btn3ClickInterface;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.mathtools.utils.LayoutUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are filled by sendData and by the builders. ll_content, baseview, mContext, BaseLocation,
 * pw, popupview and the callback interfaces are not declared here and come from BaseFragment.
 */
public class FenTaoFrag extends BaseFragment {
    /**
     * Vertical column inside ll_content that holds, in order, the item grid, the requirement label
     * or tabs, and the ScrollView of boxes.
     */
    LinearLayout ll_content2;
    /**
     * "1" shows one requirement label and is graded by calculate_2. "2" shows tabs and uses
     * calculate_4. "special", which sendData sets when componentParam's third section is "1", adds
     * a box each time the last one is used and is graded by calculate_1. These checks apply only
     * when there is no A5 tool row.
     */
    String detailType;

    /**
     * Number of items in the grid, parsed from the second comma field of componentParam's first
     * '|' section.
     */
    int TotalCount;
    /**
     * Number of slots cleared by the last message-1 reset. Zero means no fly-back animation will
     * run, so nothing would re-enable the views unless the handler does it.
     */
    int Count;
    String count;
//组件参数
    String[] compParam;
    //组件要求
    String[] compRequire;
    /**
     * Holds the column of boxes. AddKuang and AddKuangSpecial each add one column into it, and a
     * special-mode drop removes everything in it before rebuilding.
     */
    ScrollView sv;
    /**
     * Requirement label, created only by AddText when detailType is "1". The Btn3 listener writes
     * the next requirement into it.
     */
    TextView tv;
    /**
     * Tab that was selected before the last TvClick. It and textview2 are disabled while a reset
     * animates and re-enabled when it ends.
     */
    TextView textview1;
    /**
     * Tab selected by the last TvClick.
     */
    TextView textview2;
    /**
     * Tool kind after sendData's cleanup; "A5" adds the row of blanks and makes calculate_3 grade
     * the answer.
     */
    String toolType;
    String toolParam;
    /**
     * Screen position of the blank that opened the popup. It is a field because the global layout
     * callbacks read it after onClick has returned.
     */
    int[] location;




    /**
     * Builds the whole screen from the values sendData stored, then hooks the host's third button
     * to advance to the next requirement. sendData must have run first, since toolType and
     * detailType are read with equals here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every builder below adds to ll_content or baseview, and baseview is returned, so both
        // must be ready once super has run.
        super.onCreateView(inflater, container, savedInstanceState);
        ll_content2 = new LinearLayout(mContext);

        ll_content.addView(ll_content2);
        // RelativeLayout params, because ll_content2 sits in ll_content, the same parent whose
        // bottom the tool row is aligned to.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        //工具
        if (toolType.equals("A5")) {
            // Leaves 50 dp free at the bottom so the tool row that AddTextView pins to the
            // parent's bottom does not cover the boxes.
            params.setMargins(0, UIUtils.dip2px(mContext, 0), 0, UIUtils.dip2px(mContext, 50));
            AddTextView();
        }
        ll_content2.setLayoutParams(params);
        ll_content2.setOrientation(LinearLayout.VERTICAL);

        // AddView runs before the boxes are built. It sets bit, which Addview and both drag
        // handlers draw with.
        AddView();
        if (detailType.equals("1")) {
            Log.e(TAG, "onCreateView11: "+detailType );
            AddText();
        } else if (detailType.equals("2")) {
            Log.e(TAG, "onCreateView22: "+detailType );
            AddText2();
        } else if (detailType.equals("special")) {
            AddText2();
        }
        // The ScrollView must exist before AddKuang or AddKuangSpecial runs, because both add
        // their column straight into sv.
        AddScrollView();
        if (detailType.equals("special")){
            AddKuangSpecial();
        }else {
            AddKuang();
        }
        showPopup(1,1,POPUP_DOWN);
        // If the host activity is not a title, the cast throws, the catch swallows it, and the
        // fragment gets no next-requirement listener.
        try {
            title activity = (title) getActivity();
            activity.SetBtn3ClickListener(new Btn3ClickInterface() {
                @Override
                public void btn3Click() {
                    // Message 1 is queued, so it runs after this method has moved CurrentProgress
                    // and Count_fen forward. The reset therefore re-enables strips counted with
                    // the new group size.
                    mHandler.sendEmptyMessage(1);
                    firstChangeBtnStatus=true;
                    isSubmit=true;
                    // CurrentProgress must stay below compRequire.length for the next two lines to
                    // find a requirement.
                    CurrentProgress++;
                    tv.setText(compRequire[CurrentProgress]);
                    // The group size is the first character of the requirement text, read as a
                    // digit. A requirement beginning with "3" makes Count_fen 3, so the next
                    // regroup builds three-item strips.
                    Count_fen=Integer.parseInt(compRequire[CurrentProgress].substring(0,1));
                    // With firstToAddImg false, Touch no longer lifts single grid items, so in
                    // later rounds only the strips can be dragged.
                    firstToAddImg=false;
                }
            });
        } catch (Exception e) {

        }

        return baseview;
    }

    /**
     * Appends a ScrollView below the header with its scroll bar hidden. Its height wraps the boxes
     * it will hold.
     */
    void AddScrollView() {
        sv = new ScrollView(mContext);
        sv.setVerticalScrollBarEnabled(false);
        sv.setClipChildren(true);
        ll_content2.addView(sv);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sv.setLayoutParams(params);
    }

    /**
     * Builds the tool row for A5. It is pinned to the bottom centre of ll_content and has one view
     * per entry in toolParam's middle section. An empty entry becomes a clickable blank that the
     * popup fills, and any other entry becomes fixed bold text. The symbol callback set at the end
     * writes the popup's choice into the blank last tapped.
     */
    void AddTextView() {
        LinearLayout ll_tool = new LinearLayout(mContext);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll_tool.setLayoutParams(params2);
        ll_content.addView(ll_tool);
        // toolParam sections are split on '|', and the second is split on ','. String.split drops
        // trailing empty entries, so a blank cannot be the final element. Example: a middle
        // section of "4,,2" gives fixed "4", a circle blank tagged tv_1, then fixed "2".
        String[] strs = toolParam.split("\\|")[1].split(",");
        for (int i = 0; i < strs.length; i++) {
            if (strs[i].equals("")) {
                TextView tv = new TextView(mContext);
                // Tagged "tv_" plus the position. TiankongClick reads the position back from the
                // fourth character on, and the symbol callback and calculate_3 find the blank by
                // this tag.
                tv.setTag("tv_"+i);
                ll_tool.addView(tv);
                LinearLayout.LayoutParams params1;
                // Position 1 is the place calculate_3 treats specially ("÷" when the third section
                // is "/"). It is drawn as a 30 dp circle, while every other blank is a 36 dp
                // square.
                if (i == 1) {
                    params1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
                    tv.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
                } else {
                    params1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                    tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                }
                tv.setGravity(Gravity.CENTER);
                // Odd positions get 10 dp on both sides, which is enough to space every
                // neighbouring pair in the row.
                if (i % 2 == 1) {
                    params1.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                }
                tv.setTextSize(18);
                tv.setLayoutParams(params1);
                tv.setOnClickListener(new TiankongClick());

            } else {
                TextView tv = new TextView(mContext);
                ll_tool.addView(tv);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 36));
                if (i % 2 == 1) {
                    params1.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                }
                tv.getPaint().setFakeBoldText(true);
                tv.setLayoutParams(params1);
                tv.setGravity(Gravity.CENTER);
                tv.setText(strs[i]);
                tv.setTextSize(18);

            }

        }
        // Replaces the base symbol callback. The chosen text goes into the blank tagged with
        // selectID, and the first entry after a reset also tells the host to change its button
        // state, once.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String mString) {
                TextView tv = baseview.findViewWithTag("tv_"+selectID);
                tv.setText(mString);
                if (firstChangeBtnStatus){
                    firstChangeBtnStatus=false;
                    mChangeBtnStatusInterface.BtnStatusChange();

                }

            }
        });

    }
    /**
     * Builds a fixed row of blanks instead of parsing toolParam. It has squares tagged tv_0 and
     * tv_2, a circle tagged tv_1, an "=" sign, and a square tagged tv_5, pinned to the bottom
     * centre like AddTextView's row. The clickable containers carry the tags l0, l1, l2 and l5.
     */
    void AddTianKong() {
        LinearLayout ll_tool = new LinearLayout(mContext);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll_tool.setLayoutParams(params2);
        ll_content.addView(ll_tool);

        RelativeLayout l0 = new RelativeLayout(mContext);
        l0.setOnClickListener(new TiankongClick());
        l0.setTag("l0");
        ll_tool.addView(l0);
        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        params0.gravity = Gravity.CENTER_VERTICAL;
        l0.setLayoutParams(params0);
        l0.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        TextView tv0 = new TextView(mContext);
        l0.addView(tv0);
        tv0.setTag("tv_0");
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params5.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv0.setLayoutParams(params5);

        RelativeLayout l1 = new RelativeLayout(mContext);
        l1.setOnClickListener(new TiankongClick());
        l1.setTag("l1");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        params.setMargins(UIUtils.dip2px(mContext, 5), 0, UIUtils.dip2px(mContext, 5), 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        l1.setLayoutParams(params);
        l1.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
        ll_tool.addView(l1);
        TextView tv1 = new TextView(mContext);
        l1.addView(tv1);
        tv1.setTag("tv_1");
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv1.setLayoutParams(params1);

        RelativeLayout l2 = new RelativeLayout(mContext);
        l2.setOnClickListener(new TiankongClick());
        l2.setTag("l2");
        ll_tool.addView(l2);
        LinearLayout.LayoutParams params2_ = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        params2_.gravity = Gravity.CENTER_VERTICAL;
        l2.setLayoutParams(params2_);
        l2.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        TextView tv2 = new TextView(mContext);
        tv2.setTag("tv_2");
        l2.addView(tv2);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params6.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv2.setLayoutParams(params6);

        RelativeLayout l3 = new RelativeLayout(mContext);
        ll_tool.addView(l3);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params3.setMargins(UIUtils.dip2px(mContext, 5), 0, UIUtils.dip2px(mContext, 5), 0);
        params3.gravity = Gravity.CENTER_VERTICAL;
        l3.setLayoutParams(params3);
        TextView tv3 = new TextView(mContext);
        l3.addView(tv3);
        tv3.setText("=");
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params7.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv3.setLayoutParams(params7);
        RelativeLayout l5 = new RelativeLayout(mContext);
        l5.setOnClickListener(new TiankongClick());
        ll_tool.addView(l5);
        l5.setTag("l5");
        LinearLayout.LayoutParams params5_ = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        params5_.gravity = Gravity.CENTER_VERTICAL;
        l5.setLayoutParams(params5_);
        l5.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        TextView tv5 = new TextView(mContext);
        l5.addView(tv5);
        tv5.setTag("tv_5");
        RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params8.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv5.setLayoutParams(params8);
        // Same callback as in AddTextView, with logging of the chosen text and of the blank index
        // it goes to.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String mString) {
                Log.e(TAG, "getSymbolText: " + mString);
                Log.e(TAG, "getSymbolText: " + selectID);
                TextView tv = baseview.findViewWithTag("tv_" + selectID);
                tv.setText(mString);
                if (firstChangeBtnStatus) {
                    firstChangeBtnStatus = false;
                    mChangeBtnStatusInterface.BtnStatusChange();

                }

            }
        });

    }
    /**
     * Index into compRequire of the requirement being worked on. 0 is the first, and
     * AddView_Circle treats 0 as the single-item round.
     */
    int CurrentProgress = 0;
    ImageView iv;
    LinearLayout ll;
    /**
     * Group size: how many items one strip carries. 1 means items are dragged one at a time and
     * slot clicks return single items.
     */
    int Count_fen = 1;
    /**
     * Group size the strips now on screen were built with. AddView_Circle needs it because TvClick
     * and the Btn3 listener change Count_fen before the strips are rebuilt.
     */
    int builtCount_fen = 1;
    /**
     * Item image decoded once from compParam[0] by AddView. It is reused for the grid, the drag
     * copies, the strips and every filled slot.
     */
    Bitmap bit;
    /**
     * Rebuilds the grid's grouping after a reset; the handler calls it for message 2. In round 0
     * the strips are removed and every single item shows bit again. In later rounds the old strips
     * are removed and new ones are laid over the grid, one per full group of Count_fen items.
     */
    void AddView_Circle() {
        if (CurrentProgress == 0) {
            for (int i = 0; i < TotalCount; i++) {
                View v = baseview.findViewWithTag(i + "l");
                Log.e(TAG, "AddView_Circle: " + i);
                ll_content.removeView(v);
            }
            for (int i = 0; i < TotalCount; i++) {
                ImageView iv = baseview.findViewWithTag(i + "");
                iv.setImageBitmap(bit);
            }
        } else {

            int Count_temp = builtCount_fen;
            // Count_temp is the group size the current strips were built with and must be 1-9;
            // 0 would divide by zero here.
            for (int i = 0; i < TotalCount / Count_temp; i++) {
                View v = baseview.findViewWithTag(i + "l");
                Log.e(TAG, "AddView_Circle: " + i);
                ll_content.removeView(v);
            }
            // One strip per full group, laid over the group's first item (tag i * Count_fen).
            // Example: TotalCount 12 and Count_fen 3 give four strips at items 0, 3, 6 and 9,
            // tagged 0l to 3l. With TotalCount 10, integer division gives three strips, so item 9
            // gets none.
            for (int i = 0; i < TotalCount / Count_fen; i++) {
                View v = baseview.findViewWithTag((i * Count_fen) + "");
                int[]location=new int[2];
                // Screen position of the group's first item. getLinearlayout turns it into margins
                // inside ll_content.
                v.getLocationOnScreen(location);
                LinearLayout ll=getLinearlayout(location);
                ll.setTag(i+"l");
                ll.setOnTouchListener(new LLTouch());
                ll_content.addView(ll);
            }
            // Recorded only after the old strips are gone, so the next regroup removes exactly the
            // strips built here.
            builtCount_fen = Count_fen;
            for (int i = 0; i < TotalCount; i++) {
                ImageView iv = baseview.findViewWithTag(i + "");
                // Each single item gets the image GetBitMap returns for an empty name, while the
                // strips on top show bit.
                iv.setImageBitmap(GetBitMap(""));
            }
        }
    }
    /**
     * Returns a horizontal strip of Count_fen item images, placed 5 dp up and left of the given
     * screen position. The width is (Count_fen - 1) * 60 + 55 dp: the first image takes 5 + 45 dp
     * and each further one 15 + 45 dp, which matches the 60 dp pitch of AddView's grid and leaves
     * 5 dp on the right. Example: Count_fen 3 gives a strip 175 dp wide and 55 dp high.
     */
    LinearLayout getLinearlayout(int[]location){
        LinearLayout ll1=new LinearLayout(mContext);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, (Count_fen-1) * 60 + 55),
                UIUtils.dip2px(mContext, 55));
        // BaseLocation[1] is subtracted from the screen y so the top margin is measured in the
        // parent's space, the same conversion Touch and AnimationUp use.
        lp1.setMargins(location[0] -  UIUtils.dip2px(mContext, 5),
                location[1] - BaseLocation[1] - UIUtils.dip2px(mContext, 5), 0, 0);
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        ll1.setLayoutParams(lp1);
        ll1.setBackgroundResource(R.drawable.border_w1_c6_5e5e5e);
        for (int i = 0; i < Count_fen; i++) {
            if (i == 0) {
                ImageView iv = new ImageView(mContext);
                ll1.addView(iv);
                iv.setImageBitmap(bit);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 45),
                        UIUtils.dip2px(mContext, 45));
                lp.gravity = Gravity.CENTER_VERTICAL;
                lp.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
                iv.setLayoutParams(lp);
            } else {
                ImageView iv = new ImageView(mContext);
                ll1.addView(iv);
                iv.setImageBitmap(bit);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 45),
                        UIUtils.dip2px(mContext, 45));
                lp.gravity = Gravity.CENTER_VERTICAL;
                lp.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
                iv.setLayoutParams(lp);
            }
        }
        return ll1;
    }
    /**
     * Grid rows: TotalCount / 6 rounded up, set by sendData.
     */
    int lineNum;
    /**
     * Builds the item grid as rows of up to six 45 dp images, each with a 15 dp left margin,
     * giving a 60 dp pitch. Each item is tagged with its index i * 6 + j as a plain number string,
     * which the drag, reset and regroup code look it up by. Example: TotalCount 14 gives lineNum 3
     * and rows of 6, 6 and 2 items tagged 0-5, 6-11 and 12-13.
     */
    void AddView() {
        LinearLayout ll = new LinearLayout(mContext);
        ll.setId(R.id.index);
        ll_content2.addView(ll);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.setOrientation(LinearLayout.VERTICAL);
        // bit must be set before AddKuang builds boxes, because Addview draws refilled slots with
        // it.
        bit = GetBitMap(compParam[0]);
        for (int i = 0; i < lineNum; i++) {
            LinearLayout ll_line = new LinearLayout(mContext);
            ll.addView(ll_line);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // A single row holds only the remainder, where TotalCount % 6 == 0 means a full row of
            // six. Example: TotalCount 4 gives one row of 4 and TotalCount 6 one row of 6.
            if (i == 0 && lineNum == 1) {
                params.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 25), 0, UIUtils.dip2px(mContext, 15));
                int Count = TotalCount % 6 == 0 ? 6 : TotalCount % 6;
                for (int j = 0; j < Count; j++) {
                    ImageView iv = new ImageView(mContext);
                    ll_line.addView(iv);
                    iv.setTag((i * 6 + j) + "");
                    iv.setOnTouchListener(new Touch());
                    iv.setImageBitmap(bit);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 45),
                            UIUtils.dip2px(mContext, 45));
                    lp.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
                    iv.setLayoutParams(lp);
                }
            } else if (i == 0) {
                // First of several rows: always six items, with a 25 dp top margin above the grid.
                params.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 25), 0, UIUtils.dip2px(mContext, 15));
                for (int j = 0; j < 6; j++) {
                    ImageView iv = new ImageView(mContext);
                    ll_line.addView(iv);
                    iv.setTag((i * 6 + j) + "");
                    iv.setOnTouchListener(new Touch());
                    iv.setImageBitmap(bit);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 45),
                            UIUtils.dip2px(mContext, 45));
                    lp.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
                    iv.setLayoutParams(lp);
                }

            } else if (i == lineNum - 1) {
                // Last of several rows takes the remainder, e.g. 2 items when TotalCount is 14.
                params.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0), 0, UIUtils.dip2px(mContext, 15));
                int Count = TotalCount % 6 == 0 ? 6 : TotalCount % 6;
                for (int j = 0; j < Count; j++) {
                    ImageView iv = new ImageView(mContext);
                    ll_line.addView(iv);
                    iv.setOnTouchListener(new Touch());
                    iv.setTag((i * 6 + j) + "");
                    iv.setImageBitmap(bit);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 45),
                            UIUtils.dip2px(mContext, 45));
                    lp.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
                    iv.setLayoutParams(lp);
                }
            } else {
                params.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0), 0, UIUtils.dip2px(mContext, 15));
                for (int j = 0; j < 6; j++) {
                    ImageView iv = new ImageView(mContext);
                    ll_line.addView(iv);
                    iv.setOnTouchListener(new Touch());
                    iv.setTag((i * 6 + j) + "");
                    iv.setImageBitmap(bit);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 45),
                            UIUtils.dip2px(mContext, 45));
                    lp.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
                    iv.setLayoutParams(lp);
                }
            }
            ll_line.setLayoutParams(params);
        }
    }

    /**
     * Snapshot of lls taken just before AddKuangSpecial rebuilds the boxes. AddKuangSpecial
     * assigns lls a new array, so this reference keeps the old slot tags for Addview to copy back.
     */
    String[][] lls_index;
    /**
     * Single requirement label for detailType "1", showing compRequire[CurrentProgress] centred
     * under the grid in the selected-title colour.
     */
    void AddText() {
        tv = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(0, UIUtils.dip2px(mContext, 15), 0, 0);
        tv.setText(compRequire[CurrentProgress]);
        tv.setLayoutParams(params);
        tv.setId(R.id.index1);
        tv.setTextSize(16);
        tv.setTextColor(getResources().getColor(R.color.titleSelect));
        ll_content2.addView(tv);
    }

    TextView tv2;
    /**
     * Row of 99 x 32 dp tabs, one per compRequire entry, tagged "tv" plus the index and spaced 15
     * dp apart. Tab 0 starts selected with the swapped colours, and selectedNum is reset to 0 to
     * match it.
     */
    void AddText2() {
        LinearLayout ll = new LinearLayout(mContext);
        ll_content2.addView(ll);
        ll.setId(R.id.index1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(0, UIUtils.dip2px(mContext, 15), 0, 0);
        ll.setLayoutParams(params);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < compRequire.length; i++) {
            TextView tv = new TextView(mContext);
            tv.setTag("tv" + i);
            tv.setOnClickListener(new TvClick());
            if (i == 0) {
                selectedNum = 0;
                tv.setBackgroundResource(R.drawable.bijiaoqi7titleselectw);
                tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
            } else {
                tv.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
                tv.setTextColor(getResources().getColor(R.color.titleSelect));
            }
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setText(compRequire[i]);
            LinearLayout.LayoutParams params1 = LayoutUtils.Linearlayout(UIUtils.dip2px(mContext, 99), UIUtils.dip2px(mContext, 32));
            if (i != 0) {
                params1.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
            }
            tv.setLayoutParams(params1);
            ll.addView(tv);
        }

    }

    /**
     * Switches to the tapped requirement. It swaps tab styles, resets the boxes through message 1,
     * and disables every item, strip and both tabs until the fly-back ends. It then sets
     * CurrentProgress and Count_fen for the new requirement.
     */
    class TvClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String str = (String) v.getTag();
            TextView tv = baseview.findViewWithTag("tv" + selectedNum);
            textview1 = tv;
            tv.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
            tv.setTextColor(getResources().getColor(R.color.titleSelect));

            TextView tv2 = (TextView) v;
            textview2 = tv2;
            // Reads one character after "tv", so tab indexes are taken as single digits: tag "tv3"
            // gives 3.
            selectedNum = Integer.parseInt(str.substring(2, 3));

            tv2.setBackgroundResource(R.drawable.bijiaoqi7titleselectw);
            tv2.setTextColor(getResources().getColor(R.color.titleUnSelect));
            // Queued rather than run now, so when the reset runs, Count_fen set at the end of this
            // method already holds the new group size.
            mHandler.sendEmptyMessage(1);

            // Tries tags 0 to lineNum * 6 - 1. Indexes past TotalCount find no view, and the catch
            // skips them.
            for (int i = 0; i < lineNum; i++) {
                for (int j = 0; j < 6; j++) {
                    try {
                        ll_content.findViewWithTag((i * 6 + j) + "").setEnabled(false);
                    } catch (Exception e) {
                    }
                }
            }
            // Count_fen is still the old value here, since it is updated only at the end of this
            // method, so the loop covers the strips now on screen.
            for (int i = 0; i < TotalCount / Count_fen; i++) {
                if (ll_content.findViewWithTag(i + "l") != null) {

                    ll_content.findViewWithTag(i + "l").setEnabled(false);
                }
            }

            try {
                textview1.setEnabled(false);
                textview2.setEnabled(false);
            } catch (Exception e) {
            }

            firstChangeBtnStatus = true;
            isSubmit=true;
            CurrentProgress = selectedNum;
            Count_fen=Integer.parseInt(compRequire[selectedNum].substring(0, 1));
        }
    }
    /**
     * Index of the selected tab. TvClick reads it to find the previous tab before overwriting it.
     */
    int selectedNum = 0;
    /**
     * Opens the symbol popup above a tapped blank, but only while isSubmit is set. The popup is
     * shown once, measured in a global layout callback, dismissed and shown again centred above
     * the blank. A second callback then passes the blank's x offset inside the popup to
     * ChangeSanjiao.
     */
    class TiankongClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (isSubmit) {
                // The first tap after a reset reports the button state change, and clearing the
                // flag stops later taps from repeating it.
                if (firstChangeBtnStatus) {
                    mChangeBtnStatusInterface.BtnStatusChange();
                    firstChangeBtnStatus = false;
                }

                String str = v.getTag().toString();

                // Tags are a three-character prefix plus the index: "tv_1" gives selectID 1, which
                // the symbol callback uses to find the blank to write into.
                selectID = Integer.parseInt(str.substring(3, str.length()));
                // Chooses which of the base textContent lists the popup offers for this blank. An
                // index above 6 leaves the previous list in place.
                switch (selectID) {
                    case 0:
                        textContent = textContent1;
                        break;
                    case 1:
                        textContent = textContent2;
                        break;
                    case 2:
                        textContent = textContent3;
                        break;
                    case 3:
                        textContent = textContent4;
                        break;
                    case 4:
                        textContent = textContent5;
                        break;
                    case 5:
                        textContent = textContent6;
                        break;
                    case 6:
                        textContent = textContent7;
                        break;
                }
                // Blanks 1 and 3 open the popup in its (2,2) form and all others in its (1,1)
                // form.
                if (selectID == 1 || selectID == 3) {
                    showPopup(2,2, POPUP_DOWN);
                } else {
                    showPopup(1,1, POPUP_DOWN);
                }
                location = new int[2];
                v.getLocationOnScreen(location);
                // The first showing uses popwidth from the last measurement, which may not match
                // this popup. The layout callback below measures again and moves it.
                pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1]
                        - UIUtils.dip2px(mContext, 51));
                //再一次弹出界面
                popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so the callback runs only for this showing. Left in
                        // place, every later layout would dismiss and reshow the popup again.
                        popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Half the measured width, so location[0] - popwidth centres the popup on
                        // the blank's left edge. The y is set popheight plus 21 dp above the
                        // blank's top.
                        popwidth = pw.getContentView().getMeasuredWidth() / 2;
                        popheight = pw.getContentView().getMeasuredHeight();
                        pw.dismiss();
                        pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1]
                                - popheight - UIUtils.dip2px(mContext, 21));
                        popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                int[] location1 = new int[2];
                                popupview.getLocationOnScreen(location1);
                                // Offset of the blank's left edge plus 10 dp, measured from the
                                // popup's left edge on screen.
                                int centerX = location[0] - location1[0] + UIUtils.dip2px(mContext, 10);
                                ChangeSanjiao(centerX);
                            }
                        });

                    }
                });


            }
        }
    }

    /**
     * Tapping a filled slot gives back what is in it. The slot holds the tag of an item or strip,
     * which becomes visible again, and the matching slot and lst entries are cleared.
     */
    class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (Count_fen == 1) {
                // Slot tags are "box_slot", e.g. "2_4" is box 2, slot 4.
                String[]tag=v.getTag().toString().split("_");
                // With Count_fen 1 the slot holds a single item's number tag, and that item
                // reappears in the grid.
                String index = lls[Integer.parseInt(tag[0])][Integer.parseInt(tag[1])];
                Log.e(TAG, "onClick: "+tag[0]+"  "+tag[1] );
                if (!index.equals("") && index != null) {
                    ImageView iv = (ImageView) baseview.findViewWithTag(index);
                    iv.setVisibility(View.VISIBLE);
                    lst.remove(lls[Integer.parseInt(tag[0])][Integer.parseInt(tag[1])]);
                    ((ImageView) (v)).setImageBitmap(null);
                    lls[Integer.parseInt(tag[0])][Integer.parseInt(tag[1])] = "";
                }
            } else {
                String[]tag=v.getTag().toString().split("_");
                String index = lls[Integer.parseInt(tag[0])][Integer.parseInt(tag[1])];
                Log.e(TAG, "onClick: "+index );
                if (!index.equals("") && index != null) {
                    View iv = baseview.findViewWithTag(index);
                    iv.setVisibility(View.VISIBLE);
                    // A strip fills Count_fen slots of one box with the same tag, so every other
                    // slot in this box holding that tag is emptied too. One lst entry is removed
                    // per slot, keeping lst.size() equal to the filled-slot count. Example: strip
                    // "1l" in slots 0 and 3; tapping slot 3 clears slot 0 here and slot 3 after
                    // the loop.
                    for (int i = 0; i < lls[Integer.parseInt(tag[0])].length; i++) {
                        if (i!=Integer.parseInt(tag[1])&&lls[Integer.parseInt(tag[0])][i].equals(index)){
                            lst.remove(lls[Integer.parseInt(tag[0])][i]);
                            lls[Integer.parseInt(tag[0])][i]="";
                            ((ImageView) (v)).setImageBitmap(null);
                            ImageView _iv = (ImageView) baseview.findViewWithTag(Integer.parseInt(tag[0])  + "_"+i);
                            _iv.setImageBitmap(null);
                        }
                    }
                    lst.remove(lls[Integer.parseInt(tag[0])][Integer.parseInt(tag[1])]);
                    lls[Integer.parseInt(tag[0])][Integer.parseInt(tag[1])] = "";
                    ((ImageView) (v)).setImageBitmap(null);
                }
            }

        }
    }

    /**
     * While true, Touch lifts single grid items; the Btn3 listener clears it.
     */
    boolean firstToAddImg = true;
    /**
     * One entry per filled slot (the item or strip tag), so lst.size() == TotalCount means every
     * item is in a box.
     */
    List<String> lst = new ArrayList<>();
    /**
     * lls[box][slot] holds the tag of whatever fills each of a box's six slots, or "" when the
     * slot is empty. Boxes are numbered row * 2 + column.
     */
    String[][] lls;
    /**
     * Screen x (widths) and y (heights) of each box's top-left corner. Layout callbacks keep them
     * current, and the drop hit tests and the fly-back animation read them.
     */
    int[] widths;
    int[] heights;
    /**
     * Builds llNum - 1 real boxes two per row, followed by one faded (alpha 0.16) box without
     * slots. Example: llNum 4 gives row 0 with boxes 0 and 1, then row 1 with box 2 and the faded
     * box. llNum 3 gives boxes 0 and 1, then the faded box alone. When an item lands in the last
     * real box, the drag handlers raise llNum and call this again.
     */
    void AddKuangSpecial() {


        lls=null;
        widths=null;
        heights=null;
        lls=new String[llNum-1][];
        widths = new int[llNum-1];
        heights = new int[llNum-1];


        LinearLayout ll = new LinearLayout(mContext);
        sv.addView(ll);
        ll.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ll.setOrientation(LinearLayout.VERTICAL);
        int LineNum;
        // Rows: llNum / 2 rounded up. Whether llNum is even decides what the last row holds.
        if (llNum % 2 == 0) {
            LineNum = llNum / 2;
        } else {
            LineNum = llNum / 2 + 1;
        }
        for (int i = 0; i < LineNum; i++) {
            LinearLayout ll_line = new LinearLayout(mContext);
            ll.addView(ll_line);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
            ll_line.setLayoutParams(params);
            if (i == LineNum - 1) {
                if (llNum % 2 == 0) {
                    LinearLayout ll_back = new LinearLayout(mContext);
                    ll_back.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106)));
                    ll_back.setBackgroundResource(R.drawable.bijiaoqi3border);
                    ll_line.addView(ll_back);
                    // The loop index is copied because the callback needs an effectively final
                    // value. The box index is row * 2 + column.
                    int finalI = i;
                    AddImg_kuang(i, 0, getBackLinearlayout(ll_back));
                    // These callbacks are never removed, so the stored corner is refreshed on
                    // every global layout pass of the tree.
                    ll_back.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int[] location = new int[2];
                            ll_back.getLocationOnScreen(location);
                            widths[finalI * 2] = location[0];
                            heights[finalI * 2] = location[1];
                        }
                    });


                    LinearLayout ll_back2 = new LinearLayout(mContext);
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106));
                    lp2.setMargins(UIUtils.dip2px(mContext, 29),0,0,0);
                    ll_back2.setLayoutParams(lp2);
                    ll_back2.setBackgroundResource(R.drawable.bijiaoqi3border);
                    ll_back2.setAlpha(0.16f);
                    // Adds the background image layer but no slots, so the faded box has no lls
                    // row, no stored corner, and takes no drops.
                    getBackLinearlayout(ll_back2);
                    ll_line.addView(ll_back2);

                } else {
                    LinearLayout ll_back2 = new LinearLayout(mContext);
                    ll_back2.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106)));
                    ll_back2.setBackgroundResource(R.drawable.bijiaoqi3border);
                    ll_back2.setAlpha(0.16f);
                    getBackLinearlayout(ll_back2);
                    ll_line.addView(ll_back2);
                }
            } else {
                LinearLayout ll_back = new LinearLayout(mContext);
                ll_line.addView(ll_back);
                ll_back.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106)));
                ll_back.setBackgroundResource(R.drawable.bijiaoqi3border);
                int finalI = i;
                AddImg_kuang(i, 0, getBackLinearlayout(ll_back));
                ll_back.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int[] location = new int[2];
                        ll_back.getLocationOnScreen(location);
                        widths[finalI * 2] = location[0];
                        heights[finalI * 2] = location[1];
                    }
                });


                LinearLayout ll_back2 = new LinearLayout(mContext);
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106));
                lp2.setMargins(UIUtils.dip2px(mContext, 29),0,0,0);
                ll_back2.setLayoutParams(lp2);
                ll_back2.setBackgroundResource(R.drawable.bijiaoqi3border);
                AddImg_kuang(i, 1, getBackLinearlayout(ll_back2));
                ll_line.addView(ll_back2);
                ll_back2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int[] location = new int[2];
                        ll_back2.getLocationOnScreen(location);
                        widths[finalI * 2 + 1] = location[0];
                        heights[finalI * 2 + 1] = location[1];
                    }
                });
            }

        }
    }

    /**
     * Builds llNum boxes two per row. Each box is a 152 x 106 dp frame over the backImg image,
     * with six slots from AddImg_kuang and a layout callback that records its corner in widths and
     * heights. Example: llNum 3 gives boxes 0 and 1 in row 0 and box 2 alone in row 1.
     */
    void AddKuang() {

        lls=null;
        widths = new int[llNum];
        heights = new int[llNum];
        lls = new String[llNum][];

        LinearLayout ll = new LinearLayout(mContext);
        sv.addView(ll);
        ll.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ll.setOrientation(LinearLayout.VERTICAL);
        int LineNum;
        if (llNum % 2 == 0) {
            LineNum = llNum / 2;
        } else {
            LineNum = llNum / 2 + 1;
        }
        for (int i = 0; i < LineNum; i++) {
            LinearLayout ll_line = new LinearLayout(mContext);
            ll.addView(ll_line);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
            ll_line.setLayoutParams(params);
            if (i == LineNum - 1) {
                if (llNum % 2 == 0) {

                    RelativeLayout rl_back_left = new RelativeLayout(mContext);
                    ll_line.addView(rl_back_left);
                    rl_back_left.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106)));
                    ImageView iv = new ImageView(mContext);
                    // backImg is set by sendData only when componentParam has enough sections, so
                    // the image is skipped while it is null.
                    if (backImg != null) {

                        iv.setImageBitmap(GetBitMap(backImg));
                    }
                    rl_back_left.addView(iv);
                    LinearLayout ll_back = new LinearLayout(mContext);
                    ll_back.setLayoutParams(new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106)));
                    ll_back.setBackgroundResource(R.drawable.bijiaoqi3border);
                    rl_back_left.addView(ll_back);
                    int finalI = i;
                    AddImg_kuang(i, 0, getBackLinearlayout(ll_back));
                    ll_back.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int[] location = new int[2];
                            ll_back.getLocationOnScreen(location);
                            widths[finalI * 2] = location[0];
                            heights[finalI * 2] = location[1];
                        }
                    });

                    RelativeLayout rl_back_right = new RelativeLayout(mContext);
                    ll_line.addView(rl_back_right);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106));
                    lp.setMargins(UIUtils.dip2px(mContext, 29), 0, 0, 0);
                    rl_back_right.setLayoutParams(lp);
                    ImageView iv2 = new ImageView(mContext);
                    if (backImg != null) {

                        iv2.setImageBitmap(GetBitMap(backImg));
                    }
                    rl_back_right.addView(iv2);
                    LinearLayout ll_back2 = new LinearLayout(mContext);
                    ll_back2.setLayoutParams(new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106)));
                    ll_back2.setBackgroundResource(R.drawable.bijiaoqi3border);
                    AddImg_kuang(i, 1, getBackLinearlayout(ll_back2));
                    rl_back_right.addView(ll_back2);
                    ll_back2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int[] location = new int[2];
                            ll_back2.getLocationOnScreen(location);
                            widths[finalI * 2 + 1] = location[0];
                            heights[finalI * 2 + 1] = location[1];
                        }
                    });


                } else {
                    RelativeLayout rl_back_left = new RelativeLayout(mContext);
                    ll_line.addView(rl_back_left);
                    rl_back_left.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106)));
                    ImageView iv = new ImageView(mContext);
                    if (backImg != null) {

                        iv.setImageBitmap(GetBitMap(backImg));
                    }
                    rl_back_left.addView(iv);
                    LinearLayout ll_back = new LinearLayout(mContext);
                    ll_back.setLayoutParams(new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106)));
                    ll_back.setBackgroundResource(R.drawable.bijiaoqi3border);
                    AddImg_kuang(i, 0, getBackLinearlayout(ll_back));
                    rl_back_left.addView(ll_back);
                    int finalI = i;
                    ll_back.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int[] location = new int[2];
                            ll_back.getLocationOnScreen(location);
                            widths[finalI * 2] = location[0];
                            heights[finalI * 2] = location[1];
                        }
                    });
                }

            } else {
                RelativeLayout rl_back_left = new RelativeLayout(mContext);
                ll_line.addView(rl_back_left);
                rl_back_left.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106)));
                ImageView iv = new ImageView(mContext);
                if (backImg != null) {
                    iv.setImageBitmap(GetBitMap(backImg));
                }
                rl_back_left.addView(iv);
                LinearLayout ll_back = new LinearLayout(mContext);
                rl_back_left.addView(ll_back);
                ll_back.setLayoutParams(new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106)));
                ll_back.setBackgroundResource(R.drawable.bijiaoqi3border);
                AddImg_kuang(i, 0, getBackLinearlayout(ll_back));
                int finalI = i;
                ll_back.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int[] location = new int[2];
                        ll_back.getLocationOnScreen(location);
                        widths[finalI * 2] = location[0];
                        heights[finalI * 2] = location[1];
                    }
                });


                RelativeLayout rl_back_right = new RelativeLayout(mContext);
                ll_line.addView(rl_back_right);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106));
                lp.setMargins(UIUtils.dip2px(mContext, 29), 0, 0, 0);
                rl_back_right.setLayoutParams(lp);
                ImageView iv2 = new ImageView(mContext);
                if (backImg != null) {

                    iv2.setImageBitmap(GetBitMap(backImg));
                }
                rl_back_right.addView(iv2);
                LinearLayout ll_back2 = new LinearLayout(mContext);
                ll_back2.setLayoutParams(new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106)));
                ll_back2.setBackgroundResource(R.drawable.bijiaoqi3border);
                AddImg_kuang(i, 1, getBackLinearlayout(ll_back2));
                rl_back_right.addView(ll_back2);
                ll_back2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int[] location = new int[2];
                        ll_back2.getLocationOnScreen(location);
                        widths[finalI * 2 + 1] = location[0];
                        heights[finalI * 2 + 1] = location[1];
                    }
                });

            }

        }
    }

    /**
     * Fills ll with a RelativeLayout holding the backImg image, with an empty LinearLayout on top
     * of it. That LinearLayout is returned to receive the slots.
     */
    LinearLayout getBackLinearlayout(LinearLayout ll) {
        RelativeLayout rl = new RelativeLayout(mContext);
        ll.addView(rl);
        rl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ImageView iv = new ImageView(mContext);
        rl.addView(iv);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv.setLayoutParams(lp);
        if (backImg != null) {

            iv.setImageBitmap(GetBitMap(backImg));
        }
        LinearLayout llayout = new LinearLayout(mContext);
        rl.addView(llayout);
        llayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        return llayout;
    }

    //每个框放两行、每行三个格子
    void AddImg_kuang(int i, int j, LinearLayout ll) {
        // Box index is i * 2 + j, e.g. row 1, right column is box 3. Each slot starts empty in
        // lls, may be refilled from lls_index by Addview, and is tagged "box_position" with
        // position m * 3 + n from 0 to 5.
        int index = i * 2 + j;
        lls[index] = new String[6];
        ll.setOrientation(LinearLayout.VERTICAL);
        for (int m = 0; m < 2; m++) {
            LinearLayout ll_line = new LinearLayout(mContext);
            // Weight 1 splits the box height evenly between the two slot rows.
            ll_line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            for (int n = 0; n < 3; n++) {
                ImageView iv = new ImageView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                lp.setMargins(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0, 0);
                iv.setLayoutParams(lp);
                int position = m * 3 + n;
                lls[index][position] = "";
                Addview(iv, index, position);
                iv.setTag(index + "_" + position);
                ll_line.addView(iv);
                iv.setOnClickListener(new Click());
            }
            ll.addView(ll_line);
        }
    }

    /**
     * Copies slot i, j back from the lls_index snapshot when it was filled there, and draws bit in
     * it. A box added by the rebuild has no row in the snapshot, so it stays empty.
     */
    void Addview(ImageView iv, int i, int j) {
        if (lls_index != null) {
            for (int m = 0; m < lls_index.length; m++) {
                for (int n = 0; n < lls_index[m].length; n++) {
                    if (!lls_index[m][n].equals("")) {
                        if (i == m && j == n) {
                            lls[i][j] = lls_index[i][j];
                            iv.setImageBitmap(bit);
                        }
                    }

                }

            }
        }
    }
    //组件要求
    String[] compRequires;
    /**
     * Image name for the box backgrounds: the last '|' section of componentParam.
     */
    String backImg;
    /**
     * Parses the raw parameter strings into the fields the builders and checks read. It must run
     * before onCreateView. Parse errors, such as a non-numeric count, are not caught here.
     */
    @Override
    public void sendData(String detailType, String componentParam, String componentRequirement, String requiredMins, String toolType, String toolParam, String toolRequirement, String tipCoord, String coord, String theoryType, String behaviorParam, String typesetParam) {
        super.sendData(detailType, componentParam, componentRequirement, requiredMins, toolType, toolParam, toolRequirement, tipCoord, coord, theoryType, behaviorParam, typesetParam);
        this.detailType = detailType;

        if (this.detailType.equals("1")) {
            // componentParam's first '|' section holds comma fields: field 0 is the item image
            // name and field 1 the item count.
            compParam = componentParam.split("\\|")[0].split(",");
            TotalCount = Integer.parseInt(compParam[1]);
            // componentRequirement is split on ':'. For detailType "1", its third part lists the
            // requirement texts separated by '|', and its second part lists, per requirement, the
            // box entries that set llNum.
            compRequire = componentRequirement.split(":")[2].split("\\|");

            backImg = componentParam.split("\\|")[componentParam.split("\\|").length - 1];
            // lineNum = TotalCount / 6 rounded up, so 14 items give 3 rows.
            if (TotalCount % 6 == 0) {
                lineNum = TotalCount / 6;
            } else {
                lineNum = TotalCount / 6 + 1;
            }
            compRequires = componentRequirement.split(":")[1].split("\\|");
            String mm = compRequires[CurrentProgress];
            // String.split drops trailing empty strings, so a trailing comma would lose a box.
            // Appending "_b" keeps it. Example: "a,b," becomes "a,b,_b" and gives llNum 3, not 2.
            if (mm.endsWith(",")) {
                mm = mm + "_b";
            }
            llNum = mm.split(",").length;

        } else if (this.detailType.equals("2")) {
            compParam = componentParam.split("\\|")[0].split(",");
            TotalCount = Integer.parseInt(compParam[1]);
            // For detailType "2", the requirement texts are the second '|' section of
            // componentParam, comma-separated, one tab each.
            compRequire = componentParam.split("\\|")[1].split(",");

            if (componentParam.split("\\|").length>2) {
                // A third section of "1" switches to the special mode that adds boxes as they
                // fill.
                if (componentParam.split("\\|")[2].equals("1")){
                    this.detailType="special";
                }
                backImg = componentParam.split("\\|")[componentParam.split("\\|").length-1];
                Log.e(TAG, "sendData: backImg "+this.detailType );
            }
            if (TotalCount % 6 == 0) {
                lineNum = TotalCount / 6;
            } else {
                lineNum = TotalCount / 6 + 1;
            }
            // Only the second ':' part sets llNum here. In special mode the third part supplies
            // mean.
            compRequires = componentRequirement.split(":");
            //当前这组的列数
            String mm = compRequires[1];
            if (mm.endsWith(",")) {
                mm = mm + "_b";
            }
            llNum = mm.split(",").length;

        }
        // The literal text "null" and a real null both become "", so the equals calls in
        // onCreateView, AddTextView and makeCalculate never see null.
        this.toolType = toolType;
        if (this.toolType != null) {
            if (this.toolType.equals("null")) {
                this.toolType = "";
            }
        } else {
            this.toolType = "";

        }
        this.toolParam = toolParam;
        if (this.toolParam != null) {
            if (this.toolParam.equals("null")) {
                this.toolParam = "";
            }
        } else {
            this.toolParam = "";
        }
        // toolRequire lists, in order, the texts calculate_3 expects in the blanks. With no
        // requirement it is an empty array.
        if (toolRequirement != null && !toolRequirement.equals("null")) {
            toolRequire = toolRequirement.split(",");
        } else {
            toolRequire = new String[]{};
        }

        this.require = requiredMins;
        // Special mode reads the target count per box from the second '|' field of
        // compRequires[2]. Otherwise it is TotalCount / llNum in integer division, e.g. 12 items
        // over 3 boxes gives 4.
        if (this.detailType.equals("special")){
            mean=Integer.parseInt(compRequires[2].split("\\|")[1]);
        }else {
            mean = TotalCount / llNum;

        }

    }
    /**
     * Box count: 3 until sendData sets it, then raised by one at each rebuild in special mode.
     */
    int llNum=3;
    String[] toolRequire;
    /**
     * Number of filled slots every counted box must hold to pass.
     */
    int mean;
    /**
     * Filled-slot counts of the non-empty boxes, rebuilt by every makeCalculate.
     */
    List<Integer> ilst = new ArrayList<>();
    /**
     * Chooses the check. Tool type A5 grades the blanks with calculate_3. Otherwise special mode
     * uses calculate_1, "1" uses calculate_2, and any other detailType uses calculate_4.
     */
    @Override
    public void makeCalculate() {

        super.makeCalculate();
        ilst.clear();
        if(toolType.equals("A5")){
            calculate_3();
        } else {
            if (detailType.equals("special")){
                calculate_1();
            }else if (detailType.equals("1")){
                calculate_2();
            }else {
                calculate_4();
            }

        }

    }
    /**
     * Counts filled slots in each of the llNum - 1 real boxes. It passes when exactly llNum - 2
     * boxes are non-empty and each holds mean; the last real box is the one the latest rebuild
     * added. Example: llNum 5 and mean 3 with counts 3, 3, 3, 0 pass, while 3, 3, 3, 3 gives four
     * non-empty boxes and fails.
     */
    void calculate_1(){
        for (int i = 0; i < llNum-1; i++) {
            int count = 0;
            for (int j = 0; j < lls[i].length; j++) {
                if (!lls[i][j].equals("")) {
                    Log.e(TAG, "makeCalculate: " + i + " j " + j + "   " + lls[i][j]);
                    count++;
                }

            }
            // Empty boxes are left out, so the size test below also checks how many boxes were
            // used.
            if (count != 0) {
                ilst.add(count);
            }
        }
        if (ilst.size() == llNum - 2) {
            // Reports false at the first box off mean and stops, or true once the last box has
            // matched.
            for (int i = 0; i < ilst.size(); i++) {
                if (ilst.get(i) != mean) {
                    mCalculationInterface.Calculation(false, 1);
                    break;
                }
                if (i == ilst.size() - 1) {
                    mCalculationInterface.Calculation(true, 1);
                }
            }
        } else {
            if (CurrentProgress == compRequire.length-1) {
                mCalculationInterface.Calculation(false, 1);
            }else {
                mCalculationInterface.Calculation(false, 1);

            }
        }
    }

    /**
     * Grades detailType "1": every one of the llNum boxes must be non-empty and hold mean. The
     * second Calculation argument is 1 on the last requirement and 3 before it. Example:
     * TotalCount 12, llNum 3, mean 4: counts 4, 4, 4 pass, while 6, 6, 0 give only two non-empty
     * boxes and fail.
     */
    void calculate_2(){
        for (int i = 0; i < llNum; i++) {
            int count = 0;
            for (int j = 0; j < lls[i].length; j++) {
                if (!lls[i][j].equals("")) {
                    Log.e(TAG, "makeCalculate: " + i + " j " + j + "   " + lls[i][j]);
                    count++;
                }

            }
            if (count != 0) {
                ilst.add(count);
            }
        }
        if (ilst.size() == llNum ) {
            for (int i = 0; i < ilst.size(); i++) {
                if (ilst.get(i)!=mean){
                    if (CurrentProgress == compRequire.length-1) {
                        mCalculationInterface.Calculation(false, 1);
                    }else {
                        mCalculationInterface.Calculation(false, 3);

                    }
                    break;
                }
                if (i == ilst.size() - 1) {
                    if (CurrentProgress == compRequire.length-1) {
                        mCalculationInterface.Calculation(true, 1);
                    }else {
                        mCalculationInterface.Calculation(true, 3);

                    }
                }
            }
        } else {
            if (CurrentProgress == compRequire.length-1) {
                mCalculationInterface.Calculation(false, 1);
            }else {
                mCalculationInterface.Calculation(false, 3);

            }
        }
    }
    /**
     * Same test as calculate_2 for detailType "2", except every report uses 1, whatever the
     * requirement.
     */
    void calculate_4() {
        for (int i = 0; i < llNum; i++) {
            int count = 0;
            for (int j = 0; j < lls[i].length; j++) {
                if (!lls[i][j].equals("")) {
                    count++;
                }

            }
            if (count != 0) {
                ilst.add(count);
            }
        }
        if (ilst.size() == llNum) {
            for (int i = 0; i < ilst.size(); i++) {
                if (ilst.get(i) != mean) {
                    if (CurrentProgress == compRequire.length-1) {
                        mCalculationInterface.Calculation(false, 1);
                    }else {
                        mCalculationInterface.Calculation(false, 1);

                    }
                    break;
                }
                if (i == ilst.size() - 1) {
                    if (CurrentProgress == compRequire.length-1) {
                        mCalculationInterface.Calculation(true, 1);
                    }else {
                        mCalculationInterface.Calculation(true, 1);

                    }
                }
            }
        } else {
            if (CurrentProgress == compRequire.length-1) {
                mCalculationInterface.Calculation(false, 1);
            }else {
                mCalculationInterface.Calculation(false, 1);

            }
        }
    }
    /**
     * Grades the tool row. It walks toolParam's middle entries in order, checking only the blanks,
     * and reports false at the first mismatch or true once the last entry is reached. With no
     * entries it reports nothing.
     */
    void calculate_3(){
        int index=0;
        String[] strs = toolParam.split("\\|")[1].split(",");
        for (int i = 0; i < strs.length; i++) {
            if (strs[i].equals("")) {
               if (i ==1){
                   // With "/" as the third toolParam section, blank 1 must show "÷" and index
                   // stays where it is.
                   if (toolParam.split("\\|")[2].equals("/")){
                       if (!((TextView)baseview.findViewWithTag("tv_"+i)).getText().toString().equals("÷")){
                           mCalculationInterface.Calculation(false, 1);
                           break;
                       }
                   }else {
                       if (!((TextView)baseview.findViewWithTag("tv_"+i)).getText().toString().equals(toolRequire[index])){
                           mCalculationInterface.Calculation(false, 1);
                           break;
                       }
                       index++;
                   }
               }else {
                   // Each non-operator blank must match toolRequire in order. index moves forward
                   // on each match, and a non-division operator also uses up a toolRequire entry.
                   if (((TextView)baseview.findViewWithTag("tv_"+i)).getText().toString().equals(toolRequire[index])){
                       index++;
                   }else {
                       mCalculationInterface.Calculation(false, 1);
                       break;
                   }
               }

            }
            // Reached on the last entry only when nothing broke out, since a failing last blank
            // breaks first. Example: middle ",,,=,3" with "/" and toolRequire "6,2": blanks 0, 1,
            // 2 must read 6, ÷ and 2; "=" and "3" are fixed and skipped, so the walk ends with
            // true.
            if (i==strs.length-1){
                mCalculationInterface.Calculation(true, 1);
            }
        }

    }

    /**
     * Drags one grid item. On down the item hides and a 45 dp copy is added to ll_content at its
     * spot. On move the copy follows the finger. On up the copy's corner is hit-tested against
     * each box, and the item goes into that box's first empty slot.
     */
    class Touch implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int x = (int) event.getRawX();
            final int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops the ScrollView and other parents from taking over the gesture while
                    // the item is dragged.
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    v.setEnabled(true);
                if (firstToAddImg) {
                    v.setVisibility(View.INVISIBLE);
                    int[]xy=new int[2];
                    v.getLocationOnScreen(xy);
                    iv = new ImageView(mContext);
                    lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 45), UIUtils.dip2px(mContext, 45));
                    // Margins are in ll_content's space: the screen y minus BaseLocation[1].
                    lp.setMargins(xy[0], xy[1] - BaseLocation[1], 0, 0);
                    iv.setImageBitmap(bit);
                    iv.setLayoutParams(lp);
                    ll_content.addView(iv);
                }
                break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    if (firstToAddImg){
                        int[]xy=new int[2];
                        iv.getLocationOnScreen(xy);
                        boolean kongge=true;
                        for (int i = 0; i < widths.length; i++) {
                            // A drop hits a box when the copy's top-left lies between -22 dp and
                            // 132 dp right of the box's left edge and between -22 dp and 84 dp
                            // below its top; the box itself is 152 x 106 dp.
                            boolean left = xy[0] - widths[i]>-UIUtils.dip2px(mContext, 22);
                            boolean right = xy[0] - widths[i]<UIUtils.dip2px(mContext, 132);
                            boolean top = xy[1] - heights[i]>-UIUtils.dip2px(mContext, 22);
                            boolean bottom = xy[1] - heights[i]<UIUtils.dip2px(mContext, 84);
                            if (left && right && top && bottom){
                                // Fills the first empty slot. If all six are full, the check of
                                // the last slot shows the item back in the grid.
                                for (int j = 0; j < lls[i].length; j++) {
                                    if (lls[i][j].equals("")){
                                        v.setVisibility(View.INVISIBLE);
                                        lls[i][j]=v.getTag()+"";
                                        lst.add(v.getTag()+"");
                                        ImageView _iv = (ImageView) baseview.findViewWithTag(i + "_" + j);
                                        _iv.setImageBitmap(bit);
                                        kongge=false;
                                        break;
                                    }else {
                                        if (j==lls[i].length-1){
                                            v.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }
                                // Dropping into the last real box in special mode snapshots lls,
                                // clears the ScrollView and rebuilds with llNum + 1. A new box
                                // appears, and Addview copies the old contents back.
                                if (detailType.equals("special")&&i==widths.length-1) {
                                    lls_index=null;
                                    lls_index = lls;
                                    Log.e(TAG, "onTouch: "+lls_index.length );
                                    sv.removeAllViews();
                                    llNum++;
                                    Log.e(TAG, "onTouch: "+llNum );
                                    AddKuangSpecial();
                                }


                            } else {
                                // kongge stays true until a box takes the item, so boxes missed
                                // after a successful drop do not show it again.
                                if (kongge) {
                                    v.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                        Log.e(TAG, "onTouch: "+lst.size() );
                        // Once all TotalCount items are placed, the host is told to change its
                        // button state, at most once per round.
                        if (lst.size()==TotalCount){
                            if (firstChangeBtnStatus) {
                                firstChangeBtnStatus = false;
                                mChangeBtnStatusInterface.BtnStatusChange();
                            }
                        }
                    }

                    // The floating copy is removed after every up; the placed item shows only as
                    // bit in its slot.
                    ll_content.removeView(iv);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 22 dp is about half the 45 dp copy, so the finger stays near its centre.
                    lp.setMargins(x - UIUtils.dip2px(mContext, 22), y-BaseLocation[1] - UIUtils.dip2px(mContext, 22), 0, 0);
                    iv.setLayoutParams(lp);
                break;
                case MotionEvent.ACTION_CANCEL:
                    ll_content.removeView(iv);
                    v.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Consuming every event keeps move and up events coming to this view.
            return true;
        }
    }
    /**
     * Layout params of the floating copy, shared by Touch and LLTouch. Each down gesture makes a
     * new one, which the move case then updates.
     */
    RelativeLayout.LayoutParams lp;
    /**
     * Drags a strip of Count_fen items. A strip fits a box only when that box has at least
     * Count_fen empty slots, and it fills them all at once.
     */
    class LLTouch implements View.OnTouchListener{


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int x = (int) event.getRawX();
            final int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    v.setEnabled(true);
                    int[]xy = new int[2];
                    v.getLocationOnScreen(xy);
                    v.setVisibility(View.INVISIBLE);
                    // The floating copy goes into the ll field, so the move and up cases can reach
                    // it after this call returns.
                    ll=getLinearlayout(xy);
                    ll_content.addView(ll);
                    lp = new RelativeLayout.LayoutParams(
                            UIUtils.dip2px(mContext, (Count_fen - 1) * 60 + 55),
                            UIUtils.dip2px(mContext, 55));
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    int[]xy2 = new int[2];
                    ll.getLocationOnScreen(xy2);
                    boolean kongge = true;
                    for (int i = 0; i < widths.length; i++) {
                        // Hit test for strips. The copy's left edge must be right of the box's
                        // left edge and less than 152 dp minus half the strip width beyond it. Its
                        // top must be from -22 dp to 106 dp minus half its height below the box's
                        // top.
                        boolean left = xy2[0] - widths[i] > 0;
                        boolean right = xy2[0] - widths[i] < UIUtils.dip2px(mContext,152)-v.getMeasuredWidth()/2;
                        boolean top = xy2[1] - heights[i] > -UIUtils.dip2px(mContext,22);
                        boolean bottom = xy2[1] - heights[i] < UIUtils.dip2px(mContext,106)-v.getMeasuredHeight()/2;
                        Log.e(TAG, "onTouch: "+left+"  "+right+top+bottom );
                        if (left && right && top && bottom) {
                            List<Integer> ints=new ArrayList<>();
                            // Collects empty slot indexes in order and, as soon as Count_fen are
                            // found, writes the strip tag into all of them. Example: Count_fen 2
                            // with slots 0 and 2 filled gives slots 1 and 3. With fewer empty
                            // slots the strip returns to view.
                            for (int j = 0; j < lls[i].length; j++) {

                                if (lls[i][j].equals("")){

                                    ints.add(j);

                                }
                                if (ints.size()==Count_fen){
                                    v.setVisibility(View.INVISIBLE);
                                    for (int m=0;m<ints.size();m++){
                                        lls[i][ints.get(m)]=v.getTag()+"";
                                        // One lst entry per slot, so a strip adds Count_fen
                                        // entries and lst.size() still counts items.
                                        lst.add(v.getTag()+"");
                                        ImageView _iv = (ImageView) baseview.findViewWithTag(i + "_" + ints.get(m));
                                        _iv.setImageBitmap(bit);
                                    }
                                    kongge=false;
                                    break;
                                }
                                if (j==lls[i].length-1){
                                    v.setVisibility(View.VISIBLE);
                                }

                            }
                            // Same special-mode rebuild as in Touch, triggered by a strip landing
                            // in the last real box.
                            if (detailType.equals("special")&&i==widths.length-1) {
                                lls_index=null;
                                lls_index = lls;
                                Log.e(TAG, "onTouch: "+lls_index.length );
                                sv.removeAllViews();
                                llNum++;
                                Log.e(TAG, "onTouch: "+llNum );
                                AddKuangSpecial();
                            }

                        } else {
                            if (kongge) {
                                v.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    ll_content.removeView(ll);
                    // With the A5 tool row, the button state is left to the blanks' symbol
                    // callback.
                    if (lst.size() == TotalCount) {
                        if (!toolType.equals("A5")){
                            if (firstChangeBtnStatus) {
                                firstChangeBtnStatus = false;
                                mChangeBtnStatusInterface.BtnStatusChange();
                            }
                        }

                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Centres the copy on the finger using the original strip's measured size.
                    lp.setMargins(x - v.getMeasuredWidth() / 2, y - BaseLocation[1] - v.getMeasuredHeight() / 2, 0, 0);
                    ll.setLayoutParams(lp);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    ll_content.removeView(ll);
                    v.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            return true;
        }
    }


    /**
     * Flies a copy from near the middle of box index back to v's spot over 300 ms: the start is
     * the box's corner plus 75 dp across and 50 dp down. When it ends, v is shown and every item,
     * strip and tab that TvClick disabled is re-enabled. The copy is one 45 dp image when
     * Count_fen is 1, and a strip from getLinearlayout otherwise.
     */
    void AnimationUp(final View v, int index) {

        //获取位置
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        final ImageView iv_temp = new ImageView(mContext);
        LinearLayout ll_temp=getLinearlayout(location);
        if (Count_fen==1){
            ll_content.addView(iv_temp);
            iv_temp.setImageBitmap(bit);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 45),
                    UIUtils.dip2px(mContext, 45));
            lp1.setMargins(location[0], location[1] - BaseLocation[1], 0, 0);
            iv_temp.setLayoutParams(lp1);
        }else {
            ll_content.addView(ll_temp);
        }



        int tox = widths[index];
        int toy = 0;

        tox += UIUtils.dip2px(mContext, 75);
        toy += heights[index];
        toy += UIUtils.dip2px(mContext, 50);

        // Animates from the offset between the box point and v down to zero, so the copy ends
        // exactly where v sits.
        TranslateAnimation tran = new TranslateAnimation(tox - location[0], 0,
                toy - location[1], 0);
        tran.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (Count_fen==1){
                    ll_content.removeView(iv_temp);
                }else {
                    ll_content.removeView(ll_temp);
                }

                v.setVisibility(View.VISIBLE);
                for (int i = 0; i < lineNum; i++) {
                    for (int j = 0; j < 6; j++) {
                        View tempview=ll_content.findViewWithTag((i * 6 + j)+"");
                        if (tempview!=null){
                            tempview.setEnabled(true);
                        }
                    }
                }
                for (int k = 0; k < TotalCount / Count_fen; k++) {
                    if (ll_content.findViewWithTag(k + "l") != null) {

                        ll_content.findViewWithTag(k + "l").setEnabled(true);
                    }
                }

                if (textview2 != null) {
                    textview2.setEnabled(true);
                }
                if (textview1 != null) {
                    textview1.setEnabled(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tran.setDuration(300);
        if (Count_fen==1){
            iv_temp.startAnimation(tran);
        }else {
            ll_temp.startAnimation(tran);
        }

    }

    /**
     * Message 1 resets the boxes and message 2 rebuilds the grid grouping. Both run on the looper
     * of the thread that created the fragment, after whatever queued them has returned.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                Count = 0;
                // Every filled slot sends its item or strip flying back from box i and is emptied.
                // A strip in three slots is animated three times from the same box.
                for (int i = 0; i < lls.length; i++) {
                    for (int j = 0; j < lls[i].length; j++) {
                        if (!lls[i][j].equals("")) {
                            View v = baseview.findViewWithTag(i+"_"+j);
                            String[] strs = v.getTag().toString().split("_");
                            String index=lls[Integer.parseInt(strs[0])][Integer.parseInt(strs[1])];
                            View vv=baseview.findViewWithTag(index);
                            AnimationUp(vv,i);
                            lls[Integer.parseInt(strs[0])][Integer.parseInt(strs[1])]="";
                            ((ImageView)v).setImageBitmap(null);
                            Count++;
                        }
                        lls[i][j]="";
                    }
                }
                // Nothing was placed, so no animation end will re-enable the views; it is done
                // here instead.
                if (Count==0){
                    for (int i = 0; i < lineNum; i++) {
                        for (int j = 0; j < 6; j++) {
                            try {

                                ll_content.findViewWithTag((i * 6 + j) + "").setEnabled(true);
                            } catch (Exception e) {
                            }
                        }
                    }
                    for (int i = 0; i < TotalCount / Count_fen; i++) {
                        if (ll_content.findViewWithTag(i + "l") != null) {

                            ll_content.findViewWithTag(i + "l").setEnabled(true);
                        }
                    }
                    try {

                        textview2.setEnabled(true);
                        textview1.setEnabled(true);
                    } catch (Exception e) {
                    }

                }

                // lst is emptied to match the slots cleared above.
                lst.clear();
                // Waits 300 ms, the length of the fly-back in AnimationUp, before message 2
                // regroups the grid through AddView_Circle.
                mHandler.postDelayed(mRunnable, 300);
            } else if (msg.what == 2) {

                AddView_Circle();

            }
        }
    };
    /**
     * Sends message 2 when the delay posted by the message-1 reset runs out.
     */
    Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(2);
        }

    };


}
