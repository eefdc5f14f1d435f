// Stand-in for the iFlytek MSC speech SDK's SpeechRecognizer (speech to text): no engine here, so each startListening ends with onError(error).
package com.iflytek.cloud;

import android.content.Context;

import java.util.Map;

public class SpeechRecognizer {
    private static SpeechRecognizer instance;
    private final Map<String, String> params = Engine.newParams();
    private RecognizerListener current;

    private SpeechRecognizer() {
    }

    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (instance == null) {
            instance = new SpeechRecognizer();
        }
        Engine.reportInit(listener);
        return instance;
    }

    public boolean setParameter(String key, String value) {
        return Engine.setParameter(params, key, value);
    }

    public int startListening(RecognizerListener listener) {
        final RecognizerListener l = listener;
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

    /**
     * Empty in this stub, so isListening stays true until the posted error arrives; in the SDK,
     * stopListening ends audio input and the session goes on to its result.
     */
    public void stopListening() {
    }

    public boolean isListening() {
        return current != null;
    }

    public void cancel() {
        current = null;
    }

    public boolean destroy() {
        current = null;
        synchronized (SpeechRecognizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return true;
    }
}
