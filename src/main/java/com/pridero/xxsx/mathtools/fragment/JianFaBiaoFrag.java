/*
 * Builds an interactive table of subtraction cells inside a RelativeLayout: a fixed grid of
 * labelled cells, plus an equal number of draggable tiles scattered at random positions that share
 * tags with the grid's inner cells. sendData sets the grid bounds, and onCreateView then builds
 * both layers through AddView, so sendData must come first for its bounds to apply. The first
 * layout pass records each inner cell's screen position and each tile's tag and starting params.
 * On release, TouchEvent snaps a tile onto a nearby cell and marks that tile's entry in booleans
 * "true" or "false", and Click sends it back to its start. makeCalculate reports the combined
 * result through the CalculationInterface.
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
import com.pridero.xxsx.mathtools.widget.RotateTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JianFaBiaoFrag extends BaseFragment {
    /**
     * Params a tile had when pressed, restored on release if it lands on no cell.
     */
    RelativeLayout.LayoutParams lp;
    /**
     * Screen x and y of each inner grid cell, appended in the order their first layout callbacks
     * run; the same index is used in both lists and in result.
     */
    List<Integer> lstW = new ArrayList<>();
    List<Integer> lstH = new ArrayList<>();

    /**
     * Tile tags in the order their first layout callbacks ran; when a tile is dropped on cell i,
     * its tag is compared with entry i here.
     */
    List<String> result = new ArrayList<>();
    /**
     * Each tile's starting layout params, keyed by tag "a,b" as a*10+b, e.g. "2,5" gives key 25;
     * Click reads it to return a tile to where it started.
     */
    Map<Integer, Object> m = new HashMap<>();
    int[] location;
    /**
     * count walks the tile creation order; count1 is the 1-based position of the touched tile in
     * that order, used as booleans[count1 - 1].
     */
    int count, count1;
    // 真正的绘画区域
    RelativeLayout rl;
    /**
     * Grid bounds: rows run from Num1 to Num2 inclusive, and tiles fill rows Num1 to Num2 - 1;
     * sendData can overwrite the defaults.
     */
    int Num1 = 6, Num2 = 10;
    long time1 = 0, time2 = 0;
    /**
     * Ensures booleans is allocated only on the first allowed touch, once result has been filled
     * by layout.
     */
    boolean first = true;
    CalculationInterface mCalculationInterface;
    // 学生点击计算后的评分
    String[] booleans;
    /**
     * Segments of the param string split on '|'; only the first segment, "Num1,Num2", is read.
     */
    String[] compParam;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies ll_content and baseview; rl is added to ll_content, and baseview
        // is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState);
        rl = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        //设置上外边距
        rlLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 27f), 0, 0);
        rl.setLayoutParams(rlLayoutParams);
        ll_content.addView(rl);
        // setFillAfter keeps the view in its end state once the animation finishes.
        mAnimationRight = AnimationUtils.loadAnimation(mContext, R.anim.rotate_right);
        mAnimationRight.setFillAfter(true);
        AddView();
        return baseview;
    }

    //定义动画效果
    Animation mAnimationRight;

    void AddView() {
        // 创建垂直框架
        final LinearLayout linearLayout2 = new LinearLayout(mContext);
        RelativeLayout.LayoutParams linearlayoutparam1s = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        rl.addView(linearLayout2);
        linearLayout2.setLayoutParams(linearlayoutparam1s);
        // 循环创建水平框架
        for (int i = Num1; i < Num2 + 1; i++) {
            final LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams linearlayoutparam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            linearlayoutparam.setMargins(UIUtils.dip2px(mContext, 15f), 0, 0, 0);
            linearLayout2.addView(linearLayout);
            linearLayout.setLayoutParams(linearlayoutparam);

            // 循环添加每一个方格
            for (int j = 0; j < i + 2; j++) {
                // Single-element array so the anonymous listener can flip it, making the position
                // record happen only on the first layout pass even though the listener stays
                // registered.
                final boolean[] b = {true};
                final LinearLayout linearLayout1 = new LinearLayout(mContext);
                // Column 0 and the last row are header cells; only the other cells are drop
                // targets, so lstW and lstH hold exactly one entry per tile. With 6 and 10 that is
                // 7+8+9+10 = 34 targets and 34 tiles.
                if (!(j == 0 || i == Num2)) {
                    // 首次布局完成后记录方格在屏幕上的位置
                    linearLayout1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (b[0]) {
                                int[] a = new int[2];
                                linearLayout1.getLocationOnScreen(a);
                                lstW.add(a[0]);
                                lstH.add(a[1]);
                                b[0] = false;
                            }

                        }
                    });
                }
                /**
                 * 绘制底层的框框
                 */
                LinearLayout.LayoutParams linear2 = new LinearLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 30f), UIUtils.dip2px(mContext, 51f)
                );
                // Negative margins of 1dp overlap neighbouring borders so adjacent cells share a
                // single line.
                linear2.setMargins(
                        UIUtils.dip2px(mContext, -1f), UIUtils.dip2px(mContext, -1f),
                        0, UIUtils.dip2px(mContext, 0f)
                );

                LinearLayout.LayoutParams textview2 = new LinearLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 42f), UIUtils.dip2px(mContext, 17f)
                );
                linearLayout1.setOrientation(LinearLayout.VERTICAL);
                linearLayout1.setLayoutParams(linear2);
                RotateTextView textView2 = new RotateTextView(mContext);
                textView2.setDegrees(270);
                linearLayout1.setBackgroundResource(R.drawable.jiafabiaoborder2);
                // Same tag scheme as the tiles, so the tile created at row i, column j matches the
                // grid cell at row i, column j; for i=6, j=1 both are "0,6".
                linearLayout1.setTag((j - 1) + "," + (i - (j - 1)));
                // The label at row i, column j is (Num2 - i) - (Num2 + 1 - j); with Num2=10, row 6
                // column 1 reads "4-10".
                textView2.setText((Num2 - i) + "-" + (Num2 + 1 - j));
                Log.e(TAG, "AddView: " + (Num2 - i) + "-" + (Num2 + 1 - j));
                linearLayout1.addView(textView2);
                textView2.setTextColor(getResources().getColor(R.color.textblack));
                textView2.setLayoutParams(textview2);

                linearLayout.addView(linearLayout1);
            }
        }


        // One tile for each inner grid cell: rows Num1 to Num2 - 1, columns 1 to i + 1.
        for (int i = Num1; i < Num2; i++) {
            for (int j = 1; j < i + 2; j++) {
                // Random offsets of up to 150dp from the right edge and 204dp from the top scatter
                // the tiles; the combination of ALIGN_PARENT_RIGHT and a right margin places them
                // inward from the right edge.
                int x = (int) (Math.random() * UIUtils.dip2px(mContext, 150f));
                int y = (int) (Math.random() * UIUtils.dip2px(mContext, 204f));
                final LinearLayout linearLayout1 = new LinearLayout(mContext);
                linearLayout1.setTag((j - 1) + "," + (i - (j - 1)));
                linearLayout1.setOnTouchListener(new TouchEvent());

                RelativeLayout.LayoutParams linear = new RelativeLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 30f), UIUtils.dip2px(mContext, 51f)
                );
                linear.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                linear.setMargins(0, y, x, 0);
                final boolean[] b = {true};
                // 首次布局完成后记录答案及初始位置
                linearLayout1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        if (b[0]) {
                            result.add((String) linearLayout1.getTag());
                            b[0] = false;
                            String[] ss = ((String) linearLayout1.getTag()).split(",");
                            // Stores the params object the tile holds right after its first
                            // layout, which is its random start position, under the key a*10+b.
                            m.put(Integer.parseInt(ss[0]) * 10 + Integer.parseInt(ss[1]), linearLayout1.getLayoutParams());

                        }

                    }
                });
                linearLayout1.setOnClickListener(new Click());

                LinearLayout.LayoutParams textview = new LinearLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 42f), UIUtils.dip2px(mContext, 17f)
                );
                linearLayout1.setOrientation(LinearLayout.VERTICAL);
                linearLayout1.setLayoutParams(linear);
                RotateTextView textView = new RotateTextView(mContext);
                textView.setTextColor(getResources().getColor(R.color.textblack));
                textView.setGravity(Gravity.CENTER);
                textView.setDegrees(270);
                linearLayout1.setBackgroundResource(R.drawable.jiafabiaoborder3);
                textView.setText((i - (j - 1)) + "-" + (i - (j - 1)));
                textView.setLayoutParams(textview);
                rl.addView(linearLayout1);

            }
        }
    }

    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        mCalculationInterface = calculationInterface;
    }

    /**
     * 点击计算后的评分
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        boolean allFilled = true;
        // First pass: any tile whose entry is "" (never placed, or reset by pick-up or click)
        // gives a false result right away.
        for (int i = 0; i < booleans.length; i++) {
            if (booleans[i].equals("")) {
                //有为空值的情况
                allFilled = false;
                mCalculationInterface.Calculation(false, 1);
                break;
            }
        }
        if (allFilled) {
            // Second pass runs only when every entry is filled: the first "false" gives a false
            // result, and true is reported only when the loop reaches the last index without one.
            // An empty array gives no callback from either pass.
            for (int i = 0; i < booleans.length; i++) {
                if (booleans[i].equals("false")) {
                    //有false
                    mCalculationInterface.Calculation(false, 1);
                    break;
                } else {
                    if (i == booleans.length - 1)
                        mCalculationInterface.Calculation(true, 1);
                }
            }
        }
    }

    /**
     * 传入数据
     */
    @Override
    public void sendData(String arg0, String param, String arg2, String require, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10) {
        super.sendData(arg0, param, arg2, require, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
        this.require = require;
        // For example, a param of "6,10|..." gives Num1=6 and Num2=10; these affect the grid only
        // if this runs before onCreateView.
        compParam = param.split("\\|");
        Num1 = Integer.parseInt(compParam[0].split(",")[0]);
        Num2 = Integer.parseInt(compParam[0].split(",")[1]);
    }

    // 拖动事件
    class TouchEvent implements View.OnTouchListener {
        /**
         * Drags a tile with the finger and, on release, snaps it to a matching grid cell or puts
         * it back where it was picked up, updating its entry in booleans.
         */
        public boolean onTouch(View v, MotionEvent event) {
            boolean dropped = false;
            //只有当可以做题的时候才能响应
            if (isSubmit) {

                // booleans is sized from result, so it needs the layout callbacks to have run
                // first; each entry starts as "" (not placed).
                if (first) {
                    first = false;
                    booleans = new String[result.size()];
                    for (int i = 0; i < booleans.length; i++) {
                        booleans[i] = "";
                    }
                }

                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops parents from taking the gesture as a scroll while a tile is
                        // dragged.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        time1 = System.currentTimeMillis();
                        location = new int[2];
                        v.getLocationOnScreen(location);
                        String[] ss = v.getTag().toString().split(",");
                        count = 0;
                        // Repeats the tile creation loop to find the tile's creation position. For
                        // example, with Num1=6, tag "1,6" matches at i=7, j=2, after 7 tiles in
                        // row 6, so count1 = 9. The break leaves only the inner loop, but the tag
                        // matches just once.
                        for (int i = Num1; i < Num2; i++) {
                            for (int j = 1; j < i + 2; j++) {
                                count++;
                                if (Integer.parseInt(ss[0]) == (j - 1) && Integer.parseInt(ss[1]) == (i - (j - 1))) {
                                    count1 = count;
                                    Log.e(TAG, "onTouchin: " + count1);
                                    break;
                                } else {
                                    Log.e(TAG, "onTouch out: " + count1);
                                }
                            }
                        }
                        // Picking a tile up clears any earlier verdict, so it has to be dropped
                        // again before it counts.
                        booleans[count1 - 1] = "";
                        lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Local params that hide the rl field here: the tile follows the raw
                        // finger position, shifted up 150dp.
                        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                                UIUtils.dip2px(mContext, 30f), UIUtils.dip2px(mContext, 51f)
                        );
                        rl.setMargins(x, y - UIUtils.dip2px(mContext, 150f), 0, 0);
                        v.setLayoutParams(rl);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 允许父控件重新拦截触摸事件
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        // Only the first release calls the base class's button-status callback.
                        if (firstChangeBtnStatus) {
                            mChangeBtnStatusInterface.BtnStatusChange();
                            firstChangeBtnStatus = false;
                        }
                        time2 = System.currentTimeMillis();
                        // Checks every recorded cell until one matches; any cell that fails resets
                        // the tile to lp, so a release that fits no cell leaves the tile where it
                        // was picked up.
                        for (int i = 0; i < lstW.size(); i++) {
                            Log.e(TAG, "onTouch: lstW " + (x - lstW.get(i)) +"   x  "+x+ "      lstW.get(i)    " + String.valueOf(lstW.get(i)) +"   10  "+ UIUtils.dip2px(mContext, 10f)+"   "+ BaseLocation[1]);
                            // Horizontal fit: the release x must be less than 15dp from the cell's
                            // left edge on either side.
                            if (x - lstW.get(i) > -UIUtils.dip2px(mContext, 15f) && x - lstW.get(i) < UIUtils.dip2px(mContext, 15f)) {
                                Log.e(TAG, "onTouch: lstH " + (y - lstH.get(i) - UIUtils.dip2px(mContext, 51f)) +"   y  "+y+ "      lstH.get(i)    " + String.valueOf(lstH.get(i)) +"   20  "+ UIUtils.dip2px(mContext, 20f)+"   "+BaseLocation[1]);
                                // Vertical fit: subtracting the 51dp cell height means y must lie
                                // between cellTop + 21dp and cellTop + 61dp.
                                if (y - lstH.get(i) - UIUtils.dip2px(mContext, 51f) > -UIUtils.dip2px(mContext, 30f) && (y - lstH.get(i) - UIUtils.dip2px(mContext, 51f)) < UIUtils.dip2px(mContext, 10f)) {
                                    Log.e(TAG, "onTouch: " + String.valueOf(lstH.get(i)) +"   "+ y+ "         " + UIUtils.dip2px(mContext, 10f)+"   "+BaseLocation[1]);
                                    RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(
                                            UIUtils.dip2px(mContext, 30f), UIUtils.dip2px(mContext, 51f)
                                    );
                                    // Turns the cell's screen position into rl coordinates: the
                                    // left is used as is, and the top has BaseLocation[1] and rl's
                                    // 27dp top margin taken off.
                                    rl2.setMargins(lstW.get(i), lstH.get(i) - BaseLocation[1] - UIUtils.dip2px(mContext, 27f), 0, 0);
                                    v.setLayoutParams(rl2);
                                    // The verdict compares the tile's tag with the result entry at
                                    // the same index as the matched cell.
                                    if (v.getTag().equals(result.get(i))) {
                                        Log.e(TAG, "onTouch: true");
                                        booleans[count1 - 1] = "true";

                                    } else {
                                        booleans[count1 - 1] = "false";

                                    }
                                    dropped = true;
                                    break;
                                } else {
                                    v.setLayoutParams(lp);
                                }
                            } else {
                                v.setLayoutParams(lp);
                            }

                        }
                }
            }

            // At DOWN, time2 still holds the previous release, so the difference is negative and
            // the event is not consumed. At UP it is the press length: a press longer than 500ms
            // is consumed, so a slow drag does not also count as a click. A release that lands on a
            // cell is consumed as well, so a quick drop is not undone by a click.
            return dropped || time2 - time1 > 500;
        }
    }

    // 点击事件
    class Click implements View.OnClickListener {

        /**
         * Returns a tapped tile to its random start position and clears its verdict; it runs only
         * for touches that onTouch did not consume.
         */
        public void onClick(View v) {
            String[] ss = v.getTag().toString().split(",");
            count = 0;
            // Looks up the start params with the same a*10+b key used when they were stored in
            // AddView.
            v.setLayoutParams((RelativeLayout.LayoutParams) m.get(Integer.parseInt(ss[0]) * 10 + Integer.parseInt(ss[1])));
            // Same position search as ACTION_DOWN but with no break, so count runs to the end and
            // count1 keeps the single match.
            for (int i = Num1; i < Num2; i++) {
                for (int j = 1; j < i + 2; j++) {
                    count++;
                    if (Integer.parseInt(ss[0]) == (j - 1) && Integer.parseInt(ss[1]) == (i - (j - 1))) {
                        count1 = count;
                    }
                }
            }
            // A tile that has been sent back counts as unplaced again, so makeCalculate will
            // report false until it is dropped on a cell.
            booleans[count1 - 1] = "";
        }
    }
}
