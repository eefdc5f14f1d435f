package com.obvovik.xxyw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over one item layout: rows are inflated from layoutResId and filled by
 * getViewHolder.
 */
public abstract class CustomAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;
    private final int layoutResId;

    public CustomAdapter(Context context, List<T> list, int layoutResId) {
        this.context = context;
        // The list is held as given, not copied, and may be null; a null list counts as no rows.
        this.list = list;
        this.layoutResId = layoutResId;
    }

    /**
     * Replaces the rows and redraws.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // position must be below getCount; a null list throws here.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row comes back with the old values on it. getViewHolder must set
            // everything it shows.
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }
        return getViewHolder(position, convertView);
    }

    /**
     * Fills the row view of position and returns it.
     */
    public abstract View getViewHolder(int position, View convertView);
}
