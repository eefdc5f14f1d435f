/*
 * Builds a counting exercise screen as a Fragment. A horizontal row holds a group of Count icons
 * in pairs, an arrow, a second group of smaller icons in pairs, another arrow and the number Count
 * as text; below it sits a square pad where the user draws with a finger over images chosen from
 * Count. Every icon, arrow and the text view is appended to lst as it is created, in left-to-right
 * order. onResume hides them all and starts a Runnable/Handler loop that reveals them one at a
 * time, pausing longer after each icon group. Row heights are computed first and passed to the
 * later cells so they line up, and sendData must set Count before onCreateView builds anything.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.ShuxieReWriteInterface;

import java.util.ArrayList;
import java.util.List;

public class ShuXieQiFrag1 extends BaseFragment implements View.OnClickListener {
    Context mContext;
    View RootView;
    LinearLayout contentLayout;
    LinearLayout rowLayout;

    String BigImgType;
    String SmallImgType;
    String Img;
    /**
     * Number of icons per group and the value shown as text; stays 8 unless sendData runs before
     * onCreateView, which is the only place it is read to build views.
     */
    int Count = 8;
    /**
     * Screen width in pixels, taken in onCreateView; the cell widths are integer fractions of it.
     */
    int width;

    /**
     * True until the first stroke creates the drawing bitmap; later strokes reuse that bitmap so
     * they accumulate.
     */
    boolean CanWrite = true;
    ImageView writeView;//书写View的位置

    ShuxieReWriteInterface mShuxieReWriteInterface;
    /**
     * Reveal order for the animation: first-group icons, arrow, second-group icons, arrow, then
     * the number text, filled by the InitView methods in the order onCreateView calls them.
     */
    List<View> lst = new ArrayList<>();
    final int SHOWVIEW = 1;
    /**
     * Index in lst of the next view to reveal; reset to 0 in onResume and advanced by the Handler.
     */
    int CurrentShowView = 0;
    /**
     * False only while the loop is in the long pause after a group's last view.
     */
    boolean blinkOn = true;
    /**
     * Each run schedules the next run and queues one reveal. Pause indices assume lst holds the
     * first group, an arrow, the second group, an arrow and the text: for Count 8 lst has 19
     * entries, so (19 - 3) / 2 - 1 = 7 is the last first-group icon and 19 - 3 = 16 the last
     * second-group icon.
     */
    Runnable mRounnable = new Runnable() {
        @Override
        public void run() {
            if (blinkOn) {
                //显示到分组末尾时停顿较长时间
                if (CurrentShowView == (lst.size() - 3) / 2 - 1 || CurrentShowView == lst.size() - 3) {
                    Log.e(TAG, "run: " + CurrentShowView);
                    // After a group's last view the next reveal waits 600 ms instead of the usual
                    // 100 ms.
                    mHandler.postDelayed(mRounnable, 600);
                    blinkOn = false;
                } else {
                    mHandler.postDelayed(mRounnable, 100);
                }
            } else {
                blinkOn = true;
                // The run that ends the long pause reveals the next view and waits 200 ms, then
                // the normal 100 ms steps resume.
                mHandler.postDelayed(mRounnable, 200);
            }
            // run and handleMessage both execute on the thread that owns mHandler, so the index
            // tested above is the one this message reveals.
            mHandler.sendEmptyMessage(SHOWVIEW);
        }
    };
    /**
     * Created on the thread that builds the fragment, so reveals and the Runnable share one queue
     * and never touch CurrentShowView concurrently.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHOWVIEW) {
                Log.e(TAG, "handleMessage: " + CurrentShowView);
                // Reveal one view per message; once the index passes the end of lst the loop is
                // stopped.
                if (CurrentShowView < lst.size()) {
                    lst.get(CurrentShowView).setVisibility(View.VISIBLE);
                } else {
                    // The run that sent this message already posted its successor, so removing
                    // callbacks here cancels that pending run and ends the loop.
                    removeCallbacks(mRounnable);
                }
                CurrentShowView++;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        RootView = View.inflate(mContext, R.layout.shuxieqifragment, null);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        width = dm.widthPixels;
        // Shared stroke style for the drawing pad: 16 px black, anti-aliased lines.
        paint = new Paint();
        paint.setStrokeWidth(16);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.BLACK);
        // Clears entries left from an earlier view creation so reveal indices start again at the
        // first icon.
        lst.clear();
        contentLayout = RootView.findViewById(R.id.shuxieqi);
        rowLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setLayoutParams(rowParams);
        contentLayout.addView(rowLayout);
        int finalheight = 0;
        // With fewer than 3 icons the number cell is taller than the icon group, so its measured
        // height sets the row height; otherwise InitView1 computes the height from its rows.
        if (Count < 3) {
            //根据对应高度初始覆盖层的高度
            finalheight = getView4Height();
            InitView1(finalheight);
        } else {
            finalheight = InitView1(0);
        }
        // Call order fixes both the left-to-right placement in rowLayout and the order of lst;
        // changing it breaks the pause indices in mRounnable.
        InitView2(finalheight);
        InitView3(finalheight);
        InitView2(finalheight);
        InitView4(finalheight);
        InitView5();
        // ll_content and baseview come from BaseFragment; the built layout is placed inside the
        // base view, which is what the fragment returns.
        ll_content.addView(RootView);
        return baseview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides every animated view and restarts from the first one, so the reveal replays each
        // time the fragment resumes.
        for (int i = 0; i < lst.size(); i++) {
            lst.get(i).setVisibility(View.INVISIBLE);
        }
        CurrentShowView = 0;
        mHandler.postDelayed(mRounnable, 200);
    }

    void InitView5() {
        // This local shadows the rowLayout field, so the pad goes into contentLayout below the
        // icon row rather than into that row.
        RelativeLayout rowLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rowLayout.setLayoutParams(rowParams);
        RelativeLayout Relativerowlayout = new RelativeLayout(mContext);
        rowLayout.addView(Relativerowlayout);
        // 201 by 201 grid square anchored to the bottom centre, lifted 79 above the bottom edge.
        RelativeLayout.LayoutParams Relativerowparams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 201), UIUtils.dip2px(mContext, 201));
        Relativerowparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        Relativerowparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Relativerowparams.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 79));
        Relativerowlayout.setBackground(getResources().getDrawable(R.drawable.write_grid));
        Relativerowlayout.setLayoutParams(Relativerowparams);
        // For 10 the grid shows two images, one per half, built from the strings "1" and "0".
        if (Count == 10) {
            ImageView imgView = new ImageView(mContext);
            RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 100), UIUtils.dip2px(mContext, 201));
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            imgView.setLayoutParams(imgParams);
            imgView.setImageBitmap(GetBitMap("1"));

            ImageView imgView2 = new ImageView(mContext);
            RelativeLayout.LayoutParams imgParams2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 100), UIUtils.dip2px(mContext, 201));
            imgParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imgView2.setLayoutParams(imgParams2);
            imgView2.setImageBitmap(GetBitMap("0"));
            Relativerowlayout.addView(imgView);
            Relativerowlayout.addView(imgView2);
            // writeView is added last, so in the RelativeLayout it is drawn above the two images
            // and receives touches first.
            writeView = new ImageView(mContext);
            RelativeLayout.LayoutParams imgParams3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 201), UIUtils.dip2px(mContext, 201));
            imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            writeView.setLayoutParams(imgParams3);
            // The stroke bitmap is created at the view's own size, and CENTER_INSIDE does not
            // scale an image that already fits, so touch coordinates map one to one onto bitmap
            // pixels.
            writeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            writeView.setOnTouchListener(touch);
            Relativerowlayout.addView(writeView);
        } else {
            ImageView imgView = new ImageView(mContext);
            RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 100), UIUtils.dip2px(mContext, 201));
            imgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            imgView.setLayoutParams(imgParams);
            // For Count 0 to 9 the left image comes from GetBitMap with that digit as a string;
            // any other value leaves the left image empty and the right image is never set in this
            // branch.
            switch (Count) {
                case 0:
                    imgView.setImageBitmap(GetBitMap("0"));
                    break;
                case 1:
                    imgView.setImageBitmap(GetBitMap("1"));
                    break;
                case 2:
                    imgView.setImageBitmap(GetBitMap("2"));
                    break;
                case 3:
                    imgView.setImageBitmap(GetBitMap("3"));
                    break;
                case 4:
                    imgView.setImageBitmap(GetBitMap("4"));
                    break;
                case 5:
                    imgView.setImageBitmap(GetBitMap("5"));
                    break;
                case 6:
                    imgView.setImageBitmap(GetBitMap("6"));
                    break;
                case 7:
                    imgView.setImageBitmap(GetBitMap("7"));
                    break;
                case 8:
                    imgView.setImageBitmap(GetBitMap("8"));
                    break;
                case 9:
                    imgView.setImageBitmap(GetBitMap("9"));
                    break;
            }

            ImageView imgView2 = new ImageView(mContext);
            RelativeLayout.LayoutParams imgParams2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 100), UIUtils.dip2px(mContext, 201));
            imgParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imgView2.setLayoutParams(imgParams2);
            Relativerowlayout.addView(imgView);
            Relativerowlayout.addView(imgView2);
            writeView = new ImageView(mContext);
            RelativeLayout.LayoutParams imgParams3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 201), UIUtils.dip2px(mContext, 201));
            imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            writeView.setLayoutParams(imgParams3);
            writeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            writeView.setOnTouchListener(touch);
            Relativerowlayout.addView(writeView);
        }
        contentLayout.addView(rowLayout);
    }

    //获取第四个view的高度,由于先计算覆盖层的高度，但是View4确比view2高，所以要view先获取view4的高度
    int getView4Height() {
        // Builds an unattached copy of the InitView4 cell, same width, text, size and colour, only
        // to measure it; any style change in InitView4 has to be copied here or the heights drift
        // apart.
        RelativeLayout Relativerowlayout = new RelativeLayout(mContext);
        // Integer division happens first: with a 1080 px screen, 1080 / 100 * 30 gives 300 px.
        LinearLayout.LayoutParams relativerowparams = new LinearLayout.LayoutParams(width / 100 * 30, LinearLayout.LayoutParams.WRAP_CONTENT);
        Relativerowlayout.setLayoutParams(relativerowparams);
        TextView textView = new TextView(mContext);
        RelativeLayout.LayoutParams textparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(textparams);
        textView.setText(Count + "");
        textView.setTextSize(61);
        textView.setTextColor(getResources().getColor(R.color.suanzhunum));
        Relativerowlayout.addView(textView);
        //获取一个view的高度
        Relativerowlayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measured with UNSPECIFIED specs, so the height is the text's natural height plus nothing
        // imposed by a parent.
        return Relativerowlayout.getMeasuredHeight();
    }

    int InitView4(int height) {
        RelativeLayout Relativerowlayout = new RelativeLayout(mContext);
        // Under 3 the cell wraps its text, whose height already set the row height; otherwise it
        // takes the height InitView1 computed.
        if (Count < 3) {
            LinearLayout.LayoutParams relativerowparams = new LinearLayout.LayoutParams(width / 100 * 30, LinearLayout.LayoutParams.WRAP_CONTENT);
            Relativerowlayout.setLayoutParams(relativerowparams);
        } else {
            LinearLayout.LayoutParams relativerowparams = new LinearLayout.LayoutParams(width / 100 * 30, height);
            Relativerowlayout.setLayoutParams(relativerowparams);
        }
        TextView textView = new TextView(mContext);
        RelativeLayout.LayoutParams textparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(textparams);
        textView.setText(Count + "");
        textView.setTextSize(61);
        textView.setTextColor(getResources().getColor(R.color.suanzhunum));
        Relativerowlayout.addView(textView);
        rowLayout.addView(Relativerowlayout);
        // Added last, so the number is the final view the animation reveals.
        lst.add(textView);
        //获取一个view的高度
        Relativerowlayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measured height of the cell as built, after its layout params are set.
        return Relativerowlayout.getMeasuredHeight();
    }

    void InitView3(int height) {
        RelativeLayout Relativerowlayout = new RelativeLayout(mContext);
        // Second icon group, 27% of the screen width and as tall as the row, with its column
        // centred in the cell.
        LinearLayout.LayoutParams relativerowparams = new LinearLayout.LayoutParams(width / 100 * 27, height);
        Relativerowlayout.setLayoutParams(relativerowparams);
        Relativerowlayout.setGravity(Gravity.CENTER);
        rowLayout.addView(Relativerowlayout);
        LinearLayout linearLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        Relativerowlayout.addView(linearLayout);
        // Icons come in pairs of SmallImgType, one pair per row; an odd Count adds a final row.
        if (Count % 2 == 0) {
            for (int i = 0; i < Count / 2; i++) {
                Initview2Add(linearLayout);
            }
        } else {
            for (int i = 0; i < Count / 2; i++) {
                Initview2Add(linearLayout);
            }
            // With a single icon it gets its own centred 32-high row and one lst entry.
            if (Count == 1) {
                LinearLayout linearLayout1 = new LinearLayout(mContext);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 32));
                linearLayout1.setLayoutParams(linearParams);
                linearLayout1.setOrientation(LinearLayout.VERTICAL);
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 24));
                imageparams.gravity = Gravity.CENTER_HORIZONTAL;
                imageparams.setMargins(0, UIUtils.dip2px(mContext, 8), 0, 0);
                imageView.setLayoutParams(imageparams);
                imageView.setImageBitmap(GetBitMap(SmallImgType));
                lst.add(imageView);
                linearLayout1.addView(imageView);
                linearLayout.addView(linearLayout1);
            } else {
                // For odd Count above 1 the last row has the same two-slot layout as Initview2Add
                // and adds two entries to lst; the pause index in mRounnable uses integer division
                // so it still lands on this group's last entry.
                LinearLayout linearLayout1 = new LinearLayout(mContext);
                LinearLayout linearLayout2 = new LinearLayout(mContext);
                linearLayout1.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 32));
                LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 32));
                linearParams2.gravity = Gravity.CENTER_HORIZONTAL;
                linearLayout2.setLayoutParams(linearParams2);
                linearLayout1.setLayoutParams(linearParams);
                linearLayout1.addView(linearLayout2);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 24));
                imageparams.setMargins(0, UIUtils.dip2px(mContext, 8), 0, 0);
                imageView.setLayoutParams(imageparams);
                imageView.setImageBitmap(GetBitMap(SmallImgType));
                linearLayout2.addView(imageView);
                lst.add(imageView);
                ImageView imageView2 = new ImageView(mContext);
                LinearLayout.LayoutParams imageparams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 24));
                imageparams2.setMargins(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 8), 0, 0);
                imageView2.setLayoutParams(imageparams2);
                linearLayout2.addView(imageView2);

                lst.add(imageView2);
                linearLayout.addView(linearLayout1);
            }
        }
    }

    /**
     * Appends one 32-high row with two 24 by 24 SmallImgType images, the second 10 to the right of
     * the first, and adds both to lst left to right.
     */
    void Initview2Add(LinearLayout linearLayout) {
        LinearLayout linearLayout2 = new LinearLayout(mContext);
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 32));
        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 32));
        linearParams2.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout2.setLayoutParams(linearParams2);
        linearLayout1.setLayoutParams(linearParams);
        linearLayout1.addView(linearLayout2);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 24));
        imageparams.setMargins(0, UIUtils.dip2px(mContext, 8), 0, 0);
        imageView.setLayoutParams(imageparams);
        imageView.setImageBitmap(GetBitMap(SmallImgType));
        linearLayout2.addView(imageView);
        lst.add(imageView);
        ImageView imageView2 = new ImageView(mContext);
        LinearLayout.LayoutParams imageparams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 24), UIUtils.dip2px(mContext, 24));
        imageparams2.setMargins(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 8), 0, 0);
        imageView2.setLayoutParams(imageparams2);
        imageView2.setImageBitmap(GetBitMap(SmallImgType));
        linearLayout2.addView(imageView2);
        lst.add(imageView2);
        linearLayout.addView(linearLayout1);
    }

    /**
     * Arrow cell between groups, 21 wide and 9 taller than the row height; called twice, so each
     * arrow takes its own place in lst.
     */
    void InitView2(int height) {
        RelativeLayout Relativerowlayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams RelativeRowlayoutparams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 21), height + UIUtils.dip2px(mContext, 9));
        Relativerowlayout.setLayoutParams(RelativeRowlayoutparams);
        ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams imageparams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 21), UIUtils.dip2px(mContext, 21));
        imageparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(imageparams);
        imageView.setBackgroundResource(R.drawable.arrow);
        Relativerowlayout.addView(imageView);
        lst.add(imageView);
        rowLayout.addView(Relativerowlayout);
    }

    /**
     * Builds the first group of Img icons, two per row, and returns a row height for the other
     * cells to use; when Count is below 3 the caller passes the measured height in and ignores
     * this return.
     */
    int InitView1(int height) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        // Below 3 the column is wrapped in a cell of the given height and centred in it; otherwise
        // the column sets its own height by wrapping its rows.
        if (Count < 3) {
            RelativeLayout Relativerowlayout = new RelativeLayout(mContext);
            LinearLayout.LayoutParams RelativeRowlayoutparams = new LinearLayout.LayoutParams(width / 10 * 3, height);
            Relativerowlayout.setLayoutParams(RelativeRowlayoutparams);
            rowLayout.addView(Relativerowlayout);
            RelativeLayout.LayoutParams linearparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            linearparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            linearLayout.setLayoutParams(linearparams);
            Relativerowlayout.addView(linearLayout);
        } else {
            LinearLayout.LayoutParams linearparams = new LinearLayout.LayoutParams(width / 10 * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearparams.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(linearparams);
            rowLayout.addView(linearLayout);
        }
        if (Count % 2 == 0) {
            //若果count是偶数，直接返回对应的高度数据即可
            for (int i = 0; i < Count / 2; i++) {
                Initview1Add(linearLayout);
            }
            // For Count 2 the height is one 54 step. For larger even values it is 54 per row minus
            // 27, e.g. Count 8 gives 4 * 54 - 27 = 189, all converted by dip2px.
            if (Count / 2 == 1) {
                return UIUtils.dip2px(mContext, 54) * (Count / 2);
            } else {
                return UIUtils.dip2px(mContext, 54) * (Count / 2) - UIUtils.dip2px(mContext, 27);
            }
        } else {
            for (int i = 0; i < Count / 2; i++) {
                Initview1Add(linearLayout);
            }
            // Odd Count ends with one icon; for Count 1 it is centred in its row, otherwise it
            // sits left-aligned like the first icon of a pair.
            if (Count == 1) {
                RelativeLayout RelativeLayout = new RelativeLayout(mContext);
                LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 54));
                RelativeLayout.setLayoutParams(linparams);
                ImageView imageView = new ImageView(mContext);
                RelativeLayout.LayoutParams imageparams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                imageparams.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(imageparams);
                imageView.setImageBitmap(GetBitMap(Img));
                RelativeLayout.addView(imageView);

                lst.add(imageView);
                linearLayout.addView(RelativeLayout);
                // Count 1 returns one 54 step; for Count 5 the else branch returns 2 * 54 + 27 =
                // 135.
                if (Count / 2 == 0) {
                    return UIUtils.dip2px(mContext, 54);
                } else {
                    return UIUtils.dip2px(mContext, 54) * (Count / 2) + UIUtils.dip2px(mContext, 27);
                }
            } else {
                LinearLayout linearLayout2 = new LinearLayout(mContext);
                LinearLayout.LayoutParams lilinparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 54));
                linearLayout2.setLayoutParams(lilinparams);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                imageparams.setMargins(UIUtils.dip2px(mContext, 25), UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
                imageView.setLayoutParams(imageparams);
                imageView.setImageBitmap(GetBitMap(Img));
                linearLayout2.addView(imageView);

                lst.add(imageView);
                linearLayout.addView(linearLayout2);
                if (Count / 2 == 0) {
                    return UIUtils.dip2px(mContext, 54);
                } else {
                    return UIUtils.dip2px(mContext, 54) * (Count / 2) + UIUtils.dip2px(mContext, 27);
                }
            }

        }

    }

    /**
     * Appends one 46-high row with two 36 by 36 Img icons, the first inset 25 from the left and
     * the second 10 after it, and adds both to lst left to right.
     */
    void Initview1Add(LinearLayout linearLayout) {
        LinearLayout RelativeLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 46));
        RelativeLayout.setLayoutParams(linparams);
        RelativeLayout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        imageparams.setMargins(UIUtils.dip2px(mContext, 25), UIUtils.dip2px(mContext, 5), 0, UIUtils.dip2px(mContext, 5));
        imageView.setLayoutParams(imageparams);
        imageView.setImageBitmap(GetBitMap(Img));
        RelativeLayout.addView(imageView);

        lst.add(imageView);
        ImageView imageView2 = new ImageView(mContext);
        LinearLayout.LayoutParams imageparams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
        imageparams2.setMargins(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 5));
        imageView2.setLayoutParams(imageparams2);
        imageView2.setImageBitmap(GetBitMap(Img));
        RelativeLayout.addView(imageView2);

        lst.add(imageView2);
        linearLayout.addView(RelativeLayout);
    }

    private Bitmap baseBitmap;
    Paint paint;
    Canvas canvas;
    /**
     * Draws finger strokes onto a bitmap shown by writeView; startX and startY hold the last point
     * so each move draws one connected segment.
     */
    View.OnTouchListener touch = new View.OnTouchListener() {
        float startX;
        float startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Until isSubmit is set in the base class, touches are consumed but nothing is drawn.
            if (isSubmit) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops parents from taking the gesture, such as for scrolling, while a
                        // stroke is drawn; released on ACTION_UP.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // The first touch notifies the base class's button-status listener, once
                        // per fragment instance.
                        if (firstChangeBtnStatus) {
                            mChangeBtnStatusInterface.BtnStatusChange();
                            firstChangeBtnStatus = false;
                        }
                        // The bitmap and canvas are created only on the first stroke, sized to the
                        // touched view.
                        if (CanWrite) {
                            baseBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                            canvas = new Canvas(baseBitmap);
                            CanWrite = false;
                        }
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        float y = event.getY();
                        // Draws the segment from the previous point and sets the same bitmap again
                        // so the ImageView redraws with the new line.
                        canvas.drawLine(startX, startY, x, y, paint);
                        startX = x;
                        startY = y;
                        ((ImageView) v).setImageBitmap(baseBitmap);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Each lift registers a new ReWrite callback bound to this view, replacing
                        // the one stored before.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        // ReWrite swaps in a new blank bitmap the size of the pad and shows it at
                        // once, so the next move starts on an empty canvas.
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
            }
            return true;
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    CalculationInterface mCalculationInterface;

    @Override
    public void setCalculationInterface(CalculationInterface mCalculationInterface) {
        super.setCalculationInterface(mCalculationInterface);
        this.mCalculationInterface = mCalculationInterface;
    }

    @Override
    public void setReWriteInterface(ShuxieReWriteInterface mShuxieReWriteInterface) {
        super.setReWriteInterface(mShuxieReWriteInterface);
        this.mShuxieReWriteInterface = mShuxieReWriteInterface;
    }

    @Override
    public void sendData(String BigImgType, String SmallImgType, String require, String Img, String str3
            , String str4, String str5, String str6, String str7, String str8, String getStr10, String mCode) {
        super.sendData(BigImgType, SmallImgType, require, Img, str3
                , str4, str5, str6, str7, str8, getStr10, mCode);
        // Count is parsed from BigImgType, so that string must be a decimal integer or
        // Integer.parseInt throws NumberFormatException.
        this.BigImgType = BigImgType;
        this.SmallImgType = SmallImgType;
        this.require = require;
        this.Count = Integer.parseInt(this.BigImgType);
        this.Img = Img;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Context reference once the fragment is destroyed.
        mContext = null;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Reports a result of true with the number 2; setCalculationInterface must have run first,
        // since mCalculationInterface is only set there.
        mCalculationInterface.Calculation(true, 2);
    }


}
