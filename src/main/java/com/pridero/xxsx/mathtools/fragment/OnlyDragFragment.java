/*
 * Builds a drag-and-drop fill-in-the-blank exercise. sendData splits a pipe- and comma-separated
 * data string into top items, blanks and draggable bottom options, and it must run before
 * onCreateView, which lays these out as a row of cells or, when compType is "2", as an image over
 * text rows with gaps. Dragging an option moves a floating copy, and on release ACTION_UP matches
 * the copy against the cached screen positions of the blanks and records each fill in lst_map.
 * Touching a filled blank empties it and re-enables its source option. makeCalculate compares
 * lst_map with the required answers and reports the result through mCalculationInterface.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 1、单拖拽
 * 2、组件：列表
 */
public class OnlyDragFragment extends BaseFragment {
    /**
     * Cached screen x of each blank, filled once by getLocation in tag order, so index i belongs
     * to the blank tagged i.
     */
    List<Integer> lst_width = new ArrayList<>();
    /**
     * Cached screen y of each blank, parallel to lst_width.
     */
    List<Integer> lst_height = new ArrayList<>();
    /**
     * "1" selects the row-of-cells layout and "2" the image-with-text-rows layout; most branches
     * test for these two values.
     */
    String compType;
    /**
     * Row width in pixels, set in onCreateView; type "1" divides it evenly among the top cells.
     */
    int width_table;
    String[] compParam;
    /**
     * compParam1 holds the top cells for type "1" or the text rows for type "2"; AddViewTop2
     * overwrites compParam1_1 for each row it builds.
     */
    String[] compParam1, compParam1_1, compParam1_2;
    String[] compParam2;
    /**
     * Expected text for each blank, in blank index order, taken from requirestr.
     */
    String[] compRequire;
    String Img;
    /**
     * Floating copy shown while an option is dragged; it is removed again on release or cancel.
     */
    TextView tv;
    /**
     * Finger position relative to the dragged view at ACTION_DOWN, so the copy keeps the same grip
     * while it moves.
     */
    int offsetx;
    int offsety;
    /**
     * Number of blanks created so far; each new blank takes the current value as its Integer tag,
     * so the blanks are tagged 0..tag-1 in creation order.
     */
    int tag = 0;
    /**
     * Type "1" wrapper around tv during a drag; it is a different variable from the local layout
     * in AddViewTop.
     */
    RelativeLayout layout;
    /**
     * Layout params of the floating view, kept between events so that ACTION_MOVE only changes its
     * margins.
     */
    RelativeLayout.LayoutParams lp_rl;
    /**
     * Makes getLocation measure the blank positions only once, on the first drop, after layout has
     * run.
     */
    boolean befirst = true;
    /**
     * One map per filled blank: key 0 is the source option's String tag, key 1 the blank index as
     * a string, key 2 the text placed. A blank index appears at most once, because ACTION_UP
     * checks before adding.
     */
    List<Map<Integer, String>> lst_map = new ArrayList<>();
    List<Boolean> lst = new ArrayList<>();

    /**
     * Reads compType and the parsed arrays, so sendData must already have been called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // 30dp is subtracted from the base width to give the row width used by both the top and
        // bottom layouts.
        width_table = width - UIUtils.dip2px(mContext, 30);
        // The constant is on the left, so a null compType falls through to AddViewTop instead of
        // throwing here.
        if ("2".equals(compType)){
            AddViewTop2();
        }else {
            AddViewTop();
        }
        // Options are built last; their handlers find blanks by the tags assigned while the top
        // was built.
        AddViewBottom();
        return baseview;
    }

    /**
     *  载入上侧组件
     */
    void AddViewTop2(){
        final ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams RlParam = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        RlParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RlParam.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        imageView.setLayoutParams(RlParam);
        ll_content.addView(imageView);
        imageView.setImageBitmap(GetBitMap(Img));
        // The id lets the text rows be placed BELOW the image through RlParam2.
        imageView.setId(R.id.index);
        final LinearLayout llview = new LinearLayout(mContext);
        ll_content.addView(llview);
        RelativeLayout.LayoutParams RlParam2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RlParam2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RlParam2.addRule(RelativeLayout.BELOW, R.id.index);
        llview.setLayoutParams(RlParam2);
        llview.setOrientation(LinearLayout.VERTICAL);
        // Each entry of compParam1 is one row, split on "/br" in sendData.
        for (int i = 0; i < compParam1.length; i++) {
            final LinearLayout llview1 = new LinearLayout(mContext);
            llview.addView(llview1);
            final LinearLayout.LayoutParams LLParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LLParam.setMargins(0, UIUtils.dip2px(mContext, 15), 0,0 );
            LLParam.gravity = Gravity.CENTER_HORIZONTAL;
            llview1.setLayoutParams(LLParam);

            // The -1 limit keeps trailing empty strings, so a gap at the end of a row is not lost;
            // "1+2=,," gives three pieces, and the last two are empty.
            compParam1_1 = compParam1[i].split(",", -1);
            for (int j = 0; j < compParam1_1.length; j++) {
                final TextView textview = new TextView(mContext);
                llview1.addView(textview);
                textview.setGravity(Gravity.CENTER);
                // An empty piece becomes a blank: a fixed 48x30dp slot matching the option chips,
                // tagged with the next blank index and emptied through TopTouch2.
                if (compParam1_1[j].equals("")) {
                    LinearLayout.LayoutParams LLParam3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 30));
                    LLParam3.gravity = Gravity.CENTER_VERTICAL;
                    textview.setLayoutParams(LLParam3);
                    textview.setTag(tag);
                    textview.setOnTouchListener(new TopTouch2());
                    tag++;
                }else {
                    LinearLayout.LayoutParams LLParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 30));
                    LLParam2.gravity = Gravity.CENTER_VERTICAL;
                    textview.setLayoutParams(LLParam2);
                    textview.setText(compParam1_1[j]);
                }
                textview.setTextSize(14);
                textview.setTextColor(getResources().getColor(R.color.textblack));
            }
        }
    }
    void AddViewTop(){
        LinearLayout ll = new LinearLayout(mContext);
        ll_content.addView(ll);
        // A 60dp-high row of width_table, centred in the content parent.
        RelativeLayout.LayoutParams RlParam = new RelativeLayout.LayoutParams(width_table, UIUtils.dip2px(mContext, 60));
        RlParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll.setLayoutParams(RlParam);
        for (int i = 0; i < compParam1.length; i++) {
            final RelativeLayout layout = new RelativeLayout(mContext);
            // Each cell gets an equal share of width_table; with 4 cells and a 1000px row, each
            // cell is 250px wide.
            final LinearLayout.LayoutParams LLparam = new LinearLayout.LayoutParams(width_table / compParam1.length, LinearLayout.LayoutParams.MATCH_PARENT);
            layout.setBackgroundResource(R.drawable.border_c0_w1_222222);
            if (i != 0){
                // The -1dp left margin on every cell after the first overlaps neighbouring
                // borders, so adjacent cells share one edge.
                LLparam.setMargins(UIUtils.dip2px(mContext, -1), 0, 0, 0);
            }
            ll.addView(layout);
            layout.setLayoutParams(LLparam);
            final TextView textView = new TextView(mContext);
            textView.setTextColor(getResources().getColor(R.color.textblack));
            // setEms(1) narrows the text to about one character wide, so longer labels wrap.
            textView.setEms(1);
            final RelativeLayout.LayoutParams LLParam2 = new RelativeLayout.LayoutParams(
                    width_table / compParam1.length - UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 44));
            LLParam2.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Inner box, 5dp narrower than the cell and 44dp high. ACTION_UP reaches its TextView
            // through the cell's first child and then that child's first child, so this nesting
            // must stay.
            final RelativeLayout ww = new RelativeLayout(mContext);
            ww.setLayoutParams(LLParam2);
            layout.addView(ww);
            ww.setBackgroundResource(R.drawable.border_c6_solid_ffeac0);
            final RelativeLayout.LayoutParams RlParam3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RlParam3.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setLayoutParams(RlParam3);
            ww.addView(textView);
            textView.setGravity(Gravity.CENTER);
            // "_blank" is the marker sendData adds for a trailing empty cell, and either it or an
            // empty string makes the cell a blank. The tag and TopTouch go on the outer cell,
            // which is the view getLocation measures.
            if (compParam1[i].equals("") || compParam1[i].equals("_blank")) {
                layout.setTag(tag);
                tag++;
                layout.setOnTouchListener(new TopTouch());
            } else {
                textView.setText(compParam1[i]);
            }
            textView.setEms(1);
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.textred));
        }
    }
    /**
     *  载入下侧组件
     */
    void AddViewBottom(){
        final LinearLayout ll = new LinearLayout(mContext);
        ll_content.addView(ll);
        // Options sit in a 44dp bar pinned to the bottom and centred.
        RelativeLayout.LayoutParams RlParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 44));
        RlParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RlParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ll.setLayoutParams(RlParam);
        for (int i = 0; i < compParam2.length; i++) {
            final TextView textView = new TextView(mContext);
            // String tags keep options apart from the Integer tags of blanks in findViewWithTag,
            // and lst_map stores this tag so the option can be found again when its blank is
            // cleared.
            textView.setTag("bottom"+i);
            // Type "2" chips match the 48x30dp gaps in the text rows, with 10dp between chips.
            if (compType.equals("2")){
                final LinearLayout.LayoutParams LLparam = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 30));
                if (i != 0){
                    LLparam.setMargins(UIUtils.dip2px(mContext, 10), 0, 0,0 );
                }
                ll.addView(textView);
                textView.setLayoutParams(LLparam);
                textView.setTextColor(getResources().getColor(R.color.titleUnSelect));
                textView.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            }else if (compType.equals("1")){
                textView.setTextColor(getResources().getColor(R.color.textblack));
                textView.setEms(1);
                final LinearLayout.LayoutParams LLparam = new LinearLayout.LayoutParams(width_table / compParam1.length - UIUtils.dip2px(mContext,5), LinearLayout.LayoutParams.MATCH_PARENT);
                if (i != 0){
                    LLparam.setMargins(UIUtils.dip2px(mContext, 10), 0, 0,0 );
                }
                final RelativeLayout relativeLayout = new RelativeLayout(mContext);
                ll.addView(relativeLayout);
                relativeLayout.setLayoutParams(LLparam);
                relativeLayout.setBackgroundResource(R.drawable.border_c6_solid_ffeac0);
                final RelativeLayout.LayoutParams RlParam2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RlParam2.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(RlParam2);
                relativeLayout.addView(textView);
            }
            // Every option is dragged through Touch.
            textView.setOnTouchListener(new Touch());
            textView.setGravity(Gravity.CENTER);
            textView.setText(compParam2[i]);
            textView.setTextSize(14);
        }
    }

    /**
     *  获取top组件地址
     */
    void getLocation(){
        // Positions are read on screen, so this must run after layout. Touch calls it on the first
        // release, and the values are kept for all later drops.
        if (befirst){
            befirst = false;
            for (int i = 0; i < tag; i++) {
                final int[] location = new int[2];
                // Blanks were tagged 0..tag-1, so the loop finds each one by its Integer tag and
                // appends its position in that order.
                ll_content.findViewWithTag(i).getLocationOnScreen(location);
                lst_width.add(location[0]);
                lst_height.add(location[1]);
            }
        }
    }
    /**
     * Drags an option. ACTION_DOWN creates a floating copy over the option, ACTION_MOVE moves the
     * copy with the finger, and ACTION_UP passes the copy's final position to ACTION_UP and then
     * removes it.
     */
    class Touch implements View.OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final TextView textView = (TextView) v;
            final int[] location = new int[2];
            final int x = (int)event.getRawX();
            final int y = (int)event.getRawY();
            final String data = textView.getText().toString();
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:{
                    // Stops the parent from taking over the gesture, for example as a scroll,
                    // while the option is dragged; this is released again on ACTION_UP.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    v.getLocationOnScreen(location);
                    tv = new TextView(mContext);
                    if (compType.equals("2")){
                        ll_content.addView(tv);
                        lp_rl = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 30));
                        // The source is restyled to look taken while its copy is dragged;
                        // ACTION_UP or cancel restores it if nothing is placed.
                        textView.setBackgroundResource(R.drawable.border_c6_solid_d1f6b5);
                        tv.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                        tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                        textView.setTextColor(getResources().getColor(R.color.titleSelect));
                        // The margins put the copy at the source's screen position, with
                        // BaseLocation[1] subtracted from y.
                        lp_rl.setMargins(location[0], location[1] - BaseLocation[1], 0, 0);
                        tv.setLayoutParams(lp_rl);
                    }else if (compType.equals("1")){
                        lp_rl = new RelativeLayout.LayoutParams(width_table / compParam1.length - UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 44));
                        lp_rl.setMargins(location[0], location[1] - BaseLocation[1], 0, 0);
                        layout = new RelativeLayout(mContext);
                        ll_content.addView(layout);
                        layout.setLayoutParams(lp_rl);
                        layout.setBackgroundResource(R.drawable.border_c6_solid_ffeac0);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        textView.setTextColor(getResources().getColor(R.color.e7d5af));
                        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                        tv.setLayoutParams(lp);
                        layout.addView(tv);
                    }
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(data);
                    tv.setEms(1);
                    tv.setTextSize(14);
                    // These offsets record where the finger is inside the view. offsety also
                    // subtracts BaseLocation[1] (B), and ACTION_MOVE balances this by subtracting
                    // B twice: top margin = y - offsety - 2B = view top - B + finger movement.
                    // With B=200, view top 900 and the finger down at 920, offsety is -180; moving
                    // to 950 gives 950+180-400=730, which is the initial 700 plus the 30px moved.
                    offsetx = (int)(event.getRawX() - location[0]);
                    offsety = (int)(event.getRawY() - location[1] - BaseLocation[1]);
                    break;
                }
                case MotionEvent.ACTION_MOVE:{
                    if (compType.equals("2")){
                        tv.getLocationOnScreen(location);
                        lp_rl.setMargins(x - offsetx, y - offsety - BaseLocation[1] * 2, 0, 0);
                        tv.setLayoutParams(lp_rl);
                    }else {
                        // Type "1" moves the wrapper rather than tv, because tv is centred inside
                        // it.
                        layout.getLocationOnScreen(location);
                        lp_rl.setMargins(x - offsetx, y - offsety - BaseLocation[1] * 2, 0, 0);
                        layout.setLayoutParams(lp_rl);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:{
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    if (compType.equals("2")){
                        // getLocation must run before the drop test so the blank positions exist,
                        // and the copy's position is read before the copy is removed.
                        getLocation();
                        tv.getLocationOnScreen(location);
                        ACTION_UP(location, data, textView);
                        ll_content.removeView(tv);
                    }else {
                        getLocation();
                        layout.getLocationOnScreen(location);
                        ACTION_UP(location, data, textView);
                        ll_content.removeView(layout);
                    }
                    break;
                }
                // Cancel removes the copy and restores the option's text colour without trying to
                // place it.
                case MotionEvent.ACTION_CANCEL:{
                    if (compType.equals("2")){
                        ll_content.removeView(tv);
                        textView.setTextColor(getResources().getColor(R.color.titleUnSelect));
                    }else if (compType.equals("1")){
                        ll_content.removeView(layout);
                        textView.setTextColor(getResources().getColor(R.color.textblack));
                    }
                    break;
                }
            }
            // Returning true consumes ACTION_DOWN, so the later MOVE and UP events of the gesture
            // reach this listener.
            return true;
        }
    }
    /**
     * Places a dropped option into a blank. The target width depends on the type (the inner cell
     * width or 48dp), and the height is fixed at 44dp.
     */
    void ACTION_UP(int location[], String str, TextView clickTv){
        int width = 0;
        if (compType.equals("1")) {
            width = width_table / compParam1.length - UIUtils.dip2px(mContext, 5);
        }else if (compType.equals("2")){
            width = UIUtils.dip2px(mContext, 48);
        }
        final int height = UIUtils.dip2px(mContext, 44);
        boolean ozz = true;
        // A drop matches a blank when the copy's top-left is within half a width and half a height
        // of the blank's recorded top-left. With a width of 96px and a blank at x=300, any x from
        // 253 to 347 matches; y is checked the same way with half of 44dp.
        for (int i1 = 0; i1 < tag; i1++) {
            if (lst_width.get(i1) - location[0] < width/2
                    && lst_width.get(i1) + width - location[0] > width/2
                    && lst_height.get(i1) - location[1] < height/2
                    && lst_height.get(i1) + height - location[1] > height/2){
                boolean yy = false;
                // A blank already recorded in lst_map keeps its content, and the drop does not
                // replace it.
                for (int i2 = 0; i2 < lst_map.size(); i2++) {
                    if (lst_map.get(i2).get(1).equals(i1 + "")){
                        yy = true;
                        break;
                    }
                }
                if (!yy){
                    final Map<Integer, String> map = new HashMap<>();
                    // The option's String tag is stored so that TopTouch can find and re-enable
                    // the option later.
                    map.put(0, (String) clickTv.getTag());
                    map.put(1, i1 + "");
                    map.put(2, clickTv.getText().toString());
                    lst_map.add(map);
                    TextView tvv = null;
                    if (compType.equals("2")){
                        tvv = (TextView) ll_content.findViewWithTag(i1);
                        tvv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                        tvv.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                    }else if (compType.equals("1")){
                        // In type "1" the tagged view is the cell, so the text is reached through
                        // its inner box.
                        final RelativeLayout rl = (RelativeLayout) ll_content.findViewWithTag(i1);
                        final RelativeLayout rr = (RelativeLayout) rl.getChildAt(0);
                        tvv =  (TextView)rr.getChildAt(0);
                        tvv.setTextColor(getResources().getColor(R.color.textblack));
                        tvv.setBackgroundResource(R.drawable.border_c6_solid_ffeac0);
                    }
                    tvv.setText(str);
                    // Disabling the option marks it as used; clearing the blank enables it again.
                    clickTv.setEnabled(false);
                    // ozz stays true only if no blank accepted the drop.
                    ozz = false;
                }
            }
        }
        // For a drop that was not placed, this undoes the styling set on ACTION_DOWN.
        if (ozz) {
            if (compType.equals("2")) {
                clickTv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                clickTv.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            } else if (compType.equals("1")) {
                clickTv.setTextColor(getResources().getColor(R.color.textblack));
            }
        }
        // Because each blank index appears at most once in lst_map, equal counts mean every blank
        // is filled, and the host is told through mChangeBtnStatusInterface.
        if (lst_map.size() == tag){
            mChangeBtnStatusInterface.BtnStatusChange();
        }
    }
    /**
     * Empties a filled type "1" blank cell when it is touched.
     */
    class TopTouch implements View.OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:{
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                }
                case MotionEvent.ACTION_MOVE:{
                    break;
                }
                case MotionEvent.ACTION_UP:{
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                }
            }
            // The loop runs for every event, so the first event on a filled cell, normally
            // ACTION_DOWN, clears it; later events find no entry.
            for (int i = 0; i < lst_map.size(); i++) {
                if (lst_map.get(i).get(1).equals(v.getTag() + "")){
                    final RelativeLayout ww = (RelativeLayout) v;
                    final RelativeLayout rl = (RelativeLayout) ww.getChildAt(0);
                    final TextView txt = (TextView) rl.getChildAt(0);
                    txt.setText("");
                    // This local tag is the option's String tag taken from the record, and it
                    // hides the blank counter field.
                    final String tag = lst_map.get(i).get(0);
                    final TextView tv  = (TextView) ll_content.findViewWithTag(tag);
                    Log.e(TAG, "onTouch: "+ tag );
                    tv.setEnabled(true);
                    tv.setTextColor(getResources().getColor(R.color.textblack));
                    txt.setBackgroundResource(R.drawable.nullback);
                    // The loop breaks right after the removal, so it never continues over shifted
                    // indices.
                    lst_map.remove(i);
                    break;
                }
            }
            return true;
        }
    }
    /**
     * Type "2" version of TopTouch, where the blank is the TextView itself.
     */
    class TopTouch2 implements View.OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:{
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                }
                case MotionEvent.ACTION_MOVE:{
                    break;
                }
                case MotionEvent.ACTION_UP:{
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                }
            }
            for (int i = 0; i < lst_map.size(); i++) {
                if (lst_map.get(i).get(1).equals(v.getTag() + "")){
                    final TextView tvv = (TextView) v;
                    tvv.setText("");
                    final String tag = lst_map.get(i).get(0);
                    final TextView tv  = (TextView) ll_content.findViewWithTag(tag);
                    Log.e(TAG, "onTouch: "+ tag );
                    tv.setEnabled(true);
                    // Restores the option's look, undoing the restyling done during the drag.
                    if (compType.equals("2")) {
                        tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                        tv.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                    }else if (compType.equals("1")) {
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                    }
                    tvv.setBackgroundResource(R.drawable.nullback);
                    lst_map.remove(i);
                    break;
                }
            }
            return true;
        }
    }
    /**
     * Grades the placements against compRequire, where entry i is the expected text for blank i,
     * and reports the result through mCalculationInterface.Calculation.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        if (compType.equals("2")){
            // Type "2" adds one true for each index that has a record with matching text, and
            // gives the verdict at the last index. With require "3,5" and blanks holding "3" and
            // "7", the list has one entry instead of two, so the result is false.
            final List<Boolean> list = new ArrayList<>();
            for (int i = 0; i < compRequire.length; i++) {
                for (int i1 = 0; i1 < lst_map.size(); i1++) {
                    if (lst_map.get(i1).get(1).equals("" + i)) {
                        if (lst_map.get(i1).get(2).equals(compRequire[i])) {
                            list.add(true);
                            break;
                        }
                    }
                }
                if (i == compRequire.length - 1){
                    if (list.size() == compRequire.length){
                        mCalculationInterface.Calculation(true,1);
                    }else {
                        mCalculationInterface.Calculation(false,1);
                    }
                }
            }
        }else if (compType.equals("1")) {
            // Type "1" first needs as many records as required answers. Any record with the wrong
            // text reports false and stops the check; otherwise true is reported at the last
            // index.
            if (lst_map.size() == compRequire.length) {
                boolean bl = true;
                for (int i = 0; i < compRequire.length; i++) {
                    if (bl) {
                        for (int i1 = 0; i1 < lst_map.size(); i1++) {
                            if (lst_map.get(i1).get(1).equals("" + i)) {
                                if (!lst_map.get(i1).get(2).equals(compRequire[i])) {
                                    mCalculationInterface.Calculation(false,1);
                                    bl = false;
                                    break;
                                }
                            }
                        }
                        if (bl && i == compRequire.length - 1){
                            mCalculationInterface.Calculation(true,1);
                        }
                    }else {
                        break;
                    }
                }
            }else {
                mCalculationInterface.Calculation(false,1);
            }
        }
    }
    /**
     * Must run before onCreateView: it stores compType and the parsed parts that the layout
     * methods read.
     */
    @Override
    public void sendData(String data, String require, String requirestr, String compType, String ljz1, String gjz, String ppz, String jlz1, String jlz2, String frq, String lsj, String jlz3) {
        super.sendData(data, require, requirestr, compType, ljz1, gjz, ppz, jlz1, jlz2, frq, lsj, jlz3);
        this.compType = compType;
        this.require = require;
        if (this.compType.equals("1")){
            // Type "1" data is "top cells|options", and each list is comma-separated.
            compParam = data.split("\\|");
            // String.split without a limit drops trailing empty strings, so a final blank is
            // marked "_blank" to keep it. "2,,4," becomes "2,,4,_blank" and splits into four
            // cells, of which the second and fourth are blanks.
            if (compParam[0].endsWith(",")){
                compParam[0] = compParam[0] + "_blank";
            }
            compParam1 = compParam[0].split(",");
            compParam2 = compParam[1].split(",");
        }else if (this.compType.equals("2")){
            // Type "2" data is "image|rows|options", with rows separated by "/br" and each row
            // comma-separated.
            compParam = data.split("\\|");
            Img = compParam[0];
            compParam1 = compParam[1].split("/br");
            compParam1_1 = compParam1[0].split(",");
            if (compParam1.length > 1){
                compParam1_2 = compParam1[1].split(",");
            }
            compParam2 = compParam[2].split(",");
        }
        // Answers are comma-separated in blank index order.
        compRequire = requirestr.split(",");
    }
}
