/*
 * Binds the three CRFragment view fields by ID from the source view, and findRequiredViewAsType
 * fails when a view is missing or of the wrong type. unbind nulls those fields and drops the
 * target.
 */
package com.pridero.home.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridero.home.R;

public class CRFragment_ViewBinding implements Unbinder {
  private CRFragment target;

  public CRFragment_ViewBinding(CRFragment target, View source) {
    this.target = target;

    target.hsvTopFenlei = Utils.findRequiredViewAsType(source, R.id.hsv_qbkc_fenlei, "field 'hsvTopFenlei'", HorizontalScrollView.class);
    target.llTopFenlei = Utils.findRequiredViewAsType(source, R.id.ll_qbck_fenlei, "field 'llTopFenlei'", LinearLayout.class);
    target.rvQbkc = Utils.findRequiredViewAsType(source, R.id.rv_qbkc, "field 'rvQbkc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CRFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hsvTopFenlei = null;
    target.llTopFenlei = null;
    target.rvQbkc = null;
  }
}
