/*
 * Binds the choice ViewHolder's two fields to the item's container and text views, and clears them
 * again when unbinding. The lookups go through ButterKnife's required-view helper, so a missing or
 * wrongly typed view fails at bind time rather than later.
 */
package com.pridero.videolearn.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridero.videolearn.R;

public class ChoiceMultiGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceMultiGvAdapter.ViewHolder target;

  public ChoiceMultiGvAdapter$ViewHolder_ViewBinding(ChoiceMultiGvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item_choice, "field 'rlItem'", RelativeLayout.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item_choice, "field 'tvItem'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiceMultiGvAdapter.ViewHolder target = this.target;
    // A second unbind is rejected, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvItem = null;
  }
}
