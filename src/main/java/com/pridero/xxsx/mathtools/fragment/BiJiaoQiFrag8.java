/*
 * Builds a fill-in exercise: an image, one labelled blank slot per row, and a row of answer tiles
 * that the user drags into the slots. The placements are then checked against the expected
 * answers. sendData must run before onCreateView, because the layout is built from the split
 * compParam. While the view is laid out, each slot's screen position goes into widths and heights.
 * tvTouch uses those positions to find the slot a tile was dropped on and records the pair in
 * lst_lp; Touch undoes a pair when a filled slot is dragged, and makeCalculate turns lst_lp into a
 * verdict sent through CalculationInterface.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiJiaoQiFrag8 extends BaseFragment {
    /**
     * Pieces of compParamData split on '|'. Index 0 holds the row labels separated by ':', index 2
     * is passed to GetBitMap for the image, and the part of index 4 before its first ':' holds the
     * comma-separated tile texts.
     */
    String[] compParam;
    /**
     * Expected tile text for each slot by position: entry i is the answer for the slot tagged
     * "i"+i.
     */
    String[] compRequire;
    /**
     * Floating copy of a tile that follows the finger during a drag; a new one is created on each
     * ACTION_DOWN and removed on ACTION_UP.
     */
    TextView tv;
    CalculationInterface mCalculationInterface;
    /**
     * Screen x of each slot's left edge, added by the layout listeners; on a drop, index i is read
     * as the slot tagged "i"+i.
     */
    List<Integer> widths = new ArrayList<Integer>();
    /**
     * Screen y of each slot's top edge, paired by index with widths.
     */
    List<Integer> heights = new ArrayList<Integer>();
    /**
     * One map per filled slot: "key" is the dropped tile's tag, which is its text, and "line" is
     * the slot's tag.
     */
    List<Map<String, String>> lst_lp = new ArrayList<Map<String, String>>();
    /**
     * Holds one 1 per correct placement; it is cleared at the start of every makeCalculate.
     */
    List<Integer> result = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout linearLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(rparams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(linearLayout);
        ImageView imageView = new ImageView(mContext);
        imageView.setId(R.id.index);
        LinearLayout.LayoutParams iparams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 170));
        iparams.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 30));
        imageView.setLayoutParams(iparams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageBitmap(GetBitMap(compParam[2]));
        linearLayout.addView(imageView);
        AddView(linearLayout);
        return baseview;
    }

    /**
     * Each ':'-separated label in compParam[0] gets a row of label, "(", a 48x30dp empty slot and
     * ")"; for example "2+3:4+1" gives two rows whose slots are tagged i0 and i1. The tile row
     * goes into ll_content rather than mlinearLayout so it can be anchored to the bottom centre.
     */
    void AddView(LinearLayout mlinearLayout) {
        final String[] texts = compParam[0].split(":");
        for (int i = 0; i < texts.length; i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            mlinearLayout.addView(linearLayout);
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the last row gets the extra 50dp bottom margin; every row gets 10dp above it.
            if (i == texts.length - 1) {
                lparams.setMargins(0, UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 50));
            } else {
                lparams.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
            }
            lparams.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.setLayoutParams(lparams);
            TextView textView1 = new TextView(mContext);
            LinearLayout.LayoutParams l1params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            l1params.gravity = Gravity.CENTER_VERTICAL;
            textView1.setLayoutParams(l1params);
            linearLayout.addView(textView1);
            textView1.setText(texts[i]);
            TextView textView2 = new TextView(mContext);
            linearLayout.addView(textView2);
            LinearLayout.LayoutParams l2params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            l2params.gravity = Gravity.CENTER_VERTICAL;
            l2params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
            textView2.setLayoutParams(l2params);
            textView2.setText("(");
            final TextView tv = new TextView(mContext);
            linearLayout.addView(tv);
            LinearLayout.LayoutParams l3params =
                    new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48),
                            UIUtils.dip2px(mContext, 30));
            l3params.gravity = Gravity.CENTER_VERTICAL;
            tv.setLayoutParams(l3params);
            // The slot tag links it to index i of widths and heights, to the "line" values in
            // lst_lp and to compRequire[i].
            tv.setTag("i" + i);
            tv.setOnTouchListener(new Touch());
            tv.setGravity(Gravity.CENTER);
            TextView tvr = new TextView(mContext);
            // Slot positions are only known after layout, so each slot reports its screen location
            // from a global layout listener rather than at creation.
            tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Once widths has as many entries as there are slots, later layout passes add
                    // nothing, so the recorded positions stay fixed.
                    if (widths.size() < texts.length) {
                        int[] location = new int[2];
                        tv.getLocationOnScreen(location);
                        widths.add(location[0]);
                        heights.add(location[1]);
                    }
                }
            });
            linearLayout.addView(tvr);
            LinearLayout.LayoutParams l4params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            l4params.gravity = Gravity.CENTER_VERTICAL;
            l4params.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 0), 0);
            tvr.setLayoutParams(l4params);
            tvr.setText(")");
        }
        LinearLayout linearLayout = new LinearLayout(mContext);
        ll_content.addView(linearLayout);
        RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lparams.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 21));
        linearLayout.setLayoutParams(lparams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Tiles come from the part of compParam[4] before its first ':', split on commas; "3,5,7"
        // gives three tiles.
        String[] litmus = compParam[4].split(":")[0].split(",");
        for (int i = 0; i < litmus.length; i++) {
            TextView textView = new TextView(mContext);
            linearLayout.addView(textView);
            LinearLayout.LayoutParams tvparams =
                    new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48),
                            UIUtils.dip2px(mContext, 30));
            // Each tile after the first is spaced 10dp from the one before it.
            if (i != 0) {
                tvparams.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
            }
            textView.setLayoutParams(tvparams);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            textView.setTextColor(getResources().getColor(R.color.titleUnSelect));
            // The tile's text is also its tag; the floating copy, the "key" in lst_lp and the
            // lookup in Touch all go through this tag.
            textView.setTag(litmus[i]);
            textView.setText(litmus[i]);
            textView.setOnTouchListener(new tvTouch());
        }
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
//拿到结果需要匹配的tagList
        result.clear();
        // If the count of placements differs, false is reported without looking at their contents.
        if (lst_lp.size()==compRequire.length){
            for (int m = 0; m < lst_lp.size(); m++) {
                for (int i = 0; i < compRequire.length; i++) {
                    if (lst_lp.get(m).get("line").equals("i"+i)){
                        if (lst_lp.get(m).get("key").equals(compRequire[i])) {
                            result.add(1);
                        }
                    }
                    // The verdict is sent from inside the last outer pass, after its last inner
                    // step, so the interface is called once.
                    if (m==lst_lp.size()-1 && i==compRequire.length-1){
                        if (result.size()==lst_lp.size()){
                            mCalculationInterface.Calculation(true,1);
                        }else {
                            mCalculationInterface.Calculation(false,1);
                        }
                    }
                }
            }
        }else {
            mCalculationInterface.Calculation(false,1);
        }
    }

    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        mCalculationInterface = calculationInterface;
    }

    @Override
    public void sendData(String data0, String compParamData, String compRequireData
            , String require, String data4, String data5,
                         String data6, String data7, String data8, String data9
            , String data10, String data11) {
        super.sendData(data0, compParamData, compRequireData, require,
                data4, data5, data6, data7, data8, data9
                , data10, data11);
        this.require = require;
        compParam = compParamData.split("\\|");
        compRequire = compRequireData.split(",");
    }

    /**
     * Drag handler for answer tiles: a floating copy follows the finger, and on release the tile
     * fills the slot under it if that slot is empty; otherwise the tile returns to its idle look.
     */
    class tvTouch implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int x = (int) event.getRawX();
            final int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops parent views from taking the gesture, for example as a scroll, while
                    // the tile is dragged; the block is lifted on ACTION_UP.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // BtnStatusChange is sent only on the first touch of any tile in this
                    // fragment.
                    if (firstChangeBtnStatus) {
                        mChangeBtnStatusInterface.BtnStatusChange();
                        firstChangeBtnStatus = false;
                    }
                    int[] l = new int[2];
                    v.getLocationOnScreen(l);
                    v.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
                    TextView textView = (TextView) v;
                    textView.setTextColor(getResources().getColor(R.color.titleSelect));
                    tv = new TextView(mContext);
                    tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                    RelativeLayout.LayoutParams l3params =
                            new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 48),
                                    UIUtils.dip2px(mContext, 30));
                    tv.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                    tv.setText((String) v.getTag());
                    // The copy starts with margins equal to the tile's screen coordinates.
                    l3params.setMargins(l[0], l[1], 0, 0);
                    tv.setGravity(Gravity.CENTER);
                    tv.setLayoutParams(l3params);
                    ll_content.addView(tv);
                    break;
                case MotionEvent.ACTION_MOVE:
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 48),
                                    UIUtils.dip2px(mContext, 30));
                    // Centres the 48x30dp copy on the finger by subtracting half its width (24dp)
                    // and half its height (15dp); BaseLocation[1] is also subtracted from the raw
                    // screen y.
                    params.setMargins(x - UIUtils.dip2px(mContext, 24), y - BaseLocation[1] - UIUtils.dip2px(mContext, 15), 0, 0);
                    tv.setLayoutParams(params);
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    // The copy is removed before the hit test, so it is gone whether or not the
                    // drop lands on a slot.
                    ll_content.removeView(tv);
                    for (int i = 0; i < widths.size(); i++) {
                        // A slot is hit when the release x is within 40dp of the slot's centre
                        // (left edge plus 24dp) and y is within 20dp of its centre (top edge plus
                        // 15dp). For example, at 2 px per dp a slot at x 100 has its centre at
                        // 148, so a release at x 200 is 52 px off, which is under 80, and passes.
                        if (Math.abs(x - widths.get(i) - UIUtils.dip2px(mContext, 24)) < UIUtils.dip2px(mContext, 40) && Math.abs(x - widths.get(i) - UIUtils.dip2px(mContext, 24)) > UIUtils.dip2px(mContext, 0)) {
                            if (Math.abs(y - heights.get(i) - UIUtils.dip2px(mContext, 15)) < UIUtils.dip2px(mContext, 20) && Math.abs(y - heights.get(i) - UIUtils.dip2px(mContext, 15)) > UIUtils.dip2px(mContext, 0)) {


                                // When placements already exist, the slot is taken only if no
                                // entry's line is this slot. An occupied slot sends the tile back
                                // to its idle look, and reaching the last entry without a match
                                // fills the slot.
                                if (lst_lp.size() > 0) {
                                    for (int j = 0; j < lst_lp.size(); j++) {
                                        Log.e(TAG, "onTouch: " + "lst_lp" + lst_lp.size());

                                        if (lst_lp.get(j).get("line").equals("i" + i)) {
                                            v.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                                            TextView tv5 = ((TextView) v);
                                            tv5.setTextColor(getResources().getColor(R.color.titleUnSelect));
                                            return true;
                                        }

                                        if (j == lst_lp.size() - 1) {
                                            v.setBackgroundResource(R.drawable.bijiaoqi8bgqianlv);
                                            TextView tv5 = ((TextView) v);
                                            tv5.setTextColor(getResources().getColor(R.color.titleSelect));
                                            baseview.findViewWithTag("i" + i).setVisibility(View.VISIBLE);
                                            baseview.findViewWithTag("i" + i).setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                                            ((TextView) baseview.findViewWithTag("i" + i)).setTextColor(getResources().getColor(R.color.titleUnSelect));
                                            ((TextView) baseview.findViewWithTag("i" + i)).setText((String) v.getTag());
                                            // Recording the pair here is what makeCalculate and
                                            // Touch later read.
                                            Map m = new HashMap();
                                            m.put("key", (String) v.getTag());
                                            m.put("line", "i" + i);
                                            lst_lp.add(m);
                                            Log.e(TAG, "onTouch: " + "j" + j + "  lst_lp.size() " + " " + lst_lp.size());
                                            // A disabled view does not call its touch listener, so
                                            // the placed tile cannot be dragged again until Touch
                                            // re-enables it.
                                            v.setEnabled(false);
                                            return true;
                                        } else {
                                            continue;
                                        }
                                    }
                                    return true;


                                } else {
                                    // With nothing placed yet, the slot is filled directly, and
                                    // the break below leaves the slot loop.
                                    v.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
                                    TextView tv2 = ((TextView) v);
                                    tv2.setTextColor(getResources().getColor(R.color.titleSelect));
                                    baseview.findViewWithTag("i" + i).setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                                    ((TextView) baseview.findViewWithTag("i" + i)).setTextColor(getResources().getColor(R.color.titleUnSelect));
                                    ((TextView) baseview.findViewWithTag("i" + i)).setText((String) v.getTag());
                                    baseview.findViewWithTag("i" + i).setVisibility(View.VISIBLE);
                                    v.setEnabled(false);
                                    Map map = new HashMap();
                                    map.put("key", (String) v.getTag());
                                    map.put("line", "i" + i);
                                    lst_lp.add(map);
                                    break;
                                }
                            } else {
                                // The x matched but the y missed, so the tile goes back to its
                                // idle look.
                                Log.e(TAG, "onTouch: " + (String) v.getTag());
                                v.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                                TextView tv4 = ((TextView) v);
                                tv4.setTextColor(getResources().getColor(R.color.titleUnSelect));
                                tv4.setText((String) v.getTag());
                            }
                        } else {
                            // The x missed this slot, so the tile is reset and the loop moves on
                            // to test the next slot.
                            v.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                            Log.e(TAG, "onTouch: " + (String) v.getTag());
                            ((TextView) baseview.findViewWithTag("i" + i)).setTextColor(getResources().getColor(R.color.titleUnSelect));
                            TextView tv3 = ((TextView) v);
                            tv3.setTextColor(getResources().getColor(R.color.titleUnSelect));
                            tv3.setText((String) v.getTag());
                            continue;
                        }
                    }
                    break;
            }

            return true;
        }
    }

    /**
     * Handler for the slots: dragging a filled slot empties it, hiding the slot and making its
     * tile draggable again.
     */
    class Touch implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Keeps parent views from intercepting while the slot is touched; the block is
                    // lifted on ACTION_UP.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Any move frees each record whose line equals this slot's tag; the tile is
                    // found by its tag, which is its text, and is restored to its idle look.
                    for (int i = 0; i < lst_lp.size(); i++) {//得到点的view的tag值
                        if (lst_lp.get(i).get("line").equals(v.getTag())) {
                            v.setVisibility(View.INVISIBLE);
                            String key = lst_lp.get(i).get("key");
                            baseview.findViewWithTag(key).setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                            baseview.findViewWithTag(key).setEnabled(true);
                            ((TextView) baseview.findViewWithTag(key)).setTextColor(getResources().getColor(R.color.titleUnSelect));
                            // Removing the record takes the placement out of the count and answers
                            // that makeCalculate checks.
                            lst_lp.remove(i);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return true;
        }
    }

}
