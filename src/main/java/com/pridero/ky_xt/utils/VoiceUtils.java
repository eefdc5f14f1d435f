/*
 * Thin lazily created wrapper around SkEgnUtils. init must run before either start call, which use
 * the field it sets, while stop and destroy do nothing until init has run.
 */
package com.pridero.ky_xt.utils;

import com.pridero.library2019.utils.SkEgnUtils;
import com.stkouyu.listener.OnRecordListener;

public class VoiceUtils {
    private static VoiceUtils voiceUtils;
    private SkEgnUtils skEgnUtils;

    public static VoiceUtils getInstance() {
        if (voiceUtils == null)
            voiceUtils = new VoiceUtils();
        return voiceUtils;
    }

    public void init() {
        skEgnUtils = SkEgnUtils.getInstance();
        skEgnUtils.init();
    }

    public void start(String recordUrl, OnRecordListener onRecordListener) {
        // Uses the "sent.eval" mode and passes no reference text.
        skEgnUtils.startRecord("sent.eval", recordUrl, onRecordListener);
    }

    public void start(String recordUrl, String way, String content, OnRecordListener onRecordListener) {
        skEgnUtils.startRecord(way, recordUrl, content, onRecordListener);
    }

    public void stop() {
        if (skEgnUtils != null)
            skEgnUtils.stopRecord();
    }

    public void destroy() {
        if (skEgnUtils != null)
            skEgnUtils.recycle();
    }
}
