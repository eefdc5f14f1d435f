/*
 * Connects the fragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each view by id, failing if it is missing or of the wrong type, and
 * attaches click listeners on the play and pause buttons that call onClickRoomPlay and
 * onClickPlayPaus. unbind nulls every field and removes both listeners, and can run only once.
 */
package com.library.xiti_base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.xiti_base.R;
import com.library.xiti_base.view.ObserveScrollView;

public class BaseXitiPageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private BaseXitiPageFragment target;

  /**
   * Kept only so unbind can detach this button's click listener.
   */
  private View view3695;

  private View view3697;

  @UiThread
  public BaseXitiPageFragment_ViewBinding(final BaseXitiPageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class; the quoted text names the
    // field in that error message.
    target.xitiBaseScrollView = Utils.findRequiredViewAsType(source, R.id.xitiBaseScrollView, "field 'xitiBaseScrollView'", ObserveScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_choice_title, "field 'tvTitle'", TextView.class);
    target.anserViewLayout = Utils.findRequiredViewAsType(source, R.id.anserViewLayout, "field 'anserViewLayout'", RelativeLayout.class);
    target.xitiViewLayout = Utils.findRequiredViewAsType(source, R.id.xitiViewLayout, "field 'xitiViewLayout'", RelativeLayout.class);
    target.xiti_Layout_answer = Utils.findRequiredViewAsType(source, R.id.xiti_Layout_answer, "field 'xiti_Layout_answer'", LinearLayout.class);
    target.BlankkeyShowView = Utils.findRequiredView(source, R.id.BlankkeyShowView, "field 'BlankkeyShowView'");
    target.layoutPrintTips = Utils.findRequiredViewAsType(source, R.id.layoutPrintTips, "field 'layoutPrintTips'", RelativeLayout.class);
    target.clPageChoice = Utils.findRequiredViewAsType(source, R.id.cl_page_choice, "field 'clPageChoice'", ConstraintLayout.class);
    target.errorClassroom = Utils.findRequiredViewAsType(source, R.id.errorClassroom, "field 'errorClassroom'", ImageView.class);
    target.errorTypeVideo = Utils.findRequiredViewAsType(source, R.id.errorTypeVideo, "field 'errorTypeVideo'", ImageView.class);
    // A single lookup serves both the field cast and the listener registration, so both use the
    // same view.
    view = Utils.findRequiredView(source, R.id.clsRoomPlay, "field 'clsRoomPlay' and method 'onClickRoomPlay'");
    target.clsRoomPlay = Utils.castView(view, R.id.clsRoomPlay, "field 'clsRoomPlay'", ImageView.class);
    view3695 = view;
    // The debouncing listener filters rapid repeated taps before forwarding the click to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRoomPlay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clsRoomPaus, "field 'clsRoomPaus' and method 'onClickPlayPaus'");
    target.clsRoomPaus = Utils.castView(view, R.id.clsRoomPaus, "field 'clsRoomPaus'", ImageView.class);
    view3697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayPaus(p0);
      }
    });
    target.tvsxxiti_print = Utils.findRequiredViewAsType(source, R.id.tvsxxiti_print, "field 'tvsxxiti_print'", TextView.class);
    target.tvsxxiti_tips = Utils.findRequiredViewAsType(source, R.id.tvsxxiti_tips, "field 'tvsxxiti_tips'", TextView.class);
    target.clsRoomVideoView = Utils.findRequiredViewAsType(source, R.id.clsRoomVideoView, "field 'clsRoomVideoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseXitiPageFragment target = this.target;
    // A second call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the view hierarchy after unbinding.
    target.xitiBaseScrollView = null;
    target.tvTitle = null;
    target.anserViewLayout = null;
    target.xitiViewLayout = null;
    target.xiti_Layout_answer = null;
    target.BlankkeyShowView = null;
    target.layoutPrintTips = null;
    target.clPageChoice = null;
    target.errorClassroom = null;
    target.errorTypeVideo = null;
    target.clsRoomPlay = null;
    target.clsRoomPaus = null;
    target.tvsxxiti_print = null;
    target.tvsxxiti_tips = null;
    target.clsRoomVideoView = null;

    // Removing the listeners stops the buttons from keeping the anonymous listeners, and through
    // them the fragment, reachable.
    view3695.setOnClickListener(null);
    view3695 = null;
    view3697.setOnClickListener(null);
    view3697 = null;
  }
}
