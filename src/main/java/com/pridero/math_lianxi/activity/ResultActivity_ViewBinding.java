/*
 * Wires a ResultActivity to its layout. The constructor finds ten required views by id and stores
 * them in the activity's fields. The back image, repeat button and share button are also routed to
 * onViewClicked, which tells them apart by view id. unbind clears every field and listener, and a
 * second call throws.
 */
package com.pridero.math_lianxi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.widget.MyRecyclerView;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ResultActivity target;

  /**
   * This and the next two fields keep the clickable views so their listeners can be removed after
   * the activity fields are nulled.
   */
  private View resultIvFanhuiView;

  private View buttonRepeatView;

  private View buttonShareView;

  public ResultActivity_ViewBinding(ResultActivity target) {
    // Searches from the window's decor view, so the activity must have set its layout before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    target.resultTvTitle = Utils.findRequiredViewAsType(source, R.id.result_tv_title, "field 'resultTvTitle'", TextView.class);
    target.resultTvRightNumber = Utils.findRequiredViewAsType(source, R.id.result_tv_rightNumber, "field 'resultTvRightNumber'", TextView.class);
    target.resultTvTime = Utils.findRequiredViewAsType(source, R.id.result_tv_time, "field 'resultTvTime'", TextView.class);
    // The cast is to the custom MyRecyclerView, so the layout element with this id must be that
    // type or the cast fails.
    target.recyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recyclerView_result, "field 'recyclerViewResult'", MyRecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // findRequiredView throws when the id is missing, naming the field and the click method in its
    // message.
    view = Utils.findRequiredView(source, R.id.result_iv_fanhui, "field 'resultIvFanhui' and method 'onViewClicked'");
    target.resultIvFanhui = Utils.castView(view, R.id.result_iv_fanhui, "field 'resultIvFanhui'", ImageView.class);
    resultIvFanhuiView = view;
    // The debouncing listener drops a click that follows the previous one too quickly, so one tap
    // starts at most one repeat or finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_repeat, "field 'buttonRepeat' and method 'onViewClicked'");
    target.buttonRepeat = Utils.castView(view, R.id.button_repeat, "field 'buttonRepeat'", Button.class);
    buttonRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share, "field 'buttonShare' and method 'onViewClicked'");
    target.buttonShare = Utils.castView(view, R.id.button_share, "field 'buttonShare'", Button.class);
    buttonShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar and content layout are bound without listeners; the activity only reads or
    // pads them.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.resutlContentLayout = Utils.findRequiredViewAsType(source, R.id.resutlContentLayout, "field 'resutlContentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // Guards against unbinding twice, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultTvTitle = null;
    target.resultTvRightNumber = null;
    target.resultTvTime = null;
    target.recyclerViewResult = null;
    target.nestedScrollView = null;
    target.resultIvFanhui = null;
    target.buttonRepeat = null;
    target.buttonShare = null;
    target.llBottom = null;
    target.resutlContentLayout = null;

    // Listeners are removed through the stored views because the activity fields were cleared just
    // above.
    resultIvFanhuiView.setOnClickListener(null);
    resultIvFanhuiView = null;
    buttonRepeatView.setOnClickListener(null);
    buttonRepeatView = null;
    buttonShareView.setOnClickListener(null);
    buttonShareView = null;
  }
}
