/*
 * Binds the single-choice ViewHolder's fields to the item's container and text views, and clears
 * them when unbinding. Because the views are looked up with ButterKnife's required-view helper, a
 * missing or mistyped view id fails while binding rather than when the holder is first used.
 */
package com.pridero.videolearn.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridero.videolearn.R;

public class ChoiceSingleGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceSingleGvAdapter.ViewHolder target;

  public ChoiceSingleGvAdapter$ViewHolder_ViewBinding(ChoiceSingleGvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item_choice, "field 'rlItem'", RelativeLayout.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item_choice, "field 'tvItem'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiceSingleGvAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvItem = null;
  }
}
