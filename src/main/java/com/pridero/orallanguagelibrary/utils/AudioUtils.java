/*
 * Process-wide helper, reached through newIntence, that owns one MediaPlayer for playback and one
 * MediaRecorder for recording. Playback is asynchronous: playRecord prepares the file and starts
 * it in the prepared callback, and when playback ends, naturally or when the segment timer fires,
 * the player is released and a PlayEven carrying the position and flag is posted on EventBus.
 * Because the player field is shared, a new file only starts after stopPlay or release has cleared
 * it. Recording runs between startRecord and stopRecord.
 */
package com.pridero.orallanguagelibrary.utils;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.orallanguagelibrary.base.PlayEven;

import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class AudioUtils {

    private static AudioUtils audioUtils;
    public  static  AudioUtils newIntence(){
        if (audioUtils==null){
            audioUtils=new AudioUtils();
        }
        return audioUtils;
    }

    //播放录音Mediaplayer
    private MediaPlayer mediaPlayer;
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * flag and position do not affect playback; they are only copied into the PlayEven posted on
     * completion so the listener knows which row and which kind of audio finished.
     */
    public  void playRecord(String path, final int position, final boolean flag){
        if (mediaPlayer==null){
            mediaPlayer=new MediaPlayer();
            try {
                mediaPlayer.setDataSource(path);
                // start happens in the prepared listener, so this call returns before any sound
                // plays.
                mediaPlayer.prepareAsync(); // prepare自动播放
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Releasing clears the shared field, so the next playRecord builds a fresh
                        // player.
                        release();
                        PlayEven playEven = new PlayEven();
                        playEven.flag=flag;
                        playEven.postion = position;
                        EventBus.getDefault().post(playEven);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("test","错误:"+e.getMessage());
                // On a bad path the player is released and no event is posted.
                release();
            }
        }else{
            // With a player already present, for example after pausePlay, the existing player
            // resumes and path is ignored.
            mediaPlayer.start();
        }
    }
    //单词播放录音，开始结束点
    public  void playRecord(String path, final int position, final boolean flag, String btime, String etime){
        Log.d("test","开始时间:"+btime+"  结束时间:"+etime);
        // Unlike the three-argument overload, nothing happens when a player already exists.
        if (mediaPlayer==null){
            // Both times go through ConStuUtils.changeTime and are used as milliseconds; an empty
            // end time yields 0, which means play to the end of the file.
            final long startSeek= ConStuUtils.changeTime(btime);
            final long endSeek = TextUtils.isEmpty(etime) ? 0 : ConStuUtils.changeTime(etime);
            Log.d("test","开始时间-毫秒:"+startSeek+"  结束时间:"+endSeek);
            mediaPlayer=new MediaPlayer();
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync();// prepare自动播放
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From API 26 the long seekTo with a mode is available; older versions
                            // take an int.
                            mp.seekTo(startSeek,MediaPlayer.SEEK_CLOSEST|MediaPlayer.SEEK_CLOSEST_SYNC);
                        }else{
                            mp.seekTo((int)startSeek);
                        }
                        if (endSeek>0){ //结束时间大于0,定时关闭播放器，回调给activity
                            // The timer waits for the segment length: with start 1500 and end 3200
                            // it fires 1700 ms later, stopping playback and posting the event.
                            setTimer(endSeek-startSeek,position,flag);
                        }
                        mp.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // stopPlay rather than release, so a pending segment timer is cancelled
                        // too and cannot post a second event.
                        stopPlay();
                        PlayEven playEven = new PlayEven();
                        playEven.flag=flag;
                        playEven.postion = position;
                        EventBus.getDefault().post(playEven);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                release();
            }
        }
    }
    //获取音频时间
    public long getDuration(String path) {
        // Below API 27 the duration comes from MediaMetadataRetriever with headers sent to the
        // source, and any failure, including a missing duration value, returns 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) { //8.1 不适合
            final MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                if (path != null) {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                    retr.setDataSource(path, headers);
                }
                String d = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 播放时长单位为毫秒
                return Long.parseLong(d);
            } catch (Exception e) {
                return 0;
            }
            finally {
                try {
                    retr.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else{
            //mp3获取音频时间
            final MediaPlayer player= new MediaPlayer();
            try {
                player.setDataSource(path);
                player.prepare();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            } catch (Exception e){

            }
            final long duration=player.getDuration();
            player.release();
            Log.d("test","音频时间:"+duration);
            return duration;
        }
    }

    //单词录音--播放时间定时器
    private Timer timer;
    /**
     * Bound to the looper of the thread that created this instance; the timer thread posts back
     * through it.
     */
    private Handler handler=new Handler();
    /**
     * time is a delay in milliseconds from scheduling, and each call replaces the timer field.
     */
    private  void setTimer(final long time, int pos, final boolean flag) {
        final int position = pos;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // 切回主线程停止播放并通知
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("test","等待时间-时间定时器:"+time);
                        stopPlay();
                        PlayEven playEven = new PlayEven();
                        playEven.flag=flag;
                        playEven.postion = position;
                        EventBus.getDefault().post(playEven);
                    }
                });
            }
        };
        timer.schedule(task, time);
    }

    // 终止播放器 播放音频重置
    public void stopPlay(){
        // Besides stopping and releasing the player, any segment timer is cancelled so a stopped
        // segment posts nothing later.
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            release();
        }
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }
    //暂停
    public void pausePlay(){
        if (mediaPlayer!=null) {
            mediaPlayer.pause();
        }

        // Pausing cancels the segment timer as well, and resuming through playRecord schedules no
        // new one.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }
    //释放播放器
    public void release(){
        if (mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }

    //录音Mediarecord
    private MediaRecorder mMediaRecorder;
    public MediaRecorder getMediaRecorder() {
        return mMediaRecorder;
    }
    //开始录音
    public void startRecord(String path){
        // The recorder is reused if present, but each call sets source, format, encoder and file
        // before prepare and start, the order MediaRecorder requires.
        if (mMediaRecorder == null){
            mMediaRecorder = new MediaRecorder();
        }
        try{
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置麦克风
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);// 设置输出格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(path);
            mMediaRecorder.prepare();// 准备录制
            mMediaRecorder.start();// 开始录制
        } catch (IllegalStateException e) {
            LogUtil.i("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        } catch (IOException e) {
            LogUtil.i("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }
    //结束录音
    public void stopRecord(){
        if (mMediaRecorder != null) {
            try {
                // stop throws a RuntimeException when no valid audio was captured, such as
                // stopping right after start; the catch resets and releases so the field is
                // cleared either way.
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;

            } catch (final RuntimeException e) {
                LogUtil.e(e.toString());
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;

            }
        }
    }
}
