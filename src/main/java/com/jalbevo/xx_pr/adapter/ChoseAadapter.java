/*
 * Feeds a list of MuLuBean entries into a RecyclerView, one item_chose row per entry with its t
 * value as the title. Each bind reads the shared Constants.IsVip flag, so rows bound after that
 * flag changes show the new badge state. The last row gets extra bottom space.
 */
package com.jalbevo.xx_pr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.UIUtils;
import com.jalbevo.xx_pr.R;
import com.jalbevo.xx_pr.bean.MuLuBean;

import java.util.ArrayList;

public class ChoseAadapter extends BaseRecyclerAdapter<MuLuBean> {

    /**
     * The initial list goes to the base class through addData before any row is bound.
     */
    public ChoseAadapter(Context mContext, ArrayList<MuLuBean> lists) {
        super(mContext);
        addData(lists);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_chose, null);
        return new ChoseViewHodler(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final MuLuBean data) {
        ChoseViewHodler hodler= (ChoseViewHodler) viewHolder;
        hodler.itemchoseTitle.setText(data.getT());
        // For VIP users the badge is hidden. Otherwise position 0 gets the free badge and every
        // later position the VIP badge; for example, three entries show free, VIP, VIP.
        if (Constants.IsVip){
            hodler.dirVip.setVisibility(View.GONE);
        }else{
            hodler.dirVip.setVisibility(View.VISIBLE);
            if (RealPosition==0){
                hodler.dirVip.setImageResource(R.drawable.pr_mianfei);
            }else{
                hodler.dirVip.setImageResource(R.drawable.pr_vip);
            }
        }
        // Padding is reset in the else branch because recycled rows keep their earlier padding.
        // Without it, a view that once held the last row would keep the 20dp gap at another
        // position.
        if (RealPosition==getItemCount()-1){
            hodler.itemView.setPadding(0, 0, 0, UIUtils.dp2px(20));
        }else{
            hodler.itemView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Looks up the row's views once per inflated layout so that onBind can reuse them.
     */
    private class ChoseViewHodler extends RecyclerView.ViewHolder {
        TextView itemchoseNum;
        TextView itemchoseTitle;
        ImageView dirVip;

        public ChoseViewHodler(View itemView) {
            super(itemView);
            itemchoseNum = itemView.findViewById(R.id.itemchoseNum);
            itemchoseTitle = itemView.findViewById(R.id.itemchoseTitle);
            dirVip = itemView.findViewById(R.id.dirVip);
        }
    }

}
