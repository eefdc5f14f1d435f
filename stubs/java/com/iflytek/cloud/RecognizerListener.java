// Stand-in for the iFlytek MSC speech SDK's RecognizerListener: told how a speech-recognition session ended.
package com.iflytek.cloud;

public interface RecognizerListener {
    void onError(SpeechError error);
}
