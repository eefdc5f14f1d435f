package com.pridero.library2019.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pridero.library2019.AppSigning;

/**
 * Name, version and channel of the installed app.
 */
public class PackageUtils {

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The null result turns into "" and 0 in the getters.
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName(Context context) {
        ApplicationInfo app = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(app));
    }

    /**
     * The UMENG_CHANNEL meta-data of the manifest.
     */
    public static String getChannel() {
        return AppSigning.getChannel();
    }

    /**
     * Whether this build is one of the adult-English apps (their package names say "adultenglish"):
     * they log in and pay as "ufrom" 0, the school apps as 1.
     */
    public static boolean isAdultEnglish() {
        // This is a substring match on the package name.
        return AppSigning.getPackName().contains("adultenglish");
    }
}
