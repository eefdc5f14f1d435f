/*
 * Binds unit cards, each with a title, a count or lock label, and an icon. A card is unlocked when
 * Constants.IsVip is true or the unit's uid is "1". Unlocked and locked cards use different icons,
 * backgrounds and colours. Taps on a card go to the SxBottomClickListener registered through
 * setOnSxBottomClickListener.
 */
package com.library.xiti_base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.views.RoundRectImageView;
import com.library.xiti_base.R;
import com.library.xiti_base.bean.BooksOldBean;
import com.library.xiti_base.utils.BitmapUtil;
import com.library.xiti_base.utils.XitiConstant;
import com.library.xiti_base.view.widget.StrokeTextView;

import java.util.List;

/**
 * Description :底部适配器
 */
public class SxVideoBottomAdapter extends BaseQuickAdapter<BooksOldBean.DataBean.AllUnitBean, BaseViewHolder> {

    private boolean isPad;


    public SxVideoBottomAdapter(Context context, boolean isPad, List<BooksOldBean.DataBean.AllUnitBean> datas) {
        super(R.layout.item_sxvideo_bottom, datas);
        // Assigns the base adapter's mContext field, which convert uses for colours and sizes.
        this.mContext = context;
        this.isPad = isPad;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final BooksOldBean.DataBean.AllUnitBean dataBean) {
        RelativeLayout rlLayout = holder.getView(R.id.sxvideoRlLayout);
        RelativeLayout layout = holder.getView(R.id.sxvideoLayout);
        LinearLayout linearLayout=holder.getView(R.id.sxvideoLinearLayout);
        if (isPad) {

            // On pads the card is 220dp high with a 16:9 width, computed in integers: if 220dp is
            // 660px, the width is 660*16/9 = 1173px. On phones, the inflated layout sizes are
            // kept.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext, 220f) * 16 / 9, UIUtils.dp2px(mContext, 220f));
            rlLayout.setLayoutParams(lp);
            RelativeLayout.LayoutParams nerLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 220f));
            layout.setLayoutParams(nerLp);
        }
        final StrokeTextView mTitle = holder.getView(R.id.sxvideobottomTtile);
        final TextView mNum = holder.getView(R.id.sxvideobottomNum);
        mTitle.setText(dataBean.getTitle());
        ImageView mVip = holder.getView(R.id.sxvideobottomVip);
        LinearLayout nerLayout =  holder.getView(R.id.vipNumLayout);
        if (Constants.IsVip||TextUtils.equals("1",dataBean.getUid())) {
            // An empty subtitle shows "计算中", and a numeric one like "12" shows "12道题". Any other
            // subtitle leaves mNum's current text unchanged.
            if (TextUtils.isEmpty(dataBean.getSubtitle())){
                mNum.setText("计算中");
            }else if (XitiConstant.isNumeric(dataBean.getSubtitle())) {
                mNum.setText(dataBean.getSubtitle()+"道题");
            }
            mVip.setImageResource(R.mipmap.sxvideo_newgo);
            layout.setBackgroundResource(R.drawable.sxvideo_newbg_novip);
            linearLayout.setBackgroundResource(R.drawable.sxvideo_newbtnbg_novip);
            mNum.setTextColor(mContext.getResources().getColor(R.color.e70b725));
        } else {
            mVip.setImageResource(R.mipmap.sxvideo_newsuo);
            layout.setBackgroundResource(R.drawable.sxvideo_newbg_vip);
            linearLayout.setBackgroundResource(R.drawable.sxvideo_newbtnbg_vip);
            mNum.setTextColor(mContext.getResources().getColor(R.color.ef44123));
            // Locked cards always show the member-course label, whatever the subtitle.
            mNum.setText("会员课程");
        }


        rlLayout.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the card is clicked, not when it was bound.
                listener.onSxClick(dataBean, holder.getLayoutPosition());
            }
        });

        RoundRectImageView mUndoneIcon = holder.getView(R.id.sxvidoebottomImg);
        if (!TextUtils.isEmpty(dataBean.getUndoneIcon())) {
            // The same border drawable is passed as the placeholder and is also used directly when
            // there is no icon string, so empty icons look like loading ones.
            BitmapUtil.getImageUrl(dataBean.getUndoneIcon(), mUndoneIcon, true, R.drawable.border_c10_solid_fff, holder.getLayoutPosition(), null);
        } else {
            mUndoneIcon.setImageResource(R.drawable.border_c10_solid_fff);
        }


    }


    private SxBottomClickListener listener;

    public void setOnSxBottomClickListener(SxBottomClickListener listener) {
        this.listener = listener;
    }

    public interface SxBottomClickListener {
        void onSxClick(BooksOldBean.DataBean.AllUnitBean item, int pos);
    }

    /**
     * Only the exact string "1" counts as free; null and every other value return false.
     */
    private boolean isFree(String videoFree) {
        if ("1".equals(videoFree)) {
            return true;
        }
        return false;
    }
}
