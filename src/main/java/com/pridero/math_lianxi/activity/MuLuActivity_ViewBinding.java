/*
 * Connects a MuLuActivity to the views of its current layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. Clicks on the version text and on
 * the back image both go to the activity's onViewClicked. unbind reverses all of this and may be
 * called only once.
 */
package com.pridero.math_lianxi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridero.math_lianxi.R;

public class MuLuActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private MuLuActivity target;

  /**
   * Kept so unbind can remove the click listener from the version text after the activity field is
   * gone.
   */
  private View mlTvVersionView;

  private View ivMuluFhView;

  public MuLuActivity_ViewBinding(MuLuActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MuLuActivity_ViewBinding(final MuLuActivity target, View source) {
    this.target = target;

    View view;
    target.mlTitle = Utils.findRequiredViewAsType(source, R.id.ml_title, "field 'mlTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ml_tv_version, "field 'mlTvVersion' and method 'onViewClicked'");
    target.mlTvVersion = Utils.castView(view, R.id.ml_tv_version, "field 'mlTvVersion'", TextView.class);
    mlTvVersionView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mlRecyclerView = Utils.findRequiredViewAsType(source, R.id.ml_recyclerView, "field 'mlRecyclerView'", RecyclerView.class);
    target.mlR2vTitle = Utils.findRequiredViewAsType(source, R.id.ml_rv_title, "field 'mlR2vTitle'", TextView.class);
    target.mlLlTitle = Utils.findRequiredViewAsType(source, R.id.ml_ll_title, "field 'mlLlTitle'", LinearLayout.class);
    // Both clickable views share onViewClicked, so that method has to tell them apart by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.iv_mulu_fh, "field 'ivMuluFh' and method 'onViewClicked'");
    target.ivMuluFh = Utils.castView(view, R.id.iv_mulu_fh, "field 'ivMuluFh'", ImageView.class);
    ivMuluFhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MuLuActivity target = this.target;
    // The target field is the only record that binding is still live, so a second unbind fails
    // here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlTitle = null;
    target.mlTvVersion = null;
    target.mlRecyclerView = null;
    target.mlR2vTitle = null;
    target.mlLlTitle = null;
    target.ivMuluFh = null;

    // Listeners are removed through the stored views because the matching activity fields were
    // already set to null above.
    mlTvVersionView.setOnClickListener(null);
    mlTvVersionView = null;
    ivMuluFhView.setOnClickListener(null);
    ivMuluFhView = null;
  }
}
