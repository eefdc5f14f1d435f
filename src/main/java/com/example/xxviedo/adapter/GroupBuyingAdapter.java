/*
 * Shows popup menu items of GroupBuyingBean, each with a title, a lock or unlock icon and a
 * background. The look is picked at bind time from global VIP flags. The item layout (tablet or
 * phone) is fixed by the isPad flag passed to the constructor. GroupBuyingBean is a plain holder
 * of four strings, and binding reads only its title.
 */
package com.example.xxviedo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xxviedo.R;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.example.xxviedo.utils.TxVipCheckTools;
import com.pridero.library2019.constant.Constants;

public class GroupBuyingAdapter extends BaseRecyclerAdapter<GroupBuyingAdapter.GroupBuyingBean> {
    /**
     * Fixed at construction; chooses the tablet or phone item layout.
     */
    private boolean isPad = false;
    public GroupBuyingAdapter(Context context, boolean isPad) {
        super(context);
        this.isPad = isPad;
    }
    /**
     * Static, so beans can be built without an adapter instance; the constructor sets all four
     * fields.
     */
    public static class GroupBuyingBean{
        private String imgSrc;
        private String title;
        private String isFree;

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        private String tag;
        public GroupBuyingBean(String imgSrc, String title, String isFree,String tag){
            this.imgSrc = imgSrc;
            this.title = title;
            this.isFree = isFree;
            this.tag = tag;
        }

        public void setImgSrc(String imgSrc) {
            this.imgSrc = imgSrc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public String getTitle() {
            return title;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getIsFree() {
            return isFree;
        }

    }



    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is not read; every row uses the one layout chosen by isPad.
        if (isPad){
            return new GroupBuyingViewHolder(LayoutInflater.from(context).inflate(R.layout.group_buying_menu_pop_item_pad, parent, false));
        } else {
            return new GroupBuyingViewHolder(LayoutInflater.from(context).inflate(R.layout.group_buying_menu_pop_item, parent, false));
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, GroupBuyingBean item) {
        if (holder!=null){
            GroupBuyingViewHolder h= (GroupBuyingViewHolder)holder;
            // Constants.IsVip is a static flag read at bind time, so rows already on screen change
            // only when they are bound again.
            if (Constants.IsVip){
                h.ivStart.setImageResource(R.drawable.unlock);
                h.linearContent.setBackgroundResource(R.drawable.popup_item_bg2);
                h.tvTittle.setTextColor(Color.parseColor("#FDC95C"));
            }else {
                h.ivStart.setImageResource(R.drawable.lock);
                h.linearContent.setBackgroundResource(R.drawable.popup_item_bg);
                h.tvTittle.setTextColor(Color.parseColor("#FDC95C"));
                //TxVip 用户的听写项显示为解锁状态
                if (TxVipCheckTools.isTxVip && item.getTitle().equals("听写")){
                    // This override runs after the locked defaults, so it wins for the matching
                    // item. It calls equals on the title, so a non-VIP bind needs a non-null
                    // title.
                    h.tvTittle.setTextColor(Color.parseColor("#323232"));
                    h.ivStart.setImageResource(R.drawable.unlock);
                    h.linearContent.setBackgroundResource(R.drawable.popup_item_bg2);
                }
            }

            // The title is set in every case, after the lock state is chosen.
            h.tvTittle.setText(item.getTitle());

        }
    }

    /**
     * Looks up the three views once per holder. The background is applied to the view with id
     * linear_center.
     */
    private class GroupBuyingViewHolder extends Holder {
        TextView tvTittle;
        ImageView ivStart;
        LinearLayout linearContent;
        GroupBuyingViewHolder(View itemView) {

            super(itemView);

            tvTittle = itemView.findViewById(R.id.tv_title);
            ivStart = itemView.findViewById(R.id.iv_start);
            linearContent = itemView.findViewById(R.id.linear_center);

        }
    }
}
