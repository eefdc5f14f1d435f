// Stand-in for the iFlytek MSC speech SDK's SpeechSynthesizer (text to speech): no engine here, so init reports an error code and each startSpeaking ends at once with onCompleted(error).
package com.iflytek.cloud;

import android.content.Context;

import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;
    private final Map<String, String> params = Engine.newParams();
    private SynthesizerListener current;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        Engine.reportInit(listener);
        return instance;
    }

    public boolean setParameter(String key, String value) {
        return Engine.setParameter(params, key, value);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        final SynthesizerListener l = listener;
        current = l;
        if (l != null) {
            Engine.post(() -> {
                if (current == l) {
                    current = null;
                    l.onCompleted(Engine.notInstalled());
                }
            });
        }
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        current = null;
    }

    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public boolean isSpeaking() {
        return false;
    }

    public boolean destroy() {
        current = null;
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return true;
    }
}
