/*
 * Looks up the views of a XitiBaseActivity inside a root view, stores them in the activity's
 * fields, and attaches touch and click listeners that forward to the activity's handler methods.
 * The constructor does every lookup in one pass. Each view that carries a listener is also kept in
 * a private field here, so unbind can detach it later. The expected order is construct once, then
 * unbind at most once, because a second unbind throws. After unbind every field this class set on
 * the activity is null, so the activity must not use those views afterwards.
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

public class XitiBaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private XitiBaseActivity target;

  /**
   * Listener-bearing views are held here apart from the activity's fields because the back icon
   * has no activity field, and unbind still needs a reference to clear its listener.
   */
  private View viewTvSubmit;

  private View viewClCorrect;

  private View viewClError;

  private View viewTvNextLesson;

  private View viewTvRestart;

  private View viewTvOverBack;

  private View viewIvBack;

  /**
   * Binds against the activity's window decor view, so the layout holding these ids must already
   * be in the window, or the first required lookup throws.
   */
  public XitiBaseActivity_ViewBinding(XitiBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field or method when the id is
   * absent from source, and castView throws likewise when the view has another class; binding then
   * stops partway, with earlier fields already set on target.
   */
  public XitiBaseActivity_ViewBinding(final XitiBaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_xitibase_submit, "field 'tvSubmit' and method 'onTouchContinuePage'");
    target.tvSubmit = Utils.castView(view, R.id.tv_xitibase_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // The handler's boolean goes straight back to Android: true consumes the touch event, false
    // lets the view carry on with its default handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchContinuePage(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_xitibase_correct, "field 'clCorrect' and method 'onClickCorrectError'");
    target.clCorrect = Utils.castView(view, R.id.cl_xitibase_correct, "field 'clCorrect'", ConstraintLayout.class);
    viewClCorrect = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its pending reset has
    // run on the main thread, so one burst of taps does not run onClickCorrectError several times.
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
    // Shares onClickCorrectError with the correct panel, and that handler takes no argument, so it
    // cannot tell which panel was tapped.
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
    // Next-lesson and restart share onTouchOverBtn; the handler can tell them apart only by the
    // view v passed in.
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
    // The back icon is bound only for its click handler, so no activity field is set, and unbind
    // has nothing to clear on the activity for it.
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
    // Reads target into a local and clears this.target before any other work, so a second unbind
    // hits the null check and throws instead of clearing twice.
    XitiBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the activity's hold on the view tree; activity code that
    // reads them after unbind gets null.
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

    // The anonymous listeners capture target, so removing them cuts the path from each view back
    // to the activity.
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
