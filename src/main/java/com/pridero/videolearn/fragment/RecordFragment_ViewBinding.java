/*
 * Binds the record screen's views into a RecordFragment's fields and routes their clicks and
 * touches to its handler methods. The constructor finds each view in the source root, casts it,
 * stores it on the target and attaches a listener. unbind reverses this by clearing the fields and
 * detaching the listeners from the five views kept here. unbind works once after construction; a
 * second call throws.
 */
package com.pridero.videolearn.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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
 * 录音界面的视图绑定
 */
public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * Receives the bound views; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private RecordFragment target;

  private View playVideoView;

  private View skipView;

  private View record1View;

  private View record2View;

  private View continueView;

  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception Butter Knife throws when the id is
    // missing or the view has the wrong type, so a broken layout fails here at bind time rather
    // than later through a null field.
    target.clProgress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'clProgress'", ConstraintLayout.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_page_progress, "field 'pbProgress'", ProgressBar.class);
    // findRequiredView and castView are called separately because the raw View is also needed to
    // attach the listener and to remember it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_page_playvideo, "field 'ivPlayVideo' and method 'onClickPlayVideo'");
    target.ivPlayVideo = Utils.castView(view, R.id.iv_page_playvideo, "field 'ivPlayVideo'", ImageView.class);
    playVideoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a rapid double tap calls onClickPlayVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPlayVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_page_skip, "field 'tvSkip' and method 'onClickSkip'");
    target.tvSkip = Utils.castView(view, R.id.tv_page_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSkip();
      }
    });
    target.clRecordBg = Utils.findRequiredViewAsType(source, R.id.cl_record_bg, "field 'clRecordBg'", ConstraintLayout.class);
    target.clRecord = Utils.findRequiredViewAsType(source, R.id.cl_record, "field 'clRecord'", ConstraintLayout.class);
    target.ivBgGaosi = Utils.findRequiredViewAsType(source, R.id.iv_recordbg_gaosi, "field 'ivBgGaosi'", ImageView.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_record_content, "field 'lvContent'", ListView.class);
    target.shangfuQipaoView = Utils.findRequiredViewAsType(source, R.id.sfqp, "field 'shangfuQipaoView'", ShangfuQipaoView.class);
    view = Utils.findRequiredView(source, R.id.tv_record_pressrecord1, "field 'tvRecord1' and method 'onTouchRecord'");
    target.tvRecord1 = Utils.castView(view, R.id.tv_record_pressrecord1, "field 'tvRecord1'", TextView.class);
    record1View = view;
    // A touch listener lets onTouchRecord see presses, moves and releases; its boolean result is
    // returned unchanged, so it decides whether the view consumes the event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onTouchRecord(touched, event);
      }
    });
    target.clBottomBtn2 = Utils.findRequiredViewAsType(source, R.id.cl_record_bottom_btn2, "field 'clBottomBtn2'", ConstraintLayout.class);
    // Both record buttons share onTouchRecord; the touched view passed in is what tells them
    // apart.
    view = Utils.findRequiredView(source, R.id.tv_record_pressrecord2, "field 'tvRecord2' and method 'onTouchRecord'");
    target.tvRecord2 = Utils.castView(view, R.id.tv_record_pressrecord2, "field 'tvRecord2'", TextView.class);
    record2View = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onTouchRecord(touched, event);
      }
    });
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wv_record_continue, "field 'waveView'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.tv_record_continue, "field 'tvContinue' and method 'onClickContinue'");
    target.tvContinue = Utils.castView(view, R.id.tv_record_continue, "field 'tvContinue'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickContinue();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has already been set to null.
    RecordFragment target = this.target;
    // Because this.target is cleared before any other work, a second call stops here instead of
    // calling setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clProgress = null;
    target.pbProgress = null;
    target.ivPlayVideo = null;
    target.tvSkip = null;
    target.clRecordBg = null;
    target.clRecord = null;
    target.ivBgGaosi = null;
    target.lvContent = null;
    target.shangfuQipaoView = null;
    target.tvRecord1 = null;
    target.clBottomBtn2 = null;
    target.tvRecord2 = null;
    target.waveView = null;
    target.tvContinue = null;

    // The anonymous listeners hold the fragment captured in the constructor, so removing them
    // means these views no longer reach the fragment.
    playVideoView.setOnClickListener(null);
    playVideoView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    record1View.setOnTouchListener(null);
    record1View = null;
    record2View.setOnTouchListener(null);
    record2View = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
