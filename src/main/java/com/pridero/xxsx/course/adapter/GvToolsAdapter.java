/*
 * Fills each grid cell with a unit's title and a badge image. When the global VIP flag is set,
 * every badge is hidden and tagged "can". Otherwise the first item of the unit at position 0 shows
 * the free badge with tag "can", and every other item shows the VIP badge.
 */
package com.pridero.xxsx.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.xxsx.R;
import com.library.xiti_base.bean.BooksOldBean;
import com.pridero.xxsx.tools.Constant;

import java.util.List;

public class GvToolsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Index of the unit this grid belongs to. Only value 0, paired with item position 0, yields
     * the free badge.
     */
    private int unitPosition;
    private List<BooksOldBean.DataBean.AllUnitBean> allUnitBeans;

    public GvToolsAdapter(Context context,int unitPosition,List<BooksOldBean.DataBean.AllUnitBean> allUnitBeans) {
        this.context = context;
        this.unitPosition=unitPosition;
        this.allUnitBeans=allUnitBeans;
    }

    @Override
    public int getCount() {
        return allUnitBeans.size();
    }

    @Override
    public BooksOldBean.DataBean.AllUnitBean getItem(int arg0) {
        return allUnitBeans.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }
    /**
     * Caches the two child views of each inflated cell, so recycled cells skip the findViewById
     * lookups.
     */
    private class ViewHolder {
        private TextView tvTitle;
        private ImageView ivVip;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no cell to recycle. In that case one is inflated, its
        // views are looked up once, and the holder is stored as its tag for later calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_videobottom_tools, parent,false);
            holder = new ViewHolder();
            holder.tvTitle=(TextView) convertView.findViewById(R.id.tv_gvitem_tools_title);
            holder.ivVip=(ImageView) convertView.findViewById(R.id.iv_gvitem_tools_vip);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(allUnitBeans.get(position).getTitle());
        // The global flag is read on every bind, so a change to it shows up the next time cells
        // are redrawn.
        if (Constant.IsVip) {
            //全部设置可用
            holder.ivVip.setTag("can");
            holder.ivVip.setVisibility(View.GONE);
        } else {
            //vip或免费
            if (unitPosition==0&&position==0){
                //第一个单元的第一项免费
                holder.ivVip.setTag("can");
                holder.ivVip.setVisibility(View.VISIBLE);
                holder.ivVip.setImageDrawable(BitMapUtils.getDrawable(context, R.mipmap.tools_mf));
            }else {
                holder.ivVip.setVisibility(View.VISIBLE);
                holder.ivVip.setImageDrawable(BitMapUtils.getDrawable(context, R.mipmap.tools_vip));
            }

        }

        return convertView;
    }
}
