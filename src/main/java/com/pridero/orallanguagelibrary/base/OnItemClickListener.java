/*
 * Callback for an item click, given the item, its view and its position.
 */
package com.pridero.orallanguagelibrary.base;

import android.view.View;

public interface OnItemClickListener<T> {

    void onClick(T item, View view, int pos);
}
