/*
 * Builds a drawing exercise whose kind is picked by the type string that sendData stores, so
 * sendData must run before onCreateView. onCreateView makes one of six PaintBaseView subclasses
 * and feeds it comma-separated fields from data and content. It then stacks a centimetre scale,
 * the square drawing area and a clear icon in a vertical column. The drawing view's callback
 * stores a pass flag and refreshes the button state, and makeCalculate later reports that flag.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.widget.PaintBaseView;
import com.pridero.xxsx.mathtools.widget.PaintView;
import com.pridero.xxsx.mathtools.widget.PaintView1;
import com.pridero.xxsx.mathtools.widget.PaintView14;
import com.pridero.xxsx.mathtools.widget.PaintView15;
import com.pridero.xxsx.mathtools.widget.PaintView2;
import com.pridero.xxsx.mathtools.widget.PaintView3;

public class MHuaTuFrag extends BaseFragment {
    /**
     * Filled by sendData; parsing in onCreateView assumes they hold the expected comma or "@"
     * fields.
     */
    String data = "";
    String imgData = "";
    String content = "";
    String viewType = "";
    private LinearLayout linearLayout;
    PaintBaseView paintView;
    /**
     * Stays false until the drawing view's callback reports otherwise.
     */
    boolean results=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        linearLayout=new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(linearLayout);
        // Runs before the drawing view is added, so the scale row sits above it in the vertical
        // column.
        initLine();
        // Type "0" expects data as "text,int"; for "a,3", setType gets "a" and setCount gets 3. A
        // missing or non-numeric second field throws at parse time.
        if(viewType.equals("0")){
            paintView=new PaintView(mContext);
            ((PaintView)(paintView)).setType(data.split(",")[0]);
            ((PaintView)(paintView)).setCount(Integer.parseInt(data.split(",")[1]));
        }else if(viewType.equals("1")){
            paintView=new PaintView1(mContext);
            ((PaintView1)(paintView)).setDataSource(data);
            ((PaintView1)(paintView)).setHeightSource(content);
        }else if(viewType.equals("2")){
            // Type "2" packs lengths into the first field with "@". For "4@3@2,a,5", bottomLen is
            // 4, heightLen is 3, topLen is 2, type is "a" and count is 5.
            paintView=new PaintView2(mContext);
            ((PaintView2)(paintView)).setType(data.split(",")[1]);
            ((PaintView2)(paintView)).setCount(Integer.parseInt(data.split(",")[2]));
            ((PaintView2)(paintView)).setBottomLen(Integer.parseInt(data.split(",")[0].split("@")[0]));
            ((PaintView2)(paintView)).setHeightLen(Integer.parseInt(data.split(",")[0].split("@")[1]));
            // topLen is set only when a third "@" part exists, so "4@3,a,5" leaves it unset.
            if(data.split(",")[0].split("@").length==3){
                ((PaintView2)(paintView)).setTopLen(Integer.parseInt(data.split(",")[0].split("@")[2]));
            }
        }else if(viewType.equals("3")){
            paintView=new PaintView3(mContext);
            ((PaintView3)(paintView)).setDataSource(data);
            ((PaintView3)(paintView)).setType(content.split(",")[0]);
            ((PaintView3)(paintView)).setCount(Integer.parseInt(content.split(",")[1]));
        }else if(viewType.equals("14")){
            // content must be a bare integer here, or parseInt throws.
            paintView=new PaintView14(mContext);
            ((PaintView14)(paintView)).setType(data.split(",")[0]);
            ((PaintView14)(paintView)).setCount(Integer.parseInt(data.split(",")[1]));
            ((PaintView14)(paintView)).setZhouCang(Integer.parseInt(content));

        }else if(viewType.equals("15")){
            paintView=new PaintView15(mContext);
            ((PaintView15)(paintView)).setDataSource(data);
            ((PaintView15)(paintView)).setType(content.split(",")[0]);
            ((PaintView15)(paintView)).setCount(Integer.parseInt(content.split(",")[1]));
        }
        // An unmatched type leaves paintView null, so the fragment returns no view at all.
        if(paintView==null){
            return null;
        }
        paintView.setPath(path);


        // The square side is the width less 30dp, which matches the 15dp left and right margins.
        // At 1080px width and density 3, the side is 1080-90 = 990px.
        int len=width-UIUtils.dip2px(mContext,30);
        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(len,len);
        layoutParams1.leftMargin=UIUtils.dip2px(mContext,15);
        layoutParams1.rightMargin=UIUtils.dip2px(mContext,15);
        layoutParams1.topMargin=UIUtils.dip2px(mContext,4);
        paintView.setLayoutParams(layoutParams1);
        linearLayout.addView(paintView);
        // The view reports on each evaluation; the flag is kept for makeCalculate and the button
        // state is refreshed.
        paintView.setCallback(new PaintBaseView.Callback() {
            @Override
            public void result(boolean results) {
                MHuaTuFrag.this.results=results;
                mChangeBtnStatusInterface.BtnStatusChange();
            }
        });
        ImageView imageView=new ImageView(mContext);
        imageView.setImageResource(R.drawable.hb_delete);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,30));
        layoutParams2.gravity= Gravity.CENTER_HORIZONTAL;
        layoutParams2.topMargin=UIUtils.dip2px(mContext,27);
        imageView.setLayoutParams(layoutParams2);
        linearLayout.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the drawing view itself; the stored results flag is not
                // reset here.
                paintView.clean();
            }
        });

        return baseview;
    }
    private void initLine(){
        LinearLayout linearLayout1=new LinearLayout(mContext);
        // The scale column is one eighth of the drawing square's side, e.g. 990/8 = 123px, with a
        // 15dp left margin to line up with it.
        int len=(width-UIUtils.dip2px(mContext,30))/8;
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(len,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin=UIUtils.dip2px(mContext,15);
        layoutParams.topMargin=UIUtils.dip2px(mContext,30);
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        TextView textView=new TextView(mContext);
        textView.setText("1厘米");
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(Color.parseColor("#222222"));
        textView.setTextSize(9);
        linearLayout1.addView(textView);

        ImageView imageView=new ImageView(mContext);
        imageView.setImageResource(R.drawable.cm_line);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // The line image is stretched (FIT_XY) to the full column width and an 8dp height.
        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,UIUtils.dip2px(mContext,8));
        imageView.setLayoutParams(layoutParams1);
        linearLayout1.addView(imageView);


        linearLayout.addView(linearLayout1);
    }
    @Override
    public void sendData(String type, String data, String content, String require, String e, String f, String g, String h) {
        super.sendData(type, data, content, require, e, f, g, h);
        viewType=type;
        // data is split on "/": "a,3/img" gives data "a,3" and imgData "img". Input without "/"
        // throws ArrayIndexOutOfBoundsException.
        this.data = data.split("/")[0];
        this.imgData = data.split("/")[1];
        this.require = require;
        this.content=content;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Reports the flag last set by the drawing callback, or false if no callback has fired.
        mCalculationInterface.Calculation(results, 1);
    }
}
