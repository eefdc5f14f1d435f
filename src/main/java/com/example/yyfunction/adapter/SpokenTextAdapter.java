/*
 * Renders rows from a list of StickyHeadEntity wrapping ChildBean items: view type 1 shows an
 * entry and view type 2 shows header text from getStickyHeadName. getItemLayoutId picks a pad or
 * phone layout for each type, and bindData fills the row. changeBg stores the selected child
 * index, the VIP state and a mode flag, then redraws everything. Both attach hooks forward to
 * FullSpanUtil with view type 2, the header type.
 */
package com.example.yyfunction.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yyfunction.R;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.pridero.library2019.utils.CustomUtils;

import java.util.List;

public class SpokenTextAdapter extends RecyclerViewAdapter<DirectorItemBean.NavdataBean.ChildBean, StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> {

    private Context activity;
    private final Typeface typeface;
    /**
     * Selected child index from changeBg; -1 skips the highlight step in bindData.
     */
    private int postion = -1;
    private boolean isVip;
    /**
     * Mode from changeBg; only the value 1 enables the is_dc text coloring.
     */
    private int Type;

    public SpokenTextAdapter(List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> datas, Context activity) {
        super(datas);
        this.activity = activity;
        typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/arialroundedmtbold.ttf");
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 2);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 2);
    }

    /**
     * Called by the host to move the highlight; the refresh re-runs bindData for every visible
     * row.
     */
    public void changeBg(boolean isVip, int postion, int type) {
        this.postion = postion;
        this.isVip = isVip;
        this.Type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                if (CustomUtils.isPad(activity)) {
                    return R.layout.text_dialogitem_view_pad;
                } else {
                    return R.layout.text_dialogitem_view;
                }

            case 2:
                if (CustomUtils.isPad(activity)) {
                    return R.layout.text_dialogitemtop_view_pad;
                } else {
                    return R.layout.text_dialogitemtop_view;
                }
        }
        return 0;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int groupPosition, int childPosition, DirectorItemBean.NavdataBean.ChildBean itemBean) {
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 1:
                // postion is matched against childPosition alone. The matching row gets
                // dir_dialogitem_shape with white text, and other rows get dir_dialogitem_shapes
                // with dark e303030 text.
                if (postion != -1) {
                    if (childPosition == postion) {
                        holder.setBackgroundRes(R.id.rl_itemdialog_bg, R.drawable.dir_dialogitem_shape);
                        holder.setTextColor(R.id.tv_dialog_view, activity.getResources().getColor(R.color.ffffff));
                    } else {
                        holder.setTextColor(R.id.tv_dialog_view, activity.getResources().getColor(R.color.e303030));
                        holder.setBackgroundRes(R.id.rl_itemdialog_bg, R.drawable.dir_dialogitem_shapes);
                    }
                }
                String is_free = itemBean.getIs_free();
                String is_dc = itemBean.getIs_dc();
                String bid = itemBean.getBid();
                String nid = itemBean.getNid();
                // Non-VIP users see pr_mianfei when is_free is exactly "1" and pr_vip for any
                // other value, null included, since TextUtils.equals treats null as unequal to
                // "1".
                if (isVip) {
                    holder.setViewInvisible(R.id.iv_dialog_dirvip, true);
                } else {
                    if (TextUtils.equals(is_free, "1")) {
                        holder.setBackgroundRes(R.id.iv_dialog_dirvip, R.drawable.pr_mianfei);
                    } else {
                        holder.setBackgroundRes(R.id.iv_dialog_dirvip, R.drawable.pr_vip);
                    }
                }
                holder.setText(R.id.tv_dialog_view, itemBean.getName());
                holder.setTypeface(typeface, R.id.tv_dialog_view);
                // Runs after the highlight step, so in mode 1 a non-empty is_dc overrides even the
                // white selected color: "1" gives e303030 and any other value gives ecccccc. An
                // empty or null is_dc keeps the highlight color.
                if (Type == 1) {
                    if (!TextUtils.isEmpty(is_dc)) {
                        if (TextUtils.equals(is_dc, "1")) {
                            holder.setTextColor(R.id.tv_dialog_view, activity.getResources().getColor(R.color.e303030));
                        } else {
                            holder.setTextColor(R.id.tv_dialog_view, activity.getResources().getColor(R.color.ecccccc));
                        }
                    }
                }
                break;
            case 2:
                holder.setText(R.id.tv_dialog_topview, itemBean.getStickyHeadName());
                holder.setTypeface(typeface, R.id.tv_dialog_topview);
                break;
        }
    }
}
