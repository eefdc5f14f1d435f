/*
 * Binds each answered question to a result row: the question's left and right parts, the user's
 * answer in a box whose shape depends on the global category, and a right or wrong icon from the
 * item's isRight flag. Empty question parts are hidden so the row closes up around the answer.
 */
package com.pridero.math_lianxi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.bean.MentalArithmeticBean;
import com.pridero.math_lianxi.utils.Constant;

import java.util.ArrayList;

public class ResultAdapter extends BaseQuickAdapter<MentalArithmeticBean, BaseViewHolder> {

    private Context mContext;
    private ArrayList<MentalArithmeticBean> data;
    private String answer;

    public ResultAdapter(Context context, int layoutResId, ArrayList<MentalArithmeticBean> data) {
        super(layoutResId, data);
        // The three comparison symbols that choose the answer box shape in category 2.
        answer = "><=";
        this.mContext = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MentalArithmeticBean item) {
        // GONE rather than INVISIBLE, so an absent part takes no space.
        if (TextUtils.isEmpty(item.getLeft_q())) {
            helper.getView(R.id.tv_result_item_ti_left).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_result_item_ti_left).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_result_item_ti_left, item.getLeft_q());
        }
        if (!TextUtils.isEmpty(item.getMyAnswer())) {
            helper.setText(R.id.tv_result_item_ti_answer, item.getMyAnswer());
        } else {
            // An unanswered question shows ? in the box.
            helper.setText(R.id.tv_result_item_ti_answer, "?");
        }
        // Category 0 uses the oval box and 1 the rectangle; in 2 the box is oval when the correct
        // answer is found in the symbol string, so > gives oval and 7 gives rectangle. Other
        // categories leave the recycled background as it was.
        if (Constant.INT_CATEGORY == 0) {

            helper.getView(R.id.tv_result_item_ti_answer).setBackgroundResource(R.drawable.study_bg_oval);
        } else if (Constant.INT_CATEGORY == 1) {
            helper.getView(R.id.tv_result_item_ti_answer).setBackgroundResource(R.drawable.study_bg_rect);
        } else if (Constant.INT_CATEGORY == 2) {
            if (answer.contains(item.getAnswer())) {
                helper.getView(R.id.tv_result_item_ti_answer).setBackgroundResource(R.drawable.study_bg_oval);
            } else {
                helper.getView(R.id.tv_result_item_ti_answer).setBackgroundResource(R.drawable.study_bg_rect);
            }
        }
        if (TextUtils.isEmpty(item.getRight_q())) {
            helper.getView(R.id.tv_result_item_ti_right).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_result_item_ti_right).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_result_item_ti_right, item.getRight_q());
        }

        if (item.isRight()) {
            helper.getView(R.id.iv_result_item_result).setBackgroundResource(R.mipmap.right);
        } else {
            helper.getView(R.id.iv_result_item_result).setBackgroundResource(R.mipmap.error);
        }
    }
}
