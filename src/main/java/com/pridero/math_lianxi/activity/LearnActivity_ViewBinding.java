/*
 * Binds the views of a LearnActivity layout to the activity's fields and routes taps on the back
 * icon and the jump text to its onViewClicked method. The constructor looks up each view by id
 * under a root view and casts it to the field's type; Utils fails with an exception when a
 * required view is missing or has the wrong type. The two clickable views are also kept here, so
 * that unbind can detach their listeners after it has nulled every bound field. unbind works once,
 * and a second call throws.
 */
package com.pridero.math_lianxi.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.widget.CompareKeybord;
import com.pridero.math_lianxi.widget.MyRecyclerView;
import com.pridero.math_lianxi.widget.NumberKeybord;

public class LearnActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  private LearnActivity target;

  /**
   * References kept only so unbind can remove the click listeners, because the matching activity
   * fields are nulled first.
   */
  private View ivLearnFhView;
  private View tvLearnJumpView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public LearnActivity_ViewBinding(LearnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnActivity_ViewBinding(final LearnActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_learn_fh, "field 'ivLearnFh' and method 'onViewClicked'");
    target.ivLearnFh = Utils.castView(view, R.id.iv_learn_fh, "field 'ivLearnFh'", ImageView.class);
    ivLearnFhView = view;
    // The debouncing listener is meant to keep a burst of rapid taps from reaching onViewClicked
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same handler, so onViewClicked must tell them apart by v's
        // id.
        target.onViewClicked(v);
      }
    });
    target.tvLearnProgress = Utils.findRequiredViewAsType(source, R.id.tv_learn_progress, "field 'tvLearnProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_learn_jump, "field 'tvLearnJump' and method 'onViewClicked'");
    target.tvLearnJump = Utils.castView(view, R.id.tv_learn_jump, "field 'tvLearnJump'", TextView.class);
    tvLearnJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chronometerLearn = Utils.findRequiredViewAsType(source, R.id.chronometer_study, "field 'chronometerLearn'", Chronometer.class);
    target.recyclerViewStudy = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerViewStudy'", MyRecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.clStudy = Utils.findRequiredViewAsType(source, R.id.cl_study, "field 'clStudy'", ConstraintLayout.class);
    target.learntopLayout = Utils.findRequiredViewAsType(source, R.id.learntopLayout, "field 'learntopLayout'", ConstraintLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewStudy = Utils.findRequiredView(source, R.id.view_study, "field 'viewStudy'");
    target.ivStudyGo = Utils.findRequiredViewAsType(source, R.id.iv_study_go, "field 'ivStudyGo'", ImageView.class);
    target.ivStudyReady = Utils.findRequiredViewAsType(source, R.id.iv_study_ready, "field 'ivStudyReady'", ImageView.class);
    target.numberKeybord = Utils.findRequiredViewAsType(source, R.id.number_keybord, "field 'numberKeybord'", NumberKeybord.class);
    target.compareKeybord = Utils.findRequiredViewAsType(source, R.id.compare_keybord, "field 'compareKeybord'", CompareKeybord.class);
  }

  @Override
  public void unbind() {
    LearnActivity target = this.target;
    // Guards against a second call, since target and the listener views are already null after the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.ivLearnFh = null;
    target.tvLearnProgress = null;
    target.tvLearnJump = null;
    target.chronometerLearn = null;
    target.recyclerViewStudy = null;
    target.image = null;
    target.clStudy = null;
    target.learntopLayout = null;
    target.viewStudy = null;
    target.ivStudyGo = null;
    target.ivStudyReady = null;
    target.numberKeybord = null;
    target.compareKeybord = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer hold it.
    ivLearnFhView.setOnClickListener(null);
    ivLearnFhView = null;
    tvLearnJumpView.setOnClickListener(null);
    tvLearnJumpView = null;
  }
}
