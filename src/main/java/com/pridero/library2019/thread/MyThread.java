/*
 * Meant to be handed to a Thread. run blocks while it writes the bytes to a streaming AudioTrack.
 * Its finally block then releases the track and notifies the handler, whether playback ended
 * normally, was interrupted or failed to start.
 */
package com.pridero.library2019.thread;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;

/**
 * Plays a recording of raw PCM (16 kHz, mono, 16 bit, as the evaluators record) and then sends
 * message 36 to the handler, also when the thread is interrupted before the end.
 */
public class MyThread implements Runnable {
    public static final int MSG_PLAY_END = 36;
    private static final int SAMPLE_RATE = 16000;

    private final byte[] data;
    private final Handler handler;

    public MyThread(byte[] data, Handler handler) {
        this.data = data;
        this.handler = handler;
    }

    @Override
    public void run() {
        int minSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code when the format is not supported, so the
        // floor keeps chunk positive. One chunk is both the track buffer and the write size, and
        // 2048 bytes is 64 ms at 16 kHz 16-bit mono.
        int chunk = Math.max(minSize, 2048);
        AudioTrack track = null;
        try {
            track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, chunk, AudioTrack.MODE_STREAM);
            track.play();
            // Interruption is checked once per chunk, so stopping takes effect only after the
            // current blocking write. For example, 5000 bytes with a chunk of 2048 are written as
            // 2048, 2048 and 904.
            for (int offset = 0; offset < data.length && !Thread.currentThread().isInterrupted(); offset += chunk) {
                track.write(data, offset, Math.min(chunk, data.length - offset));
            }
            track.stop();
        } catch (IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (track != null) {
                track.release();
            }
            if (handler != null) {
                handler.sendEmptyMessage(MSG_PLAY_END);
            }
        }
    }
}
