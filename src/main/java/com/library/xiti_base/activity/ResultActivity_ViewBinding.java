/*
 * Binds ResultActivity's view fields to the views with matching resource ids in a source hierarchy
 * and routes clicks on the three buttons to the activity's backClick handler. The one-argument
 * constructor uses the activity window's decor view as that source. ButterKnife's Utils lookups
 * fail with a message built from the description strings when a required id is missing or has the
 * wrong type. unbind clears every field and listener set here and may run only once.
 */
package com.library.xiti_base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.xiti_base.R;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ResultActivity target;

  /**
   * The bound views are kept here as well as in the activity so unbind can still detach their
   * listeners after the activity's fields are nulled.
   */
  private View restErrBooksView;

  private View btnxtBackView;

  private View btnxtNextView;

  public ResultActivity_ViewBinding(ResultActivity target) {
    // Looks up views from the whole window, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    target.xterrLayout = Utils.findRequiredViewAsType(source, R.id.xterrLayout, "field 'xterrLayout'", RelativeLayout.class);
    target.xtwriteLayout = Utils.findRequiredViewAsType(source, R.id.xtwriteLayout, "field 'xtwriteLayout'", RelativeLayout.class);
    target.xtclsLayout = Utils.findRequiredViewAsType(source, R.id.xtclsLayout, "field 'xtclsLayout'", RelativeLayout.class);
    target.xterrTxnum = Utils.findRequiredViewAsType(source, R.id.xterr_txnum, "field 'xterr_txnum'", TextView.class);
    target.xterrTxnum1 = Utils.findRequiredViewAsType(source, R.id.xterr_txnum1, "field 'xterr_txnum1'", TextView.class);
    target.xterrTxnum2 = Utils.findRequiredViewAsType(source, R.id.xterr_txnum2, "field 'xterr_txnum2'", TextView.class);
    target.xterrTxnum3 = Utils.findRequiredViewAsType(source, R.id.xterr_txnum3, "field 'xterr_txnum3'", TextView.class);
    // The lookup and the listener use the same view because it is both a bound field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.restErrBooks, "field 'restErrBooks' and method 'backClick'");
    target.restErrBooks = Utils.castView(view, R.id.restErrBooks, "field 'restErrBooks'", Button.class);
    restErrBooksView = view;
    // The debouncing listener filters rapid repeat clicks before they reach backClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so backClick can tell the three buttons apart by id.
        target.backClick(v);
      }
    });
    target.tvwritefinish = Utils.findRequiredViewAsType(source, R.id.tvwritefinish, "field 'tvwritefinish'", TextView.class);
    target.tvwritefinish2 = Utils.findRequiredViewAsType(source, R.id.tvwritefinish2, "field 'tvwritefinish2'", TextView.class);
    target.tvclsfinish = Utils.findRequiredViewAsType(source, R.id.tvclsfinish, "field 'tvclsfinish'", TextView.class);
    target.tvclsfinish2 = Utils.findRequiredViewAsType(source, R.id.tvclsfinish2, "field 'tvclsfinish2'", TextView.class);
    target.xtpfDetail = Utils.findRequiredViewAsType(source, R.id.xtpfDetail, "field 'xtpfDetail'", TextView.class);
    // The field xtpfResult is filled from the id xtpfLayout, so a lookup error names the id, not
    // the field.
    target.xtpfResult = Utils.findRequiredViewAsType(source, R.id.xtpfLayout, "field 'xtpfLayout'", LinearLayout.class);
    target.xterrTxrecycler = Utils.findRequiredViewAsType(source, R.id.xterr_txrecycler, "field 'xterr_txrecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnxtBack, "field 'btnxtBack' and method 'backClick'");
    target.btnxtBack = Utils.castView(view, R.id.btnxtBack, "field 'btnxtBack'", Button.class);
    btnxtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick(v);
      }
    });
    // btnxtNext calls backClick too, not a separate handler.
    view = Utils.findRequiredView(source, R.id.btnxtNext, "field 'btnxtNext' and method 'backClick'");
    target.btnxtNext = Utils.castView(view, R.id.btnxtNext, "field 'btnxtNext'", Button.class);
    btnxtNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // A second unbind fails here instead of dereferencing the views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xterrLayout = null;
    target.xtwriteLayout = null;
    target.xtclsLayout = null;
    target.xterrTxnum = null;
    target.xterrTxnum1 = null;
    target.xterrTxnum2 = null;
    target.xterrTxnum3 = null;
    target.restErrBooks = null;
    target.tvwritefinish = null;
    target.tvwritefinish2 = null;
    target.tvclsfinish = null;
    target.tvclsfinish2 = null;
    target.xtpfDetail = null;
    target.xtpfResult = null;
    target.xterrTxrecycler = null;
    target.btnxtBack = null;
    target.btnxtNext = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so the views
    // no longer reference it.
    restErrBooksView.setOnClickListener(null);
    restErrBooksView = null;
    btnxtBackView.setOnClickListener(null);
    btnxtBackView = null;
    btnxtNextView.setOnClickListener(null);
    btnxtNextView = null;
  }
}
