package com.example.yyfunction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base of the text screens: holds the rows (listData), lets the subclass create and
 * bind each row's holder, and hands row taps to the OnItemClickListener (isTitle tells a title
 * row's tap from a sentence's).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected boolean isTitle;
    private List<T> listData = new ArrayList<>();
    private OnItemClickListener<T> mListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * These methods are package-private, so only a subclass in this package can implement them.
     */
    abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int type);

    abstract void onBind(RecyclerView.ViewHolder holder, int realPosition, T data);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's current adapter position is used when it has one. While it is NO_POSITION,
        // the bound position is used instead.
        final int pos = holder.getAdapterPosition() == RecyclerView.NO_POSITION ? position : holder.getAdapterPosition();
        final T data = listData.get(pos);
        onBind(holder, pos, data);
        if (mListener != null) {
            // The click listener is set while binding, so a listener set after rows are shown
            // reaches a row only when it is bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isTitle is read at tap time and is one value for the whole adapter. It
                    // arrives as the listener's isLongClick argument.
                    mListener.onItemClick(pos, data, isTitle);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Shows these rows instead of the ones before.
     */
    public void setData(ArrayList<T> datas) {
        // The list given is kept, not copied, so later changes to it show on the next refresh.
        // Null shows no rows.
        listData = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    /**
     * Adds rows after the ones shown.
     */
    public void addData(ArrayList<T> datas) {
        if (datas != null) {
            // After setData, this appends to the caller's own list.
            listData.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<T> getListData() {
        return listData;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    public OnItemClickListener<T> getmListener() {
        return mListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data, boolean isLongClick);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
