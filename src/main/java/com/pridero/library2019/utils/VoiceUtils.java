/*
 * Routes speech evaluation to one of two engines, chosen on every call by whether Constants.SCORE
 * equals "1". The first engine is used when it does, and SkEgnUtils otherwise. One shared instance
 * holds whichever engine init created. init must run before any start overload, because start
 * calls the engine without a null check, while stop and destroy skip a missing engine.
 */
package com.pridero.library2019.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.pridero.library2019.constant.Constants;
import com.iflytek.cloud.EvaluatorListener;
import com.stkouyu.listener.OnRecordListener;

public class VoiceUtils {
    private static VoiceUtils voiceUtils;
    private SpeechUtils speechUtils;
    private SkEgnUtils skEgnUtils;

    public static VoiceUtils getInstance() {
        if (voiceUtils == null) {
            voiceUtils = new VoiceUtils();
        }
        return voiceUtils;
    }

    public void init() {
        // Only the selected engine is created; the other field stays null.
        if (TextUtils.equals(Constants.SCORE, "1")) {//讯飞语音评测
            speechUtils = SpeechUtils.getInstance();
            speechUtils.init();
            speechUtils.createEvaluator();

        } else {//    SkEgn语音评测
            skEgnUtils = SkEgnUtils.getInstance();
            skEgnUtils.init();
        }
    }

    public void start(String text,
                      EvaluatorListener listener, OnRecordListener recordListener) {
        if (TextUtils.equals(Constants.SCORE, "1")) {//讯飞语音评测
            // The first engine gets a null second argument. The second engine always uses the
            // "sent.eval" type in this overload.
            speechUtils.startEvaluating(text, null, listener);
        } else {//    SkEgn语音评测
            skEgnUtils.startRecord("sent.eval", text, recordListener);
        }
    }

    public void start(String text, String type,
                      String filePath,
                      EvaluatorListener listener, OnRecordListener recordListener) {
        if (TextUtils.equals(Constants.SCORE, "1")) {//讯飞语音评测
            speechUtils.startEvaluating(text, null, type, filePath, listener);
        } else {//    SkEgn语音评测
            skEgnUtils.startRecord(type, text, filePath, recordListener);
        }
    }

    public void start(Activity aty,
                      String text, String type,
                      String filePath,
                      EvaluatorListener listener, OnRecordListener recordListener, String language) {
        PermissionHelper permissionHelper = new PermissionHelper(aty);
        // Evaluation starts only when every requested permission is already granted.
        if (permissionHelper.isAllRequestedPermissionGranted()) {
            if (TextUtils.equals(Constants.SCORE, "1")) {//讯飞语音评测
                speechUtils.startEvaluating(text, null, type, filePath, listener, language);
            } else {//    SkEgn语音评测
                skEgnUtils.startRecord(type, text, filePath, recordListener);
            }
        } else {
            // Asks for the permissions and returns without starting, so the caller has to call
            // start again once they are granted.
            permissionHelper.applyPermissions();
            return;
        }
    }

    public void start(String text, String type,
                      String filePath,
                      EvaluatorListener listener,
                      OnRecordListener recordListener, String language) {
        if (TextUtils.equals(Constants.SCORE, "1")) {//讯飞语音评测
            speechUtils.startEvaluating(text, null, type, filePath, listener, language);
        } else {//    SkEgn语音评测
            skEgnUtils.startRecord(type, text, filePath, recordListener);
        }
    }

    public void stop() {
        // Checks SCORE again rather than which field is set, so it acts on the engine that matches
        // the current setting.
        if (TextUtils.equals(Constants.SCORE, "1")) {
            if (speechUtils != null) {
                speechUtils.stopEvaluating();
            }
        } else {
            if (skEgnUtils != null) {
                skEgnUtils.stopRecord();
            }
        }
    }

    public void destroy() {
        if (TextUtils.equals(Constants.SCORE, "1")) {
            if (speechUtils != null) {
                speechUtils.destroy();
            }
        } else {
            if (skEgnUtils != null) {
                skEgnUtils.recycle();
            }
        }
    }
}
