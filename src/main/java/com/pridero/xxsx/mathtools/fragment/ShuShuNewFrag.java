/*
 * Builds a counting exercise: Count copies of one image are scattered at random, spaced-out spots
 * over a background strip, above a grid of Count faint slots, and a number label shows the running
 * count. sendData must run before onCreateView, because it sets Count and sizes the slot arrays
 * that the layout code fills. InitViews places the scattered images and records the first one's
 * offset; InitView then uses that offset to place a looping finger hint that moves toward the
 * first slot. Each tap hides the tapped image, flies a copy into the next slot, lights that slot
 * and updates the label. makeCalculate compares the tap count with Count to report the result.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 点数Frag
 * */
public class ShuShuNewFrag extends BaseFragment{

    String TAG = "ShuShu";
    //图片
    String Img;
    //背景
    String Img_bg;
    //显示上方的图
    ImageView[] imgTop;
    //显示下方的图
    ImageView[] imgbottom;

    //动画
    TranslateAnimation mAnimation;

    //当前图片位置
    int CurrentImg=0;
    //个数
    int Count=0;

    //装图片的
    RelativeLayout rl;
    //放数字的
    TextView tv;
    //装图片操作的view
    RelativeLayout borderrl;
    Context mContext;
    //rl在屏幕中的Y坐标
    int rlHeight;
    //显示的iv
    ImageView iv;
    //提示手的位置
    ImageView img_hand;

    //随机数X,Y
    List<Integer> lst_randomx=new ArrayList<>();
    /**
     * Parallel to lst_randomx: index j in both lists is one accepted position, so the two lists
     * always grow together.
     */
    List<Integer> lst_randomy=new ArrayList<>();

    //提示手当前的x,y
    int handX,handY;

    //点击次数
    int clicknum=0;

    @Override
    public void sendData(String img, String imgBg, String count, String require, String param4, String param5, String param6, String param7, String param8, String param9, String paramA, String paramB) {
        // Stores the image names and count used later by the view builders, so it has to be called
        // before onCreateView.
        super.sendData(img, imgBg, count, require, param4, param5, param6, param7, param8, param9, paramA, paramB);
        this.Img = img;
        this.Img_bg = imgBg;
        // Integer.parseInt throws NumberFormatException for a non-numeric count; a count of 0
        // yields empty slot arrays.
        this.Count = Integer.parseInt(count);
        this.require = require;
        imgTop = new ImageView[Count];
        imgbottom = new ImageView[Count];
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        View mView = View.inflate(getActivity(), R.layout.shushufragment, null);
        ll_content.addView(mView);
        borderrl = (RelativeLayout) mView.findViewById(R.id.shushu_borderrl);
        rl = (RelativeLayout) mView.findViewById(R.id.shushu_rl);

        tv=(TextView) mView.findViewById(R.id.shushu_tv);

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),"MyriadPro-Cond.otf");
        tv.setTypeface(tf);//设置字体
        tv.setIncludeFontPadding(false);//去除字体上下边距

        // InitViews must run first: it adds the strip with id R.id.index that borderrl is laid out
        // below, and it sets handX/handY, which InitView reads for the hint's position.
        InitViews();

        InitView();
        return baseview;
    }

    void InitView() {
        //最上方背景
        LinearLayout.LayoutParams rllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rllp.setMargins(UIUtils.dip2px(mContext,15),UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,15),0);
        rl.setLayoutParams(rllp);
        // The listener is never removed, so rlHeight is refreshed on every layout pass; it holds
        // rl's top edge on screen, which onClick subtracts to turn a screen Y into a margin inside
        // rl.
        rl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                rl.getLocationOnScreen(location);
                rlHeight=location[1];
            }
        });

        //中间操作区
        RelativeLayout.LayoutParams borderlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext,147));
        borderlp.setMargins(0,UIUtils.dip2px(mContext,30),0,0);
        // Places the slot area under the 135dp strip created in InitViews.
        borderlp.addRule(RelativeLayout.BELOW,R.id.index);
        borderrl.setLayoutParams(borderlp);

        //要显示的数字图片
        int id=0;
        for (int i = 0; i <Count ; i++) {
            imgTop[i]=new ImageView(getActivity());
            // Ids run 1..Count, so imgTop[i] has id i+1: RIGHT_OF i points at imgTop[i-1], and
            // BELOW i-4 for i=5 points at id 1, which is imgTop[0]; this gives rows of five.
            imgTop[i].setId(++id);
            // Slots stay faint until a flown copy lands; onAnimationEnd then raises the slot's
            // alpha to 1.0.
            imgTop[i].setAlpha(0.1f);
            imgTop[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,48), UIUtils.dip2px(mContext,48));
            if (Count>5){
                if (i<4){
                    if (i==0){
                        lp.setMargins(UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,18),0,0);
                    }
                    if (i!=0){
                        lp.addRule(RelativeLayout.RIGHT_OF,i);
                        lp.setMargins(UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,18),0,0);
                    }
                }else if (i==4){
                    if (i!=0){
                        lp.addRule(RelativeLayout.RIGHT_OF,i);
                    }
                    // The fifth slot closes the row with a 21dp right margin, so a full row is
                    // 5×(21+48)+21 = 366dp wide.
                    lp.setMargins(UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,18),UIUtils.dip2px(mContext,21),0);
                }else if (i>4 && i<9){
                    if (i==5){
                        // The second row starts under imgTop[0]; later slots in this row sit under
                        // the slot four ids back and to the right of the previous one.
                        lp.setMargins(UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,18),0,UIUtils.dip2px(mContext,18));
                        lp.addRule(RelativeLayout.BELOW,i-4);
                    }else {
                        lp.setMargins(UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,18),0,UIUtils.dip2px(mContext,18));
                        lp.addRule(RelativeLayout.BELOW,i-4);
                        lp.addRule(RelativeLayout.RIGHT_OF,i);
                    }
                }else if (i==9){
                    lp.setMargins(UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,18),UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,18));
                    lp.setMargins(UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,18),0,UIUtils.dip2px(mContext,18));
                    lp.addRule(RelativeLayout.BELOW,i-4);
                    lp.addRule(RelativeLayout.RIGHT_OF,i);
                }
            }else {
                if (i<4){
                    if (i==0){
                        // A single row gets an 84dp bottom margin, so it uses 18+48+84 = 150dp of
                        // height, the same as two rows: 18+48+18+48+18 = 150dp.
                        lp.setMargins(UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,18),0,UIUtils.dip2px(mContext,84));
                    }
                    if (i!=0){
                        lp.addRule(RelativeLayout.RIGHT_OF,i);
                        lp.setMargins(UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,18),0,UIUtils.dip2px(mContext,84));
                    }
                }else if (i==4){
                    if (i!=0){
                        lp.addRule(RelativeLayout.RIGHT_OF,i);
                    }
                    lp.setMargins(UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,18),UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,84));
                }else if (i>4 && i<9){
                    if (i==5){
                        lp.setMargins(UIUtils.dip2px(mContext,21),UIUtils.dip2px(mContext,18),0,UIUtils.dip2px(mContext,18));
                        lp.addRule(RelativeLayout.BELOW,i-4);
                    }
                }
            }


            imgTop[i].setLayoutParams(lp);
            imgTop[i].setImageBitmap(GetBitMap(Img));
            borderrl.addView(imgTop[i]);
        }

        //拖动上面图的手指
        img_hand = new ImageView(mContext);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        // handX/handY are the first scattered image's margins inside the strip, which sits at rl's
        // top-left, so the hint starts over that image.
        rlp.setMargins(handX,handY,0,0);
        img_hand.setLayoutParams(rlp);
        img_hand.setBackgroundResource(R.drawable.finger);
        rl.addView(img_hand);
        img_hand.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on first call so the animation is created and started only once.
                img_hand.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location1 = new int[2];
                img_hand.getLocationOnScreen(location1);
                int[] location = new int[2];
                imgTop[0].getLocationOnScreen(location);

                // Each end coordinate is the screen offset from the hint to imgTop[0] plus 18dp;
                // e.g. hint at screen (100,400) and slot at (60,700) gives a move from (18dp,18dp)
                // to (-40+18dp, 300+18dp) in pixels. Reading imgTop[0] needs Count of at least 1.
                mAnimation = new TranslateAnimation(UIUtils.dip2px(mContext,18), location[0]-location1[0]+UIUtils.dip2px(mContext,18), UIUtils.dip2px(mContext,18), location[1]-location1[1]+ UIUtils.dip2px(mContext,18));
                mAnimation.setDuration(1500);//设置动画持续时间
                mAnimation.setRepeatMode(Animation.RESTART);
                // -1 is Animation.INFINITE, so the hint loops until onClick clears it.
                mAnimation.setRepeatCount(-1);
                img_hand.startAnimation(mAnimation);// 开始动画
                mAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }
                });
            }
        });
    }

    //上方背景和可点击的随机图片
    void InitViews() {
        //最上方背景
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setId(R.id.index);
        RelativeLayout.LayoutParams rllp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext,135));
        relativeLayout.setLayoutParams(rllp2);
        ImageView imgbg=new ImageView(mContext);
        relativeLayout.addView(imgbg);
        RelativeLayout.LayoutParams plp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imgbg.setImageBitmap(GetBitMap(Img_bg));
        imgbg.setLayoutParams(plp);
        imgbg.setScaleType(ImageView.ScaleType.FIT_XY);
        rl.addView(relativeLayout);


        //随机位置的图片
        for (int i = 0; i <Count ; i++) {
            boolean b;
            int x,y;
            do {
                Random random = new Random();
                // x is drawn below the width minus rl's two 15dp margins and a further 68dp.
                x=random.nextInt(width-UIUtils.dip2px(mContext,15)*2-UIUtils.dip2px(mContext,68));
                // Keeping y below 77dp keeps a 48dp image inside the 135dp strip (77+48 = 125).
                y=random.nextInt(UIUtils.dip2px(mContext,77));
                // The first position is accepted without checks; this break leaves the do-while
                // before b is read.
                if (lst_randomx.size()<=0){
                    lst_randomx.add(x);
                    lst_randomy.add(y);
                    break;
                }
                // A candidate is rejected if it is within 24dp of any earlier point on both axes
                // at once; being more than 24dp apart on either axis is enough to accept it.
                b=true;
                //判断此时生成的随机数符不符合规则
                for (int j = 0; j <lst_randomx.size() ; j++) {
                    //如果和其他的太近,跳出循环,让他继续重新生成
                    if (Math.abs(x-lst_randomx.get(j))<=UIUtils.dip2px(mContext,24)&& Math.abs(y-lst_randomy.get(j))<=UIUtils.dip2px(mContext,24)){
                        b=false;
                        break;
                    }
                    // A position is appended only after the last stored point has also passed the
                    // distance check.
                    if (j==lst_randomx.size()-1){
                        lst_randomx.add(x);
                        lst_randomy.add(y);
                        break;
                    }
                }
            }
            while (!b);

            final ImageView iv=new ImageView(getActivity());
            if (i==0){
                // The first image's position anchors the finger hint built in InitView.
                handX=x;
                handY=y;
            }

            relativeLayout.addView(iv);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
            lp2.setMargins(x,y,0,0);
            iv.setLayoutParams(lp2);
            iv.setImageBitmap(GetBitMap(Img));
            // Every scattered image shares the same tap handling.
            iv.setOnClickListener(new click());
        }
    }

    //点击事件
    class click implements View.OnClickListener{
        @Override
        public void onClick(View view)
        {
            // Taps do nothing unless the inherited isSubmit flag is true.
            if (!isSubmit){
                return;
            }
            // Calls BtnStatusChange only on the first counted tap, then clears the flag.
            if (firstChangeBtnStatus){
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }
            // Hiding and disabling the tapped image means each image counts once, so clicknum can
            // never exceed Count.
            view.setVisibility(View.INVISIBLE);
            view.setEnabled(false);
            clicknum++;
            // The hint is removed on the first tap; on later taps these calls act on a view
            // already detached from rl.
            img_hand.clearAnimation();
            img_hand.setVisibility(View.GONE);
            rl.removeView(img_hand);
            //刚点击图片在屏幕中位置
            int[] location1 = new int[2];
            //最终位置
            int[] location = new int[2];

            view.getLocationOnScreen(location1);

            iv = new ImageView(mContext);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
            // Turns the tapped image's screen position into a margin inside rl by subtracting rl's
            // 15dp left margin and its recorded screen top.
            lp.setMargins(location1[0]-UIUtils.dip2px(mContext,15),(location1[1]-rlHeight),0,0);
            iv.setLayoutParams(lp);
            iv.setImageBitmap(GetBitMap(Img));
            rl.addView(iv);
            // When CurrentImg is 10 or more, location stays {0,0}.
            if (CurrentImg<10){
                imgTop[CurrentImg].getLocationOnScreen(location);
            }
            Animation(iv,location1[0],location[0],location1[1],location[1], imgTop[CurrentImg]);

            // CurrentImg is incremented before the 100ms animation ends, so the label reads the
            // new count; e.g. the first tap targets imgTop[0] and the label shows "1".
            CurrentImg++;
            Log.e(TAG, "onClick: "+CurrentImg );
            // Passes the new count as a string, the flying copy and the tag "frag_2_" plus that
            // count to the inherited vp player.
            vp.play(new WeakReference<Activity>(getActivity()),1,false,CurrentImg+"",iv,lessonid,uid,itemIndex,"frag_2_" + CurrentImg);
        }
    }

    void Animation(View view,float startX,float endX,float startY,float endY,final View endView){
        // Uses absolute deltas, so the copy starts where it was placed (over the tapped image) and
        // moves by the screen offset to the target slot.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0,Animation.ABSOLUTE,endX-startX,Animation.ABSOLUTE,0,Animation.ABSOLUTE,endY-startY);
        animation.setDuration(100);//设置动画持续时间
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Lights the target slot, which then stands in for the flying copy.
                endView.setAlpha(1.0f);
                tv.setText(CurrentImg+"");
                // Removes the view held in the iv field, so only the lit slot stays visible.
                rl.removeView(iv);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    CalculationInterface mCalculationInterface;
    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        // Kept so makeCalculate can report the result; it must be set before makeCalculate runs.
        mCalculationInterface = calculationInterface;
    }
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Reports true only when the taps equal Count, which means every scattered image was
        // tapped; 2 is passed in both cases.
        if (clicknum==Count){
            mCalculationInterface.Calculation(true,2);
        }else {
            mCalculationInterface.Calculation(false,2);
        }
    }
}
