/*
 * Connects CR2Fragment's three @BindView fields to the views with matching ids in the inflated
 * layout, and unbind sets them back to null. Each lookup requires a view with that id and type. A
 * second unbind throws IllegalStateException, because the first one clears target.
 */
package com.pridero.home.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridero.home.R;

public class CR2Fragment_ViewBinding implements Unbinder {
    private CR2Fragment target;

    public CR2Fragment_ViewBinding(CR2Fragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // has another type.
        target.hsvTopFenlei = Utils.findRequiredViewAsType(source, R.id.hsv_qbkc_fenlei, "field 'hsvTopFenlei'", HorizontalScrollView.class);
        target.llTopFenlei = Utils.findRequiredViewAsType(source, R.id.ll_qbck_fenlei, "field 'llTopFenlei'", LinearLayout.class);
        target.rvQbkc = Utils.findRequiredViewAsType(source, R.id.rv_qbkc, "field 'rvQbkc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CR2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields means any later unbind call fails the check
        // above.
        this.target = null;

        target.hsvTopFenlei = null;
        target.llTopFenlei = null;
        target.rvQbkc = null;
    }
}
