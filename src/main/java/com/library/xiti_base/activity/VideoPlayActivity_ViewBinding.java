/*
 * Binds VideoPlayActivity's six view fields by resource id and sends debounced clicks on the play
 * icon to onClickPlayIcon. ButterKnife.bind in the activity constructs this class, and unbind
 * clears the fields and the listener, throwing if called a second time.
 */
package com.library.xiti_base.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.xiti_base.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field is nulled.
   */
  private View ivPlayVideoView;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.ttvVideo = Utils.findRequiredViewAsType(source, R.id.ttv_video, "field 'ttvVideo'", TextureView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_page_progress, "field 'pbProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_page_playvideo, "field 'ivPlayVideo' and method 'onClickPlayIcon'");
    target.ivPlayVideo = Utils.castView(view, R.id.iv_page_playvideo, "field 'ivPlayVideo'", ImageView.class);
    ivPlayVideoView = view;
    // This listener is the only click handling set here; the back icon's listener is set by the
    // activity itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlayIcon();
      }
    });
    target.clProgress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'clProgress'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttvVideo = null;
    target.ivBack = null;
    target.tvVideoName = null;
    target.pbProgress = null;
    target.ivPlayVideo = null;
    target.clProgress = null;

    ivPlayVideoView.setOnClickListener(null);
    ivPlayVideoView = null;
  }
}
