/*
 * Builds an addition table inside a fragment. Each row covers one sum from Num1 to Num2: a header
 * cell shows the sum, and the cells after it show two addends, all with their text turned 270
 * degrees. sendData parses the row range and the layout Type, and AddView reads them when
 * onCreateView builds the table, so sendData has to run before the view is created. Tapping an
 * addend cell highlights it and has vp speak the equation. A touch listener lets a cell be dragged
 * onto a recorded cell position, and booleans records whether the drop matches the expected pair
 * in result.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.VoiceCompleteInterface;
import com.pridero.xxsx.mathtools.widget.RotateTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for the addition table; its fields are shared by table building, sendData and the drag
 * handling.
 */
public class JiaFaBiaoNewFrag extends BaseFragment {

    /**
     * These defaults stay in use when sendData has not run before onCreateView.
     */
    int Num1 = 6;//第一行对应的数
    int Num2 = 10;//最后一行对应的数

    /**
     * Half of Num2 by integer division, e.g. 5 for Num2 = 10 or 11; Type 2 drag lookup counts
     * addends down from it.
     */
    int center;
    /**
     * 1 selects rows whose addends run from 0 to the sum; any other value, including the default
     * 0, selects the shorter rows built from Num2 / 2.
     */
    int Type;
    String[] compParam;
    /**
     * Screen x and y of addend cells, appended in pairs by one-shot layout listeners, so index i
     * in both lists describes the same cell and is paired with result.get(i) when a drop is
     * checked.
     */
    List<Integer> lstW = new ArrayList<>();
    List<Integer> lstH = new ArrayList<>();
    /**
     * Expected "a,b" pair for each drop slot, compared with a dragged cell's tag on release; its
     * size also sets the length of booleans on the first touch.
     */
    List<String> result = new ArrayList<>();
    Map<Integer, Object> map = new HashMap<>();
    List<Map<String, Integer>> lst_randoms = new ArrayList<>();
    /**
     * One entry per created cell, header cells included; a header in row i adds "-1,i+1".
     */
    List<String> lst_TAG = new ArrayList<>();
    CalculationInterface mCalculationInterface;
    /**
     * Times of the last press and release; onTouch consumes the event only when they are more than
     * 500 ms apart.
     */
    long time1 = 0;
    long time2 = 0;
    /**
     * count is the running index during the search on press; count1 keeps the 1-based position of
     * the pressed cell and selects its slot in booleans.
     */
    int count;
    int count1;
    Animation mAnimationRight;
    RelativeLayout rl;
    /**
     * Lets onTouch size and blank booleans once, on the first touch after isSubmit becomes true.
     */
    boolean first =true;
    /**
     * Per-cell outcome: "" when not placed or picked up again, "true" or "false" after a drop on a
     * slot.
     */
    String[] booleans;
    /**
     * Layout params the pressed cell had, restored when a drop misses a slot.
     */
    RelativeLayout.LayoutParams lp;
    int[] location;

    public JiaFaBiaoNewFrag() {

    }

    /**
     * Adds a RelativeLayout 27 dp below the top of ll_content, loads the shared rotate animation
     * and builds the table into it; the same 27 dp is subtracted again when a dropped cell is
     * snapped to a slot.
     */
    @Override
    public View onCreateView(LayoutInflater inflater ,
                             ViewGroup container , Bundle savedInstanceState) {
        super.onCreateView(inflater , container , savedInstanceState);

        rl = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, UIUtils.dip2px(mContext, 27), 0, 0);
        rl.setLayoutParams(params);
        ll_content.addView(rl);
        mAnimationRight = AnimationUtils.loadAnimation(mContext, R.anim.rotate_right);
        // Keeps the end state of the animation so the text stays turned after it finishes.
        mAnimationRight.setFillAfter(true);
        AddView();
        return baseview;
    }


    /**
     * Builds one horizontal row per sum i inside a vertical LinearLayout. Cell 0 of each row is a
     * header showing i. The other cells get a tag "a,b", the text "b+a" and a click listener, so
     * the tag holds the addends in the reverse of their displayed order.
     */
    void AddView() {
        LinearLayout l = new LinearLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        l.setOrientation(LinearLayout.VERTICAL);
        rl.addView(l);
        l.setLayoutParams(params);
        for (int i = Num1; i < Num2 + 1; i++) {//每行对应一个和 i
            LinearLayout l_h = new LinearLayout(mContext);
            LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            l_params.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
            l.addView(l_h);
            l_h.setLayoutParams(l_params);
            // Any Type except 1 gives row i Num2 - i + 1 addend cells, one fewer per row; with
            // Num1 = 6 and Num2 = 10, row 6 has 5 addend cells and row 10 has 1.
            if (Type != 1) {
                for (int j = 0; j < Num2 - Num1 + 2 - (i - Num1); j++) {//i表示行，j表示该行第几个格子
                    LinearLayout ll = new LinearLayout(mContext);
                    final boolean[] isFrist = {true};
                    // Records the screen position of each addend cell outside the last row.
                    // isFrist makes each listener store only its first layout, since global layout
                    // fires again on later passes.
                    if (j != 0 && i != Num2) {
                        ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (isFrist[0]) {
                                    final int location[] = new int[2];
                                    ll.getLocationOnScreen(location);
                                    lstW.add(location[0]);
                                    lstH.add(location[1]);
                                    isFrist[0] = false;
                                }
                            }
                        });
                    }

                    LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30),
                            UIUtils.dip2px(mContext, 51));
                    // Negative 1 dp margins make each cell overlap its left and upper neighbour by
                    // 1 dp.
                    ll_params.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));
                    LinearLayout.LayoutParams rtv_params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 50),
                            UIUtils.dip2px(mContext, 29));
                    rtv_params.gravity = Gravity.CENTER_VERTICAL;
                    ll.setLayoutParams(ll_params);
                    RotateTextView rotateTextView = new RotateTextView(mContext);
                    rotateTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    ll.setBackgroundResource(R.drawable.jiafabiaoborder2);
                    // Both branches use this same formula, and it also runs for header cells,
                    // where j = 0 gives "-1,i+1".
                    lst_TAG.add((j - 1) + "," + (i - (j - 1)));
                    // The header cell has no left overlap, uses a different border and shows the
                    // row's sum in larger text; it gets no tag and no click listener.
                    if (j == 0) {
                        ll_params.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));
                        ll.setLayoutParams(ll_params);
                        ll.setBackgroundResource(R.drawable.jiafabiaoborder);
                        rotateTextView.setTextSize(UIUtils.px2sp(mContext, (float) 26));
                        rotateTextView.setDegrees(270);
                        rotateTextView.setText(i + "");
                        ll.addView(rotateTextView);
                    }
                    if (j != 0) {
                        // offset falls as j grows. With Num2 = 10 and i = 6, j = 1 gives offset 4,
                        // tag "5,1" and text "1+5", while j = 5 gives offset 0, tag "1,5" and text
                        // "5+1".
                        int offset = Num2 / 2 - j;
                        ll.setTag((offset + 1) + "," + (i - offset - 1));
                        ll.setOnClickListener(new ll2Click());
                        rotateTextView.setTextSize(UIUtils.px2sp(mContext, (float) 24));
                        rotateTextView.setDegrees(270);
                        ll.addView(rotateTextView);
                        rotateTextView.setText((i - offset - 1) + "+" + (offset + 1));
                    }
                    if (j == i + 1) {//最后一格
                        LinearLayout.LayoutParams ll_params2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30),
                                UIUtils.dip2px(mContext, 51));
                        ll_params2.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));
                        ll.setLayoutParams(ll_params2);
                    }
                    // Every cell shares this one Animation instance.
                    rotateTextView.setAnimation(mAnimationRight);
                    rotateTextView.setTextColor(getResources().getColor(R.color.textblack));
                    rotateTextView.setLayoutParams(rtv_params);
                    l_h.addView(ll);
                }

            } else {
                // For Type 1, row i has i + 1 addend cells, one per split of i; for i = 6, j =
                // 1..7 give tags "0,6" to "6,0" and texts "6+0" to "0+6".
                for (int j = 0; j < i + 2; j++) {//i表示行，j表示该行第几个格子
                    LinearLayout ll = new LinearLayout(mContext);


                    final boolean[] isFrist = {true};
                    if (j != 0 && i != Num2) {
                        ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (isFrist[0]) {
                                    final int location[] = new int[2];
                                    ll.getLocationOnScreen(location);
                                    lstW.add(location[0]);
                                    lstH.add(location[1]);
                                    isFrist[0] = false;
                                }
                            }
                        });
                    }
                    LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30),
                            UIUtils.dip2px(mContext, 51));
                    ll_params.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));

                    LinearLayout.LayoutParams rtv_params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 50),
                            UIUtils.dip2px(mContext, 29));
                    rtv_params.gravity = Gravity.CENTER_VERTICAL;

                    ll.setLayoutParams(ll_params);
                    RotateTextView textView = new RotateTextView(mContext);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    ll.setBackgroundResource(R.drawable.jiafabiaoborder2);
                    lst_TAG.add((j - 1) + "," + (i - (j - 1)));
                    if (j == 0) {
                        ll_params.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));
                        ll.setLayoutParams(ll_params);
                        ll.setBackgroundResource(R.drawable.jiafabiaoborder);
                        textView.setTextSize(UIUtils.px2sp(mContext, (float) 26));
                        textView.setDegrees(270);
                        textView.setText(i + "");
                        ll.addView(textView);
                    }
                    if (j != 0) {
                        ll.setTag((j - 1) + "," + (i - (j - 1)));
                        ll.setOnClickListener(new ll2Click());
                        textView.setTextSize(UIUtils.px2sp(mContext, (float) 24));
                        textView.setDegrees(270);
                        ll.addView(textView);
                        textView.setText((i - (j - 1)) + "+" + (j - 1));
                    }
                    if (j == i + 1) {//最后一格
                        LinearLayout.LayoutParams ll_params2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30),
                                UIUtils.dip2px(mContext, 51));
                        ll_params2.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));
                        ll.setLayoutParams(ll_params2);
                    }
                    textView.setAnimation(mAnimationRight);
                    textView.setTextColor(getResources().getColor(R.color.textblack));
                    textView.setLayoutParams(rtv_params);
                    l_h.addView(ll);
                }

            }
        }
    }

    /**
     * Handles taps on addend cells. It splits the tag "a,b", builds "b+a=sum" so the spoken text
     * matches the cell, highlights the cell and asks vp to play it.
     */
    class ll2Click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            Log.e(TAG, "onClick: " + tag);
            String[] split = tag.split(",");
            // For the tag "5,1" this gives "1+5=6".
            String text = split[1] + "+" + split[0] + "=" + (Integer.parseInt(split[0]) + Integer.parseInt(split[1]));
            v.setBackgroundResource(R.drawable.jiafabiaoborder4);
            // The last argument is the tag without its comma, e.g. "51" for "5,1".
            vp.play(activity, 0, true, text, v, lessonid, uid, itemIndex, tag.replace(",", ""));
            // Each callback method takes its own View v, which shadows the tapped view; the
            // background is reset on that parameter when playback pauses or completes.
            vp.SetVoiceInterface(new VoiceCompleteInterface() {
                @Override
                public void paused(View v) {
                    v.setBackgroundResource(R.drawable.jiafabiaoborder2);
                }

                @Override
                public void Complete(int id) {
                    v.setBackgroundResource(R.drawable.jiafabiaoborder2);
                }

                @Override
                public void progress(int id) {
                }
            });

            // Notifies the button-status listener on the first tap only, then clears the flag.
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }
        }
    }

    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        this.mCalculationInterface = calculationInterface;
    }

    /**
     * Calls the stored interface directly, so setCalculationInterface has to run first.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        mCalculationInterface.Calculation(false, 2);
    }

    /**
     * Reads the table settings from data2 split on "|". For "6,10|x|1" this gives Num1 6, Num2 10,
     * center 5 and Type 1, and data4 becomes require. Fewer than three parts, or parts that are
     * not integers, make the parsing throw.
     */
    @Override
    public void sendData(String data1, String data2, String data3, String data4, String data5, String data6,
                         String data7, String data8, String data9, String data10, String data11, String data12) {
        super.sendData(data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12);
        require = data4;
        compParam = data2.split("\\|");
        Num1 = Integer.parseInt(compParam[0].split(",")[0]);
        Num2 = Integer.parseInt(compParam[0].split(",")[1]);
        center = Num2 / 2;
        Type = Integer.parseInt(compParam[2]);

    }

    /**
     * Drag handler for addend cells that acts only while isSubmit is true. A press finds the
     * cell's slot index, a move makes the cell follow the finger, and a release snaps the cell to
     * a nearby recorded slot and records whether it matches result.
     */
    class TouchEvent implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (isSubmit) {
                if (first) {
                    first = false;
                    // Sized from result, so result must hold its entries before the first touch.
                    booleans = new String[result.size()];
                    for (int i = 0; i < booleans.length; i++) {
                        booleans[i] = "";
                    }
                }
                final int x = (int) event.getRawX();
                final int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Keeps the parents from taking over the gesture while the cell is
                        // dragged.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        time1 = System.currentTimeMillis();
                        location = new int[2];
                        v.getLocationOnScreen(location);
                        String[] s1 = v.getTag().toString().split(",");
                        count = 0;
                        // Counts draggable cells row by row, skipping headers and the last row
                        // just as the location listeners do, until the pressed tag matches. break
                        // leaves only the inner loop, so count keeps rising but count1 keeps the
                        // match. With Type 1 and Num1 = 6, tag "0,6" gives 1 and "0,7" gives 8,
                        // since row 6 has 7 cells.
                        if (Type == 1) {
                            for (int i = Num1; i < Num2; i++) {
                                for (int j = 1; j < i + 2; j++) {
                                    count++;
                                    if (Integer.parseInt(s1[0]) == j - 1 && Integer.parseInt(s1[1]) == i - (j - 1)) {
                                        count1 = count;
                                        Log.e(TAG, "onTouchin: " + count1);
                                        break;

                                    } else {
                                        Log.e(TAG, "onTouch out: " + count1);
                                    }
                                }
                            }
                        } else if (Type == 2) {
                            // Same count for Type 2, matching tags of the form center - j + 1, i -
                            // (center - j + 1), as AddView builds them.
                            for (int i = Num1; i < Num2; i++) {
                                for (int j = 1; j < Num2 - Num1 + 2 - (i - Num1); j++) {
                                    count++;
                                    if (Integer.parseInt(s1[0]) == (center - j + 1) && Integer.parseInt(s1[1]) == i - (center - j + 1)) {
                                        count1 = count;
                                        break;
                                    }
                                }
                            }
                        }
                        // Picking a cell up clears its earlier outcome; count1 is 1-based, hence
                        // the - 1.
                        booleans[count1 - 1] = "";
                        // The cast requires the cell's params to be RelativeLayout params.
                        lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Uses raw screen coordinates as margins, placing the cell 150 dp above
                        // the finger at the table's 30 by 51 dp cell size.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30)
                                , UIUtils.dip2px(mContext, 51));
                        layoutParams.setMargins(x, y - UIUtils.dip2px(mContext, 150),
                                0, 0);
                        v.setLayoutParams(layoutParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        time2 = System.currentTimeMillis();
                        // Checks each recorded slot in turn. x must lie within 15 dp of the slot's
                        // left edge, and y must be between 21 dp and 61 dp below its top (51 dp
                        // minus 30, plus 10). The first hit wins, and each miss before it puts the
                        // cell back at lp.
                        for (int i = 0; i < lstW.size(); i++) {
                            if (x - lstW.get(i) > -UIUtils.dip2px(mContext, 15)
                                    && x - lstW.get(i) < UIUtils.dip2px(mContext, 15)) {
                                if (y - lstH.get(i) - UIUtils.dip2px(mContext, 51) > -UIUtils.dip2px(mContext, 30)
                                        && y - lstH.get(i) - UIUtils.dip2px(mContext, 51) < UIUtils.dip2px(mContext, 10)) {
                                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30)
                                            , UIUtils.dip2px(mContext, 51));
                                    // Converts the slot's screen y into the container's
                                    // coordinates by removing BaseLocation[1] and the 27 dp top
                                    // margin from onCreateView; x is used as it is.
                                    layoutParams2.setMargins(lstW.get(i), lstH.get(i) - BaseLocation[1] - UIUtils.dip2px(mContext, 27),
                                            0, 0);
                                    v.setLayoutParams(layoutParams2);

                                    String[] s = v.getTag().toString().split(",");
                                    // Type 1 expects the tag in the same order as the result entry
                                    // and Type 2 in reverse, e.g. the tag "5,1" matches "5,1"
                                    // under Type 1 and "1,5" under Type 2.
                                    String[] res = result.get(i).toString().split(",");
                                    if (Type == 1) {
                                        if (s[0].equals(res[0]) && s[1].equals(res[1])) {
                                            Log.e(TAG, "onTouch: " + true);
                                            booleans[count1 - 1] = "true";
                                        } else {
                                            Log.e(TAG, "onTouch: " + false);
                                            booleans[count1 - 1] = "false";
                                        }

                                    } else if (Type == 2) {
                                        if (s[0].equals(res[1]) && s[1].equals(res[0])) {
                                            Log.e(TAG, "onTouch: " + true);
                                            booleans[count1 - 1] = "true";
                                        } else {
                                            Log.e(TAG, "onTouch: " + false);
                                            booleans[count1 - 1] = "false";
                                        }

                                    }
                                    break;
                                } else {
                                    v.setLayoutParams(lp);
                                }
                            } else {
                                v.setLayoutParams(lp);
                            }

                        }
                        break;
                    default:
                        break;
                }
            }
            // Consumes the event only when the last release came more than 500 ms after the last
            // press; on a new press time2 is still older than time1, so the press is never
            // consumed.
            return (time2 - time1 > 500);
        }
    }


}
