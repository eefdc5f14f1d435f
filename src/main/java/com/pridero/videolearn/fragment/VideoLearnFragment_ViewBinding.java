/*
 * Binds the video-learning screen's views into a VideoLearnFragment's fields and wires five
 * clickable views to its handlers through debounced click listeners. The constructor fills the
 * target's fields from the source root in one pass and throws if any required id is missing or has
 * the wrong type. unbind reverses this by nulling those fields and removing the listeners from the
 * views kept here. Two views lead to onClickBack: the end-screen back text and a back icon that
 * has no field on the fragment. unbind works once; a second call throws.
 */
package com.pridero.videolearn.fragment;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridero.videolearn.R;
import com.pridero.videolearn.widget.ScrollableViewPager;
import com.yy.mobile.rollingtextview.RollingTextView;

/**
 * 视频学习界面的视图绑定
 */
public class VideoLearnFragment_ViewBinding implements Unbinder {
  /**
   * Receives the bound views; unbind nulls it, which makes a later unbind call fail fast.
   */
  private VideoLearnFragment target;

  /**
   * The five View fields exist so unbind can detach listeners. Four of these views are also stored
   * on the target; backView is referenced only here.
   */
  private View toXitiView;

  private View nextLessonView;

  private View restartView;

  private View overBackView;

  private View backView;

  public VideoLearnFragment_ViewBinding(final VideoLearnFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_videolearn_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType checks the type, so the view at this id must be a RollingTextView or
    // a subclass; any other type fails here, with this description in the message.
    target.tvTotalProgress = Utils.findRequiredViewAsType(source, R.id.tv_videolearn_progress, "field 'tvTotalProgress'", RollingTextView.class);
    target.pbTotalProgress = Utils.findRequiredViewAsType(source, R.id.pb_videolearn_totalprogress, "field 'pbTotalProgress'", ProgressBar.class);
    target.ttvVideo = Utils.findRequiredViewAsType(source, R.id.ttv_videolearn_video, "field 'ttvVideo'", TextureView.class);
    target.vpVideoLearn = Utils.findRequiredViewAsType(source, R.id.vp_videolearn, "field 'vpVideoLearn'", ScrollableViewPager.class);
    target.clToXiti = Utils.findRequiredViewAsType(source, R.id.cl_learn_toxiti, "field 'clToXiti'", ConstraintLayout.class);
    target.ivXtGaosi = Utils.findRequiredViewAsType(source, R.id.iv_toxitibg_gaosi, "field 'ivXtGaosi'", ImageView.class);
    target.ivToXitiYh = Utils.findRequiredViewAsType(source, R.id.iv_toxiti_1, "field 'ivToXitiYh'", ImageView.class);
    target.ivToXitiDz = Utils.findRequiredViewAsType(source, R.id.iv_toxiti_2, "field 'ivToXitiDz'", ImageView.class);
    target.tvToXitiText = Utils.findRequiredViewAsType(source, R.id.tv_toxiti_text, "field 'tvToXitiText'", TextView.class);
    // The raw View is fetched first because it is needed both for the cast into the field and for
    // attaching the listener that unbind later removes.
    view = Utils.findRequiredView(source, R.id.tv_toxiti_xiti, "field 'tvToXiti' and method 'onClickToXiti'");
    target.tvToXiti = Utils.castView(view, R.id.tv_toxiti_xiti, "field 'tvToXiti'", TextView.class);
    toXitiView = view;
    // The debouncing listener ignores clicks that arrive while the previous one is still being
    // handled, so a quick double tap calls onClickToXiti once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickToXiti();
      }
    });
    target.clOver = Utils.findRequiredViewAsType(source, R.id.cl_learn_over, "field 'clOver'", ConstraintLayout.class);
    target.ivGaosi = Utils.findRequiredViewAsType(source, R.id.iv_overbg_gaosi, "field 'ivGaosi'", ImageView.class);
    target.ivOverYh = Utils.findRequiredViewAsType(source, R.id.iv_over_1, "field 'ivOverYh'", ImageView.class);
    target.ivOverDz = Utils.findRequiredViewAsType(source, R.id.iv_over_2, "field 'ivOverDz'", ImageView.class);
    target.tvOverText = Utils.findRequiredViewAsType(source, R.id.tv_over_text, "field 'tvOverText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_over_nextlesson, "field 'tvNextLesson' and method 'onClickNextLesson'");
    target.tvNextLesson = Utils.castView(view, R.id.tv_over_nextlesson, "field 'tvNextLesson'", TextView.class);
    nextLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNextLesson();
      }
    });
    // The handler name onClickReStart is used exactly as the fragment declares it; the binding
    // refers to it by that name.
    view = Utils.findRequiredView(source, R.id.tv_over_restart, "field 'tvRestart' and method 'onClickReStart'");
    target.tvRestart = Utils.castView(view, R.id.tv_over_restart, "field 'tvRestart'", TextView.class);
    restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickReStart();
      }
    });
    // This view and the back icon bound below both call onClickBack, so a change to that method
    // affects both paths.
    view = Utils.findRequiredView(source, R.id.tv_over_back, "field 'tvOverBack' and method 'onClickBack'");
    target.tvOverBack = Utils.castView(view, R.id.tv_over_back, "field 'tvOverBack'", TextView.class);
    overBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    target.clPrepare = Utils.findRequiredViewAsType(source, R.id.cl_prepare, "field 'clPrepare'", ConstraintLayout.class);
    target.ivPrepareLoad = Utils.findRequiredViewAsType(source, R.id.iv_prepare_load, "field 'ivPrepareLoad'", ImageView.class);
    // Only the method is bound, so there is no castView and no target field; the description names
    // only the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_videolearn_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has already been set to null.
    VideoLearnFragment target = this.target;
    // Because this.target is nulled before anything else, a repeated call stops here instead of
    // reaching the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTotalProgress = null;
    target.pbTotalProgress = null;
    target.ttvVideo = null;
    target.vpVideoLearn = null;
    target.clToXiti = null;
    target.ivXtGaosi = null;
    target.ivToXitiYh = null;
    target.ivToXitiDz = null;
    target.tvToXitiText = null;
    target.tvToXiti = null;
    target.clOver = null;
    target.ivGaosi = null;
    target.ivOverYh = null;
    target.ivOverDz = null;
    target.tvOverText = null;
    target.tvNextLesson = null;
    target.tvRestart = null;
    target.tvOverBack = null;
    target.clPrepare = null;
    target.ivPrepareLoad = null;

    // The anonymous listeners hold the fragment captured in the constructor; clearing them and
    // nulling the stored views means this binding no longer reaches the fragment through them.
    toXitiView.setOnClickListener(null);
    toXitiView = null;
    nextLessonView.setOnClickListener(null);
    nextLessonView = null;
    restartView.setOnClickListener(null);
    restartView = null;
    overBackView.setOnClickListener(null);
    overBackView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
