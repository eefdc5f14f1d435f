/*
 * Each row view is looked up once per holder and cached by id, so the many binds of a recycled row
 * skip findViewById. Every setter goes through getView and returns the holder, so a row's calls
 * can be chained.
 */
package com.example.yyfunction.adapter;

import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the catalogue lists: finds the row's views by id once and sets their text, colour,
 * background, typeface and visibility.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id and kept for the holder's whole life; RecyclerView reuses the holder across
     * positions, and the cached views stay valid because they belong to this holder's own
     * itemView.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // An id missing from the row stores null, which the next call reads as a miss and searches
        // again.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type, such as setText on an ImageView id,
        // fails with ClassCastException where the caller assigns the result.
        return (V) view;
    }

    public RecyclerViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public RecyclerViewHolder setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setBackgroundRes(int id, int resId) {
        getView(id).setBackgroundResource(resId);
        return this;
    }

    /**
     * INVISIBLE when true, VISIBLE when false.
     */
    public RecyclerViewHolder setViewInvisible(int id, boolean invisible) {
        getView(id).setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        return this;
    }

    /**
     * With no ids the loop does nothing and the holder is returned unchanged.
     */
    public RecyclerViewHolder setTypeface(Typeface typeface, int... ids) {
        for (int id : ids) {
            TextView view = getView(id);
            view.setTypeface(typeface);
        }
        return this;
    }
}
