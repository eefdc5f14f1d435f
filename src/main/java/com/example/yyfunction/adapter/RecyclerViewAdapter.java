package com.example.yyfunction.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yyfunction.bean.StickyHeadEntity;

import java.util.List;

/**
 * Adapter of a catalogue list with sticky headers: each row is a StickyHeadEntity whose item type
 * is the row's view type (the subclass gives the layout of each type and binds the row's data);
 * a tap hands the row's data and position to the OnItemClickListener. The list given is shown as
 * it is, later changes to it included, once the adapter is told to redraw.
 */
public abstract class RecyclerViewAdapter<T, V extends StickyHeadEntity<T>> extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * The list is kept as given, not copied, so changes to it show after a notify call.
     */
    private List<V> mData;
    private OnItemClickListener<T> itemClickListener;

    public RecyclerViewAdapter(List<V> data) {
        mData = data;
    }

    /**
     * viewType is the row's item type, as getItemViewType returns it.
     */
    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder holder, int viewType, int position, T item);

    public void setData(List<V> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<V> getData() {
        return mData;
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        final T item = mData.get(position).getData();
        // holder.getItemViewType() is the type this holder was created for, so it matches the
        // layout that was inflated.
        bindData(holder, holder.getItemViewType(), position, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, because
                // rows may have moved since. It is NO_POSITION while the row is being removed or
                // the data is being reset.
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, mData.get(pos).getData(), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so getItemViewType and onBindViewHolder are never reached
        // with it.
        return mData == null ? 0 : mData.size();
    }
}
