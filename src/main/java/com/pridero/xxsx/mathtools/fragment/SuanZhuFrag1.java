/*
 * Shows a rod of beads built in code and keeps a single number, leftCount, from which showBeads
 * redraws every bead and the sum line. sendData sets the bead count and starts all beads on the
 * left. Each bead tap moves the split, redraws, and passes the new sum text and the tapped view to
 * vp. makeCalculate always reports true with 2 to mCalculationInterface.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

import java.lang.ref.WeakReference;

/**
 * 算珠1：一根横档上的 range 颗珠子，开始都在左边。点左边的一颗珠子，它和它右边的左侧珠子一起拨到右边；
 * 点右边的一颗珠子，它和它左边的右侧珠子一起拨回左边。下方写出并读出这时的分法（如 3+7=10）。
 * 没有答案，提交即为完成。
 */
public class SuanZhuFrag1 extends BaseFragment {
    int total;
    /**
     * Beads on the left, from 0 to total; the right side holds total - leftCount.
     */
    int leftCount;
    LinearLayout leftGroup, rightGroup;
    TextView tvSum;

    @Override
    public void sendData(String range, String kType, String require, String boardContent, String consult, String rate, String valueRegex, String lineWidth, String analogyRegex, String analogyType, String analogyRequire, String analogyParam) {
        super.sendData(range, kType, require, boardContent, consult, rate, valueRegex, lineWidth, analogyRegex, analogyType, analogyRequire, analogyParam);
        // range must be a whole number apart from surrounding spaces; anything else throws
        // NumberFormatException here.
        total = Integer.parseInt(range.trim());
        leftCount = total;
        this.require = require;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 15), 0);
        root.setLayoutParams(rlp);
        ll_content.addView(root);

        LinearLayout board = new LinearLayout(mContext);
        board.setBackgroundResource(R.drawable.zhupan);
        board.setGravity(Gravity.CENTER_VERTICAL);
        board.setPadding(UIUtils.dip2px(mContext, 8), 0, UIUtils.dip2px(mContext, 8), 0);
        board.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 53)));
        root.addView(board);
        leftGroup = new LinearLayout(mContext);
        board.addView(leftGroup, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The weighted spacer pushes the right group to the far end of the board, leaving the gap
        // between the two groups.
        board.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1));
        rightGroup = new LinearLayout(mContext);
        board.addView(rightGroup, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvSum = new TextView(mContext);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        llp.setMargins(0, UIUtils.dip2px(mContext, 20), 0, 0);
        tvSum.setLayoutParams(llp);
        tvSum.getPaint().setFakeBoldText(true);
        tvSum.setTextSize(UIUtils.px2sp(mContext, 50));
        tvSum.setTextColor(getResources().getColor(R.color.suanzhunum));
        root.addView(tvSum);
        showBeads();
        return baseview;
    }

    /** Lays the beads out in two groups, leftCount on the left and the rest on the right. */
    void showBeads() {
        leftGroup.removeAllViews();
        rightGroup.removeAllViews();
        // All beads are rebuilt on each call, so their tags and listeners always match the current
        // split.
        for (int i = 0; i < total; i++) {
            ImageView iv = new ImageView(mContext);
            iv.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 22), UIUtils.dip2px(mContext, 27)));
            iv.setImageResource(R.drawable.zhu_s);
            // The tag is the bead's place on the rod, 0 at the far left.
            iv.setTag(i);
            iv.setOnClickListener(new BeadClick());
            if (i < leftCount) {
                leftGroup.addView(iv);
            } else {
                rightGroup.addView(iv);
            }
        }
        // For total 10 and leftCount 3 this reads 3+7=10.
        tvSum.setText(leftCount + "+" + (total - leftCount) + "=" + total);
    }

    class BeadClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (!isSubmit) {
                return;
            }
            int place = (int) v.getTag();
            // A left bead takes the left beads after it along; a right bead brings back the right
            // beads before it.
            leftCount = place < leftCount ? place : place + 1;
            showBeads();
            // Only the first tap reports BtnStatusChange.
            if (firstChangeBtnStatus) {
                firstChangeBtnStatus = false;
                mChangeBtnStatusInterface.BtnStatusChange();
            }
            if (vp != null) {
                // The text is read after showBeads, so it is the new sum; vp also gets its Base64
                // form with "/" removed.
                String text = tvSum.getText().toString();
                vp.play(new WeakReference<Activity>(getActivity()), 1, false, text, v, lessonid, uid, itemIndex, Base64Utils.getBase64(text).replace("/", ""));
            }
        }
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Always true, so any split counts as done.
        mCalculationInterface.Calculation(true, 2);
    }
}
