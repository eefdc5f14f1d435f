/*
 * Requests the storage permission under request code 1 only while it is not held; when it is
 * already granted the call does nothing. The answer goes to the activity's
 * onRequestPermissionsResult.
 */
package com.pridero.library2019.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the storage permission when it is missing.
 */
public class PermissionManager {
    private static final int REQUEST_STORAGE = 1;

    public void getStoragePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }
}
