/*
 * Shows up to maxShowCount lessons of one unit. Each row has a title reduced to its Chinese
 * characters, a completion percentage from the matching MenuBean and, once the lesson is complete,
 * a star rating from the summed scores. Tapping a lesson opens the loading screen for cid and that
 * lesson. For a completed lesson the stored score is deleted first, so the lesson restarts.
 */
package com.pridero.ky_xt.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.ky_xt.R;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.pridero.ky_xt.bean.MenuBean;
import com.pridero.ky_xt.widget.StarSeekBar;
import com.pridero.library2019.bean.CatalogDataBean;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.PageSkippingUtil;

import java.util.List;

public class MenuInAdapter extends BaseRecyclerAdapter<CatalogDataBean.DataBean.UdataBean.UsBean> {

    private List<MenuBean> listMenuBean;
    private String cid;
    private int maxShowCount = 4;

    public MenuInAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        List<CatalogDataBean.DataBean.UdataBean.UsBean> data = getListData();
        // Caps the count: 3 items show 3, while 6 items show only the first 4 under the default
        // limit.
        if (data != null && data.size() < maxShowCount) {
            return super.getItemCount();
        } else {
            return maxShowCount;
        }
    }

    /**
     * Does not notify, so set it before data arrives or refresh afterwards.
     */
    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_menu_in_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final CatalogDataBean.DataBean.UdataBean.UsBean bean) {

        if (holder != null) {
            MenuViewHolder mHolate = (MenuViewHolder) holder;
            char[] chars = bean.getTch().toCharArray();
            StringBuilder builder = new StringBuilder();
            // Keeps only characters in 0x4e00–0x9fa5, so "Lesson 1 你好" becomes "你好".
            for (char c : chars) {
                if (isChinese(c)) {
                    builder.append(c);
                }
            }
            mHolate.tvTitle.setText(builder.toString());
            mHolate.seekBar.setStartCount(3);
            mHolate.seekBar.setData(60, 6);
            // Default click; the completed branch below replaces it with one that clears the score
            // first.
            mHolate.itemView.setOnClickListener(view -> PageSkippingUtil.startLoadingActivity((Activity) context, "ky_xt", cid, bean.getF(), Integer.parseInt(bean.getU())));
            mHolate.seekBar.setData(0, 7);
            // listMenuBean is read at the same position, so it must be at least as long as the
            // shown items.
            float progress = listMenuBean.get(position).getProgress();
            float maxProgress = listMenuBean.get(position).getMaxProgress();
            if (progress != 0 && maxProgress != 0) {
                // progress counts from zero: progress 4 of 5 gives (5/5)*100 = 100, and progress 2
                // of 5 gives 60, truncated to an int. A progress of 0 falls to the not-started
                // branch.
                int p = (int) (((progress + 1) / maxProgress) * 100);
                // Only exactly 100 counts as complete.
                if (p == 100) {
                    mHolate.tvProgress.setVisibility(View.GONE);
                    mHolate.seekBar.setVisibility(View.VISIBLE);
                    mHolate.tvButton.setText("重新学习");
                    String scores = listMenuBean.get(position).getScores();
                    mHolate.itemView.setOnClickListener(view -> {
                        deleteChengjiForCidUid(cid, bean.getU(), 0);
                        PageSkippingUtil.startLoadingActivity((Activity) context, "ky_xt", cid, bean.getF(), Integer.parseInt(bean.getU()));
                    });

                    if (!TextUtils.isEmpty(scores)) {
                        // The comma-separated integer scores are summed and compared with
                        // maxProgress times 80 and times 40, which means an average of 80 or 40
                        // per item. With maxProgress 5, a sum of 420 sets 100, 250 sets 75 and 150
                        // sets 45.
                        String[] split = scores.split(",");
                        int s = 0;
                        for (String str : split) {
                            s = s + Integer.parseInt(str);
                        }
                        if (1f * s >= 80f * maxProgress) {
                            mHolate.seekBar.setData(100, 7);
                        } else if (1f * s >= maxProgress * 40f) {
                            mHolate.seekBar.setData(75, 7);
                        } else if (s >= 0) {
                            mHolate.seekBar.setData(45, 7);
                        }
                    }
                } else {
                    mHolate.tvProgress.setVisibility(View.VISIBLE);
                    mHolate.seekBar.setVisibility(View.GONE);
                    mHolate.tvButton.setText("继续学习");
                }
                mHolate.tvProgress.setText("已经完成" + p + "%");
                mHolate.progressBar.setProgress(p);
            } else {
                mHolate.tvProgress.setVisibility(View.VISIBLE);
                mHolate.seekBar.setVisibility(View.GONE);
                mHolate.tvProgress.setText("还没开始哦~");
                mHolate.tvButton.setText("开始学习");
            }

        }
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setListMenuBean(List<MenuBean> listMenuBean) {
        this.listMenuBean = listMenuBean;
        this.notifyDataSetChanged();
    }

    /**
     * Looks up the stored record for cid and the numeric uid. A value of 0 deletes the record
     * outright; any other value deletes it only when value does not exceed the stored value.
     * Returns whether a deletion happened, and false when no record exists.
     */
    public static boolean deleteChengjiForCidUid(String cid, String uid, float value) {
        chengji chengjiUtils = new chengji(SdCardInfo.getInstance().sdCardsList);
        chengji.cj_u_INFO cjInfo = chengjiUtils.getCJ(cid, Integer.parseInt(uid));
        if (cjInfo != null) {
            if (value == 0) {
                chengjiUtils.deleteCJCIDandUID(cid, Integer.parseInt(uid));
                return true;
            } else {
                if (value <= cjInfo.value) {
                    chengjiUtils.deleteCJCIDandUID(cid, Integer.parseInt(uid));
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }

    }

    public boolean isChinese(char c) {
        if (c >= 0x4e00 && c <= 0x9fa5) {
            return true;
        }
        return false;
    }

    private class MenuViewHolder extends Holder {

        TextView tvTitle;
        StarSeekBar seekBar;
        TextView tvProgress;
        ProgressBar progressBar;
        TextView tvButton;

        MenuViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            seekBar = itemView.findViewById(R.id.start_seek_bar);
            tvProgress = itemView.findViewById(R.id.tv_completed_status);
            progressBar = itemView.findViewById(R.id.progress_bar);
            tvButton = itemView.findViewById(R.id.tv_button);
        }
    }
}
