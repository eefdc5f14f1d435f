/*
 * Wraps a raw 16 kHz mono 16-bit PCM recording in a 44-byte WAV header and copies the samples
 * after it unchanged.
 */
package com.pridero.orallanguagelibrary.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the raw recording the first evaluation engine leaves (16 kHz, mono, 16 bit PCM) into a
 * WAV file that the players open.
 */
public class ConvertPcmUtils {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final int BITS = 16;

    /**
     * Writes wavPath from pcmPath; does nothing when the PCM file is missing.
     */
    public void pcmToWav(String pcmPath, String wavPath) {
        File pcm = new File(pcmPath);
        // Opening the output stream would empty an input with the same path, so equal paths are
        // skipped.
        if (!pcm.exists() || pcmPath.equals(wavPath)) {
            return;
        }
        // The size is taken before copying, and the header's two length fields come from it.
        long dataLength = pcm.length();
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wavPath)) {
            out.write(header(dataLength));
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static byte[] header(long dataLength) {
        // 16000 × 1 × 16 / 8 gives 32000 bytes per second; the block align below is 1 × 16 / 8 =
        // 2.
        long byteRate = SAMPLE_RATE * CHANNELS * BITS / 8;
        byte[] h = new byte[44];
        putText(h, 0, "RIFF");
        // The RIFF size counts everything after its own field: 36 header bytes plus the samples.
        putInt(h, 4, dataLength + 36);
        putText(h, 8, "WAVEfmt ");
        putInt(h, 16, 16);
        // Format code 1 means uncompressed PCM.
        h[20] = 1;
        h[22] = CHANNELS;
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = (byte) (CHANNELS * BITS / 8);
        h[34] = BITS;
        putText(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void putText(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, long v) {
        for (int i = 0; i < 4; i++) {
            // Bytes are written little-endian, low byte first: 16000 (0x3E80) becomes 0x80, 0x3E,
            // 0, 0.
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
