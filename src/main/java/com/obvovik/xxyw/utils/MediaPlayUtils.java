/*
 * Wraps one MediaPlayer behind a singleton to play an audio path, pause, resume, seek and report
 * state changes. play resets the player and prepares the source asynchronously. onPrepared then
 * starts playback, applies any pending seek given as a time or a percentage, and emits READY with
 * the duration followed by PLAYING. Each status change goes to the single listener registered for
 * that status. finalizeData releases the player, and the next play builds a new one through
 * initSet.
 */
package com.obvovik.xxyw.utils;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaPlayUtils {

    private static MediaPlayUtils instance;
    private MediaPlayer mPlayer;

    private float volume = 0.5f;
    private int currentStatus = Status.STATUS_NULL;
    /**
     * Keyed by status value; registering again for the same status replaces the earlier listener.
     */
    private Map<Integer,OnStatusChangedListener> listenerMap = new HashMap<>();
    private boolean needSeekTo = false;
    private float seekToTime;
    private int seekToPercent = -1;
    /**
     * True from each play call until onPrepared, so completion events raised before the new source
     * is ready are not reported as COMPLETE.
     */
    private boolean unReady = true;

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

    public void initSet() {
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // 播放的音频流类型
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true;
            }
        });
        // 准备时回调
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
            @Override
            public void onPrepared(MediaPlayer mp) {
                unReady = false;
                // READY is the only status sent with data: the duration in milliseconds.
                setCurrentStatus(Status.STATUS_READY, mp.getDuration());
                mp.setVolume(volume, volume); // 设置音量
                mp.start(); // 开始播放

                setCurrentStatus(Status.STATUS_PLAYING,null);
                if (seekToPercent >= 0) {
                    // The division happens first: a duration of 25050 ms gives 250, and 40 percent
                    // then gives a 10000 ms target; a target that is not below the duration is
                    // dropped.
                    int timeSekkTo = mp.getDuration()/100*seekToPercent;
                    if (timeSekkTo < mp.getDuration()){
                        needSeekTo = true;
                        seekToTime = timeSekkTo;
                    }
                    // Cleared so the percentage is not applied again on a later prepare.
                    seekToPercent = -1;
                }
                // 重新设置播放起点
                if(needSeekTo){
                    mPlayer.seekTo((int)seekToTime);
                    needSeekTo = false;
                }
            }
        });

        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Reports STOP before ERROR when playback was running. Returning false makes
                // MediaPlayer also call the completion listener, which reports COMPLETE if the
                // source had been prepared.
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                    setCurrentStatus(Status.STATUS_STOP, null);
                }
                setCurrentStatus(Status.STATUS_ERROR, null);
                return false;
            }
        });

        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (!unReady){
                    setCurrentStatus(Status.STATUS_COMPLETE, null);
                }
            }
        });
    }

    public void play(String path) {
        // Resetting these keeps a ready flag or seek percentage left from the previous track from
        // affecting this one.
        unReady = true;
        seekToPercent = -1;
        if (mPlayer == null)
            initSet();
        try {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                setCurrentStatus(Status.STATUS_STOP, null);
            }
            // reset returns a used player to the idle state, which setDataSource requires.
            mPlayer.reset();//重置为初始状态
            mPlayer.setDataSource(path);//设置播放数据源
            mPlayer.prepareAsync();//准备开始(异步的方式)
        } catch (IOException e) {
            setCurrentStatus(Status.STATUS_ERROR, null);
        }
    }

    public void play(String path,float seekTo){
        play(path);
        this.needSeekTo = true;
        seekToTime = seekTo;
    }

    public void play(String path,int percent) {
        unReady = true;
	    play(path);
        // The seek target is computed in onPrepared, once the duration is known.
        seekToPercent = percent;
    }

    public void setVolume(float v) {
        this.volume = v;
    }

    /**
     * Unlike the private overload below, this sets the status without notifying any listener.
     */
    public void setCurrentStatus(int status) {
        this.currentStatus = status;
    }

    public void pause() {
        if(mPlayer == null) return;
        if (mPlayer.isPlaying()) {
            setCurrentStatus(Status.STATUS_PAUSE, null);
            mPlayer.pause();
        }
    }

    public void resume() {
        if(mPlayer == null) return;
        // Resumes only when the recorded status is PAUSE, so it does nothing after completion,
        // stop or error.
        if (currentStatus == Status.STATUS_PAUSE) {
            setCurrentStatus(Status.STATUS_PLAYING, null);
            mPlayer.start();
        }
    }

    private void setCurrentStatus(int status, Object data){
        this.currentStatus = status;
        if (listenerMap.containsKey(status)){
            OnStatusChangedListener li = listenerMap.get(status);
            if (li != null){
                li.onStatusChanged(instance,status,data);
            }
        }
    }

    public void setStatusChangedListener(int status, OnStatusChangedListener li) {
        listenerMap.put(status,li);
    }

    /**
     * stop is wrapped because it throws IllegalStateException in some player states; release still
     * runs either way. Status and listeners are kept for the next player.
     */
    public void finalizeData() {
        if(mPlayer != null){
            try {
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * 跳转到(毫秒)
     *
     * @param mSecond 进度 毫秒
     */
    public void seekToTime(float mSecond) {
        if (mPlayer != null) {
            mPlayer.seekTo((int) mSecond);
        }
    }

    public int getCurrentStatus(){
        return this.currentStatus;
    }

    /**
     * 获取最大播放进度 （毫秒）
     */
    public int getMaxProgress() {
        if(mPlayer == null) return 0;
        return mPlayer.getDuration();
    }

    /**
     * 获取当前播放进度 （毫秒）
     */
    public int getCurrentProgress() {
        if(mPlayer == null) return 0;
        return mPlayer.getCurrentPosition();
    }

    @SuppressLint("DefaultLocale")
    public String progressToTime(int progress) {
        // progress is in seconds: 125 becomes "02:05". Minutes are not carried into hours, so 3725
        // becomes "62:05".
        return String.format(Locale.CHINA, "%02d", progress / 60) + ":" + String.format(Locale.CHINA, "%02d", progress % 60);
    }

    public void setCurrentProgress(int progress) {
        if(mPlayer != null)
            mPlayer.seekTo(progress);
    }

    public boolean getIsPlaying() {
        if(mPlayer != null)
            return mPlayer.isPlaying();
        return false;
    }

    /**
     * Status values passed to listeners; STATUS_ERROR is 9 and the others run from 0 to 5.
     */
    public interface Status {
        int STATUS_NULL = 0;
        int STATUS_READY = 1;//准备好 时长可知
        int STATUS_PLAYING = 2;
        int STATUS_PAUSE = 3;
        int STATUS_COMPLETE = 4;//播放完毕
        int STATUS_STOP = 5; //中途停止 播放下个
        int STATUS_ERROR = 9;
    }

    public interface OnStatusChangedListener {
        /**
         * 播放器状态改变
         * @param player
         * @param status 参考MediaPlayUtils.Status
         * @param data stutas为ready时 data为歌曲时长 其余为null
         */
        void onStatusChanged(MediaPlayUtils player, int status, Object data);
    }
}
