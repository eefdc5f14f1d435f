/*
 * Checks Android runtime permissions and asks the user for missing ones through
 * ActivityCompat.requestPermissions, using one shared instance created on first use. Each request
 * bundles the wanted permission with ACCESS_COARSE_LOCATION. Request code 1 is for write storage,
 * 2 for read storage, and 3 for both audio and phone state, so a result for code 3 cannot show
 * which method asked. Whenever a method has to ask, it casts its Context to Activity, so callers
 * must pass an Activity or get a ClassCastException. Only get_WRITE_EXTERNAL_STORAGE_Permission_b
 * reports back, telling whether write access is already granted.
 */
package com.example.mylibrary.Tool;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * android 6.0 权限管理
 */
public class PermissionManager {

    private static PermissionManager instance;
    String TAG = "PermissionManager";


    /**
     * The outer null check avoids locking once the instance exists. The inner check inside the
     * lock stops two threads that both saw null from creating two instances.
     */
    public static PermissionManager getInstance() {
        if (instance == null)
            synchronized (PermissionManager.class) {
                if (instance == null)
                    instance = new PermissionManager();
            }
        return instance;
    }


    public void get_WRITE_EXTERNAL_STORAGE_Permission(Context iContext) {
        // When write access is missing, both branches make the same request with code 1, so the
        // rationale result does not change what is asked.
        if (ContextCompat.checkSelfPermission(iContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // 没有申请权限
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) iContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                ActivityCompat.requestPermissions((Activity) iContext,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);
            } else {
                ActivityCompat.requestPermissions((Activity) iContext,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);
            }
        } else {
            // checkSelfPermission returns either granted or denied, so this condition holds
            // whenever access is granted. It asks again only if
            // shouldShowRequestPermissionRationale returns true.
            if (!(ContextCompat.checkSelfPermission(iContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED)) {
                //有权限
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) iContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 如果用户之前拒绝过此权限，在此再弹出权限请求
                    ActivityCompat.requestPermissions((Activity) iContext,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION},
                            1);
                }
            }

        }


    }

    /**
     * Returns false when it had to ask, because the user's answer arrives later in the Activity.
     * Returns true when write access was already granted, even if it also asked again.
     */
    public boolean get_WRITE_EXTERNAL_STORAGE_Permission_b(Context iContext) {
        if (ContextCompat.checkSelfPermission(iContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // 没有申请权限
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) iContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                ActivityCompat.requestPermissions((Activity) iContext,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);
            } else {
                ActivityCompat.requestPermissions((Activity) iContext,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);
            }
            return false;
        } else {
            if (!(ContextCompat.checkSelfPermission(iContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED)) {
                //有权限
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) iContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 如果用户之前拒绝过此权限，在此再弹出权限请求
                    ActivityCompat.requestPermissions((Activity) iContext,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION},
                            1);
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Both branches request read storage with code 2, so the result is the same whether or not the
     * rationale flag is set.
     */
    public void get_READ_EXTERNAL_STORAGE_Permission(Context iContext) {
        if (ContextCompat.checkSelfPermission(iContext,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // 没有申请权限
            // Should we show an explanation?
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) iContext,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions((Activity) iContext,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION},
                        2);
            } else {
                ActivityCompat.requestPermissions((Activity) iContext,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION},
                        2);
            }
        }
    }


    /**
     * Asks only when shouldShowRequestPermissionRationale returns false. When it returns true, the
     * method makes no request and shows nothing.
     */
    private void get_RECORD_AUDIO_Permission(Context iContext) {
        if (ContextCompat.checkSelfPermission(iContext,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            // 没有申请权限
            // Should we show an explanation?
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) iContext,
                    Manifest.permission.RECORD_AUDIO)) {
                ActivityCompat.requestPermissions((Activity) iContext,
                        new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION},
                        3);
            }
        }
    }


    /**
     * Same pattern as the audio check, and it shares request code 3 with it, so results from the
     * two methods arrive under the same code.
     */
    public void get_READ_PHONE_STATE_Permission(Context iContext) {
        if (ContextCompat.checkSelfPermission(iContext,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            // 没有申请权限
            // Should we show an explanation?
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) iContext,
                    Manifest.permission.READ_PHONE_STATE)) {
                ActivityCompat.requestPermissions((Activity) iContext,
                        new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION},
                        3);
            }
        }
    }


}
