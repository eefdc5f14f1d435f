/*
 * Dialog with a transparent window that shows a VolumeView, with levels forwarded through
 * setVolume. Back presses and outside touches cannot close it, so the caller must dismiss it.
 */
package com.pridero.videolearn.widget;

import android.app.Dialog;
import android.content.Context;

import com.pridero.videolearn.R;

/**
 * Description: 音量dialog
 */
public class RecordDialog extends Dialog {

    private VolumeView volumeView;

    public RecordDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_record);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        volumeView = findViewById(R.id.vv_dialog_record);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setVolume(int volume) {
        volumeView.setVolume(volume);
    }
}
