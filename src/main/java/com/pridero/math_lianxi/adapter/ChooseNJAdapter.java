/*
 * Binds each grade of a book to a list row, showing the grade text and highlighting the row whose
 * grade equals the saved grade in Constant.NJ.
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
 * 选择年级
 */
public class ChooseNJAdapter extends BaseQuickAdapter<BookBean.GradeBean, BaseViewHolder> {


    public ChooseNJAdapter(int layoutResId, List<BookBean.GradeBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BookBean.GradeBean item) {
        // TextUtils.equals treats two nulls as equal and one null as unequal, and the state is set
        // in both branches so recycled rows drop an old highlight.
        if (TextUtils.equals(item.getNj(), Constant.NJ)) {
            helper.getView(R.id.tv_choose_text).setSelected(true);
        } else {
            helper.getView(R.id.tv_choose_text).setSelected(false);
        }
        helper.setText(R.id.tv_choose_text, item.getNj());
    }
}
