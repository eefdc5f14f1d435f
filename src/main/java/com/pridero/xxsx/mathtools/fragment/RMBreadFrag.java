/*
 * Builds a two-column grid of picture cards from the '|'-separated entries passed to sendData,
 * each entry split at its comma into an image source for GetBitMap and a caption. Tapping a card's
 * picture, play icon or caption reads that caption aloud through the base class's player vp and
 * animates the card's play icon by cycling three frames every 500 ms through Runnable posted on
 * mHandler. Views are linked only by tags of the form 'index,iv', 'index,iv_play' and 'index,tv',
 * which Click parses to reach a card's siblings. sendData must run before onCreateView, because
 * AddView reads compParam.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.ChangeBtnStatusInterface;
import com.pridero.xxsx.mathtools.interfaces.VoiceCompleteInterface;

import java.lang.ref.WeakReference;

public class RMBreadFrag extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AddView();
        return baseview;
    }

    @Override
    public void onDestroyView() {
        // Stops the icon loop before the views go, since Runnable reposts itself indefinitely and
        // would keep setting images on iv.
        mHandler.removeCallbacks(Runnable);
        super.onDestroyView();
    }

    /**
     * Entries from sendData, each of the form 'image,caption'; cards read them by index.
     */
    String[] compParam;

    void AddView() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        ll_content.addView(linearLayout);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Both column params are 157dp wide and the second adds an 18dp left margin as the column
        // gap; the same two objects are reused by every row.
        LinearLayout.LayoutParams m_param1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 157), ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams m_param2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 157), ViewGroup.LayoutParams.WRAP_CONTENT);
        m_param2.setMargins(UIUtils.dip2px(mContext, 18), 0, 0, 0);

        // One row per pair of entries; integer division means an odd count leaves the last entry
        // without a card, e.g. 5 entries give rows for 0-1 and 2-3 only.
        for (int i = 0; i < compParam.length / 2; i++) {
            addItemView(m_param1, m_param2, i, linearLayout);
        }
    }

    /**
     * Adds row i holding entry 2*i on the left and 2*i+1 on the right, e.g. row 1 holds entries 2
     * and 3 with tags '2,iv', '3,tv' and so on. Each side is a RelativeLayout with a 157x75dp
     * picture and, below it, a centred strip of a hidden 12dp play icon and the caption.
     */
    void addItemView(LinearLayout.LayoutParams m_param1, LinearLayout.LayoutParams m_param2, int i, LinearLayout linearLayout) {
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout.addView(linearLayout1);
        LinearLayout.LayoutParams m = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Rows are spaced 36dp apart and centred horizontally.
        m.setMargins(0, UIUtils.dip2px(mContext, 36), 0, 0);
        m.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(m);

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        linearLayout1.addView(relativeLayout);
        relativeLayout.setLayoutParams(m_param1);

        RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
        linearLayout1.addView(relativeLayout1);
        relativeLayout1.setLayoutParams(m_param2);
        ImageView iv1 = new ImageView(mContext);
        iv1.setTag((2 * i) + ",iv");
        relativeLayout.addView(iv1);
        iv1.setLayoutParams(new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 157), UIUtils.dip2px(mContext, 75)));
        // The fixed id lets the caption strip's BELOW rule anchor to this picture; ids repeat in
        // every row, but each rule resolves within its own RelativeLayout.
        iv1.setId(1);
        iv1.setImageBitmap(GetBitMap(compParam[2 * i].split(",")[0]));
        iv1.setOnClickListener(new Click());

        LinearLayout linearLayout_play1 = new LinearLayout(mContext);
        relativeLayout.addView(linearLayout_play1);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        p.addRule(RelativeLayout.BELOW, 1);
        p.addRule(RelativeLayout.CENTER_HORIZONTAL);

        linearLayout_play1.setLayoutParams(p);
        linearLayout_play1.setOrientation(LinearLayout.HORIZONTAL);

        ImageView iv_play = new ImageView(mContext);
        iv_play.setTag((2 * i) + ",iv_play");
        iv_play.setOnClickListener(new Click());
        linearLayout_play1.addView(iv_play);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 12), UIUtils.dip2px(mContext, 12));
        lp.setMargins(0, 0, UIUtils.dip2px(mContext, 7), 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        iv_play.setLayoutParams(lp);
        iv_play.setImageResource(R.drawable.play_3);
        // Hidden at first; Click passes this icon to vp.play and animates its image.
        iv_play.setVisibility(View.GONE);

        final TextView textView = new TextView(mContext);
        textView.setOnClickListener(new Click());
        textView.setTag((2 * i) + ",tv");
        linearLayout_play1.addView(textView);
        textView.setText(compParam[2 * i].split(",")[1]);
        textView.setTextColor(getResources().getColor(R.color.textblack));


        ImageView iv2 = new ImageView(mContext);
        relativeLayout1.addView(iv2);
        iv2.setOnClickListener(new Click());
        iv2.setTag((2 * i + 1) + ",iv");
        iv2.setLayoutParams(new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 157), UIUtils.dip2px(mContext, 75)));
        // Same anchoring as the left column, with id 2 for the right-hand picture.
        iv2.setId(2);
        iv2.setImageBitmap(GetBitMap(compParam[2 * i + 1].split(",")[0]));


        LinearLayout linearLayout_play2 = new LinearLayout(mContext);
        relativeLayout1.addView(linearLayout_play2);
        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p2.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        p2.addRule(RelativeLayout.BELOW, 2);
        p2.addRule(RelativeLayout.CENTER_HORIZONTAL);

        linearLayout_play2.setLayoutParams(p2);
        linearLayout_play2.setOrientation(LinearLayout.HORIZONTAL);

        ImageView iv_play2 = new ImageView(mContext);
        linearLayout_play2.addView(iv_play2);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 12), UIUtils.dip2px(mContext, 12));
        lp2.setMargins(0, 0, UIUtils.dip2px(mContext, 7), 0);
        iv_play2.setOnClickListener(new Click());
        iv_play2.setTag((2 * i + 1) + ",iv_play");
        lp2.gravity = Gravity.CENTER_VERTICAL;
        iv_play2.setLayoutParams(lp2);
        iv_play2.setImageResource(R.drawable.play_3);
        iv_play2.setVisibility(View.GONE);

        TextView textView2 = new TextView(mContext);
        linearLayout_play2.addView(textView2);
        textView2.setOnClickListener(new Click());
        textView2.setTag((2 * i + 1) + ",tv");

        textView2.setText(compParam[2 * i + 1].split(",")[1]);
        textView2.setTextColor(getResources().getColor(R.color.textblack));
    }

    @Override
    public void sendData(String title, String compParam, String keys, String require, String compResult, String CompMinCount, String CompMaxCount, String exampleAnwser, String needeqm, String defaultText, String cell, String inputType) {
        super.sendData(title, compParam, keys, require, compResult, CompMinCount, CompMaxCount, exampleAnwser, needeqm, defaultText, cell, inputType);
        // The '|' is escaped because split takes a regex; e.g. 'a,x|b,y' yields two entries and so
        // one row.
        this.compParam = compParam.split("\\|");
        this.require = require;
    }

    /**
     * Kept here as well as in the base so Click can fire it on the first tap.
     */
    ChangeBtnStatusInterface mChangeBtnStatusInterface;

    @Override
    public void setChangeBtnStatusInterfave(ChangeBtnStatusInterface mChangeBtnStatusInterface) {
        super.setChangeBtnStatusInterfave(mChangeBtnStatusInterface);
        this.mChangeBtnStatusInterface = mChangeBtnStatusInterface;
    }

    CalculationInterface mCalculationInterface;

    @Override
    public void setCalculationInterface(CalculationInterface mCalculationInterface) {
        super.setCalculationInterface(mCalculationInterface);
        this.mCalculationInterface = mCalculationInterface;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Reports true and 2 to the calculation callback without looking at any tap; the callback
        // must already be set or this throws.
        mCalculationInterface.Calculation(true, 2);
    }

    WeakReference<Activity> activity;

    class Click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The flag is cleared so the button-status callback fires only on the first tap across
            // all cards.
            if (firstChangeBtnStatus) {
                firstChangeBtnStatus = false;
                mChangeBtnStatusInterface.BtnStatusChange();
            }
            // The part before the comma is the entry index, e.g. '3,iv_play' gives '3', so any of
            // a card's three views resolves the same caption and icon.
            String tag = v.getTag().toString().split(",")[0];
            TextView textView = baseview.findViewWithTag(tag + ",tv");
            // Cancels the animation of any previously tapped card before iv is repointed, so only
            // one icon animates at a time.
            mHandler.removeCallbacks(Runnable);
            iv = null;
            iv = baseview.findViewWithTag(tag + ",iv_play");
            vp.play(activity, 0, true, textView.getText().toString(), iv, lessonid, uid, itemIndex, "frag");
            // The first frame shows after 500 ms; from then on Runnable reschedules itself.
            mHandler.postDelayed(Runnable, 500);
            vp.SetVoiceInterface(new VoiceCompleteInterface() {
                @Override
                public void progress(int pro) {

                }

                @Override
                public void Complete(int index) {
                    // Stops the loop and leaves the icon on play_3, the image it started with; it
                    // acts on the field iv, so on whichever card was tapped last.
                    mHandler.removeCallbacks(Runnable);
                    iv.setImageResource(imgs[2]);
                }

                @Override
                public void paused(View v) {
                    ImageView iv = (ImageView) v;
                    // Resets the view the player hands back to the resting frame.
                    iv.setImageResource(imgs[2]);
                }

            });
        }
    }

    /**
     * Icon currently being animated, shared by Click, Runnable and the completion callback.
     */
    ImageView iv;

    int[] imgs = {R.drawable.play_1, R.drawable.play_2, R.drawable.play_3};
    /**
     * Next frame index; it is not reset between taps, so a new animation continues from where the
     * last one stopped.
     */
    int count = 0;
    Runnable Runnable = new Runnable() {
        @Override
        public void run() {
            // Reposting before the update keeps the loop running every 500 ms until
            // removeCallbacks; frames go 0, 1, 2, 0, e.g. count 2 shows play_3 and then wraps to
            // 0.
            mHandler.postDelayed(Runnable, 500L);
            iv.setImageResource(imgs[count]);
            count++;
            if (count > 2) {
                count = 0;
            }

        }
    };

    /**
     * Only schedules Runnable; any message is passed to super unchanged.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
}
