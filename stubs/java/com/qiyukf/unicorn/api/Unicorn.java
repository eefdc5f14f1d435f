// Stand-in for the Qiyu customer-service SDK's Unicorn entry point: there is no customer-service backend here, so init only records the options and openServiceActivity opens nothing (it logs).
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public final class Unicorn {
    private static final String TAG = "Unicorn";
    private static boolean initialized;
    private static YSFOptions options;
    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    /**
     * appKey and imageLoader are ignored here; the SDK uses them.
     */
    public static boolean init(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader imageLoader) {
        options = ysfOptions;
        initialized = true;
        return true;
    }

    public static void initSdk() {
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void logout() {
        userInfo = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i(TAG, "no customer-service backend here; \"" + title + "\" is not opened");
    }
}
