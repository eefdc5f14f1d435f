/*
 * Shows a single read-aloud card: an image, a large caption and a second text taken from the first
 * three '|'-separated parts given to sendData, above a round play button. Tapping the button
 * starts a fresh VoicePlayer on the third part and posts mRunnable on mHandler, which sends
 * message 1 every 500 ms so handleMessage cycles the button's icon through three frames. The
 * player's completion callback and onStop end that loop. sendData must run before onCreateView,
 * because AddView reads compParam.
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
import com.pridero.xxsx.mathtools.interfaces.VoiceCompleteInterface;
import com.pridero.xxsx.mathtools.utils.VoicePlayer;

import java.lang.ref.WeakReference;

public class ReadOnlyFrag extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AddView();
        return baseview;
    }

    LinearLayout linearLayout;

    void AddView() {
        linearLayout = new LinearLayout(mContext);
        ll_content.addView(linearLayout);
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        l.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        linearLayout.setLayoutParams(l);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView = new ImageView(mContext);
        linearLayout.addView(imageView);
        LinearLayout.LayoutParams LL = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        LL.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(LL);
        // compParam[0] is the image source for GetBitMap; compParam needs at least three parts, or
        // the reads at indices 1 and 2 throw.
        imageView.setImageBitmap(GetBitMap(compParam[0]));


        TextView textView = new TextView(mContext);
        linearLayout.addView(textView);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams m = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        m.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0));
        m.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setLayoutParams(m);
        textView.setText(compParam[1]);

        textView.setTextColor(getResources().getColor(R.color.suanzhunum));
        textView.setTextSize(30);
        textView.getPaint().setFakeBoldText(true);

        TextView textView2 = new TextView(mContext);
        // Adds 5px and a 1.3x multiplier between lines, and the 81dp side margins narrow the width
        // this text wraps in.
        textView2.setLineSpacing(5f, 1.3f);
        textView2.getPaint().setFakeBoldText(true);
        linearLayout.addView(textView2);
        textView2.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams m2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        m2.gravity = Gravity.CENTER_HORIZONTAL;
        m2.setMargins(UIUtils.dip2px(mContext, 81), UIUtils.dip2px(mContext, 75), UIUtils.dip2px(mContext, 81), 0);
        textView2.setLayoutParams(m2);
        textView2.setText(compParam[2]);
        textView2.setTextColor(getResources().getColor(R.color.titleSelect));
        textView2.setTextSize(21);


        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        linearLayout.addView(relativeLayout);
        LinearLayout.LayoutParams m3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 44), UIUtils.dip2px(mContext, 44));
        m3.setMargins(0, UIUtils.dip2px(mContext, 24), 0, 0);
        m3.gravity = Gravity.CENTER_HORIZONTAL;
        relativeLayout.setLayoutParams(m3);
        relativeLayout.setBackgroundResource(R.drawable.circle_38bb00);
        // The whole 44dp circle is the tap target, not just the 18dp icon inside it.
        relativeLayout.setOnClickListener(new Click());

        iv_play = new ImageView(mContext);
        relativeLayout.addView(iv_play);
        RelativeLayout.LayoutParams m4 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, 18));
        m4.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv_play.setLayoutParams(m4);
        // number_play3 is the resting frame, the same as imgs[2], which Complete restores.
        iv_play.setImageResource(R.drawable.number_play3);
    }

    String[] compParam;
    String compRequire;
    ImageView iv_play;

    class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Resetting to step 0 makes each tap start the animation from number_play1.
            CurrentStep = 0;
            if (firstChangeBtnStatus) {
                firstChangeBtnStatus = false;
                mChangeBtnStatusInterface.BtnStatusChange();
            }
            // Removes an earlier loop so two loops never run together and double the frame rate.
            if (mHandler != null)
                mHandler.removeCallbacks(mRunnable);
            vp = null;
            // Each tap plays through a newly created VoicePlayer.
            vp = new VoicePlayer();
            WeakReference<Activity> activity = new WeakReference<Activity>(getActivity());
            // Reads compParam[2], the same text shown in textView2, and passes the tapped circle
            // as the view.
            vp.play(activity, 0, true, compParam[2], v, lessonid, uid, itemIndex, "frag");
            // Posted at once, so the first frame appears immediately rather than after 500 ms.
            mHandler.post(mRunnable);
            vp.SetVoiceInterface(new VoiceCompleteInterface() {

                @Override
                public void progress(int i) {

                }

                @Override
                public void Complete(int progress) {
                    // Returns the icon to the resting frame and stops the tick loop.
                    iv_play.setImageResource(imgs[2]);
                    mHandler.removeCallbacks(mRunnable);
                }

                @Override
                public void paused(View v) {

                }
            });
        }


    }

    @Override
    public void sendData(String param, String require, String key, String CompMinCount, String CompMaxCount, String exampleAnswer, String isNeedEqm, String defaultText, String cell, String inputType, String lessonStudyTime, String Type) {
        super.sendData(param, require, key, CompMinCount, CompMaxCount, exampleAnswer, isNeedEqm, defaultText, cell, inputType, lessonStudyTime, Type);
        // Splits on an escaped '|' because split takes a regex; indices 0 to 2 are read later in
        // AddView and onClick.
        this.compParam = param.split("\\|");
        this.require = require;
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Sends message 1 and then reposts itself, so the handler gets one frame tick every
            // 500 ms until removeCallbacks.
            mHandler.sendEmptyMessage(1);
            mHandler.postDelayed(this, 500);
        }
    };


    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Reports true and 2 to the calculation callback without checking any input.
        mCalculationInterface.Calculation(true, 2);
    }

    /**
     * Grows without bound; handleMessage takes it modulo imgs.length.
     */
    int CurrentStep = 0;//当前播放图片索引
    int[] imgs = {R.drawable.number_play1, R.drawable.number_play2, R.drawable.number_play3};
    private Handler mHandler = new mHandler();


    class mHandler extends Handler {
        final WeakReference<Activity> mActivity;

        mHandler() {
            mActivity = new WeakReference<Activity>(getActivity());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // e.g. CurrentStep 4 gives 4 % 3 = 1, showing number_play2; message codes
                    // other than 1 are ignored.
                    int Num = CurrentStep % imgs.length;
                    iv_play.setImageResource(imgs[Num]);
                    CurrentStep++;
                    break;
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops the frame loop and then the player when the fragment is no longer visible.
        mHandler.removeCallbacks(mRunnable);
        vp.end();
    }

}
