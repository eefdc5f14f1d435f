package com.pridero.library2019.utils.speechsynthesis;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays one audio file or URL at a time and reports its states to the listener registered for
 * each: 1 ready and started (extra: duration in ms), 2 playing, 3 paused, 4 completed, 5 stopped,
 * 9 error.
 */
public class MediaPlayerUtils {
    public static final int STATUS_READY = 1;
    public static final int STATUS_PLAYING = 2;
    public static final int STATUS_PAUSE = 3;
    public static final int STATUS_COMPLETE = 4;
    public static final int STATUS_STOP = 5;
    public static final int STATUS_ERROR = 9;

    public interface OnStatusChangedListener {
        void onStatusChanged(MediaPlayerUtils mediaPlayerUtils, int status, Object extra);
    }

    private final Map<Integer, OnStatusChangedListener> listeners = new HashMap<>();
    private MediaPlayer player;
    /**
     * True only from onPrepared until the next Play, an error or release; guards the calls
     * MediaPlayer rejects before preparation.
     */
    private boolean prepared;
    /**
     * The last state reported; Resume acts only when it is STATUS_PAUSE.
     */
    private int status;

    /**
     * The listener for one state; a later one for the same state replaces it.
     */
    public MediaPlayerUtils setStatusChangedListener(int status, OnStatusChangedListener listener) {
        listeners.put(status, listener);
        return this;
    }

    private void setStatus(int status, Object extra) {
        // The state is stored before the listener runs, so a listener calling Pause or Resume sees
        // it.
        this.status = status;
        OnStatusChangedListener listener = listeners.get(status);
        if (listener != null) {
            listener.onStatusChanged(this, status, extra);
        }
    }

    private void create() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Playback starts as soon as preparation ends; READY carries the duration in ms and
        // PLAYING follows at once.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            setStatus(STATUS_READY, mp.getDuration());
            setStatus(STATUS_PLAYING, null);
        });
        player.setOnCompletionListener(mp -> {
            // A completion without a finished preparation is not reported.
            if (prepared) {
                setStatus(STATUS_COMPLETE, null);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            setStatus(STATUS_ERROR, what);
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
    }

    /**
     * Plays a file path or URL from its start, stopping what played before.
     */
    public void Play(String path) {
        if (player == null) {
            create();
        }
        // Cleared first so pause, seek and position calls wait for the new source.
        prepared = false;
        try {
            // reset returns the player to the idle state that setDataSource requires.
            player.reset();
            player.setDataSource(path);
            // Asynchronous: loading errors arrive through the error listener, not the catch below.
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            e.printStackTrace();
            setStatus(STATUS_ERROR, e.getMessage());
        }
    }

    public void Pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            setStatus(STATUS_PAUSE, null);
        }
    }

    /**
     * Goes on after Pause.
     */
    public void Resume() {
        if (player != null && prepared && status == STATUS_PAUSE) {
            player.start();
            setStatus(STATUS_PLAYING, null);
        }
    }

    /**
     * Stops playing; position and duration stay readable until the next Play.
     */
    public void Stop() {
        if (player != null && prepared) {
            if (player.isPlaying()) {
                // Paused rather than stopped, so position and duration stay readable; prepared
                // stays true, and Resume ignores it since the state is no longer STATUS_PAUSE.
                player.pause();
            }
            setStatus(STATUS_STOP, null);
        } else if (player != null) {
            // Not yet prepared: reset drops a pending prepareAsync.
            player.reset();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            // A later Play creates a new player.
            player = null;
        }
        prepared = false;
    }

    /**
     * Moves to the position in ms (playing or paused alike).
     */
    public void playSeekTo(int msec) {
        if (player != null && prepared) {
            // Negative positions are clamped to 0.
            player.seekTo(Math.max(0, msec));
        }
    }

    /**
     * Duration in ms; 0 before the file is ready.
     */
    public int getPlaySize() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    /**
     * Position in ms; -1 before the file is ready.
     */
    public int getPlayCurrentSize() {
        return player != null && prepared ? player.getCurrentPosition() : -1;
    }

    public boolean getIsPlaying() {
        return player != null && prepared && player.isPlaying();
    }
}
