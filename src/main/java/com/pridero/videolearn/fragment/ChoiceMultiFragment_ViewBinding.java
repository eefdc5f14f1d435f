/*
 * Connects a ChoiceMultiFragment to the views of its inflated layout. The constructor looks up
 * each view by id and stores it in the matching fragment field. For clickable views it also sets a
 * debouncing listener that forwards the click to the fragment's handler method. The clicked views
 * are kept in private fields so that unbind can detach their listeners. unbind clears the target
 * first, nulls every bound field and removes every listener, and a second call throws
 * IllegalStateException.
 */
package com.pridero.videolearn.fragment;

import android.view.View;
import android.widget.GridView;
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

public class ChoiceMultiFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ChoiceMultiFragment target;

  /**
   * These View fields each hold a view that got a click listener, kept only so unbind can remove
   * it.
   */
  private View view2272;

  private View view2695;

  private View view2245;

  private View view2632;

  private View view2756;

  private View view2633;

  private View view2150;

  public ChoiceMultiFragment_ViewBinding(final ChoiceMultiFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is missing or, in the typed
    // form, when the view has another class, so a layout mismatch shows up at bind time.
    target.clProgress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'clProgress'", ConstraintLayout.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_page_progress, "field 'pbProgress'", ProgressBar.class);
    // A view that has both a field and a handler is found once, cast for the field, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_page_playvideo, "field 'ivPlayVideo' and method 'onClickPlayVideo'");
    target.ivPlayVideo = Utils.castView(view, R.id.iv_page_playvideo, "field 'ivPlayVideo'", ImageView.class);
    view2272 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before its reset runs, so a
    // quick double tap calls onClickPlayVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_page_skip, "field 'tvSkip' and method 'onClickSkip'");
    target.tvSkip = Utils.castView(view, R.id.tv_page_skip, "field 'tvSkip'", TextView.class);
    view2695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    target.clChoiceBg = Utils.findRequiredViewAsType(source, R.id.cl_choice_bg, "field 'clChoiceBg'", ConstraintLayout.class);
    target.clChoice = Utils.findRequiredViewAsType(source, R.id.cl_choice, "field 'clChoice'", ConstraintLayout.class);
    target.ivBgGaosi = Utils.findRequiredViewAsType(source, R.id.iv_choicebg_gaosi, "field 'ivBgGaosi'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_choicepage_title, "field 'tvTitle'", TextView.class);
    target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_choicepage_content, "field 'gvContent'", GridView.class);
    target.shangfuQipaoView = Utils.findRequiredViewAsType(source, R.id.sfqp, "field 'shangfuQipaoView'", ShangfuQipaoView.class);
    view = Utils.findRequiredView(source, R.id.tv_choice_checkresult, "field 'tvCheckResult' and method 'onClickCheckResult'");
    target.tvCheckResult = Utils.castView(view, R.id.tv_choice_checkresult, "field 'tvCheckResult'", TextView.class);
    view2632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckResult();
      }
    });
    target.clCuoBtn = Utils.findRequiredViewAsType(source, R.id.cl_choice_cotinue_cuo, "field 'clCuoBtn'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.v_choice_cuo_redo, "field 'vRedo' and method 'onClickRedo'");
    // vRedo is a plain View field, so no cast is needed.
    target.vRedo = view;
    view2756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedo();
      }
    });
    target.wvCuo = Utils.findRequiredViewAsType(source, R.id.wv_choice_cuo, "field 'wvCuo'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.tv_choice_continue_cuo, "field 'tvCuoContinue' and method 'onClickCuoContinue'");
    target.tvCuoContinue = Utils.castView(view, R.id.tv_choice_continue_cuo, "field 'tvCuoContinue'", TextView.class);
    view2633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCuoContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_choice_cotinue_dui, "field 'clDuiBtn' and method 'onClickDuiContinue'");
    target.clDuiBtn = Utils.castView(view, R.id.cl_choice_cotinue_dui, "field 'clDuiBtn'", ConstraintLayout.class);
    view2150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDuiContinue();
      }
    });
    target.wvDui = Utils.findRequiredViewAsType(source, R.id.wv_choice_dui, "field 'wvDui'", WaveView.class);
    // This view has no field in the fragment, only a click handler, so it is stored only in
    // view2245 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_choice_playsound, "method 'onClickPlaySound'");
    view2245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlaySound();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceMultiFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at this check instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the released views.
    target.clProgress = null;
    target.pbProgress = null;
    target.ivPlayVideo = null;
    target.tvSkip = null;
    target.clChoiceBg = null;
    target.clChoice = null;
    target.ivBgGaosi = null;
    target.tvTitle = null;
    target.gvContent = null;
    target.shangfuQipaoView = null;
    target.tvCheckResult = null;
    target.clCuoBtn = null;
    target.vRedo = null;
    target.wvCuo = null;
    target.tvCuoContinue = null;
    target.clDuiBtn = null;
    target.wvDui = null;

    // Listeners are removed so the views no longer call into the fragment after unbind.
    view2272.setOnClickListener(null);
    view2272 = null;
    view2695.setOnClickListener(null);
    view2695 = null;
    view2632.setOnClickListener(null);
    view2632 = null;
    view2756.setOnClickListener(null);
    view2756 = null;
    view2633.setOnClickListener(null);
    view2633 = null;
    view2150.setOnClickListener(null);
    view2150 = null;
    view2245.setOnClickListener(null);
    view2245 = null;
  }
}
