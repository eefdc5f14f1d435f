/*
 * Draws a bead counter with one vertical rod per place-value label, lets the learner shift runs of
 * beads by tapping them, and checks the summed value against the required answer. sendData must
 * run before the view is built. It parses the labels, the number of beads per rod and the header
 * text, which onCreateView, AddHeadView, InitView and GetSuanzhu then turn into views. Each
 * accepted tap goes from suanzhuClick to MoveSuanzhu, which picks the run of adjacent visible
 * beads and a direction from that column's counter field, starts AnimotionTop or AnimotionBottom
 * on each bead, and updates the counter. When an animation ends, visibility moves four slots over
 * and the column's digit is written to results and totalNums, which makeCalculate sums later.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;

import java.lang.ref.WeakReference;

public class SuanZhuFrag5 extends BaseFragment {

    View RootView;
    LinearLayout linearLayout;
    /**
     * Number of columns. sendData resets it to the label count, and every width in the bead layout
     * is Count * 54 dp.
     */
    int Count = 6;
    /**
     * Place-value labels, one per column from left to right; getNum maps each to a multiplier and
     * getSNum to a suffix.
     */
    String[] Texts;
    String compRequire;
    /**
     * The part of judgeParams after '|', split on "/br" into header rows. compParams1 and
     * compParams2 hold the comma-separated items of the first and second row, and compParams2
     * stays null when there is no "/br".
     */
    String[] compParams;
    String[] compParams1;
    String[] compParams2;
    String detailType;
    TextView tv5;
    int[] location;
    /**
     * Per-column boundaries for columns 0 to 11, all starting at 10. In MoveSuanzhu a tapped slot
     * whose index is below the value shifts beads to higher indexes, and any other slot shifts
     * them to lower indexes. With 9 beads the column's digit is 10 minus this value after each
     * move.
     */
    int count1 = 10;
    int count2 = 10;
    int count3 = 10;
    int count4 = 10;
    int count5 = 10;
    int count6 = 10;
    int count7 = 10;
    int count8 = 10;
    int count9 = 10;
    int count10 = 10;
    int count11 = 10;
    int count12 = 10;
    String TAG = "Suanzhu";
    /**
     * How many bead slots, counted from slot 0, start visible in every column; parsed from the
     * part of judgeParams before '|'.
     */
    int Judge = 0;
    int result;
    /**
     * Column of the last accepted tap. The animation callbacks read it to pick the label and the
     * totalNums entry.
     */
    int selectedNum = 0;
    boolean b = true;
    /**
     * Value of each column (digit times place value), indexed by column and summed by
     * makeCalculate.
     */
    double[] totalNums;
    CalculationInterface mCalculationInterface;
    Context mContext;
    /**
     * Digit of each column stored in reverse column order, so column 0 fills the last entry.
     */
    int[] results;

    @Override
    public void onDestroy() {
        super.onDestroy();
        vp.end();
    }

    @Override
    public void sendData(String Num, String compRequire, String judgeParams, String studentTestMainRequire, String studentTestChildIsRandom, String whiteBoardId,
                         String detailType, String detailParams, String subAreaId, String subAreaTypeId, String judgeStaffId, String judgeStaffName) {
        // Example: Num "百,十,个" gives three columns, and judgeParams "9|3,+,4/br=,?" gives Judge 9
        // and two header rows. A judgeParams without '|' makes var[1] throw
        // ArrayIndexOutOfBoundsException, and a non-numeric first part makes parseInt throw
        // NumberFormatException.
        super.sendData(Num, compRequire, judgeParams, studentTestMainRequire, studentTestChildIsRandom, whiteBoardId, detailType, detailParams, subAreaId, subAreaTypeId, judgeStaffId, judgeStaffName);
        Count = 1;
        // A one-character Num is kept as a single label. Longer strings are split on commas, so a
        // lone label such as "十万" also ends up as one element.
        if (Num.length() > 1) {
            Texts = Num.split(",");
        } else {
            Texts = new String[]{Num};
        }
        // totalNums and results get one entry per label, so any column index from the bead ids is
        // a valid index into them.
        totalNums = new double[Texts.length];
        this.compRequire = compRequire;
        results = new int[Texts.length];
        Count = Texts.length;
        String[] var = judgeParams.split("\\|");
        Judge = Integer.parseInt(var[0]);
        compParams = var[1].split("/br");
        compParams1 = compParams[0].split(",");
        if (compParams.length > 1) {
            compParams2 = compParams[1].split(",");
        }
        require = studentTestMainRequire;
        this.detailType = detailType;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        RootView = View.inflate(mContext, R.layout.suanzhufragment, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RootView.setLayoutParams(lp);
        // RootView is nested inside ll_content, and the method returns baseview, not RootView.
        ll_content.addView(RootView);
        linearLayout = RootView.findViewById(R.id.suanshufrag_ll);
        // The counter needs Count columns of 54 dp plus 30 dp for the 15 dp side margins added in
        // AddScrollView, e.g. 6 columns need 354 dp. If that is more than width, the block spans
        // the parent and the inner view scrolls. Otherwise it gets exactly that width and is
        // centred.
        if (UIUtils.dip2px(mContext, Count * 54 + 30) > width) {
            RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp5.setMargins(0, UIUtils.dip2px(mContext, 27), 0, 0);
            linearLayout.setLayoutParams(lp5);
        } else {
            RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Count * 54 + 30), ViewGroup.LayoutParams.WRAP_CONTENT);
            lp5.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp5.setMargins(0, UIUtils.dip2px(mContext, 27), 0, 0);
            linearLayout.setLayoutParams(lp5);
        }
        // The header rows must go into linearLayout before the scroll container so they sit above
        // the rods.
        AddHeadView();
        InitView(AddScrollView());
        showPopup(1, 1, POPUP_UP);
        return baseview;
    }

    /**
     * Builds the chain linearLayout → margin LinearLayout → HorizontalScrollView → RelativeLayout
     * → vertical LinearLayout and returns the innermost view for InitView to fill. The
     * RelativeLayout lets that column be centred when it is narrower than the scroll view.
     */
    LinearLayout AddScrollView() {
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout.addView(linearLayout1);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(UIUtils.dip2px(mContext, 15), 0, UIUtils.dip2px(mContext, 15), 0);
        linearLayout1.setLayoutParams(lp);
        HorizontalScrollView scrollView = new HorizontalScrollView(mContext);
        linearLayout1.addView(scrollView);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(lp1);
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        scrollView.addView(relativeLayout);
        // The RelativeLayout is the direct child of HorizontalScrollView, which is a FrameLayout
        // subclass, so it takes FrameLayout.LayoutParams.
        ViewGroup.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(lp2);
        LinearLayout linearLayout2 = new LinearLayout(mContext);
        relativeLayout.addView(linearLayout2);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearLayout2.setLayoutParams(lp3);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        return linearLayout2;
    }


    /**
     * Builds one centred horizontal row of text per header line: compParams1 always, and
     * compParams2 only when judgeParams had a "/br" part. Each item becomes its own TextView with
     * font padding turned off, so mixed items line up on the vertical centre.
     */
    void AddHeadView() {
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.gravity = Gravity.CENTER_HORIZONTAL;
        lp1.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 10));
        linearLayout1.setLayoutParams(lp1);
        for (int i = 0; i < compParams1.length; i++) {
            TextView textView = new TextView(mContext);
            textView.setText(compParams1[i]);
            // setTextSize takes sp, so converting 42 px to sp keeps the text at about 42 px on
            // screen on any density.
            textView.setTextSize(UIUtils.px2sp(mContext, 42));
            linearLayout1.addView(textView);
            textView.setIncludeFontPadding(false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(lp);
        }
        linearLayout.addView(linearLayout1);
        if (compParams.length > 1) {
            LinearLayout linearLayout2 = new LinearLayout(mContext);
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.gravity = Gravity.CENTER_HORIZONTAL;
            lp2.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 10));
            linearLayout2.setLayoutParams(lp2);
            for (int i = 0; i < compParams2.length; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(compParams2[i]);
                textView.setTextSize(UIUtils.px2sp(mContext, 42));
                linearLayout2.addView(textView);
                textView.setIncludeFontPadding(false);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_VERTICAL;
                textView.setLayoutParams(lp);
            }
            linearLayout.addView(linearLayout2);
        }
    }

    /**
     * Stacks four blocks in the scroll column, each Count * 54 dp wide: a 21 dp bordered top bar,
     * the 322 dp bead area, a 60 dp bordered label bar, and an empty bottom row. The 322 dp is 13
     * slots of 24 dp plus the 5 dp caps above and below.
     */
    void InitView(LinearLayout linearLayout1) {
        LinearLayout linearLayout2 = new LinearLayout(mContext);
        linearLayout2.setBackgroundResource(R.drawable.suanzhufrag_llborder);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, Count * 54), UIUtils.dip2px(mContext, 21));
        lp2.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout2.setLayoutParams(lp2);
        linearLayout1.addView(linearLayout2);
        LinearLayout linearLayout3 = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, Count * 54), UIUtils.dip2px(mContext, 322));
        lp3.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout3.setLayoutParams(lp3);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.addView(linearLayout3);
        //添加算珠体
        for (int i = 0; i < Count; i++) {
            // Each column puts a 6 dp rod image, centred, behind a 54 dp vertical LinearLayout
            // that GetSuanzhu fills with the bead slots.
            RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
            relativeLayout1.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 54), UIUtils.dip2px(mContext, 322)));
            ImageView imageView = new ImageView(mContext);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 6), UIUtils.dip2px(mContext, 322));
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageView.setLayoutParams(lp);
            imageView.setBackgroundResource(R.drawable.suanzhufrag_center_bg);
            relativeLayout1.addView(imageView);
            LinearLayout linearLayout4 = new LinearLayout(mContext);
            linearLayout4.setLayoutParams(new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 54), UIUtils.dip2px(mContext, 322)));
            linearLayout4.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout4.setOrientation(LinearLayout.VERTICAL);
            relativeLayout1.addView(linearLayout4);
            GetSuanzhu(linearLayout4, i);
            linearLayout3.addView(relativeLayout1);
        }
        //添加带边框的数位文字栏
        LinearLayout linearLayout5 = new LinearLayout(mContext);
        linearLayout5.setBackgroundResource(R.drawable.suanzhufrag_llborder);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, Count * 54), UIUtils.dip2px(mContext, 60));
        lp5.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout5.setLayoutParams(lp5);
        linearLayout1.addView(linearLayout5);

        //添加底部空白栏
        LinearLayout linearLayout6 = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, Count * 54), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp6.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout6.setLayoutParams(lp6);
        linearLayout1.addView(linearLayout6);
        for (int i = 0; i < Count; i++) {
            LinearLayout linearLayout7 = new LinearLayout(mContext);
            linearLayout7.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 54), ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout7.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout7.setLayoutParams(lp);
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 60));
            lp1.gravity = Gravity.CENTER_HORIZONTAL;
            textView.setLayoutParams(lp1);
            // Texts[i] exists for every i below Count because sendData sets Count to Texts.length.
            textView.setText(Texts[i]);
            // A width of one em makes multi-character labels such as "十万" wrap to one character
            // per line inside the 60 dp bar.
            textView.setEms(1);
            textView.setTextColor(getResources().getColor(R.color.ae5200));
            textView.setTextSize(UIUtils.px2sp(mContext, 40));
            textView.setGravity(Gravity.CENTER);
            linearLayout7.addView(textView);
            linearLayout5.addView(linearLayout7);
        }
    }

    /**
     * Fills one column, whose index is passed as row, with a top cap, 13 bead slots and a bottom
     * cap. Slots are never added or removed afterwards: every later move only toggles their
     * visibility.
     */
    View GetSuanzhu(LinearLayout itemview, int row) {
        ImageView view = new ImageView(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 12), UIUtils.dip2px(mContext, 5)));
        view.setBackgroundResource(R.drawable.suanzhufrag_center_topbg);
        itemview.addView(view);
        for (int i = 0; i < 13; i++) {
            ImageView imageView = new ImageView(mContext);
            // The id is the text "100" + column + "100" + slot parsed as an int. For example,
            // column 2 slot 5 gives 10021005, and column 10 slot 12 gives 1001010012, still below
            // Integer.MAX_VALUE. MoveSuanzhu and the animation callbacks get the column and slot
            // back by splitting the id text on "100", which gives ["", "2", "5"].
            String str = "100" + row + "100" + i;
            imageView.setId(Integer.parseInt(str));
            imageView.setTag(str);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 34), UIUtils.dip2px(mContext, 24)));
            imageView.setOnClickListener(new suanzhuClick());
            // Only slots 0 to Judge - 1 start visible, so Judge sets how many beads each column
            // holds.
            if (i >= Judge) {
                imageView.setVisibility(View.INVISIBLE);
            }
            // Bead images cycle through five drawables by column, so columns 0, 5 and 10 share
            // zhu_1. Columns past 14 get no background.
            switch (row) {
                case 0:
                    imageView.setBackgroundResource(R.drawable.zhu_1);
                    break;
                case 1:
                    imageView.setBackgroundResource(R.drawable.zhu_2);
                    break;
                case 2:
                    imageView.setBackgroundResource(R.drawable.zhu_3);
                    break;
                case 3:
                    imageView.setBackgroundResource(R.drawable.zhu_4);
                    break;
                case 4:
                    imageView.setBackgroundResource(R.drawable.zhu_5);
                    break;
                case 5:
                    imageView.setBackgroundResource(R.drawable.zhu_1);
                    break;
                case 6:
                    imageView.setBackgroundResource(R.drawable.zhu_2);
                    break;
                case 7:
                    imageView.setBackgroundResource(R.drawable.zhu_3);
                    break;
                case 8:
                    imageView.setBackgroundResource(R.drawable.zhu_4);
                    break;
                case 9:
                    imageView.setBackgroundResource(R.drawable.zhu_5);
                    break;
                case 10:
                    imageView.setBackgroundResource(R.drawable.zhu_1);
                    break;
                case 11:
                    imageView.setBackgroundResource(R.drawable.zhu_2);
                    break;
                case 12:
                    imageView.setBackgroundResource(R.drawable.zhu_3);
                    break;
                case 13:
                    imageView.setBackgroundResource(R.drawable.zhu_4);
                    break;
                case 14:
                    imageView.setBackgroundResource(R.drawable.zhu_5);
                    break;
            }
            itemview.addView(imageView);
        }
        ImageView view1 = new ImageView(mContext);
        view1.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 12), UIUtils.dip2px(mContext, 5)));
        view1.setBackgroundResource(R.drawable.suanzhufrag_center_bottombg);
        itemview.addView(view1);
        return itemview;
    }

    /**
     * A tap counts only while isSubmit is true and at least 250 ms after the previous accepted
     * tap. That gap is longer than the 150 ms move animation, so each move's animations are done
     * before another tap can change selectedNum.
     */
    class suanzhuClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (isSubmit){
                if (System.currentTimeMillis() - getCurrentTime < 250) {
                    return;
                }
                getCurrentTime = System.currentTimeMillis();
                // The flag is cleared before the call, so mChangeBtnStatusInterface is notified
                // only on the first accepted tap.
                if (firstChangeBtnStatus) {
                    firstChangeBtnStatus = false;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
                // Passing the root view lets the bead lookups by id search the whole window.
                MoveSuanzhu(v.getId(), v.getRootView());
            }
        }
    }

    void MoveSuanzhu(int viewid, View view) {
        // var[1] is the column and var[2] the slot. Columns 0 to 11 read count1 to count12. Any
        // other column leaves tagcount at 0, and its new boundary is not stored.
        String[] var = (viewid + "").split("100");
        selectedNum = Integer.parseInt(var[1]);
        int tagcount = 0;
        switch (Integer.parseInt(var[1])) {
            case 0:
                tagcount = count1;
                break;
            case 1:
                tagcount = count2;
                break;
            case 2:
                tagcount = count3;
                break;
            case 3:
                tagcount = count4;
                break;
            case 4:
                tagcount = count5;
                break;
            case 5:
                tagcount = count6;
                break;
            case 6:
                tagcount = count7;
                break;
            case 7:
                tagcount = count8;
                break;
            case 8:
                tagcount = count9;
                break;
            case 9:
                tagcount = count10;
                break;
            case 10:
                tagcount = count11;
                break;
            case 11:
                tagcount = count12;
                break;

        }
        Log.e(TAG, "count " + tagcount);
        // Trace with Judge 9 on a fresh column (counter 10): tapping slot 0 takes this branch. The
        // run is slots 0 to 8, so i is 9, the nine beads move to slots 4 to 12, and the counter
        // becomes 10 - 9 = 1. AnimotionTop reports the digit 13 - (0 + 4) = 9.
        if (tagcount > Integer.parseInt(var[2])) {
            //上移
            if (Integer.parseInt(var[2]) + 0 > -1 && Integer.parseInt(var[2]) + 0 < 13) {
                int i = 0;
                // Counts the visible slots from the tapped one toward higher indexes and stops at
                // the first invisible slot, so beads beyond a gap stay where they are.
                while (true) {
                    int id = Integer.parseInt("100" + Integer.parseInt(var[1]) + "100" + (Integer.parseInt(var[2]) + i));
                    View view1 = view.findViewById(id);
                    if (view1.getVisibility() == View.INVISIBLE) {
                        break;
                    }
                    i++;
                }
                int position = 12;
                for (int j = 0; j < i; j++) {
                    int id = Integer.parseInt("100" + Integer.parseInt(var[1]) + "100" + (Integer.parseInt(var[2]) + j));
                    View view1 = view.findViewById(id);
                    // Every bead travels four 24 dp slot heights, which matches the +4 index shift
                    // AnimotionTop applies when the animation ends. The tapped slot is passed
                    // along so every bead in the run uses it for the hiding rule and the digit.
                    AnimotionTop(view1, UIUtils.dip2px(mContext, 24) * 4, view, Integer.parseInt(var[2]));
                    // After the loop, position equals tagcount - i, e.g. 10 - 9 = 1 in the trace
                    // above.
                    position = tagcount - j - 1;
                }
                switch (Integer.parseInt(var[1])) {
                    case 0:
                        count1 = position;
                        break;
                    case 1:
                        count2 = position;
                        break;
                    case 2:
                        count3 = position;
                        break;
                    case 3:
                        count4 = position;
                        break;
                    case 4:
                        count5 = position;
                        break;
                    case 5:
                        count6 = position;
                        break;
                    case 6:
                        count7 = position;
                        break;
                    case 7:
                        count8 = position;
                        break;
                    case 8:
                        count9 = position;
                        break;
                    case 9:
                        count10 = position;
                        break;
                    case 10:
                        count11 = position;
                        break;
                    case 11:
                        count12 = position;
                        break;
                }
                Log.e(TAG, "count1 " + position + "  ");
            }
        } else {
            //下移
            if (Integer.parseInt(var[2]) - 0 > -1 && Integer.parseInt(var[2]) - 0 < 13) {
                // Continuing the trace (counter 1, beads on slots 4 to 12): tapping slot 4 scans
                // slot 4 and stops at the invisible slot 3, so i is 1. That bead moves to slot 0,
                // the counter becomes 1 + 1 = 2, and AnimotionBottom reports 10 - 2 = 8.
                int i = 0;
                while (true) {
                    int id = Integer.parseInt("100" + Integer.parseInt(var[1]) + "100" + (Integer.parseInt(var[2]) - i));
                    View view1 = view.findViewById(id);
                    if (view1.getVisibility() == View.INVISIBLE) {
                        break;
                    }
                    i++;
                }
                int position = 0;
                for (int j = 0; j < i; j++) {
                    int id = Integer.parseInt("100" + Integer.parseInt(var[1]) + "100" + (Integer.parseInt(var[2]) - j));
                    View view1 = view.findViewById(id);
                    // position is the same on every pass, tagcount + i. Each bead gets its offset
                    // j from the tapped slot, so AnimotionBottom can tell whether another bead
                    // lands on its slot.
                    position = tagcount + i;
                    AnimotionBottom(view1, -UIUtils.dip2px(mContext, 24) * 4, view, j, position);
                }
                switch (Integer.parseInt(var[1])) {
                    case 0:
                        count1 = position;
                        break;
                    case 1:
                        count2 = position;
                        break;
                    case 2:
                        count3 = position;
                        break;
                    case 3:
                        count4 = position;
                        break;
                    case 4:
                        count5 = position;
                        break;
                    case 5:
                        count6 = position;
                        break;
                    case 6:
                        count7 = position;
                        break;
                    case 7:
                        count8 = position;
                        break;
                    case 8:
                        count9 = position;
                        break;
                    case 9:
                        count10 = position;
                        break;
                    case 10:
                        count11 = position;
                        break;
                    case 11:
                        count12 = position;
                        break;
                }
            }
        }
    }


    /**
     * Animates one bead by y pixels over 150 ms. At the end the bead hides itself (unless an
     * earlier bead of the run lands on its slot) and the slot four places higher becomes visible,
     * so the visible beads shift by four slots rather than the view itself being moved.
     */
    void AnimotionTop(View yidong, float y, View yichuview, int kg) {
        final int ye = 150;
        TranslateAnimation moveAnimation = new TranslateAnimation(0, 0, 0, y);
        moveAnimation.setDuration(ye);
        yidong.startAnimation(moveAnimation);
        moveAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                // The bead is disabled while it moves so it ignores taps until the animation ends.
                yidong.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                yidong.setEnabled(true);
                // A bead four or more slots past the tapped one (kg) stands where an earlier bead
                // of the run lands, so only the first four beads of the run are hidden.
                if (Integer.parseInt((yidong.getId() + "").split("100")[2]) - kg < 4) {
                    yidong.setVisibility(View.INVISIBLE);
                }
                String[] var = (yidong.getId() + "").split("100");
                // Shows the slot four indexes past the bead, where the animation visually left it.
                int viewid = Integer.parseInt("100" + var[1] + "100" + (Integer.parseInt(var[2]) + 4));
                View view = yichuview.findViewById(viewid);
                view.setVisibility(View.VISIBLE);
                // The digit is taken from the tapped bead, the run's first, whose slot is passed
                // in as kg.
                var[2] = String.valueOf(kg);
                // The digit is 13 - (kg + 4), the count of beads on slots kg + 4 to 12 after the
                // shift, e.g. a tapped slot of 2 gives 7.
                results[Count - 1 - Integer.parseInt(var[1])] = 13 - (Integer.parseInt(var[2]) + 4);
                // Checks whether digit times place value is a whole number. For 十分 with digit 3
                // the product is 0.30000000000000004, which is not, so that case takes the else
                // branch.
                if ((13 - (Integer.parseInt(var[2]) + 4)) * getNum(Texts[selectedNum]) == (int) ((13 - (Integer.parseInt(var[2]) + 4)) * getNum(Texts[selectedNum]))) {
                    if (13 - (Integer.parseInt(var[2]) + 4) != 0) {
                        // A nonzero whole product passes the digit plus the suffix, e.g. "7百", to
                        // vp.play, together with the same string run through Base64Utils.getBase64
                        // with every '/' removed. A zero digit sends just "0".
                        String text = Base64Utils.getBase64((13 - (Integer.parseInt(var[2]) + 4)) + getSNum(Texts[selectedNum])).replace("/", "");
                        vp.play(new WeakReference<Activity>(getActivity()), 1, false, ((13 - (Integer.parseInt(var[2]) + 4)) + getSNum(Texts[selectedNum])), yichuview, lessonid, uid, itemIndex, text);
                    } else {
                        String text = Base64Utils.getBase64((13 - (Integer.parseInt(var[2]) + 4)) + "").replace("/", "");
                        vp.play(new WeakReference<Activity>(getActivity()), 1, false, (13 - (Integer.parseInt(var[2]) + 4)) + "", yichuview, lessonid, uid, itemIndex, text);
                    }
                } else {
                    String text = "";
                    // A product that is not whole gets the same handling unless the label is 十分,
                    // 百分, 千分 or 个. For those four labels something is passed only when the digit
                    // is 0.
                    if (!Texts[selectedNum].equals("十分") && !Texts[selectedNum].equals("百分") && !Texts[selectedNum].equals("千分") && !Texts[selectedNum].equals("个")) {
                        if ((13 - (Integer.parseInt(var[2]) + 4)) != 0) {
                            text = Base64Utils.getBase64((13 - (Integer.parseInt(var[2]) + 4)) + getSNum(Texts[selectedNum])).replace("/", "");
                            vp.play(new WeakReference<Activity>(getActivity()), 1, false, ((13 - (Integer.parseInt(var[2]) + 4)) + getSNum(Texts[selectedNum])), yichuview, lessonid, uid, itemIndex, text);
                        } else {
                            text = Base64Utils.getBase64((13 - (Integer.parseInt(var[2]) + 4)) + "").replace("/", "");
                            vp.play(new WeakReference<Activity>(getActivity()), 1, false, (13 - (Integer.parseInt(var[2]) + 4)) + "", yichuview, lessonid, uid, itemIndex, text);
                        }
                    } else {
                        if ((13 - (Integer.parseInt(var[2]) + 4)) == 0) {
                            text = Base64Utils.getBase64((13 - (Integer.parseInt(var[2]) + 4)) + "").replace("/", "");
                            vp.play(new WeakReference<Activity>(getActivity()), 1, false, (13 - (Integer.parseInt(var[2]) + 4)) + "", yichuview, lessonid, uid, itemIndex, text);
                        }
                    }
                }
                // Replaces the column's value, e.g. digit 7 in a 百 column stores 700.0.
                totalNums[selectedNum] = (13 - (Integer.parseInt(var[2]) + 4)) * getNum(Texts[selectedNum]);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Multiplier for a place label, from 个 = 1 up to 亿 = 100000000. 十分, 百分 and 千分 give 0.1, 0.01
     * and 0.001, and an unknown label falls back to 1.
     */
    double getNum(String s) {
        double a = 1;
        switch (s) {
            case "个":
                a = 1;
                break;
            case "十":
                a = 10;
                break;
            case "百":
                a = 100;
                break;
            case "千":
                a = 1000;
                break;
            case "万":
                a = 10000;
                break;
            case "十万":
                a = 100000;
                break;
            case "百万":
                a = 100 * 10000;
                break;
            case "千万":
                a = 1000 * 10000;
                break;
            case "亿":
                a = 10000 * 10000;
                break;
            case "十分":
                a = 0.1;
                break;
            case "百分":
                a = 0.01;
                break;
            case "千分":
                a = 0.001;
                break;
        }
        return a;
    }

    /**
     * Suffix placed after the digit in the string handed to vp.play. 个 and unknown labels give an
     * empty string, and the fraction labels gain 之.
     */
    String getSNum(String s) {
        String a = "";
        switch (s) {
            case "个":
                a = "";
                break;
            case "十":
                a = "十";
                break;
            case "百":
                a = "百";
                break;
            case "千":
                a = "千";
                break;
            case "万":
                a = "万";
                break;
            case "十万":
                a = "十万";
                break;
            case "百万":
                a = "百万";
                break;
            case "千万":
                a = "千万";
                break;
            case "亿":
                a = "亿";
                break;
            case "十分":
                a = "十分之";
                break;
            case "百分":
                a = "百分之";
                break;
            case "千分":
                a = "千分之";
                break;
        }
        return a;
    }

    /**
     * Mirror of AnimotionTop for moves toward lower indexes: y is negative, the slot four indexes
     * lower is shown, and the digit is 10 - tagcount, where tagcount is the column's new counter.
     * kg is the bead's offset in the run. Beads at offsets 0 to 3 hide themselves, and later ones
     * stay visible because the bead at offset kg - 4 lands on their slot.
     */
    void AnimotionBottom(View yidong, float y, View yichuview, int kg, int tagcount) {
        final int ye = 150;
        TranslateAnimation moveAnimation = new TranslateAnimation(0, 0, 0, y);
        moveAnimation.setDuration(ye);
        yidong.startAnimation(moveAnimation);
        moveAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                yidong.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                yidong.setEnabled(true);
                if (kg > 3) {
                    Log.e(TAG, "onAnimationEnd: " + yidong.getId());
                } else {
                    yidong.setVisibility(View.INVISIBLE);
                }
                String[] var = (yidong.getId() + "").split("100");
                int viewid = Integer.parseInt("100" + var[1] + "100" + (Integer.parseInt(var[2]) - 4));
                View view = yichuview.findViewById(viewid);
                view.setVisibility(View.VISIBLE);
                // Example: a new counter of 6 gives digit 4, stored at the reversed column index.
                results[Count - 1 - Integer.parseInt(var[1])] = 10 - tagcount;


                // In both branches only columns with a place value of 1 or more pass anything to
                // vp.play. The product is sent as a number string, e.g. digit 4 in a 百 column
                // sends "400".
                if ((10 - tagcount) * getNum(Texts[selectedNum]) == (int) ((10 - tagcount) * getNum(Texts[selectedNum]))) {
                    Log.e(TAG, "onAnimationEnd:1111111111111111111 ");
                    if (getNum(Texts[selectedNum]) >= 1) {
                        String text = Base64Utils.getBase64((int) ((10 - tagcount) * getNum(Texts[selectedNum])) + "").replace("/", "");
                        vp.play(new WeakReference<Activity>(getActivity()), 1, false, (int) ((10 - tagcount) * getNum(Texts[selectedNum])) + "", yichuview, lessonid, uid, itemIndex, text);
                    }
                } else {
                    Log.e(TAG, "onAnimationEnd:2222222222 ");
                    if (getNum(Texts[selectedNum]) >= 1) {
                        String text = Base64Utils.getBase64((10 - tagcount) * getNum(Texts[selectedNum]) + "").replace("/", "");
                        vp.play(new WeakReference<Activity>(getActivity()), 1, false, (10 - tagcount) * getNum(Texts[selectedNum]) + "", yichuview, lessonid, uid, itemIndex, text);
                    }

                }
                // Replaces the column's value. Fraction columns are still counted here even though
                // nothing was passed to vp.play for them.
                totalNums[selectedNum] = (10 - tagcount) * getNum(Texts[selectedNum]);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Sums the per-column values, rounds to thousandths and compares them with compRequire.
     * Fractional place values such as 0.1 are summed as doubles before the comparison.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        double num = 0;
        for (int i = 0; i < totalNums.length; i++) {
            num = num + totalNums[i];
        }
        // Example: columns worth 0.1 and 0.2 sum to 0.30000000000000004. round(300.00000000000006)
        // is 300, and 300 / 1000.0 is 0.3, which equals parseDouble("0.3"). Columns that were
        // never moved still hold 0.0.
        num = Math.round(num * 1000) / 1000.0;
        // compRequire must be numeric text; otherwise parseDouble throws NumberFormatException.
        if (Double.parseDouble(compRequire) == num) {
            // Both outcomes go through mCalculationInterface with 1 as the second argument, so
            // setCalculationInterface must run before this method.
            mCalculationInterface.Calculation(true, 1);

        } else {
            mCalculationInterface.Calculation(false, 1);

        }
    }

    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        // A copy is kept here as well as in the base class because makeCalculate reports through
        // this field.
        this.mCalculationInterface = calculationInterface;
    }
}
