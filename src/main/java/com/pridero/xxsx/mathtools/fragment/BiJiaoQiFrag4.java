/*
 * A drag-and-drop sorting exercise built inside the base fragment's content area. sendData first
 * parses the item entries and box labels, and then onCreateView builds three things in order: a
 * grid of item images laid over blank placeholder cells, a hidden anchor, and a panel of labelled
 * boxes with six slots each. Dragging an item and releasing it near a box's recorded screen
 * position puts its image in that box's first free slot, hides the item, and records its entry in
 * lls and lstCount. Tapping a filled slot reverses this and animates the item back. makeCalculate
 * and calculate compare each placed item's group suffix with its box number and report through
 * CalculationInterface. Both handlers act only while isSubmit is true.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;

import java.util.ArrayList;
import java.util.List;

public class BiJiaoQiFrag4 extends BaseFragment {

    /**
     * Number of draggable items, one per compParam entry; set in sendData.
     */
    int ShowCount;
    /**
     * Items per grid row, computed in AddView from the screen width at 60 dp per item (a 45 dp
     * image plus a 15 dp gap).
     */
    int lineNum;
    /**
     * Item entries from sendData. Each entry is used as a view tag: the part before the first
     * underscore names its image, and the part after it is the box number that calculate checks.
     */
    String[] compParam;
    /**
     * Number of boxes, one per label; the initial 3 is replaced in sendData before any layout uses
     * it.
     */
    int llNum = 3;
    /**
     * Box labels, shown under the boxes in index order.
     */
    String[] compRequire;
    CalculationInterface mCalculationInterface;
    /**
     * Layout params the item had when touched. They are restored on ACTION_UP, so the item returns
     * to its grid cell whether it was dropped into a box or not.
     */
    RelativeLayout.LayoutParams lp_index;
    float startx;
    float starty;
    /**
     * Contents of each box by [box][slot]: six slots per box, each holding the tag of the item
     * placed there or "" when free. The outer array is sized in sendData and the inner arrays are
     * made in AddLinearLayout.
     */
    String[][] lls;
    ImageView iv;
    RelativeLayout rl;                       //空白区域
    /**
     * Screen x and y of each box's top-left corner. They are written by the layout listeners and
     * read by the drop test and by AnimationUp.
     */
    int[] widths, heights;
    /**
     * Next index to write in widths and heights. Once it reaches llNum the listeners stop writing,
     * so box positions come from the first layout only.
     */
    int locationCount = 0;
    /**
     * Box indexes listed here take no drops in ACTION_UP.
     */
    List<Integer> lst = new ArrayList<>();
    /**
     * Rebuilt on each calculate run with the entries that sat in the right box.
     */
    List<String> lstRight = new ArrayList<>();  //计算比对是否正确
    /**
     * Tag of every item currently in a box, in drop order; added on drop and removed on tap.
     */
    List<String> lstCount = new ArrayList<>();  //计算比对是否正确
    String toolType, toolParam;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = View.inflate(mContext, R.layout.bijiaoqifragment4, null);
        iv = view.findViewById(R.id.bijiaoqi4_iv);
        // For tool type "1", a 345×135 dp picture named by toolParam sits above the work area; the
        // drag code subtracts the same 135 dp to match.
        if (toolType != null && toolType.equals("1")) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iv.setLayoutParams(lp);
            iv.setImageBitmap(GetBitMap(toolParam));
        }
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rl = view.findViewById(R.id.bijiaoqi4_rl);
        RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlLp.addRule(RelativeLayout.BELOW, R.id.bijiaoqi4_iv);
        // The 21 dp side margin reappears in the right-edge test of ACTION_MOVE.
        rlLp.setMargins(UIUtils.dip2px(mContext, 21), UIUtils.dip2px(mContext, 8), UIUtils.dip2px(mContext, 21), 0);
        rl.setLayoutParams(rlLp);
        ll_content.addView(view);

        // Sized by box count; these arrays must exist before the first layout pass fires the
        // listeners.
        widths = new int[llNum];
        heights = new int[llNum];

        // The order matters: each step refers to view ids made by the one before. The panel is
        // anchored BELOW the hidden text view, which is anchored below the first cell of the last
        // grid row.
        AddView();

        AddText();

        //底部比对栏
        AddLinearLayout();

        return super.baseview;
    }

    /**
     * Builds the grid in two passes over the same cells. The first pass adds blank placeholders
     * with ids 1 to ShowCount. The second adds the item views with ids (k+1)*100, whose RIGHT_OF
     * and BELOW rules point at placeholder ids, so each item lands on the cells built by the first
     * pass.
     */
    void AddView() {
        // Example at one pixel per dp: a width of 360 gives (360 − 26) / 60 = 5 columns, so 12
        // items need 3 rows with 2 items in the last row.
        lineNum = (width - UIUtils.dip2px(mContext, 13 * 2)) / UIUtils.dip2px(mContext, 35 + 25);
        int lines = ShowCount / lineNum;
        if (ShowCount % lineNum > 0) lines += 1;
        for (int i = 0; i < lines; i++) {
            if (i == lines - 1) {
                // A remainder of 0 means the last row is full.
                int last = ShowCount % lineNum;
                if (last == 0) {
                    last = lineNum;
                }
                for (int j = 0; j < last; j++) {
                    ImageView iv_rl = new ImageView(mContext);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 45), UIUtils.dip2px(mContext, 45));
                    int right = 0;
                    // Left offset that centres a short last row: half the empty columns at 60 dp
                    // each, plus half a cell when the number of empty columns is odd. With 5
                    // columns and 2 items, 3 columns are empty, giving 45 + 22 + 15 = 82 dp (45/2
                    // truncates to 22). With 1 item, 4 columns are empty, giving 90 + 30 = 120 dp.
                    if ((lineNum - last) % 2 == 0) {
                        right = UIUtils.dip2px(mContext, 45) * (lineNum - last) / 2 + (lineNum - last) / 2 * UIUtils.dip2px(mContext, 15);
                    } else {
                        right = (lineNum - last) / 2 * UIUtils.dip2px(mContext, 45) + UIUtils.dip2px(mContext, 45 / 2) + (lineNum - last) / 2 * UIUtils.dip2px(mContext, 15);
                    }
                    if (j != 0) {
                        params.setMargins(right + UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15), 0, 0);
                        // Ids are 1-based, so id j is the cell in column j-1 of the first row, and
                        // 1+(i-1)*lineNum is the first cell of the row above. Every row therefore
                        // aligns its columns to the first row.
                        params.addRule(RelativeLayout.RIGHT_OF, j);
                        params.addRule(RelativeLayout.BELOW, 1 + (i - 1) * lineNum);
                    } else {
                        params.setMargins(right, UIUtils.dip2px(mContext, 15), 0, 0);
                        params.addRule(RelativeLayout.BELOW, 1 + (i - 1) * lineNum);
                    }

                    iv_rl.setLayoutParams(params);
                    // Id and tag are both the 1-based cell number; AddText anchors on the first
                    // cell of the last row through this id.
                    iv_rl.setId(i * lineNum + j + 1);
                    iv_rl.setTag(i * lineNum + j + 1);
                    rl.addView(iv_rl);
                }
            } else {
                if (i == 0) {
                    for (int j = 0; j < lineNum; j++) {
                        ImageView iv_rl = new ImageView(mContext);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 45), UIUtils.dip2px(mContext, 45));
                        params.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 15), 0, 0);
                        if (j != 0) {
                            params.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15), 0, 0);
                            params.addRule(RelativeLayout.RIGHT_OF, j);
                        }
                        iv_rl.setLayoutParams(params);
                        iv_rl.setId(j + 1);
                        iv_rl.setTag(j + 1);
                        rl.addView(iv_rl);
                    }
                } else {
                    for (int j = 0; j < lineNum; j++) {
                        ImageView iv_rl = new ImageView(mContext);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 45), UIUtils.dip2px(mContext, 45));
                        params.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15), 0, 0);
                        if (j != 0) {
                            params.addRule(RelativeLayout.RIGHT_OF, j);
                            params.addRule(RelativeLayout.BELOW, 1 + (i - 1) * lineNum);
                        } else {
                            params.addRule(RelativeLayout.BELOW, 1 + (i - 1) * lineNum);
                        }

                        iv_rl.setLayoutParams(params);
                        iv_rl.setId(i * lineNum + j + 1);
                        iv_rl.setTag(i * lineNum + j + 1);
                        rl.addView(iv_rl);
                    }
                }
            }
        }

        // Second pass: the item views, placed with the same row logic and referencing only
        // placeholder ids.
        for (int i = 0; i < lines; i++) {
            if (i == lines - 1) {
                int last = ShowCount % lineNum;
                if (last == 0) {
                    last = lineNum;
                }
                for (int j = 0; j < last; j++) {
                    ImageView iv_rl = new ImageView(mContext);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 45), UIUtils.dip2px(mContext, 45));
                    int right = 0;
                    if ((lineNum - last) % 2 == 0) {
                        right = UIUtils.dip2px(mContext, 45) * (lineNum - last) / 2 + (lineNum - last) / 2 * UIUtils.dip2px(mContext, 15);
                    } else {
                        right = (lineNum - last) / 2 * UIUtils.dip2px(mContext, 45) + UIUtils.dip2px(mContext, 45 / 2) + (lineNum - last) / 2 * UIUtils.dip2px(mContext, 15);
                    }
                    if (j != 0) {
                        params.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15), 0, 0);
                        params.addRule(RelativeLayout.RIGHT_OF, j);
                        params.addRule(RelativeLayout.BELOW, 1 + (i - 1) * lineNum);
                    } else {
                        params.setMargins(0, UIUtils.dip2px(mContext, 15), 0, 0);
                        params.addRule(RelativeLayout.BELOW, 1 + (i - 1) * lineNum);
                    }

                    iv_rl.setLayoutParams(params);
                    // Multiplying by 100 keeps item ids apart from placeholder ids 1 to ShowCount
                    // while ShowCount stays under 100.
                    iv_rl.setId((i * lineNum + j + 1) * 100);

                    // The raw entry is the tag that drop, tap and findViewWithTag use to tie a box
                    // slot back to this view.
                    iv_rl.setTag(compParam[i * lineNum + j]);

                    // Uses the image named with an "fl_" prefix when that lookup is non-null,
                    // otherwise the one named by the bare prefix.
                    iv_rl.setImageBitmap(GetBitMap("fl_" + compParam[i * lineNum + j].split("_")[0]) == null ? GetBitMap(compParam[i * lineNum + j].split("_")[0]) : GetBitMap("fl_" + compParam[i * lineNum + j].split("_")[0]));
                    iv_rl.setOnTouchListener(new TouchEvent());
                    rl.addView(iv_rl);
                }
            } else {
                if (i == 0) {
                    for (int j = 0; j < lineNum; j++) {
                        ImageView iv_rl = new ImageView(mContext);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 45), UIUtils.dip2px(mContext, 45));
                        params.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 15), 0, 0);
                        if (j != 0) {
                            params.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15), 0, 0);
                            params.addRule(RelativeLayout.RIGHT_OF, j);
                        }
                        iv_rl.setLayoutParams(params);
                        iv_rl.setId((j + 1) * 100);

                        iv_rl.setTag(compParam[j]);

                        iv_rl.setImageBitmap(GetBitMap("fl_" + compParam[j].split("_")[0]) == null ? GetBitMap(compParam[j].split("_")[0]) : GetBitMap("fl_" + compParam[j].split("_")[0]));
                        iv_rl.setOnTouchListener(new TouchEvent());
                        rl.addView(iv_rl);
                    }
                } else {
                    for (int j = 0; j < lineNum; j++) {
                        ImageView iv_rl = new ImageView(mContext);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 45), UIUtils.dip2px(mContext, 45));
                        params.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15), 0, 0);
                        if (j != 0) {
                            params.addRule(RelativeLayout.RIGHT_OF, j);
                            params.addRule(RelativeLayout.BELOW, 1 + (i - 1) * lineNum);
                        } else {
                            params.addRule(RelativeLayout.BELOW, 1 + (i - 1) * lineNum);
                        }

                        iv_rl.setLayoutParams(params);
                        iv_rl.setId((i * lineNum + j + 1) * 100);

                        iv_rl.setTag(compParam[i * lineNum + j]);

                        iv_rl.setImageBitmap(GetBitMap("fl_" + compParam[i * lineNum + j].split("_")[0]) == null ? GetBitMap(compParam[i * lineNum + j].split("_")[0]) : GetBitMap("fl_" + compParam[i * lineNum + j].split("_")[0]));
                        iv_rl.setOnTouchListener(new TouchEvent());
                        rl.addView(iv_rl);
                    }
                }
            }
        }
    }

    /**
     * Adds a GONE text view with the fixed id 159753 below the first cell of the last grid row. It
     * never gets text and only serves as the anchor that AddLinearLayout's panel is placed below.
     */
    void AddText() {
        int lines = ShowCount / lineNum;
        if (ShowCount % lineNum > 0) lines += 1;
        TextView tv_comparetool = new TextView(mContext);
        tv_comparetool.setVisibility(View.GONE);
        tv_comparetool.setId(159753);
        RelativeLayout.LayoutParams Params_tv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        Params_tv.addRule(RelativeLayout.BELOW, (lines - 1) * lineNum + 1);
        Params_tv.addRule(RelativeLayout.CENTER_IN_PARENT);
        Params_tv.setMargins(0, UIUtils.dip2px(mContext, 60 / 2), 0, 0);
        tv_comparetool.setLayoutParams(Params_tv);
        rl.addView(tv_comparetool);
    }

    /**
     * Lays out the boxes two per row, the left one with index i*2 and the right one with i*2+1.
     * Each box is a 152×106 dp bordered frame holding two rows of three 36 dp slot images, with
     * its label underneath. Each slot's tag is "box_slot", which Click and ACTION_UP use to find
     * it.
     */
    void AddLinearLayout() {

        LinearLayout ll_main = new LinearLayout(mContext);
        RelativeLayout.LayoutParams params_main = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params_main.addRule(RelativeLayout.BELOW, 159753);
        params_main.setMargins(0, UIUtils.dip2px(mContext, 25 / 2), 0, 0);
        ll_main.setOrientation(LinearLayout.VERTICAL);
        ll_main.setLayoutParams(params_main);
        rl.addView(ll_main);

        // The row count is llNum/2 rounded up; with 5 boxes, lines is 3 and last is 1, so the
        // third row has only a left box.
        int lines = llNum / 2;
        int last = llNum % 2;
        if (last > 0) lines += 1;
        for (int i = 0; i < lines; i++) {
            LinearLayout ll_m = new LinearLayout(mContext);
            ll_m.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ll_m.setOrientation(LinearLayout.HORIZONTAL);
            ll_main.addView(ll_m);

            LinearLayout ll_left = new LinearLayout(mContext);        //左
            ll_left.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            ll_left.setOrientation(LinearLayout.VERTICAL);
            ll_m.addView(ll_left);

            LinearLayout ll_right = new LinearLayout(mContext);     //右
            ll_right.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            ll_right.setOrientation(LinearLayout.VERTICAL);
            ll_m.addView(ll_right);


            LinearLayout ll1 = new LinearLayout(mContext);          //左上
            LinearLayout.LayoutParams Params_ll = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106));
            Params_ll.gravity = Gravity.CENTER_HORIZONTAL;
            Params_ll.setMargins(0, UIUtils.dip2px(mContext, 18), 0, 0);
            ll1.setLayoutParams(Params_ll);
            ViewTreeObserver vto1 = ll1.getViewTreeObserver();
            // Records this box's screen position on layout. The arrays fill in callback order, so
            // index k holds the k-th box to report, and the drop test assumes that order matches
            // box numbers. The listener stays registered but does nothing after llNum entries.
            vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (locationCount < llNum) {
                        int[] location = new int[2];
                        ll1.getLocationOnScreen(location);
                        widths[locationCount] = location[0];
                        heights[locationCount] = location[1];
                        locationCount++;
                    }
                }
            });
            ll1.setBackgroundResource(R.drawable.bijiaoqi3border);
            ll1.setOrientation(LinearLayout.VERTICAL);

            ll_left.addView(ll1);

            // Every slot starts free ("").
            lls[i * 2] = new String[6];
            for (int j = 0; j < 2; j++) {
                LinearLayout llLine = new LinearLayout(mContext);
                llLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                for (int k = 0; k < 3; k++) {
                    ImageView iv = new ImageView(mContext);
                    LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 72 / 2), UIUtils.dip2px(mContext, 72 / 2));
                    Params.setMargins(UIUtils.dip2px(mContext, 20 / 2), UIUtils.dip2px(mContext, 20 / 2), 0, 0);
                    iv.setLayoutParams(Params);
                    lls[i * 2][j * 3 + k] = "";
                    // Empty slots show the same image that Click restores when a slot is emptied.
                    iv.setImageBitmap(GetBitMap(""));
                    // For example, tag "2_4" is box 2, second row, second slot (j = 1, k = 1).
                    iv.setTag((i * 2) + "_" + (j * 3 + k));
                    llLine.addView(iv);

                    iv.setOnClickListener(new Click());
                }
                ll1.addView(llLine);
            }

            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams params_tv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_tv.gravity = Gravity.CENTER_HORIZONTAL;
            params_tv.setMargins(0, UIUtils.dip2px(mContext, 12), 0, 0);
            tv.setLayoutParams(params_tv);
            tv.setTextColor(getResources().getColor(R.color.titleSelect));
            tv.setTextSize(16);
            // Label text comes from compRequire by box index.
            tv.setText(compRequire[i * 2]);
            ll_left.addView(tv);


            LinearLayout ll2 = new LinearLayout(mContext);              //右上
            LinearLayout.LayoutParams params_ll2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 152), UIUtils.dip2px(mContext, 106));
            params_ll2.setMargins(0, UIUtils.dip2px(mContext, 18), 0, 0);
            params_ll2.gravity = Gravity.CENTER_HORIZONTAL;
            ll2.setLayoutParams(params_ll2);

            TextView tv2 = new TextView(mContext);
            LinearLayout.LayoutParams params_tv2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_tv2.gravity = Gravity.CENTER_HORIZONTAL;
            params_tv2.setMargins(0, UIUtils.dip2px(mContext, 12), 0, 0);
            tv2.setLayoutParams(params_tv2);
            tv2.setTextColor(getResources().getColor(R.color.titleSelect));
            tv2.setTextSize(16);
            // an odd count leaves the right box of the last row empty
            if (!(i == lines - 1 && last != 0)) {
                ll2.setBackgroundResource(R.drawable.bijiaoqi3border);
                ll2.setOrientation(LinearLayout.VERTICAL);
                tv2.setText(compRequire[i * 2 + 1]);

                // The right box's slot array is made only when that box exists; for an odd box
                // count the last index is a left box, so every lls entry is still filled.
                lls[i * 2 + 1] = new String[6];
                for (int j = 0; j < 2; j++) {
                    LinearLayout llLine = new LinearLayout(mContext);
                    llLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    for (int k = 0; k < 3; k++) {
                        ImageView iv = new ImageView(mContext);
                        LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 72 / 2), UIUtils.dip2px(mContext, 72 / 2));
                        Params.setMargins(UIUtils.dip2px(mContext, 20 / 2), UIUtils.dip2px(mContext, 20 / 2), 0, 0);
                        iv.setLayoutParams(Params);
                        lls[i * 2 + 1][j * 3 + k] = "";
                        iv.setImageBitmap(GetBitMap(""));

                        iv.setTag((i * 2 + 1) + "_" + (j * 3 + k));

                        llLine.addView(iv);

                        iv.setOnClickListener(new Click());
                    }
                    ll2.addView(llLine);
                }

                // Registered after the left box's listener of the same row, so right-box positions
                // follow left ones as the arrays fill.
                ViewTreeObserver vto2 = ll2.getViewTreeObserver();
                vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (locationCount < llNum) {
                            int[] location = new int[2];
                            ll2.getLocationOnScreen(location);
                            widths[locationCount] = location[0];
                            heights[locationCount] = location[1];
                            locationCount++;
                        }
                    }
                });
            }
            // The right column gets ll2 and tv2 even with no box, so both halves of the row keep
            // equal weight.
            ll_right.addView(ll2);
            ll_right.addView(tv2);

        }
    }

    /**
     * Taking an item out of a box: clears the slot image, reads box and slot from the tag, finds
     * the item view by the stored entry, and animates it back from the box. It then frees the slot
     * and removes the entry from lstCount.
     */
    class Click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Taps do nothing unless isSubmit is true, the same gate the drag uses.
            if (isSubmit) {
                try {
                    ImageView iv = (ImageView) view;
                    iv.setImageBitmap(GetBitMap(""));
                    Log.e(TAG, "onClick: " + view.getTag().toString());
                    int index = Integer.parseInt(view.getTag().toString().split("_")[0]);
                    int id = Integer.parseInt(view.getTag().toString().split("_")[1]);
                    String tag = lls[index][id];
                    // findViewWithTag returns the first match, so items need distinct entries for
                    // the right view to come back.
                    View view1 = baseview.findViewWithTag(tag);
                    // On an empty slot the stored entry is "", normally no view matches, and the
                    // null view throws inside AnimationUp. The catch then ends the handler,
                    // leaving lls and lstCount unchanged.
                    AnimationUp(view1, index);
                    lls[index][id] = "";
                    // tag is a String, so this calls List.remove(Object) and drops the first equal
                    // entry, not an index.
                    lstCount.remove(tag);
                    for (int i = 0; i < lstCount.size(); i++) {
                        Log.e(TAG, "onClick: " + lstCount.get(i));
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Slides v over 300 ms from a point 60 dp right of and 20 dp below box index's top-left corner
     * back to its own grid spot, then makes it visible. Example at one pixel per dp: with the box
     * at (100, 800) and the view at (40, 300), the animation starts at offset (120, 520).
     */
    void AnimationUp(View v, int index) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = widths[index];
        int y = heights[index];

        // Despite the names, sy (60 dp) is added to x and sx (20 dp) to y.
        int sy = UIUtils.dip2px(mContext, 60);     //偏移量
        int sx = UIUtils.dip2px(mContext, 20);     //偏移量

        int xl = sy + x - location[0];
        int yl = sx + y - location[1];

        TranslateAnimation ta = new TranslateAnimation(xl, 0, yl, 0);
        ta.setDuration(300);
        v.startAnimation(ta);
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Drag handler for the item views. ACTION_DOWN saves the layout params, ACTION_MOVE moves the
     * view by rewriting its margins, and ACTION_UP drops it into the first box near the finger and
     * restores the params. Returning true keeps the whole gesture coming to this view.
     */
    class TouchEvent implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (isSubmit) {
                int endPointX, endPointY;
                // This array is created on every event, so values set in ACTION_DOWN are gone by
                // ACTION_UP, where it is still {0, 0}.
                int[] location = new int[]{0, 0};
                endPointX = (int) event.getRawX();
                endPointY = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops the parent from taking over the gesture until ACTION_UP releases
                        // it.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // The first touch on any item calls BtnStatusChange once; clearing the
                        // flag blocks later calls.
                        if (firstChangeBtnStatus) {
                            mChangeBtnStatusInterface.BtnStatusChange();
                            firstChangeBtnStatus = false;
                        }
                        location[0] = (int) event.getX();
                        location[1] = (int) event.getY() - v.getTop();
                        startx = event.getX();
                        starty = event.getY();

                        lp_index = (RelativeLayout.LayoutParams) v.getLayoutParams();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Right-edge test: the finger x, less the 21 dp margin, lies within 96 dp
                        // of width. Example at density 3 with width 1080 and the finger at 950:
                        // 1080 − (950 − 63) = 193 < 288, so this branch runs.
                        if (width - (endPointX - UIUtils.dip2px(mContext, 21)) < UIUtils.dip2px(mContext, 96)) {
                            // Near the edge the view follows the finger only when endPointY is
                            // beyond height − BaseLocation[1] + 16 dp; otherwise its left margin
                            // is pinned at width − 96 dp.
                            if ((height - endPointY - BaseLocation[1] + UIUtils.dip2px(mContext, 16)) < 0) {
                                ViewGroup.LayoutParams vlp = v.getLayoutParams();
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(vlp.width, vlp.height);
                                // The margins are the raw finger position minus BaseLocation minus
                                // the view size, which puts the view's bottom-right corner at the
                                // finger relative to that origin.
                                lp.setMargins(endPointX - BaseLocation[0] - v.getWidth(), endPointY - BaseLocation[1] - v.getHeight(), 0, 0);
                                if (toolType != null && toolType.equals("1")) {
                                    // The picture above shifts the work area down by its 135 dp
                                    // height, so the same amount comes off the top margin.
                                    lp.setMargins(endPointX - BaseLocation[0] - v.getWidth(), endPointY - BaseLocation[1] - v.getHeight() - UIUtils.dip2px(mContext, 135), 0, 0);
                                }
                                v.setLayoutParams(lp);
                            } else {
                                ViewGroup.LayoutParams vlp = v.getLayoutParams();
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(vlp.width, vlp.height);
                                lp.setMargins(width - UIUtils.dip2px(mContext, 96), endPointY - BaseLocation[1] - v.getHeight(), 0, 0);
                                if (toolType != null && toolType.equals("1")) {
                                    lp.setMargins(width - UIUtils.dip2px(mContext, 96), endPointY - BaseLocation[1] - v.getHeight() - UIUtils.dip2px(mContext, 135), 0, 0);
                                }
                                v.setLayoutParams(lp);
                            }
                        } else {
                            // Away from the right edge, both branches follow the finger the same
                            // way.
                            if ((height - endPointY - BaseLocation[1] + UIUtils.dip2px(mContext, 16)) < 0) {
                                ViewGroup.LayoutParams vlp = v.getLayoutParams();
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(vlp.width, vlp.height);
                                lp.setMargins(endPointX - BaseLocation[0] - v.getWidth(), endPointY - BaseLocation[1] - v.getHeight(), 0, 0);
                                if (toolType != null && toolType.equals("1")) {
                                    lp.setMargins(endPointX - BaseLocation[0] - v.getWidth(), endPointY - BaseLocation[1] - v.getHeight() - UIUtils.dip2px(mContext, 135), 0, 0);
                                }
                                v.setLayoutParams(lp);
                            } else {
                                ViewGroup.LayoutParams vlp = v.getLayoutParams();
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(vlp.width, vlp.height);
                                lp.setMargins(endPointX - BaseLocation[0] - v.getWidth(), endPointY - BaseLocation[1] - v.getHeight(), 0, 0);
                                if (toolType != null && toolType.equals("1")) {
                                    lp.setMargins(endPointX - BaseLocation[0] - v.getWidth(), endPointY - BaseLocation[1] - v.getHeight() - UIUtils.dip2px(mContext, 135), 0, 0);
                                }
                                v.setLayoutParams(lp);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        // Hit test per box: the finger must be more than 0 and less than 152 dp
                        // from the box's left x on either side, and likewise within 69 dp of its
                        // top y. An exact match on either axis misses. Only the first box that
                        // passes is used.
                        for (int i = 0; i < widths.length; i++) {
                            int x = widths[i];
                            int y = heights[i];
                            if ((((endPointX - location[0] - x) < UIUtils.dip2px(mContext, 152) && (endPointX - location[0] - x) > 0) || ((x - (endPointX - location[0])) < UIUtils.dip2px(mContext, 152) && (x - (endPointX - location[0])) > 0)) && (((endPointY - location[1] - y) < UIUtils.dip2px(mContext, 69) && (endPointY - location[1] - y) > 0) || ((y - (endPointY - location[1])) < UIUtils.dip2px(mContext, 69) && (y - (endPointY - location[1])) > 0))) {
                                // Logging only; it does not change state.
                                for (int m = 0; m < lls.length; m++) {
                                    for (int n = 0; n < lls[i].length; n++) {
                                        Log.e(TAG, "onTouch: " + lls[i][n] + "  i  " + i + "  l  " + n);
                                    }
                                }
                                boolean isTrue1 = true;
                                for (int m = 0; m < lst.size(); m++) {
                                    if (lst.get(m) == i) {
                                        isTrue1 = false;
                                    }
                                }
                                if (isTrue1) {
                                    // Fills the first free slot. A full box ignores the drop, and
                                    // the item snaps back still visible.
                                    for (int n = 0; n < lls[i].length; n++) {
                                        if (lls[i][n].equals("")) {
                                            Bitmap bitmap = GetBitMap("fl_" + v.getTag().toString().split("_")[0]) == null ? GetBitMap(v.getTag().toString().split("_")[0]) : GetBitMap("fl_" + v.getTag().toString().split("_")[0]);
                                            ((ImageView) baseview.findViewWithTag(i + "_" + n)).setImageBitmap(bitmap);
                                            // The slot stores the item's tag so Click can find the
                                            // item view again.
                                            lls[i][n] = v.getTag().toString();
                                            lstCount.add(v.getTag().toString());
                                            // The item stays hidden until a tap on its slot brings
                                            // it back through AnimationUp.
                                            v.setVisibility(View.INVISIBLE);
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                        // Returns the view to its grid cell after a drop or a miss.
                        v.setLayoutParams(lp_index);
                        break;
                }
            }
            return true;
        }
    }


    /**
     * Checks that every placed item's group number, the part after the underscore, equals its box
     * index + 1. It reports false at the first mismatch. It reports true once, after the check,
     * when no mismatch was found and the count of correct items equals the number of placed items.
     */
    void calculate() {
        boolean isTrue = true;
        lstRight.clear();
        for (int i = 0; i < lls.length; i++) {
            if (isTrue) {
                for (int n = 0; n < lls[i].length; n++) {
                    if (!lls[i][n].equals("")) {
                        // Box index i expects group i+1: "apple_2" passes in box 1 and fails in
                        // box 0. After the first failure, break leaves this box and isTrue skips
                        // every later box.
                        if (!lls[i][n].split("_")[1].equals((i + 1) + "")) {
                            Log.e(TAG, "calculate: " + (lls[i][n]).split("_")[1] + "   " + (i - 1));
                            isTrue = false;
                            mCalculationInterface.Calculation(false, 1);
                            break;
                        } else {
                            lstRight.add(lls[i][n]);
                        }
                    }
                }
            }
        }
        // When nothing mismatched but the counts differ, neither callback fires.
        if (isTrue && lstRight.size() == lstCount.size()) {
            mCalculationInterface.Calculation(true, 1);
        }

    }

    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        // Kept for calculate and makeCalculate, which call it with no null check, so this must be
        // set before checking.
        mCalculationInterface = calculationInterface;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        if (lstCount.size() != compParam.length) {
            int j = 0;
            for (int i = 0; i < compParam.length; i++) {
                if (compParam[i].endsWith("0")) {
                    j += 1;
                }
            }
            if (lstCount.size() + j == compParam.length) {
                calculate();
            } else {
                mCalculationInterface.Calculation(false, 1);
            }
        } else {
            calculate();
        }
    }

    @Override
    public void sendData(String bitmap, String compParam, String compRequire, String require, String toolType, String toolParam, String refernum, String counts, String angles, String fen, String b, String c) {
        super.sendData(bitmap, compParam, compRequire, require, toolType, toolParam, refernum, counts, angles, fen, b, c);
        this.compParam = compParam.split(",");
        ShowCount = this.compParam.length;
        this.compRequire = compRequire.split(":")[1].split(",");
        llNum = this.compRequire.length;
        lls = new String[llNum][];
        this.require = require;
        this.toolType = toolType;
        this.toolParam = toolParam;
    }

}
