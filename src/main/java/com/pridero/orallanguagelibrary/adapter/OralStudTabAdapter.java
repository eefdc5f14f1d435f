/*
 * Draws the strip of lesson section tabs, each CourseTabBean row showing an icon, a title and a
 * finished check mark in a selected or unselected style. getIsdh() equal to "1" picks the hh icon
 * pair, any other value the jx pair, and a selected tab also shows the indicator view and the
 * highlight text color. Taps go to the inherited listener with the item and its position, so the
 * caller updates the sel flags and rebinds.
 */
package com.pridero.orallanguagelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewAdapter;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewHolder;
import com.pridero.orallanguagelibrary.bean.CourseTabBean;

public class OralStudTabAdapter extends BaseRecyclerViewAdapter<CourseTabBean> {

    private Context mContext;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the color and animation lookups in onBindViewHolder.
        mContext=parent.getContext();
        return  new OralStudTabViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oral_stud_tab, parent, false));
    }

    class OralStudTabViewHodler extends BaseRecyclerViewHolder<CourseTabBean> {
        LinearLayout itemOralStudTabLayout;
        ImageView itemOralStudTabIv,itemOralStudTabFinish;
        TextView itemOralStudTabTv;
        View itemOralStudTabView;
        public OralStudTabViewHodler(View itemView) {
            super(itemView);
            itemOralStudTabLayout=itemView.findViewById(R.id.itemOralStudTabLayout);
            itemOralStudTabIv=itemView.findViewById(R.id.itemOralStudTabIv);
            itemOralStudTabTv=itemView.findViewById(R.id.itemOralStudTabTv);
            itemOralStudTabView=itemView.findViewById(R.id.itemOralStudTabView);
            itemOralStudTabFinish=itemView.findViewById(R.id.itemOralStudTabFinish);
        }

        @Override
        public void onBindViewHolder(CourseTabBean object, int position) {
            if(object.isSel()){
                itemOralStudTabView.setVisibility(View.VISIBLE);
                if("1".equals(object.getIsdh())){
                    itemOralStudTabIv.setImageResource(R.mipmap.ky_hh1);
                }else{
                    itemOralStudTabIv.setImageResource(R.mipmap.ky_jx1);
                }
                itemOralStudTabFinish.setImageResource(R.mipmap.ky_dg1);
                itemOralStudTabTv.setTextColor(mContext.getResources().getColor(R.color.c16c99a));
                // A finished tab replays the scale_finish animation on its check mark every time
                // it is bound while selected.
                if(object.isFinish()){
                    Animation festAnim = AnimationUtils.loadAnimation(mContext, R.anim.scale_finish);
                    itemOralStudTabFinish.setAnimation(festAnim);
                    festAnim.start();
                }
            }else{
                // Unselected tabs hide the indicator and use the second image set and the grey
                // text color.
                itemOralStudTabView.setVisibility(View.GONE);
                if("1".equals(object.getIsdh())){
                    itemOralStudTabIv.setImageResource(R.mipmap.ky_hh2);
                }else{
                    itemOralStudTabIv.setImageResource(R.mipmap.ky_jx2);
                }
                itemOralStudTabFinish.setImageResource(R.mipmap.ky_dg2);
                itemOralStudTabTv.setTextColor(mContext.getResources().getColor(R.color.c6F747A));
            }

            // Visibility depends only on the finished flag, so a selected but unfinished tab gets
            // the selected check image yet keeps it hidden.
            if(object.isFinish()){
                itemOralStudTabFinish.setVisibility(View.VISIBLE);
            }else{
                itemOralStudTabFinish.setVisibility(View.GONE);
            }
            itemOralStudTabTv.setText(object.getTitle());

            // The listener is reassigned on every bind so position and object match the current
            // item of a recycled view.
            itemOralStudTabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.onClick(object,view,position);
                    }
                }
            });
        }
    }
}
