/*
 * Builds each group row by inflating item_vip_new once per recycled view, then on every bind
 * clearing it and inflating one item_vip_item child per package of the group. setNowPayInfo
 * supplies both the price map and the group list, and getCount reads that list, so nothing shows
 * until it is called. The placeholder state is decided on each bind from is_showPrice and whether
 * nowPayInfo is set. In that state names and prices are replaced and no entry gets a click
 * listener, so no pay id can be reported.
 */
package com.pridero.library2019.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.bean.PayNewBean;

import java.util.HashMap;
import java.util.List;

/**
 * Package list of the new pay box: one row per group of the pay config (name, info line), holding
 * one entry per package of the group (period, price, info). Tapping an entry reports the
 * package's pay id, still with its "fu"/"dan" placeholders, to the PayVipClick listener.
 */
public class VipAdapterNew extends BaseAdapter {

    private Context context;
    /**
     * When true, or while no prices are set, every row shows placeholder text and the price
     * "0.00".
     */
    private boolean is_showPrice;
    /**
     * This map is only checked for null here; while it is null, every row stays in the placeholder
     * state.
     */
    private HashMap<String, PayNewBean.PayxmlBean> nowPayInfo;
    private List<PayNewBean.PaymsgBean.VersionCodeBean.NormalBean> normalBeans;
    private PayVipClick payVipClick;

    public VipAdapterNew(boolean is_showPrice, Context context) {
        this.is_showPrice = is_showPrice;
        this.context = context;
    }

    /**
     * Does not redraw; the caller notifies the adapter.
     */
    public void setNowPayInfo(HashMap<String, PayNewBean.PayxmlBean> nowPayInfo,
                              List<PayNewBean.PaymsgBean.VersionCodeBean.NormalBean> normalBeans) {
        this.nowPayInfo = nowPayInfo;
        this.normalBeans = normalBeans;
    }

    public void setPayVipClick(PayVipClick payVipClick) {
        this.payVipClick = payVipClick;
    }

    @Override
    public int getCount() {
        return normalBeans == null ? 0 : normalBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list, so it is only valid after
        // setNowPayInfo.
        return normalBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_new, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_vip_new_name);
            holder.tvInfo = convertView.findViewById(R.id.tv_vip_new_info);
            holder.llItems = convertView.findViewById(R.id.ll_vip_new_items);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayNewBean.PaymsgBean.VersionCodeBean.NormalBean normalBean = normalBeans.get(position);
        // For example, is_showPrice false with a loaded map shows real names and prices, while
        // is_showPrice true shows placeholders even once the map is set.
        boolean placeholder = is_showPrice || nowPayInfo == null;
        holder.tvName.setText(placeholder ? "正在获取课程信息......" : normalBean.getName());
        String info = normalBean.getInfo();
        holder.tvInfo.setVisibility(placeholder || TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden, so a recycled row never keeps the previous
        // group's info.
        holder.tvInfo.setText(info);

        // A recycled row still holds the previous group's entries, so they are cleared before the
        // current group's entries are added.
        holder.llItems.removeAllViews();
        List<PayNewBean.PaymsgBean.VersionCodeBean.NormalBean.DataBean> dataBeans = normalBean.getData();
        if (dataBeans != null) {
            for (final PayNewBean.PaymsgBean.VersionCodeBean.NormalBean.DataBean dataBean : dataBeans) {
                View item = LayoutInflater.from(context).inflate(R.layout.item_vip_item, holder.llItems, false);
                TextView tvTime = item.findViewById(R.id.tv_vip_item_time);
                TextView tvPrice = item.findViewById(R.id.tv_vip_item_price);
                TextView tvItemInfo = item.findViewById(R.id.tv_vip_item_info);
                tvTime.setText(dataBean.getTime());
                // An entry with an empty price also shows 0.00 outside the placeholder state, but
                // it stays clickable.
                if (placeholder || TextUtils.isEmpty(dataBean.getJia())) {
                    tvPrice.setText("0.00");
                } else {
                    tvPrice.setText("￥" + dataBean.getJia());
                }
                String itemInfo = dataBean.getInfo();
                tvItemInfo.setVisibility(TextUtils.isEmpty(itemInfo) ? View.GONE : View.VISIBLE);
                tvItemInfo.setText(itemInfo);
                // Placeholder entries get no listener. Entries are new views on every bind, so no
                // earlier listener carries over.
                if (!placeholder) {
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener may be unset, in which case taps are ignored.
                            if (payVipClick != null) {
                                payVipClick.onClick(dataBean.getPay());
                            }
                        }
                    });
                }
                holder.llItems.addView(item);
            }
        }
        return convertView;
    }

    public interface PayVipClick {
        void onClick(String s);
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvInfo;
        LinearLayout llItems;
    }
}
