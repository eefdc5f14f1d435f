// Stand-in for the stkouyu (17kouyu) speech-scoring SDK's OnRecordListener: recording callbacks of its engine wrappers.
package com.stkouyu.listener;

public interface OnRecordListener {
    void onRecordStart();

    void onRecording(int a, int b);

    void onRecordEnd(String result);
}
