/*
 * Lists grades and marks as selected the row whose grade string equals the stored nj. nj starts
 * empty, so nothing is marked at first.
 */
package com.library.xiti_base.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.xiti_base.R;
import com.library.xiti_base.bean.BookBean;

import java.util.ArrayList;

public class ChooseNJAdapter extends BaseQuickAdapter<BookBean.GradeBean, BaseViewHolder> {
    /**
     * Matched with TextUtils.equals, which handles null. setNj does not trigger a rebind, so the
     * list must be refreshed before the new selection appears.
     */
    private String nj = "";

    public ChooseNJAdapter(int layoutResId) {

        super(layoutResId, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, BookBean.GradeBean gradeBean) {
        if (TextUtils.equals(gradeBean.getNj(), nj)) {
            holder.getView(R.id.tv_choose_text).setSelected(true);
        } else {
            holder.getView(R.id.tv_choose_text).setSelected(false);
        }
        holder.setText(R.id.tv_choose_text, gradeBean.getNj());
    }





    public void setNj(String nj) {
        this.nj = nj;
    }

    public String getNj() {
        return nj;
    }
}
