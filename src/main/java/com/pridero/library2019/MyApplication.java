package com.pridero.library2019;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.handler.CrashHandler;
import com.pridero.library2019.regularlyinform.AlertService;
import com.pridero.library2019.imageloader.GlideImageLoader;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The library's Application: global context, main-thread handler, the open home/setting screens,
 * and the OSS client. The SDKs that need the privacy consent start in initApp, which runs once the
 * user has accepted (here at start when accepted before, else from the privacy dialog).
 */
public class MyApplication extends Application {
    /**
     * Endpoint of the OSS file store, a placeholder host (the hosts file points it at the store).
     * Buckets go in the path: http://oss.example/bucket/key.
     */
    private static final String OSS_ENDPOINT = "http://oss.example";
    /**
     * The customer-service account of the app; the vendor's key is not part of it.
     */
    private static final String QIYU_APP_KEY = "";

    public static MyApplication instance;
    public static Context mContext;
    public static OSS oss;
    public static int myPid;
    public static int mainThreadId;
    public static Handler mHandlers;
    public static List<Activity> activities = new ArrayList<>();
    /** The screen last resumed and not yet destroyed; dialogs asked for outside a screen show on it. */
    public static Activity current;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
        myPid = Process.myPid();
        mainThreadId = Process.myTid();
        mHandlers = new Handler(Looper.getMainLooper());
        Constants.FILE_PATH = ProjectInfo.getDataPath();
        new CrashHandler(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) { current = activity; }
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) { if (current == activity) current = null; }
        });
        // Customer service is configured at start (its images load with Glide) and started in
        // initApp.
        Unicorn.init(this, QIYU_APP_KEY, new YSFOptions(), new GlideImageLoader(this));
        if (!SharePreferenceUtils.getBoolean(this, "privacyPolicy", true)) {
            initApp();
        }
    }

    /**
     * Starts what may only run after the privacy consent: page routing, customer service and the
     * daily reminder.
     */
    public static void initApp() {
        ARouter.init(instance);
        Unicorn.initSdk();
        instance.startService(new Intent(instance, AlertService.class));
    }

    /**
     * Builds the OSS client once, with the keys of the startup check (or those it saved); callers
     * set oss to null to have it built again with new keys.
     */
    public static synchronized void regieterOss() {
        if (oss != null) return;
        if (TextUtils.isEmpty(Constants.accessKeyId)) {
            Constants.accessKeyId = SharePreferenceUtils.getString(mContext, "accessKeyId", "");
            Constants.accessKeySecret = SharePreferenceUtils.getString(mContext, "accessKeySecret", "");
        }
        OSSCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(Constants.accessKeyId, Constants.accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        conf.setPathStyleAccessEnable(true);
        conf.setCustomCnameExcludeList(new ArrayList<>(Collections.singletonList(OSS_ENDPOINT)));
        oss = new OSSClient(mContext, OSS_ENDPOINT, credentialProvider, conf);
    }

    /**
     * True while recording may not start: the microphone permission is missing (the user is told to
     * grant it).
     */
    public static boolean askPermissions() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        ToastUtils.show(mContext, "请在系统设置中允许使用麦克风后再录音", Toast.LENGTH_SHORT);
        return true;
    }

    public static void addActivities(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static List<Activity> getActivities() {
        return activities;
    }
}
