/*
 * Finds the views of a XitiBaseKyActivity under a root view, assigns them to the activity's
 * fields, and wires touch and click listeners that call back into the activity's handlers. All
 * lookups happen once, in the constructor. Views that get listeners are also kept in private
 * fields here, so that unbind can remove those listeners. Construction must come first and unbind
 * may run only once; a repeat call throws. Once unbound, every activity field set here is null,
 * and the activity must stop using those views.
 */
package com.library.xiti_base_old.activity;

import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.xiti_base_old.R;
import com.library.xiti_base.widget.ColorProgressBar;
import com.library.xiti_base_old.widget.ScrollableViewPager;

public class XitiBaseKyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind uses this to detect a second call.
   */
  private XitiBaseKyActivity target;

  /**
   * Kept separately from the activity's fields because the back icon is never stored on the
   * activity, yet unbind still has to reach it to remove its listener.
   */
  private View viewTvSubmit;

  private View viewClCorrect;

  private View viewClError;

  private View viewTvNextLesson;

  private View viewTvRestart;

  private View viewTvOverBack;

  private View viewIvBack;

  /**
   * Uses the window's decor view as the search root, so the layout containing these ids must
   * already be attached, or the first required lookup throws.
   */
  public XitiBaseKyActivity_ViewBinding(XitiBaseKyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw IllegalStateException with the field or method name,
   * and a view of the wrong class makes castView throw the same way; fields bound before the
   * failure stay set on target.
   */
  public XitiBaseKyActivity_ViewBinding(final XitiBaseKyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_xitibase_submit, "field 'tvSubmit' and method 'onTouchContinuePage'");
    target.tvSubmit = Utils.castView(view, R.id.tv_xitibase_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // Returning the handler's result to Android decides whether the touch is consumed (true) or
    // passed on to the view's own handling (false).
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchContinuePage(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_xitibase_correct, "field 'clCorrect' and method 'onClickCorrectError'");
    target.clCorrect = Utils.castView(view, R.id.cl_xitibase_correct, "field 'clCorrect'", ConstraintLayout.class);
    viewClCorrect = view;
    // The debouncing listener drops a second click that comes before its queued reset runs on the
    // main thread, so rapid taps reach onClickCorrectError once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCorrectError();
      }
    });
    target.clCorrectBottom = Utils.findRequiredViewAsType(source, R.id.cl_xitibase_correct_bottom, "field 'clCorrectBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_xitibase_error, "field 'clError' and method 'onClickCorrectError'");
    target.clError = Utils.castView(view, R.id.cl_xitibase_error, "field 'clError'", ConstraintLayout.class);
    viewClError = view;
    // Both the correct and the error panel call the same no-argument handler, which therefore gets
    // no hint of which panel fired.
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
    target.ttvVideo = Utils.findRequiredViewAsType(source, R.id.ttv_xitibase_video, "field 'ttvVideo'", TextureView.class);
    target.vpXiti = Utils.findRequiredViewAsType(source, R.id.vp_xitibase, "field 'vpXiti'", ScrollableViewPager.class);
    target.clOver = Utils.findRequiredViewAsType(source, R.id.cl_xitibase_over, "field 'clOver'", ConstraintLayout.class);
    target.ivOverQ = Utils.findRequiredViewAsType(source, R.id.iv_over_1, "field 'ivOverQ'", ImageView.class);
    target.ivOverXb = Utils.findRequiredViewAsType(source, R.id.iv_over_2, "field 'ivOverXb'", ImageView.class);
    target.ivOverZ = Utils.findRequiredViewAsType(source, R.id.iv_over_3, "field 'ivOverZ'", ImageView.class);
    target.tvOverText = Utils.findRequiredViewAsType(source, R.id.tv_over_text, "field 'tvOverText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_over_nextlesson, "field 'tvNextLesson' and method 'onTouchOverBtn'");
    target.tvNextLesson = Utils.castView(view, R.id.tv_over_nextlesson, "field 'tvNextLesson'", TextView.class);
    viewTvNextLesson = view;
    // tvNextLesson and tvRestart both route to onTouchOverBtn; only the v argument distinguishes
    // them.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchOverBtn(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over_restart, "field 'tvRestart' and method 'onTouchOverBtn'");
    target.tvRestart = Utils.castView(view, R.id.tv_over_restart, "field 'tvRestart'", TextView.class);
    viewTvRestart = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchOverBtn(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over_back, "field 'tvOverBack' and method 'onTouchBackMulu'");
    target.tvOverBack = Utils.castView(view, R.id.tv_over_back, "field 'tvOverBack'", TextView.class);
    viewTvOverBack = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchBackMulu(v, event);
      }
    });
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'constraintLayout'", ConstraintLayout.class);
    target.clPrepare = Utils.findRequiredViewAsType(source, R.id.cl_prepare, "field 'clPrepare'", ConstraintLayout.class);
    target.ivPrepareLoad = Utils.findRequiredViewAsType(source, R.id.iv_prepare_load, "field 'ivPrepareLoad'", ImageView.class);
    // Bound for its click handler only; no activity field refers to this view, so unbind clears
    // just the listener.
    view = Utils.findRequiredView(source, R.id.iv_xitibase_back, "method 'onClickBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target up front means any later unbind finds null and throws rather than
    // repeating the teardown.
    XitiBaseKyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these set to null the activity no longer holds its views; code in the activity that
    // reads them after unbind sees null.
    target.tvSubmit = null;
    target.clCorrect = null;
    target.clCorrectBottom = null;
    target.clError = null;
    target.clErrorBottom = null;
    target.tvErrorText = null;
    target.tvErrorAnswer = null;
    target.cpbTotalProgress = null;
    target.ttvVideo = null;
    target.vpXiti = null;
    target.clOver = null;
    target.ivOverQ = null;
    target.ivOverXb = null;
    target.ivOverZ = null;
    target.tvOverText = null;
    target.tvNextLesson = null;
    target.tvRestart = null;
    target.tvOverBack = null;
    target.constraintLayout = null;
    target.clPrepare = null;
    target.ivPrepareLoad = null;

    // Each anonymous listener holds target, so detaching them stops the views from keeping the
    // activity reachable.
    viewTvSubmit.setOnTouchListener(null);
    viewTvSubmit = null;
    viewClCorrect.setOnClickListener(null);
    viewClCorrect = null;
    viewClError.setOnClickListener(null);
    viewClError = null;
    viewTvNextLesson.setOnTouchListener(null);
    viewTvNextLesson = null;
    viewTvRestart.setOnTouchListener(null);
    viewTvRestart = null;
    viewTvOverBack.setOnTouchListener(null);
    viewTvOverBack = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
