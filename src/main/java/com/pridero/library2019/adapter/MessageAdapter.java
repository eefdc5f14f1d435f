/*
 * Shows a list of messages, each row with a formatted time, a title and a cover image, and tags
 * the row container with the item's pid and h5 file path. The list is held by reference and
 * replaced wholesale through setData, which redraws every row.
 */
package com.pridero.library2019.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.library2019.R;
import com.pridero.library2019.bean.MessageBean;
import com.pridero.library2019.utils.DateUtils;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private List<MessageBean.DataBean> mData;
    private Context mContext;

    public MessageAdapter(List<MessageBean.DataBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    /**
     * 设置数据
     *
     * @param mData
     */
    public void setData(List<MessageBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // getItemViewType always returns 1, so this branch always inflates item_message.
        if (viewType == 1) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
        }
        return new MessageAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MessageAdapter.ViewHolder holder, int position) {
        MessageBean.DataBean itemBean = mData.get(position);

        holder.tvTime.setText(DateUtils.getString(itemBean.getPtime()));
        holder.tvTitle.setText(itemBean.getTitle());
        String files = itemBean.getFiles();
        if (!TextUtils.isEmpty(files)) {
            String[] split = files.split(",");
            Glide.with(mContext).load("OSS://" + split[0]).into(holder.ivCover);
        } else {
            // Holders are recycled, so without clearing, a row with no files could keep a cover
            // loaded for an earlier item.
            Glide.with(mContext).clear(holder.ivCover);
            holder.ivCover.setImageDrawable(null);
        }

        // Tags are rewritten on every bind so a recycled row carries the current item's pid and h5
        // path, not a previous one's.
        holder.llItem.setTag(R.id.tag_pid, itemBean.getPid());
        holder.llItem.setTag(R.id.tag_ppath, itemBean.getH5file());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvTime;
        private ImageView ivCover;
        private TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item_message_item);
            tvTime = itemView.findViewById(R.id.tv_item_message_time);
            ivCover = itemView.findViewById(R.id.iv_item_message_cover);
            tvTitle = itemView.findViewById(R.id.tv_item_message_title);
        }
    }
}
