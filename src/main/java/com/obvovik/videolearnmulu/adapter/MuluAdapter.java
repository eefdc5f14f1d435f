/*
 * Binds the directory rows of a RecyclerView from a list of MuluItem, picking one layout per item
 * type and filling its views in convert. All three content kinds follow the same pattern: a
 * background bitmap from the bean's bg id, a child click target, a progress label driven by jindu,
 * and a free-or-vip badge shown only while the vip field is false. onBindViewHolder handles
 * partial updates: a "value" payload redraws only the progress label and a "vip" payload only the
 * badge, leaving bitmaps alone. setVip just stores the flag, so rows on screen change only when
 * they are rebound.
 */
package com.obvovik.videolearnmulu.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.library2019.utils.BitMapUtils;
import com.obvovik.videolearnmulu.R;

import java.util.List;

public class MuluAdapter extends BaseMultiItemQuickAdapter<MuluItem, BaseViewHolder> {
    /**
     * When true, the badge is hidden on every content row; it is read at bind time, not when set.
     */
    private boolean vip;
    private Context context;
    /**
     * Must be non-null, because the constructor calls contains on it to choose the title layout.
     */
    private String cid;
    /**
     * Loaded once from the app's assets in the constructor and applied to short and duibi titles;
     * long rows and title rows keep their layout's font.
     */
    private Typeface ty;

    /**
     * Registers a layout for each of the five MuluItem types before any binding happens; every
     * type used in datas needs a layout registered here.
     */
    public MuluAdapter(Context context, List<MuluItem> datas, boolean vip, String cid) {
        super(datas);
        this.context = context;
        this.vip = vip;
        this.cid = cid;
        if (cid.contains("pd")) {// 渠道号含 pd 时使用另一种标题布局
            addItemType(MuluItem.TITLE, R.layout.item_vlmulu_title2);
        } else {
            addItemType(MuluItem.TITLE, R.layout.item_vlmulu_title);
        }
        addItemType(MuluItem.EMPTY, R.layout.item_vlmulu_empty);
        addItemType(MuluItem.CONTENT_LONG, R.layout.item_vlmulu_content_long);
        addItemType(MuluItem.CONTENT_SHORT, R.layout.item_vlmulu_content_short);
        addItemType(MuluItem.CONTENT_DUIBI, R.layout.item_vlmulu_content_duibi);
        ty = Typeface.createFromAsset(context.getAssets(),"fonts/yinbiao.ttf");
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    @Override
    protected void convert(BaseViewHolder holder, MuluItem item) {
        // The base adapter takes the view type from MuluItem.getItemType, so each case matches the
        // layout registered for that type.
        switch (holder.getItemViewType()) {
            case MuluItem.TITLE:
                holder.setText(R.id.tv_item_vlmulu_title, item.getData().getTitle());
                break;
            // Empty rows use a static layout and need no binding.
            case MuluItem.EMPTY:

                break;
            case MuluItem.CONTENT_LONG:
                // bg is a resource id that is read into a bitmap again on every bind.
                holder.setImageBitmap(R.id.iv_item_vlmulu_content, BitMapUtils.readBitMap(context,item.getData().getBg()));
                // The host receives taps on the content container through the adapter's item-child
                // click listener, not through a plain item click.
                holder.addOnClickListener(R.id.cs_item_vlmulu_content);

                int jindu = item.getData().getJindu();
                // A value of 0 hides the label, 100 shows 完成, and anything else shows the number
                // with a percent sign, so 35 becomes "35%". Both branches set visibility because a
                // recycled holder may still show the last row's state.
                if (jindu == 0) {
                    holder.getView(R.id.tv_item_vlmulu_schedule).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_item_vlmulu_schedule).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_item_vlmulu_schedule, jindu == 100 ? "完成" : jindu + "%");
                }

                // Non-vip users see a badge on every content row: the free image when the bean's
                // flag is "1", otherwise the vip image.
                if (!vip) {
                    holder.getView(R.id.iv_vlmulu_vip).setVisibility(View.VISIBLE);
                    if (item.getData().isFree()) {
                        holder.setImageBitmap(R.id.iv_vlmulu_vip, BitMapUtils.readBitMap(context,R.mipmap.yb_mianfei));
                    } else {
                        holder.setImageBitmap(R.id.iv_vlmulu_vip, BitMapUtils.readBitMap(context,R.mipmap.yb_vip));
                    }
                } else {
                    holder.getView(R.id.iv_vlmulu_vip).setVisibility(View.GONE);
                }

                break;
            case MuluItem.CONTENT_SHORT:
                holder.setImageBitmap(R.id.iv_item_vlmulu_content, BitMapUtils.readBitMap(context,item.getData().getBg()));
                holder.addOnClickListener(R.id.cs_item_vlmulu_content);
                holder.setText(R.id.tv_item_vlmulu_cshort_title,item.getData().getTitle());
                ((TextView)holder.getView(R.id.tv_item_vlmulu_cshort_title)).setTypeface(ty);
                int progress = item.getData().getJindu();
                if (progress == 0) {

                    holder.getView(R.id.tv_item_vlmulu_schedule).setVisibility(View.GONE);

                } else {
                    holder.getView(R.id.tv_item_vlmulu_schedule).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_item_vlmulu_schedule, progress == 100 ? "完成" : progress + "%");
                }

                if (!vip) {
                    holder.getView(R.id.iv_vlmulu_vip).setVisibility(View.VISIBLE);
                    if (item.getData().isFree()) {
                        holder.setImageBitmap(R.id.iv_vlmulu_vip, BitMapUtils.readBitMap(context,R.mipmap.yb_mianfei));
                    } else {
                        holder.setImageBitmap(R.id.iv_vlmulu_vip, BitMapUtils.readBitMap(context,R.mipmap.yb_vip));
                    }
                } else {
                    holder.getView(R.id.iv_vlmulu_vip).setVisibility(View.GONE);
                }

                break;
            // Duibi rows differ from short rows only in the title view id; the progress and badge
            // logic is the same.
            case MuluItem.CONTENT_DUIBI:
                holder.setImageBitmap(R.id.iv_item_vlmulu_content, BitMapUtils.readBitMap(context,item.getData().getBg()));
                holder.addOnClickListener(R.id.cs_item_vlmulu_content);
                holder.setText(R.id.tv_item_vlmulu_cduibi_title, item.getData().getTitle());
                ((TextView)holder.getView(R.id.tv_item_vlmulu_cduibi_title)).setTypeface(ty);
                int jindu1 = item.getData().getJindu();
                if (jindu1 == 0) {
                    holder.getView(R.id.tv_item_vlmulu_schedule).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_item_vlmulu_schedule).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_item_vlmulu_schedule, jindu1 == 100 ? "完成" : jindu1 + "%");
                }

                if (!vip) {
                    holder.getView(R.id.iv_vlmulu_vip).setVisibility(View.VISIBLE);
                    if (item.getData().isFree()) {
                        holder.setImageBitmap(R.id.iv_vlmulu_vip, BitMapUtils.readBitMap(context,R.mipmap.yb_mianfei));
                    } else {
                        holder.setImageBitmap(R.id.iv_vlmulu_vip, BitMapUtils.readBitMap(context,R.mipmap.yb_vip));
                    }
                } else {
                    holder.getView(R.id.iv_vlmulu_vip).setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // With no payload this is a full bind through the base class, which ends up in convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // The item is looked up in mData at the bound position, and each payload is applied in
            // turn, so a notify carrying both "value" and "vip" refreshes both views.
            MuluItem item = mData.get(position);
            for (Object payload : payloads) {
                // String.valueOf turns a null payload into "null" and any other object into its
                // toString text; a payload matching neither key changes nothing.
                if ("value".equals(String.valueOf(payload))) {
                    switch (holder.getItemViewType()) {
                        case MuluItem.TITLE:
                            break;
                        case MuluItem.EMPTY:

                            break;
                        case MuluItem.CONTENT_LONG:
                        case MuluItem.CONTENT_SHORT:
                        case MuluItem.CONTENT_DUIBI:
                            // Uses the same progress rule as convert, shared by all three content
                            // layouts because they use the same schedule view id.
                            int jindu = item.getData().getJindu();
                            if (jindu == 0) {
                                holder.getView(R.id.tv_item_vlmulu_schedule).setVisibility(View.GONE);
                            } else {
                                holder.getView(R.id.tv_item_vlmulu_schedule).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_item_vlmulu_schedule, jindu == 100 ? "完成" : jindu + "%");
                            }
                            break;
                    }
                } else if ("vip".equals(String.valueOf(payload))) {
                    switch (holder.getItemViewType()) {
                        case MuluItem.TITLE:

                            break;
                        case MuluItem.EMPTY:

                            break;
                        case MuluItem.CONTENT_LONG:
                        case MuluItem.CONTENT_SHORT:
                        case MuluItem.CONTENT_DUIBI:
                            // Reads the current vip field, so calling setVip and then notifying
                            // with "vip" updates only the badges.
                            if (!vip) {
                                holder.getView(R.id.iv_vlmulu_vip).setVisibility(View.VISIBLE);
                                if (item.getData().isFree()) {
                                    holder.setImageBitmap(R.id.iv_vlmulu_vip, BitMapUtils.readBitMap(context,R.mipmap.yb_mianfei));
                                } else {
                                    holder.setImageBitmap(R.id.iv_vlmulu_vip, BitMapUtils.readBitMap(context,R.mipmap.yb_vip));
                                }
                            } else {
                                holder.getView(R.id.iv_vlmulu_vip).setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            }
        }
    }
}
