/*
 * ButterKnife binding that looks up the three ShadowProgress child views by id and clears them
 * again in unbind.
 */
package com.pridero.videolearn.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridero.videolearn.R;

public class ShadowProgress_ViewBinding implements Unbinder {
  private ShadowProgress target;

  public ShadowProgress_ViewBinding(ShadowProgress target) {
    // The single-argument form searches inside the target itself, which works because
    // ShadowProgress inflates its layout into itself.
    this(target, target);
  }

  public ShadowProgress_ViewBinding(ShadowProgress target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_page_progress, "field 'pbProgress'", ProgressBar.class);
    target.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.iv_page_playvideo, "field 'ivPlayVideo'", ImageView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_page_continue, "field 'tvContinue'", TextView.class);
  }

  @Override
  public void unbind() {
    ShadowProgress target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
    target.ivPlayVideo = null;
    target.tvContinue = null;
  }
}
