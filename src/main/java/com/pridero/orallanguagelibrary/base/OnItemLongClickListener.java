/*
 * Callback for a long click, given the item, its view and its position.
 */
package com.pridero.orallanguagelibrary.base;

import android.view.View;

public interface OnItemLongClickListener<T> {


    void onlongClick(T item, View view, int pos);
}
