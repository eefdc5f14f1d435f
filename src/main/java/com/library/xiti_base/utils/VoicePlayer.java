/*
 * Wraps one process-wide MediaPlayer, created on first use, for playing asset files, local files
 * and URLs. Each play method resets the shared player first, so starting a new sound stops the
 * current one, and a setup failure is passed to the callback as a normal completion. Only
 * playLocal starts the 200 ms progress ticker, which reports a percentage through the interface
 * until completion, the next play call or onDestroy removes it. onDestroy releases the player, and
 * the next play call builds a new one.
 */
package com.library.xiti_base.utils;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.iflytek.cloud.SpeechError;

public class VoicePlayer {
    private MediaPlayer mediaPlayer;

    private VoiceCompleteInterface mInterface;

    private final static int WHAT_PROGRESS = 110;

    private static VoicePlayer voicePlayer;

    private VoicePlayer(){
    }

    public synchronized static VoicePlayer getInstance(){
        if (voicePlayer == null){
            voicePlayer = new VoicePlayer();
        }
        return voicePlayer;
    }

    public void setmInterface(VoiceCompleteInterface mInterface) {
        this.mInterface = mInterface;
    }

    public void clearCompleteInterface(){
        this.mInterface = null;
    }

    public MediaPlayer getPlayer(){

        if (mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    public void playAsset(String fileName){
        if (mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
            // The listener is set only when this method creates the player; one made earlier by
            // getPlayer keeps whatever listeners it has.
            mediaPlayer.setOnCompletionListener(onCompletionListener);
        }
        AssetFileDescriptor afd = null;
        try {
            afd = UIUtils.getContext().getAssets().openFd(fileName);
            timeHandler.removeMessages(WHAT_PROGRESS);
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The descriptor may be closed once setDataSource returns, which the finally block
            // does after playback has begun.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),afd.getLength());
            mediaPlayer.prepare();

            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // A setup failure is reported as a completion, so the callback sees Complete(null)
            // either way.
            onCompletionListener.onCompletion(mediaPlayer);
        } finally {
            if (afd != null) {
                try {
                    afd.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void playLocal(String fileName){
        if (mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnErrorListener(onErrorListener);
        }
        try {
            timeHandler.removeMessages(WHAT_PROGRESS);
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(fileName);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            // Only local files start progress reports, posted every 200 ms.
            timeHandler.sendEmptyMessageDelayed(WHAT_PROGRESS, 200);
        } catch (Exception e) {
            e.printStackTrace();
            onCompletionListener.onCompletion(mediaPlayer);
        }
    }

    public void playOnline(String url){
        if (mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(onCompletionListener);
        }
        try {
            timeHandler.removeMessages(WHAT_PROGRESS);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // Preparation runs in the background; playback starts in onPrepared, after this method
            // has already returned.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            onCompletionListener.onCompletion(mediaPlayer);
        }
    }

    public void pause(){
        if (mediaPlayer != null){
            mediaPlayer.pause();
        }
    }

    public void start(){
        if (mediaPlayer != null){
            mediaPlayer.start();
        }
    }

    public void onDestroy(){
        timeHandler.removeMessages(WHAT_PROGRESS);
        try {
            // After release the field is cleared so the next play call builds a new player. With
            // no player, release throws a NullPointerException that the catch block prints.
            mediaPlayer.release();
            mediaPlayer = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public interface VoiceCompleteInterface {
        void Complete(SpeechError error);

        void paused(View view);

        void progress(int i, int seeksize, int dostatu);
    }

    /**
     * 播放完成
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (timeHandler.hasMessages(WHAT_PROGRESS)){
                timeHandler.removeMessages(WHAT_PROGRESS);
            }
            if (mInterface != null) {
                mInterface.Complete(null);
            }
        }
    };

    /**
     * 播放出错
     */
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {

            // Returning false makes MediaPlayer go on to call the completion listener, so errors
            // during playback also end in Complete(null).
            return false;
        }
    };

    /**
     * Created with no looper argument, so messages run on the thread that first called
     * getInstance, which needs a Looper.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_PROGRESS) {
                // The float factor keeps the percentage from truncating to 0: 30000 ms of 120000
                // gives 25.
                int pos = (int) (100f * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration());
                if (mInterface != null) {
                    mInterface.progress(pos, 0, 0);
                }
                // The handler posts itself again, so reports go on until a removeMessages call.
                timeHandler.sendEmptyMessageDelayed(WHAT_PROGRESS, 200);
            }
        }
    };
}
