/*
 * Adapter for a list of MenuBean items. Each row shows its title with a free or member tag, and
 * one selected row is highlighted; setSelectPosition records that row and redraws the list.
 */
package com.obvovik.xxyw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvovik.xxyw.R;
import com.obvovik.xxyw.bean.MenuBean;
import com.obvovik.xxyw.utils.Constant;

import java.util.List;

public class MenuAdapter extends CustomAdapter<MenuBean> {
    /**
     * -1 means no row is selected, so no title is highlighted until setSelectPosition is called.
     */
    private int selectPosition = -1;

    public MenuAdapter(Context context, List<MenuBean> list, int layoutResId) {
        super(context, list, layoutResId);
    }

    @Override
    public View getViewHolder(int position, View convertView) {
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        TextView tvTag = convertView.findViewById(R.id.tv_tag);
        tvTitle.setText(list.get(position).getTitle());
        ImageView iv_check = convertView.findViewById(R.id.iv_check);
        // VIP users see no tag at all, but the tag's text and background below are set either way.
        if (Constant.IsVip) {
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
        }
        if (list.get(position).isFree()) {
            tvTag.setText("免费");
            tvTag.setBackgroundResource(R.drawable.green_circle_bg);
        } else {
            tvTag.setText("会员");
            tvTag.setBackgroundResource(R.drawable.red_circle_bg);
        }
        // The selected row gets a teal title and a visible check mark; every other row gets gray
        // text and a hidden check.
        if (selectPosition == position) {
            tvTitle.setTextColor(Color.parseColor("#2e9a8b"));
            iv_check.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTextColor(Color.parseColor("#999999"));
            iv_check.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
