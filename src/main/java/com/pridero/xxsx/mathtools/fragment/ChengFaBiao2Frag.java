/*
 * Shows one multiplication row per comma-separated entry of compRequire, then reveals and reads
 * those rows aloud one at a time on a two-second timer. sendData must run before onCreateView,
 * because the view building and the timer both read compRequire, compParam and compParam_s.
 * onCreateView works out a per-row height, builds the rows with AddView, AddItemView and
 * AddTextView, and posts mRunnable. mRunnable hands off to mHandler, which recolours one row,
 * fills in its answer and speaks it. It then advances CurrentCount and reposts itself until the
 * last row. onPause and makeCalculate both cancel the pending step.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.VoiceCompleteInterface;

//乘法表
public class ChengFaBiao2Frag extends BaseFragment {
    ScrollView sv;
    /**
     * Index of the row the next handler message highlights; it starts at 0 and goes up by one per
     * step, stopping at compRequire.length - 1.
     */
    int CurrentCount = 0;
    /**
     * Pixel height of one row, set in onCreateView; the highlight frame is a multiple of it.
     */
    int height;
    /**
     * Highlight frame added to the same RelativeLayout as the rows and before them, so it sits
     * behind them and grows downward to cover every row revealed so far.
     */
    RelativeLayout rl_kuang;
    /**
     * Initial text for each row's last column, taken from the fourth '|' field of compParam and
     * indexed by row, so it needs at least compRequire.length entries.
     */
    String[] compParam_s;
    String[] compParam;
    String[] compRequire;
    /**
     * Only turns the delayed post into message 1, so each step runs in handleMessage.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    };
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Tells mChangeBtnStatusInterface once, on the first step only; later steps see
                // the flag cleared.
                if (firstChangeBtnStatus) {
                    firstChangeBtnStatus = false;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
                // Clears every row back to the default colour first, so only the current row ends
                // up highlighted.
                ReSet();
                // Frame height covers rows 0..CurrentCount; with a 61px row height and
                // CurrentCount 2 it becomes 183px tall and 137dp wide.
                RelativeLayout.LayoutParams rlp = (new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 137), height * (CurrentCount + 1)));
                rl_kuang.setLayoutParams(rlp);
                rl_kuang.setBackgroundResource(R.drawable.jiafaqi2border);

                TextView tv1 = baseview.findViewWithTag("tv1" + CurrentCount);
                tv1.setTextColor(getResources().getColor(R.color.titleSelect));

                TextView tv2 = baseview.findViewWithTag("tv2" + CurrentCount);
                tv2.setTextColor(getResources().getColor(R.color.titleSelect));
                TextView tv3 = baseview.findViewWithTag("tv3" + CurrentCount);
                tv3.setTextColor(getResources().getColor(R.color.titleSelect));

                TextView tv4 = baseview.findViewWithTag("tv4" + CurrentCount);
                tv4.setTextColor(getResources().getColor(R.color.titleSelect));
                TextView tv5 = baseview.findViewWithTag("tv5" + CurrentCount);
                tv5.setTextColor(getResources().getColor(R.color.titleSelect));
                TextView tv6 = baseview.findViewWithTag("tv6" + CurrentCount);
                tv6.setTextColor(getResources().getColor(R.color.titleSelect));

                // The answer box gets row number times compParam[0]. For row index 2 with
                // compParam[0] "3", tv1 holds "3", so tv5 shows "9". A non-numeric compParam[0]
                // throws NumberFormatException here.
                tv5.setText("" + (Integer.parseInt(tv1.getText().toString()) * Integer.parseInt(tv3.getText().toString())));
                // Replaces the initial compParam_s text with this row's compRequire entry, which
                // is also the text passed to the voice player.
                tv6.setText(compRequire[CurrentCount]);
                vp.play(activity, 0, true, compRequire[CurrentCount], rl_kuang, lessonid, uid, itemIndex, "frag");
                // The voice callbacks are left empty, so pacing depends only on the fixed delay
                // and not on when speech finishes.
                vp.SetVoiceInterface(new VoiceCompleteInterface() {
                    @Override
                    public void Complete(int position) {

                    }

                    @Override
                    public void progress(int progress) {
                    }

                    @Override
                    public void paused(View view) {

                    }
                });
                // Reposts only while rows remain. Row k is shown about 2(k+1) seconds after the
                // view is created, and the last row stays highlighted.
                if (CurrentCount < compRequire.length - 1) {
                    CurrentCount++;
                    mHandler.postDelayed(mRunnable, 2000);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Starts the sequence two seconds out; the first step finds rows that AddView builds
        // below.
        mHandler.postDelayed(mRunnable, 2000);
        int Size = 0;
        // Size is the number of icon lines of up to five: ceil(compRequire.length / 5), so 7
        // entries give 2 lines and 10 entries give 2.
        if (compRequire.length % 5 != 0) {
            Size = compRequire.length / 5 + 1;
        } else
            Size = compRequire.length / 5;
        // One icon line gives 37dp per row; otherwise (74 + 48 * (Size - 1)) / 2 dp with integer
        // division, e.g. Size 2 gives 61dp and Size 3 gives 85dp.
        if (Size == 1)
            height = UIUtils.dip2px(mContext, 37);
        else {
            height = UIUtils.dip2px(mContext, (74 + (48 * (Size - 1))) / 2);
        }
        AddView();
        return baseview;
    }

    /**
     * Builds a margin-inset, scrollbar-free ScrollView holding a RelativeLayout, with the
     * highlight frame first and the vertical row list on top.
     */
    void AddView() {
        sv = new ScrollView(mContext);
        sv.setVerticalScrollBarEnabled(false);
        ll_content.addView(sv);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 15), 0);
        sv.setLayoutParams(lp);

        RelativeLayout rl = new RelativeLayout(mContext);
        sv.addView(rl);
        FrameLayout.LayoutParams Flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl.setLayoutParams(Flp);
        rl_kuang = new RelativeLayout(mContext);
        // The frame starts one row tall; each handler step replaces these params with
        // RelativeLayout ones of the growing height.
        rl_kuang.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 137), height));

        rl.addView(rl_kuang);
        LinearLayout ll_inside = new LinearLayout(mContext);
        rl.addView(ll_inside);
        ll_inside.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll_inside.setOrientation(LinearLayout.VERTICAL);
        AddItemView(ll_inside);
    }

    /**
     * Appends one horizontal row per compRequire entry: an icon block 125dp wide, followed by the
     * text cells from AddTextView.
     */
    void AddItemView(LinearLayout ll_insideDraw) {
        for (int i = 0; i < compRequire.length; i++) {
            LinearLayout ll_Item = new LinearLayout(mContext);
            ll_insideDraw.addView(ll_Item);
            LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pp.setMargins(UIUtils.dip2px(mContext, 6), 0, 0, 0);
            ll_Item.setLayoutParams(pp);
            ll_Item.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout ll_insideLeft = new LinearLayout(mContext);
            ll_Item.addView(ll_insideLeft);
            ll_insideLeft.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 125), ViewGroup.LayoutParams.WRAP_CONTENT));
            ll_insideLeft.setOrientation(LinearLayout.VERTICAL);
            // Same ceiling as in onCreateView. Every row draws compRequire.length icons in lines
            // of five, so each row's icon block matches the height used for the frame.
            int Size = 0;
            if (compRequire.length % 5 != 0) {
                Size = compRequire.length / 5 + 1;
            } else
                Size = compRequire.length / 5;
            //画出乘法表图解
            for (int k = 0; k < Size; k++) {
                LinearLayout ll_insideLeftIn = new LinearLayout(mContext);
                ll_insideLeft.addView(ll_insideLeftIn);
                LinearLayout.LayoutParams ninp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (k == 0 && k != Size - 1) {
                    ninp.setMargins(0, UIUtils.dip2px(mContext, 8), 0, 0);
                } else if (k != 0 && k == Size - 1) {
                    ninp.setMargins(0, UIUtils.dip2px(mContext, 3), 0, UIUtils.dip2px(mContext, 8));
                } else if (k == 0 && k == Size - 1) {
                    ninp.setMargins(0, UIUtils.dip2px(mContext, 8), 0, UIUtils.dip2px(mContext, 8));
                } else {
                    ninp.setMargins(0, UIUtils.dip2px(mContext, 3), 0, UIUtils.dip2px(mContext, 0));
                }
                ll_insideLeftIn.setLayoutParams(ninp);
                // Every line except the last is full, with five 21dp icons spaced 5dp apart.
                if (k != Size - 1) {
                    for (int g = 0; g < 5; g++) {
                        ImageView iv = new ImageView(mContext);
                        // Each icon is the bitmap GetBitMap returns for the third '|' field of
                        // compParam.
                        iv.setImageBitmap(GetBitMap(compParam[2]));
                        ll_insideLeftIn.addView(iv);
                        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 21), UIUtils.dip2px(mContext, 21));
                        if (g != 0)
                            parm.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
                        iv.setLayoutParams(parm);
                    }
                } else {
                    // The last line holds the remainder, or five when the count divides evenly: 7
                    // entries leave 2 icons and 10 leave 5.
                    int Count = 0;
                    if (compRequire.length % 5 != 0) {
                        Count = compRequire.length % 5;
                    } else
                        Count = 5;
                    for (int h = 0; h < Count; h++) {
                        ImageView iv = new ImageView(mContext);
                        iv.setImageBitmap(GetBitMap(compParam[2]));
                        ll_insideLeftIn.addView(iv);
                        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 21), UIUtils.dip2px(mContext, 21));
                        if (h != 0)
                            parm.setMargins(UIUtils.dip2px(mContext, 5), 0, 0, 0);
                        iv.setLayoutParams(parm);
                    }
                }
            }

            AddTextView(ll_Item, i);
        }
    }

    //画文字相关
    void AddTextView(LinearLayout ll_main, final int i) {
        // Adds six tagged cells to a row: row number, compParam[1], compParam[0], "=", an empty
        // answer box and the initial compParam_s text. Tags are "tv1".."tv6" plus the row index,
        // which the handler and ReSet use to find them again.
        final TextView tv1 = new TextView(mContext);
        ll_main.addView(tv1);
        LinearLayout.LayoutParams tplp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 12), UIUtils.dip2px(mContext, 25));
        tplp.gravity = Gravity.CENTER_VERTICAL;
        tplp.setMargins(UIUtils.dip2px(mContext, 13), 0, 0, 0);
        tv1.setLayoutParams(tplp);
        // Row number counts from 1; the handler parses this text back as a multiplier.
        tv1.setText((i + 1) + "");
        tv1.setTag("tv1" + i);
        tv1.setTextSize(UIUtils.px2sp(mContext, 36));

        final TextView tv2 = new TextView(mContext);
        ll_main.addView(tv2);
        LinearLayout.LayoutParams tplp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 25));
        tplp2.gravity = Gravity.CENTER_VERTICAL;
        tplp2.setMargins(UIUtils.dip2px(mContext, 3), 0, UIUtils.dip2px(mContext, 3), 0);
        tv2.setLayoutParams(tplp2);
        tv2.setText(compParam[1]);
        tv2.setTag("tv2" + i);
        tv2.setTextSize(UIUtils.px2sp(mContext, 36));

        final TextView tv3 = new TextView(mContext);
        ll_main.addView(tv3);
        LinearLayout.LayoutParams tplp3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 12), UIUtils.dip2px(mContext, 25));
        tplp3.gravity = Gravity.CENTER_VERTICAL;
        tv3.setLayoutParams(tplp3);
        tv3.setText(compParam[0]);
        tv3.setTag("tv3" + i);
        tv3.setTextSize(UIUtils.px2sp(mContext, 36));

        final TextView tv4 = new TextView(mContext);
        ll_main.addView(tv4);
        LinearLayout.LayoutParams tplp4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 25));
        tplp4.gravity = Gravity.CENTER_VERTICAL;
        tplp4.setMargins(UIUtils.dip2px(mContext, 3), 0, UIUtils.dip2px(mContext, 3), 0);
        tv4.setLayoutParams(tplp4);
        tv4.setText("=");
        tv4.setTag("tv4" + i);
        tv4.setTextSize(UIUtils.px2sp(mContext, 36));

        // Dashed answer box stays empty until its row is highlighted.
        final TextView tv5 = new TextView(mContext);
        ll_main.addView(tv5);
        LinearLayout.LayoutParams tplp5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 27));
        tplp5.gravity = Gravity.CENTER_VERTICAL;
        tv5.setLayoutParams(tplp5);
        tv5.setBackgroundResource(R.drawable.xuxian_38bb00_w1_r6);
        tv5.setGravity(Gravity.CENTER);
        tv5.setTag("tv5" + i);
        tv5.setTextSize(UIUtils.px2sp(mContext, 36));

        final TextView tv6 = new TextView(mContext);
        ll_main.addView(tv6);
        LinearLayout.LayoutParams tplp6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 25));
        tplp6.gravity = Gravity.CENTER_VERTICAL;
        tplp6.setMargins(UIUtils.dip2px(mContext, 21), 0, 0, 0);
        tv6.setLayoutParams(tplp6);
        tv6.setGravity(Gravity.CENTER);
        tv6.setTag("tv6" + i);
        tv6.setText(compParam_s[i]);
        tv6.setTextSize(UIUtils.px2sp(mContext, 36));

        // Every cell starts in the default colour that ReSet restores.
        tv1.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv3.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv4.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv5.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv6.setTextColor(getResources().getColor(R.color.suanzhunum));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending step, which stops the timed sequence where it is.
        mHandler.removeCallbacks(mRunnable);
    }

    //文字颜色重置
    void ReSet() {
        // Walks every row and puts all six cells back to the default colour. It relies on
        // AddTextView having created every tag for indices 0..compRequire.length-1.
        for (int i = 0; i < compRequire.length; i++) {
            TextView tv1 = baseview.findViewWithTag("tv1" + i);
            tv1.setTextColor(getResources().getColor(R.color.suanzhunum));
            TextView tv2 = baseview.findViewWithTag("tv2" + i);
            tv2.setTextColor(getResources().getColor(R.color.suanzhunum));
            TextView tv3 = baseview.findViewWithTag("tv3" + i);
            tv3.setTextColor(getResources().getColor(R.color.suanzhunum));
            TextView tv4 = baseview.findViewWithTag("tv4" + i);
            tv4.setTextColor(getResources().getColor(R.color.suanzhunum));
            TextView tv5 = baseview.findViewWithTag("tv5" + i);
            tv5.setTextColor(getResources().getColor(R.color.suanzhunum));
            TextView tv6 = baseview.findViewWithTag("tv6" + i);
            tv6.setTextColor(getResources().getColor(R.color.suanzhunum));
        }
    }

    @Override
    public void sendData(String require, String compParam, String compRequire, String requireSpace, String level, String lessonID, String uid, String unitName, String nameString, String itemIndex, String unitType, String appID) {
        super.sendData(require, compParam, compRequire, requireSpace, level, lessonID, uid, unitName, nameString, itemIndex, unitType, appID);
        // Expects compParam to have at least four '|' fields: [0] multiplier, [1] operator text,
        // [2] icon source, [3] comma list of initial answers. compRequire is split on commas, so
        // an empty string still yields one row.
        this.compParam = compParam.split("\\|");
        compParam_s = this.compParam[3].split(",");
        this.compRequire = compRequire.split(",");
        this.require = requireSpace;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Stops the timed sequence before reporting a finished calculation (true, 2).
        mHandler.removeCallbacks(mRunnable);
        mCalculationInterface.Calculation(true, 2);
    }
}
