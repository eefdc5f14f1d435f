/*
 * Wires EmptyFragment's views and clicks. The constructor looks up each required view in source,
 * stores it in the fragment's field and sets debounced click listeners that call onClickPlayIcon
 * and onClickSkip. unbind clears those fields and listeners again. The constructor must run on the
 * inflated view before the fragment uses its fields, and unbind may run only once after it.
 */
package com.pridero.videolearn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridero.videolearn.R;
import com.pridero.videolearn.widget.ShangfuQipaoView;
import com.pridero.videolearn.widget.WaveView;

/**
 * Binds the views and click handlers of EmptyFragment (its @BindView/@OnClick), as ButterKnife's
 * generated bindings do.
 */
public class EmptyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null; a null target therefore means the bindings
   * are already cleared.
   */
  private EmptyFragment target;

  /**
   * This view and skipView are kept only so that unbind can remove the listeners set on them.
   */
  private View playVideoView;

  private View skipView;

  public EmptyFragment_ViewBinding(final EmptyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_page_progress, "field 'pbProgress'", ProgressBar.class);
    target.clProgress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'clProgress'", ConstraintLayout.class);
    // A single lookup serves both the field and the click method, so the description names both of
    // them.
    view = Utils.findRequiredView(source, R.id.iv_page_playvideo, "field 'ivPlayVideo' and method 'onClickPlayIcon'");
    target.ivPlayVideo = Utils.castView(view, R.id.iv_page_playvideo, "field 'ivPlayVideo'", ImageView.class);
    playVideoView = view;
    // The debouncing listener ignores a second click that follows too quickly, so a double tap
    // calls onClickPlayIcon only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayIcon();
      }
    });
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_emptypage_continue, "field 'tvContinue'", TextView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wv_empty, "field 'waveView'", WaveView.class);
    target.qipaoView = Utils.findRequiredViewAsType(source, R.id.sfqp, "field 'qipaoView'", ShangfuQipaoView.class);
    // The skip view is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_page_skip, "method 'onClickSkip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
  }

  @Override
  public void unbind() {
    EmptyFragment target = this.target;
    // A second unbind throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
    target.clProgress = null;
    target.ivPlayVideo = null;
    target.tvContinue = null;
    target.waveView = null;
    target.qipaoView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the fragment.
    playVideoView.setOnClickListener(null);
    playVideoView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
