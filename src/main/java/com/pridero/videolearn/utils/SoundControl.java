package com.pridero.videolearn.utils;

import android.media.AudioManager;
import android.media.SoundPool;

import com.library.xiti_base.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 短音效: plays the short sounds of the lesson pages (right, wrong, bubbles) from res/raw through
 * one SoundPool; a sound is loaded once and played as soon as it is loaded. The listener hears
 * when the sound has started.
 */
public class SoundControl {
    /**
     * One instance for the app, so every page shares the same pool and the same loaded samples.
     */
    private static SoundControl instance;
    private final SoundPool soundPool;
    /** raw resource id -> loaded sample id */
    private final Map<Integer, Integer> samples = new HashMap<>();
    /** sample id -> listener of a play waiting for the sample to load */
    private final Map<Integer, PlayListener> waiting = new HashMap<>();

    public static synchronized SoundControl getInstance() {
        if (instance == null) {
            instance = new SoundControl();
        }
        return instance;
    }

    private SoundControl() {
        // At most 4 sounds play at once; a fifth start stops one of them.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                // containsKey, not get() != null: a play with no listener is stored as null and
                // must still start.
                if (!waiting.containsKey(sampleId)) {
                    return;
                }
                PlayListener listener = waiting.remove(sampleId);
                // SoundPool reports 0 for a good load; any other status plays nothing and the
                // listener is never called.
                if (status == 0) {
                    play(sampleId, listener);
                }
            }
        });
    }

    public void playSound(int rawId) {
        playSound(rawId, null);
    }

    public void playSound(int rawId, PlayListener listener) {
        Integer sampleId = samples.get(rawId);
        if (sampleId == null) {
            // The sample id is known at once, before loading ends, so it is mapped now and a
            // second request finds it.
            sampleId = soundPool.load(UIUtils.getContext(), rawId, 1);
            samples.put(rawId, sampleId);
            waiting.put(sampleId, listener);
            return;
        }
        // Still loading: the later listener replaces the earlier one, and only one play follows
        // the load.
        if (waiting.containsKey(sampleId)) {
            waiting.put(sampleId, listener);
            return;
        }
        play(sampleId, listener);
    }

    private void play(int sampleId, PlayListener listener) {
        // Full volume on both sides, priority 1, no loop, normal speed.
        soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
        if (listener != null) {
            listener.playAfter();
        }
    }

    public interface PlayListener {
        void playAfter();
    }
}
