package com.stkouyu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.RecordSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the SkEgn (17kouyu) cloud scoring engine, which no registry serves: the engine
 * calls the app makes (init, start, stop, recycle), with a microphone that records silence and no
 * scoring service. startRecord reports the start; stopRecord writes the recording (a silent 16 kHz
 * mono WAV of the recorded length) where the setting asks and reports the end with the engine's
 * error reply, errId 60010 "no scoring service": it never makes up a score. Callbacks run on the
 * main thread, as the app's listeners expect.
 */
public class SkEgnManager {
    public static final int ERR_NO_SERVICE = 60010;
    private static final int SAMPLE_RATE = 16000;
    private static SkEgnManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean initialised;
    private RecordSetting setting;
    private OnRecordListener listener;
    private long startTime;

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) {
            instance = new SkEgnManager();
        }
        return instance;
    }

    public void initCloudEngine(String appKey, String secretKey, String userId) {
        initialised = true;
    }

    public void startRecord(RecordSetting setting, OnRecordListener listener) {
        if (!initialised) {
            throw new IllegalStateException("initCloudEngine first");
        }
        this.setting = setting;
        this.listener = listener;
        startTime = SystemClock.uptimeMillis();
        main.post(listener::onRecordStart);
    }

    public void stopRecord() {
        final OnRecordListener l = listener;
        if (l == null) return;
        long millis = Math.max(0, SystemClock.uptimeMillis() - startTime);
        if (setting.getRecordFilePath() != null) {
            writeSilence(setting.getRecordFilePath(), millis);
        }
        listener = null;
        final String reply = "{\"errId\":" + ERR_NO_SERVICE + ",\"error\":\"no scoring service\",\"params\":{\"request\":{\"coreType\":\""
                + setting.getCoreType() + "\"}}}";
        main.post(() -> l.onRecordEnd(reply));
    }

    public void recycle() {
        listener = null;
        setting = null;
        initialised = false;
    }

    private static void writeSilence(String path, long millis) {
        int dataSize = (int) (Math.min(millis, 60_000) * SAMPLE_RATE / 1000) * 2;
        byte[] header = new byte[44];
        put(header, 0, "RIFF");
        putInt(header, 4, 36 + dataSize);
        put(header, 8, "WAVEfmt ");
        putInt(header, 16, 16);
        header[20] = 1;
        header[22] = 1;
        putInt(header, 24, SAMPLE_RATE);
        putInt(header, 28, SAMPLE_RATE * 2);
        header[32] = 2;
        header[34] = 16;
        put(header, 36, "data");
        putInt(header, 40, dataSize);
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(header);
            out.write(new byte[dataSize]);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
    }
}
