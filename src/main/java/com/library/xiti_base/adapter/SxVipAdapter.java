/*
 * ListView adapter for VIP payment options. Row count and order come from the PayID list, and each
 * ID is looked up in the nowPayInfo map for its name and price. setNowPayInfo must supply these
 * before rows can show real data; until then getCount returns 0. getView also reads a "dohome"
 * JSON string from shared preferences and clears it once its coupon end date has passed.
 */
package com.library.xiti_base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.bean.DoHomeBean;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.R;

import java.util.HashMap;
import java.util.List;

public class SxVipAdapter extends BaseAdapter {
    private Context context;
    /**
     * Keyed by the same IDs held in PayID; an ID missing from the map makes its row show
     * placeholder text.
     */
    private HashMap<String, PayBean.PayxmlBean> nowPayInfo;  //传递过来的价格信息
    private List<String> PayID;        //传递过来的ID数据
    private List<String> PayTitle;     //传递过来的Title数据
    /**
     * Prices are filled in only while this is false; when true, every row shows the placeholder.
     */
    private boolean is_showPrice = false;
    /**
     * While true, row 0 gets the selected background; setting it false draws every row with the
     * plain background.
     */
    private boolean noCheckPosition = true;
    public SxVipAdapter(boolean is_showPrice, Context context) {
        this.context = context;
        this.is_showPrice = is_showPrice;

        if (nowPayInfo == null) {
            Log.i("nowPayInfo", "null");
        }
    }

    /**
     * Stores the three references without refreshing the list; rows show the new data only after
     * the next notifyDataSetChanged, which setNoCheckPosition calls.
     */
    public void setNowPayInfo(HashMap<String, PayBean.PayxmlBean> nowPayInfo, List<String> payid, List<String> payTitle) {
        this.nowPayInfo = nowPayInfo;
        this.PayID = payid;
        this.PayTitle = payTitle;
    }

    public void setNoCheckPosition(boolean noCheck) {
        this.noCheckPosition = noCheck;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return PayID == null ? 0 : PayID.size();
    }

    @Override
    public Object getItem(int position) {
        // Expects setNowPayInfo to have been called; with PayID still null this throws.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sxvip, parent, false);
            holder = new ViewHolder();
            holder.rlBackground = convertView.findViewById(R.id.rlBackground);
            holder.tvFh = convertView.findViewById(R.id.itemsxvip_1);
            holder.tvPrice = convertView.findViewById(R.id.itemsxvip_2);
            holder.tvInfo = convertView.findViewById(R.id.itemsxvip_3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the last row gets a 30dp bottom padding; all rows share the same side and top
        // padding.
        if (position == PayID.size() - 1) {
            convertView.setPadding(UIUtils.dp2px(30), UIUtils.dp2px(15), UIUtils.dp2px(30), UIUtils.dp2px(30));
        } else {
            convertView.setPadding(UIUtils.dp2px(30), UIUtils.dp2px(15), UIUtils.dp2px(30), UIUtils.dp2px(0));
        }
        // Text colours are set on every bind so recycled rows do not keep colours from elsewhere.
        holder.tvFh.setTextColor(parent.getContext().getResources().getColor(R.color.ffffff));
        holder.tvPrice.setTextColor(parent.getContext().getResources().getColor(R.color.ffffff));
        holder.tvInfo.setTextColor(parent.getContext().getResources().getColor(R.color.ffffff));

        if (position == 0 && noCheckPosition) {
            holder.rlBackground.setBackground(context.getResources().getDrawable(R.drawable.xiti_shape_vipsel_btn));
        } else {
            holder.rlBackground.setBackground(context.getResources().getDrawable(R.drawable.xiti_shape_finish_btn));
        }
        if (!is_showPrice && nowPayInfo != null) {
            /**显示价格**/
            for (String key : nowPayInfo.keySet()) {
                Log.i("key" + key, "" + String.valueOf(nowPayInfo.get(key)));
                Log.i("", "" + nowPayInfo.toString());
            }

            // IDs map positions to beans, so row 2 shows nowPayInfo.get(PayID.get(2)).
            String id = PayID.get(position);
            PayBean.PayxmlBean payxmlBean = nowPayInfo.get(id);
            if (payxmlBean == null) {
                holder.tvPrice.setText("0.00");
                holder.tvInfo.setText("正在获取课程信息......");
                // Returns early with placeholder text, so name, price and coupon handling are
                // skipped for this row.
                return convertView;
            } else {
                holder.rlBackground.setVisibility(View.VISIBLE);
            }
            holder.tvInfo.setText(payxmlBean.getName());

            String price = payxmlBean.getJia();
            holder.tvPrice.setText(price + "");
            // An empty stored string skips the coupon checks and leaves the row as already filled.
            String json = SharePreferenceUtils.getString(context, "dohome", "");
            if (!TextUtils.isEmpty(json)) {
                DoHomeBean doHomeBean = GsonUtils.parseJsonToBean(json, DoHomeBean.class);
                // ticket_mission is checked before ticket, so when both exist only the mission's
                // end date is checked.
                DoHomeBean.TicketMissionBean ticketMission = doHomeBean.getTicket_mission();
                DoHomeBean.TicketBean ticket = doHomeBean.getTicket();
                if (ticketMission != null) {
                    // The end date text must match "yyyy年MM月dd日". It is compared with the current
                    // time, and a passed date clears the stored JSON, so later binds skip this
                    // block.
                    long time = DateUtils.getStringToDate(ticketMission.getEtime2(), "yyyy年MM月dd日");
                    long nowTime = DateUtils.getCurTimeLong();
                    LogUtils.e(time + "," + nowTime);
                    if (nowTime > time) {//已过期
                        SharePreferenceUtils.setString(context, "dohome", "");
                        return convertView;
                    } else {
                        // A non-numeric max money or price string throws NumberFormatException
                        // here.
                        Float.parseFloat(ticketMission.getMaxmoney());
                        Float.parseFloat(price);
                    }
                } else if (ticket != null) {
                    long time = DateUtils.getStringToDate(ticket.getEtime2(), "yyyy年MM月dd日");
                    long nowTime = DateUtils.getCurTimeLong();
                    LogUtils.e(time + "," + nowTime);
                    if (nowTime > time) {//已过期
                        SharePreferenceUtils.setString(context, "dohome", "");
                        return convertView;
                    } else {
                        Float.parseFloat(ticket.getMaxmoney());
                        Float.parseFloat(price);
                    }
                }
            }
        } else {
            /**隐藏价格 正在获取课程信息**/
            holder.tvPrice.setText("0.00");
            holder.tvInfo.setText("正在获取课程信息......");
        }

        return convertView;
    }

    /**
     * Caches the row's views in the convertView tag, so recycled rows skip findViewById.
     */
    public class ViewHolder {
        private TextView tvFh, tvPrice, tvInfo;
        private LinearLayout rlBackground;
    }

}
