/*
 * Builds a rotation demo: a framed square holding a central image, a slow/fast speed toggle under
 * it, and a bottom row of thumbnails, one for each comma-separated entry of the m string given to
 * sendData. Tapping a thumbnail loads its bitmap into the central image and outlines that
 * thumbnail. The image then slides into place and spins without end at the chosen speed. The speed
 * buttons and the slide-in callback share AnimationType to decide which spin runs. sendData has to
 * run before onCreateView, since AddView loops over compParam. makeCalculate reports success
 * whatever was chosen.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

/*
* 旋转器
* */
public class XuanZhuanQiFrag extends BaseFragment {

    /**
     * True selects the slow spin (6000 ms per turn) and false the fast one (2000 ms); it is read
     * when the slide-in ends and when a speed button is clicked.
     */
    boolean AnimationType=true;//动画速度
    ImageView rotateImg;
    String[] compParam;
TextView tv,tv2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AddView();

        return baseview;
    }

    void AddView(){
        RelativeLayout layout1=new RelativeLayout(mContext);
        // The id lets the speed row below be positioned with the BELOW rule.
        layout1.setId(R.id.index);
ll_content.addView(layout1);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,345), UIUtils.dip2px(mContext,345));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0,UIUtils.dip2px(mContext,30),0,0);
        layout1.setLayoutParams(layoutParams);
        layout1.setBackgroundResource(R.drawable.xuxian_c6_5e5e5e_w2_4_8);
        rotateImg=new ImageView(mContext);
        layout1.addView(rotateImg);
        // The image is 210dp square, centred in the 345dp frame; the rotation pivot of 105dp in
        // both axes is its centre.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,210), UIUtils.dip2px(mContext,210));
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        rotateImg.setLayoutParams(layoutParams1);

        LinearLayout linearLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext,32));
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.addRule(RelativeLayout.BELOW,R.id.index);
        layoutParams2.setMargins(0,UIUtils.dip2px(mContext,18),0,0);
        linearLayout.setLayoutParams(layoutParams2);
        ll_content.addView(linearLayout);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
         tv =new TextView(mContext);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,60), UIUtils.dip2px(mContext,32));
        tv.setLayoutParams(layoutParams3);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
        tv.setTextColor(getResources().getColor(R.color.titleSelect));
        tv.setText("慢速");
        tv.setTag("slow");
        tv.setTextSize(14);
        // These calls override the unselected look set just above, so "slow" starts highlighted,
        // matching the default AnimationType of true.
        tv.setBackgroundResource(R.drawable.bijiaoqi7titleselectw);
        tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv.setOnClickListener(new Click());
        linearLayout.addView(tv);
         tv2 =new TextView(mContext);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,60), UIUtils.dip2px(mContext,32));
        layoutParams4.setMargins(UIUtils.dip2px(mContext,30),0,0,0);
        tv2.setTextSize(14);
        tv2.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
        tv2.setTextColor(getResources().getColor(R.color.titleSelect));
        tv2.setText("快速");
        tv2.setLayoutParams(layoutParams4);
        tv2.setTag("fast");
        tv2.setOnClickListener(new Click());
        tv2.setGravity(Gravity.CENTER);
        linearLayout.addView(tv2);

        LinearLayout linearLayout2 = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext,36));
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams5.setMargins(0,0,0,UIUtils.dip2px(mContext,12));
        linearLayout2.setLayoutParams(layoutParams5);
        ll_content.addView(linearLayout2);

        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        // Each entry gets a 40dp slot tagged "layout"+i holding a 36dp image tagged "iv"+i;
        // ImgClick and reset find the views by these tags. Every slot but the first has a 27dp
        // left gap.
        for (int i = 0; i < compParam.length; i++) {
            RelativeLayout layout2=new RelativeLayout(mContext);
            layout2.setTag("layout"+i);
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,40), UIUtils.dip2px(mContext,40));
            if (i!=0){
                layoutParams6.setMargins(UIUtils.dip2px(mContext,27),0,0,0);
            }
            layout2.setLayoutParams(layoutParams6);
            linearLayout2.addView(layout2);

            ImageView img = new ImageView(mContext);
            layout2.addView(img);
img.setTag("iv"+i);
            img.setOnClickListener(new ImgClick());
            RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,36), UIUtils.dip2px(mContext,36));
        layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT);
        img.setImageBitmap(GetBitMap(compParam[i]));
        img.setLayoutParams(layoutParams7);
        }



    }

    void apperAnimation(){
        // Moves from 50dp right and 50dp up back to the resting position over 200 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                UIUtils.dip2px(mContext,50),0,UIUtils.dip2px(mContext,-50),
                0);
        translateAnimation.setDuration(200);
        rotateImg.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The slide-in hands over to the endless spin at the currently chosen speed.
                if (AnimationType){
                    slowAnimation();
                }else {
                    fastAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
    void slowAnimation(){
        // Rotating from 180 to -180 degrees is one full turn in the negative direction about the
        // image centre; 6000 ms with a linear interpolator gives a steady 60 degrees per second,
        // repeated forever.
        RotateAnimation animation = new RotateAnimation(
                180,-180,
                UIUtils.dip2px(mContext,105), UIUtils.dip2px(mContext,105));
        animation.setDuration(6000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        rotateImg.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Fires once per completed turn, logging the turn length.
                Log.e(TAG, "onAnimationRepeat: "+animation.getDuration() );
            }
        });


    }
    void fastAnimation(){
        RotateAnimation animation = new RotateAnimation(
                180,-180,
                UIUtils.dip2px(mContext,105), UIUtils.dip2px(mContext,105));
        // Same turn as slowAnimation but in 2000 ms, i.e. 180 degrees per second.
        animation.setDuration(2000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        rotateImg.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.e(TAG, "onAnimationRepeat: "+animation.getDuration() );

            }
        });


    }

    /**
     * Gives every slot the white border so that ImgClick can then outline only the chosen one.
     */
    void reset(){
        for (int i = 0; i < compParam.length; i++) {
            baseview.findViewWithTag("layout"+i).setBackgroundResource(R.drawable.border_w1_ffffff);
        }
    }
    /**
     * Puts both speed buttons in the unselected look before Click highlights the chosen one.
     */
    void ReSet(){
        tv.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
        tv2.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
        tv.setTextColor(getResources().getColor(R.color.titleSelect));
        tv2.setTextColor(getResources().getColor(R.color.titleSelect));
    }
    @Override
    public void sendData(String compare, String m, String n, String require, String boardContent, String consult, String rate, String valueRegex, String lineWidth, String analogyRegex, String analogyType, String analogyRequire) {
        super.sendData(compare, m, n, require, boardContent, consult, rate, valueRegex, lineWidth, analogyRegex, analogyType, analogyRequire);
// Each comma-separated entry of m is later passed to GetBitMap for one thumbnail and for the
// central image.
compParam=m.split(",");
this.require=require;

    }

    class ImgClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            Log.e(TAG, "onClick: "+ v.getTag() );
            String tag =(String) v.getTag();
            // The index comes from the character after the "iv" prefix: tag "iv2" loads
            // compParam[2], and the next lines outline the slot tagged "layout2".
            rotateImg.setImageBitmap(GetBitMap(compParam[Integer.parseInt(tag.substring(2, 3))]));
            rotateImg.setVisibility(View.VISIBLE);
            reset();
            baseview.findViewWithTag("layout"+tag.substring(2,tag.length())).setBackgroundResource(R.drawable.border_w1_38bb00);
            apperAnimation();
            // firstChangeBtnStatus is inherited; the button-status callback is sent only on the
            // first pick, and later picks skip it.
            if (firstChangeBtnStatus){
                firstChangeBtnStatus=false;
                mChangeBtnStatusInterface.BtnStatusChange();
            }
        }
    }

    class Click implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            ReSet();
            switch (v.getTag().toString()){
                case "slow":{
                    tv.setBackgroundResource(R.drawable.bijiaoqi7titleselectw);
                    tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                    AnimationType=true;
                }
                break;
                case "fast":{
                    tv2.setBackgroundResource(R.drawable.bijiaoqi7titleselectw);
                    tv2.setTextColor(getResources().getColor(R.color.titleUnSelect));
                    AnimationType=false;
                }
                break;
            }
            // Stops the running spin or slide-in, so the new speed starts at once and the slide-in
            // is skipped.
            rotateImg.clearAnimation();
            if (AnimationType){
                slowAnimation();
            }else {
                fastAnimation();
            }
        }
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Always reports success, with 2 as the second argument, whichever image or speed was
        // chosen.
        mCalculationInterface.Calculation(true,2);
    }
}
