/*
 * Supplies the rows of a list of purchase plans, where each row shows a title, price, description
 * and pay button for one plan ID. The caller hands over parallel lists of plan IDs and button
 * titles, plus a map from ID to plan details, through setNowPayInfo; getCount and getView read
 * them by position. getView styles the first row differently from the rest and rebuilds the child
 * layout rules on every call. It then either shows placeholder text (no map yet, or the
 * constructor's second flag set) or fills the row from the map. When saved coupon JSON exists in
 * shared preferences, it decides whether a discount badge appears, and clears the saved JSON once
 * the coupon's end date has passed.
 */
package com.pridero.weblibrary.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.bean.DoHomeBean;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.weblibrary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipAdapter extends BaseAdapter {
    /**
     * Plan details keyed by plan ID; a row whose ID has no entry here hides its price block.
     */
    private HashMap<String, PayBean.PayxmlBean> nowPayInfo;
    /**
     * Plan IDs in display order: row n uses PayID.get(n), and its button uses PayTitle.get(n), so
     * the two lists must line up by index.
     */
    private List<String> PayID;
    private List<String> PayTitle;
    private ArrayList<String> payTitle;
    /**
     * When false, the last entry of PayID is left out of the list.
     */
    private final boolean showCard3;
    /**
     * Set from the constructor's second argument; while true, every row shows placeholder text
     * instead of plan data.
     */
    private boolean is_showPrice=false;

    /**
     * Keeps the given references as they are; the adapter reads them on later getCount and getView
     * calls, so rows show the new data the next time the list asks for views.
     */
    public void setNowPayInfo(HashMap<String, PayBean.PayxmlBean> nowPayInfo, List<String> PayID, List<String> PayTitle) {
        this.nowPayInfo = nowPayInfo;
        this.PayID = PayID;
        this.PayTitle = PayTitle;
    }

    public VipAdapter(boolean showCard3, boolean is_yingzi) {
        this.showCard3 = showCard3;
        is_showPrice = is_yingzi;
        // nowPayInfo has no initial value and is only set by setNowPayInfo, so at this point it is
        // always null and this log line always runs.
        if (nowPayInfo==null){
            Log.i("nowPayInfo","null");
        }
    }

    @Override
    public int getCount() {

        // Example: with four IDs the list shows four rows when showCard3 is true, and three rows
        // when it is false, dropping the last ID.
        if (showCard3){
            if (PayID != null) {
                return PayID.size();
            }

            return 0;
        }else {
            if (PayID != null) {
                return PayID.size()-1;
            }

            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return PayID.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        private TextView Info;
        private TextView btn_pay;
        private TextView oneTitle;
        private TextView price;
        private ImageView ivDiscount;
        private ImageView vip_img;
        private LinearLayout all_layout;
        private RelativeLayout rlBackground;
        private ImageView ivDzk;

        public ViewHolder(View view) {
            Info = view.findViewById(R.id.info);
            btn_pay = view.findViewById(R.id.btn_pay);
            oneTitle = view.findViewById(R.id.oneTitle);
            price = view.findViewById(R.id.price);
            vip_img = view.findViewById(R.id.vip_img);
            all_layout = view.findViewById(R.id.all_layout);
            rlBackground = view.findViewById(R.id.rl_background);
            ivDzk = view.findViewById(R.id.iv_dzk);
            ivDiscount=view.findViewById(R.id.iv_discount);

        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Standard view recycling: a fresh row is inflated and its holder stored as the tag, while
        // a reused row brings its holder back, so every property below must be set again for this
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Assumes the all_layout background in vip_item is a GradientDrawable; it is mutated so
        // setColor changes only this row's drawable.
        GradientDrawable gd = (GradientDrawable) holder.all_layout.getBackground().mutate();
        // Only the first row gets a top margin, a white card, R.color.cdd8134 text and the dk
        // badge; other rows get the translucent dark card, R.color.cfff0aa text and dk2. Both
        // branches set the same properties, so a recycled row never keeps the other style.
        if (position == 0) {
            layoutParams.topMargin = UIUtils.dp2px(parent.getContext(), 14);
            layoutParams.bottomMargin = UIUtils.dp2px(parent.getContext(), 27);

            layoutParams.leftMargin = UIUtils.dp2px(parent.getContext(), 17);
            layoutParams.rightMargin = UIUtils.dp2px(parent.getContext(), 17);

            gd.setColor(Color.parseColor("#ffffff"));

            holder.oneTitle.setTextColor(parent.getContext().getResources().getColor(R.color.cdd8134));
            holder.price.setTextColor(parent.getContext().getResources().getColor(R.color.cdd8134));
            holder.Info.setTextColor(parent.getContext().getResources().getColor(R.color.cdd8134));
            holder.ivDiscount.setImageResource(R.drawable.dk);
        } else {
            layoutParams.topMargin = UIUtils.dp2px(parent.getContext(), 0);
            layoutParams.bottomMargin = UIUtils.dp2px(parent.getContext(), 27);

            layoutParams.leftMargin = UIUtils.dp2px(parent.getContext(), 17);
            layoutParams.rightMargin = UIUtils.dp2px(parent.getContext(), 17);

            holder.oneTitle.setTextColor(parent.getContext().getResources().getColor(R.color.cfff0aa));
            gd.setColor(Color.parseColor("#33000000"));

            holder.price.setTextColor(parent.getContext().getResources().getColor(R.color.cfff0aa));
            holder.Info.setTextColor(parent.getContext().getResources().getColor(R.color.cfff0aa));
            holder.ivDiscount.setImageResource(R.drawable.dk2);
        }

        holder.all_layout.setLayoutParams(layoutParams);

        //设置按钮
        RelativeLayout.LayoutParams LayoutParamsBtn = new RelativeLayout.LayoutParams(
                UIUtils.dp2px(parent.getContext(),163),
                UIUtils.dp2px(parent.getContext(),42));
        // Together with the rules below, this stacks title, price, info and button vertically,
        // each centered: the button sits 19 dp under info, info 12 dp under price, price 12 dp
        // under the title, and the title 22 dp from the top.
        LayoutParamsBtn.addRule(RelativeLayout.BELOW,R.id.info);
        LayoutParamsBtn.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        LayoutParamsBtn.topMargin = UIUtils.dp2px(parent.getContext(),19);
        LayoutParamsBtn.bottomMargin = UIUtils.dp2px(parent.getContext(),11);
        holder.btn_pay.setLayoutParams(LayoutParamsBtn);
        //调整Info的位置
        RelativeLayout.LayoutParams LayoutParamsInfo = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        LayoutParamsInfo.addRule(RelativeLayout.BELOW,R.id.price);
        LayoutParamsInfo.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        LayoutParamsInfo.topMargin = UIUtils.dp2px(parent.getContext(),12);
        holder.Info.setLayoutParams(LayoutParamsInfo);

        RelativeLayout.LayoutParams LayoutParamsTitle = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        LayoutParamsTitle.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        LayoutParamsTitle.topMargin = UIUtils.dp2px(parent.getContext(),22);
        holder.oneTitle.setLayoutParams(LayoutParamsTitle);

        RelativeLayout.LayoutParams LayoutParamsPrice = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        LayoutParamsPrice.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        LayoutParamsPrice.addRule(RelativeLayout.BELOW,R.id.oneTitle);
        LayoutParamsPrice.topMargin = UIUtils.dp2px(parent.getContext(),12);
        holder.price.setLayoutParams(LayoutParamsPrice);

        // Button text is taken by position even on the placeholder path, so PayTitle needs at
        // least as many entries as there are rows.
        if (PayTitle != null) {
            holder.btn_pay.setText(PayTitle.get(position));
        }

        // Placeholder path: price 0.00 and loading text in title and info; the visibility of
        // rlBackground and ivDzk is not touched here.
        if (nowPayInfo==null || is_showPrice){

            holder.price.setText("0.00");
            holder.Info.setText("正在获取课程信息......");
            holder.oneTitle.setText("正在获取课程信息......");

        }else {
            // Debug logging of every map entry; it does not affect the row.
            for(String us : nowPayInfo.keySet()){
                Log.i("key"+us,""+nowPayInfo.get(us));
                Log.i("",""+nowPayInfo.toString());
            }
            String id = PayID.get(position);
            PayBean.PayxmlBean ProductINFO = nowPayInfo.get(id);
            // An ID with no details hides the price block. The special ID "ecard" shows the ivDzk
            // image in its place; any other missing ID is logged and shows neither.
            if (ProductINFO == null) {
                if (TextUtils.equals("ecard", id)) {
                    holder.ivDzk.setVisibility(View.VISIBLE);
                    holder.rlBackground.setVisibility(View.GONE);
                } else {
                    LogUtils.e("获取套餐ID对应的信息失败，套餐id=" + id);
                    holder.ivDzk.setVisibility(View.GONE);
                    holder.rlBackground.setVisibility(View.GONE);
                }
            } else {
                holder.ivDzk.setVisibility(View.GONE);
                holder.rlBackground.setVisibility(View.VISIBLE);
                holder.oneTitle.setText(ProductINFO.getName());
                // An empty info string hides the Info line rather than leaving a blank gap.
                if (ProductINFO.getInfo().isEmpty()) {
                    holder.Info.setVisibility(View.GONE);
                } else {
                    holder.Info.setVisibility(View.VISIBLE);
                    holder.Info.setText(ProductINFO.getInfo());
                }
                String jia = ProductINFO.getJia();
                holder.price.setText("￥" + jia);

                //获取本地是不是有保存的卡券信息
                String dohome = SharePreferenceUtils.getString(parent.getContext(), "dohome", "");
                if (!TextUtils.isEmpty(dohome)){
                    DoHomeBean doHomeBean = GsonUtils.parseJsonToBean(dohome, DoHomeBean.class);
                    // A mission coupon takes priority: the plain ticket is checked only when
                    // ticket_mission is null.
                    DoHomeBean.TicketMissionBean ticket_mission = doHomeBean.getTicket_mission();
                    DoHomeBean.TicketBean ticket = doHomeBean.getTicket();
                    if (ticket_mission!=null){
                        //卡券到期时间与当前时间
                        long stringToDate = DateUtils.getStringToDate(ticket_mission.getEtime2(), "yyyy年MM月dd日");
                        long curTimeLong = DateUtils.getCurTimeLong();
                        LogUtils.e(stringToDate + "," + curTimeLong);

                        // An end date earlier than now clears the saved JSON, so later rows and
                        // later calls skip the coupon check entirely; this row returns without
                        // changing the badge.
                        if (curTimeLong>stringToDate){
                            SharePreferenceUtils.setString(parent.getContext(),"dohome","");
                            return convertView;
                        }else {
                            //判断是否显示折扣标识  显示条件  商品价格不低于折扣券最大值
                            int maxmoney = (int) Float.parseFloat(ticket_mission.getMaxmoney());
                            int price = (int) Float.parseFloat(jia);
                            if (maxmoney>price){
                                //不显示
                                holder.ivDiscount.setVisibility(View.GONE);
                            }else {
                                //显示
                                holder.ivDiscount.setVisibility(View.VISIBLE);
                            }
                            return convertView;
                        }
                    }else if (ticket!=null){
                        //卡券到期时间与当前时间
                        long stringToDate = DateUtils.getStringToDate(ticket.getEtime2(), "yyyy年MM月dd日");
                        long curTimeLong = DateUtils.getCurTimeLong();
                        LogUtils.e(stringToDate + "," + curTimeLong);

                        if (curTimeLong>stringToDate){
                            SharePreferenceUtils.setString(parent.getContext(),"dohome","");
                            return convertView;
                        }else {
                            //判断是否显示折扣标识  显示条件  商品价格不低于折扣券最大值
                            int maxmoney = (int) Float.parseFloat(ticket.getMaxmoney());
                            int price = (int) Float.parseFloat(jia);
                            if (maxmoney>price){
                                //不显示
                                holder.ivDiscount.setVisibility(View.GONE);
                            }else {
                                //显示
                                holder.ivDiscount.setVisibility(View.VISIBLE);
                            }
                            return convertView;
                        }
                    }
                }
            }
        }

        return convertView;
    }
}
