/*
 * Plays three short sound effects through one shared SoundPool on the music stream, at a volume
 * ratio fixed when the object is built. Each play method queues its raw resource for loading and
 * then registers a load-complete listener that plays the sample once decoding finishes, so the
 * sound starts asynchronously rather than on the calling line.
 */
package com.example.yyfunction.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.example.yyfunction.R;

public class SoundPoolUtils {

    SoundPool mSoundPool;
    /**
     * Read once in the constructor, so later changes to the device's music volume do not affect
     * playback from this instance.
     */
    float audioMaxVolumn, volumnCurrent;
    /**
     * Current over maximum music volume; e.g. 6 of 15 gives 0.4, used for both the left and right
     * channels.
     */
    float volumnRatio;
    Context mContext;

    public SoundPoolUtils(Context context) {
        this.mContext = context;
        // Up to 5 streams can play at once; the last argument is the sample-rate converter
        // quality, where 0 is the default.
        mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  // 返回当前AudioManager对象的最大音量值
        volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);  // 返回当前AudioManager对象的音量值
        volumnRatio = volumnCurrent / audioMaxVolumn;
    }

    public void playTurn() {
        mSoundPool.load(mContext, R.raw.turn, 1);  // 声音1
        // The pool holds one load listener, so this replaces any earlier one; play uses priority
        // 1, no loop (0) and normal rate (1).
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(sampleId, volumnRatio, volumnRatio, 1, 0, 1);
            }
        });
    }

    public void playAnswer_right() {
        mSoundPool.load(mContext, R.raw.answer_right, 1);  // 声音2
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(sampleId, volumnRatio, volumnRatio, 1, 0, 1);
            }
        });
    }

    public void playAnswer_wrong() {
        mSoundPool.load(mContext, R.raw.answer_wrong, 1);  // 声音3
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(sampleId, volumnRatio, volumnRatio, 1, 0, 1);
            }
        });
    }
}
