/*
 * Lists the user's coupons mixed with title rows. Each item's getType picks both the view type and
 * the layout: 1 for a coupon, 2 for a title. Only coupon rows are filled in at bind time. A
 * coupon's tstu status picks its background, status stamp and text colour, and its amounts and
 * dates are formatted into the price and info texts.
 */
package com.pridero.library2019.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.library2019.R;
import com.pridero.library2019.bean.MyCouponBean;
import com.pridero.library2019.utils.DateUtils;

import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> {

    private List<MyCouponBean.DataBean> mData;
    private Context mContext;

    public MyCouponAdapter(List<MyCouponBean.DataBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    /**
     * 设置数据
     *
     * @param mData
     */
    public void setData(List<MyCouponBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public MyCouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == 1)
            // item
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent, false);
        else if (viewType == 2)
            // item标题
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_title, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyCouponAdapter.ViewHolder holder, int position) {
        MyCouponBean.DataBean itemBean = mData.get(position);

        // Title rows (type 2) get nothing bound here.
        if (itemBean.getType() == 1) {
            // item
            String tstu = itemBean.getTstu();
            // Status "0" and "2" share the dimmed background and text colour and differ only in
            // the stamp image (gm_ygq or yhj_ysy); "1" uses the normal background and hides the
            // stamp. An empty status skips this block.
            if (!TextUtils.isEmpty(tstu)) {
                if (TextUtils.equals("0", tstu)) {
                    holder.mIvBackground.setImageResource(R.drawable.yhj_dt2);
                    holder.mIvCoupon.setVisibility(View.VISIBLE);
                    holder.mIvCoupon.setImageResource(R.drawable.gm_ygq);
                    holder.mTvCouponInfo.setTextColor(mContext.getResources().getColor(R.color.cc6c6c6));
                } else if (TextUtils.equals("1", tstu)) {
                    holder.mIvBackground.setImageResource(R.drawable.yhj_dt);
                    holder.mIvCoupon.setVisibility(View.GONE);
                    holder.mTvCouponInfo.setTextColor(mContext.getResources().getColor(R.color.c585858));
                } else if (TextUtils.equals("2", tstu)) {
                    holder.mIvBackground.setImageResource(R.drawable.yhj_dt2);
                    holder.mIvCoupon.setVisibility(View.VISIBLE);
                    holder.mIvCoupon.setImageResource(R.drawable.yhj_ysy);
                    holder.mTvCouponInfo.setTextColor(mContext.getResources().getColor(R.color.cc6c6c6));
                }
            }
            // The amount is parsed as a float and truncated toward zero, so "19.9" shows 19 and
            // "20.00" shows 20.
            int price = (int) Float.parseFloat(itemBean.getTmoney());
            holder.mTvPrice.setText("" + price);
            // The spend threshold is truncated the same way, so "100.50" becomes 100 in the info
            // text.
            int limitPrice = (int) Float.parseFloat(itemBean.getMaxmoney());
            String startDate = itemBean.getBtime();
            String endDate = itemBean.getEtime();
            // 格式转换
            startDate = DateUtils.getString(startDate, "yyyy年MM月dd日");
            endDate = DateUtils.getString(endDate, "yyyy年MM月dd日");
            // Builds five lines: the threshold (spend limitPrice yuan to use), auto-deduction when
            // buying a course, one per account, and the validity start, with the end date on its
            // own line.
            holder.mTvCouponInfo.setText("满" + limitPrice + "元可用" + "\n" + "买课程时自动扣除" + "\n" + "每个账户限领一张" + "\n" + "有效期：" + startDate + "至\n" + endDate);
        }

    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, which is why onCreateViewHolder switches on 1 and
        // 2.
        return mData.get(position).getType();
    }

    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvBackground;
        private TextView mTvPrice;
        private TextView mTvCouponInfo;
        private ImageView mIvCoupon;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvBackground = itemView.findViewById(R.id.iv_background);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvCouponInfo = itemView.findViewById(R.id.tv_coupon_info);
            mIvCoupon = itemView.findViewById(R.id.iv_coupon);
        }

    }
}
