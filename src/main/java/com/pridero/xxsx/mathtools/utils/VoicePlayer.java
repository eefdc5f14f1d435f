/*
 * Wraps a speech synthesizer for reading text aloud and forwards its completion, pause and
 * progress events to one VoiceCompleteInterface. It also plays short result sounds through a
 * SoundPool created for each call. The synthesizer is created on the first play and reused after
 * that. end pauses speech and clears the tracked views, and release frees the synthesizer.
 * mInterface is looked up when each event fires, so SetVoiceInterface can be called before or
 * after play.
 */
package com.pridero.xxsx.mathtools.utils;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.VoiceCompleteInterface;
import com.iflytek.cloud.SpeechError;

import java.lang.ref.WeakReference;

public class VoicePlayer {
    /**
     * This is null until the first play; release does not reset it, so a later play reuses the
     * same instance.
     */
    private SpeechSynthesizerPlayerUtils playerUtils;
    String content_voice;
    String TAG = "VoicePlayer";
    boolean Playermode;      // false为暂停方法    true为播放方法
    View currentview;  //当前点击的视图
    /**
     * It is set only when null, which means on the first play after construction or after end;
     * later plays leave it unchanged.
     */
    View lastview;  //前一次点击的视图
    VoiceCompleteInterface mInterface;  //合成成功回调
    /**
     * Holds the last progress value reported by the synthesizer; it is reset to 0 when a play-mode
     * synthesis completes.
     */
    int process = 0;
    /**
     * Holds the raw resource id of the last chosen sound effect, not an id returned by SoundPool.
     */
    int streamID;  //加载后数字
    static class PlayerHandler extends Handler {

    }
    //是否点击位置另一个地方
    public void play( WeakReference<Activity> activityWeakReference , int styleID, boolean isresume, String speaker, View view, String curr, String pauseVoice, int speed, String colour){
        play(activityWeakReference, styleID, isresume, speaker, view, curr, pauseVoice, speed, colour, false);
    }
    public void play(WeakReference<Activity> activityWeakReference,int styleID, boolean isresume, String speaker, View view, String curr, String pauseVoice, int speed, String colour, boolean isMoveview) {
        // 两个重载的调用都执行播放逻辑
        Playermode = isresume;
        currentview = view;

        if (lastview == null) {
            lastview = currentview;
        }
        content_voice = speaker;
        if (playerUtils == null) {
            // The activity is taken from the weak reference only when the synthesizer is first
            // created.
            playerUtils = SpeechSynthesizerPlayerUtils.getInstance(activityWeakReference.get(), "50");
        }
        playerUtils.setVioceStatus("vixy");
        playerUtils.setUpload(false);
        playerUtils.play(isresume, content_voice, 2, speed, curr, pauseVoice, colour);
        // Each call installs a fresh listener that replaces the previous one.
        playerUtils.setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {
            @Override
            public void Complete(SpeechError error) {
                // Completion is reported as status 1 only when the most recent play call passed
                // isresume true.
                if (Playermode) {
                    if (mInterface != null) {
                        mInterface.Complete(1);
                    }
                    process = 0;
                }
            }

            @Override
            public void spokenBegrn() {

            }

            @Override
            public void paused(View view) {
                if (mInterface != null) {
                    mInterface.paused(view);
                }
            }

            @Override
            public void progress(int process, int beginPos, int endPos) {
                // The progress value is stored and forwarded; beginPos and endPos are dropped.
                VoicePlayer.this.process = process;
                if (mInterface != null) {
                    mInterface.progress(process);
                }
            }
        });
    }
    /**
     * 设置合音回调
     */
    public void SetVoiceInterface(VoiceCompleteInterface mInterface) {
        // Only one receiver is held; a new call replaces the old one, and null stops forwarding.
        this.mInterface = mInterface;
    }

    /**
     * 暂停播放并清空视图
     */
    public void end() {
        if (playerUtils != null) {
            // Speech is paused rather than released. Clearing both views lets the next play seed
            // lastview again.
            playerUtils.pauseSpeaking();
        }
        currentview = null;
        lastview = null;
    }

    /**
     * 释放VoiceApi
     */
    public void release() {
        if (playerUtils != null) {
            playerUtils.releaseSpeaking();
        }
    }

    /**
     * 播放音效
     */
    public void playSound(final int type) {
        SoundPool soundPool;
        // Each call creates its own pool that allows one simultaneous stream.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        // Type 0 loads right_answer, 1 wrong_answer, 2 done and 3 lesson_complete. Any other value
        // loads nothing, so no load callback fires and nothing plays.
        if (type == 0) {
            soundPool.load(UIUtils.getContext(), R.raw.right_answer, 9);
            streamID = R.raw.right_answer;
        } else if (type == 1) {
            soundPool.load(UIUtils.getContext(), R.raw.wrong_answer, 9);
            streamID = R.raw.wrong_answer;
        } else if (type == 2) {
            soundPool.load(UIUtils.getContext(), R.raw.done, 9);
            streamID = R.raw.done;
        } else if (type == 3) {
            soundPool.load(UIUtils.getContext(), R.raw.lesson_complete, 9);
            streamID = R.raw.lesson_complete;
        }
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(final SoundPool soundPool, int sampleId, int status) {
                // Sample id 1 is the id that a fresh pool gives to its first loaded sound, which
                // is the only one loaded here. Both volumes are 1, priority 1, no loop, rate 1.
                int soundID = soundPool.play(1, 1, 1, 1, 0, 1);
                Log.e(TAG, "onLoadComplete: 加载完成   " + soundID);
                soundPool.setVolume(streamID, 1, 1);

                // A background thread waits 1500 ms for lesson_complete and 600 ms for the other
                // sounds, then releases the pool. Releasing stops playback, so a clip longer than
                // its wait is cut off.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (type == 3) {
                                Thread.sleep(1500);
                            } else {
                                Thread.sleep(600);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        soundPool.release();
                    }
                }).start();
            }
        });
    }
}
