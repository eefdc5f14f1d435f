/*
 * Builds an exercise screen of rows, each with a picture on the left, an arrow in the middle and a
 * writing grid on the right, and lets the user draw strokes on those grids with a finger. sendData
 * supplies the comma-separated digits that set the row count and choose the bitmaps for the
 * pictures and digit overlays, so it has to run before onCreateView builds the rows. One shared
 * touch listener keeps a single bitmap and canvas for the grid last written on, and switches them
 * when a stroke starts on another grid. After each stroke it registers a rewrite callback that
 * blanks that grid, and makeCalculate reports a fixed result to the calculation interface.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.ShuxieReWriteInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * @函数功能:
 * 题型二
 * 划线
 */
public class ShuXieQiFrag2 extends BaseFragment implements View.OnClickListener {

    //书写的位图
    private Bitmap baseBitmap;
    //画布
    Canvas canvas;
    //画笔
    Paint paint;

    /**
     * Container found in the inflated layout that receives the whole row block; inside InitView a
     * local variable of the same name hides it.
     */
    LinearLayout ll;
    View RootView;
    Context mContext;


    String wType;
    /**
     * Entries of wType split on commas, one per row, read by index when the pictures and digit
     * overlays are built; null until sendData runs.
     */
    String[] Types;
    String wParam;
    /**
     * Number of rows built by InitView; sendData replaces it with the entry count of wType, e.g.
     * "3,5,7" gives 3, and it stays 3 if sendData never runs.
     */
    int Count=3;

    String Img;


    public ShuXieQiFrag2() {
    }

    boolean CanWrite = true;


    CalculationInterface mCalculationInterface;
    ShuxieReWriteInterface mShuxieReWriteInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call must come first: it provides ll_content, which receives the inflated
        // layout, and baseview, which is returned so that layout is shown inside it.
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        RootView = View.inflate(mContext, R.layout.shuxieqifragment, null);
        ll_content.addView(RootView);
        ll = RootView.findViewById(R.id.shuxieqi);
        paint = new Paint();
        // Stroke width is given in pixels, not dp, so strokes look thinner on denser screens.
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
        // InitView reads Count, Types and wParam, so sendData must already have stored them.
        InitView();


        return baseview;
    }

    void InitView() {

        RelativeLayout rl0 = new RelativeLayout(mContext);
        // 495dp is three rows of 165dp each (30dp top margin plus a 135dp picture or grid), so
        // three rows fill this container exactly.
        rl0.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 495)));
        ll.addView(rl0);
        // From here on ll names the new middle column, not the field; rl0 was already added to the
        // field above.
        LinearLayout ll = new LinearLayout(mContext);
        // The 21dp arrow column is centred between the two 135dp side columns, which are pinned
        // left and right with 25dp margins.
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 21), LinearLayout.LayoutParams.MATCH_PARENT);
        para.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(para);
        rl0.addView(ll);
        midrl(ll);

        LinearLayout leftll = new LinearLayout(mContext);
        RelativeLayout.LayoutParams leftpara = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 135), LinearLayout.LayoutParams.MATCH_PARENT);
        leftpara.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftpara.setMargins(UIUtils.dip2px(mContext,25), 0, 0, 0);
        leftll.setLayoutParams(leftpara);
        leftll.setOrientation(LinearLayout.VERTICAL);
        leftrl(leftll);
        rl0.addView(leftll);

        LinearLayout rightll = new LinearLayout(mContext);
        RelativeLayout.LayoutParams rightpara = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 135), LinearLayout.LayoutParams.MATCH_PARENT);
        rightpara.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightpara.setMargins(0, 0, UIUtils.dip2px(mContext,25), 0);
        rightll.setLayoutParams(rightpara);
        rightll.setOrientation(LinearLayout.VERTICAL);
        rightrl(rightll);
        rl0.addView(rightll);
    }

    void midrl(LinearLayout ll) {
        for (int i = 0; i < Count; i++) {
            ImageView arrow = new ImageView(mContext);
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 21), UIUtils.dip2px(mContext, 21));
            // 87dp above, the 21dp arrow and 57dp below give 165dp per arrow, the same pitch as
            // the side rows; the arrow centre at 87 + 10.5 = 97.5dp matches a row centre at 30 +
            // 67.5 = 97.5dp, so each arrow lines up with its row.
            para.setMargins(0, UIUtils.dip2px(mContext, 87), 0, UIUtils.dip2px(mContext, 57));
            arrow.setLayoutParams(para);
            arrow.setBackgroundResource(R.drawable.arrow);
            ll.addView(arrow);
        }
    }

    void leftrl(LinearLayout ll) {
        for (int i = 0; i < Count; i++) {
            ImageView img = new ImageView(mContext);
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 135), UIUtils.dip2px(mContext, 135));
            para.setMargins(0,UIUtils.dip2px(mContext,30),0,0);
            img.setLayoutParams(para);
            // Only rows 0 to 2 get a picture. If Types is null (sendData not run) or wParam is
            // null, the switch throws, and the empty catch leaves this ImageView blank.
            switch (i) {
                case 0:
                    try {
                        getImgType(img, Types[0]);
                    } catch (Exception e) {
                    }
                    break;
                case 1:
                    try {
                        getImgType(img, Types[1]);
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    try {
                        getImgType(img, Types[2]);
                    } catch (Exception e) {
                    }
                    break;
            }
            ll.addView(img);
        }
    }

    void rightrl(LinearLayout ll) {
        for (int i = 0; i < Count; i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 135), UIUtils.dip2px(mContext, 135));
            para.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
            rl.setLayoutParams(para);
            ll.addView(rl);

            ImageView btn = new ImageView(mContext);
            RelativeLayout.LayoutParams btnpara = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 135), UIUtils.dip2px(mContext, 135));
            btn.setLayoutParams(btnpara);
            // The view id equals the row index, which the touch listener compares with lastid to
            // tell one grid from another.
            btn.setId(i);
            btn.setOnTouchListener(touch);
            // Collects each writing grid in row order.
            lst.add(btn);
            // Only rows 0 to 2 get the grid background; any further row stays without one.
            switch (i) {

                case 0:
                    btn.setBackgroundResource(R.drawable.write_grid);
                    break;
                case 1:
                    btn.setBackgroundResource(R.drawable.write_grid);
                    break;
                case 2:
                    btn.setBackgroundResource(R.drawable.write_grid);
                    break;
            }
            rl.addView(btn);

            ImageView numtxt = new ImageView(mContext);
            // The 68dp wide, full-height digit overlay has no position rule, so it sits at the
            // top-left of the row, over the left half of the grid, and is added after the grid so
            // it draws on top.
            numtxt.setLayoutParams(new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 68), UIUtils.dip2px(mContext, 135)));
            switch (i) {
                case 0:
                    try {
                        getType(numtxt, Types[0]);
                    } catch (Exception e) {
                    }
                    break;
                case 1:
                    try {
                        getType(numtxt, Types[1]);
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    try {
                        getType(numtxt, Types[2]);
                    } catch (Exception e) {
                    }
                    break;
            }
            rl.addView(numtxt);
        }
    }


    /**
     * Shows the bitmap GetBitMap returns for the same digit key; a value other than "0" to "9"
     * leaves the overlay empty, and a null value throws, which the caller swallows.
     */
    void getType(ImageView numtxt, String num) {
        switch (num) {
            case "0":
                numtxt.setImageBitmap(GetBitMap("0"));
                break;
            case "1":
                numtxt.setImageBitmap(GetBitMap("1"));
                break;
            case "2":
                numtxt.setImageBitmap(GetBitMap("2"));
                break;
            case "3":
                numtxt.setImageBitmap(GetBitMap("3"));
                break;
            case "4":
                numtxt.setImageBitmap(GetBitMap("4"));
                break;
            case "5":
                numtxt.setImageBitmap(GetBitMap("5"));
                break;
            case "6":
                numtxt.setImageBitmap(GetBitMap("6"));
                break;
            case "7":
                numtxt.setImageBitmap(GetBitMap("7"));
                break;
            case "8":
                numtxt.setImageBitmap(GetBitMap("8"));
                break;
            case "9":
                numtxt.setImageBitmap(GetBitMap("9"));
                break;
        }
    }

    /**
     * The theme in wParam and the digit together choose a GetBitMap key: for some digits a
     * theme-prefixed key such as "flower_0", for the rest the bare digit. A wParam other than
     * "flower" or "fish", or a digit outside 0 to 9, sets no image.
     */
    void getImgType(ImageView imgType, String col) {
        switch (wParam) {
            case "flower":
                switch (col) {
                    case "0":
                        imgType.setImageBitmap(GetBitMap("flower_0"));
                        break;
                    case "1":
                        imgType.setImageBitmap(GetBitMap("1"));
                        break;
                    case "2":
                        imgType.setImageBitmap(GetBitMap("flower_2"));
                        break;
                    case "3":
                        imgType.setImageBitmap(GetBitMap("3"));
                        break;
                    case "4":
                        imgType.setImageBitmap(GetBitMap("flower_4"));
                        break;
                    case "5":
                        imgType.setImageBitmap(GetBitMap("5"));
                        break;
                    case "6":
                        imgType.setImageBitmap(GetBitMap("6"));
                        break;
                    case "7":
                        imgType.setImageBitmap(GetBitMap("7"));
                        break;
                    case "8":
                        imgType.setImageBitmap(GetBitMap("8"));
                        break;
                    case "9":
                        imgType.setImageBitmap(GetBitMap("9"));
                        break;
                }
                break;
            case "fish":
                switch (col) {
                    case "0":
                        imgType.setImageBitmap(GetBitMap("fish_0"));
                        break;
                    case "1":
                        imgType.setImageBitmap(GetBitMap("fish_1"));
                        break;
                    case "2":
                        imgType.setImageBitmap(GetBitMap("flower_2"));
                        break;
                    case "3":
                        imgType.setImageBitmap(GetBitMap("fish_3"));
                        break;
                    case "4":
                        imgType.setImageBitmap(GetBitMap("4"));
                        break;
                    case "5":
                        imgType.setImageBitmap(GetBitMap("5"));
                        break;
                    case "6":
                        imgType.setImageBitmap(GetBitMap("6"));
                        break;
                    case "7":
                        imgType.setImageBitmap(GetBitMap("7"));
                        break;
                    case "8":
                        imgType.setImageBitmap(GetBitMap("8"));
                        break;
                    case "9":
                        imgType.setImageBitmap(GetBitMap("9"));
                        break;
                }
                break;


        }
    }


    /**
     * One instance serves every grid, so startX, startY, baseBitmap and canvas always describe
     * whichever grid is being written on.
     */
    View.OnTouchListener touch = new View.OnTouchListener() {
        float startX;
        float startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While isSubmit is false, touches draw nothing; both branches return true, so the
            // grid reports every event as handled either way.
            if (isSubmit) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //锁定父控件的事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // The button-status interface is told only on the first touch of the
                        // fragment, since the flag is cleared right after;
                        // mChangeBtnStatusInterface must be set by then.
                        if (firstChangeBtnStatus) {
                            mChangeBtnStatusInterface.BtnStatusChange();
                            firstChangeBtnStatus = false;
                        }
                        Log.e(TAG, "onTouch: lasr  " + lastid + "  id  " + v.getId());
                        // lastid starts at -1 and grid ids start at 0, so the first touch always
                        // takes this branch and canvas exists before any ACTION_MOVE draws on it.
                        if (lastid != v.getId()) {


                            // Only a touch on a different grid than the previous stroke switches
                            // the bitmap and canvas, reusing that grid's own bitmap when it has
                            // one, so earlier strokes on it are kept. A new bitmap takes the view's
                            // current size, so a view not yet measured (zero width or height)
                            // makes createBitmap throw.
                            Drawable old = ((ImageView) v).getDrawable();
                            if (old instanceof BitmapDrawable) {
                                baseBitmap = ((BitmapDrawable) old).getBitmap();
                            } else {
                                baseBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                            }
                            canvas = new Canvas(baseBitmap);

                            CanWrite = false;
                        }
                        // The down point seeds the first segment; each MOVE draws from the
                        // previous point to the current one and then advances it, so a stroke
                        // becomes a chain of short straight lines.
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float stopX = event.getX();
                        float stopY = event.getY();
                        canvas.drawLine(startX, startY, stopX, stopY, paint);
                        startX = stopX;
                        startY = stopY;
                        //刷新显示笔迹
                        ImageView iv = (ImageView) v;
                        iv.setImageBitmap(baseBitmap);
                        break;
                    case MotionEvent.ACTION_UP:
                        //解除父控件的事件锁定
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        // Remembering this grid lets the next touch on the same grid keep drawing
                        // on the current canvas instead of switching.
                        lastid = v.getId();
                        // A rewrite callback is registered on every stroke and replaces the
                        // previous one. It captures this grid view, so a rewrite clears by making
                        // a blank bitmap sized to the last grid touched and showing it at once.
                        setReWriteInterface(new ShuxieReWriteInterface() {
                            @Override
                            public void ReWrite() {
                                baseBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                                canvas = new Canvas(baseBitmap);
                                ((ImageView) v).setImageBitmap(baseBitmap);
                            }
                        });
                        break;
                }
                return true;
            }
            return true;
        }

    };
    /**
     * Filled by rightrl with the writing grids, one per row, in row order.
     */
    List<ImageView> lst = new ArrayList<>();

    /**
     * Id of the grid that received the last finished stroke; -1 means no stroke has finished yet.
     */
    int lastid = -1;


    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        // Kept locally as well because makeCalculate calls it directly.
        this.mCalculationInterface = calculationInterface;
    }

    @Override
    public void setReWriteInterface(ShuxieReWriteInterface mShuxieReWriteInterface) {
        super.setReWriteInterface(mShuxieReWriteInterface);
        // The touch listener calls this at the end of every stroke, so the stored callback always
        // targets the most recently written grid.
        this.mShuxieReWriteInterface = mShuxieReWriteInterface;
    }

    @Override
    public void sendData(String wType, String wParam, String require, String Img, String url, String urla, String urlb, String urlc, String answera, String answerb, String title, String copy) {
        super.sendData(wType, wParam, require, Img, url, urla, urlb, urlc, answera, answerb, title, copy);

        this.wType = wType;
        this.wParam = wParam;
        this.require = require;
        // Each comma-separated entry becomes one row, e.g. "3,5,7" gives Types {"3","5","7"};
        // String.split drops trailing empty entries, so "3,5," gives two rows, and a null wType
        // throws here.
        Types = this.wType.split(",");
        Count = Types.length;
        this.Img = Img;


    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Always reports true with 2, whatever was drawn; mCalculationInterface is null until
        // setCalculationInterface runs, so that call must come first.
        mCalculationInterface.Calculation(true, 2);
    }
}
