/*
 * Runs a tap-to-count exercise. sendData supplies an image and a count, and InitView then builds
 * that many tappable copies of the image in rl, a faint copy under each one, and the same number
 * of faint target slots in borderrl, laid out as one row of up to five or two rows of five. A
 * pointing hand loops toward the first slot until the first tap. Each tap hides the tapped copy,
 * slides it toward the next free slot in order, makes that slot opaque and shows the running total
 * in tv. sendData must run before onCreateView, and setCalculationInterface must run before any
 * result is reported.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;

import java.lang.ref.WeakReference;

/**
 * Registers itself as both the click and the touch listener of every tappable image, so both
 * handlers share the counters below.
 */
public class ShuShuFrag extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    String TAG = "ShuShu";
    //图片文件
    String Img;
    /**
     * Index of the next top slot to fill, which is also the number of images moved so far; it only
     * grows, once per accepted tap.
     */
    int CurrentImg = 0;
    //图片数量
    int Count = 0;
    //点击次数
    int clicknum = 0;
    /**
     * Holds the tappable row, their faint copies and the hand, all positioned below borderrl.
     */
    RelativeLayout rl;
    TextView tv;
    /**
     * Sized to Count in sendData: imgTop holds the target slots in borderrl, imgbottom the
     * tappable images in rl.
     */
    ImageView[] imgTop,imgbottom;
    ImageView img_hand;
    /**
     * Holds the faint target slots that tapped images move to.
     */
    RelativeLayout borderrl;
    /**
     * The hand's looping hint animation; it is cleared on the first tap.
     */
    TranslateAnimation mAnimation;
    CalculationInterface mCalculationInterface;

    /**
     * Takes the exercise data from the caller before the view is built, because InitView reads
     * Img, Count and both arrays.
     */
    @Override
    public void sendData(String File, String last_target, String target, String totile,
                         String type, String Required, String Explanation, String lessonid,
                         String uid, String itemIndex, String num, String restTime) {
        super.sendData(File, last_target, target, totile, type, Required, Explanation, lessonid, uid,
                itemIndex, num, restTime);
        Img = File;
        // last_target carries the number of images; text that is not an integer makes parseInt
        // throw NumberFormatException here.
        Count = Integer.parseInt(last_target);
        require=target;
        imgTop=new ImageView[Count];
        imgbottom=new ImageView[Count];
    }

    /**
     * Set in onCreateView and used for every dp-to-pixel conversion in InitView.
     */
    Context mContext;
    /**
     * Inflates the exercise layout into the base class's ll_content, then builds the images; the
     * returned view is baseview, not the inflated layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        // The layout is inflated with no parent and then added to ll_content, so the fragment's
        // content sits inside the base view.
        View inflate = View.inflate(getActivity(), R.layout.shushufragment, null);
        ll_content.addView(inflate);
        borderrl = inflate.findViewById(R.id.shushu_borderrl);
        rl = inflate.findViewById(R.id.shushu_rl);
        tv = inflate.findViewById(R.id.shushu_tv);
        tv.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "MyriadPro-Cond.otf"));
        tv.setIncludeFontPadding(false);
        // Runs only after rl, borderrl and mContext are set, because every image is added to those
        // layouts and sized through mContext.
        InitView();
        return baseview;
    }

    /**
     * Builds the three image sets and the hand. Views are chained by id with RIGHT_OF and BELOW
     * rules, so each set depends on the ids given in the loop that creates it.
     */
    void InitView(){
        // Tappable images: their ids are 11+i, and each 48dp image shows the same bitmap from Img.
        for (int i=0;i<Count;i++){
            ImageView image=new ImageView(getActivity());
            imgbottom[i]=image;
            image.setId(11+i);
            image.setOnClickListener(this);
            image.setOnTouchListener(this);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,48), UIUtils.dip2px(mContext,48));
            // With more than five images, indices 0 to 4 form a first row under borderrl and 5 to
            // 9 a second row; index 4 gets a right margin to close the row.
            if (Count>5) {
                if (i < 4) {
                    if (i==0){
                        params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,27), 0, 0);
                        params.addRule(RelativeLayout.BELOW, R.id.shushu_borderrl);
                    }
                    if (i == 0) {
                    } else {
                        params.addRule(RelativeLayout.BELOW, R.id.shushu_borderrl);
                        // 10+i is the id of the previous image (11+(i-1)), so each image is placed
                        // to the right of the one before it.
                        params.addRule(RelativeLayout.RIGHT_OF, 10 + i);
                        params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,27), 0, 0);
                    }
                } else if (i==4){
                    if (i == 0) {
                    } else{
                        params.addRule(RelativeLayout.BELOW, R.id.shushu_borderrl);
                        params.addRule(RelativeLayout.RIGHT_OF, i + 10);
                    }
                    params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,27), UIUtils.dip2px(mContext,21), 0);
                } else if (i > 4 && i < 9) {
                    if (i == 5) {
                        params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, UIUtils.dip2px(mContext,18));
                        // i+6 is the id of the image five places earlier. For Count=7, id 16 (i=5)
                        // goes below id 11, and id 17 (i=6) goes below id 12 and right of id 16.
                        params.addRule(RelativeLayout.BELOW, i + 6);
                    } else {
                        params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, UIUtils.dip2px(mContext,18));
                        params.addRule(RelativeLayout.BELOW, i + 6);
                        params.addRule(RelativeLayout.RIGHT_OF, 10 + i);
                    }
                } else if (i == 9) {
                    params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18));
                    params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, UIUtils.dip2px(mContext,18));
                    params.addRule(RelativeLayout.BELOW, i + 6);
                    params.addRule(RelativeLayout.RIGHT_OF, 10 + i);
                }
            }else{
                // With five or fewer images there is only one row, and the second-row branches are
                // never reached; each image here gets an 18dp bottom margin.
                if (i < 4) {
                    params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,27), 0, UIUtils.dip2px(mContext,18));
                    params.addRule(RelativeLayout.BELOW, R.id.shushu_borderrl);
                    if (i == 0) {
                    } else {
                        params.addRule(RelativeLayout.RIGHT_OF, 10 + i);
                    }
                }else if (i==4){
                    if (i == 0) {
                    } else{
                        params.addRule(RelativeLayout.BELOW, R.id.shushu_borderrl);
                        params.addRule(RelativeLayout.RIGHT_OF, i + 10);
                    }
                    params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,27), UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18));
                }else if (i > 4 && i < 9) {
                    if (i == 5) {
                        params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, UIUtils.dip2px(mContext,18));
                        params.addRule(RelativeLayout.BELOW, i + 6);
                    }
                }
            }
            // The image keeps the rules chosen above and joins rl after all earlier images, so the
            // ids that RIGHT_OF refers to already exist.
            image.setLayoutParams(params);
            image.setImageBitmap(GetBitMap(Img));
            rl.addView(image);
        }
        // Faint copies with no id and no listener. They use the same rules, which point at the
        // tappable images' ids, so each one lands on the same spot as a tappable image and stays
        // visible after that image is hidden.
        for (int i=0;i<Count;i++){
            ImageView image=new ImageView(getActivity());
            image.setAlpha(0.1f);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,48), UIUtils.dip2px(mContext,48));
            // This loop always uses the two-row rules; left and top margins match both branches of
            // the first loop, so positions line up either way.
            if (i < 4) {
                if (i==0){
                    params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,27), 0, 0);
                    params.addRule(RelativeLayout.BELOW, R.id.shushu_borderrl);
                }
                if (i == 0) {
                } else {
                    params.addRule(RelativeLayout.BELOW, R.id.shushu_borderrl);
                    params.addRule(RelativeLayout.RIGHT_OF, 10 + i);
                    params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,27), 0, 0);
                }
            } else if (i==4){
                if (i == 0) {
                } else{
                    params.addRule(RelativeLayout.BELOW, R.id.shushu_borderrl);
                    params.addRule(RelativeLayout.RIGHT_OF, i + 10);
                }
                params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,27), UIUtils.dip2px(mContext,21), 0);
            } else if (i > 4 && i < 9) {
                if (i == 5) {
                    params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, UIUtils.dip2px(mContext,18));
                    params.addRule(RelativeLayout.BELOW, i + 6);
                } else {
                    params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, UIUtils.dip2px(mContext,18));
                    params.addRule(RelativeLayout.BELOW, i + 6);
                    params.addRule(RelativeLayout.RIGHT_OF, 10 + i);
                }
            } else if (i == 9) {
                params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18));
                params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, UIUtils.dip2px(mContext,18));
                params.addRule(RelativeLayout.BELOW, i + 6);
                params.addRule(RelativeLayout.RIGHT_OF, 10 + i);
            }
            image.setLayoutParams(params);
            image.setImageBitmap(GetBitMap(Img));
            rl.addView(image);
        }
        // Target slots in borderrl with ids i+1 (1 to Count), drawn faint until a tapped image
        // reaches them.
        for (int i=0;i<Count;i++){
            ImageView image=new ImageView(getActivity());
            imgTop[i]=image;
            image.setId(i+1);
            image.setAlpha(0.1f);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,48), UIUtils.dip2px(mContext,48));
            if (Count>5) {
                if (i < 4) {
                    if (i == 0) {
                        params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, 0);
                    }
                    if (i == 0) {
                    } else {
                        // i is the id of the previous slot (i-1)+1, so slots chain left to right.
                        params.addRule(RelativeLayout.RIGHT_OF, i);
                        params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, 0);
                    }
                } else if (i==4){
                    if (i == 0) {
                    } else{
                        params.addRule(RelativeLayout.RIGHT_OF, i);
                    }
                    params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), UIUtils.dip2px(mContext,21), 0);
                } else if (i > 4 && i < 9) {
                    if (i == 5) {
                        params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, UIUtils.dip2px(mContext,18));
                        // i-4 is the id of the slot five places earlier. For i=5 (id 6), that
                        // gives id 1, so the second row starts under the first slot.
                        params.addRule(RelativeLayout.BELOW, i -4);
                    } else {
                        params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, UIUtils.dip2px(mContext,18));
                        params.addRule(RelativeLayout.BELOW, i - 4);
                        params.addRule(RelativeLayout.RIGHT_OF, i);
                    }
                } else if (i == 9) {
                    params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18));
                    params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, UIUtils.dip2px(mContext,18));
                    params.addRule(RelativeLayout.BELOW, i - 4);
                    params.addRule(RelativeLayout.RIGHT_OF, i);
                }
            }else{
                if (i < 4) {
                    if (i == 0) {
                        // For a single row, the 84dp bottom margin gives borderrl extra height
                        // below the slots.
                        params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, UIUtils.dip2px(mContext,84));
                    }
                    if (i == 0) {
                    } else {
                        params.addRule(RelativeLayout.RIGHT_OF, i);
                        params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, UIUtils.dip2px(mContext,84));
                    }
                }else if (i==4){
                    if (i == 0) {
                    } else{
                        params.addRule(RelativeLayout.RIGHT_OF, i);
                    }
                    params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,84));
                } else if (i > 4 && i < 9) {
                    if (i == 5) {
                        params.setMargins(UIUtils.dip2px(mContext,21), UIUtils.dip2px(mContext,18), 0, UIUtils.dip2px(mContext,18));
                        params.addRule(RelativeLayout.BELOW, i - 4);
                    }
                }
            }
            image.setLayoutParams(params);
            image.setImageBitmap(GetBitMap(Img));
            borderrl.addView(image);
        }
        // A 36dp hand image placed below borderrl in rl, which serves as the hint for the first
        // tap.
        img_hand = new ImageView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,36), UIUtils.dip2px(mContext,36));
        params.setMargins(UIUtils.dip2px(mContext,45), UIUtils.dip2px(mContext,51), 0,0);
        params.addRule(RelativeLayout.BELOW, R.id.shushu_borderrl);
        img_hand.setLayoutParams(params);
        img_hand.setBackgroundResource(R.drawable.finger);
        rl.addView(img_hand);

        // Screen positions are only known after layout, so the hand animation is set up in a
        // layout callback.
        img_hand.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the animation is created only once, even
                // though later layouts fire the callback again.
                img_hand.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] img_handArray = new int[2];
                int[] borderArray = new int[2];
                img_hand.getLocationOnScreen(img_handArray);
                // Reads imgTop[0], so Count must be at least 1 here.
                imgTop[0].getLocationOnScreen(borderArray);
                // Moves the hand only vertically, by the gap between its top and the first slot's
                // top plus 24dp (half a slot). For example, with the hand at y=900 and the slot at
                // y=300, it travels -600 plus 24dp, ending level with the slot's middle.
                mAnimation = new TranslateAnimation(0, 0, 0, borderArray[1] - img_handArray[1]+UIUtils.dip2px(mContext,24));
                mAnimation.setDuration(1500);
                mAnimation.setRepeatMode(TranslateAnimation.RESTART);
                // Restarts every 1500 ms until onClick or onTouch clears it.
                mAnimation.setRepeatCount(Animation.INFINITE);
                img_hand.startAnimation(mAnimation);
                mAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    /**
     * Counts the tap, and reports success to mCalculationInterface as soon as every image has been
     * tapped. It then moves the tapped image to the next slot, the same way onTouch does.
     */
    @Override
    public void onClick(View v) {
        clicknum++;
        if (clicknum==Count){
            mCalculationInterface.Calculation(true,1);
        }

        int[] ints = new int[2];
        int[] ints1 = new int[2];
        // The hint is removed on the first tap; later taps repeat these calls on a hand that is
        // already gone.
        img_hand.clearAnimation();
        img_hand.setVisibility(View.GONE);
        rl.removeView(img_hand);
        v.setVisibility(View.INVISIBLE);
        // Disabling the view keeps the same image from being counted again.
        v.setEnabled(false);
        // At most ten slots exist in the layout, so moves stop at index 9.
        if (CurrentImg<10){
            // Every case from id 11 to id 20 does the same thing: it records the start point (the
            // tapped view) and the end point (the next slot). Any other id leaves both arrays at
            // zero.
            switch (v.getId()) {
                case 11:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 12:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 13:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 14:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 15:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 16:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 17:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 18:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 19:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 20:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
            }
            // Passes the next slot as the view that becomes opaque when the slide ends.
            Animation(v,ints[0],ints1[0],ints[1],ints1[1],imgTop[CurrentImg]);
            // Incremented before the animation ends, so the end callback shows the new total. For
            // example, the first tap moves CurrentImg from 0 to 1, and tv then reads "1".
            CurrentImg++;
            Log.e(TAG, "onClick: "+CurrentImg );
            // Passes the activity through a weak reference, along with the new total as text, the
            // tapped view, the lesson identifiers and a key that ends in the total.
            vp.play(new WeakReference<>(getActivity()), 1, false,
                    "" +CurrentImg,
                    v, lessonid, uid, itemIndex, "frag_0_"+CurrentImg);
        }
    }

    /**
     * Slides v by the screen offset between two points over 100 ms; when the slide ends, it makes
     * mView fully opaque and writes CurrentImg into tv.
     */
    void Animation(View v,float x,float x1,float y,float y1,View mView){
        // Offsets are end minus start: a view at x=60 moving to a slot at x=300 shifts right by
        // 240 pixels.
        TranslateAnimation mAnimation= new TranslateAnimation(0, x1-x, 0,y1-y);
        mAnimation.setDuration(100);
        v.startAnimation(mAnimation);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Lights the slot only after the slide finishes.
                mView.setAlpha(1);
                tv.setText(""+CurrentImg);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * 保存规则判定回调
     *
     * @param mCalculationInterface Calculation方法用于规则判定
     */
    @Override
    public void setCalculationInterface(CalculationInterface mCalculationInterface) {
        // Stores the callback used by onClick and makeCalculate; both dereference it without a
        // null check.
        super.setCalculationInterface(mCalculationInterface);
        this.mCalculationInterface = mCalculationInterface;
    }

    /**
     * 规则判定：全部图片都已点击即为正确
     */
    @Override
    public void makeCalculate() {
        // Reports true only when clicknum equals Count; any other count, including an extra one,
        // reports false.
        super.makeCalculate();
        if (clicknum==Count){
            mCalculationInterface.Calculation(true,1);
        }else{
            mCalculationInterface.Calculation(false,1);
        }

    }


    /**
     * Handles each touch event like a tap: it counts it, hides the image and moves it to the next
     * slot. Returning true consumes the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Stops the parent from intercepting while the finger is down, so a scrolling
            // container does not steal the gesture.
            case MotionEvent.ACTION_DOWN: //滑动开始
                v.getParent().requestDisallowInterceptTouchEvent(true); //请求父控件不要拦截子控件的touch事件
                break;
            case MotionEvent.ACTION_UP: // 滑动结束
                v.getParent().requestDisallowInterceptTouchEvent(false); //允许父控件拦截子控件的touch事件
                break;
        }
        // Sends the status-change notice only once, on the first touch of this fragment.
        if (firstChangeBtnStatus) {
            mChangeBtnStatusInterface.BtnStatusChange();
            firstChangeBtnStatus = false;
        }
        // Unlike onClick, this does not report success immediately; the result comes only from
        // makeCalculate.
        clicknum++;
        int[] ints = new int[2];
        int[] ints1 = new int[2];
        img_hand.clearAnimation();
        img_hand.setVisibility(View.GONE);
        rl.removeView(img_hand);
        v.setVisibility(View.INVISIBLE);
        // Once the view is disabled, the framework stops passing the rest of the gesture to this
        // listener, so each image adds to clicknum once.
        v.setEnabled(false);
        if (CurrentImg < 10) {
            switch (v.getId()) {
                case 11:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 12:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 13:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 14:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 15:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 16:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 17:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 18:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 19:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
                case 20:
                    v.getLocationOnScreen(ints);
                    imgTop[CurrentImg].getLocationOnScreen(ints1);
                    break;
            }
            Animation(v, ints[0], ints1[0], ints[1], ints1[1], imgTop[CurrentImg]);
            CurrentImg++;
            Log.e(TAG, "onClick: " + CurrentImg);
            // Same as onClick, except that the key passed here is "frag_" plus the total.
            vp.play(new WeakReference<>(getActivity()), 1, false,
                    "" + CurrentImg,
                    v, lessonid, uid, itemIndex, "frag_" + CurrentImg);
        }
        // Consumes the event, so the view's own touch handling does not run for this event.
        return true;
    }
}
