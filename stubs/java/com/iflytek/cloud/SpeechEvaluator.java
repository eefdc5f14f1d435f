// Stand-in for the iFlytek MSC speech SDK's SpeechEvaluator (pronunciation scoring): no engine here, so each startEvaluating ends with onError(error) and no score is ever produced.
package com.iflytek.cloud;

import android.content.Context;

import java.util.Map;

public class SpeechEvaluator {
    private static SpeechEvaluator instance;
    private final Map<String, String> params = Engine.newParams();
    private EvaluatorListener current;

    private SpeechEvaluator() {
    }

    public static synchronized SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        if (instance == null) {
            instance = new SpeechEvaluator();
        }
        Engine.reportInit(listener);
        return instance;
    }

    public boolean setParameter(String key, String value) {
        return Engine.setParameter(params, key, value);
    }

    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        final EvaluatorListener l = listener;
        current = l;
        if (l != null) {
            Engine.post(() -> {
                if (current == l) {
                    current = null;
                    l.onError(Engine.notInstalled());
                }
            });
        }
        return ErrorCode.SUCCESS;
    }

    /** Audio written to a session that has no engine is dropped. */
    public boolean writeAudio(byte[] data, int start, int length) {
        return false;
    }

    public boolean isEvaluating() {
        return current != null;
    }

    /**
     * Empty here. In the SDK this ends recording, and the score then arrives.
     */
    public void stopEvaluating() {
    }
}
