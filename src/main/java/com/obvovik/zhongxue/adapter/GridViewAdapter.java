/*
 * Grid adapter whose cells are 142dp RelativeLayouts holding a 121dp bordered panel with white
 * centered text and an image pinned to the cell bottom. The text comes from key 1 of each item
 * map, and cells are reused through a ViewHolder kept in the view tag.
 */
package com.obvovik.zhongxue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;

import java.util.List;
import java.util.Map;

public class GridViewAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Only key 1 is read, and it must hold a String.
     */
    List<Map<Integer,Object>> list_grid;

    public GridViewAdapter(Context mContext, List<Map<Integer, Object>> list_grid) {
        this.list_grid = list_grid;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list_grid.size();
    }

    @Override
    public Object getItem(int position) {
        return list_grid.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds the cell only when convertView is null. The holder's text view is filled with the
     * item's name (key 1).
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            RelativeLayout rlTotal = new RelativeLayout(mContext);
            v = rlTotal;
            rlTotal.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    UIUtils.dip2px(mContext, 142)
            ));

            holder.relativeLayout = new RelativeLayout(mContext);
            rlTotal.addView(holder.relativeLayout);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT
                    ,UIUtils.dip2px(mContext, 121));
            // Panel is 121dp of the 142dp cell; the 39dp image at the bottom starts at 103dp, so
            // it overlaps the panel by 18dp.
            holder.relativeLayout.setLayoutParams(layoutParams);
            holder.relativeLayout.setBackgroundResource(R.drawable.border_c19_w6_ffffff_solid_85cef2);

            holder.tv = new TextView(mContext);
            holder.relativeLayout.addView(holder.tv);
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.ffffff));
            holder.tv.setTextSize(15);
            RelativeLayout.LayoutParams layoutParams_tv = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams_tv.leftMargin = UIUtils.dip2px(mContext, UIUtils.dip2px(mContext,4));
            layoutParams_tv.rightMargin = UIUtils.dip2px(mContext, UIUtils.dip2px(mContext,4));
            layoutParams_tv.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.tv.setLayoutParams(layoutParams_tv);


            ImageView iv = new ImageView(mContext);
            iv.setBackgroundResource(R.drawable.kaishi);
            RelativeLayout.LayoutParams layoutParams_iv = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(mContext,
                            94),
                    UIUtils.dip2px(mContext, 39));
            layoutParams_iv.leftMargin = UIUtils.dip2px(mContext,38);
            layoutParams_iv.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            iv.setLayoutParams(layoutParams_iv);
            rlTotal.addView(iv);
            // Only the panel and text are kept in the holder; the image never changes after it is
            // built.
            v.setTag(holder);
        }else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        // The value is cast to String, so a non-String at key 1 throws ClassCastException.
        holder.tv.setText((String) list_grid.get(position).get(1));

        return v;
    }

    class ViewHolder{
        RelativeLayout relativeLayout;
        TextView tv;
    }
}
