/*
 * Plays one audio source at a time through a lazily created, shared MediaPlayer, and reports each
 * status change to the one listener registered for that status, if any. play() resets the player
 * and prepares the source asynchronously. The prepared callback then reports READY with the
 * duration, applies the stored volume, starts playback, reports PLAYING and performs any pending
 * seek by time or by percent. Errors and completion set PopupWindowFunction.wordPlayed, which
 * play() clears at the start of each request. finalizeData() releases the player, and the next
 * play() builds a new one through initSet().
 */
package svnt.com.commonexercise.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaPlayUtils {

    /**
     * Status codes are stored in currentStatus and used as keys of the listener map; the values
     * jump from 5 to 9.
     */
    public interface Status{
        int STATUS_NULL = 0;//空的
        int STATUS_READY = 1;//准备好了
        int STATUS_PLAYING = 2;//播放中
        int STATUS_PAUSE = 3;//暂停
        int STATUS_COMPLETE = 4;//播放完毕
        int STATUS_STOP = 5;//停止
        int STATUS_ERROR = 9;//错误
    }

    private MediaPlayer mPlayer;
    /**
     * Applied to both channels each time a source finishes preparing, so setVolume only affects
     * the next prepared source.
     */
    private float volume = 0.5f;
    private int currentStatus = 0;
    /**
     * Holds one listener per status code; registering again for the same code replaces the earlier
     * listener.
     */
    private Map<Integer,OnStatusChangedListener> listenerMap = new HashMap<>();
    /**
     * needSeekTo and seekToTime form a pending seek in milliseconds, which the prepared callback
     * consumes and clears.
     */
    private boolean needSeekTo = false;
    private float seekToTime;
    /**
     * Percent of the next source's duration to seek to; -1 means none.
     */
    private int seekToPercent = -1;

    /**
     * Creates the shared instance on first call; the player itself is built only by initSet(),
     * when play() finds none.
     */
    public static MediaPlayUtils getInstance() {
        if (instance == null) {
            synchronized (MediaPlayUtils.class) {
                if (instance == null) {
                    instance = new MediaPlayUtils();
                }
            }
        }
        return instance;
    }

    private static MediaPlayUtils instance;

    /**
     * Builds a new player and wires its callbacks; play() calls it whenever the field is null,
     * including after finalizeData().
     */
    public void initSet(){
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnErrorListener((arg0, arg1, arg2) -> true);
        mPlayer.setOnPreparedListener(mp -> {
            unReady = false;
            setCurrentStatus( Status.STATUS_READY, mp.getDuration());
            // 设置音量
            mp.setVolume(volume, volume);
            // 开始播放
            mp.start();
            setCurrentStatus( Status.STATUS_PLAYING, null);
            // A percent start is turned into a time here, once the new source's duration is known.
            if (seekToPercent >= 0) {
                int seekTime = mp.getDuration() / 100 * seekToPercent;
                if (seekTime < mp.getDuration()) {
                    needSeekTo = true;
                    seekToTime = seekTime;
                }
                seekToPercent = -1;
            }
            // A time seek set by play(path, float), or the percent converted just above, is
            // applied once after start and then cleared.
            if (needSeekTo){
                mPlayer.seekTo((int) seekToTime);
                needSeekTo = false;
            }
        });
        // Returning false makes MediaPlayer also call the completion listener, so an error reports
        // STOP if the player was playing, then ERROR, and then COMPLETE if preparation had
        // finished.
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            PopupWindowFunction.wordPlayed = true;
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                setCurrentStatus(Status.STATUS_STOP, null);
            }
            setCurrentStatus(Status.STATUS_ERROR, null);
            return false;
        });
        mPlayer.setOnCompletionListener(mp -> {
            PopupWindowFunction.wordPlayed = true;
            // unReady stays true until the prepared callback runs, so a completion that follows an
            // error during preparation reports no COMPLETE.
            if (!unReady){
                setCurrentStatus( Status.STATUS_COMPLETE, null);
            }
        });
    }

    private boolean unReady = true;
    /**
     * Stop, reset and setDataSource run in this order, so the player is idle before each new
     * source; an IOException from setDataSource reports ERROR, and no prepared callback follows.
     */
    public void play(String path){
        PopupWindowFunction.wordPlayed =false;
        unReady = true;
        seekToPercent = -1;
        if (mPlayer == null){
            initSet();
        }
        try {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                setCurrentStatus(Status.STATUS_STOP, null);
            }
            mPlayer.reset();
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (IOException e) {
            PopupWindowFunction.wordPlayed = true;
            setCurrentStatus(Status.STATUS_ERROR, null);
        }
    }

    /**
     * The seek fields are set after play(path) returns; prepareAsync returns before preparation
     * completes, so the prepared callback sees them.
     */
    public void play(String path, float seekToTime){
        play(path);
        needSeekTo = true;
        this.seekToTime = seekToTime;
    }

    /**
     * Does nothing when no player exists yet, so this overload cannot start the first playback.
     * play(path) resets seekToPercent, which is why the percent is assigned only afterwards.
     */
    public void play(String path, int progress){
        if (mPlayer != null) {
            unReady = true;
            play(path);
            // The seek time is computed in onPrepared from the new source's duration. Integer
            // division drops precision: 12345 / 100 * 50 = 6150.
            seekToPercent = progress;
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * Changes the status without notifying any listener, unlike the private overload.
     */
    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Only a playing player is paused, and listeners see PAUSE before the pause call.
     */
    public void pause(){
        if(mPlayer == null) return;
        if (mPlayer.isPlaying()){
            setCurrentStatus(Status.STATUS_PAUSE, null);
            mPlayer.pause();
        }
    }

    /**
     * Resumes only from PAUSE as recorded in currentStatus, not from the player's own state.
     */
    public void resume() {
        if(mPlayer == null) return;
        if (currentStatus == Status.STATUS_PAUSE) {
            setCurrentStatus(Status.STATUS_PLAYING, null);
            mPlayer.start();
        }
    }

    /**
     * Records the status, then notifies the listener registered for it, passing the shared
     * instance; param carries the duration for READY and is null otherwise.
     */
    private void setCurrentStatus( int currentStatus, Object param){
        this.currentStatus = currentStatus;
        if (listenerMap.containsKey(currentStatus)){
            OnStatusChangedListener listener = listenerMap.get(currentStatus);
            if (listener != null){
                listener.onStatusChanged(instance, currentStatus, param);
            }
        }
    }

    public void setStatusChangedListener(int status, OnStatusChangedListener listener){
        listenerMap.put(status, listener);
    }

    public interface OnStatusChangedListener{
        public void onStatusChanged(MediaPlayUtils util, int currentStatus, Object param);
    }

    /**
     * stop() is tried in whatever state the player is in, and a failure there does not skip
     * release(). After release() the field is cleared so that the next play() builds a new player.
     */
    public void finalizeData() {
        if (mPlayer != null){
            try {
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * The float time is truncated to whole milliseconds.
     */
    public void seekToTime(float toTime) {
        if (mPlayer != null)
            mPlayer.seekTo((int) toTime);
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * Returns 0 when there is no player, otherwise the player's duration in milliseconds.
     */
    public int getMaxProgress() {
        return mPlayer == null ? 0 : mPlayer.getDuration();
    }
    public int getCurrentProgress() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }
    /**
     * Splits the value into minutes and seconds, two digits each: 125 gives 02:05. The input is
     * treated as seconds, so millisecond values from the getters must be divided by 1000 first.
     */
    public String progressToTime(int progress) {
        return String.format(Locale.CHINA, "%02d", progress / 60) + ":" +
                String.format(Locale.CHINA, "%02d", progress % 60);
    }

    public void setCurrentProgress(int progress) {
        if (mPlayer != null)
            mPlayer.seekTo(progress);
    }

    /**
     * Like the other getters, this one checks for a null player.
     */
    public boolean getIsPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }
}
