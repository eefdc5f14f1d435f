/*
 * Builds a drawing exercise screen in code: a one-centimetre scale bar, a square drawing view
 * whose PaintBaseView subclass is picked by the question type, and type-specific controls beneath
 * it. sendData stores the type, the part of data before the first "/", the auxiliary image part
 * and content, and onCreateView reads those fields, so sendData has to run first. The drawing view
 * reports answers through a result callback (type 9 through its own button), which records results
 * and notifies the host, and makeCalculate later passes results on. Views of types 10, 11 and 13
 * also report button states, which the changeBtnState methods turn into enabled or greyed-out
 * buttons.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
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
import com.pridero.xxsx.mathtools.widget.PaintView10;
import com.pridero.xxsx.mathtools.widget.PaintView11;
import com.pridero.xxsx.mathtools.widget.PaintView12;
import com.pridero.xxsx.mathtools.widget.PaintView13;
import com.pridero.xxsx.mathtools.widget.PaintView4;
import com.pridero.xxsx.mathtools.widget.PaintView5;
import com.pridero.xxsx.mathtools.widget.PaintView6;
import com.pridero.xxsx.mathtools.widget.PaintView7;
import com.pridero.xxsx.mathtools.widget.PaintView9;

/**
 * 线角线的fragment
 */
public class MXianJiaoXian extends BaseFragment {

    /**
     * Vertical column placed inside the inherited ll_content; every child built in this class goes
     * into it top to bottom in call order: scale bar, drawing view, then controls. The initButton
     * and initJianTou methods append to it, so they must run after the drawing view has been
     * added.
     */
    private LinearLayout linearLayout;

    /**
     * The single drawing view for this fragment, created in onCreateView from viewType; every
     * click listener and changeBtnState method acts on it after that, and it stays null if
     * viewType matches no branch.
     */
    PaintBaseView paintView;

    /**
     * Part of the sendData data argument before the first "/", handed to the drawing view as its
     * height source or data source.
     */
    String data = "";//传入的数据源
    /**
     * Second "/"-separated part of the sendData data argument.
     */
    String imgData = "";//传入的辅助图片源
    /**
     * Question type as a decimal string; onCreateView compares it with "4", "5", "6", "7", "9",
     * "10", "11", "12" and "13".
     */
    String viewType = "";//出题模型的类型
    /**
     * Extra drawing data whose format depends on viewType: for 4 it is a vertical flag, for 9 and
     * 11 it holds two "/"-separated parts, and for 12 only the part after the first "/" is used.
     */
    String content = "";
    /**
     * Answer state reported by makeCalculate; it starts false and is overwritten by every result
     * callback, or set to true by the type-9 button.
     */
    boolean results = false;//答案结果
    //第12出题模型
    private TextView ni_rotate12;
    private TextView shun_rotate12;
    //第11出题模型
    private TextView maxScale11, minScale11;
    //第13出题模型
    private TextView top_im13, left_im13, right_im13, bottom_im13, ni_rotate13, shun_rotate13;

    //第10出题模型箭头
    private TextView top_im10, left_im10, right_im10, bottom_im10;

    /**
     * Creates the whole widget tree in code on each call, inflating no layout, and returns the
     * inherited baseview, into whose ll_content the column below is attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(linearLayout);//添加容器

        // The scale bar is added first so it sits above the drawing view whose size it is derived
        // from.
        initLine();//添加刻度尺

        // Chooses the drawing view subclass and feeds it data and content, and each type parses
        // content in its own way. viewType "8" or any value outside the list leaves paintView
        // null, and the setPath call below then throws a NullPointerException.
        if (viewType.equals("4")) {
            paintView = new PaintView4(mContext);
            ((PaintView4) paintView).setHeightSource(data);
            // Only the exact string "1" makes the type-4 view vertical; "", "01" or anything else
            // gives false.
            if (content.equals("1"))
                ((PaintView4) paintView).isVertical = true;
            else
                ((PaintView4) paintView).isVertical = false;
        } else if (viewType.equals("5")) {
            // Type 5 takes data as its height and the whole content string as its centre point.
            paintView = new PaintView5(mContext);
            ((PaintView5) paintView).setHeightSource(data);//设置高
            ((PaintView5) paintView).setCenterPoint(content);
        } else if (viewType.equals("6")) {
            paintView = new PaintView6(mContext);
            ((PaintView6) paintView).setHeightSource(data);//设置高
        } else if (viewType.equals("7")) {
            // Type 7 takes data as its data source and the whole content string as its symmetry
            // axis.
            paintView = new PaintView7(mContext);
            ((PaintView7) paintView).setDataSource(data);
            ((PaintView7) paintView).setSymmetry(content);//设置对称轴
        } else if (viewType.equals("9")) {
            // content must hold a "/" here: for "L/S" the symmetry line gets "L" and the symmetry
            // data gets "S", while a content without "/" makes index 1 throw
            // ArrayIndexOutOfBoundsException.
            paintView = new PaintView9(mContext);
            ((PaintView9) paintView).setDataSource(data);
            ((PaintView9) paintView).setSymtryLine(content.split("/")[0]);//设置对称轴
            ((PaintView9) paintView).setSymtryData(content.split("/")[1]);
        } else if (viewType.equals("10")) {
            // Type 10 passes content whole as the final source, with no splitting.
            paintView = new PaintView10(mContext);
            ((PaintView10) paintView).setDataSource(data);
            ((PaintView10) paintView).setFinalSource(content);
        } else if (viewType.equals("11")) {
            // The first source takes the part before the first "/" and the final source the part
            // after it, so "A/B" gives "A" and "B"; any third part is ignored, and a content
            // without "/" throws at index 1.
            paintView = new PaintView11(mContext);
            ((PaintView11) paintView).setFirstSource(content.split("/")[0]);
            ((PaintView11) paintView).setDataSource(data);
            ((PaintView11) paintView).setFinalSource(content.split("/")[1]);//最终的
        } else if (viewType.equals("12")) {
            // Only the part after the first "/" reaches the view as its final corner; the part
            // before it is dropped, so "X/Y" passes "Y".
            paintView = new PaintView12(mContext);
            ((PaintView12) paintView).setDataSource(data);
            ((PaintView12) paintView).setfinalCorner(content.split("/")[1]);
        } else if (viewType.equals("13")) {
            // Type 13 passes content whole as its final data.
            paintView = new PaintView13(mContext);
            ((PaintView13) paintView).setDataSource(data);
            ((PaintView13) paintView).setfinalData(content);
        }

        // Runs for every type, so the path inherited from the base fragment reaches whichever view
        // was built.
        paintView.setPath(path);

        //添加作图View
        LinearLayout.LayoutParams pParams = new LinearLayout.LayoutParams(width - UIUtils.dip2px(mContext, 30), width - UIUtils.dip2px(mContext, 30));
        // The drawing view is a square whose side is width less 30 dp, and the 15 dp margins on
        // each side take up the remainder, so it spans the full width. For example, if width is
        // 1080, dip2px(30) is 90 and dip2px(15) is 45, the square is 990 by 990 with 45 on either
        // side.
        pParams.leftMargin = UIUtils.dip2px(mContext, 15);
        pParams.rightMargin = UIUtils.dip2px(mContext, 15);
        pParams.topMargin = UIUtils.dip2px(mContext, 4);
        paintView.setLayoutParams(pParams);
        linearLayout.addView(paintView);

        // Second dispatch on viewType adds the controls below the drawing view and wires its
        // callbacks; types 4, 5, 6 and 7 fall through to the final else and get a delete icon.
        if (viewType.equals("9")) {
            TextView clearButton = new TextView(mContext);
            LinearLayout.LayoutParams pParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 140), UIUtils.dip2px(mContext, 41));
            pParams2.topMargin = UIUtils.dip2px(mContext, 30);
            pParams2.gravity = Gravity.CENTER_HORIZONTAL;
            clearButton.setLayoutParams(pParams2);
            clearButton.setText("画出另一半");
            clearButton.setTextColor(Color.parseColor("#ffffff"));
            clearButton.setTextSize(16);
            clearButton.setGravity(Gravity.CENTER);
            clearButton.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
            linearLayout.addView(clearButton);

            // Type 9 registers no result callback, so this listener is the only place its results
            // changes: every press draws the other half, sets results to true whatever the user
            // has drawn, and notifies the host again.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PaintView9) paintView).drawOtherHalf();
                    results = true;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
            });
        } else if (viewType.equals("10")) {
            // The arrow buttons are built before setBtnback is registered, because
            // changeBtnState10 writes to top_im10 and the other arrow fields, which stay null
            // until initJianTou10 assigns them.
            initJianTou10((PaintView10) paintView);
            paintView.setCallback(new PaintBaseView.Callback() {
                @Override
                public void result(boolean results) {
                    // The outer field is qualified with MXianJiaoXian.this because the callback
                    // parameter of the same name shadows it; a bare results here would only change
                    // the parameter.
                    MXianJiaoXian.this.results = results;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
            });
            paintView.setBtnback(new PaintBaseView.BtnStateCallback() {
                @Override
                public void btnState(String btnText, boolean enable) {
                    changeBtnState10(btnText, enable);
                }
            });
        } else if (viewType.equals("11")) {
            initButton11((PaintView11) paintView);
            paintView.setCallback(new PaintBaseView.Callback() {
                @Override
                public void result(boolean results) {
                    MXianJiaoXian.this.results = results;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
            });
            // Registered before changeButtonState is called below, so any state the view reports
            // from that call reaches maxScale11 and minScale11, which initButton11 has already
            // created.
            paintView.setBtnback(new PaintBaseView.BtnStateCallback() {
                @Override
                public void btnState(String btnText, boolean enable) {
                    changeBtnState11(btnText, enable);
                }
            });
            ((PaintView11) paintView).changeButtonState();//放大缩小按钮状态
        } else if (viewType.equals("12")) {
            // Type 12 registers no button-state callback, so its two rotation buttons keep the
            // enabled blue background whatever the view does.
            initButton12((PaintView12) paintView);
            paintView.setCallback(new PaintBaseView.Callback() {
                @Override
                public void result(boolean results) {
                    MXianJiaoXian.this.results = results;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
            });
        } else if (viewType.equals("13")) {//添加操作箭头
            // The arrow and rotation buttons are built before the state callback below, since
            // changeBtnState13 touches all six of those button fields.
            initButton13((PaintView13) paintView);
            //答案回调
            paintView.setCallback(new PaintBaseView.Callback() {
                @Override
                public void result(boolean results) {
                    MXianJiaoXian.this.results = results;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
            });
            paintView.setBtnback(new PaintBaseView.BtnStateCallback() {
                @Override
                public void btnState(String btnText, boolean enable) {
                    changeBtnState13(btnText, enable);
                }
            });
        } else {
            // Types 4, 5, 6 and 7 get a 40 dp delete icon that calls clean on the view, and their
            // answer arrives only through the result callback set after it.
            ImageView clearImg = new ImageView(mContext);
            clearImg.setImageResource(R.drawable.hb_delete);
            clearImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LinearLayout.LayoutParams pParamss = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 40), UIUtils.dip2px(mContext, 40));
            pParamss.gravity = Gravity.CENTER_HORIZONTAL;
            pParamss.topMargin = UIUtils.dip2px(mContext, 27);
            clearImg.setLayoutParams(pParamss);
            linearLayout.addView(clearImg);
            clearImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paintView.clean();
                }
            });

            //答案回调
            paintView.setCallback(new PaintBaseView.Callback() {
                @Override
                public void result(boolean results) {
                    MXianJiaoXian.this.results = results;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
            });
        }
        return baseview;
    }

    /**
     * Lays out a row with the counter-clockwise button on the left, a cross of arrows in the
     * middle and the clockwise button on the right, where the cross is a column holding the up
     * arrow above a row of left, down and right. Each button forwards its click straight to the
     * type-13 view, and the fields assigned here are the ones changeBtnState13 toggles later.
     */
    private void initButton13(final PaintView13 paintView) {
        LinearLayout linearLayout2 = new LinearLayout(mContext);//水平
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams2.topMargin = UIUtils.dip2px(mContext, 9);
        layoutParams2.leftMargin = UIUtils.dip2px(mContext, 15);
        layoutParams2.rightMargin = UIUtils.dip2px(mContext, 15);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setLayoutParams(layoutParams2);
        linearLayout.addView(linearLayout2);

        ni_rotate13 = new TextView(mContext);
        ni_rotate13.setText("逆时针转90°");
        ni_rotate13.setTextSize(16);
        ni_rotate13.setGravity(Gravity.CENTER);
        ni_rotate13.setTextColor(Color.parseColor("#ffffff"));
        // 86 by 54 dp here, versus 140 by 41 dp for the type-12 rotation buttons, which have a row
        // to themselves.
        LinearLayout.LayoutParams pParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 86), UIUtils.dip2px(mContext, 54));
        ni_rotate13.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        ni_rotate13.setLayoutParams(pParams2);
        // gravity is set after setLayoutParams but on the same params object, so it still applies
        // when the row lays the button out.
        pParams2.gravity = Gravity.CENTER_VERTICAL;
        linearLayout2.addView(ni_rotate13);
        //逆90°
        ni_rotate13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.ni_90();
            }
        });

        // The 21 dp left and right margins keep the arrow cross apart from the rotation buttons on
        // either side of it.
        LinearLayout linearLayout3 = new LinearLayout(mContext);//垂直
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams3.topMargin = UIUtils.dip2px(mContext, 9);
        layoutParams3.leftMargin = UIUtils.dip2px(mContext, 21);
        layoutParams3.rightMargin = UIUtils.dip2px(mContext, 21);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        linearLayout3.setLayoutParams(layoutParams3);
        linearLayout2.addView(linearLayout3);

        top_im13 = new TextView(mContext);
        top_im13.setText("↑");
        top_im13.setTextSize(18);
        top_im13.setGravity(Gravity.CENTER);
        top_im13.setTypeface(Typeface.DEFAULT_BOLD);
        top_im13.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams pParams31 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 41));
        pParams31.gravity = Gravity.CENTER_HORIZONTAL;
        top_im13.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        top_im13.setLayoutParams(pParams31);
        linearLayout3.addView(top_im13);
        //↑
        top_im13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.topClick();
            }
        });

        // Inner horizontal row of the cross; its 4 dp top margin leaves a gap below the up arrow.
        LinearLayout linearLayout4 = new LinearLayout(mContext);//水平
        linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams pParamss4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pParamss4.topMargin = UIUtils.dip2px(mContext, 4);
        linearLayout4.setLayoutParams(pParamss4);
        linearLayout3.addView(linearLayout4);

        left_im13 = new TextView(mContext);
        left_im13.setText("←");
        left_im13.setTextSize(18);
        left_im13.setGravity(Gravity.CENTER);
        left_im13.setTypeface(Typeface.DEFAULT_BOLD);
        left_im13.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams pParams5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 41));
        left_im13.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        left_im13.setLayoutParams(pParams5);
        linearLayout4.addView(left_im13);
        //←
        left_im13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.leftClick();
            }
        });

        bottom_im13 = new TextView(mContext);
        bottom_im13.setText("↓");
        bottom_im13.setTextSize(18);
        bottom_im13.setGravity(Gravity.CENTER);
        bottom_im13.setTypeface(Typeface.DEFAULT_BOLD);
        bottom_im13.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams pParams6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 41));
        bottom_im13.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        // The 4 dp side margins on the down arrow leave gaps to the left and right arrows,
        // matching the 4 dp gap above the row.
        pParams6.leftMargin = UIUtils.dip2px(mContext, 4);
        pParams6.rightMargin = UIUtils.dip2px(mContext, 4);
        bottom_im13.setLayoutParams(pParams6);
        linearLayout4.addView(bottom_im13);
        //↓
        bottom_im13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.bottomClick();
            }
        });

        right_im13 = new TextView(mContext);
        right_im13.setText("→");
        right_im13.setTextSize(18);
        right_im13.setGravity(Gravity.CENTER);
        right_im13.setTypeface(Typeface.DEFAULT_BOLD);
        right_im13.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams pParams7 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 41));
        right_im13.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        right_im13.setLayoutParams(pParams7);
        linearLayout4.addView(right_im13);
        //→
        right_im13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.rightClick();
            }
        });


        shun_rotate13 = new TextView(mContext);
        shun_rotate13.setText("顺时针转90°");
        shun_rotate13.setTextSize(16);
        shun_rotate13.setGravity(Gravity.CENTER);
        shun_rotate13.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams pParams23 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 86), UIUtils.dip2px(mContext, 54));
        shun_rotate13.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        pParams23.gravity = Gravity.CENTER_VERTICAL;
        shun_rotate13.setLayoutParams(pParams23);
        linearLayout2.addView(shun_rotate13);
        //顺90°
        shun_rotate13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.shun_90();
            }
        });
    }


    /**
     * Adds a centred row with a zoom-in and a zoom-out button, each 140 by 41 dp with an 18 dp gap
     * between them, calling amplify and shrink on the type-11 view. Both start with the enabled
     * background, and changeBtnState11 greys either one out when the view reports it.
     */
    private void initButton11(final PaintView11 paintView) {
        LinearLayout linearLayout2 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams2.topMargin = UIUtils.dip2px(mContext, 30);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setLayoutParams(layoutParams2);

        linearLayout.addView(linearLayout2);

        maxScale11 = new TextView(mContext);
        maxScale11.setText("放大");
        maxScale11.setTextSize(16);
        maxScale11.setGravity(Gravity.CENTER);
        maxScale11.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams pParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 140), UIUtils.dip2px(mContext, 41));
        maxScale11.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        pParams2.rightMargin = UIUtils.dip2px(mContext, 18);
        maxScale11.setLayoutParams(pParams2);
        linearLayout2.addView(maxScale11);
        //放大
        maxScale11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.amplify();
            }
        });

        minScale11 = new TextView(mContext);
        minScale11.setText("缩小");
        minScale11.setTextSize(16);
        minScale11.setGravity(Gravity.CENTER);
        minScale11.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams pParams21 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 140), UIUtils.dip2px(mContext, 41));
        minScale11.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        minScale11.setLayoutParams(pParams21);
        linearLayout2.addView(minScale11);
        //缩小
        minScale11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.shrink();
            }
        });
    }

    /**
     * Same row layout as initButton11, with counter-clockwise and clockwise buttons that call
     * ni_90 and shun_90 on the type-12 view.
     */
    private void initButton12(final PaintView12 paintView) {
        LinearLayout linearLayout2 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams2.topMargin = UIUtils.dip2px(mContext, 30);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setLayoutParams(layoutParams2);

        linearLayout.addView(linearLayout2);

        ni_rotate12 = new TextView(mContext);
        ni_rotate12.setText("逆时针转90°");
        ni_rotate12.setTextSize(16);
        ni_rotate12.setGravity(Gravity.CENTER);
        ni_rotate12.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams pParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 140), UIUtils.dip2px(mContext, 41));
        pParams2.rightMargin = UIUtils.dip2px(mContext, 18);
        ni_rotate12.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        ni_rotate12.setLayoutParams(pParams2);
        linearLayout2.addView(ni_rotate12);
        //逆90°
        ni_rotate12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.ni_90();
            }
        });

        shun_rotate12 = new TextView(mContext);
        shun_rotate12.setText("顺时针转90°");
        shun_rotate12.setTextSize(16);
        shun_rotate12.setGravity(Gravity.CENTER);
        shun_rotate12.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams pParams21 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 140), UIUtils.dip2px(mContext, 41));
        shun_rotate12.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        shun_rotate12.setLayoutParams(pParams21);
        linearLayout2.addView(shun_rotate12);
        //顺90°
        shun_rotate12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.shun_90();
            }
        });
    }

    /**
     * Builds the same cross of arrows as initButton13 but with no rotation buttons, as a column
     * added straight to linearLayout; each arrow calls the matching click method on the type-10
     * view.
     */
    private void initJianTou10(final PaintView10 paintView) {
        LinearLayout linearLayout3 = new LinearLayout(mContext);//垂直
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams3.topMargin = UIUtils.dip2px(mContext, 9);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        linearLayout3.setLayoutParams(layoutParams3);
        linearLayout.addView(linearLayout3);

        top_im10 = new TextView(mContext);
        top_im10.setText("↑");
        top_im10.setTextSize(18);
        top_im10.setGravity(Gravity.CENTER);
        top_im10.setTypeface(Typeface.DEFAULT_BOLD);
        top_im10.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams pParams31 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 41));
        pParams31.gravity = Gravity.CENTER_HORIZONTAL;
        top_im10.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        top_im10.setLayoutParams(pParams31);
        linearLayout3.addView(top_im10);
        //↑
        top_im10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.topClick();
            }
        });

        LinearLayout linearLayout4 = new LinearLayout(mContext);//水平
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4.topMargin = UIUtils.dip2px(mContext, 4);
        linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout4.setLayoutParams(layoutParams4);
        linearLayout3.addView(linearLayout4);

        left_im10 = new TextView(mContext);
        left_im10.setText("←");
        left_im10.setTextSize(18);
        left_im10.setGravity(Gravity.CENTER);
        left_im10.setTypeface(Typeface.DEFAULT_BOLD);
        left_im10.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams pParams5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 41));
        left_im10.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        left_im10.setLayoutParams(pParams5);
        linearLayout4.addView(left_im10);
        //←
        left_im10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.leftClick();
            }
        });

        bottom_im10 = new TextView(mContext);
        bottom_im10.setText("↓");
        bottom_im10.setTextSize(18);
        bottom_im10.setGravity(Gravity.CENTER);
        bottom_im10.setTypeface(Typeface.DEFAULT_BOLD);
        bottom_im10.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams pParams6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 41));
        bottom_im10.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        pParams6.leftMargin = UIUtils.dip2px(mContext, 4);
        pParams6.rightMargin = UIUtils.dip2px(mContext, 4);
        bottom_im10.setLayoutParams(pParams6);
        linearLayout4.addView(bottom_im10);
        //↓
        bottom_im10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.bottomClick();
            }
        });

        right_im10 = new TextView(mContext);
        right_im10.setText("→");
        right_im10.setTextSize(18);
        right_im10.setGravity(Gravity.CENTER);
        right_im10.setTypeface(Typeface.DEFAULT_BOLD);
        right_im10.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams pParams7 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 41));
        right_im10.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
        right_im10.setLayoutParams(pParams7);
        linearLayout4.addView(right_im10);
        //→
        right_im10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.rightClick();
            }
        });
    }

    /**
     * Adds the scale key above the drawing view: a "1厘米" label over a stretched ruler image, in a
     * block one eighth as wide as the drawing view's side, so that side counts as eight such
     * units. With a 990 px side the block is 990 / 8 = 123 px, since integer division drops the
     * 0.75.
     */
    private void initLine() {
        LinearLayout linearLayout2 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((width - UIUtils.dip2px(mContext, 30)) / 8, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 15 dp left margin matches the drawing view's left margin, so the key starts at the
        // view's left edge.
        layoutParams2.leftMargin = UIUtils.dip2px(mContext, 15);
        layoutParams2.topMargin = UIUtils.dip2px(mContext, 15);
        linearLayout2.setLayoutParams(layoutParams2);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(mContext);
        textView.setText("1厘米");
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(Color.parseColor("#222222"));
        textView.setTextSize(9);
        linearLayout2.addView(textView);

        ImageView imageView1 = new ImageView(mContext);
        imageView1.setImageResource(R.drawable.cm_line);
        // FIT_XY stretches the ruler image to the block's full width and 8 dp height, so its
        // length follows the computed unit rather than the image's own size.
        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 8));
        imageView1.setLayoutParams(layoutParams3);
        linearLayout2.addView(imageView1);

        linearLayout.addView(linearLayout2);
    }

    /**
     * 第10题型
     */
    private void changeBtnState10(String btnText, boolean enable) {
        // Maps a key sent by the view to its arrow button: enabled buttons get the 1c9cf6
        // background and disabled ones the bae1fc background, so the look follows the clickable
        // state. Keys other than the four arrow constants are ignored, and btnText must not be
        // null because equals is called on it.
        if (btnText.equals(PaintBaseView.top)) {
            top_im10.setEnabled(enable);
            if (enable) {
                top_im10.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
            } else {
                top_im10.setBackgroundResource(R.drawable.border_c6_solid_bae1fc);
            }
        } else if (btnText.equals(PaintBaseView.bottom)) {
            bottom_im10.setEnabled(enable);
            if (enable) {
                bottom_im10.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
            } else {
                bottom_im10.setBackgroundResource(R.drawable.border_c6_solid_bae1fc);
            }
        } else if (btnText.equals(PaintBaseView.left)) {
            left_im10.setEnabled(enable);
            if (enable) {
                left_im10.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
            } else {
                left_im10.setBackgroundResource(R.drawable.border_c6_solid_bae1fc);
            }
        } else if (btnText.equals(PaintBaseView.right)) {
            right_im10.setEnabled(enable);
            if (enable) {
                right_im10.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
            } else {
                right_im10.setBackgroundResource(R.drawable.border_c6_solid_bae1fc);
            }
        }
    }

    /**
     * 第11题型
     */
    private void changeBtnState11(String btnText, boolean enable) {
        // Same pattern for the zoom buttons; only the maxScale and minScale keys are handled, and
        // any other key changes nothing.
        if (btnText.equals(PaintBaseView.maxScale)) {
            maxScale11.setEnabled(enable);
            if (enable) {
                maxScale11.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
            } else {
                maxScale11.setBackgroundResource(R.drawable.border_c6_solid_bae1fc);
            }
        } else if (btnText.equals(PaintBaseView.minScale)) {
            minScale11.setEnabled(enable);
            if (enable) {
                minScale11.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
            } else {
                minScale11.setBackgroundResource(R.drawable.border_c6_solid_bae1fc);
            }
        }
    }

    /**
     * 第13题型
     */
    private void changeBtnState13(String btnText, boolean enable) {
        // Handles the four arrow keys plus shun_rotate and ni_rotate, each setting the enabled
        // state and the background together; an unknown key changes nothing.
        if (btnText.equals(PaintBaseView.top)) {
            top_im13.setEnabled(enable);
            if (enable) {
                top_im13.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
            } else {
                top_im13.setBackgroundResource(R.drawable.border_c6_solid_bae1fc);
            }
        } else if (btnText.equals(PaintBaseView.bottom)) {
            bottom_im13.setEnabled(enable);
            if (enable) {
                bottom_im13.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
            } else {
                bottom_im13.setBackgroundResource(R.drawable.border_c6_solid_bae1fc);
            }
        } else if (btnText.equals(PaintBaseView.left)) {
            left_im13.setEnabled(enable);
            if (enable) {
                left_im13.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
            } else {
                left_im13.setBackgroundResource(R.drawable.border_c6_solid_bae1fc);
            }
        } else if (btnText.equals(PaintBaseView.right)) {
            right_im13.setEnabled(enable);
            if (enable) {
                right_im13.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
            } else {
                right_im13.setBackgroundResource(R.drawable.border_c6_solid_bae1fc);
            }
        } else if (btnText.equals(PaintBaseView.shun_rotate)) {
            shun_rotate13.setEnabled(enable);
            if (enable) {
                shun_rotate13.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
            } else {
                shun_rotate13.setBackgroundResource(R.drawable.border_c6_solid_bae1fc);
            }
        } else if (btnText.equals(PaintBaseView.ni_rotate)) {
            ni_rotate13.setEnabled(enable);
            if (enable) {
                ni_rotate13.setBackgroundResource(R.drawable.border_c6_solid_1c9cf6);
            } else {
                ni_rotate13.setBackgroundResource(R.drawable.border_c6_solid_bae1fc);
            }
        }
    }

    /**
     * Stores the question inputs that onCreateView reads, so it must be called before the view is
     * created. data must contain a "/": for "A/B" data becomes "A" and imgData "B", a third part
     * is dropped, and with no "/" index 1 throws ArrayIndexOutOfBoundsException. pageCount, type,
     * imagePath and sourcePath are only passed on to the super call.
     */
    @Override
    public void sendData(String viewType, String data, String content, String require, String pageCount, String type, String imagePath, String sourcePath) {
        super.sendData(viewType, data, content, require, pageCount, type, imagePath, sourcePath);
        this.viewType = viewType;

        this.data = data.split("/")[0];
        imgData = data.split("/")[1];//如果有辅助图片
        this.require = require;//画图的说明
        this.content = content;//画图的数据
    }

    /**
     * Reports the answer as results together with the fixed second argument 1; results holds
     * whatever the last callback or button press set, or false if neither has happened yet.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        mCalculationInterface.Calculation(results, 1);
    }
}
