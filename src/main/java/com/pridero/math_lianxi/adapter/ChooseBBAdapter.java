/*
 * Binds each textbook version to a list row, showing its version name and marking the row selected
 * when the saved version choice in Constant.BB contains it.
 */
package com.pridero.math_lianxi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.bean.BookBean;
import com.pridero.math_lianxi.utils.Constant;

import java.util.List;

/**
 * 选择版本
 */
public class ChooseBBAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {


    public ChooseBBAdapter(int layoutResId, List<BookBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BookBean item) {
        // Both branches set the selected state because rows are recycled and would otherwise keep
        // the previous item's highlight.
        if (Constant.BB.contains(item.getVersion())) {
            helper.getView(R.id.tv_choose_text).setSelected(true);
        } else {
            helper.getView(R.id.tv_choose_text).setSelected(false);
        }
        helper.setText(R.id.tv_choose_text, item.getVersion());
    }
}
