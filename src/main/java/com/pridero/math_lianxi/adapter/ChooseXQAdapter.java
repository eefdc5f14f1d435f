/*
 * Binds each semester of a grade to a list row, highlighting the one whose raw code equals
 * Constant.XQ and showing a readable label in place of the code.
 */
package com.pridero.math_lianxi.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.bean.BookBean;
import com.pridero.math_lianxi.utils.Constant;

import java.util.List;

/**
 * 选择学期
 */
public class ChooseXQAdapter extends BaseQuickAdapter<BookBean.GradeBean.XqBean, BaseViewHolder> {


    public ChooseXQAdapter(int layoutResId, List<BookBean.GradeBean.XqBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BookBean.GradeBean.XqBean item) {
        String xq = item.getAbc();
        // The test uses the raw code before it becomes a label, so Constant.XQ must hold codes
        // such as "a", not the displayed text.
        if (TextUtils.equals(xq, Constant.XQ)) {
            helper.getView(R.id.tv_choose_text).setSelected(true);
        } else {
            helper.getView(R.id.tv_choose_text).setSelected(false);
        }
        // Code "a" shows 上学期 and "b" shows 下学期; any other code is shown unchanged.
        if (TextUtils.equals(item.getAbc(), "a")) {
            xq = "上学期";
        } else if (TextUtils.equals(item.getAbc(), "b")) {
            xq = "下学期";
        }

        helper.setText(R.id.tv_choose_text, xq);
    }

}
