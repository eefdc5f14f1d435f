/*
 * Abstract holder whose subclasses bind an item in onBindViewHolder; the adapter in this package
 * calls the package-private onBaseBindViewHolder, which forwards to it.
 */
package com.pridero.orallanguagelibrary.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {


    public abstract void onBindViewHolder(T item, int pos);

    void onBaseBindViewHolder(T item, int pos){
        onBindViewHolder(item,pos);
    }

    public BaseRecyclerViewHolder(View convertView) {
        super(convertView);
    }

}
