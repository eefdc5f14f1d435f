/*
 * Plays text aloud through the speech SDK's cloud SpeechSynthesizer, using one shared instance.
 * play stores the text and the callback flag and picks a voice by whether the text contains
 * Chinese ideographs. On first use it creates the synthesizer, and initListener starts speaking
 * once init succeeds; later calls speak at once. Every speak reapplies all engine parameters
 * before startSpeaking. Progress and completion events go to one settable listener plus a
 * deduplicated list of listeners, and completion is held back when callbacks are off or playback
 * was interrupted.
 */
package com.library.xiti_base_old.utils;

import android.os.Bundle;
import android.os.Environment;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.LogUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 语音播放 科大讯飞
 */
public class SpeechSynthesizerPlayer {

    //中文英文女生
    public static final String VOICE_CH_FEMALE = "vixy";
    //中文英文男生
    public static final String VOICE_CH_MALE = "vixf";
    //字母、英文 女生
    public static final String VOICE_EN_FEMALE = "catherine";
    //字母、英文 男生
    public static final String VOICE_EN_MALE = "henry";

    private static SpeechSynthesizerPlayer voicePlayer;

    private SpeechSynthesizerPlayer() {

    }

    /**
     * Returns the lazily created shared instance. The speech utility is registered with the
     * application context on every call, not only the first.
     */
    public synchronized static SpeechSynthesizerPlayer getInstance() {
        if (voicePlayer == null) {
            voicePlayer = new SpeechSynthesizerPlayer();
        }
        // 设置申请的应用appid
        SpeechUtility.createUtility(MyApplication.instance, "appid=YOUR_IFLYTEK_APP_ID");
        return voicePlayer;
    }

    private SpeechSynthesizer mSpeechSynthesizer;
    /**
     * Set by each play call. When false, onCompleted notifies no listener, but progress events are
     * still forwarded.
     */
    private boolean isCallBack;
    /**
     * Text of the latest play call, read by speak, including the deferred speak that runs from
     * onInit.
     */
    private String content_voice;
    /**
     * Single listener, replaced by setVoiceInterface and notified before the list entries.
     */
    private VoicePlayer.VoiceCompleteInterface mInterface;
    /**
     * Extra listeners. addVoiceInterface skips duplicates, and null entries are dropped while
     * events are dispatched.
     */
    private List<VoicePlayer.VoiceCompleteInterface> mInterfaces = new ArrayList<>();

    /**
     * 初始化监听。
     */
    private InitListener initListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // Only code 0 leads to speech. On any other code the stored text is not spoken and no
            // listener hears anything.
            if (code == 0) {
                speak();
            } else {
                LogUtils.i("语音初始化失败：" + code);
            }
        }
    };

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            if (mInterface != null)
                mInterface.progress(percent, beginPos, endPos);

            // Removing an entry shifts later items down, so i is decremented to revisit the same
            // index; for example, with [null, a] the null is removed at 0 and a is then handled at
            // 0.
            for (int i = 0; i < mInterfaces.size(); i++) {
                VoicePlayer.VoiceCompleteInterface anInterface = mInterfaces.get(i);
                if (anInterface == null) {
                    mInterfaces.remove(i);
                    i--;
                } else {
                    anInterface.progress(percent, beginPos, endPos);
                }
            }
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error != null) {
                LogUtils.i("播放语音完成有异常，异常号:" + error.getErrorCode() + ", 异常描述：" + error.getErrorDescription());
            }
            // A null error means a normal end and is passed on to listeners as null.
            if (isCallBack && (error == null || error.getErrorCode() != 20017)) {//播放被打断（20017）时不回调完成
                if (mInterface != null)
                    mInterface.Complete(error);
                for (int i = 0; i < mInterfaces.size(); i++) {
                    VoicePlayer.VoiceCompleteInterface anInterface = mInterfaces.get(i);
                    if (anInterface == null) {
                        mInterfaces.remove(i);
                        i--;
                    } else {
                        anInterface.Complete(error);
                    }
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            //eventType为会话ID事件（20001）时，可以获取sessionID
            LogUtils.i("SpeechSynthesizerPlayer onEvent:" + eventType + ";" + arg1 + ";" + arg2);
            if (20001 == eventType) {
                LogUtils.i("session id =" + obj.getString("session_id"));
            }
        }
    };

    /**
     * Lets isSpeaking report false while paused here, even though the engine still holds the
     * session. play and resumeSpeaking clear it.
     */
    private boolean isPause = false; //暂停播放
    /**
     * The voice chosen here replaces any earlier setVoiceName call. Any exception, such as a null
     * text failing the Chinese check, is logged and swallowed, so no completion callback follows.
     */
    public void play(boolean isCallBack, String content_voice) {
        LogUtils.i("SpeechSynthesizerPlayer play: " + "" + content_voice);
        try {
            isPause = false;
            this.isCallBack = isCallBack;
            this.content_voice = content_voice;
            // For example, "苹果 apple" matches and gets VOICE_CH_MALE, while "apple" gets
            // VOICE_EN_FEMALE.
            if (isContainChinese(content_voice)){
                setVoiceName(SpeechSynthesizerPlayer.VOICE_CH_MALE);
            }else{
                setVoiceName(SpeechSynthesizerPlayer.VOICE_EN_FEMALE);
            }
            // The first call only creates the synthesizer; speaking happens later from
            // initListener.onInit once it reports code 0.
            if (mSpeechSynthesizer == null) {
                mSpeechSynthesizer = SpeechSynthesizer.createSynthesizer(UIUtils.getContext(), initListener);
            } else {
                speak();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("播放语音" + content_voice + "时异常:");
            LogUtils.e(e.getMessage());
        }
    }
    //判断字符串中是否存在中文
    private boolean isContainChinese(String str) {
        // Matches any character in the common CJK ideograph range U+4E00 to U+9FA5. Latin letters,
        // digits and full-width Chinese punctuation do not match.
        if (Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find()) {
            return true;
        }
        return false;
    }

    public void setVoiceInterface(VoicePlayer.VoiceCompleteInterface voiceInterface) {
        this.mInterface = voiceInterface;
    }

    /**
     * The duplicate check uses equals, so adding the same listener twice keeps a single entry.
     */
    public void addVoiceInterface(VoicePlayer.VoiceCompleteInterface vci) {
        if (!mInterfaces.contains(vci)) {
            mInterfaces.add(vci);
        }
    }

    public void removeCompleteInterface(VoicePlayer.VoiceCompleteInterface vci) {
        mInterfaces.remove(vci);
    }

    public void clearCompleteInterface() {
        mInterfaces.clear();
    }

    /**
     * Parameters are reapplied before every utterance so the voice picked by the latest play takes
     * effect. The startSpeaking result code is only logged.
     */
    private void speak() {
        setParam(mSpeechSynthesizer);
        int code = mSpeechSynthesizer.startSpeaking(content_voice, mTtsListener);
        LogUtils.i("speechsynthesizerpalyer speak:" + content_voice + ", resultcode:" + code);
    }

    /**
     * 停止文本播放
     */
    public void stopSpeaking() {
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.stopSpeaking();
        }
    }

    /**
     * 继续播放
     */
    public void resumeSpeaking() {
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.resumeSpeaking();
            isPause = false;
        }
    }

    /**
     * 暂停播放
     */
    public void pauseSpeaking() {
        // Pauses only while the engine reports speaking, so isPause stays false when nothing is
        // playing.
        if (mSpeechSynthesizer != null && mSpeechSynthesizer.isSpeaking()) {
            mSpeechSynthesizer.pauseSpeaking();
            isPause = true;
        }
    }

    public boolean isSpeaking() {
        if (mSpeechSynthesizer == null) {
            return false;
        }
        // Returns false during a pause made here, even if the engine still reports speaking.
        return mSpeechSynthesizer.isSpeaking() && !isPause;
    }

    /**
     * Used only until the first play call, since play sets it every time.
     */
    private String voiceName = VOICE_EN_FEMALE;

    /**
     * 修改播放发音人
     * @param voicename 发音人名称
     */
    public void setVoiceName(String voicename) {
        this.voiceName = voicename;
    }
    /**
     * 参数设置
     *
     * @param mSpeechSynthesizer 语音合成对象
     */
    private void setParam(SpeechSynthesizer mSpeechSynthesizer) {
        // 清空参数
        mSpeechSynthesizer.setParameter("params", null);
        // 使用在线合成引擎
        mSpeechSynthesizer.setParameter("engine_type", "cloud");
        // 设置在线合成发音人
        mSpeechSynthesizer.setParameter("voice_name", voiceName);

        //设置合成语速
        mSpeechSynthesizer.setParameter("speed", "40");
        //设置合成音调
        mSpeechSynthesizer.setParameter("pitch", "50");
        //设置合成音量
        mSpeechSynthesizer.setParameter("volume", "70");


        //设置播放器音频流类型
        mSpeechSynthesizer.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        mSpeechSynthesizer.setParameter("request_audio_focus", "true");

        // 设置音频保存格式和路径
        mSpeechSynthesizer.setParameter("audio_format", "pcm");
        // Every utterance writes its PCM audio to the same msc/tts.pcm path under the external
        // storage root.
        mSpeechSynthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
    }
}
