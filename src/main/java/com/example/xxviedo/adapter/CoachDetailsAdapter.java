/*
 * Shows a course catalogue in one of two modes, chosen by setData. When the first unit has
 * children (two-level mode), each unit row shows a two-digit number, its title and a nested
 * CoachDetailChildAdapter list of its children. Otherwise (flat mode), every unit is copied into a
 * ChildBean, and the adapter holds one placeholder row whose nested list shows them all. Clicks
 * from either level reach CoachClickListener as (unitPosition, childPosition), with -1 when there
 * is no child level. The mode flag is set only by setData, so setData must run before binding for
 * the chosen mode to show.
 */
package com.example.xxviedo.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xxviedo.R;
import com.example.xxviedo.bean.MuLuBean;
import com.example.xxviedo.bean.MuLuBean.NavdataBean.ChildBean;
import com.example.xxviedo.utils.ScrollLinearLayoutManager;
import com.pridero.library2019.utils.CustomUtils;

import java.util.ArrayList;
import java.util.List;

public class CoachDetailsAdapter extends BaseQuickAdapter<MuLuBean.NavdataBean, CoachDetailsAdapter.CoachDetailsHolder> {
    /**
     * Set to true by setData when the first unit has children; no code shown here sets it back to
     * false.
     */
    private boolean isTwoMulu = false;
    /**
     * Flat-mode copies of the units, rebuilt by setData and shared with getChildBeans.
     */
    private List<MuLuBean.NavdataBean.ChildBean> childBeans = new ArrayList<>();
    /**
     * Overwritten on every bind, so it holds the position of the row bound last, not that of any
     * fixed row.
     */
    int unitPosition;

    private Context mContext;
    private CoachClickListener listener;

    public CoachDetailsAdapter(Context mContext, int layoutResId, @Nullable List<MuLuBean.NavdataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    public CoachDetailsAdapter(Context mContext, int layoutResId, @Nullable List<MuLuBean.NavdataBean> data, CoachClickListener listener) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    protected void convert(CoachDetailsHolder helper, MuLuBean.NavdataBean item) {
        unitPosition = helper.getLayoutPosition();
        if (isTwoMulu){
            // Pads the number to two digits: position 0 shows "01", position 11 shows "12".
            String numPosition = "" + (unitPosition + 1);
            if (unitPosition + 1 < 10) {
                numPosition = "0" + numPosition;
            }
            helper.itemcd_num.setText(numPosition);
            helper.itemcd_title.setText(item.getName());
            // A unit with children gets a nested list. A childless unit is itself clickable and
            // reports (position, -1).
            if (item.getChildren() != null && item.getChildren().size() > 0){
                setChildRecycler(helper,item.getChildren());
            } else {
                helper.itemcdRecycler.setVisibility(View.GONE);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            listener.onCoachClick(helper.getLayoutPosition(),-1);
                        }
                    }
                });
            }
        } else {
            // In flat mode there is only the placeholder row, so the number and title are hidden
            // and the nested list holds every unit.
            helper.itemcd_num.setVisibility(View.GONE);
            helper.itemcd_title.setVisibility(View.GONE);
            setChildRecycler(helper,childBeans);
        }
        // On tablets only, the last row gets bottom padding; other rows are reset to 0 because
        // holders are reused. Phone padding is not touched.
        if (CustomUtils.isPad(mContext)){
            if (unitPosition == getData().size() - 1){
                helper.itemView.setPadding(0,0,0,(int) mContext.getResources().getDimension(R.dimen.dp_20));
            } else {
                helper.itemView.setPadding(0,0,0,0);
            }
        }
    }

    private void setChildRecycler(CoachDetailsHolder helper,List<ChildBean> childBeans){
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) helper.itemcdRecycler.getLayoutParams();
        // Two-level mode puts the nested list under the title with a top margin. Flat mode indents
        // it by dp_34 with no top margin.
        if (isTwoMulu){
            lp.leftMargin = 0;
            lp.topMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        } else {
            lp.leftMargin = (int) mContext.getResources().getDimension(R.dimen.dp_34);
            lp.topMargin = 0;
        }
        helper.itemcdRecycler.setLayoutParams(lp);
        helper.itemcdRecycler.setVisibility(View.VISIBLE);
        // A new layout manager and child adapter are created on every bind.
        ScrollLinearLayoutManager childLayoutManager = new ScrollLinearLayoutManager(mContext);
        childLayoutManager.setmCanVerticalScroll(false);
        helper.itemcdRecycler.setLayoutManager(childLayoutManager);
        CoachDetailChildAdapter childAdapter = new CoachDetailChildAdapter(R.layout.item_coach_details_child, childBeans, new CoachDetailChildAdapter.ChildClickListener() {
            @Override
            public void onChildClick(ChildBean childBean,int childPosition) {
                if (listener != null){
                    // In flat mode each child is a copy of one unit, so its index is reported as
                    // the unit index, with -1 for the child.
                    if (isTwoMulu){
                        listener.onCoachClick(helper.getLayoutPosition(),childPosition);
                    } else {
                        Log.d("test", "点击了:");
                        listener.onCoachClick(childPosition,-1);
                    }
                }
            }
        });
        helper.itemcdRecycler.setAdapter(childAdapter);
    }

    /**
     * Requires a non-null list, and the mode is judged from the first element only. An empty list
     * leaves the mode as it was; in flat mode it still clears the children and adds one
     * placeholder.
     */
    public void setData(List<MuLuBean.NavdataBean> data){
        if (data.size() > 0){
            if (data.get(0).getChildren() != null && data.get(0).getChildren().size() > 0){
                isTwoMulu = true;
            }
        }
        if (isTwoMulu){
            // Two-level mode uses the caller's list itself as the adapter data.
            this.mData = data;
        } else {
            childBeans.clear();
            // Copies each unit field by field, so three units give three child rows.
            for (MuLuBean.NavdataBean navdataBean : data) {
                MuLuBean.NavdataBean.ChildBean childBean = new MuLuBean.NavdataBean.ChildBean();
                childBean.setChildren(navdataBean.getChildren());
                childBean.setMark(navdataBean.getMark());
                childBean.setPid(navdataBean.getPid());
                childBean.setVideocover(navdataBean.getVideocover());
                childBean.setIs_dc(navdataBean.getIs_dc());
                childBean.setNid(navdataBean.getNid());
                childBean.setName(navdataBean.getName());
                childBean.setIs_free(navdataBean.getIs_free());
                childBeans.add(childBean);
            }
            // The single empty bean only makes one row exist; the flat branch of convert never
            // reads it.
            this.mData.clear();
            this.mData.add(new MuLuBean.NavdataBean());
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<MuLuBean.NavdataBean.ChildBean> getChildBeans() {
        return childBeans;
    }

    public class CoachDetailsHolder extends BaseViewHolder{
        TextView itemcd_num;
        TextView itemcd_title;
        RecyclerView itemcdRecycler;
        public CoachDetailsHolder(View view) {
            super(view);
            itemcd_num = view.findViewById(R.id.itemcd_num);
            itemcd_title = view.findViewById(R.id.itemcd_title);
            itemcdRecycler = view.findViewById(R.id.itemcdRecycler);
        }
    }

    /**
     * A childPosition of -1 means the whole unit was clicked, not a child.
     */
    public interface CoachClickListener{
        void onCoachClick(int unitPosition,int childPosition);
    }
}
