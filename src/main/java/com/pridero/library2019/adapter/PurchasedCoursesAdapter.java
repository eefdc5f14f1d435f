/*
 * Binds a list of VipBean.PdataBean records into RecyclerView rows, one row per record, and picks
 * one of two row layouts through CustomUtils.isPad when a view is inflated. Each bind styles the
 * row by the record's is_valid flag. A value of 1 gets one set of drawables and colours with the
 * ivYgq image hidden. Any other value gets a second set with ivYgq shown. Both branches then build
 * the purchase-time line from btime, etime and the payfrom code, and the title and optional info
 * text are set last for every row. setData swaps the list and redraws all rows.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library2019.R;
import com.pridero.library2019.bean.VipBean;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.DateUtils;

import java.util.List;

public class PurchasedCoursesAdapter extends RecyclerView.Adapter<PurchasedCoursesAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list read by onBindViewHolder and getItemCount; it may be null, in which case the
     * adapter reports zero rows.
     */
    private List<VipBean.PdataBean> data;
    private PayClick payClick;

    /**
     * Replaces the list reference and redraws every row with notifyDataSetChanged, because no
     * per-item change information is worked out.
     */
    public void setData(List<VipBean.PdataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public PurchasedCoursesAdapter(Context context, List<VipBean.PdataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen each time a view is inflated, so both layouts must define every
        // view id that ViewHolder looks up.
        View view = CustomUtils.isPad(context) ? LayoutInflater.from(context).inflate(R.layout.item_purchased_courses_pad, parent, false) : LayoutInflater.from(context).inflate(R.layout.item_purchased_courses, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VipBean.PdataBean pdataBean = data.get(position);
        int is_valid = pdataBean.getIs_valid();
        // Only exactly 1 counts as the first state; 0 or any other value falls to the else branch
        // with its own drawables and the ivYgq image shown.
        if (is_valid == 1) {
            holder.llTop.setBackgroundResource(R.drawable.shape_c10_solide_2e8767);
            holder.llBottom.setBackgroundResource(R.drawable.shape_c10_solide_459c6f);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.ce9d65e));
            holder.tvBuyTime.setTextColor(context.getResources().getColor(R.color.cffffff));
            holder.vLine.setBackgroundColor(context.getResources().getColor(R.color.cffffff));
            holder.tvInfo.setTextColor(context.getResources().getColor(R.color.cffffff));
            // Every visual property set here is also set in the else branch, because a recycled
            // holder keeps whatever the previous row left on it.
            holder.ivYgq.setVisibility(View.GONE);
            String payFrom = pdataBean.getPayfrom();
            String btime = pdataBean.getBtime();
            String etime = pdataBean.getEtime();
            // A time that already contains a hyphen is shown unchanged; any other value is passed
            // to DateUtils.getString with the year-month-day pattern given here, and its result is
            // what gets displayed.
            if (!btime.contains("-")){
                btime = DateUtils.getString(btime, "yyyy年MM月dd日");
            }
            if (!etime.contains("-")){
                etime = DateUtils.getString(etime, "yyyy年MM月dd日");
            }
            // When payfrom is null or empty the whole switch is skipped, so tvBuyTime and ivType
            // are not updated for this row.
            if (!TextUtils.isEmpty(payFrom)){
            // Codes "1" to "6" each select their own icon and label text, while "0" and any
            // unknown code hide the icon and use the generic label; for example payfrom "2" shows
            // gm_wx and text built as btime, then the label, then etime.
            switch (payFrom){
                case "0":
                    holder.ivType.setVisibility(View.GONE);
                    holder.tvBuyTime.setText(btime + "购买：有效期至" + etime);
                    break;
                case "1"://支付宝
                    holder.ivType.setVisibility(View.VISIBLE);
                    holder.ivType.setImageResource(R.drawable.gm_zfb);
                    holder.tvBuyTime.setText(btime + "支付宝购买：有效期至" + etime);
                    break;
                case "2"://微信
                    holder.ivType.setVisibility(View.VISIBLE);
                    holder.ivType.setImageResource(R.drawable.gm_wx);
                    holder.tvBuyTime.setText(btime + "微信购买：有效期至" + etime);
                    break;
                case "3"://苹果
                    holder.ivType.setVisibility(View.VISIBLE);
                    holder.ivType.setImageResource(R.drawable.gm_apple);
                    holder.tvBuyTime.setText(btime + "苹果商店购买：有效期至" + etime);
                    break;
                case "4"://华为
                    holder.ivType.setVisibility(View.VISIBLE);
                    holder.ivType.setImageResource(R.drawable.gm_hw);
                    holder.tvBuyTime.setText(btime + "华为购买：有效期至" + etime);
                    break;
                case "5"://微信二维码
                    holder.ivType.setVisibility(View.VISIBLE);
                    holder.ivType.setImageResource(R.drawable.gm_ewm);
                    holder.tvBuyTime.setText(btime + "微信二维码购买：有效期至" + etime);
                    break;
                case "6"://学习卡
                    holder.ivType.setVisibility(View.VISIBLE);
                    holder.ivType.setImageResource(R.drawable.gm_xxk);
                    holder.tvBuyTime.setText(btime + "星河学习卡：有效期至" + etime);
                    break;
                default:
                    holder.ivType.setVisibility(View.GONE);
                    holder.tvBuyTime.setText(btime + "购买：有效期至" + etime);
                    break;
            }
            }



        } else {
            // The payment icons in this branch are the variants whose resource names end in 2;
            // otherwise the code-to-label mapping matches the branch above.
            holder.llTop.setBackgroundResource(R.drawable.shape_c10_solide_c1c1c1);
            holder.llBottom.setBackgroundResource(R.drawable.shape_c10_solide_dfdfdf);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.cffffff));
            holder.tvBuyTime.setTextColor(context.getResources().getColor(R.color.c8c8e8f));
            holder.vLine.setBackgroundColor(context.getResources().getColor(R.color.cadaeaf));
            holder.tvInfo.setTextColor(context.getResources().getColor(R.color.cb0b1b2));
            holder.ivYgq.setVisibility(View.VISIBLE);
            String payFrom = pdataBean.getPayfrom();
            String btime = pdataBean.getBtime();
            String etime = pdataBean.getEtime();
            if (!btime.contains("-")){
                btime = DateUtils.getString(btime, "yyyy年MM月dd日");
            }
            if (!etime.contains("-")){
                etime = DateUtils.getString(etime, "yyyy年MM月dd日");
            }
            if (!TextUtils.isEmpty(payFrom)){
            switch (payFrom){
                case "0":
                    holder.ivType.setVisibility(View.GONE);
                    holder.tvBuyTime.setText(btime + "购买：有效期至" + etime);
                    break;
                case "1"://支付宝
                    holder.ivType.setVisibility(View.VISIBLE);
                    holder.ivType.setImageResource(R.drawable.gm_zfb2);
                    holder.tvBuyTime.setText(btime + "支付宝购买：有效期至" + etime);
                    break;
                case "2"://微信
                    holder.ivType.setVisibility(View.VISIBLE);
                    holder.ivType.setImageResource(R.drawable.gm_wx2);
                    holder.tvBuyTime.setText(btime + "微信购买：有效期至" + etime);
                    break;
                case "3"://苹果
                    holder.ivType.setVisibility(View.VISIBLE);
                    holder.ivType.setImageResource(R.drawable.gm_apple2);
                    holder.tvBuyTime.setText(btime + "苹果商店购买：有效期至" + etime);
                    break;
                case "4"://华为
                    holder.ivType.setVisibility(View.VISIBLE);
                    holder.ivType.setImageResource(R.drawable.gm_hw2);
                    holder.tvBuyTime.setText(btime + "华为购买：有效期至" + etime);
                    break;
                case "5"://微信二维码
                    holder.ivType.setVisibility(View.VISIBLE);
                    holder.ivType.setImageResource(R.drawable.gm_ewm2);
                    holder.tvBuyTime.setText(btime + "微信二维码购买：有效期至" + etime);
                    break;
                case "6"://学习卡
                    holder.ivType.setVisibility(View.VISIBLE);
                    holder.ivType.setImageResource(R.drawable.gm_xxk2);
                    holder.tvBuyTime.setText(btime + "星河学习卡：有效期至" + etime);
                    break;
                default:
                    holder.ivType.setVisibility(View.GONE);
                    holder.tvBuyTime.setText(btime + "购买：有效期至" + etime);
                    break;
            }
            }
        }
        // Title and info are set after the is_valid branch so they apply to both states.
        holder.tvTitle.setText(pdataBean.getCname());
        String cinfo = pdataBean.getCinfo();
        // An empty or null cinfo hides both the info text and the vLine view beside it; otherwise
        // both are made visible again, which is needed for recycled rows.
        if (TextUtils.isEmpty(cinfo)){
            holder.tvInfo.setVisibility(View.GONE);
            holder.vLine.setVisibility(View.GONE);
        }else {
            holder.tvInfo.setVisibility(View.VISIBLE);
            holder.vLine.setVisibility(View.VISIBLE);
            holder.tvInfo.setText(cinfo);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return data != null ? data.size() : 0;
    }

    /**
     * Caches the child views found by id once per inflated row, so binding avoids repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llTop;
        private TextView tvTitle;
        private ImageView ivType,ivYgq;
        private TextView tvBuyTime;
        private LinearLayout llBottom;
        private View vLine;
        private TextView tvInfo;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llTop = itemView.findViewById(R.id.ll_top);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivType = itemView.findViewById(R.id.iv_type);
            tvBuyTime = itemView.findViewById(R.id.tv_buy_time);
            llBottom = itemView.findViewById(R.id.ll_bottom);
            vLine = itemView.findViewById(R.id.v_line);
            tvInfo = itemView.findViewById(R.id.tv_info);
            ivYgq = itemView.findViewById(R.id.iv_ygq);
        }
    }

    public void setPayClick(PayClick payClick) {
        this.payClick = payClick;
    }

    interface PayClick{
        void onClick(String payId);
    }
}
