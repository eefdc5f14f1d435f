/*
 * One SpeechEvaluator is shared through the singleton. init registers the app id with
 * SpeechUtility, and startEvaluating creates the evaluator on first use, sets its parameters and
 * starts a session whose results go to the listener. stopEvaluating ends a running session, and
 * destroy drops the evaluator so the next start builds a new one.
 */
package com.pridero.library2019.utils;

import android.text.TextUtils;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechUtility;
import com.pridero.library2019.MyApplication;

/**
 * English read-aloud scoring with the iFlytek evaluator (Constants.SCORE "1"). The SkEgn core types
 * the screens pass map to the evaluator's categories; the recording is kept at filePath.
 */
public class SpeechUtils {
    private static SpeechUtils instance;
    private SpeechEvaluator mIse;

    public static synchronized SpeechUtils getInstance() {
        if (instance == null) {
            instance = new SpeechUtils();
        }
        return instance;
    }

    public void init() {
        SpeechUtility.createUtility(MyApplication.instance, "appid=YOUR_IFLYTEK_APPID");
    }

    public void createEvaluator() {
        if (mIse == null) {
            mIse = SpeechEvaluator.createEvaluator(MyApplication.mContext, null);
        }
    }

    public void startEvaluating(String text, String params, EvaluatorListener listener) {
        // The category falls back to read_sentence, and neither a recording path nor an audio
        // format is set.
        startEvaluating(text, params, "read_sentence", null, listener, null);
    }

    public void startEvaluating(String text, String params, String type, String filePath, EvaluatorListener listener) {
        startEvaluating(text, params, type, filePath, listener, null);
    }

    /**
     * audioFormat: "wav" or "pcm" for the saved recording.
     */
    public void startEvaluating(String text, String params, String type, String filePath,
                                EvaluatorListener listener, String audioFormat) {
        // Parameters are set on every start because the evaluator is reused. A path or format set
        // by an earlier call stays in effect unless this call passes its own.
        createEvaluator();
        mIse.setParameter("language", "en_us");
        mIse.setParameter("category", category(type));
        mIse.setParameter("text_encoding", "utf-8");
        // The silence limits are in milliseconds: 5000 before speech starts and 1800 after it
        // ends. A speech_timeout of -1 sets no cap on the recording length.
        mIse.setParameter("vad_bos", "5000");
        mIse.setParameter("vad_eos", "1800");
        mIse.setParameter("speech_timeout", "-1");
        mIse.setParameter("result_level", "complete");
        if (!TextUtils.isEmpty(audioFormat)) {
            mIse.setParameter("audio_format", audioFormat);
        }
        if (!TextUtils.isEmpty(filePath)) {
            mIse.setParameter("ise_audio_path", filePath);
        }
        mIse.startEvaluating(text, params, listener);
    }

    /**
     * Maps the three SkEgn core types. Any other type is passed through unchanged as the evaluator
     * category, and a null or empty type falls back to read_sentence.
     */
    private static String category(String type) {
        if ("word.eval".equals(type)) return "read_word";
        if ("sent.eval".equals(type)) return "read_sentence";
        if ("para.eval".equals(type)) return "read_chapter";
        return TextUtils.isEmpty(type) ? "read_sentence" : type;
    }

    public void stopEvaluating() {
        // Only a running session is stopped, so calling this twice or before any start does
        // nothing.
        if (mIse != null && mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }

    public void destroy() {
        stopEvaluating();
        // The evaluator is only dropped; createEvaluator builds a fresh one on the next start.
        mIse = null;
    }
}
