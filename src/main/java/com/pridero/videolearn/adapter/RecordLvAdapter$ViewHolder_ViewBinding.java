/*
 * Binds the views of one inflated record row into the twelve fields of RecordLvAdapter.ViewHolder,
 * and clears them again on unbind. The constructor looks up each id under source with
 * Utils.findRequiredViewAsType, which fails at bind time if a view is missing or has the wrong
 * type. The quoted field name is used only in that error message. The constructor must run before
 * the holder's fields are read; after unbind they are all null.
 */
package com.pridero.videolearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridero.videolearn.R;

/**
 * Implements Unbinder so the caller can release the row's view references later.
 */
public class RecordLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private RecordLvAdapter.ViewHolder target;

  /**
   * source is the row's root view; every id is searched for inside it.
   */
  public RecordLvAdapter$ViewHolder_ViewBinding(RecordLvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.clRecord = Utils.findRequiredViewAsType(source, R.id.cl_item_record, "field 'clRecord'", ConstraintLayout.class);
    target.clHeightLight = Utils.findRequiredViewAsType(source, R.id.cl_item_record_heightlight, "field 'clHeightLight'", ConstraintLayout.class);
    target.ivPlayMp3Icon = Utils.findRequiredViewAsType(source, R.id.iv_item_record_playmp3_icon, "field 'ivPlayMp3Icon'", ImageView.class);
    target.tvHeightLightEn = Utils.findRequiredViewAsType(source, R.id.tv_item_record_heightlight_en, "field 'tvHeightLightEn'", TextView.class);
    target.tvHeightLightCh = Utils.findRequiredViewAsType(source, R.id.tv_item_record_heightlight_ch, "field 'tvHeightLightCh'", TextView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_item_record_record, "field 'rlRecord'", RelativeLayout.class);
    target.clScore = Utils.findRequiredViewAsType(source, R.id.cl_item_record_score, "field 'clScore'", ConstraintLayout.class);
    target.tvScoreLeft = Utils.findRequiredViewAsType(source, R.id.tv_item_record_score_left, "field 'tvScoreLeft'", TextView.class);
    target.ivPlayRecordIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_record_playrecord_icon, "field 'ivPlayRecordIcon'", ImageView.class);
    target.clNormal = Utils.findRequiredViewAsType(source, R.id.cl_item_record_normal, "field 'clNormal'", ConstraintLayout.class);
    target.tvNormalEn = Utils.findRequiredViewAsType(source, R.id.tv_item_record_normal_en, "field 'tvNormalEn'", TextView.class);
    target.tvScoreRight = Utils.findRequiredViewAsType(source, R.id.tv_item_record_score_right, "field 'tvScoreRight'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordLvAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the holder is marked released even if a later line
    // were to fail.
    this.target = null;

    target.clRecord = null;
    target.clHeightLight = null;
    target.ivPlayMp3Icon = null;
    target.tvHeightLightEn = null;
    target.tvHeightLightCh = null;
    target.rlRecord = null;
    target.clScore = null;
    target.tvScoreLeft = null;
    target.ivPlayRecordIcon = null;
    target.clNormal = null;
    target.tvNormalEn = null;
    target.tvScoreRight = null;
  }
}
