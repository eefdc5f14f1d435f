/*
 * Implements the mix-push service calls by passing work to MixPushCore, SettingsStore and
 * RequestDispatcher. Asynchronous methods return null and deliver their outcome through the
 * current transaction, which is handed to MixPushCore, replied at once, or attached to a sent
 * request. Push settings changes read the stored PushSettings, set the new fields on it, and send
 * an UpdatePushSettingsRequest carrying it. The two FCM helpers only inspect intent extras.
 */
package com.qiyukf.nimlib.mixpush.service;

import android.content.Intent;
import android.os.Bundle;

import com.qiyukf.nimlib.SdkGlobals;
import com.qiyukf.nimlib.SdkState;
import com.qiyukf.nimlib.biz.PushSettings;
import com.qiyukf.nimlib.biz.RequestDispatcher;
import com.qiyukf.nimlib.biz.SettingsStore;
import com.qiyukf.nimlib.biz.request.settings.UpdatePushSettingsRequest;
import com.qiyukf.nimlib.invocation.BaseServiceImpl;
import com.qiyukf.nimlib.log.LogUtil;
import com.qiyukf.nimlib.mixpush.MixPushCore;
import com.qiyukf.nimlib.mixpush.model.PushConfig;
import com.qiyukf.nimlib.util.NetworkUtil;
import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.mixpush.MixPushService;
import com.qiyukf.nimlib.sdk.settings.model.NoDisturbConfig;

public class MixPushServiceImpl extends BaseServiceImpl implements MixPushService {

    @Override
    public InvocationFuture<Void> enable(boolean isStart) {
        // Turning push on again while it is already enabled with a valid config replies success
        // code 200 at once instead of calling MixPushCore. Turning it off, or having an invalid or
        // missing config, goes to MixPushCore.
        if (isStart && isEnable()) {
            PushConfig config = MixPushCore.getPushConfig();
            if (config != null && config.isValid()) {
                LogUtil.i("push service has enabled");
                super.getTransaction().setResult(200).reply();
                return null;
            }
        }
        MixPushCore.enable(isStart, super.getTransaction());
        return null;
    }

    @Override
    public boolean isEnable() {
        return SettingsStore.isMixPushEnabled();
    }

    @Override
    public InvocationFuture<Void> setPushNoDisturbConfig(boolean open, String startTime, String endTime) {
        // The call is rejected only when the SDK is both not logged in and without network, so
        // either one is enough to proceed. A rejection replies code 1.
        if (SdkState.getStatus() != StatusCode.LOGINED && !NetworkUtil.isNetAvailable(SdkGlobals.getContext())) {
            LogUtil.logFailure("set noDisturbConfig failed, reason: SDK offline");
            super.getTransaction().setResult(1).reply();
            return null;
        }
        PushSettings config = SettingsStore.getPushSettings();
        config.setOpen(open);
        config.setStartTime(startTime);
        config.setStopTime(endTime);
        UpdatePushSettingsRequest packet = new UpdatePushSettingsRequest(config);
        packet.setTransaction(super.getTransaction());
        RequestDispatcher.getInstance().send(packet);
        return null;
    }

    @Override
    public InvocationFuture<Void> setPushShowNoDetail(boolean open) {
        // Unlike the no-disturb setter, this sends the request without an online check.
        PushSettings config = SettingsStore.getPushSettings();
        config.setShowNoDetail(open);
        UpdatePushSettingsRequest packet = new UpdatePushSettingsRequest(config);
        packet.setTransaction(super.getTransaction());
        RequestDispatcher.getInstance().send(packet);
        return null;
    }

    @Override
    public boolean isPushShowNoDetail() {
        PushSettings config = SettingsStore.getPushSettings();
        return config.isShowNoDetail();
    }

    @Override
    public NoDisturbConfig getPushNoDisturbConfig() {
        // The stored PushSettings object is returned directly as the no-disturb config.
        return SettingsStore.getPushSettings();
    }

    @Override
    public boolean isPushNoDisturbConfigExist() {
        PushSettings config = SettingsStore.getPushSettings();
        // Null settings count as no config.
        return config != null && config.isNoDisturbConfigExist();
    }

    @Override
    public boolean isFCMIntent(Intent intent) {
        return intent != null && intent.hasExtra("nim") && intent.hasExtra("payload");
    }

    @Override
    public String parseFCMPayload(Intent fcmIntent) {
        // The payload stays null when the intent, its extras or the payload key is missing.
        String payload = null;
        if (fcmIntent != null) {
            Bundle extras = fcmIntent.getExtras();
            if (extras != null) {
                payload = extras.getString("payload");
            }
        }
        return payload;
    }

}
