/*
 * Receives the audio URL from getVoiceAdda, or a failure.
 */
package com.jalbevo.xx_pr.model;

public interface Mp3PathCallback {
    void onSuccess(String url);
    void onFailure();
}
