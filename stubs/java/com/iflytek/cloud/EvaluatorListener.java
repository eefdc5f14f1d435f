// Stand-in for the iFlytek MSC speech SDK's EvaluatorListener: callbacks of one pronunciation-scoring session (onVolumeChanged in the SDK's older and newer forms).
package com.iflytek.cloud;

import android.os.Bundle;

public interface EvaluatorListener {
    default void onVolumeChanged(int volume) {
    }

    default void onVolumeChanged(int volume, byte[] data) {
        onVolumeChanged(volume);
    }

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
