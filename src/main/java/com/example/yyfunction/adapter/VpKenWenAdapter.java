/*
 * Binds each string into the tv_item_vpkewen text view of a BaseQuickAdapter row, using a typeface
 * loaded from the assets folder.
 */
package com.example.yyfunction.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyfunction.R;

import java.util.List;

public class VpKenWenAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public VpKenWenAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        mContext=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The typeface is loaded again from assets for every bound row.
        final Typeface kaiti = Typeface.createFromAsset(mContext.getAssets(), "fonts/arialroundedmtbold.ttf");
        helper.setTypeface(kaiti,R.id.tv_item_vpkewen);
        helper.setText(R.id.tv_item_vpkewen,item);
    }
}
