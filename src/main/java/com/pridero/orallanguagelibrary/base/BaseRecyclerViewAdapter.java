/*
 * Generic adapter base that keeps items in an ArrayList, reports its size as the item count, and
 * passes each position's item and index to the holder. Its list mutators send no notify call, so
 * callers must notify RecyclerView after changing the data.
 */
package com.pridero.orallanguagelibrary.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener<T> listener;
    protected OnItemLongClickListener<T> onItemLongClickListener;

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        holder.onBaseBindViewHolder(data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addAll(List<T> list){
        data.addAll(list);
    }

    public void add(T item){
        data.add(item);
    }

    public void clear(){
        data.clear();
    }

    public void remove(T item){
        data.remove(item);
    }

    /**
     * Removes by index; an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public void remove(int item){
        data.remove(item);
    }

    public void removeAll(List<T> list){
        data.removeAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, so edits made through it change what gets bound.
     */
    public List<T> getData() {
        return data;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
