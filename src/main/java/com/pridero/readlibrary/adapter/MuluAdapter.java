/*
 * Builds a two-level catalog in which each MuluBean becomes a row with its name and a nested
 * RecyclerView of that group's entries, driven by a MuluChildAdapter. The child adapter receives
 * the group's address as its fallback folder. A tap inside it is forwarded to this adapter's
 * ClickListener together with the group's position. addAll, add and clear change the data without
 * notifying the RecyclerView, so callers must call a notify method after them.
 */
package com.pridero.readlibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.readlibrary.R;
import com.pridero.readlibrary.bean.DuwuMuluBean;
import com.pridero.readlibrary.bean.MuluBean;

import java.util.ArrayList;
import java.util.List;

public class MuluAdapter extends RecyclerView.Adapter<MuluAdapter.MuluViewHodler> {

    /**
     * Owned by the adapter; addAll copies the caller's elements into it rather than keeping the
     * caller's list.
     */
    private List<MuluBean> beans = new ArrayList<>();
    private Context mContext;

    public MuluAdapter() {
    }

    @NonNull
    @Override
    public MuluViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mulu, parent, false);
        MuluViewHodler muluViewHodler = new MuluViewHodler(view);
        return muluViewHodler;
    }

    @Override
    public void onBindViewHolder(@NonNull MuluViewHodler holder, int position) {
        MuluBean muluBean = beans.get(position);
        // A null or empty name is shown as an empty string.
        String name = "";
        if (!TextUtils.isEmpty(muluBean.getName())) {
            name = muluBean.getName();
        }

        holder.itemMuluTv.setText(name);

        // 子列表不单独滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.itemMuluRecycler.setLayoutManager(layoutManager);
        MuluChildAdapter muluChildAdapter = new MuluChildAdapter(muluBean.getDatas());
        muluChildAdapter.setAddress(muluBean.getAddr());
        muluChildAdapter.setOnClickListener(new MuluChildAdapter.ClickListener() {
            @Override
            public void onClicRecycler(DuwuMuluBean.DuwuMuluChild duwuMuluChild) {
                if (clickListener != null) {
                    // position is the outer group's index captured at bind time, which tells the
                    // listener which group the tapped entry belongs to.
                    clickListener.onClicRecycler(duwuMuluChild, position);
                }
            }
        });
        holder.itemMuluRecycler.setAdapter(muluChildAdapter);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Appends without notifying, so the list shows the new rows only after the caller notifies.
     */
    public void addAll(List<MuluBean> beans) {
        this.beans.addAll(beans);
    }

    public void add(MuluBean MuluBean) {
        this.beans.add(MuluBean);
    }

    public void clear() {
        this.beans.clear();
    }

    class MuluViewHodler extends RecyclerView.ViewHolder{

        TextView itemMuluTv;
        RecyclerView itemMuluRecycler;

        public MuluViewHodler(@NonNull View itemView) {
            super(itemView);
            itemMuluTv = itemView.findViewById(R.id.itemMuluTv);
            itemMuluRecycler = itemView.findViewById(R.id.itemMuluRecycler);
        }
    }

    ClickListener clickListener;
    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public interface ClickListener {
        void onClicRecycler(DuwuMuluBean.DuwuMuluChild duwuMuluChild,int position);
    }
}
