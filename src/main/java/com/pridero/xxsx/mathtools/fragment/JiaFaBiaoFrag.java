/*
 * Builds a drag-and-drop addition-table exercise: a table of sum rows with empty slots, plus loose
 * cards that each show two addends and are dragged onto the slots. sendData sets the range
 * Num1..Num2, the layout Type and center, and onCreateView then calls AddView to build the table
 * and scatter the cards. One-shot layout listeners record each slot's screen position in lstW/lstH
 * and each card's tag and starting layout params in result and m. TouchEvent drags a card, snaps
 * it to a slot near the release point and writes "true", "false" or "" into booleans at the card's
 * index, while Click puts a card back and clears its answer. makeCalculate reads booleans and
 * reports one pass or fail through the CalculationInterface, so sendData must run before the view
 * is built.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.widget.RotateTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiaFaBiaoFrag extends BaseFragment {
    /**
     * Lowest and highest sum. Table rows run from Num1 to Num2 inclusive and cards from Num1 to
     * Num2 - 1; both are replaced by sendData.
     */
    int Num1 = 6;
    int Num2 = 10;
    /**
     * Container for both the table and the cards. Cards are placed in it by margins, so a snapped
     * position has to be converted from screen coordinates into this layout's coordinates.
     */
    RelativeLayout rl;
    /**
     * Screen x and y of each slot's top-left corner, appended in the order the slot layout
     * listeners fire. Index i of both lists is the same slot, and on a drop it is paired with
     * index i of result.
     */
    List<Integer> lstW = new ArrayList<Integer>();
    List<Integer> lstH = new ArrayList<Integer>();

    /**
     * Tag of each card, appended on the card's first layout. Its size fixes the length of
     * booleans.
     */
    List<String> result = new ArrayList<>();
    /**
     * Starting layout params of each card, keyed by first tag number * 10 + second, so tag "3,4"
     * is stored under 34. Click reads it to send a card back.
     */
    Map<Integer, Object> m = new HashMap<>();

    List<Map<String, Integer>> lst_randoms = new ArrayList<>();
    /**
     * Collects the tag of every table cell and card as it is created; this class only writes to
     * it.
     */
    List<String> lst_TAG = new ArrayList<>();

    int[] location;
    //保存布局设置
    RelativeLayout.LayoutParams lp;

    /**
     * Pieces of the compParam string split on "|": element 0 holds "Num1,Num2" and element 2 holds
     * the Type.
     */
    String[] compParam;
    //旋转动画
    Animation mAnimationRight;

    /**
     * count walks the card positions during an index lookup; count1 ends as the 1-based index of
     * the touched card in booleans.
     */
    int count, count1;
    /**
     * Num2 / 2, used in Type 2 to derive the addends of each card.
     */
    int center;
    //布局类型：1 或 2，决定表格与卡片的排列方式
    int Type;
    /**
     * One answer per card: "" for unanswered, or "true" or "false" after a drop. It is created on
     * the first touch.
     */
    String[] booleans;

    /**
     * Press and release times in milliseconds; their difference decides whether onTouch consumes
     * the event.
     */
    long time1 = 0;
    long time2 = 0;
    /**
     * Ensures booleans is created only once, on the first touch, after result has been filled by
     * layout.
     */
    boolean first = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // rl sits 27dp below the top of ll_content; ACTION_UP subtracts the same 27dp when it
        // snaps a card.
        rl = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.setMargins(0, UIUtils.dip2px(mContext, 27), 0, 0);
        rl.setLayoutParams(params2);
        ll_content.addView(rl);

        mAnimationRight = AnimationUtils.loadAnimation(mContext, R.anim.rotate_right);
        // Fill-after keeps the animation's end state on every RotateTextView that shares this one
        // instance.
        mAnimationRight.setFillAfter(true);
        // AddView reads Num1, Num2, Type and center, so they must already have been set by
        // sendData.
        AddView();

        return baseview;
    }

    /**
     * Two passes. The first builds the table rows Num1..Num2 inside a vertical LinearLayout, and
     * the second adds the loose cards for sums Num1..Num2 - 1 directly to rl.
     */
    void AddView() {
        LinearLayout ll = new LinearLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ll.setOrientation(LinearLayout.VERTICAL);
        rl.addView(ll);
        ll.setLayoutParams(params);

        // Each row is a horizontal LinearLayout whose first cell is a header showing the sum i,
        // followed by the slot cells.
        for (int i = Num1; i < Num2 + 1; i++) {
            LinearLayout ll2 = new LinearLayout(mContext);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
            ll.addView(ll2);
            ll2.setLayoutParams(params2);
            // When Type is not 1, row i gets Num2 - i + 2 cells, so rows shrink going down. For
            // Num1 = 6 and Num2 = 10, row 6 has 6 cells and row 10 has 2.
            if (Type != 1) {
                // Every non-header cell in the last row shows half + half, for example 5 + 5 when
                // Num2 is 10.
                int half = Num2 / 2;
                for (int j = 0; j < Num2 - Num1 + 2 - (i - Num1); j++) {
                    LinearLayout ll3 = new LinearLayout(mContext);
                    // A one-element array lets the anonymous listener flip a captured flag. Global
                    // layout fires repeatedly, so this limits the position to being recorded once.
                    boolean[] b = new boolean[]{true};

                    // Only non-header cells in rows before Num2 become drop slots; the header
                    // column and the last row record no position.
                    if (j != 0 && i != Num2) {
                        ll3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (b[0]) {
                                    int[] a = new int[2];
                                    ll3.getLocationOnScreen(a);
                                    lstW.add(a[0]);
                                    lstH.add(a[1]);

                                    b[0] = false;
                                }
                            }
                        });
                    }
                    // Each cell is 30x51dp with -1dp left and top margins, so neighbouring borders
                    // overlap instead of doubling.
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 51));
                    params3.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));

                    LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 17), UIUtils.dip2px(mContext, 17));
                    params4.gravity = Gravity.CENTER_HORIZONTAL;
                    params4.setMargins(0, UIUtils.dip2px(mContext, 4), 0, 0);

                    LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 17), UIUtils.dip2px(mContext, 17));
                    params5.gravity = Gravity.CENTER_HORIZONTAL;

                    LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 8), UIUtils.dip2px(mContext, 8));
                    params6.gravity = Gravity.CENTER_HORIZONTAL;
                    ll3.setOrientation(LinearLayout.VERTICAL);
                    ll3.setLayoutParams(params3);
                    RotateTextView rotateTextView1 = new RotateTextView(mContext);
                    rotateTextView1.setDegrees(270);
                    ll3.setBackgroundResource(R.drawable.jiafabiaoborder2);
                    // The tag is first addend, then remainder: for i = 7 and j = 3 it is "2,5".
                    // The header cell at j = 0 gets "-1," followed by i + 1.
                    ll3.setTag((j - 1) + "," + (i - (j - 1)));
                    lst_TAG.add((j - 1) + "," + (i - (j - 1)));
                    // Header cell: no left overlap, a different border, a 15dp top margin and
                    // size-13 text showing the sum i.
                    if (j == 0) {
                        LinearLayout.LayoutParams params31 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 51));
                        params31.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));
                        ll3.setLayoutParams(params31);
                        ll3.setBackgroundResource(R.drawable.jiafabiaoborder);
                        params4.setMargins(0, UIUtils.dip2px(mContext, 15), 0, 0);
                        rotateTextView1.setTextSize(13);
                        // setLength is 2 for a two-digit number and 1 otherwise; the same rule is
                        // used for every number drawn below.
                        if (i > 9) {
                            rotateTextView1.setLength(2);
                        } else {
                            rotateTextView1.setLength(1);
                        }
                        rotateTextView1.setText(i + "");

                        ll3.addView(rotateTextView1);
                    }
                    // The last row is filled with a worked example in place of empty slots.
                    if (i == Num2 && j != 0) {
                        ImageView iv = new ImageView(mContext);
                        iv.setImageResource(R.drawable.plus);
                        ll3.addView(rotateTextView1);
                        ll3.addView(iv);
                        rotateTextView1.setTextSize(12);
                        rotateTextView1.setDegrees(270);
                        if (half > 9) {
                            rotateTextView1.setLength(2);
                            rotateTextView1.setText(half + "");
                        } else {
                            rotateTextView1.setLength(1);
                            rotateTextView1.setText(half + "");
                        }
                        RotateTextView rotateTextView2 = new RotateTextView(mContext);
                        rotateTextView2.setAnimation(mAnimationRight);
                        ll3.addView(rotateTextView2);
                        rotateTextView2.setTextSize(12);
                        rotateTextView2.setDegrees(270);
                        if (half > 9) {
                            rotateTextView2.setLength(2);
                            rotateTextView2.setText(half + "");
                        } else {
                            rotateTextView2.setLength(1);
                            rotateTextView2.setText(half + "");
                        }

                        rotateTextView2.setTextColor(getResources().getColor(R.color.textblack));

                        iv.setLayoutParams(params6);
                        rotateTextView2.setLayoutParams(params5);
                    }
                    if (j == i + 1) {
                        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 51));
                        params7.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));

                        ll3.setLayoutParams(params7);
                    }
                    rotateTextView1.setAnimation(mAnimationRight);
                    rotateTextView1.setTextColor(getResources().getColor(R.color.textblack));
                    rotateTextView1.setLayoutParams(params4);

                    ll2.addView(ll3);
                }
            } else for (int k = 0; k < i + 2; k++) {
                LinearLayout ll3 = new LinearLayout(mContext);
                boolean[] b = new boolean[]{true};
                // Same slot rule as the other layout: only non-header cells in rows before Num2
                // record a position.
                if (k != 0 && i != Num2) {
                    ll3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (b[0]) {
                                int[] a = new int[2];
                                ll3.getLocationOnScreen(a);
                                lstW.add(a[0]);
                                lstH.add(a[1]);
                                b[0] = false;
                            }
                        }
                    });
                }
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 51));
                params3.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));

                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 17), UIUtils.dip2px(mContext, 17));
                params4.gravity = Gravity.CENTER_HORIZONTAL;
                params4.setMargins(0, UIUtils.dip2px(mContext, 4), 0, 0);

                LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 17), UIUtils.dip2px(mContext, 17));
                params5.gravity = Gravity.CENTER_HORIZONTAL;

                LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 8), UIUtils.dip2px(mContext, 8));
                params6.gravity = Gravity.CENTER_HORIZONTAL;

                ll3.setOrientation(LinearLayout.VERTICAL);
                ll3.setLayoutParams(params3);
                RotateTextView rotateTextView1 = new RotateTextView(mContext);
                rotateTextView1.setDegrees(270);
                ll3.setBackgroundResource(R.drawable.jiafabiaoborder2);
                ll3.setTag((k - 1) + "," + (i - (k - 1)));
                lst_TAG.add((k - 1) + "," + (i - (k - 1)));
                if (k == 0) {
                    LinearLayout.LayoutParams params31 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 51));
                    params31.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));
                    ll3.setLayoutParams(params31);
                    ll3.setBackgroundResource(R.drawable.jiafabiaoborder);
                    params4.setMargins(0, UIUtils.dip2px(mContext, 15), 0, 0);
                    rotateTextView1.setTextSize(13);
                    if (i > 9) {
                        rotateTextView1.setLength(2);
                    } else {
                        rotateTextView1.setLength(1);
                    }
                    rotateTextView1.setText(i + "");
                    ll3.addView(rotateTextView1);
                }
                // In Type 1, every non-header cell shows its own expression (k - 1) + (i - (k -
                // 1)); for i = 7 and k = 3 that is 2 + 5.
                if (k != 0) {
                    ImageView iv = new ImageView(mContext);
                    iv.setImageResource(R.drawable.plus);
                    ll3.addView(rotateTextView1);
                    ll3.addView(iv);
                    rotateTextView1.setTextSize(12);
                    rotateTextView1.setDegrees(270);
                    if (k - 1 > 9) {
                        rotateTextView1.setLength(2);
                        rotateTextView1.setText((k - 1) + "");
                    } else {
                        rotateTextView1.setLength(1);
                        rotateTextView1.setText((k - 1) + "");
                    }
                    RotateTextView rotateTextView2 = new RotateTextView(mContext);
                    rotateTextView2.setAnimation(mAnimationRight);
                    ll3.addView(rotateTextView2);
                    rotateTextView2.setTextSize(12);
                    rotateTextView2.setDegrees(270);
                    if (i - (k - 1) > 9) {
                        rotateTextView2.setLength(2);
                        rotateTextView2.setText((i - (k - 1)) + "");
                    } else {
                        rotateTextView2.setLength(1);
                        rotateTextView2.setText((i - (k - 1)) + "");
                    }
                    rotateTextView2.setTextColor(getResources().getColor(R.color.textblack));

                    iv.setLayoutParams(params6);
                    rotateTextView2.setLayoutParams(params5);
                }
                if (k == i + 1) {
                    LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 51));
                    params7.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));

                    ll3.setLayoutParams(params7);
                }
                rotateTextView1.setAnimation(mAnimationRight);
                rotateTextView1.setTextColor(getResources().getColor(R.color.textblack));
                rotateTextView1.setLayoutParams(params4);
                ll2.addView(ll3);
            }
        }
        // Cards are built only for sums below Num2, matching the rows that have slots.
        for (int i = Num1; i < Num2; i++) {
            if (Type == 1) {
                // In Type 1 there are i + 1 cards per sum, with the first addend running from 0 to
                // i. Their tags equal the slot tags of row i, so the card count per sum equals
                // that row's slot count.
                for (int j = 1; j < i + 2; j++) {
                    // Random offsets: x in [0, 60dp) and y in [0, 204dp), drawn again each time
                    // the view is built.
                    int x = (int) (Math.random() * UIUtils.dip2px(mContext, 60));
                    int y = (int) (Math.random() * UIUtils.dip2px(mContext, 204));
                    LinearLayout ll2 = new LinearLayout(mContext);

                    ll2.setTag(j - 1 + "," + (i - (j - 1)));
                    lst_TAG.add(j - 1 + "," + (i - (j - 1)));
                    ll2.setOnTouchListener(new TouchEvent());

                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 51));
                    params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    // The card is aligned to rl's right edge with a right margin of x + 73dp and a
                    // top margin of y, so cards gather in a band on the right.
                    params2.setMargins(0, y, x + UIUtils.dip2px(mContext, 73), 0);
                    boolean[] b = new boolean[]{true};
                    // After the first layout, the card's tag goes into result and its starting
                    // params go into m under key first * 10 + second; tag "2,5" is stored under
                    // 25.
                    ll2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (b[0]) {
                                result.add((String) ll2.getTag());
                                b[0] = false;
                                String[] a = ((String) ll2.getTag()).split(",");
                                m.put(Integer.parseInt(a[0]) * 10 + Integer.parseInt(a[1]), ll2.getLayoutParams());
                            }
                        }
                    });
                    // The card has both click and touch listeners; the value onTouch returns
                    // decides whether the click still runs.
                    ll2.setOnClickListener(new Click());
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 17), UIUtils.dip2px(mContext, 17));
                    params3.gravity = Gravity.CENTER_HORIZONTAL;
                    params3.setMargins(0, UIUtils.dip2px(mContext, 2), 0, 0);

                    LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 17), UIUtils.dip2px(mContext, 17));
                    params4.gravity = Gravity.CENTER_HORIZONTAL;

                    LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 8), UIUtils.dip2px(mContext, 8));
                    params5.gravity = Gravity.CENTER_HORIZONTAL;

                    ll2.setOrientation(LinearLayout.VERTICAL);
                    ll2.setLayoutParams(params2);
                    RotateTextView rotateTextView1 = new RotateTextView(mContext);
                    rotateTextView1.setTextColor(getResources().getColor(R.color.textblack));
                    rotateTextView1.setDegrees(270);
                    ll2.setBackgroundResource(R.drawable.jiafabiaoborder3);
                    ImageView iv = new ImageView(mContext);
                    iv.setImageResource(R.drawable.plus);
                    ll2.addView(rotateTextView1);
                    ll2.addView(iv);
                    rotateTextView1.setTextSize(12);
                    rotateTextView1.setDegrees(270);
                    if (j - 1 > 9) {
                        rotateTextView1.setLength(2);
                        rotateTextView1.setText((j - 1) + "");
                    } else {
                        rotateTextView1.setLength(1);
                        rotateTextView1.setText((j - 1) + "");
                    }
                    RotateTextView rotateTextView2 = new RotateTextView(mContext);
                    rotateTextView2.setAnimation(mAnimationRight);
                    ll2.addView(rotateTextView2);
                    rotateTextView2.setTextSize(12);
                    rotateTextView2.setTextColor(getResources().getColor(R.color.textblack));
                    rotateTextView2.setDegrees(270);
                    if (i - (j - 1) > 9) {
                        rotateTextView2.setLength(2);
                        rotateTextView2.setText((i - (j - 1)) + "");
                    } else {
                        rotateTextView2.setLength(1);
                        rotateTextView2.setText((i - (j - 1)) + "");
                    }

                    iv.setLayoutParams(params5);
                    rotateTextView2.setLayoutParams(params4);
                    rotateTextView1.setAnimation(mAnimationRight);
                    rotateTextView1.setLayoutParams(params3);
                    rl.addView(ll2);
                }
            } else if (Type == 2) {
                // Type 2 gives Num2 - i cards per sum. With Num2 = 10 that is 4 cards for sum 6
                // and 1 card for sum 9.
                for (int j = 0; j < Num2 - Num1 + 1 - (i - Num1); j++) {
                    int x = (int) (Math.random() * UIUtils.dip2px(mContext, 60));
                    int y = (int) (Math.random() * UIUtils.dip2px(mContext, 204));
                    LinearLayout ll2 = new LinearLayout(mContext);
                    // The tag lists the second displayed addend first. With center 5, i = 6 and j
                    // = 0, the tag is "1,5" while the card shows 5 + 1, which is why ACTION_UP
                    // compares Type 2 tags crosswise.
                    ll2.setTag(i - (center - j) + "," + (center - j));
                    lst_TAG.add(i - (center - j) + "," + (center - j));
                    ll2.setOnTouchListener(new TouchEvent());

                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 51));
                    // This sits inside the Type 2 branch, so only the Type 2 rule applies: the
                    // card is anchored bottom-right with right margin x and bottom margin y.
                    if (Type == 1) {
                        params2.setMargins(0, y, x + UIUtils.dip2px(mContext, 245), 0);
                        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    } else if (Type == 2) {
                        params2.setMargins(0, 0, x, y);
                        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }

                    boolean[] b = new boolean[]{true};
                    // Same one-shot listener as in Type 1: it fills result and m on the first
                    // layout.
                    ll2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (b[0]) {
                                result.add((String) ll2.getTag());
                                b[0] = false;
                                String[] a = ((String) ll2.getTag()).split(",");
                                m.put(Integer.parseInt(a[0]) * 10 + Integer.parseInt(a[1]), ll2.getLayoutParams());
                            }
                        }
                    });
                    ll2.setOnClickListener(new Click());
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 17), UIUtils.dip2px(mContext, 17));
                    params3.gravity = Gravity.CENTER_HORIZONTAL;
                    params3.setMargins(0, UIUtils.dip2px(mContext, 2), 0, 0);

                    LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 17), UIUtils.dip2px(mContext, 17));
                    params4.gravity = Gravity.CENTER_HORIZONTAL;

                    LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 8), UIUtils.dip2px(mContext, 8));
                    params5.gravity = Gravity.CENTER_HORIZONTAL;

                    ll2.setOrientation(LinearLayout.VERTICAL);
                    ll2.setLayoutParams(params2);
                    RotateTextView rotateTextView1 = new RotateTextView(mContext);
                    rotateTextView1.setTextColor(getResources().getColor(R.color.textblack));
                    rotateTextView1.setDegrees(270);
                    ll2.setBackgroundResource(R.drawable.jiafabiaoborder3);
                    ImageView iv = new ImageView(mContext);
                    iv.setImageResource(R.drawable.plus);
                    ll2.addView(rotateTextView1);
                    ll2.addView(iv);
                    rotateTextView1.setTextSize(12);
                    rotateTextView1.setDegrees(270);
                    if (center - j > 9) {
                        rotateTextView1.setLength(2);
                        rotateTextView1.setText((center - j) + "");
                    } else {
                        rotateTextView1.setLength(1);
                        rotateTextView1.setText((center - j) + "");
                    }
                    RotateTextView rotateTextView2 = new RotateTextView(mContext);
                    rotateTextView2.setAnimation(mAnimationRight);
                    ll2.addView(rotateTextView2);
                    rotateTextView2.setTextSize(12);
                    rotateTextView2.setTextColor(getResources().getColor(R.color.textblack));
                    rotateTextView2.setDegrees(270);
                    if (i - (center - j) > 9) {
                        rotateTextView2.setLength(2);
                        rotateTextView2.setText((i - (center - j)) + "");
                    } else {
                        rotateTextView2.setLength(1);
                        rotateTextView2.setText((i - (center - j)) + "");
                    }

                    iv.setLayoutParams(params5);
                    rotateTextView2.setLayoutParams(params4);
                    rotateTextView1.setAnimation(mAnimationRight);
                    rotateTextView1.setLayoutParams(params3);
                    rl.addView(ll2);
                }
            }
        }
    }

    /**
     * Sends a card back to its starting params from m and clears its answer, using the same index
     * search as ACTION_DOWN.
     */
    class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String[] tag = v.getTag().toString().split(",");
            // Same key formula as when the card was stored, so tag "2,5" reads key 25.
            v.setLayoutParams((RelativeLayout.LayoutParams) m.get(Integer.parseInt(tag[0]) * 10 + Integer.parseInt(tag[1])));
            count = 0;
            // In Type 1 the index is the card's 1-based position in creation order. With Num1 = 6,
            // sum 6 has 7 cards, so "2,5" (i = 7, j = 3) gets 7 + 3 = 10 and clears booleans[9].
            if (Type == 1) {
                for (int i = Num1; i < Num2; i++) {
                    for (int j = 1; j < i + 2; j++) {
                        count++;
                        if (Integer.parseInt(tag[0]) == j - 1 && Integer.parseInt(tag[1]) == (i - (j - 1))) {
                            count1 = count;
                        }
                    }
                }
                booleans[count1 - 1] = "";
            } else if (Type == 2) {
                for (int i = Num1; i < Num2; i++) {
                    // The same position rule as on touch down, so a tap clears the answer of the
                    // card that was picked up.
                    for (int j = 1; j < Num2 - Num1 + 2 - (i - Num1); j++) {
                        count++;
                        // Num2 - center - j + 1 is the candidate first tag number. With Num2 = 10
                        // and center 5 it is 6 - j, so tag "1,5" matches at i = 6, j = 5, giving
                        // count1 = 5. The break only leaves the inner loop.
                        if (Integer.parseInt(tag[0]) == Num2 - center - j + 1 && Integer.parseInt(tag[1]) == i - (Num2 - center - j + 1)) {

                            count1 = count;
                            Log.e(TAG, "onTouchin: " + count1);
                            break;
                        }
                    }
                }
                booleans[count1 - 1] = "";
            }
        }
    }

    //触摸事件监听
    class TouchEvent implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Set when the release lands on a slot; it makes onTouch consume the event.
            boolean dropped = false;
            // Dragging and answering only happen while isSubmit is true; otherwise only the timing
            // check below decides the return value.
            if (isSubmit) {
                // The first qualifying touch tells the button-status listener once.
                if (firstChangeBtnStatus) {
                    mChangeBtnStatusInterface.BtnStatusChange();
                    firstChangeBtnStatus = false;
                }
                if (first) {
                    first = false;
                    // By the first touch, layout has filled result, so there is one "" entry per
                    // card.
                    booleans = new String[result.size()];
                    for (int i = 0; i < booleans.length; i++) {
                        booleans[i] = "";
                    }
                }
                // Raw coordinates are screen coordinates, the same space as the lstW/lstH values
                // taken with getLocationOnScreen.
                final int x = (int) event.getRawX();
                final int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //重写事件拦截
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        time1 = System.currentTimeMillis(); // 当按下时获取下按下的时间
                        //获取子控件坐标
                        location = new int[2];
                        v.getLocationOnScreen(location);

                        String[] tag = v.getTag().toString().split(",");
                        //求出需要操作的题目索引
                        count = 0;
                        if (Type == 1)
                            for (int i = Num1; i < Num2; i++) {
                                for (int j = 1; j < i + 2; j++) {
                                    count++;
                                    if (Integer.parseInt(tag[0]) == j - 1 && Integer.parseInt(tag[1]) == (i - (j - 1))) {
                                        count1 = count;
                                        Log.e(TAG, "onTouchin: " + count1);
                                        break;
                                    } else {
                                        Log.e(TAG, "onTouch out: " + count1);
                                    }
                                }
                            }
                        else if (Type == 2)
                            for (int i = Num1; i < Num2; i++) {
                                for (int j = 1; j < Num2 - Num1 + 2 - (i - Num1); j++) {
                                    count++;
                                    if (Integer.parseInt(tag[0]) == Num2 - center - j + 1 && Integer.parseInt(tag[1]) == i - (Num2 - center - j + 1)) {

                                        count1 = count;
                                        break;
                                    }
                                }
                            }
                        // Picking up a card clears its earlier answer, so a card that is lifted
                        // and not dropped on a slot counts as unanswered.
                        booleans[count1 - 1] = "";
                        // Saved so that a release away from every slot can put the card back where
                        // it was picked up.
                        lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // New params drop the alignment rules used at creation. The card's left
                        // edge follows the finger, and its top sits 150dp above the finger.
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 51));
                        params2.setMargins(x, y - UIUtils.dip2px(mContext, 150), 0, 0);
                        v.setLayoutParams(params2);
                        break;
                    case MotionEvent.ACTION_UP:
                        //重置事件拦截
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        time2 = System.currentTimeMillis(); // 当松开时获取抬起时的时间
                        // Slots are checked in list order, and the first slot within range wins.
                        for (int i = 0; i < lstW.size(); i++) {

                            // Horizontal test: the finger's x must be strictly within 15dp of the
                            // slot's left edge.
                            if (x - lstW.get(i) > -UIUtils.dip2px(mContext, 15) && x - lstW.get(i) < UIUtils.dip2px(mContext, 15)) {
                                // Vertical test: y - slotTop - 51dp must lie in (-30dp, 10dp), so
                                // the finger is between 21dp and 61dp below the slot top. In dp,
                                // slot top 300 and finger 330 give -21, which is accepted.
                                if (y - lstH.get(i) - UIUtils.dip2px(mContext, 51) > -UIUtils.dip2px(mContext, 30) && y - lstH.get(i) - UIUtils.dip2px(mContext, 51) < UIUtils.dip2px(mContext, 10)) {
                                    RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 51));
                                    // Converts the slot's screen y into rl coordinates by
                                    // subtracting BaseLocation[1] and rl's 27dp top margin; x is
                                    // used as is.
                                    params3.setMargins(lstW.get(i), lstH.get(i) - BaseLocation[1] - UIUtils.dip2px(mContext, 27), 0, 0);
                                    v.setLayoutParams(params3);
                                    dropped = true;
                                    String[] tag2 = v.getTag().toString().split(",");
                                    // The slot at index i is judged against the card tag at the
                                    // same index of result.
                                    String[] tag3 = result.get(i).toString().split(",");
                                    // Type 1 tags list the addends in the same order, while Type 2
                                    // card tags list them reversed, so Type 2 compares first with
                                    // second and second with first.
                                    if (Type == 1) {
                                        if (tag2[0].equals(tag3[0]) && tag2[1].equals(tag3[1])) {
                                            Log.e(TAG, "onTouch: true");
                                            booleans[count1 - 1] = "true";
                                            break;
                                        } else {
                                            Log.e(TAG, "onTouch: false");
                                            booleans[count1 - 1] = "false";
                                            break;
                                        }
                                    } else if (Type == 2) {
                                        if (tag2[0].equals(tag3[1]) && tag2[1].equals(tag3[0])) {
                                            Log.e(TAG, "onTouch: true");
                                            booleans[count1 - 1] = "true";
                                            break;
                                        } else {
                                            Log.e(TAG, "onTouch: false");
                                            booleans[count1 - 1] = "false";
                                            break;
                                        }
                                    }
                                    break;
                                } else {
                                    // A non-matching slot resets the card to lp. A later matching
                                    // slot overrides this and breaks, so the card stays at its
                                    // pick-up spot only when no slot matches.
                                    v.setLayoutParams(lp);
                                }
                            } else
                                v.setLayoutParams(lp);
                        }
                        break;
                    default:
                        break;
                }
            }
            // A press held longer than 500ms consumes the event, so the click listener, which
            // resets the card, does not fire. A release that lands on a slot is consumed as well,
            // so a quick drop is not undone by a click.
            if (dropped || time2 - time1 > 500) {
                // On DOWN and MOVE, time2 still holds the previous release time (0 before the
                // first release), so the difference is negative and those events are consumed only
                // when dropped is set.
                return true; // 设置返回值为true，长按时，就不会执行点击事件
            } else {
                return false;// 设置返回值为false，短按时，则出触发点击事件
            }
        }
    }

    @Override
    public void setCalculationInterface(CalculationInterface mCalculationInterface) {
        super.setCalculationInterface(mCalculationInterface);
        // Keeps this class's own reference, which makeCalculate uses to report the result.
        this.mCalculationInterface = mCalculationInterface;
    }

    CalculationInterface mCalculationInterface;

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Any "" reports one fail. Otherwise any "false" reports a fail, and reaching the last
        // index reports a pass. An empty booleans reports nothing, and booleans only exists after
        // the first touch while isSubmit was true.
        boolean b = true;
        for (int i = 0; i < booleans.length; i++) {
            if (booleans[i].equals("")) {
                b = false;
                mCalculationInterface.Calculation(false, 1);
                break;
            }
        }
        if (b) {
            for (int i = 0; i < booleans.length; i++) {
                if (booleans[i].equals("false")) {
                    mCalculationInterface.Calculation(false, 1);
                    break;
                } else if (i == booleans.length - 1)
                    mCalculationInterface.Calculation(true, 1);
            }
        }
    }

    @Override
    public void sendData(String compStyle, String compParam, String type, String require, String num1, String num2, String bottomStyle, String addOrMinus, String resColor, String keyboardType, String unknownType, String borrowBit) {
        super.sendData(compStyle, compParam, type, require, num1, num2, bottomStyle, addOrMinus, resColor, keyboardType, unknownType, borrowBit);
        this.require = require;
        // The pipe is escaped because split takes a regular expression.
        this.compParam = compParam.split("\\|");

        // Element 0 is "a,b": "6,10" gives Num1 6, Num2 10 and then center 5.
        Num1 = Integer.parseInt(this.compParam[0].split(",")[0]);
        Num2 = Integer.parseInt(this.compParam[0].split(",")[1]);

        center = Num2 / 2;
        // Type comes from element 2; element 1 is not read here.
        Type = Integer.parseInt(this.compParam[2]);
    }

    void setRotate() {

    }
}
