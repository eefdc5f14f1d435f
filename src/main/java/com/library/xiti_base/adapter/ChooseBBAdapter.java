/*
 * Lists book versions and marks as selected the row whose version equals the stored string bb. bb
 * starts empty, so nothing is marked until setBb is called.
 */
package com.library.xiti_base.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.xiti_base.R;
import com.library.xiti_base.bean.BookBean;

import java.util.ArrayList;

public class ChooseBBAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {
    /**
     * Compared with TextUtils.equals, which also accepts null. setBb does not refresh the list, so
     * a new value shows only after the rows rebind.
     */
    String bb = "";

    public ChooseBBAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder holder, BookBean bookBean) {
        if (TextUtils.equals(bookBean.getVersion(),bb)) {
            holder.getView(R.id.tv_choose_text).setSelected(true);
        } else {
            holder.getView(R.id.tv_choose_text).setSelected(false);
        }
        holder.setText(R.id.tv_choose_text, bookBean.getVersion());
    }


    public void setBb(String bb) {
        this.bb = bb;
    }

    public String getBb() {
        return bb;
    }
}
