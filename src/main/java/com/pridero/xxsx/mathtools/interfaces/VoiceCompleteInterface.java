/*
 * Receives VoicePlayer's forwarded synthesis completion, pause and progress events.
 */
package com.pridero.xxsx.mathtools.interfaces;

import android.view.View;

public interface VoiceCompleteInterface {

    void Complete(int status);  //合成结束状态

    void paused(View view);

    void progress(int id);

}
