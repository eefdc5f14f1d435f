/*
 * Sets up and drives iFlytek cloud speech recognition through a lazily created shared instance.
 * Each startListening overload fixes English, a 5000 ms start-silence limit, an 1800 ms
 * end-silence limit and a speech timeout of "-1". It passes these to one of the setParameter
 * overloads, which gets a recognizer from createEvaluator, applies the settings and returns it so
 * listening can start. stopEvaluating and destroy also get their recognizer from createEvaluator;
 * no recognizer is kept in a field.
 */
package com.library.xiti_base_old.utils;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;

public class ListenUtils {

    private static ListenUtils speechUtils;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ListenUtils getInstance(){
        if (speechUtils == null){
            speechUtils = new ListenUtils();
        }
        return speechUtils;
    }

    public SpeechRecognizer createEvaluator(){
        SpeechRecognizer mIse = SpeechRecognizer.createRecognizer(MyApplication.mContext,null);
        return mIse;
    }

    /**
     * The vad_bos and vad_eos values are in milliseconds, passed as strings. Audio is recorded to
     * pridero.pcm under the root that FileUtils.checkFilePath resolves from the SD card list.
     */
    public SpeechRecognizer setParameter(String language,String vad_bos,String v_eos,String s_time){
        SpeechRecognizer recognizer = createEvaluator();
        // Clearing cloud_grammar and subject leaves no grammar set before the remaining dictation
        // parameters are applied.
        recognizer.setParameter("cloud_grammar", null);
        recognizer.setParameter("subject", null);
        // 设置返回结果格式
        recognizer.setParameter("result_type", "json");
        // 设置引擎类型
        recognizer.setParameter("engine_type", "cloud");
        recognizer.setParameter("language", language);
        recognizer.setParameter("accent", "mandarin");
        recognizer.setParameter("vad_bos", vad_bos);
        recognizer.setParameter("vad_eos", v_eos);
        recognizer.setParameter("speech_timeout", s_time);
        recognizer.setParameter("asr_ptt", "1");
        // The recording root is resolved from the SD card list on every call, so a change in that
        // list takes effect on the next recording.
        String path = FileUtils.checkFilePath("/",SdCardInfo.getInstance().sdCardsList);
        recognizer.setParameter("ise_audio_path", path+"pridero.pcm");
        return recognizer;
    }

    /**
     * Same setup as above, except the audio is saved to the caller's path in the given format
     * instead of pridero.pcm.
     */
    public SpeechRecognizer setParameter(String language,String vad_bos,String v_eos,String s_time,String path,String mp3){
        SpeechRecognizer recognizer = createEvaluator();
        recognizer.setParameter("cloud_grammar", null);
        recognizer.setParameter("subject", null);
        // 设置返回结果格式
        recognizer.setParameter("result_type", "json");
        // 设置引擎类型
        recognizer.setParameter("engine_type", "cloud");
        recognizer.setParameter("language", language);
        recognizer.setParameter("accent", "mandarin");
        recognizer.setParameter("vad_bos", vad_bos);
        recognizer.setParameter("vad_eos", v_eos);
        recognizer.setParameter("speech_timeout", s_time);
        recognizer.setParameter("asr_ptt", "1");
        // The caller's path is used as given, with no SD card root prepended.
        recognizer.setParameter("ise_audio_path", path);
        recognizer.setParameter("audio_format", mp3);
        return recognizer;
    }

    public void startListening(RecognizerListener listener){
        // With the units from the Javadoc, "5000" allows 5 s of silence before speech starts and
        // "1800" ends the session after 1.8 s of silence once speech has stopped.
        setParameter("en_us", "5000", "1800", "-1").startListening(listener);
    }

    public void startListening(String path,RecognizerListener listener){
        // Same presets as above, with the audio written to the caller's path as raw PCM.
        setParameter("en_us", "5000", "1800", "-1",path,"pcm").startListening(listener);
    }


    /**
     * The mp3 argument goes straight into audio_format, so any format string the SDK accepts can
     * be passed despite the name.
     */
    public void startListening(String path,RecognizerListener listener,String mp3){
        setParameter("en_us", "5000", "1800", "-1",path,mp3).startListening(listener);
    }

    public void  stopEvaluating(){
        createEvaluator().stopListening();
    };

    public void destroy(){
        SpeechRecognizer recognizer = createEvaluator();
        // A recognizer that is still listening is cancelled first to end its active session, and
        // is then destroyed.
        if (recognizer.isListening()){
            recognizer.cancel();
            recognizer.destroy();
        }else{
            recognizer.destroy();
        }
    }
}
