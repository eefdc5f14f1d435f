/*
 * Dismiss listener that calls the splash activity's permission() step, but skips it once the
 * activity is finishing or destroyed, so openMain never starts from a dead screen.
 */
package com.pridero.library2019.base;

import android.content.DialogInterface;

class PermissionDismissListener implements DialogInterface.OnDismissListener {
    final BaseSplashActivity activity;

    PermissionDismissListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.permission();
        }
    }
}
