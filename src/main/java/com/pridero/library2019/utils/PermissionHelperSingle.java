/*
 * The constructor fixes one permission and its request code. applyPermissions either calls the
 * listener at once, when the permission is already held, or starts a system request. The answer
 * comes back only through onRequestPermissionsResultNo. That method filters by request code,
 * updates the stored refusal flag, and calls the listener on a grant only; a refusal calls
 * nothing.
 */
package com.pridero.library2019.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * One runtime permission, asked without an explanation dialog of its own (the caller shows one
 * first): type 1 the microphone (request code 103), type 2 storage (102). As in PermissionHelper, a
 * refusal is remembered in "<code>_Permissions" and a grant clears it. The host activity forwards
 * its permission results to onRequestPermissionsResultNo.
 */
public class PermissionHelperSingle {
    private static final int WRITE_EXTERNAL_STORAGE_CODE = 102;
    private static final int RECORD_AUDIO_CODE = 103;

    private final Activity mActivity;
    private final String permission;
    private final int requestCode;
    /**
     * Optional; when it is unset, a grant only clears the stored flag.
     */
    private OnApplyPermissionListener mOnApplyPermissionListener;

    public interface OnApplyPermissionListener {
        void onAfterApplyAllPermission();
    }

    public PermissionHelperSingle(Activity activity) {
        // The one-argument form is type 1, the microphone.
        this(activity, 1);
    }

    public PermissionHelperSingle(Activity activity, int type) {
        mActivity = activity;
        // Any type other than 2 means the microphone, so 0 or 3 behave like 1.
        if (type == 2) {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            requestCode = WRITE_EXTERNAL_STORAGE_CODE;
        } else {
            permission = Manifest.permission.RECORD_AUDIO;
            requestCode = RECORD_AUDIO_CODE;
        }
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener onApplyPermissionListener) {
        mOnApplyPermissionListener = onApplyPermissionListener;
    }

    public boolean isAllRequestedPermissionGranted() {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void applyPermissions() {
        if (isAllRequestedPermissionGranted()) {
            if (mOnApplyPermissionListener != null) {
                mOnApplyPermissionListener.onAfterApplyAllPermission();
            }
            return;
        }
        // The answer arrives later in the host's onRequestPermissionsResult, which must pass it on
        // for the listener to run.
        ActivityCompat.requestPermissions(mActivity, new String[]{permission}, requestCode);
    }

    public void onRequestPermissionsResultNo(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results of other requests are ignored, so one host can forward every result to several
        // helpers.
        if (requestCode != this.requestCode) return;
        // For example, "103_Permissions" for the microphone and "102_Permissions" for storage.
        String key = requestCode + "_Permissions";
        // An empty grantResults, which a cancelled request gives, counts as a refusal and sets the
        // flag.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            SharePreferenceUtils.remove(mActivity, key);
            if (mOnApplyPermissionListener != null) {
                mOnApplyPermissionListener.onAfterApplyAllPermission();
            }
        } else {
            SharePreferenceUtils.setBoolean(mActivity, key, true);
        }
    }
}
