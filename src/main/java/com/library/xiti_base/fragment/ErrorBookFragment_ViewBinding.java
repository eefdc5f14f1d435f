/*
 * Looks up the error-book fragment's views inside a source view, stores them in the fragment's
 * fields, and routes clicks on the back button and the choice layout to the fragment's
 * onViewClicked through a debouncing listener. unbind reverses this by clearing every stored field
 * and detaching both click listeners, and it may run only once per binding.
 */
package com.library.xiti_base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.xiti_base.R;
import com.library.xiti_base.view.CustomScrollView;

public class ErrorBookFragment_ViewBinding implements Unbinder {
  private ErrorBookFragment target;

  /**
   * Keeps the clicked view so unbind can detach its listener later, after the fragment field has
   * already been set to null.
   */
  private View ivBackView;

  private View layoutChoiceView;

  public ErrorBookFragment_ViewBinding(final ErrorBookFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tvCount'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_error_version, "field 'tvVersion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_error_base, "field 'recyclerView'", RecyclerView.class);
    // Required lookups throw when the id is not in source, so a layout that lacks any of these
    // views fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.iv_error_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_error_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choice, "field 'layoutChoice' and method 'onViewClicked'");
    target.layoutChoice = Utils.castView(view, R.id.layout_choice, "field 'layoutChoice'", LinearLayout.class);
    layoutChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.errorbookNodata = Utils.findRequiredViewAsType(source, R.id.errorbook_nodata, "field 'errorbookNodata'", LinearLayout.class);
    target.errbookLayout = Utils.findRequiredViewAsType(source, R.id.errbookLayout, "field 'errbookLayout'", RelativeLayout.class);
    target.errFragmentLayout = Utils.findRequiredViewAsType(source, R.id.errFragmentLayout, "field 'errFragmentLayout'", RelativeLayout.class);
    target.errorbookScroll = Utils.findRequiredViewAsType(source, R.id.errorbookScroll, "field 'errorbookScroll'", CustomScrollView.class);
  }

  @Override
  public void unbind() {
    ErrorBookFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.tvVersion = null;
    target.recyclerView = null;
    target.ivBack = null;
    target.layoutChoice = null;
    target.errorbookNodata = null;
    target.errbookLayout = null;
    target.errFragmentLayout = null;
    target.errorbookScroll = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, and each of them holds the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutChoiceView.setOnClickListener(null);
    layoutChoiceView = null;
  }
}
