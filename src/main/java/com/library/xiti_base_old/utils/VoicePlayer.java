/*
 * Plays audio from app assets, a local path or a URL through one MediaPlayer held by a singleton.
 * Each play method lazily creates the player, cancels pending progress polling, resets and loads
 * the new source, then starts it. When playback ends, or when setup throws, the completion
 * listener stops polling and calls the single VoiceCompleteInterface with a null error. Only
 * playLocal starts the Handler loop, which reports a progress percent every 200 ms until
 * completion, the next play call or onDestroy.
 */
package com.library.xiti_base_old.utils;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.iflytek.cloud.SpeechError;

public class VoicePlayer {
    private MediaPlayer mediaPlayer;
    /**
     * The single receiver of completion and progress. setmInterface replaces it, and
     * clearCompleteInterface sets it to null.
     */
    private VoiceCompleteInterface mInterface;

    private static VoicePlayer voicePlayer;

    private VoicePlayer() {
    }

    public synchronized static VoicePlayer getInstance() {
        if (voicePlayer == null) {
            voicePlayer = new VoicePlayer();
        }
        return voicePlayer;
    }

    public void setmInterface(VoiceCompleteInterface voiceCompleteInterface) {
        mInterface = voiceCompleteInterface;
    }

    public void clearCompleteInterface() {
        mInterface = null;
    }

    /**
     * Lazily creates the shared player with the completion listener but without onErrorListener.
     */
    public MediaPlayer getPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(onCompletionListener);

        }
        return mediaPlayer;
    }

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (timeHandler.hasMessages(WHAT_PROGRESS)) {
                timeHandler.removeMessages(WHAT_PROGRESS);
            }
            if (mInterface != null)
                mInterface.Complete(null);
        }
    };
    /**
     * Returning false makes MediaPlayer call the completion listener after an error. It is
     * attached only when playLocal is the method that creates the player.
     */
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            return false;
        }
    };

    public void playAsset(String voiceUrl) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(onCompletionListener);
        }
        AssetFileDescriptor fileDescriptor = null;
        try {

            // The path is relative to the assets folder. A missing asset throws, and the catch
            // reports completion at once.
            fileDescriptor = UIUtils.getContext().getAssets().openFd(voiceUrl);
            timeHandler.removeMessages(WHAT_PROGRESS);
            // reset puts the player back in the idle state, which setDataSource requires once a
            // previous sound has been loaded.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置音频流类型
            // The offset and length select this asset's slice, because an asset descriptor can
            // point into the packed APK file.
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Reporting completion on failure lets callers waiting for Complete carry on as if the
            // sound had ended.
            onCompletionListener.onCompletion(mediaPlayer);
        } finally {
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public void playLocal(String voiceFolder) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnErrorListener(onErrorListener);
        }
        try {
            timeHandler.removeMessages(WHAT_PROGRESS);
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置音频流类型
            mediaPlayer.setDataSource(voiceFolder);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            // Starts the progress loop for local files only, with the first report 200 ms after
            // start.
            timeHandler.sendEmptyMessageDelayed(WHAT_PROGRESS, 200);
        } catch (Exception e) {
            e.printStackTrace();
            onCompletionListener.onCompletion(mediaPlayer);
        }
    }

    public void playOnline(String voiceUrl) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(onCompletionListener);
        }
        try {
            timeHandler.removeMessages(WHAT_PROGRESS);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(voiceUrl);
            // Preparation runs in the background and playback starts in onPrepared; no progress
            // polling runs for streams.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            onCompletionListener.onCompletion(mediaPlayer);
        }

    }

    /**
     * 暂停
     */
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * 继续
     */
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * 当页面退出时释放内存
     */
    public void onDestroy() {
        // Stops the progress loop before release; otherwise handleMessage would read a released or
        // null player.
        timeHandler.removeMessages(WHAT_PROGRESS);
        try {
            // Setting the field to null makes the next play call create a fresh player. If no
            // player exists, the NullPointerException is caught and printed.
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message id used both to schedule and to cancel the progress loop.
     */
    private static final int WHAT_PROGRESS = 110;

    /**
     * Callback shared with SpeechSynthesizerPlayer. Complete gets the synthesizer's SpeechError
     * there, or null from this class, and progress gets a percent and two positions.
     */
    public interface VoiceCompleteInterface {
        public void Complete(SpeechError error);

        public void progress(int percent, int beginPos, int endPos);

        public void paused(View view);
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that first
     * calls getInstance.
     */
    private Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The percent is position over duration; for example, at 1500 ms of 6000 ms it reports
            // 25, with 0 for both positions. The loop then reschedules itself.
            if (msg.what == WHAT_PROGRESS) {
                // 播放进度百分比
                int currentPosition = (int) (mediaPlayer.getCurrentPosition() * 100.0F / mediaPlayer.getDuration());
                if (mInterface != null)
                    mInterface.progress(currentPosition, 0, 0);

                timeHandler.sendEmptyMessageDelayed(WHAT_PROGRESS, 200);
            }
        }
    };
}
