/*
 * Plays one audio clip at a time from app assets, a local file path or a network URL, through a
 * single shared MediaPlayer held by a lazily created singleton. Each play call cancels pending
 * progress ticks, resets the player and loads the new source, so starting a clip stops the
 * previous one. A natural end of playback and any exception while setting up a source both reach
 * the registered VoiceCompleteInterface as Complete(null). Only playLocal also runs a 200 ms
 * handler loop that reports percent progress until completion, the next play call or onDestroy.
 */
package com.pridero.videolearn.utils;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.iflytek.cloud.SpeechError;
import com.library.xiti_base.utils.UIUtils;

import org.apache.log4j.Logger;

/**
 * 音频播放
 * 单例
 */
public class VoicePlayer {


    private static VoicePlayer voicePlayer;

    /**
     * Synchronized so that concurrent first calls build only one instance. The first call must run
     * on a thread with a Looper, because the no-argument Handler field binds to the thread that
     * constructs this object.
     */
    public static synchronized VoicePlayer getInstance() {
        if (voicePlayer == null) {
            voicePlayer = new VoicePlayer();
        }
        return voicePlayer;
    }

    private Logger logger = Logger.getLogger(this.getClass());


    /**
     * There is a single listener slot: setting a new listener replaces the old one, and
     * clearCompleteInterface stops both completion and progress callbacks.
     */
    private VoiceCompleteInterface mInterface;

    public void setmInterface(VoiceCompleteInterface mInterface) {
        this.mInterface = mInterface;
    }

    public void clearCompleteInterface() {
        this.mInterface = null;
    }

    private MediaPlayer mediaPlayer;

    /**
     * A player created here gets no listeners. playLocal re-attaches the completion listener on
     * every call; the other play methods attach it only when they create the player themselves.
     */
    public MediaPlayer getPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    private VoicePlayer() {
    }

    /**
     * 播放assets里面的数据
     */
    public void playAsset(String assetsPath) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(onCompletionListener);
        }
        AssetFileDescriptor fileDescriptor = null;
        try {
            // The asset descriptor is opened before any player state changes, so a missing asset
            // throws here and goes straight to the completion path.
            fileDescriptor = UIUtils.getContext().getAssets().openFd(assetsPath);
            timeHandler.removeMessages(WHAT_PROGRESS);
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // The offset and length are passed because an asset descriptor can point into a region
            // of the packed APK rather than a standalone file.
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The synchronous prepare blocks the caller until the source is ready, so start can
            // follow at once.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Reporting a setup failure as a normal completion lets callers waiting on Complete
            // move on.
            onCompletionListener.onCompletion(mediaPlayer);
        } finally {
            if (fileDescriptor != null) {
                try {
                    // MediaPlayer does not need the descriptor once setDataSource returns, so it
                    // is closed even after a successful start.
                    fileDescriptor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public void playLocal(String localPath) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            // Only a player created by playLocal gets this error listener. Its false return makes
            // MediaPlayer call the completion listener after an error.
            mediaPlayer.setOnErrorListener(onErrorListener);
        }

        try {
            timeHandler.removeMessages(WHAT_PROGRESS);
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            logger.info("mediaplayer datasource:" + localPath);
            mediaPlayer.setDataSource(localPath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Re-attached on every call so that a player first created by getPlayer still reports
            // completion.
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            // Starts the progress loop. The first report arrives 200 ms after playback begins and
            // repeats until the message is removed.
            timeHandler.sendEmptyMessageDelayed(WHAT_PROGRESS, 200);
        } catch (Exception e) {
            e.printStackTrace();
            onCompletionListener.onCompletion(mediaPlayer);
        }


    }


    public void playOnline(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(onCompletionListener);
        }
        try {

            timeHandler.removeMessages(WHAT_PROGRESS);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            // The asynchronous prepare keeps network buffering off the calling thread, and start
            // happens only in onPrepared. No progress ticks are scheduled for online clips.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            onCompletionListener.onCompletion(mediaPlayer);
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void start(){
        if(mediaPlayer != null){
            mediaPlayer.start();
        }
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // Ticks are stopped first because handleMessage reads mediaPlayer, which is released and
        // nulled just below.
        timeHandler.removeMessages(WHAT_PROGRESS);
        try {
            // Nulling after release makes the next play call build a fresh player. With no player
            // present, the exception from release is caught here.
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface VoiceCompleteInterface {


        /**
         * This class fills only the first argument, as a 0–100 percent, and passes 0 for the other
         * two.
         */
        void progress(int current, int m, int e);

        /**
         * Always called with null by this class.
         */
        void Complete(SpeechError e);

        void paused(View v);

    }


    /**
     * Shared by the natural end of playback and by the catch blocks of the play methods. It
     * removes pending ticks before notifying, so no progress report follows Complete.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            logger.info("VoicePlayer onCompletion");

            if (timeHandler.hasMessages(WHAT_PROGRESS)) {
                timeHandler.removeMessages(WHAT_PROGRESS);
            }

            if (mInterface != null) {
                mInterface.Complete(null);
            }
        }

    };

    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            logger.info("VoicePlayer onerror,what=" + what + ", extra=" + extra);
            return false;
        }
    };

    /**
     * Message code for the progress tick. handleMessage re-posts it every 200 ms, forming a loop
     * that only removeMessages breaks.
     */
    private static final int WHAT_PROGRESS = 110;
    // 定时器
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_PROGRESS) {
                // Percent of the clip elapsed, computed in float and then truncated: 3000 ms of
                // 12000 gives 3000*100f/12000 = 25.
                int progress = (int) (mediaPlayer.getCurrentPosition() * 100f / mediaPlayer.getDuration());
                if (mInterface != null) {
                    mInterface.progress(progress, 0, 0);
                }
                timeHandler.sendEmptyMessageDelayed(WHAT_PROGRESS, 200);
            }
        }
    };

}
