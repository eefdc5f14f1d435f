/*
 * Shows a catalogue with sticky section headers. View type 2 rows are headers that show the sticky
 * head name. View type 1 rows are lessons: they show the name, a highlight when the row matches
 * the selected (unit, child) pair, and a free or VIP badge, and they are recoloured by is_dc when
 * Type is 1. changeBg stores the selection, VIP state and Type, then rebinds every row. The custom
 * font is loaded once in the constructor and applied to both row kinds.
 */
package com.example.xxviedo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xxviedo.R;
import com.example.xxviedo.bean.MuLuBean.NavdataBean.ChildBean;
import com.example.xxviedo.utils.CustomUtils;
import com.example.yyfunction.adapter.FullSpanUtil;
import com.example.yyfunction.adapter.RecyclerViewAdapter;
import com.example.yyfunction.adapter.RecyclerViewHolder;
import com.example.yyfunction.bean.StickyHeadEntity;

import java.util.List;

public class TopVideoMuluAdapter extends RecyclerViewAdapter<ChildBean, StickyHeadEntity<ChildBean>> {
    /**
     * -1 means nothing is selected; item rows then skip the highlight step and get no background
     * or text colour from it.
     */
    private int postion = -1;

    private Context activity = null;

    /**
     * isVip and Type are set only by changeBg and stay false and 0 until it is first called.
     */
    private boolean isVip;
    private int Type;
    private final Typeface typeface;

    public TopVideoMuluAdapter(List<StickyHeadEntity<ChildBean>> data, Context context) {
        super(data);
        this.activity = context;
        // Loaded once and reused on every bind.
        typeface =  Typeface.createFromAsset(activity.getAssets(), "fonts/arialroundedmtbold.ttf");
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Passes 2, the same value that getItemLayoutId maps to header layouts.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 2);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 2);
    }

    private int cposition = -1;

    /**
     * For example, changeBg(false, 3, 0, 1) highlights the item whose uPosition is 3 and cPosition
     * is 0, shows badges, and turns on is_dc colouring.
     */
    public void changeBg(boolean isVip, int postion, int cposition,int Type) {

        this.postion = postion;

        this.cposition = cposition;

        this.isVip = isVip;

        this.Type = Type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Any view type other than 1 or 2 returns layout id 0.
        switch (viewType) {
            case 1:
                if (CustomUtils.isPad(activity)){
                    return R.layout.text_dialogitem_view_pad;
                }else {
                    return R.layout.text_dialogitem_view;
                }
            case 2:
                if (CustomUtils.isPad(activity)){
                    return R.layout.text_dialogitemtop_view_pad;
                }else {
                    return R.layout.text_dialogitemtop_view;
                }
        }
        return 0;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, int gPosition, ChildBean item) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 1:

                if (postion != -1) {
                    // Both the unit and child positions must match, so the same child index in
                    // another unit is not highlighted.
                    if (item.getuPosition() == postion && item.getcPosition() == cposition) {//选中项高亮
                        holder.setBackgroundRes(R.id.rl_itemdialog_bg, R.drawable.dir_dialogitem_shape);
                        holder.setTextColor(R.id.tv_dialog_view, activity.getResources().getColor(R.color.ffffff));
                    } else {
                        holder.setTextColor(R.id.tv_dialog_view, activity.getResources().getColor(R.color.e303030));//未选中项
                        holder.setBackgroundRes(R.id.rl_itemdialog_bg, R.drawable.dir_dialogitem_shapes);
                    }
                }

                String isdc = item.getIs_dc();
                String isFree = item.getIs_free();

                if (isVip){//是vip隐藏付费小图标
                    holder.setViewInvisible(R.id.iv_dialog_dirvip,true);
                }else {
                    // The free badge needs both is_free "1" and cPosition 0. A free item with
                    // cPosition 2 still shows the VIP badge.
                    if (TextUtils.equals(isFree,"1") && item.getcPosition() == 0){//免费且为每课第一集时显示免费图标
                        holder.setBackgroundRes(R.id.iv_dialog_dirvip, R.drawable.ml_mianfei);
                    } else {
                        holder.setBackgroundRes(R.id.iv_dialog_dirvip, R.drawable.ml_vip);
                    }
                }

                holder.setText(R.id.tv_dialog_view, item.getName());
                //设置自定义字体样式
                holder.setTypeface(typeface,R.id.tv_dialog_view);
                // This runs after the highlight step, so when Type is 1 it overrides the selected
                // row's white text. is_dc "1" gives dark text and any other non-empty value gives
                // light text; an empty or null value keeps the colour already set.
                if (Type == 1){

                    if (!TextUtils.isEmpty(isdc)){

                        if (TextUtils.equals(isdc, "1")) {

                            holder.setTextColor(R.id.tv_dialog_view, activity.getResources().getColor(R.color.e303030));

                        } else {

                            holder.setTextColor(R.id.tv_dialog_view, activity.getResources().getColor(R.color.ecccccc));
                        }
                    }
                }
                break;
            case 2:
                // Header rows show only the section name, in the custom font.
                holder.setText(R.id.tv_dialog_topview, item.getStickyHeadName());
                //设置自定义字体样式
                holder.setTypeface(typeface,R.id.tv_dialog_topview);
                break;
        }
    }
}
