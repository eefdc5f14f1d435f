/*
 * Renders payment-package rows for an AdapterView from three inputs set together through
 * setNowPayInfo: package ids, button titles, and a map from id to PayBean.PayxmlBean details.
 * getView highlights row 0 while noCheckPosition is true, then shows either placeholder text or
 * the package's name, info and price. When a stored dohome JSON string exists, it also sets the
 * discount badge's visibility by comparing a coupon's maxmoney with the package price. Once that
 * coupon's end date has passed it clears the stored string. setNowPayInfo does not refresh the
 * list by itself.
 */
package com.pridero.library2019.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.bean.DoHomeBean;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;

import java.util.HashMap;
import java.util.List;

public class VipAdapter extends BaseAdapter {

    private Context context;
    /**
     * Package ids; their count sets the row count, and each id is the key looked up in nowPayInfo.
     */
    private List<String> PayID;
    /**
     * Button labels indexed by the same position as PayID, so when not null it must be at least as
     * long as PayID.
     */
    private List<String> PayTitle;

    private HashMap<String, PayBean.PayxmlBean> nowPayInfo;
    private boolean is_showPrice = false;//为true时只显示占位的价格和提示文字
    private boolean noCheckPosition = true;//为true时突出显示第一项

    public VipAdapter(boolean is_showPrice, Context context) {
        this.context = context;
        this.is_showPrice = is_showPrice;
        if (null == nowPayInfo) {
            Log.i("nowPayInfo", "null");
        }
    }

    /**
     * Only stores the references; visible rows pick up the new data at the next
     * notifyDataSetChanged, for example through setNoCheckPosition.
     */
    public void setNowPayInfo(HashMap<String, PayBean.PayxmlBean> nowPayInfo, List<String> payID, List<String> payTitle) {
        this.nowPayInfo = nowPayInfo;
        PayID = payID;
        PayTitle = payTitle;
    }

    /**
     * Switches the highlight of row 0 on or off and redraws all rows.
     */
    public void setNoCheckPosition(boolean noCheckPosition) {
        this.noCheckPosition = noCheckPosition;
        notifyDataSetChanged();//刷新
    }

    @Override
    public int getCount() {
        // The row count comes from PayID alone, so a null PayID means no rows.
        return PayID == null ? 0 : PayID.size();
    }

    @Override
    public Object getItem(int position) {
        return PayID.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip, parent, false);
            holder = new ViewHolder();
            holder.rlBackground = convertView.findViewById(R.id.rl_background);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvPrice = convertView.findViewById(R.id.tv_price);
            holder.tvInfo = convertView.findViewById(R.id.tv_info);
            holder.tvBtn = convertView.findViewById(R.id.tv_btn);
            holder.ivDzk = convertView.findViewById(R.id.iv_dzk);
            holder.ivDiscount = (ImageView) convertView.findViewById(R.id.iv_discount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the background, text colours and badge image, because recycled views
        // keep the previous row's styling.
        if (position == 0 && noCheckPosition) {
            holder.rlBackground.setBackground(context.getResources().getDrawable(R.drawable.shape_c15_solid_ffffff));
            holder.tvName.setTextColor(parent.getContext().getResources().getColor(R.color.cdd8134));
            holder.tvPrice.setTextColor(parent.getContext().getResources().getColor(R.color.cdd8134));
            holder.tvInfo.setTextColor(parent.getContext().getResources().getColor(R.color.cdd8134));
            holder.ivDiscount.setImageResource(R.drawable.dk);
        } else {
            holder.tvName.setTextColor(parent.getContext().getResources().getColor(R.color.cfff0aa));
            holder.rlBackground.setBackground(context.getResources().getDrawable(R.drawable.shape_c15_solid_33000000));
            holder.tvPrice.setTextColor(parent.getContext().getResources().getColor(R.color.cfff0aa));
            holder.tvInfo.setTextColor(parent.getContext().getResources().getColor(R.color.cfff0aa));
            holder.ivDiscount.setImageResource(R.drawable.dk2);
        }
        // The button label is only set when PayTitle exists; otherwise a recycled view keeps its
        // earlier text.
        if (PayTitle != null) {
            holder.tvBtn.setText(PayTitle.get(position));
        }
        // Placeholders are shown while is_showPrice is true or before any details map has been
        // supplied.
        if (is_showPrice || nowPayInfo == null) {
            holder.tvPrice.setText("0.00");
            holder.tvInfo.setText("正在获取课程信息......");
            holder.tvName.setText("正在获取课程信息......");
        } else {
            for (String key : nowPayInfo.keySet()) {
                Log.i("key" + key, "" + nowPayInfo.get(key));
                Log.i("", "" + nowPayInfo.toString());
            }
            String key = PayID.get(position);
            PayBean.PayxmlBean PayInfo = nowPayInfo.get(key);
            // An id missing from the map hides the package card; the id "ecard" shows the iv_dzk
            // image in its place, and any other missing id is logged as an error.
            if (null == PayInfo) {
                if (TextUtils.equals("ecard", key)) {
                    holder.ivDzk.setVisibility(View.VISIBLE);
                    holder.rlBackground.setVisibility(View.GONE);
                } else {
                    LogUtils.e("获取套餐ID对应的信息失败，套餐id=" + key);
                    holder.ivDzk.setVisibility(View.GONE);
                    holder.rlBackground.setVisibility(View.GONE);
                }
            } else {
                holder.ivDzk.setVisibility(View.GONE);
                holder.rlBackground.setVisibility(View.VISIBLE);
                holder.tvName.setText(PayInfo.getName());
                // An empty info string hides the info line.
                if (PayInfo.getInfo().isEmpty()) {
                    holder.tvInfo.setVisibility(View.GONE);
                } else {
                    holder.tvInfo.setVisibility(View.VISIBLE);
                    holder.tvInfo.setText(PayInfo.getInfo());
                }
                String PayPrice = PayInfo.getJia();
                // The raw price string is kept in PayPrice for the coupon comparison below.
                holder.tvPrice.setText("￥" + PayPrice);

                // With no stored dohome JSON the method returns here and leaves ivDiscount's
                // visibility unchanged.
                String dohomeJson = SharePreferenceUtils.getString(context, "dohome", "");
                if (TextUtils.isEmpty(dohomeJson)) {
                    return convertView;
                }
                DoHomeBean doHomeBean = GsonUtils.parseJsonToBean(dohomeJson, DoHomeBean.class);
                DoHomeBean.TicketMissionBean ticket_mission = doHomeBean.getTicket_mission();
                DoHomeBean.TicketBean ticket = doHomeBean.getTicket();
                // ticket_mission takes precedence; ticket is only checked when ticket_mission is
                // null.
                if (ticket_mission != null) {
                    // etime2 is parsed with the year-month-day pattern and compared with the
                    // current time. Once the current time is later, the stored JSON is blanked, so
                    // later binds return early at the empty-string check.
                    long end = DateUtils.getStringToDate(ticket_mission.getEtime2(), "yyyy年MM月dd日");
                    long cur = DateUtils.getCurTimeLong();
                    LogUtils.e(end + "," + cur);
                    if (cur > end) {
                        SharePreferenceUtils.setString(context, "dohome", "");
                        return convertView;
                    }
                    float maxmoney = Float.parseFloat(ticket_mission.getMaxmoney());
                    // Both amounts are cut to int before comparing, so fractions are ignored.
                    // Maxmoney 100.5 against price 99.9 gives 100 > 99, which hides the badge.
                    // Maxmoney 99.9 against price 99.0 gives 99 > 99, which is false, so the badge
                    // is shown. A non-numeric string makes parseFloat throw NumberFormatException.
                    if ((int) maxmoney > (int) Float.parseFloat(PayPrice)) {
                        holder.ivDiscount.setVisibility(View.GONE);
                    } else {
                        holder.ivDiscount.setVisibility(View.VISIBLE);
                    }
                } else if (ticket != null) {
                    // Same expiry and threshold rules as the ticket_mission branch, using this
                    // ticket's etime2 and maxmoney.
                    long end = DateUtils.getStringToDate(ticket.getEtime2(), "yyyy年MM月dd日");
                    long cur = DateUtils.getCurTimeLong();
                    LogUtils.e(end + "," + cur);
                    if (cur > end) {
                        SharePreferenceUtils.setString(context, "dohome", "");
                        return convertView;
                    }
                    float maxmoney = Float.parseFloat(ticket.getMaxmoney());
                    if ((int) maxmoney > (int) Float.parseFloat(PayPrice)) {
                        holder.ivDiscount.setVisibility(View.GONE);
                    } else {
                        holder.ivDiscount.setVisibility(View.VISIBLE);
                    }
                }

            }
        }

        return convertView;
    }

    /**
     * Holds a row's child views and is stored as the convertView's tag, so recycled rows skip
     * findViewById.
     */
    public class ViewHolder {
        private RelativeLayout rlBackground;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvInfo;
        private TextView tvBtn;
        private ImageView ivDzk;
        private ImageView ivDiscount;
    }
}
