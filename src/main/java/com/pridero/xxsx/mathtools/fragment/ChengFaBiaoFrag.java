/*
 * Builds a grid of multiplication cells whose labels are rotated 270 degrees; tapping a cell
 * highlights it and speaks the product. sendData must run first, because it sets the row/column
 * range (Num1, Num2) and Type that AddView reads, and AddView builds cells only when Type is 3.
 * onCreateView creates the container, loads the shared rotation animation, then calls AddView.
 * Each cell is styled by its position: a bottom header row, a left label column and clickable
 * product cells. Clickable cells carry "row,column" tags that ll2Click reads.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.VoiceCompleteInterface;
import com.pridero.xxsx.mathtools.widget.RotateTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//乘法表
public class ChengFaBiaoFrag extends BaseFragment {
    /**
     * Grid range defaults, overwritten by the first comma pair of compParam in sendData.
     */
    int Num1 = 6, Num2 = 10;
    int center;
    String[] compParam;
    List<String> result = new ArrayList<>();
    Map<Integer, Object> m = new HashMap<>();
    int count = 0, count1 = 0;
    int[] location;
    /**
     * Grid layout selector; only value 3 produces cells, and any other value leaves the rows
     * empty.
     */
    int Type;
    List<Map<String, Integer>> lst_randoms = new ArrayList<>();
    List<String> lst_TAG = new ArrayList<>();
    RelativeLayout.LayoutParams lp;
    /**
     * One animation instance shared by every cell label; fillAfter keeps its end state once it
     * finishes.
     */
    Animation mAnimationRight;
    RelativeLayout rl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rl = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams relp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relp.setMargins(0, UIUtils.dip2px(mContext, 27), 0, 0);
        rl.setLayoutParams(relp);
        ll_content.addView(rl);
        // Loaded before AddView because AddView attaches it to each label.
        mAnimationRight = AnimationUtils.loadAnimation(mContext, R.anim.rotate_right);
        mAnimationRight.setFillAfter(true);
        AddView();
        return baseview;
    }

    void AddView() {
        LinearLayout ll_main = new LinearLayout(mContext);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ll_main.setOrientation(LinearLayout.VERTICAL);
        rl.addView(ll_main);
        ll_main.setLayoutParams(rllp);
        // Rows and columns both run from Num1 to Num2 + 1. With the defaults 6 and 10 that is 6 by
        // 6, and the last row (i == 11) is the header.
        for (int i = Num1; i < Num2 + 2; i++) {
            LinearLayout ll_main2 = new LinearLayout(mContext);
            LinearLayout.LayoutParams nllp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            nllp.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
            ll_main.addView(ll_main2);
            ll_main2.setLayoutParams(nllp);
            if (Type == 3) {
                for (int j = Num1; j < Num2 + 2; j++) {
                    final LinearLayout ll_inside = new LinearLayout(mContext);
                    //第一步 布局长宽  设置外边距
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 51));
                    //强制按照设计出的长宽来展示
                    lp.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));
                    //文字的参数
                    LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 50), UIUtils.dip2px(mContext, 29));
                    LP.gravity = Gravity.CENTER_VERTICAL;
                    //第一种 占用长
                    ll_inside.setLayoutParams(lp);
                    final RotateTextView tv = new RotateTextView(mContext);
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                    ll_inside.setBackgroundResource(R.drawable.jiafabiaoborder2);
                    lst_TAG.add(i + "," + j);
                    // Bottom header row: each column shows j - 1, e.g. 6..10 for the defaults.
                    if (i == Num2 + 1 && j != Num1) {
                        lp.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));
                        ll_inside.setLayoutParams(lp);
                        ll_inside.setBackgroundResource(R.drawable.jiafabiaoborder);
                        tv.setTextSize(UIUtils.px2sp(mContext, 26));
                        tv.setDegrees(270);
                        tv.setText((j - 1) + "");
                        ll_inside.addView(tv);

                    } else if (i == Num2 + 1 && j == Num1) {
                        // Bottom-left corner cell shows "X" and has no left overlap, so it lines
                        // up with the label column.
                        lp.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));
                        ll_inside.setLayoutParams(lp);
                        ll_inside.setBackgroundResource(R.drawable.jiafabiaoborder);
                        tv.setTextSize(UIUtils.px2sp(mContext, 26));
                        tv.setDegrees(270);
                        tv.setText("X");
                        ll_inside.addView(tv);
                    } else if (i != Num2 + 1 && j == Num1) {
                        // Left label column counts down from the top: row i shows Num2 + 1 - i, so
                        // the defaults give 5 at i == 6 and 1 at i == 10.
                        lp.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));
                        ll_inside.setLayoutParams(lp);
                        ll_inside.setBackgroundResource(R.drawable.jiafabiaoborder);
                        tv.setTextSize(UIUtils.px2sp(mContext, 26));
                        tv.setDegrees(270);
                        tv.setText((Num2 + 1 - i) + "");
                        ll_inside.addView(tv);
                    } else {
                        // Product cell tag is "rowLabel,columnLabel". At i 6 and j 7 with the
                        // defaults, the tag is "5,6" and the text is "6X5".
                        ll_inside.setTag((Num2 + 1 - i) + "," + (j - 1));
                        ll_inside.setOnClickListener(new ll2Click());
                        tv.setTextSize(UIUtils.px2sp(mContext, 24));

                        tv.setDegrees(270);

                        ll_inside.addView(tv);


                        tv.setText((j - 1) + "X" + (Num2 + 1 - i));
                    }
                    if (j == i + 1) {
                        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 51));
                        //强制按照设计出的长宽来展示
                        lps.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, UIUtils.dip2px(mContext, 0));
                        ll_inside.setLayoutParams(lps);
                    }
                     // Every label, header cells included, gets the same rotation animation.
                     tv.setAnimation(mAnimationRight);
                    tv.setTextColor(getResources().getColor(R.color.textblack));
                    tv.setLayoutParams(LP);
                    ll_main2.addView(ll_inside);
                }
            }
        }
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Reports the calculation as not finished (false, 2).
        mCalculationInterface.Calculation(false, 2);
    }


    @Override
    public void sendData(String require, String compParam, String compRequire, String requireSpace, String level, String lessonID, String uid, String unitName, String nameString, String itemIndex, String unitType, String appID) {
        super.sendData(require, compParam, compRequire, requireSpace, level, lessonID, uid, unitName, nameString, itemIndex, unitType, appID);
        this.require = requireSpace;
        this.compParam = compParam.split("\\|");
        // compParam[0] must be "first,second" integers; a missing or non-numeric part throws here.
        Num1 = Integer.parseInt(this.compParam[0].split(",")[0]);
        Num2 = Integer.parseInt(this.compParam[0].split(",")[1]);
        center = Num2 / 2;
        Type = Integer.parseInt(this.compParam[2]);
    }

    /**
     * Turns a tapped product cell's tag into a spoken sentence, highlights the cell while it
     * plays, and restores the cell's border when playback completes.
     */
    class ll2Click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String tag = (String) view.getTag();
            Log.e(TAG, "onClick: " + tag);
            String[] tags = tag.split(",");
            // Column label, then row label, then their product: tag "5,6" gives "6乘5等于30".
            String calculte = tags[1] + "乘" + tags[0] + "等于" + (Integer.parseInt(tags[0]) * Integer.parseInt(tags[1]));
            view.setBackgroundResource(R.drawable.jiafabiaoborder4);

            // The tag with its comma removed ("5,6" to "56") is passed as the playback identifier.
            vp.play(activity, 0, true, calculte, view, lessonid, uid, itemIndex, tag.replace(",", ""));
            vp.SetVoiceInterface(new VoiceCompleteInterface() {
                @Override
                public void Complete(int position) {
                    view.setBackgroundResource(R.drawable.jiafabiaoborder2);
                }

                @Override
                public void progress(int progress) {

                }

                @Override
                public void paused(View view) {
                    // This `view` is the paused callback's own parameter, which shadows the tapped
                    // cell, so the border reset applies to whatever view the player passes in.
                    view.setBackgroundResource(R.drawable.jiafabiaoborder2);
                }
            });
            // Only the first tap notifies mChangeBtnStatusInterface; the flag is then cleared.
            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }
        }
    }
}
