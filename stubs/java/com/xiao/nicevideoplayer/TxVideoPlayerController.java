// Stand-in for the NiceVideoPlayer fork's TxVideoPlayerController: the overlay over the video (cover image, title), told each player state change.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * No play button, seek bar or time text, unlike the library's controller; foreverShowControl is
 * ignored.
 */
public class TxVideoPlayerController extends FrameLayout {

    public interface OnStatusChangedListener {
        void changed(int code);
    }

    private final ImageView image;
    private final TextView title;
    private int foreverShowControl;
    private OnStatusChangedListener onStatusChangedListener;

    public TxVideoPlayerController(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** 1 keeps the controls shown. */
    public void setNeedForeverShowControl(int value) {
        foreverShowControl = value;
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        onStatusChangedListener = listener;
    }

    /** The cover shows until the video plays; the listener hears every state (NiceVideoPlayer.STATE_*). */
    void onPlayStateChanged(int state) {
        image.setVisibility(state == NiceVideoPlayer.STATE_PLAYING || state == NiceVideoPlayer.STATE_PAUSED
                ? View.GONE : View.VISIBLE);
        if (onStatusChangedListener != null) {
            onStatusChangedListener.changed(state);
        }
    }
}
