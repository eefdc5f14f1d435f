/*
 * Connects ChooseErrorActivity's fields to the views in its layout and routes taps on the back
 * icon and confirm button to onViewClicked. It keeps those two views in its own fields so unbind
 * can later detach their listeners. Each lookup goes through Utils.findRequiredView, which fails
 * with the named field in its message when a view is missing.
 */
package com.library.xiti_base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.xiti_base.R;

public class ChooseErrorActivity_ViewBinding implements Unbinder {
  private ChooseErrorActivity target;

  private View ivChooseFhView;
  private View buttonChooseQdView;

  /**
   * With only the activity given, views are searched from its window's decor view.
   */
  public ChooseErrorActivity_ViewBinding(ChooseErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseErrorActivity_ViewBinding(final ChooseErrorActivity target, View source) {
    this.target = target;

    View view;
    // The view is stored both in the activity field and in ivChooseFhView, so unbind can still
    // remove its listener after the field is set to null.
    view = Utils.findRequiredView(source, R.id.iv_choose_fh, "field 'ivChooseFh' and method 'onViewClicked'");
    target.ivChooseFh = Utils.castView(view, R.id.iv_choose_fh, "field 'ivChooseFh'", ImageView.class);
    ivChooseFhView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
    target.lineDivide = Utils.findRequiredView(source, R.id.line_divide, "field 'lineDivide'");
    target.tvChooseBb = Utils.findRequiredViewAsType(source, R.id.tv_choose_bb, "field 'tvChooseBb'", TextView.class);
    target.recyclerViewChooseBb = Utils.findRequiredViewAsType(source, R.id.recyclerView_choose_bb, "field 'recyclerViewChooseBb'", RecyclerView.class);
    target.tvChooseNj = Utils.findRequiredViewAsType(source, R.id.tv_choose_nj, "field 'tvChooseNj'", TextView.class);
    target.recyclerViewChooseNj = Utils.findRequiredViewAsType(source, R.id.recyclerView_choose_nj, "field 'recyclerViewChooseNj'", RecyclerView.class);
    target.tvChooseXq = Utils.findRequiredViewAsType(source, R.id.tv_choose_xq, "field 'tvChooseXq'", TextView.class);
    target.recyclerViewChooseXq = Utils.findRequiredViewAsType(source, R.id.recyclerView_choose_xq, "field 'recyclerViewChooseXq'", RecyclerView.class);
    // The confirm button gets the same treatment as the back icon: its field, a kept reference and
    // a debounced click listener.
    view = Utils.findRequiredView(source, R.id.button_choose_qd, "field 'buttonChooseQd' and method 'onViewClicked'");
    target.buttonChooseQd = Utils.castView(view, R.id.button_choose_qd, "field 'buttonChooseQd'", Button.class);
    buttonChooseQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because the first call sets target to null. Every
   * bound field is cleared so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    ChooseErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChooseFh = null;
    target.tvChooseTitle = null;
    target.lineDivide = null;
    target.tvChooseBb = null;
    target.recyclerViewChooseBb = null;
    target.tvChooseNj = null;
    target.recyclerViewChooseNj = null;
    target.tvChooseXq = null;
    target.recyclerViewChooseXq = null;
    target.buttonChooseQd = null;

    ivChooseFhView.setOnClickListener(null);
    ivChooseFhView = null;
    buttonChooseQdView.setOnClickListener(null);
    buttonChooseQdView = null;
  }
}
