/*
 * Binds a two-layout list of QbkcItem rows into a RecyclerView. Title rows show text. ITEM rows
 * show a bitmap plus a lock icon, whose visibility depends on whether the item's cid passes
 * LocalCheckCid.isVip against the current cids list. Bitmaps are decoded once per adapter position
 * and cached until recycleBmp recycles them and clears the map. setCids swaps the list and redraws
 * the rows, so the lock icons follow the new list.
 */
package com.pridero.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.home.R;
import com.pridero.library2019.LocalCheckCid;
import com.pridero.library2019.utils.BitMapUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QbkcAdapter extends BaseMultiItemQuickAdapter<QbkcItem, BaseViewHolder> {

    private Context context;

    /**
     * Passed to LocalCheckCid.isVip on every ITEM bind; setCids replaces it.
     */
    private List<String> cids;
    private Map<Integer, Bitmap> bitmapMap;

    public QbkcAdapter(Context context, List<QbkcItem> datas, List<String> cidsList) {
        super(datas);
        this.context = context;
        this.cids = cidsList;
        addItemType(QbkcItem.TITLE, R.layout.item_qbkc_classtitle);
        addItemType(QbkcItem.ITEM, R.layout.item_qbkc_classitem);
        bitmapMap = new HashMap<>();
    }

    /**
     * notifyDataSetChanged sends the rows through convert again, which is what recomputes each
     * lock icon against the new list.
     */
    public void setCids(List<String> cids) {
        this.cids = cids;
        notifyDataSetChanged();
    }

    /**
     * Recycles every cached bitmap and clears the map, so later binds decode fresh bitmaps; a null
     * or empty map is skipped.
     */
    public void recycleBmp() {
        if (bitmapMap != null && bitmapMap.size() > 0) {
            for (Integer key : bitmapMap.keySet()) {
                bitmapMap.get(key).recycle();
            }
            bitmapMap.clear();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, QbkcItem item) {
        int position = helper.getPosition();
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case QbkcItem.TITLE:
                helper.setText(R.id.tv_item_qbkc_classtitle, item.getData().getTitle());
                break;
            case QbkcItem.ITEM:
                Bitmap itemBitmap;
                // Keyed by position, so a position reuses the bitmap decoded on its first bind
                // until the map is cleared.
                if (bitmapMap.containsKey(position)) {
                    itemBitmap = bitmapMap.get(position);
                } else {
                    itemBitmap = BitMapUtils.readBitMap(context, item.getData().getImgRes());
                    bitmapMap.put(position, itemBitmap);
                }
                helper.setImageBitmap(R.id.iv_item_qbkc_classitem, itemBitmap);
                helper.addOnClickListener(R.id.cs_item_qbkc_classitem);
                // Appending an empty string makes a null cid reach isVip as the text null rather
                // than as a null reference.
                if (LocalCheckCid.isVip(item.getData().getCid() + "", cids)) {
                    // Both branches set visibility explicitly because a recycled row view
                    // otherwise keeps the lock state of the item it showed before.
                    helper.getView(R.id.iv_item_qbkc_classitem_lock).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_item_qbkc_classitem_lock).setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
