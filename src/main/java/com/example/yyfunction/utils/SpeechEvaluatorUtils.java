/*
 * Wraps a single static speech evaluator that scores spoken English sentences, taken either live
 * from the microphone or from a byte array. init must run before any start or stop call, because
 * every other method uses the shared evaluator directly. Both start paths first apply the same
 * parameters through setParams, which also sets where the evaluator saves the captured audio under
 * pcm/ on the resolved storage path.
 */
package com.example.yyfunction.utils;

import android.content.Context;
import android.util.Log;

import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.SpeechEvaluator;

public class SpeechEvaluatorUtils {
    /**
     * Resolved once at class load; it matches the path setParams builds for the file name 4001.
     */
    public static final String EVA_RECORD_PATH = FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList()) + "pcm/4001.pcm" ;   //pcm文件保存路径

    private static final String TAG = "SPEECH";

    private static SpeechEvaluator mIse;

    /**
     * Only the first call creates the evaluator; later calls keep it, even when they pass a
     * different context.
     */
    public static void init(Context context) {
        if (mIse == null) {
            //带界面的，没有的传null
            mIse = SpeechEvaluator.createEvaluator(context, null);
        }
    }

    /**
     * 通过mic识别语音，评测识别结果
     *
     * @param googleTxt 谷歌标准音的评测文字
     */
    public static void startSpeechEva(String googleTxt, String fileName, EvaluatorListener listener) {
        // Parameters are applied before startEvaluating so that this run uses them.
        setParams(fileName);
        mIse.startEvaluating(googleTxt, null, listener);
    }

    /**
     * 通过数据流不断识别语音，评测识别结果
     *
     * @param audioData 音频数据流
     * @param googleTxt 谷歌标准音的评测文字
     */
    public static void startEva(byte[] audioData, String googleTxt, EvaluatorListener listener) {
        setParams("");
        // An audio source of -1 makes the evaluator read from writeAudio instead of the
        // microphone; it is set after setParams so that setParams does not reset it.
        mIse.setParameter("audio_source", "-1");

        mIse.startEvaluating(googleTxt, null, listener);

        if (null != audioData) {
            try {
                new Thread();
                // This pause blocks the calling thread.
                Thread.sleep(100);   //延时100ms给startEvaluating留点时间
            } catch (InterruptedException e) {
                Log.d(TAG, "InterruptedException :" + e);
            }

            // The whole array is written in one call, and stopEvaluating then ends input so the
            // listener receives the result for that one utterance.
            mIse.writeAudio(audioData, 0, audioData.length);
            mIse.stopEvaluating();
        } else {
            Log.i(TAG, "audioData == null");
        }
    }

    private static void setParams(String fileName) {
        // 设置参数
        // 设置评测语言
        mIse.setParameter("language", "en_us");
        // 设置需要评测的类型
        // 设置评测题型
        mIse.setParameter("category", "read_sentence");
        // 设置字符编码格式
        mIse.setParameter("text_encoding", "utf-8");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        // 单位：ms，默认5000
        mIse.setParameter("vad_bos", "5000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音，范围0s-10s
        mIse.setParameter("vad_eos", "1800");
        // 语音输入超时时间，即用户最多可以连续说多长时间；
        mIse.setParameter("speech_timeout", "-1");
        // 设置结果等级（中文仅支持complete）
        mIse.setParameter("result_level", "complete");
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡
        // 请注意保存音频需要WRITE_EXTERNAL_STORAGE权限
        mIse.setParameter("ise_audio_path", FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList()) + "pcm/" + fileName + ".pcm");
    }

    /**
     * Stops only an active session, so calling it when nothing is running has no effect.
     */
    public static void stopSpeechEva() {
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }
}
