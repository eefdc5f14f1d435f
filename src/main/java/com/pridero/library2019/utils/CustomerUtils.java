package com.pridero.library2019.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * Opens the customer-service chat (Qiyu). Type 1 (pay box, home banner) first asks once for the
 * storage permission the chat's file sending needs; its host forwards the permission result to
 * setPermResult, which then opens the chat, granted or not. Type 0 opens it at once.
 */
public class CustomerUtils {
    private static final int REQUEST_CODE = 1107;
    private static final String ASKED_KEY = REQUEST_CODE + "_Permissions";
    /**
     * There is only one pending request. A second type-1 call replaces the first, and the activity
     * is held until the result comes.
     */
    private static CustomerUtils pending;

    private final Activity activity;
    private int type;

    private CustomerUtils(Activity activity) {
        this.activity = activity;
    }

    public static CustomerUtils newInstance(Activity activity) {
        return new CustomerUtils(activity);
    }

    public void setCustomer() {
        setCustomer(0);
    }

    public void setCustomer(int type) {
        if (activity == null) return;
        this.type = type;
        // The permission is asked only once. After the first result, later calls open the chat
        // directly, even when it was refused.
        if (type == 1
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && !SharePreferenceUtils.getBoolean(activity, ASKED_KEY, false)) {
            pending = this;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
            return;
        }
        open();
    }

    /**
     * The permission result of a type-1 request: opens the chat that waited for it.
     */
    public static void setPermResult(int type, int requestCode, String[] permissions, int[] grantResults) {
        // Results with another code or type are ignored, and the pending request stays.
        if (requestCode != REQUEST_CODE || pending == null || pending.type != type) return;
        CustomerUtils waiting = pending;
        pending = null;
        // The key is marked as asked whether the permission was granted or not.
        SharePreferenceUtils.setBoolean(waiting.activity, ASKED_KEY, true);
        // A finishing activity does not open the chat.
        if (!waiting.activity.isFinishing()) {
            waiting.open();
        }
    }

    private void open() {
        String title = PackageUtils.getAppName(activity) + PackageUtils.getVersionName(activity);
        ConsultSource source = new ConsultSource(null, title, null);
        Unicorn.openServiceActivity(activity, "客服", source);
    }
}
