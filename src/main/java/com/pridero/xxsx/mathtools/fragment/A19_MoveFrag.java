/*
 * Builds a drag-and-drop exercise: a background image with outlined drop slots laid over it, and a
 * bottom row of tiles that the user drags into those slots. sendData has to run first, because
 * AddView parses compParam and toolParam directly. Touch moves a floating copy of a tile with the
 * finger. On release it drops the tile into the first slot whose area holds the copy, records slot
 * index to tile tag in map and keeps the source tile hidden. Touch_click empties a slot and shows
 * its tile again, and makeCalculate compares map, slot by slot, with the comma-separated answers.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class A19_MoveFrag extends BaseFragment {

    String[] compParam, compRequire, toolParam;
    /**
     * Floating copy of the tile being dragged, shared between the DOWN, MOVE and UP events of one
     * gesture.
     */
    ImageView iv;
    /**
     * Layout params of the floating copy; MOVE updates these margins and reapplies them.
     */
    RelativeLayout.LayoutParams lp_rl_iv;
    /**
     * Distance from the touch point to the tile's top-left corner at DOWN. MOVE keeps it so the
     * copy does not jump under the finger.
     */
    int offsetX, offsetY;
    /**
     * lst_width holds each slot's left margin and lst_height its top margin, in pixels, by slot
     * index; Touch uses them as the drop areas.
     */
    List<Integer> lst_width = new ArrayList<>();
    List<Integer> lst_height = new ArrayList<>();
    /**
     * Slot index to tag of the tile in it. A cleared slot keeps its key with an empty string, so
     * the size counts slots ever filled.
     */
    Map<Integer, String> map = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AddView();
        return baseview;
    }

    /**
     * 在页面添加控件
     */
    void AddView() {
        // compParam[1] has the form name:width,height, in dp, for the background image.
        String[] str_p_content = compParam[1].split(":");
        String[] str_p_size = str_p_content[1].split(",");
        final ImageView iv = new ImageView(mContext);
        RelativeLayout.LayoutParams lp_rl1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(str_p_size[0])), UIUtils.dip2px(mContext, Integer.parseInt(str_p_size[1])));
        lp_rl1.topMargin = UIUtils.dip2px(mContext, 30);
        iv.setLayoutParams(lp_rl1);
        iv.setImageBitmap(GetBitMap(str_p_content[0]));
        ll_content.addView(iv);

        // Only the number of comma entries in compParam[2] is used, as the slot count.
        // String.split drops trailing empty strings, so a trailing comma gets '_blank' appended to
        // keep that last slot; e.g. 'a,b,' gives three slots instead of two.
        String str = compParam[2];
        if (str.endsWith(",")) {
            str += "_blank";
        }
        final String[] strs_param = str.split(",");
        final boolean[] FirstLayout = {true};
        iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered, so the flag keeps slot creation to the first
                // layout, when the image's screen position is available.
                if (FirstLayout[0]) {
                    FirstLayout[0] = false;
                    int location[] = new int[2];
                    iv.getLocationOnScreen(location);
                    for (int i = 0; i < strs_param.length; i++) {
                        // toolParam[i] is 'left,top,width,height' in dp relative to the image, and
                        // there must be at least as many entries as slots. top may be decimal and
                        // is truncated to whole dp before conversion.
                        String[] strs = toolParam[i].split(",");
                        RelativeLayout rl = new RelativeLayout(mContext);
                        RelativeLayout.LayoutParams lp_rl = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(strs[2])), UIUtils.dip2px(mContext, Integer.parseInt(strs[3])));
                        lp_rl.leftMargin = location[0] + UIUtils.dip2px(mContext, Integer.parseInt(strs[0]));
                        lp_rl.topMargin = location[1] + UIUtils.dip2px(mContext, (int) Double.parseDouble(strs[1])) - BaseLocation[1];
                        // The same margins are stored for hit-testing drops.
                        lst_width.add(location[0] + UIUtils.dip2px(mContext, Integer.parseInt(strs[0])));
                        lst_height.add(location[1] + UIUtils.dip2px(mContext, (int) Double.parseDouble(strs[1])) - BaseLocation[1]);
                        rl.setLayoutParams(lp_rl);
                        ll_content.addView(rl);
                        rl.setBackgroundResource(R.drawable.border_c4_w1_222222);
                        ImageView iv = new ImageView(mContext);
                        rl.addView(iv);
                        RelativeLayout.LayoutParams lp_rl1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp_rl1.addRule(RelativeLayout.CENTER_IN_PARENT);
                        iv.setLayoutParams(lp_rl1);
                        // The tag 'iv_i' lets Touch find the slot's image, and the id i gives
                        // Touch_click the slot index.
                        iv.setTag("iv_" + i);
                        iv.setId(i);
                        iv.setOnTouchListener(new Touch_click());
                    }
                }
            }
        });

        LinearLayout ll_drag = new LinearLayout(mContext);
        ll_content.addView(ll_drag);
        RelativeLayout.LayoutParams lp_rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp_rl.bottomMargin = UIUtils.dip2px(mContext, 30);
        lp_rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ll_drag.setLayoutParams(lp_rl);

        // compParam[3] lists the tile bitmap names. Each tile is tagged with its name, which is
        // what map stores and what compRequire is compared with.
        String[] strs_drag = compParam[3].split(",");

        for (int i = 0; i < strs_drag.length; i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            ll_drag.addView(rl);
            LinearLayout.LayoutParams lp_ll = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 75), UIUtils.dip2px(mContext, 75));
            // A 15 dp gap goes between the 75 dp tile cells, with none before the first.
            if (i != 0) {
                lp_ll.leftMargin = UIUtils.dip2px(mContext, 15);
            }
            rl.setLayoutParams(lp_ll);
            rl.setBackgroundResource(R.drawable.xuxian_c12_w1_5e5e5e_5_5);
            ImageView iv_drag = new ImageView(mContext);
            iv_drag.setOnTouchListener(new Touch());
            rl.addView(iv_drag);
            RelativeLayout.LayoutParams lp_rl2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_rl2.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv_drag.setLayoutParams(lp_rl2);
            iv_drag.setImageBitmap(GetBitMap(strs_drag[i]));
            iv_drag.setTag(strs_drag[i]);
        }
    }

    class Touch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int rawx = (int) motionEvent.getRawX();
            int rawy = (int) motionEvent.getRawY();
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops the parent from taking over the gesture while dragging.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    final int location[] = new int[2];
                    // The original tile is hidden and a copy placed at its position. Like the slot
                    // margins, the copy's top margin subtracts BaseLocation[1].
                    view.setVisibility(View.INVISIBLE);
                    view.getLocationOnScreen(location);
                    iv = new ImageView(mContext);
                    offsetX = location[0] - rawx;
                    offsetY = location[1] - rawy;                                               //计算递给view位移

                    ll_content.addView(iv);
                    lp_rl_iv = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp_rl_iv.leftMargin = location[0];
                    lp_rl_iv.topMargin = location[1] - BaseLocation[1];
                    iv.setLayoutParams(lp_rl_iv);
                    iv.setImageBitmap(GetBitMap(view.getTag().toString()));
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The touch offset is kept so the copy's corner follows the finger; e.g.
                    // touching 20 px right of the tile's left gives offsetX −20 and leftMargin =
                    // rawx − 20.
                    lp_rl_iv.leftMargin = rawx + offsetX;
                    lp_rl_iv.topMargin = rawy - BaseLocation[1] + offsetY;
                    iv.setLayoutParams(lp_rl_iv);//将view移动到手指部分
                    break;
                // A cancelled gesture drops nothing: the copy is removed and the tile shown again.
                case MotionEvent.ACTION_CANCEL:
                    ll_content.removeView(iv);
                    view.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    final int[] location1 = new int[2];
                    iv.getLocationOnScreen(location1);
                    boolean flag = false;
                    // Slots are checked in index order and the first hit wins; every slot uses the
                    // size from toolParam[0]. The copy's x must be more than slot left − 30 dp and
                    // less than slot right − 30 dp; e.g. at 2x with left 100 px and width 150 px,
                    // x is 41..189. Its screen y must exceed slot top − half its height, and y −
                    // BaseLocation[1] must be below slot bottom − half its height.
                    for (int i = 0; i < lst_width.size(); i++) {
                        boolean b1 = (location1[0] - lst_width.get(i)) > UIUtils.dip2px(mContext, -30);
                        boolean b2 = (location1[0] - (lst_width.get(i) + UIUtils.dip2px(mContext, Integer.parseInt(toolParam[0].split(",")[2])))) < UIUtils.dip2px(mContext, -30);
                        boolean b3 = (location1[1] - lst_height.get(i)) > -(iv.getMeasuredHeight() / 2);
                        boolean b4 = (location1[1] - BaseLocation[1] - (lst_height.get(i) + UIUtils.dip2px(mContext, Integer.parseInt(toolParam[0].split(",")[3])))) < (-(iv.getMeasuredHeight() / 2));
                        if (b1 && b2 && b3 && b4) {
                            ((ImageView) ll_content.findViewWithTag("iv_" + i)).setImageBitmap(GetBitMap(view.getTag().toString()));
                            // Dropping onto an occupied slot replaces its tile, and the tile that
                            // was there is shown again in the bottom row.
                            String previous = map.get(i);
                            if (previous != null && !previous.equals("")) {
                                ll_content.findViewWithTag(previous).setVisibility(View.VISIBLE);
                            }
                            map.put(i, view.getTag().toString());
                            // The button changes only once, the first time every slot has an
                            // entry. Cleared slots keep their key, so later clears do not reset
                            // this.
                            if (map.size() == lst_height.size() && firstChangeBtnStatus) {
                                firstChangeBtnStatus = false;
                                mChangeBtnStatusInterface.BtnStatusChange();
                            }
                            flag = true;
                            break;
                        }
                    }
                    // If the copy lands outside every slot, the tile reappears in its place; the
                    // floating copy is removed in both cases.
                    if (!flag) {
                        view.setVisibility(View.VISIBLE);
                    }
                    ll_content.removeView(iv);
                    break;
            }
            return true;
        }
    }

    class Touch_click implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // This runs for every touch event, not only UP, so the slot is cleared on the first
            // event, normally DOWN. The id is the slot index set in AddView.
            int tag = view.getId();
            if (map.containsKey(tag)) {
                String lastView = map.get(tag);
                if (lastView != null && !lastView.equals("")) {
                    ImageView iv = ll_content.findViewWithTag(lastView);
                    iv.setVisibility(View.VISIBLE);
                    // The key is kept with an empty value, which never equals the tile tag
                    // expected for this slot in makeCalculate.
                    map.put(tag, "");
                    ((ImageView) view).setImageBitmap(null);
                }
            }
            return true;
        }
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Every answer needs a slot entry; slots are then compared in index order and the first
        // mismatch fails. E.g. answers 'a,b' with map {0:'a', 1:'b'} pass, and {0:'b', 1:'a'} fail
        // at i = 0.
        if (map.size() == compRequire.length) {
            for (int i = 0; i < map.size(); i++) {
                if (!map.get(i).equals(compRequire[i])) {
                    mCalculationInterface.Calculation(false, 1);
                    break;
                } else if (i == map.size() - 1) {
                    mCalculationInterface.Calculation(true, 1);
                    break;
                }
            }
        } else {
            mCalculationInterface.Calculation(false, 1);
        }

    }

    @Override
    public void sendData(String VcID, String CompParams, String CompRequire, String ToolParam, String examRequire, String detailType, String dynamicParam, String screenMark, String steps, String sub_btn_rqt, String prohibitFunction, String beforeContent) {
        super.sendData(VcID, CompParams, CompRequire, ToolParam, examRequire, detailType, dynamicParam, screenMark, steps, sub_btn_rqt, prohibitFunction, beforeContent);
        compParam = CompParams.split("\\|");
        // Only one answer list is read here: tile tags separated by commas, one per slot in slot
        // order.
        compRequire = CompRequire.split(",");
        toolParam = ToolParam.split("\\|");
        require = examRequire;
    }

}
