/*
 * Looks up the download view for a DownLoadActivity and stores it in the activity's field, then
 * clears that field on unbind.
 */
package com.pridero.math_lianxi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridero.library2019.views.DownLoadingView;
import com.pridero.math_lianxi.R;

public class DownLoadActivity_ViewBinding implements Unbinder {
    private DownLoadActivity target;

    public DownLoadActivity_ViewBinding(DownLoadActivity target) {
        // The window's decor view is the root that gets searched, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DownLoadActivity_ViewBinding(DownLoadActivity target, View source) {
        this.target = target;

        target.downloadView = Utils.findRequiredViewAsType(source, R.id.download_view, "field 'downloadView'", DownLoadingView.class);
    }

    @Override
    public void unbind() {
        DownLoadActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes a second unbind throw.
        this.target = null;

        target.downloadView = null;
    }
}
