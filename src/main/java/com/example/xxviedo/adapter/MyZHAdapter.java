/*
 * Binds catalogue units into video cards. Each card shows the unit's title and the first cover
 * image, loaded with Glide, and has side margins computed for the screen. Unless the user is a
 * VIP, it also shows a badge marking the episode as free or members-only. The tablet flag is
 * cached in the constructor and picks the badge images, while the margins are recomputed on each
 * bind. setData swaps the list through setNewData, which refreshes the view.
 */
package com.example.xxviedo.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xxviedo.R;
import com.example.xxviedo.bean.MuLuBean;
import com.example.xxviedo.selfview.RoundedImageView;
import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.CustomUtils;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;

import java.util.List;

public class MyZHAdapter extends BaseQuickAdapter<MuLuBean.NavdataBean, MyZHAdapter.ZHHolder> {
    private Context mContext;
    private List<MuLuBean.NavdataBean> data = null;
    private Activity mActivity;
    /**
     * Shared by all rows and overwritten on each bind; it holds pixels.
     */
    private int margin;
    /**
     * Cached once in the constructor; selects the tablet or phone badge drawables.
     */
    private boolean isPad;

    public MyZHAdapter(Activity mActivity, Context context, int layoutResId, @Nullable List<MuLuBean.NavdataBean> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.mActivity = mActivity;
        // This list only mirrors the data given to the base adapter; setData replaces both.
        this.data = data;
        if (CustomUtils.isPad(mContext)){
            isPad = true;
        }else {
            isPad = false;
        }

    }

    public void setData(List<MuLuBean.NavdataBean> data) {
        this.data = data;
        // setNewData replaces the base adapter's list and refreshes the view, keeping it in step
        // with the mirrored field.
        setNewData(data);
    }

    @Override
    protected void convert(ZHHolder viewHolder, MuLuBean.NavdataBean item) {
        String name = item.getName();
        viewHolder.child_title.setText(name);
        LinearLayout.LayoutParams ll_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);//-1代表充满父布局，-2代表包裹内容
        // Tablets get 26dp on each side. Phones split the width left after 324dp into three. For
        // example, a 1080px screen at 3x density leaves (1080 - 972) / 3 = 36px. A screen narrower
        // than 324dp would give 0 or less, so it falls back to 10px.
        if (CustomUtils.isPad(mActivity)){
            margin = UIUtils.dip2px(mContext, 26);
        }else {
            margin = (UIUtils.getScreenW() - UIUtils.dp2px(mContext,324))/3;
            if (margin <= 0){
                margin = 10;
            }
        }
        ll_lp.leftMargin = margin;
        ll_lp.rightMargin = margin;

        viewHolder.ll_recycler2_item.setLayoutParams(ll_lp);
        // getVideocover() must not be null; with an empty list no image load is started.
        if (item.getVideocover().size() != 0){
            String s = item.getVideocover().get(0);
            // The same image is used as the placeholder while loading and on error.
            Glide.with(mContext)
                    .load(s)
                    .apply(new RequestOptions().placeholder(R.mipmap.sy_fmh).error(R.mipmap.sy_fmh))
                    .into((viewHolder).viedocover);
        }

        String isFree = item.getIs_free();
        // Reads the xxviedo Constant.IsVip flag, which is separate from the library
        // Constants.IsVip that GroupBuyingAdapter uses.
        if (Constant.IsVip){//是vip隐藏会员图标
            viewHolder.iv_vip.setVisibility(View.GONE);
        }else {
            // Only the string "1" counts as free.
            if (isFree(isFree) || Constant.IsVip){//此集是否免费
                if (isPad){
                    viewHolder.iv_vip.setImageDrawable(BitMapUtils.getDrawable(mContext, R.mipmap.mianfei_vdpad));
                }else {
                    viewHolder.iv_vip.setImageDrawable(BitMapUtils.getDrawable(mContext, R.mipmap.xxvideo_mianfei));
                }
            }else {//付费集显示会员图标
                if (isPad){
                    viewHolder.iv_vip.setImageDrawable(BitMapUtils.getDrawable(mContext, R.mipmap.huiyuan_vdpad));
                }else {
                    viewHolder.iv_vip.setImageDrawable(BitMapUtils.getDrawable(mContext, R.mipmap.xxvideo_huiyuan));
                }
            }
        }
    }

    class ZHHolder extends BaseViewHolder{
        TextView child_title;
        RoundedImageView viedocover;//视频封面图
        TextView progress;
        ImageView iv_vip;//会员
        LinearLayout ll_recycler2_item;//总布局
        public ZHHolder(View itemView) {
            super(itemView);
            ll_recycler2_item = itemView.findViewById(R.id.ll_recycler2_item);
            viedocover = itemView.findViewById(R.id.iv_stub2_viedocover);
            child_title = itemView.findViewById(R.id.item_tv_stub2_title);
            progress = itemView.findViewById(R.id.item_tv_stub2_progress);
            iv_vip = itemView.findViewById(R.id.item_iv_stub2_vip);
        }
    }


        /**
         * 视频是否免费
         */
    private boolean isFree(String isFree) {
        // TextUtils.equals accepts null, so a null is_free gives false and shows the member badge.
        return TextUtils.equals("1",isFree);
    }
}
