/*
 * Builds an interactive screen where a pile of candies is shared among several named recipients,
 * one round at a time. sendData parses the parameters. onCreateView then builds the candy pile,
 * one box per recipient and a scrolling table. After each table rebuild, a global-layout callback
 * scrolls to the bottom and, while candies remain, posts a message whose handler anchors a popup
 * offering 1, 2 or 5 per person. A click records one round in lst, lowers count_left, hides the
 * spent candies and rebuilds the table, so the cycle repeats until none are left. sendData must
 * run before onCreateView, because the view code reads what it stores.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mContext, baseview, ll_content, width, BaseLocation, require, firstChangeBtnStatus and the
 * callback interfaces are not declared here, so they come from BaseFragment.
 */
public class DuorenFenTangGuoFrag extends BaseFragment {

    /**
     * Screen coordinates of Lasttv, filled just before the popup is built; Addpopup reads both
     * entries.
     */
    int[] location;
    ScrollView sv;
    /**
     * Number of table rows: the header, one row per recorded round and one trailing row for the
     * next round. It starts at 2 with no rounds and grows by one per click.
     */
    int nums = 2;
    /**
     * ll is the vertical container inside the scroll view that holds the table rows; popup is the
     * current choice popup, which each click removes.
     */
    LinearLayout ll,popup;
    /**
     * The whole para split on '|': entry 0 names the candy image, entry 1 is the total and entry 2
     * is the comma-separated recipient list.
     */
    String[] compParam;
    int TotalCount;
    String toolParam;
    /**
     * One map per round: key "M"+i holds how many candies recipient i got, and "Count" holds the
     * number of recipients.
     */
    List<Map<String, Integer>> lst = new ArrayList<>();

    /**
     * Message 1 arrives 100 ms after the table has scrolled down, so Lasttv is measured at its
     * settled position.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                location = new int[2];
                // Lasttv is set only while the last row is built, and each click clears it before
                // rebuilding, so this reads the current placeholder cell.
                Lasttv.getLocationOnScreen(location);
                Addpopup();
            }
        }
    };
    


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView( inflater,  container,  savedInstanceState);
        // Builds every part from the fields sendData filled.
        AddView();
        return baseview;
    }
    int count_left;
    void AddView(){
        // Each new view starts with all candies still to share.
        count_left = TotalCount;
        RelativeLayout rl = new RelativeLayout(mContext);
        // The id lets the box row from AddKuang be placed below this area.
        rl.setId(R.id.index);
        ll_content.addView(rl);
        RelativeLayout.LayoutParams rl_p = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345f), UIUtils.dip2px(mContext, 135f));
        rl_p.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.setLayoutParams(rl_p);
        ImageView iv = new ImageView(mContext);
        RelativeLayout.LayoutParams iv_p = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345f),UIUtils.dip2px(mContext, 135f));
        iv.setLayoutParams(iv_p);
        Log.e(TAG, "AddView:toolParam "+toolParam );
        iv.setImageBitmap(GetBitMap(toolParam));
        rl.addView(iv);
        freeArea = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams free_p = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 175f), UIUtils.dip2px(mContext, 90f));
        free_p.addRule(RelativeLayout.CENTER_IN_PARENT);
        freeArea.setLayoutParams(free_p);
        rl.addView(freeArea);
        // Order matters: AddKuang positions itself below R.id.index and sets R.id.index1, which
        // AddTable positions against. The table rebuild also calls changeKuangTv, which looks up
        // the "tv"+i tags that AddKuang creates.
        AddFree();
        AddKuang();
        AddTable();
    }
    /**
     * Holds the scattered candy images; it must exist before AddFree adds to it.
     */
    RelativeLayout freeArea;
    void AddTable(){
        LinearLayout ll = new LinearLayout(mContext);
        ll_content.addView(ll);
        RelativeLayout.LayoutParams ll_p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ll_p.setMargins(0,UIUtils.dip2px(mContext,30f),0,UIUtils.dip2px(mContext,38f));
        ll_p.addRule(RelativeLayout.BELOW,R.id.index1);
        ll.setLayoutParams(ll_p);
        sv = new ScrollView(mContext);
        sv.setVerticalScrollBarEnabled(false);
        ll.addView(sv);
        LinearLayout.LayoutParams sv_p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        sv.setLayoutParams(sv_p);
        // The field this.ll, not the local ll above, receives the rows that TableItem rebuilds.
        this.ll = new LinearLayout(mContext);
        sv.addView(this.ll);
        FrameLayout.LayoutParams ll_table_p = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.ll.setLayoutParams(ll_table_p);
        this.ll.setOrientation(LinearLayout.VERTICAL);

        TableItem();
    }
    /**
     * Clears and rebuilds every row from nums and lst; called once at creation and again after
     * each click.
     */
    void TableItem(){
        this.ll.removeAllViews();
        for (int i = 0;i < nums; i++){
            ItemView(i);
        }
    }
    /**
     * Row j: 0 is the header, 1 to nums-2 are recorded rounds, and nums-1 is a placeholder
     * labelled with the next round number but with no values. For example, after two clicks nums
     * is 4: rows 1 and 2 show lst.get(0) and lst.get(1), and row 3 is blank.
     */
    void ItemView(int j){
        LinearLayout ll_item = new LinearLayout(mContext);
        // once all candies are handed out, the trailing empty row is not shown
        if (!(count_left == 0 && j == nums-1))
        this.ll.addView(ll_item);
        LinearLayout.LayoutParams ll_item_p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_item_p.gravity = Gravity.CENTER_HORIZONTAL;
        ll_item.setLayoutParams(ll_item_p);
        // Column 0 holds the round label and each other column one recipient. The width less 30 dp
        // is split evenly over compParams.length + 1 columns, so 3 recipients give 4 equal
        // columns.
        int itemWidth = (width-UIUtils.dip2px(mContext,30f))/(compParams.length + 1);
        for (int i = 0; i < compParams.length + 1; i++){
            TextView tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);
            tv.setTextColor(getResources().getColor(R.color.textblack));
            ll_item.addView(tv);

            LinearLayout.LayoutParams tv_p;
            tv_p = new LinearLayout.LayoutParams(itemWidth, UIUtils.dip2px(mContext, 32f));
            // Cells after the first shift left by 1 dp, and rows after the first shift up by 1 dp,
            // so the borders of neighbouring cells overlap instead of sitting side by side.
            if (i == 0){
                if (j != 0){
                    tv_p.setMargins(UIUtils.dip2px(mContext, 0f), UIUtils.dip2px(mContext, -1f),0,0);
                }else {
                    tv_p.setMargins(UIUtils.dip2px(mContext, 0f), UIUtils.dip2px(mContext, 0f),0,0);
                }
            }else {
                if (j != 0){
                    tv_p.setMargins(UIUtils.dip2px(mContext, -1f), UIUtils.dip2px(mContext, -1f),0,0);
                }else {
                    tv_p.setMargins(UIUtils.dip2px(mContext, -1f), UIUtils.dip2px(mContext, 0f),0,0);
                }
            }
            tv.setLayoutParams(tv_p);
            if (j == 0){//第一个
                tv.setBackgroundResource(R.drawable.border_c0_w1_222222_solid_d1f6b5);
                if (i > 0){
                    tv.setText(compParams[i-1]);
                }
            }else {
                tv.setBackgroundResource(R.drawable.border_c0_w1_222222);
                if (i == 0)
                tv.setText("第"+j+"次");

                // Only rows backed by a recorded round get numbers; the placeholder row stays
                // blank apart from its label.
                if (j < nums-1 && j > 0) {
                    if (i != 0){
                    tv.setText(""+lst.get(j-1).get("M"+(i-1)));
                    }
                }

            }
            // Column 1 of the placeholder row is the anchor the popup is positioned against.
            if (j == nums-1 && i == 1) Lasttv = tv;
            // Refreshes the box totals; this runs once per cell, each time summing all of lst.
            changeKuangTv();
            if (j == nums-1 && i == 1){
                // A listener is registered on each rebuild. The Down flag makes only the first
                // layout pass after a click scroll and trigger the popup; later passes find Down
                // false and do nothing.
                baseview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Down){
                            sv.fullScroll(ScrollView.FOCUS_DOWN);
                            Down = false;
                            // With nothing left, no popup is posted, which ends the rounds.
                            if (count_left != 0){
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHandler.sendEmptyMessage(1);
                                    }
                                }, 100);
                            }
                        }
                    }
                });
            }
        }
    }
    /**
     * Candies are hidden in tag order, covering the first TotalCount - count_left of them. For
     * example, 10 in total with 4 left hides tags "0" to "5"; ones hidden in earlier rounds are
     * simply set invisible again.
     */
    void HideCandy(){
        for (int i = 0; i < TotalCount - count_left; i++){
                baseview.findViewWithTag(""+i).setVisibility(View.INVISIBLE);
        }
    }
    TextView Lasttv ;
    /**
     * Each box shows the sum of "M"+i across all rounds, so 0 before any click. This relies on
     * every round map holding a key for every recipient.
     */
    void changeKuangTv(){
        for (int i = 0; i < compParams.length; i++){
            TextView tv = baseview.findViewWithTag("tv"+i);
            int count = 0;
            for(int j =0; j < lst.size(); j++){
                count += lst.get(j).get("M"+i);
            }
            tv.setText(""+count);
        }
    }
    boolean showpopup = true;
    /**
     * Set by each click and cleared by the layout listener once it has scrolled; it starts true so
     * the first layout also shows the popup.
     */
    boolean Down = true;
    /**
     * The 9 dp left shift equals the width of the triangle image, the popup's first child, so the
     * arrow sits at the anchor cell's left edge. Subtracting BaseLocation[1] turns the screen Y
     * into an offset measured from BaseLocation's Y.
     */
    void Addpopup() {
        popup = new LinearLayout(mContext);
        RelativeLayout.LayoutParams ll_p = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 286f), UIUtils.dip2px(mContext, 74f));
        ll_p.setMargins(location[0] - UIUtils.dip2px(mContext, 9f), location[1] - BaseLocation[1], 0, 0);
        popup.setLayoutParams(ll_p);
        ll_content.addView(popup);
        ImageView iv = new ImageView(mContext);
        LinearLayout.LayoutParams iv_p = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 9f), UIUtils.dip2px(mContext, 12f));
        iv_p.setMargins(0, UIUtils.dip2px(mContext, 14f), 0, 0);
        iv.setLayoutParams(iv_p);
        iv.setBackgroundResource(R.drawable.sanjiao3);
        popup.addView(iv);
        LinearLayout ll = new LinearLayout(mContext);
        popup.addView(ll);
        ll.setBackgroundResource(R.drawable.border_c6_solid_000000);
        LinearLayout.LayoutParams ll_p_out = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll.setLayoutParams(ll_p_out);

        LinearLayout popup_inner = new LinearLayout(mContext);
        ll.addView(popup_inner);
        LinearLayout.LayoutParams ll_p_popup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll_p_popup.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 3f));
        popup_inner.setLayoutParams(ll_p_popup);
        popup_inner.setBackgroundResource(R.drawable.border_c6_solid_d1f6b5);
        popup_inner.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        popup_inner.addView(tv);
        LinearLayout.LayoutParams tv_p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_p.gravity = Gravity.CENTER_HORIZONTAL;
        tv_p.setMargins(0, UIUtils.dip2px(mContext, 10f), 0, UIUtils.dip2px(mContext, 10f));
        tv.setLayoutParams(tv_p);
        // Shows how many candies are still to share.
        tv.setText("还剩下"+count_left+"块");
        tv.setTextSize(12);
        tv.setTextColor(getResources().getColor(R.color.titleSelect));
        LinearLayout ll_btn = new LinearLayout(mContext);
        popup_inner.addView(ll_btn);
        LinearLayout.LayoutParams ll_p_btn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_p_btn.gravity = Gravity.CENTER_HORIZONTAL;
        ll_btn.setLayoutParams(ll_p_btn);
        ll_btn.setBackgroundResource(R.drawable.border_c6_solid_d1f6b5);

        TextView tv_1per = new TextView(mContext);
        tv_1per.setGravity(Gravity.CENTER);
        ll_btn.addView(tv_1per);
        LinearLayout.LayoutParams tv_1per_p = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,75f), UIUtils.dip2px(mContext, 27f));
        tv_1per_p.gravity = Gravity.CENTER_VERTICAL;
        tv_1per.setLayoutParams(tv_1per_p);
        tv_1per.setText("1个1个分");
        tv_1per.setTextSize(12);
        // The ids 1, 2 and 3 are what Click maps to shares of 1, 2 and 5 per recipient.
        tv_1per.setId(1);
        tv_1per.setOnClickListener(new Click());
        tv_1per.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_1per.setBackgroundResource(R.drawable.border_c6_solid_38bb00);

        TextView tv_2per = new TextView(mContext);
        tv_2per.setGravity(Gravity.CENTER);
        tv_2per.setId(2);
        ll_btn.addView(tv_2per);
        LinearLayout.LayoutParams tv_2per_p = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,75f), UIUtils.dip2px(mContext, 27f));
        tv_2per_p.setMargins(UIUtils.dip2px(mContext, 13f), 0, 0, 0);
        tv_2per_p.gravity = Gravity.CENTER_VERTICAL;
        tv_2per.setLayoutParams(tv_2per_p);
        tv_2per.setText("2个2个分");
        tv_2per.setOnClickListener(new Click());
        tv_2per.setTextSize(12);
        tv_2per.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_2per.setBackgroundResource(R.drawable.border_c6_solid_38bb00);

        TextView tv_5per = new TextView(mContext);
        tv_5per.setGravity(Gravity.CENTER);
        tv_5per.setId(3);
        ll_btn.addView(tv_5per);
        LinearLayout.LayoutParams tv_5per_p = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,75f), UIUtils.dip2px(mContext, 27f));
        tv_5per_p.setMargins(UIUtils.dip2px(mContext, 13f), 0, 0, 0);
        tv_5per_p.gravity = Gravity.CENTER_VERTICAL;
        tv_5per.setLayoutParams(tv_5per_p);
        tv_5per.setText("5个5个分");
        tv_5per.setTextSize(12);
        tv_5per.setOnClickListener(new Click());
        tv_5per.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv_5per.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
    }
        /**
         * Handles one round: it decides each recipient's share, updates count_left and the candy
         * pile, and rebuilds the table.
         */
        class Click implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            int num = 0;
            switch (id) {
                case 1:
                    num = 1;
                    break;
                case 2:
                    num = 2;
                    break;
                case 3:
                    num = 5;
                    break;
            }
            Map<String,Integer> m = new HashMap<>();
            m.put("Count",compParams.length);
            // A full round happens only if candies remain after everyone gets num. For example, 7
            // left, 3 recipients and num 2: 7 - 6 = 1 > 0, so each gets 2 and 1 is left. An exact
            // fit, such as 6 left, falls to the else branch, which hands out everything.
            if (count_left - num*compParams.length>0){
                for (int i = 0; i < compParams.length; i++){
                    m.put("M"+i,num);
                }
                count_left -= num*compParams.length;
            }else {
                // Here count_left is at most num times the number of recipients, so num1 is never
                // more than that count, and with a remainder it is less, keeping "M"+num1 in
                // range. For example, 1 left with num 2 and 3 recipients gives num1 0, so M0 = 1,
                // M1 = 0 and M2 = 0.
                int num1 = count_left/num;
                if (count_left%num == 0){
                    for (int i = 0; i < num1; i++){
                        m.put("M"+i,num);
                    }
                    for (int i = num1; i < compParams.length; i++){
                        m.put("M"+i,0);
                    }
                }else {
                    for (int i = 0; i < num1; i++){
                        m.put("M"+i,num);
                    }
                    m.put("M"+num1,count_left%num);
                    for (int i = num1+1; i < compParams.length; i++){
                        m.put("M"+i,0);
                    }
                }
                count_left = 0;
            }
            // firstChangeBtnStatus makes the button-status callback fire only once, on the round
            // that empties the pile.
            if (count_left == 0 && firstChangeBtnStatus) {
                firstChangeBtnStatus = false;
                mChangeBtnStatusInterface.BtnStatusChange();
            }
            // HideCandy reads only count_left, so it can run before the round is added to lst.
            HideCandy();
            lst.add(m);
            nums++;
            Down = true;
            // Cleared so the rebuild picks the new placeholder cell. Down is set true so the next
            // layout pass scrolls and shows the popup again.
            Lasttv = null;
            ll_content.removeView(popup);
            Log.e(TAG, "onClick: "+TotalCount+" num "+num+"  "+compParams.length);
            TableItem();
        }
    }
    //分糖果整个部分控件
    List<Integer> lsts = new ArrayList<>();
    /**
     * Candies are placed at a left margin of 0 to 147 dp and a top margin of 0 to 62 dp. With 27
     * dp images, the far edges reach at most 174 dp and 89 dp, so each image stays inside the 175
     * by 90 dp area. The tag "j" lets HideCandy find each image.
     */
    void AddFree(){
        for (int j = 0; j < TotalCount; j++){
            lsts.add(j);
            int left = (int)(Math.random()* 148);
            int top = (int)(Math.random()* 63);
            int round = (int)(Math.random()* 360);

            ImageView iv = new ImageView(mContext);
            iv.setTag(""+j);
            RelativeLayout.LayoutParams iv_p = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 27f),UIUtils.dip2px(mContext, 27f));
            iv_p.setMargins(UIUtils.dip2px(mContext,left ),UIUtils.dip2px(mContext,top ),0,0);
            iv.setLayoutParams(iv_p);
            iv.setImageBitmap(GetBitMap(compParam[0]));
            // Gives each candy a random angle from 0 to 359 degrees through a 10 ms animation.
            RotateAnimation rotateAnimation = new RotateAnimation(0, round);
            rotateAnimation.setDuration(10l);
            iv.startAnimation(rotateAnimation);
            freeArea.addView(iv);

        }
        
    }
    //糖果盒
    void AddKuang(){
        // One column per recipient, each 75 dp wide with 15 dp gaps: the name sits on top, and a
        // centred text tagged "tv"+i is filled by changeKuangTv. The id R.id.index1 lets the table
        // sit below this row.
        LinearLayout ll = new LinearLayout(mContext);
        ll.setId(R.id.index1);
        ll_content.addView(ll);
        RelativeLayout.LayoutParams ll_p = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_p.setMargins(0,UIUtils.dip2px(mContext,30f),0,0);
        ll_p.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll_p.addRule(RelativeLayout.BELOW,R.id.index);
        ll.setLayoutParams(ll_p);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < compParams.length; i++){
            LinearLayout ll1 = new LinearLayout(mContext);
            ll.addView(ll1);
            LinearLayout.LayoutParams ll_p1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 75f), LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0)
            ll_p1.setMargins(UIUtils.dip2px(mContext, 15f), 0,0,0);
            ll1.setLayoutParams(ll_p1);
            ll1.setOrientation(LinearLayout.VERTICAL);
            TextView tv = new TextView(mContext);
            ll1.addView(tv);
            LinearLayout.LayoutParams tv_p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv_p.gravity = Gravity.CENTER_HORIZONTAL;
            tv.setText(compParams[i]);
            tv.setTextSize(14);
            tv.setTextColor(getResources().getColor(R.color.textblack));
            tv.setLayoutParams(tv_p);
            RelativeLayout rl_kuang = new RelativeLayout(mContext);
            ll1.addView(rl_kuang);
            LinearLayout.LayoutParams kuang_p = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 75f), UIUtils.dip2px(mContext, 75f));
            kuang_p.setMargins(0, UIUtils.dip2px(mContext, 9f), 0, 0);
            rl_kuang.setLayoutParams(kuang_p);
            rl_kuang.setBackgroundResource(R.drawable.xuxian_c12_w1_5e5e5e_5_5);
            TextView tv_kuang = new TextView(mContext);
            rl_kuang.addView(tv_kuang);
            RelativeLayout.LayoutParams tv_kuang_p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tv_kuang_p.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv_kuang.setLayoutParams(tv_kuang_p);
            tv_kuang.setTag("tv"+i);
            tv_kuang.setTextColor(getResources().getColor(R.color.titleSelect));
            tv_kuang.setTextSize(30);
        }
    }

    /**
     * Sums each recipient's total over all rounds, then compares neighbours. The first unequal
     * pair reports false and stops, and reaching the last index with every pair equal reports
     * true: totals 4, 4, 3 give false and 4, 4, 4 give true. Only equality is checked, not whether
     * count_left is 0. With a single recipient no pair is compared, so neither call is made.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        int[] nn = new int[compParams.length];
        for (int i = 0; i < compParams.length; i++){
            int count = 0;
            for(int j =0; j < lst.size(); j++){
                count += lst.get(j).get("M"+i);
            }
            nn[i] = count;
        }
        for (int i = 0; i < nn.length; i++){
            if (i > 0){
                if (nn[i] != nn[i-1]){
                    mCalculationInterface.Calculation(false,1);
                    break;
                }else if (i == nn.length - 1){
                    mCalculationInterface.Calculation(true,1);
                }
            }

        }
    }
    String[] compParams;
    @Override
    public void sendData(String content, String para, String compute, String require, String question, String screenshot, String img, String point, String info1, String application_area, String style, String set_off) {
        super.sendData(content, para, compute, require, question, screenshot, img, point, info1, application_area, style, set_off);
        compParam = para.split("\\|");
        TotalCount = Integer.parseInt(para.split("\\|")[1]);
        compParams = para.split("\\|")[2].split(",");
        this.require = require;
        toolParam = question;
    }
}
