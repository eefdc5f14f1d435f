/*
 * Lists semesters and marks as selected the row whose raw code equals the stored xueqi. Codes "a"
 * and "b" are shown with their display labels, and any other code is shown as it is.
 */
package com.library.xiti_base.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.xiti_base.R;
import com.library.xiti_base.bean.BookBean;

import java.util.ArrayList;

public class ChooseXQAdapter extends BaseQuickAdapter<BookBean.GradeBean.XqBean, BaseViewHolder> {
   /**
    * Holds the raw code, not the label, so it must be set to "a" or "b" to match those rows; setXq
    * and setXueqi both write it.
    */
   private String xueqi = "";

    public ChooseXQAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>());

    }

    @Override
    protected void convert(BaseViewHolder holder, BookBean.GradeBean.XqBean gradeBean) {
        String abc = gradeBean.getAbc();
        // Selection is decided on the raw code before abc is replaced by its label below.
        if (TextUtils.equals(abc, xueqi)) {
            holder.getView(R.id.tv_choose_text).setSelected(true);
        } else {
            holder.getView(R.id.tv_choose_text).setSelected(false);
        }
        if (TextUtils.equals(gradeBean.getAbc(), "a")) {
            abc = "上学期";
        } else if (TextUtils.equals(gradeBean.getAbc(), "b")) {
            abc = "下学期";
        }
        holder.setText(R.id.tv_choose_text, abc);
    }



    public void setXq(String xueqi) {
        this.xueqi = xueqi;
    }

    public String getXueqi() {
        return xueqi;
    }

    public void setXueqi(String xueqi) {
        this.xueqi = xueqi;
    }
}
