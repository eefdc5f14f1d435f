// Stand-in for the iFlytek MSC speech SDK's native engine: there is none here, so every recognition and evaluation session ends with an error (synthesis is silent, see SpeechSynthesizer).
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

final class Engine {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Engine() {
    }

    static SpeechError notInstalled() {
        return new SpeechError(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED, "speech engine not installed");
    }

    /** Reports the init result the way the SDK does: later, on the main thread. */
    static void reportInit(InitListener listener) {
        // This always reports 21001 here. The SDK reports SUCCESS once its engine loads.
        if (listener != null) {
            MAIN.post(() -> listener.onInit(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED));
        }
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static void postDelayed(Runnable r, long millis) {
        MAIN.postDelayed(r, millis);
    }

    /** Parameters as setParameter leaves them; "params" with a null value clears them all. */
    static boolean setParameter(Map<String, String> params, String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    static Map<String, String> newParams() {
        return new HashMap<>();
    }
}
