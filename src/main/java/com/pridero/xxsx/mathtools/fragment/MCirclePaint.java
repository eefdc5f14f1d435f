/*
 * Shows a CirclePaint drawing sized to the screen width and grades either the drawing or a typed
 * circumference. sendData must run before onCreateView, because the viewType and data it stores
 * decide the radius and the layout. For viewType "0", the whole data string is the radius and the
 * CirclePaint callback's boolean becomes the result. For "1", the radius is the part of data
 * before the first '/', and an answer box with a unit label is added, filled from the symbol
 * popup. makeCalculate reports through mCalculationInterface with second argument 1.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.mathtools.widget.CirclePaint;

public class MCirclePaint extends BaseFragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // This vertical column holds the drawing and, for viewType "1", the answer row below it.
        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(lp);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(linearLayout);

        initCirclePaint();

        // Only viewType "1" gets the popup and the answer box. initEditText runs after
        // initCirclePaint, so the row is appended below the drawing.
        if(viewType.equals("1")){
            NumCount=4;
            showPopup(5,1,POPUP_DOWN);
            initEditText();
        }

        return baseview;
    }

    private void initCirclePaint() {
        CirclePaint mCirclePaint=new CirclePaint(mContext);
        mCirclePaint.setPath(path);
        // The drawing is a square whose side is the screen width minus 30dp. With 15dp side
        // margins it spans the width, and it sits 40dp down.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(UIUtils.getScreenW()-UIUtils.dip2px(mContext,30),
                UIUtils.getScreenW()-UIUtils.dip2px(mContext,30));
        lp.leftMargin=UIUtils.dip2px(mContext,15);
        lp.rightMargin=UIUtils.dip2px(mContext,15);
        lp.topMargin=UIUtils.dip2px(mContext,40);
        mCirclePaint.setLayoutParams(lp);
        linearLayout.addView(mCirclePaint);

        // A radius that does not parse throws NumberFormatException here, while the view is being
        // created.
        if(viewType.equals("0")){
            mCirclePaint.setRadius(Float.parseFloat(data));
        }else{
            mCirclePaint.setRadius(Float.parseFloat(data.split("/")[0]));
        }

        // Each callback stores the latest outcome for makeCalculate and notifies the button status
        // every time, not just once.
        mCirclePaint.setCallback(new CirclePaint.Callback() {
            @Override
            public void result(boolean result) {
                results=result;
                mChangeBtnStatusInterface.BtnStatusChange();

            }
        });
    }

    /**
     * Holds the last outcome from the CirclePaint callback. It stays false until the callback
     * fires, so a viewType "0" submit before any callback reports false.
     */
    boolean results=false;
    LinearLayout linearLayout;
    int[] location;

    private void initEditText() {
        LinearLayout layout=new LinearLayout(mContext);
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity= Gravity.CENTER_HORIZONTAL;
        layout.setLayoutParams(lp);
        lp.topMargin=UIUtils.dip2px(mContext,20);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(layout);


        textView=new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        // The fixed id 100 lets topclick store this box as selectID and lets getSymbolText find it
        // again through baseview.
        textView.setId(100);
        textView.setTextSize(18);
        textView.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        lp=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,50),UIUtils.dip2px(mContext,50));
        lp.gravity=Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(lp);
        layout.addView(textView);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topclick(view);
            }
        });

        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String text) {

                // widen the answer box for longer input
                if(text.length()>3){
                    // More than three characters widens the box to 70dp; otherwise it returns to
                    // 50dp. The height stays 50dp either way.
                    LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)textView.getLayoutParams();
                    lp.width=UIUtils.dip2px(mContext,70);
                    lp.height=UIUtils.dip2px(mContext,50);
                    textView.setLayoutParams(lp);

                }else{
                    LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)textView.getLayoutParams();
                    lp.width=UIUtils.dip2px(mContext,50);
                    lp.height=UIUtils.dip2px(mContext,50);
                    textView.setLayoutParams(lp);
                }

                // The text goes to the view whose id topclick last stored in selectID.
                TextView tv = (TextView) ( baseview).findViewById(selectID);
                tv.setText(text);
            }
        });


        TextView tvSpell=new TextView(mContext);
        tvSpell.setText("厘米");
        tvSpell.setTextSize(18);
        tvSpell.setTextColor(Color.parseColor("#5e5e5e"));
        LinearLayout.LayoutParams lp1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin=UIUtils.dip2px(mContext,10);
        lp1.gravity= Gravity.CENTER_VERTICAL;
        tvSpell.setGravity(Gravity.CENTER);
        tvSpell.setLayoutParams(lp1);
        layout.addView(tvSpell);
    }

    TextView textView;
    String data="";
    String imageData="";
    String viewType="";

    @Override
    public void sendData(String viewType, String data, String imageData, String require, String a, String b, String c, String d) {
        // Keeps the raw strings for onCreateView and makeCalculate. For viewType "1", only the
        // part of data before the first '/' is read.
        super.sendData(viewType,data,imageData,require,a,b,c,d);
        this.viewType=viewType;
        this.data=data;
        this.require=require;
        this.imageData=imageData;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // viewType "0" reports the drawing result and "1" grades the typed value. Any other
        // viewType reports nothing.
        if(viewType.equals("0")){
            mCalculationInterface.Calculation(results,1);
        }else if(viewType.equals("1")){
            String value = textView.getText().toString();
            if (value.length() > 0) {
                try {

                    // expected answer is the circumference 2 * 3.14 * r
                    if (Float.parseFloat(value) ==(float) (Float.parseFloat(data.split("/")[0]) * 2*3.14)) {
                        mCalculationInterface.Calculation(true,1);
                    } else {
                        mCalculationInterface.Calculation(false,1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mCalculationInterface.Calculation(false,1);
                }
            }else{
                // An empty box counts as a wrong answer.
                mCalculationInterface.Calculation(false,1);
            }
        }
    }

    /**
     * Does nothing unless isSubmit is true. The popup first appears at a guessed spot, using
     * whatever popwidth held before and sitting 51dp above the box, and is corrected after layout.
     */
    private void topclick(View v) {

        if(isSubmit) {
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }

            selectID = v.getId();
            location = new int[2];

            v.getLocationOnScreen(location);

            pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth,
                    location[1] - UIUtils.dip2px(mContext, 51));
            // once measured, re-show the popup centred above the tapped box
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Each listener removes itself before dismissing and re-showing, so the new
                    // layout pass does not fire it again.
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Half the measured popup width shifts the popup left of the box's left edge.
                    // The vertical position uses the popup's height plus a 20px gap.
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,
                            location[0] - popwidth, location[1] - popupview.getHeight() - 20);

                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] lct = new int[2];
                            popupview.getLocationOnScreen(lct);
                            // The offset passed to ChangeSanjiao is the box's x minus the popup's
                            // actual x, plus 20dp. It is read after the second layout, so it
                            // reflects where the popup really landed.
                            ChangeSanjiao(location[0] - lct[0] + UIUtils.dip2px(mContext, 20));
                        }
                    });
                }
            });
        }
    }
}
