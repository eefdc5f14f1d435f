/*
 * Connects an XitiBaseOldActivity to its layout. The constructor looks up each required view by
 * resource id, casts it into the activity's matching field, and wires click or touch listeners
 * that forward to the activity's handler methods. Views that carry a listener are also kept in
 * this object's own fields, and unbind uses them to reverse the wiring. The binding must be built
 * after the activity's content view exists, because every lookup is required and a missing id
 * fails during construction. unbind may run only once, and the target field serves as the
 * bound/unbound flag.
 */
package com.library.xiti_base_old.activity;

import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.xiti_base_old.R;
import com.library.xiti_base_old.widget.ScrollableViewPager;
import com.library.xiti_base_old.widget.ShangfuQipaoView;
import com.library.xiti_base_old.widget.WaveView;
import com.yy.mobile.rollingtextview.RollingTextView;

public class XitiBaseOldActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private XitiBaseOldActivity target;

  /**
   * Listener-carrying views are held here as well as on the target, so unbind can still clear
   * their listeners after it has nulled the target's fields; ivVideolearnBackView has no target
   * field at all.
   */
  private View tvSubmitView;

  private View clCorrectView;

  private View clErrorView;

  private View tvNextLessonView;

  private View tvRestartView;

  private View tvOverBackView;

  private View tvContinueView;

  private View ivVideolearnBackView;

  @UiThread
  public XitiBaseOldActivity_ViewBinding(XitiBaseOldActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found; calling this before setContentView leaves the required views missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XitiBaseOldActivity_ViewBinding(final XitiBaseOldActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler and appears in the exception if the
    // id is absent; the touch listener returns the handler's boolean, so a true result consumes
    // the gesture.
    view = Utils.findRequiredView(source, R.id.tv_xitibase_submit, "field 'tvSubmit' and method 'onTouchContinuePage'");
    target.tvSubmit = Utils.castView(view, R.id.tv_xitibase_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchContinuePage(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_xitibase_correct, "field 'clCorrect' and method 'onClickCorrectError'");
    target.clCorrect = Utils.castView(view, R.id.cl_xitibase_correct, "field 'clCorrect'", ConstraintLayout.class);
    clCorrectView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; clCorrect and clError both call
    // onClickCorrectError with no view argument, so both panels trigger identical handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCorrectError();
      }
    });
    // Views without listeners are looked up and cast in a single call and are stored only on the
    // target.
    target.clCorrectBottom = Utils.findRequiredViewAsType(source, R.id.cl_xitibase_correct_bottom, "field 'clCorrectBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_xitibase_error, "field 'clError' and method 'onClickCorrectError'");
    target.clError = Utils.castView(view, R.id.cl_xitibase_error, "field 'clError'", ConstraintLayout.class);
    clErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCorrectError();
      }
    });
    target.clErrorBottom = Utils.findRequiredViewAsType(source, R.id.cl_xitibase_error_bottom, "field 'clErrorBottom'", ConstraintLayout.class);
    target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_xitibase_error_text, "field 'tvErrorText'", TextView.class);
    target.tvErrorAnswer = Utils.findRequiredViewAsType(source, R.id.tv_xitibase_answer, "field 'tvErrorAnswer'", TextView.class);
    target.cpbTotalProgress = Utils.findRequiredViewAsType(source, R.id.pb_videolearn_totalprogress, "field 'cpbTotalProgress'", ProgressBar.class);
    target.ttvVideo = Utils.findRequiredViewAsType(source, R.id.ttv_xitibase_video, "field 'ttvVideo'", TextureView.class);
    target.vpXiti = Utils.findRequiredViewAsType(source, R.id.vp_xitibase, "field 'vpXiti'", ScrollableViewPager.class);
    target.clOver = Utils.findRequiredViewAsType(source, R.id.cl_xitibase_over, "field 'clOver'", ConstraintLayout.class);
    target.ivOverQ = Utils.findRequiredViewAsType(source, R.id.iv_over_1, "field 'ivOverQ'", ImageView.class);
    target.ivOverXb = Utils.findRequiredViewAsType(source, R.id.iv_over_2, "field 'ivOverXb'", ImageView.class);
    target.ivOverZ = Utils.findRequiredViewAsType(source, R.id.iv_over_3, "field 'ivOverZ'", ImageView.class);
    target.tvOverText = Utils.findRequiredViewAsType(source, R.id.tv_over_text, "field 'tvOverText'", TextView.class);
    // Next-lesson and restart share onTouchOverBtn, which receives the touched view and so can
    // tell them apart; its return value decides whether the touch is consumed.
    view = Utils.findRequiredView(source, R.id.tv_over_nextlesson, "field 'tvNextLesson' and method 'onTouchOverBtn'");
    target.tvNextLesson = Utils.castView(view, R.id.tv_over_nextlesson, "field 'tvNextLesson'", TextView.class);
    tvNextLessonView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchOverBtn(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over_restart, "field 'tvRestart' and method 'onTouchOverBtn'");
    target.tvRestart = Utils.castView(view, R.id.tv_over_restart, "field 'tvRestart'", TextView.class);
    tvRestartView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchOverBtn(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over_back, "field 'tvOverBack' and method 'onTouchBackMulu'");
    target.tvOverBack = Utils.castView(view, R.id.tv_over_back, "field 'tvOverBack'", TextView.class);
    tvOverBackView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchBackMulu(v, event);
      }
    });
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'constraintLayout'", ConstraintLayout.class);
    target.clPrepare = Utils.findRequiredViewAsType(source, R.id.cl_prepare, "field 'clPrepare'", ConstraintLayout.class);
    target.ivPrepareLoad = Utils.findRequiredViewAsType(source, R.id.iv_prepare_load, "field 'ivPrepareLoad'", ImageView.class);
    target.qipaoView = Utils.findRequiredViewAsType(source, R.id.sfqp, "field 'qipaoView'", ShangfuQipaoView.class);
    // Despite the handler's name, tvContinue gets a debounced click listener rather than a touch
    // listener, so it fires once per completed click, not on each MotionEvent.
    view = Utils.findRequiredView(source, R.id.tv_page_continue, "field 'tvContinue' and method 'onTouchContinueButton'");
    target.tvContinue = Utils.castView(view, R.id.tv_page_continue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTouchContinueButton(v);
      }
    });
    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveview, "field 'waveView'", WaveView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_videolearn_title, "field 'tvTitle'", TextView.class);
    target.tvTotalProgress = Utils.findRequiredViewAsType(source, R.id.tv_videolearn_progress, "field 'tvTotalProgress'", RollingTextView.class);
    target.ivGaosi = Utils.findRequiredViewAsType(source, R.id.iv_overbg_gaosi, "field 'ivGaosi'", ImageView.class);
    // The back arrow is bound only for its click handler; no activity field receives it, so this
    // object's field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_videolearn_back, "method 'onClickBack'");
    ivVideolearnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XitiBaseOldActivity target = this.target;
    // Clearing target before anything else means a repeated unbind throws here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its layout references; after this, any
    // activity code that reads them gets null.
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
    target.qipaoView = null;
    target.tvContinue = null;
    target.waveView = null;
    target.tvTitle = null;
    target.tvTotalProgress = null;
    target.ivGaosi = null;

    // Listeners are removed through the locally kept views because the anonymous listeners capture
    // the target activity, and leaving them attached would keep it reachable from the views.
    tvSubmitView.setOnTouchListener(null);
    tvSubmitView = null;
    clCorrectView.setOnClickListener(null);
    clCorrectView = null;
    clErrorView.setOnClickListener(null);
    clErrorView = null;
    tvNextLessonView.setOnTouchListener(null);
    tvNextLessonView = null;
    tvRestartView.setOnTouchListener(null);
    tvRestartView = null;
    tvOverBackView.setOnTouchListener(null);
    tvOverBackView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    ivVideolearnBackView.setOnClickListener(null);
    ivVideolearnBackView = null;
  }
}
