package com.pridero.library2019.utils;

import android.text.TextUtils;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.ProjectInfo;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.RecordSetting;

/**
 * English read-aloud scoring with the SkEgn cloud engine (Constants.SCORE other than "1"): records
 * the microphone, the engine scores the recording against the reference text by core type
 * ("word.eval", "sent.eval", "para.eval"...), and onRecordEnd gets the engine's result JSON.
 */
public class SkEgnUtils {
    /**
     * The engine account; the vendor's keys are not part of the app.
     */
    private static final String APP_KEY = "YOUR_SKEGN_APPKEY";
    private static final String SECRET_KEY = "YOUR_SKEGN_SECRETKEY";

    private static SkEgnUtils instance;
    private SkEgnManager engine;

    public static synchronized SkEgnUtils getInstance() {
        if (instance == null) {
            instance = new SkEgnUtils();
        }
        return instance;
    }

    public void init() {
        // The engine is made only once. The user id is read at that moment and stays until
        // recycle.
        if (engine == null) {
            engine = SkEgnManager.getInstance(MyApplication.mContext);
            String userId = ProjectInfo.getUserId();
            // An empty user id is registered as "guest".
            engine.initCloudEngine(APP_KEY, SECRET_KEY, TextUtils.isEmpty(userId) ? "guest" : userId);
        }
    }

    public void startRecord(String coreType, String refText, OnRecordListener listener) {
        startRecord(coreType, refText, null, listener);
    }

    /**
     * filePath: where the recording is kept (null: not kept).
     */
    public void startRecord(String coreType, String refText, String filePath, OnRecordListener listener) {
        // Recording sets up the engine first, so init need not be called before.
        init();
        RecordSetting setting = new RecordSetting(coreType, refText);
        if (!TextUtils.isEmpty(filePath)) {
            setting.setRecordFilePath(filePath);
        }
        engine.startRecord(setting, listener);
    }

    public void stopRecord() {
        if (engine != null) {
            engine.stopRecord();
        }
    }

    public void recycle() {
        if (engine != null) {
            engine.recycle();
            // After this, the next init makes a new engine with the current user id.
            engine = null;
        }
    }
}
