/*
 * Builds a tappable grid of subtraction expressions inside a RelativeLayout and speaks the chosen
 * expression aloud. sendData must run before onCreateView: it reads the bounds Num1 and Num2 from
 * the first '|' segment of data and stores detailType, which onCreateView uses to pick AddView2
 * for "up" and AddView otherwise. Each body cell carries a tag "a,b" that the shared Click
 * listener parses to build the spoken sentence, highlight the cell and restore it when playback
 * completes or pauses. Cells outside row Num2 also append their on-screen x and y to lstW and lstH
 * after their first layout.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.VoiceCompleteInterface;
import com.pridero.xxsx.mathtools.widget.RotateTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JianFaBiaoNewFrag extends BaseFragment{

    /**
     * Lower and upper numbers of the table; sendData overwrites these defaults before the grid is
     * built, and AddView and AddView2 derive every row count, label and tag from them.
     */
    int Num1=6;
    int Num2=10;

    RelativeLayout rl;
    RelativeLayout.LayoutParams lp;

    String[] compParam;
    String detailType;

    /**
     * Screen x (lstW) and y (lstH) of laid-out cells, appended in pairs by the layout listeners,
     * so both lists grow together in the order the listeners fire.
     */
    List<Integer> lstW=new ArrayList<>();
    List<Integer> lstH=new ArrayList<>();
    Animation mAnimationRight;
    Map<Integer,Object> m= new HashMap<>();

    int[] location;

    List<String> result=new ArrayList<>();

    CalculationInterface mCalculationInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The table fills ll_content below a 27dp top margin.
        rl=new RelativeLayout(mContext);
        RelativeLayout.LayoutParams rlp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlp.setMargins(0, UIUtils.dip2px(mContext,27),0,0);
        rl.setLayoutParams(rlp);
        ll_content.addView(rl);

        // setFillAfter(true) keeps a view in the rotation's end state once the animation finishes.
        mAnimationRight = AnimationUtils.loadAnimation(mContext, R.anim.rotate_right);
        mAnimationRight.setFillAfter(true);

        // A null or any other detailType falls back to AddView.
        if(detailType!=null && detailType.equals("up")){
            AddView2();
        }else{
            AddView();
        }

        return baseview;

    }

    /**
     * Builds a staircase with no header cells. Row i runs from Num1 to Num2+1 and holds i-Num1
     * cells, because the inner bound simplifies to i-Num1+1, so the first row is empty. Cell j
     * shows "(Num1+j-1)-(Num2+1-i+j)", and every cell in a row has the difference i+Num1-Num2-2.
     * With Num1=6 and Num2=10, row 7 holds one cell "6-5", and row 11 holds "6-1" up to "10-5",
     * all equal to 5.
     */
    void AddView2(){
        LinearLayout Container=new LinearLayout(mContext);
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        Container.setOrientation(LinearLayout.VERTICAL);
        rl.addView(Container);
        Container.setLayoutParams(lp);


        LinearLayout.LayoutParams lp2;
        for(int i=Num1;i<Num2+2;i++) {
            LinearLayout llContent=new LinearLayout(mContext);
            LinearLayout.LayoutParams lp1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each row is indented 15dp from the container's left edge.
            lp1.setMargins(UIUtils.dip2px(mContext,15), 0,0,0);
            Container.addView(llContent);
            llContent.setLayoutParams(lp1);

            for (int j=1;j<Num2+2-Num1-(Num2+1-Num1-(i-Num1));j++) {
                LinearLayout ll=new LinearLayout(mContext);
                // A one-element array lets the anonymous listener flip the flag, so each cell
                // records its position only on its first layout pass, even though the listener
                // stays registered.
                final boolean[] isfirst= {true};
                // j starts at 1, so only i==Num2 selects this branch. Both branches give the same
                // 30x51dp size with -1dp left and top margins, which overlap each cell onto its
                // neighbour's border. Only the else branch registers the position listener.
                if(j==0 || i==Num2){
                    lp2=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,51));
                    lp2.setMargins(UIUtils.dip2px(mContext,-1),UIUtils.dip2px(mContext,-1),0,UIUtils.dip2px(mContext,0));
                }else{
                    // record the cell's screen position once it has been laid out
                    ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if(isfirst[0]){
                                int[] location=new int[2];
                                ll.getLocationOnScreen(location);
                                lstW.add(location[0]);
                                lstH.add(location[1]);
                                isfirst[0] =false;
                            }


                        }
                    });
                    lp2=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,51));
                    lp2.setMargins(UIUtils.dip2px(mContext,-1),UIUtils.dip2px(mContext,-1),0,UIUtils.dip2px(mContext,0));
                }

                LinearLayout.LayoutParams lpTextView=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,50),UIUtils.dip2px(mContext,29));
                lpTextView.gravity=Gravity.CENTER_VERTICAL;
                ll.setLayoutParams(lp2);

                RotateTextView tv = new RotateTextView(mContext);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);

                ll.setBackgroundResource(R.drawable.jiafabiaoborder2);

                if(j!=0){
                    // The tag lists the subtracted number first and the starting number second,
                    // the reverse of the label. Click subtracts the first value from the second,
                    // so tag "5,6" speaks 6减5=1.
                    ll.setTag(Num2-Num1+2-(i-Num1)+j-1+","+(Num1+j-1));
                    ll.setOnClickListener(new Click());

                    tv.setTextSize(UIUtils.px2sp(mContext, 24));
                    tv.setDegrees(270);
                    ll.addView(tv);
                    tv.setText((Num1+j-1)+"-"+(Num2-Num1+2-(i-Num1)+j-1));
                }

                if(j==(i+1)){
                    lp2=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,51));
                    lp2.setMargins(UIUtils.dip2px(mContext,-1),UIUtils.dip2px(mContext,-1),0,UIUtils.dip2px(mContext,0));
                    ll.setLayoutParams(lp2);
                }



                tv.setTextColor(getResources().getColor(R.color.textblack));
                tv.setLayoutParams((lpTextView));

                llContent.addView(ll);
            }
        }
    }

    /**
     * Builds a staircase with a header column. Row i runs from Num1 to Num2 and has i+2 cells.
     * Cell 0 shows Num2-i, and cells j≥1 show "(Num2+1-j)-(i+1-j)", whose difference is always
     * Num2-i, so every row's expressions match its header. With Num1=6 and Num2=10, row 6 shows
     * header 4 and then "10-6" to "4-0", and the last row shows 0 and then "10-10" to "0-0".
     */
    void AddView(){
        LinearLayout Container=new LinearLayout(mContext);
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        Container.setOrientation(LinearLayout.VERTICAL);
        rl.addView(Container);
        Container.setLayoutParams(lp);


        LinearLayout.LayoutParams lp2;
        for(int i=Num1;i<Num2+1;i++) {
            LinearLayout llContent=new LinearLayout(mContext);
            LinearLayout.LayoutParams lp1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp1.setMargins(UIUtils.dip2px(mContext,15), 0,0,0);
            Container.addView(llContent);
            llContent.setLayoutParams(lp1);

            for (int j=0;j<i+2;j++) {
                LinearLayout ll=new LinearLayout(mContext);
                final boolean[] isfirst= {true};
                // Header cells and every cell of the last row skip the position listener. All
                // cells get 30x51dp with -1dp left and top margins, so their borders overlap.
                if(j==0 || i==Num2){
                    lp2=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,51));
                    lp2.setMargins(UIUtils.dip2px(mContext,-1),UIUtils.dip2px(mContext,-1),0,UIUtils.dip2px(mContext,0));
                }else{
                    // record the cell's screen position once it has been laid out
                    ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if(isfirst[0]){
                                int[] location=new int[2];
                                ll.getLocationOnScreen(location);
                                lstW.add(location[0]);
                                lstH.add(location[1]);
                                isfirst[0] =false;
                            }


                        }
                    });
                    lp2=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,51));
                    lp2.setMargins(UIUtils.dip2px(mContext,-1),UIUtils.dip2px(mContext,-1),0,UIUtils.dip2px(mContext,0));
                }

                LinearLayout.LayoutParams lpTextView=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,50),UIUtils.dip2px(mContext,29));
                lpTextView.gravity=Gravity.CENTER_VERTICAL;
                ll.setLayoutParams(lp2);

                RotateTextView tv = new RotateTextView(mContext);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);

                ll.setBackgroundResource(R.drawable.jiafabiaoborder2);

                // The header cell gets its own border drawable, 26px-based text instead of 24 and
                // a 0dp left margin instead of -1dp. It carries no tag or click listener.
                if(j==0){
                    lp2=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,51));
                    lp2.setMargins(UIUtils.dip2px(mContext,0),UIUtils.dip2px(mContext,-1),0,UIUtils.dip2px(mContext,0));
                    ll.setLayoutParams(lp2);
                    ll.setBackgroundResource(R.drawable.jiafabiaoborder);
                    tv.setTextSize(UIUtils.px2sp(mContext, 26));
                    tv.setDegrees(270);
                    tv.setText(Num2-i+"");
                    ll.addView(tv);
                }
                if(j!=0){
                    // The tag holds the subtracted number and then the starting one: row 6, j=1
                    // gives "6,10", and Click speaks 10减6=4.
                    ll.setTag(i-j+1+","+(Num2+1-j));
                    ll.setOnClickListener(new Click());

                    tv.setTextSize(UIUtils.px2sp(mContext, 24));
                    tv.setDegrees(270);
                    ll.addView(tv);
                    tv.setText(Num2+1-j+"-"+(i+2-j-1));
                }

                // j==i+1 is the last cell of the row. It gets the same 30x51dp size and -1dp
                // margins as the other body cells.
                if(j==(i+1)){
                    lp2=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,51));
                    lp2.setMargins(UIUtils.dip2px(mContext,-1),UIUtils.dip2px(mContext,-1),0,UIUtils.dip2px(mContext,0));
                    ll.setLayoutParams(lp2);
                }



                tv.setTextColor(getResources().getColor(R.color.textblack));
                tv.setLayoutParams((lpTextView));

                llContent.addView(ll);
            }
        }
    }

    @Override
    public void setCalculationInterface(CalculationInterface m) {
        super.setCalculationInterface(m);
        mCalculationInterface = m;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();

        mCalculationInterface.Calculation(true,2);
    }

    @Override
    public void sendData(String viewType, String data, String imageData, String require, String detailType, String a, String b, String c, String d, String e, String f, String g) {
        super.sendData(viewType,data,imageData,require,detailType,a,b,c,d,e,f,g);
        this.require=require;
        compParam=data.split("\\|");
        Num1=Integer.parseInt(compParam[0].split(",")[0]);
        Num2=Integer.parseInt(compParam[0].split(",")[1]);
        this.detailType=detailType;
    }

    /**
     * Shared by every body cell. It needs the cell's String tag "a,b" and speaks "b减a=" followed
     * by b minus a, so tag "6,10" yields 10减6=4.
     */
    class Click implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            String tag=(String)v.getTag();

            Log.e(TAG, "onClick: "+tag);

            String[] arr=tag.split(",");

            String s=arr[1]+"减"+arr[0]+"="+(Integer.parseInt(arr[1])-Integer.parseInt(arr[0]));

            // The highlight stays until the voice interface calls Complete, which resets v, or
            // paused, which resets the view it is handed.
            v.setBackgroundResource(R.drawable.jiafabiaoborder4);

            vp.play(activity, 0, true,
                    s, v, lessonid, uid, itemIndex, tag.replace(",",""));
            vp.SetVoiceInterface(new VoiceCompleteInterface() {
                @Override
                public void Complete(int msg) {
                    v.setBackgroundResource(R.drawable.jiafabiaoborder2);
                }

                @Override
                public void progress(int result) {

                }

                @Override
                public void paused(View view) {
                    view.setBackgroundResource(R.drawable.jiafabiaoborder2);
                }
            });

            // The button-status listener is notified only on the first tap while
            // firstChangeBtnStatus is still true.
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }
        }
    }


}
