// Stand-in for Umeng one-key login (uverify)'s UMVerifyHelper: a sign-in stand-in with no carrier service behind it, so every token request reports onTokenFailed (never a token).
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {
    /** The carrier's one-key login is not available on this device. */
    private static final String CODE_UNAVAILABLE = "600011";
    private static UMVerifyHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private UMTokenResultListener tokenListener;
    private String authSdkInfo;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig uiConfig;
    private UMAuthRegisterXmlConfig xmlConfig;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    /**
     * The listener is only stored here; the real SDK calls it when the login page's controls are
     * clicked.
     */
    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        this.xmlConfig = config;
    }

    /**
     * This stub always reports failure through the token listener, unlike the real helper, which
     * can report the one-key login environment as available.
     */
    public void checkEnvAvailable(int type) {
        reportFailure("environment check failed: no carrier one-key login here");
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        if (listener != null) {
            final String ret = failureJson("prefetch failed: no carrier one-key login here");
            main.post(() -> listener.onTokenFailed("", ret));
        }
    }

    public void getVerifyToken(int timeout) {
        reportFailure("no verify token: no carrier one-key login here");
    }

    public void getLoginToken(Context context, int timeout) {
        reportFailure("no login token: no carrier one-key login here");
    }

    /**
     * This does nothing here; the real helper closes the one-key login page.
     */
    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    private void reportFailure(String msg) {
        final UMTokenResultListener listener = tokenListener;
        if (listener != null) {
            final String ret = failureJson(msg);
            main.post(() -> listener.onTokenFailed(ret));
        }
    }

    private static String failureJson(String msg) {
        try {
            return new JSONObject().put("code", CODE_UNAVAILABLE).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
