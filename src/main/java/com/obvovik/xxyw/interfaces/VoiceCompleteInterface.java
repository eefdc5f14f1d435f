/*
 * Callbacks reporting completion with play time, progress, and pause with a View.
 */
package com.obvovik.xxyw.interfaces;

import android.view.View;

public interface VoiceCompleteInterface {
    void Complete(int playTime);
    void progress(int progress);
    void paused(View v);
}
