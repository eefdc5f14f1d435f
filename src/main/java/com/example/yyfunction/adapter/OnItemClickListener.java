/*
 * Callback contract for a tapped view, its item and that item's position.
 */
package com.example.yyfunction.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T t, int position);
}
