/*
 * Finds the views of the exercise activity's layout, stores them in the activity's fields, and
 * attaches five listeners that call back into the activity: a touch handler on the submit text and
 * debounced click handlers on the correct panel, the error panel, the loading text and the back
 * icon. Binding happens once, in the constructor, and unbind() undoes it by clearing the
 * activity's fields and removing those listeners. unbind() can run only once; a second call throws
 * IllegalStateException.
 */
package com.library.xiti_base.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.xiti_base.R;
import com.library.xiti_base.widget.ColorProgressBar;
import com.library.xiti_base.widget.ScrollableViewPager;

public class XitiBaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() nulls it before anything else, so this field is also the
   * guard against a second unbind.
   */
  private XitiBaseActivity target;

  /**
   * References to the views that got listeners, kept so unbind() can detach them; the back icon
   * has no matching activity field, so backView is its only handle here.
   */
  private View submitView;
  private View correctView;
  private View errorView;
  private View loadingView;
  private View backView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups below will not find their ids and will throw.
   */
  public XitiBaseActivity_ViewBinding(XitiBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XitiBaseActivity_ViewBinding(final XitiBaseActivity target, View source) {
    this.target = target;

    View view;
    target.xitibaseLayout = Utils.findRequiredViewAsType(source, R.id.xitibaseLayout, "field 'xitibaseLayout'", ConstraintLayout.class);
    // The submit view gets a touch listener, not a click listener, and onTouchContinuePage's
    // return value decides whether the touch event is consumed.
    view = Utils.findRequiredView(source, R.id.tv_xitibase_submit, "field 'tvSubmit' and method 'onTouchContinuePage'");
    target.tvSubmit = Utils.castView(view, R.id.tv_xitibase_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchContinuePage(v, event);
      }
    });
    target.clSubmit = Utils.findRequiredViewAsType(source, R.id.cl_xitibase_submit, "field 'clSubmit'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_xitibase_time, "field 'tvTime'", TextView.class);
    // The correct and error panels both call onClickCorrectError with no argument, so the handler
    // is not told which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.cl_xitibase_correct, "field 'clCorrect' and method 'onClickCorrectError'");
    target.clCorrect = Utils.castView(view, R.id.cl_xitibase_correct, "field 'clCorrect'", ConstraintLayout.class);
    correctView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous click
    // is still being dispatched, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCorrectError();
      }
    });
    target.clCorrectBottom = Utils.findRequiredViewAsType(source, R.id.cl_xitibase_correct_bottom, "field 'clCorrectBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_xitibase_error, "field 'clError' and method 'onClickCorrectError'");
    target.clError = Utils.castView(view, R.id.cl_xitibase_error, "field 'clError'", ConstraintLayout.class);
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCorrectError();
      }
    });
    target.clErrorBottom = Utils.findRequiredViewAsType(source, R.id.cl_xitibase_error_bottom, "field 'clErrorBottom'", ConstraintLayout.class);
    target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_xitibase_error_text, "field 'tvErrorText'", TextView.class);
    target.tvErrorAnswer = Utils.findRequiredViewAsType(source, R.id.tv_xitibase_answer, "field 'tvErrorAnswer'", TextView.class);
    target.cpbTotalProgress = Utils.findRequiredViewAsType(source, R.id.v_xitibase_totalprogress_bg, "field 'cpbTotalProgress'", ColorProgressBar.class);
    target.vpXiti = Utils.findRequiredViewAsType(source, R.id.vp_xitibase, "field 'vpXiti'", ScrollableViewPager.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_xitibase_parsing, "field 'tvParsing'", TextView.class);
    target.tvWrongBook = Utils.findRequiredViewAsType(source, R.id.tv_xitibase_wrong_book, "field 'tvWrongBook'", TextView.class);
    target.llWrongBook = Utils.findRequiredViewAsType(source, R.id.ll_xitibase_wrong_book, "field 'llWrongBook'", LinearLayout.class);
    target.v_xitibase_totalFollow = Utils.findRequiredViewAsType(source, R.id.v_xitibase_totalFollow, "field 'v_xitibase_totalFollow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xitibase_loading, "field 'xitibase_loading' and method 'onClicLoading'");
    target.xitibase_loading = Utils.castView(view, R.id.xitibase_loading, "field 'xitibase_loading'", TextView.class);
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicLoading();
      }
    });
    target.xitibase_loadingiv = Utils.findRequiredViewAsType(source, R.id.xitibase_loadingiv, "field 'xitibase_loadingiv'", ImageView.class);
    target.tv_xitibase_title = Utils.findRequiredViewAsType(source, R.id.tv_xitibase_title, "field 'tv_xitibase_title'", TextView.class);
    // Bound only for its click method; no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.iv_xitibase_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  /**
   * Clears the activity's view fields first and then removes every listener set in the
   * constructor. The anonymous listeners capture the activity, so without this step the views
   * would keep the activity reachable after it is destroyed.
   */
  @Override
  public void unbind() {
    XitiBaseActivity target = this.target;
    // A local copy is read before the field is nulled, so the rest of this method works even
    // though this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xitibaseLayout = null;
    target.tvSubmit = null;
    target.clSubmit = null;
    target.tvTime = null;
    target.clCorrect = null;
    target.clCorrectBottom = null;
    target.clError = null;
    target.clErrorBottom = null;
    target.tvErrorText = null;
    target.tvErrorAnswer = null;
    target.cpbTotalProgress = null;
    target.vpXiti = null;
    target.tvParsing = null;
    target.tvWrongBook = null;
    target.llWrongBook = null;
    target.v_xitibase_totalFollow = null;
    target.xitibase_loading = null;
    target.xitibase_loadingiv = null;
    target.tv_xitibase_title = null;

    // Removing the listeners is what breaks the link from each view back to the activity; nulling
    // the local fields only drops this object's own references.
    submitView.setOnTouchListener(null);
    submitView = null;
    correctView.setOnClickListener(null);
    correctView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    loadingView.setOnClickListener(null);
    loadingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
