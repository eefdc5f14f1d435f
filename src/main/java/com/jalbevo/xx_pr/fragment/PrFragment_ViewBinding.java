/*
 * Binds the prIv view of a PrFragment from the inflated layout and clears it on unbind. A second
 * unbind call throws IllegalStateException because the target is already cleared.
 */
package com.jalbevo.xx_pr.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbevo.xx_pr.R;
import com.jalbevo.xx_pr.view.MyImageView;

public class PrFragment_ViewBinding implements Unbinder {
    private PrFragment target;

    public PrFragment_ViewBinding(PrFragment target, View source) {
        this.target = target;

        target.prIv = Utils.findRequiredViewAsType(source, R.id.prIv, "field 'prIv'", MyImageView.class);
    }

    @Override
    public void unbind() {
        PrFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prIv = null;
    }
}
