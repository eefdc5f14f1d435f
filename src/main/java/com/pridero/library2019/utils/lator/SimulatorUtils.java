package com.pridero.library2019.utils.lator;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether the app runs in an emulator (sent to the server as "is_nmq").
 */
public class SimulatorUtils {
    private static SimulatorUtils instance;

    /**
     * One shared instance, created lazily; synchronized so concurrent callers get the same one.
     */
    public static synchronized SimulatorUtils newInstance() {
        if (instance == null) {
            instance = new SimulatorUtils();
        }
        return instance;
    }

    /**
     * 1 in an emulator (its build values say so), 0 on a device.
     */
    public int check(Context context) {
        // String.valueOf turns a null build field into "null", so the checks below never throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT).toLowerCase();
        String model = String.valueOf(Build.MODEL).toLowerCase();
        String hardware = String.valueOf(Build.HARDWARE).toLowerCase();
        String product = String.valueOf(Build.PRODUCT).toLowerCase();
        // Any single match counts as an emulator; MANUFACTURER is compared case-sensitively,
        // unlike the lowercased fields.
        boolean emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("emulator") || model.contains("android sdk built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || hardware.equals("goldfish") || hardware.equals("ranchu")
                || product.startsWith("sdk") || product.contains("vbox");
        return emulator ? 1 : 0;
    }
}
