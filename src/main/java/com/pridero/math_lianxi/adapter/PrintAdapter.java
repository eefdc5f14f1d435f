/*
 * Shows strings in rows whose height is set from outside through setHeight, adding 17 dp side
 * margins when the global category is 0.
 */
package com.pridero.math_lianxi.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.utils.Constant;

import java.util.List;

public class PrintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int tv_height;

    public PrintAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }


    /**
     * Stores the height and rebinds every row so existing rows take it; until this is called, rows
     * are bound with height 0.
     */
    public void setHeight(int tv_height) {
        this.tv_height = tv_height;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The cast requires tv_item_vp to be the row's root view, a direct child of the
        // RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getView(R.id.tv_item_vp).getLayoutParams();
        params.height = tv_height;
        if (Constant.INT_CATEGORY == 0) {
            params.leftMargin = params.rightMargin = UIUtils.dip2px(MyApplication.mContext, 17);
        }
        holder.getView(R.id.tv_item_vp).setLayoutParams(params);
        holder.setText(R.id.tv_item_vp, item);
    }
}
