/*
 * Declares hooks for per-holder add and remove animations: two preparation methods that take only
 * the holder, and two animate methods that also take a ViewPropertyAnimatorListener for animation
 * callbacks.
 */
package com.pridero.orallanguagelibrary.base;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public interface AnimateViewHolder {
    public  void preAnimateAddImpl(RecyclerView.ViewHolder holder);
    public  void preAnimateRemoveImpl(RecyclerView.ViewHolder holder);
    public  void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);
    public  void animateRemoveImpl(RecyclerView.ViewHolder holder,ViewPropertyAnimatorListener listener);
}
