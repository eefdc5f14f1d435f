// Stand-in for the NiceVideoPlayer fork's NiceVideoPlayer: plays a URL with android.media.MediaPlayer on a NiceTextureView and reports each state to its controller.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    /**
     * The real player also goes through prepared and buffering states, which this stub never
     * reports, so a controller here never sees those codes.
     */
    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_COMPLETED = 7;

    private static final String TAG = "NiceVideoPlayer";

    /** Corner radius of the video, in px. */
    public static int videoRadius = 0;

    private final NiceTextureView textureView;
    private TxVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private String url;
    private Map<String, String> headers;
    private int playerType;
    private boolean continueFromLastPosition = true;
    private int state = STATE_IDLE;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new NiceTextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The type is stored but ignored: this stub always plays with android.media.MediaPlayer, while
     * the real player chooses its engine by this type.
     */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /**
     * The flag is stored but never read, so playback here always starts from the beginning; the
     * real player seeks to the saved position.
     */
    public void continueFromLastPosition(boolean continueFromLastPosition) {
        this.continueFromLastPosition = continueFromLastPosition;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.onPlayStateChanged(state);
    }

    public void setUp(String url, Map<String, String> headers) {
        if (mediaPlayer != null && (url == null ? this.url != null : !url.equals(this.url))) {
            releasePlayer();
        }
        this.url = url;
        this.headers = headers;
    }

    public void start() {
        // This stub resumes from paused or completed in start(); the real player's start() acts
        // only when idle and leaves resuming to restart().
        if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
            return;
        }
        if (state != STATE_IDLE && state != STATE_ERROR) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(STATE_PLAYING);
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "play error " + what + "/" + extra + " for " + url);
            setState(STATE_ERROR);
            return true;
        });
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            setState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + url, e);
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    /** Stops playback and shows the finished state. */
    public void setCompleteStatus() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
        }
        if (state != STATE_IDLE && state != STATE_ERROR) {
            setState(STATE_COMPLETED);
        }
    }

    /** Duration in ms, 0 while nothing is prepared. */
    public long getDuration() {
        if (mediaPlayer == null || state == STATE_IDLE || state == STATE_PREPARING || state == STATE_ERROR) {
            return 0;
        }
        return mediaPlayer.getDuration();
    }

    /** Frees the media player only. */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    /** Frees the media player; the manager no longer counts this player as the current one. */
    public void release() {
        releasePlayer();
        NiceVideoPlayerManager.instance().forget(this);
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) {
            controller.onPlayStateChanged(newState);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
