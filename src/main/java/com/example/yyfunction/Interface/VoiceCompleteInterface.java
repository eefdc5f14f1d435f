/*
 * Callback interface with two int-carrying events and one receiving a View.
 */
package com.example.yyfunction.Interface;

import android.view.View;

public interface VoiceCompleteInterface {

    void Complete(int i);

    void paused(View view);

    void progress(int i);
}
