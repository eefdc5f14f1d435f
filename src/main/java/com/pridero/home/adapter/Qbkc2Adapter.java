/*
 * Binds a mixed list of QbkcItem rows into a RecyclerView, choosing one of five layouts by each
 * item's type. Title rows get text. ITEM and ITEM_C3L rows get a bitmap decoded from the item's
 * image resource id. ITEM_C2 and ITEM_C3 rows get a title over a rounded background filled with
 * the item's color. Decoded bitmaps are cached in a map keyed by adapter position and stay there
 * until recycleBmp recycles them and empties the map. Clickable rows register their container view
 * as a child-click target, so taps reach the owner's item-child listener.
 */
package com.pridero.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.home.R;
import com.pridero.library2019.utils.BitMapUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Qbkc2Adapter extends BaseMultiItemQuickAdapter<QbkcItem, BaseViewHolder> {

    private Context context;
    /**
     * Filled lazily by convert for ITEM and ITEM_C3L rows, which share this one map, and emptied
     * only by recycleBmp.
     */
    private Map<Integer, Bitmap> bitmapMap;

    public Qbkc2Adapter(Context context, List<QbkcItem> datas) {
        super(datas);
        this.context = context;
        // Each call pairs a QbkcItem type constant with the layout that convert fills for that
        // type.
        addItemType(QbkcItem.TITLE, R.layout.item_qbkc_classtitle);
        addItemType(QbkcItem.ITEM, R.layout.item_qbkc_classitem);
        addItemType(QbkcItem.ITEM_C2, R.layout.item_qbkc_c2);
        addItemType(QbkcItem.ITEM_C3, R.layout.item_qbkc_c3);
        addItemType(QbkcItem.ITEM_C3L, R.layout.item_qbkc_c3l);
        bitmapMap = new HashMap<>();
    }

    /**
     * Recycles every cached bitmap and then clears the map, so a later bind decodes a fresh bitmap
     * instead of reusing a recycled one; a null or empty map is skipped.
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
        // The cache key is the position, not the item: the bitmap decoded the first time a
        // position binds is reused for that position until recycleBmp clears the map.
        int position = helper.getPosition();
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case QbkcItem.TITLE:
                helper.setText(R.id.tv_item_qbkc_classtitle, item.getData().getTitle());
                break;
            case QbkcItem.ITEM:
                Bitmap itemBitmap;
                // On a hit the cached bitmap is reused; on a miss it is decoded from the item's
                // image resource id and stored under this position.
                if (bitmapMap.containsKey(position)) {
                    itemBitmap = bitmapMap.get(position);
                } else {
                    itemBitmap = BitMapUtils.readBitMap(context, item.getData().getImgRes());
                    bitmapMap.put(position, itemBitmap);
                }
                helper.setImageBitmap(R.id.iv_item_qbkc_classitem, itemBitmap);
                // The owning fragment matches this id in its item-child click listener to open the
                // course.
                helper.addOnClickListener(R.id.cs_item_qbkc_classitem);
                // Rows of this type always hide the lock icon here, whereas QbkcAdapter shows it
                // for items that fail its isVip check.
                helper.getView(R.id.iv_item_qbkc_classitem_lock).setVisibility(View.GONE);
                break;
            case QbkcItem.ITEM_C2:
                // A new drawable is built on each bind so every row carries its own fill color;
                // the corners are rounded by the x10 dimension.
                GradientDrawable c2GradientDrawable = new GradientDrawable();
                c2GradientDrawable.setColor(item.getData().getColor());//设置颜色
                // mContext is inherited from the base adapter; it is not the context field set in
                // the constructor.
                c2GradientDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.x10));
                helper.getView(R.id.cs_item_qbkc_c2).setBackground(c2GradientDrawable);
                helper.setText(R.id.tv_item_qbkc_c2_title, item.getData().getTitle());
                helper.addOnClickListener(R.id.cs_item_qbkc_c2);
                break;
            case QbkcItem.ITEM_C3:
                GradientDrawable c3GradientDrawable = new GradientDrawable();
                c3GradientDrawable.setColor(item.getData().getColor());//设置颜色
                c3GradientDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.x10));
                helper.getView(R.id.cs_item_qbkc_c3).setBackground(c3GradientDrawable);
                helper.setText(R.id.tv_item_qbkc_c3_title, item.getData().getTitle());
                helper.addOnClickListener(R.id.cs_item_qbkc_c3);
                break;
            case QbkcItem.ITEM_C3L:
                Bitmap l3Bitmap;
                if (bitmapMap.containsKey(position)) {
                    l3Bitmap = bitmapMap.get(position);
                } else {
                    l3Bitmap = BitMapUtils.readBitMap(context, item.getData().getImgRes());
                    bitmapMap.put(position, l3Bitmap);
                }
                helper.setImageBitmap(R.id.iv_item_qbkc_c3l, l3Bitmap);
                helper.addOnClickListener(R.id.cs_item_qbkc_c3l);
                break;
        }
    }
}
