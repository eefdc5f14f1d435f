/*
 * Presents a counting exercise: a picture from the question data sits above a grid of identical
 * dot images, and the learner drags the corner of a green square laid over the grid to cover a
 * block of dots. sendData parses the question and must run before onCreateView, because the layout
 * reads compParam, compParam1, count and count1. The Touch listener resizes the square from the
 * raw finger position, measured against the square's screen origin, which a global layout listener
 * keeps in the width and height fields. On release it turns the square's size into a dot count
 * stored in result, and makeCalculate compares that string with compRequire and reports the
 * outcome.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

public class DianzhenFrag_Tu extends BaseFragment {
    /**
     * Expected answer copied from compAnswer; makeCalculate matches result against it as exact
     * text, so "6" and "06" differ.
     */
    String compRequire;
    String wType;
    /**
     * compParam is the whole parameter split on "|"; compParam1 is compParam[1] split on ",",
     * where index 0 names the dot image, 1 the column count and 2 the row count.
     */
    String[] compParam, compRequires, compParam1, compParam2;
    /**
     * count is the number of grid rows, count1 the number of columns.
     */
    int count, count1;
    String detailType = "";
    /**
     * Dot count from the last release as a decimal string; null until the first ACTION_UP.
     */
    String result;

    /**
     * The draggable square; the layout listener and Touch both work from its position and size.
     */
    RelativeLayout v;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout l = new LinearLayout(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_content.addView(l);
        lp.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        l.setLayoutParams(lp);

        // The picture row gets R.id.index so the grid block below can anchor to it with a BELOW
        // rule.
        l.setId(R.id.index);
        AddTextView(l);
        showPopup(1, 1, POPUP_UP);

        //倍乘的关系
        RelativeLayout l2 = new RelativeLayout(mContext);
        // The grid block sits 30dp under the picture row, centred, and holds both the dot grid and
        // the square overlay.
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_content.addView(l2);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp2.addRule(RelativeLayout.BELOW, R.id.index);
        lp2.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        l2.setLayoutParams(lp2);
        AddPoint(l2);
        return baseview;
    }

    void AddPoint(RelativeLayout l2) {

        // The square starts at 57dp, its minimum size, offset 10dp from the block's top-left so it
        // sits just before the first dot, which lands at 12dp, 12dp.
        v = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 57), UIUtils.dip2px(mContext, 57));
        lp.setMargins(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0, 0);
        v.setLayoutParams(lp);

        RelativeLayout l3 = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The border layer fills the square less 14dp on the right and bottom, leaving room for
        // the corner handle.
        lp3.setMargins(0, 0, UIUtils.dip2px(mContext, 14), UIUtils.dip2px(mContext, 14));
        l3.setLayoutParams(lp3);

        l3.setBackgroundResource(R.drawable.border_w1_c0_38bb00);
        v.addView(l3);


        v.setOnTouchListener(new Touch());

        RelativeLayout l4 = new RelativeLayout(mContext);
        // An 8dp round handle pinned to the bottom-right corner, the corner the user drags.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 8), UIUtils.dip2px(mContext, 8));
        lp1.setMargins(0, 0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10));
        lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        l4.setLayoutParams(lp1);
        l4.setBackgroundResource(R.drawable.circle_38bb00);
        v.addView(l4);
        // Records the square's screen position after every layout pass, including those caused by
        // each resize, because Touch measures the new size from this origin; width holds the x and
        // height the y coordinate. The listener is never removed.
        ViewTreeObserver vto = v.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                width = location[0];
                height = location[1];
            }
        });
        // The square is added before the grid container, so the dots draw on top of it.
        l2.addView(v);


        LinearLayout l5 = new LinearLayout(mContext);
        l2.addView(l5);
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        l5.setLayoutParams(lp5);
        l5.setOrientation(LinearLayout.VERTICAL);
        // Builds count rows of count1 images. Each row is 49dp per column wide, so count1 = 4
        // gives 196dp, and each dot has a 12dp leading gap, giving the 49dp pitch that the release
        // formula divides by. With count1 of 0 the rows have zero width and show no dots.
        for (int i = 0; i < count; i++) {
            LinearLayout l = new LinearLayout(mContext);
            l5.addView(l);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 37) * count1 + UIUtils.dip2px(mContext, 12) * count1, UIUtils.dip2px(mContext, 37));
            if (i != 0)
                lp2.setMargins(0, UIUtils.dip2px(mContext, 12), 0, 0);
            else
                lp2.setMargins(0, UIUtils.dip2px(mContext, 12), 0, 0);
            l.setLayoutParams(lp2);
            l.setOrientation(LinearLayout.HORIZONTAL);
            for (int j = 0; j < count1; j++) {
                ImageView imageView = new ImageView(mContext);
                l.addView(imageView);
                LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 37), UIUtils.dip2px(mContext, 37));
                if (j != 0)
                    lp4.setMargins(UIUtils.dip2px(mContext, 12), 0, 0, 0);
                else
                    lp4.setMargins(UIUtils.dip2px(mContext, 12), 0, 0, 0);
                imageView.setLayoutParams(lp4);
                // Every dot shows the same image, named by compParam1[0].
                imageView.setImageBitmap(GetBitMap(compParam1[0]));
            }
        }

    }

    void AddTextView(LinearLayout l) {
        ImageView textView = new ImageView(mContext);
        LinearLayout.LayoutParams lp = null;
        // "smallT" gets a wide 197 by 48dp banner; any other wType, or null, gets a 47 by 67dp
        // picture.
        if (wType != null && wType.equals("smallT"))
            lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 197), UIUtils.dip2px(mContext, 48));
        else
            lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 47), UIUtils.dip2px(mContext, 67));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setLayoutParams(lp);
        textView.setImageBitmap(GetBitMap(compParam[0]));
        l.addView(textView);
    }

    int height, width;

    @Override
    public void sendData(String detailType, String compParam, String compAnswer, String answer, String wType, String index, String par, String src, String inType, String userAnswer, String type, String wid) {
        super.sendData(detailType, compParam, compAnswer, answer, wType, index, par, src, inType, userAnswer, type, wid);
        this.detailType = detailType;
        // compParam must contain a "|" with something after it, otherwise reading index 1 throws.
        this.compParam = compParam.split("\\|");
        String param = this.compParam[1];
        // String.split drops trailing empty strings, so a trailing comma gets a placeholder to
        // keep that field: "img,3," becomes img, 3, _blank, and the row count then fails to parse
        // and falls back to 3.
        if (param.endsWith(","))
            param += "_blank";
        compParam1 = param.split(",");
        try {
            // A missing or non-numeric column count yields 0 columns, which also becomes the row
            // count if that field is missing too.
            count1 = Integer.parseInt(this.compParam1[1]);
        } catch (Exception e) {
            count1 = 0;
        }
        try {
            // The row count defaults to the column count, giving a square grid: "img,3" yields 3
            // by 3.
            count = Integer.parseInt(this.compParam1[2]);
        } catch (Exception e) {
            count = count1;
        }
        this.compRequire = compAnswer;
        this.require = answer;
        this.wType = wType;
    }

    class Touch implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw coordinates are screen-based, matching getLocationOnScreen in the layout
            // listener, so x - width is the finger's distance from the square's left edge.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops scrolling parents from intercepting the drag; this is cleared again on
                    // release.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Notifies the host on the first move while firstChangeBtnStatus is set, then
                    // clears the flag so later moves skip it.
                    if (firstChangeBtnStatus){
                        firstChangeBtnStatus=false;
                        mChangeBtnStatusInterface.BtnStatusChange();
                    }
                    // Each axis follows the finger but never drops below 57dp: a finger 150dp
                    // right of and 30dp below the origin gives 150 by 57dp. The margins are set
                    // again each time because a fresh LayoutParams replaces the old one.
                    if (x - width > UIUtils.dip2px(mContext, 57)) {
                        if (y - height > UIUtils.dip2px(mContext, 57)) {
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(x - width, y - height);
                            lp.setMargins(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0, 0);
                            v.setLayoutParams(lp);

                        } else {
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(x - width, UIUtils.dip2px(mContext, 57));
                            lp.setMargins(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0, 0);
                            v.setLayoutParams(lp);
                        }

                    } else {
                        if (y - height > UIUtils.dip2px(mContext, 57)) {
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 57), y - height);
                            lp.setMargins(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0, 0);
                            v.setLayoutParams(lp);

                        } else {
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 57), UIUtils.dip2px(mContext, 57));
                            lp.setMargins(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0, 0);
                            v.setLayoutParams(lp);

                        }
                    }


                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    // These are the sizes from the most recent measure pass of the square.
                    int squareHeight = v.getMeasuredHeight();
                    int squareWidth = v.getMeasuredWidth();
                    // Cell count from the measured size of the resizable square: each axis adds
                    // 10dp and integer-divides by 49dp (37dp dot plus 12dp gap), then the two counts
                    // multiply. At the minimum 57dp the height gives (57+10)/49 = 1 per axis, so
                    // result is "1"; at 88dp an axis gives 98/49 = 2.
                    result = "" + (squareHeight + UIUtils.dip2px(mContext, 10)) / UIUtils.dip2px(mContext, 49) * ((squareWidth + UIUtils.dip2px(mContext, 10)) / UIUtils.dip2px(mContext, 49));
                    Log.e(TAG, "onTouch: " + (squareHeight + UIUtils.dip2px(mContext, 10)) / UIUtils.dip2px(mContext, 47) +
                            "  wid  " + (squareWidth + UIUtils.dip2px(mContext, 10)) / UIUtils.dip2px(mContext, 47) + "   re" + result);
                    //计算
                    break;
            }
            // Returning true consumes the DOWN event, so the view keeps receiving the MOVE and UP
            // events of the gesture.
            return true;
        }
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Before any release, result is null and the comparison is false, so the answer is
        // reported as wrong.
        if (compRequire.equals(result)) {
            mCalculationInterface.Calculation(true, 1);
        } else {
            mCalculationInterface.Calculation(false, 1);
        }
    }
}
