// Stand-in for the iFlytek MSC speech SDK's SpeechSynthesizer (text to speech) on a device that plays no sound: init succeeds, and each startSpeaking runs its listener's callbacks on the main thread as the engine does (onSpeakBegin, then, after the time the text takes to say, onSpeakProgress 100 and onCompleted(null)), silently; before the end it writes the utterance, silence of that length, to tts_audio_path in the audio_format given (wav or pcm; 16-bit mono at 16 kHz, the engine's default rate).
package com.iflytek.cloud;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class SpeechSynthesizer {
    /** The time the stand-in takes to say one character of the text. */
    private static final long MILLIS_PER_CHAR = 60;
    private static SpeechSynthesizer instance;
    private final Map<String, String> params = Engine.newParams();
    private SynthesizerListener current;
    private boolean paused;
    /** The end of the utterance, held while it is paused. */
    private Runnable held;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        if (listener != null) {
            Engine.post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        return instance;
    }

    public boolean setParameter(String key, String value) {
        return Engine.setParameter(params, key, value);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        final SynthesizerListener l = listener;
        final int length = text == null ? 0 : text.length();
        stopSpeaking();
        current = l;
        if (l != null) {
            Engine.post(() -> {
                if (current == l) {
                    l.onSpeakBegin();
                    Engine.postDelayed(() -> end(l, length), MILLIS_PER_CHAR * Math.max(1, length));
                }
            });
        }
        return ErrorCode.SUCCESS;
    }

    private void end(SynthesizerListener l, int length) {
        if (current != l) {
            return;
        }
        if (paused) {
            held = () -> end(l, length);
            return;
        }
        current = null;
        writeAudio(MILLIS_PER_CHAR * Math.max(1, length));
        // Only the final progress is reported here, and onBufferProgress never, while the engine
        // reports both as speech goes on.
        l.onSpeakProgress(100, 0, length);
        l.onCompleted(null);
    }

    /** The utterance's audio, silent, as the engine saves it: a wav (RIFF header) or bare pcm. */
    private void writeAudio(long millis) {
        String path = params.get(SpeechConstant.TTS_AUDIO_PATH);
        if (path == null) {
            return;
        }
        int rate = 16000;
        int bytes = (int) (rate * millis / 1000) * 2;
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            if ("wav".equals(params.get(SpeechConstant.AUDIO_FORMAT))) {
                out.writeBytes("RIFF");
                out.writeInt(Integer.reverseBytes(36 + bytes));
                out.writeBytes("WAVEfmt ");
                out.writeInt(Integer.reverseBytes(16));
                out.writeShort(Short.reverseBytes((short) 1));
                out.writeShort(Short.reverseBytes((short) 1));
                out.writeInt(Integer.reverseBytes(rate));
                out.writeInt(Integer.reverseBytes(rate * 2));
                out.writeShort(Short.reverseBytes((short) 2));
                out.writeShort(Short.reverseBytes((short) 16));
                out.writeBytes("data");
                out.writeInt(Integer.reverseBytes(bytes));
            }
            out.write(new byte[bytes]);
        } catch (IOException e) {
            // the engine reports no error for a path it cannot write
        }
    }

    public void stopSpeaking() {
        current = null;
        paused = false;
        held = null;
    }

    public void pauseSpeaking() {
        final SynthesizerListener l = current;
        if (l != null && !paused) {
            paused = true;
            Engine.post(() -> {
                if (current == l) {
                    l.onSpeakPaused();
                }
            });
        }
    }

    public void resumeSpeaking() {
        final SynthesizerListener l = current;
        if (l != null && paused) {
            paused = false;
            final Runnable rest = held;
            held = null;
            Engine.post(() -> {
                if (current == l) {
                    l.onSpeakResumed();
                    if (rest != null) {
                        rest.run();
                    }
                }
            });
        }
    }

    public boolean isSpeaking() {
        return current != null;
    }

    public boolean destroy() {
        stopSpeaking();
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return true;
    }
}
