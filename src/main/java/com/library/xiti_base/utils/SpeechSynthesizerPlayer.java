/*
 * Speaks text aloud through one shared cloud speech synthesizer and reports progress and
 * completion to registered callbacks. play stores the text and callback flag, then picks a female
 * voice: the Chinese one if the text has any character in the range U+4E00–U+9FA5, the English one
 * otherwise. On the first call it only creates the synthesizer, and the init listener starts
 * speaking once initialization succeeds; on later calls it speaks at once. Each speak reapplies
 * all parameters before startSpeaking, so the latest voice choice takes effect. The synthesis
 * listener passes progress to every callback and passes completion only when the latest play asked
 * for it.
 */
package com.library.xiti_base.utils;

import android.os.Bundle;
import android.os.Environment;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.LogUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeechSynthesizerPlayer {

    public static final String VOICE_EN_MALE = "henry";
    public static final String VOICE_EN_FEMALE = "catherine";
    public static final String VOICE_CH_MALE = "vixf";
    public static final String VOICE_CH_FEMALE = "vixy";
    /**
     * Process-wide instance, created on the first getInstance call and never reset.
     */
    private static SpeechSynthesizerPlayer voicePlayer;
    // 语音合成对象
    private SpeechSynthesizer mSpeechSynthesizer = null;
    /**
     * Single callback slot; setVoiceInterface replaces it, and it is notified before the entries
     * of mInterfaces.
     */
    private VoicePlayer.VoiceCompleteInterface mInterface;
    /**
     * No duplicates are added (checked with equals); null entries are pruned while callbacks are
     * dispatched.
     */
    private List<VoicePlayer.VoiceCompleteInterface> mInterfaces = new ArrayList<>();
    private String content_voice;
    /**
     * Overwritten by every play, so the most recent call decides whether onCompleted notifies
     * anyone.
     */
    private boolean isCallBack;
    /**
     * Lets isSpeaking report false while paused even if the synthesizer still counts as speaking.
     */
    private boolean isPause = false;
    private String voiceName = VOICE_EN_FEMALE;                        // 播放音色

    private SpeechSynthesizerPlayer() {
    }

    public static synchronized SpeechSynthesizerPlayer getInstance() {
        if (voicePlayer == null) {
            voicePlayer = new SpeechSynthesizerPlayer();
        }
        // Runs on every getInstance call, not only when the instance is first created.
        SpeechUtility.createUtility(MyApplication.instance,
                "appid=YOUR_APP_ID");
        return voicePlayer;
    }

    public void play(boolean isCallBack, String content_voice) {
        LogUtils.i("SpeechSynthesizerPlayer play: " + content_voice);
        try {
            isPause = false;
            this.isCallBack = isCallBack;
            this.content_voice = content_voice;
            // One matching character is enough: "abc中" selects the Chinese voice, "hello" keeps
            // the English one.
            if (isContainChinese(content_voice)) {
                setVoiceName(VOICE_CH_FEMALE);
            } else {
                setVoiceName(VOICE_EN_FEMALE);
            }

            // Creation finishes asynchronously, and speak then runs from initListener; it reads
            // content_voice at that moment, so a second play before init completes speaks the
            // later text.
            if (mSpeechSynthesizer == null) {
                mSpeechSynthesizer = SpeechSynthesizer.createSynthesizer(com.pridero.library2019.utils.UIUtils.getContext(), initListener);
            } else {
                speak();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("播放语音" + content_voice + "时异常:");
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 判断是否含中文
     * @param str   字符串
     * @return      true 是  false 否
     */
    private boolean isContainChinese(String str) {
        // The pattern is compiled on each call, and find succeeds on a match anywhere in the
        // string.
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    public void setVoiceInterface(VoicePlayer.VoiceCompleteInterface voiceCompleteInterface) {
        this.mInterface = voiceCompleteInterface;
    }

    public void addVoiceInterface(VoicePlayer.VoiceCompleteInterface voiceCompleteInterface) {
        if (!mInterfaces.contains(voiceCompleteInterface))
            mInterfaces.add(voiceCompleteInterface);
    }

    public void removeCompleteInterface(VoicePlayer.VoiceCompleteInterface voiceCompleteInterface) {
        mInterfaces.remove(voiceCompleteInterface);
    }

    public void clearCompleteInterface() {
        mInterfaces.clear();
    }

    private void speak() {
        setParam(mSpeechSynthesizer);
        // The result code is only logged; a non-zero code does not stop execution or trigger a
        // callback here.
        int ret = mSpeechSynthesizer.startSpeaking(content_voice, mTtsListener);
        LogUtils.i("speechsynthesizerpalyer speak:" + content_voice + ", resultcode:" + ret);
    }

    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // On failure the synthesizer reference is already assigned, so the next play skips
            // creation and calls speak directly.
            if (code == ErrorCode.SUCCESS) {
                speak();
            } else {
                LogUtils.i("语音初始化失败：" + code);
            }
        }

    };

    public void stopSpeaking() {
        if (mSpeechSynthesizer != null)
            mSpeechSynthesizer.stopSpeaking();
    }

    public void resumeSpeaking() {
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.resumeSpeaking();
            isPause = false;
        }
    }

    public void pauseSpeaking() {
        // Pausing is ignored unless audio is currently playing, so isPause is never set for an
        // idle synthesizer.
        if (mSpeechSynthesizer != null && mSpeechSynthesizer.isSpeaking()) {
            mSpeechSynthesizer.pauseSpeaking();
            isPause = true;
        }
    }

    public boolean isSpeaking() {
        if (mSpeechSynthesizer == null)
            return false;
        // Example: after pauseSpeaking, isPause is true, so this returns false even when the
        // synthesizer reports speaking.
        return mSpeechSynthesizer.isSpeaking() && !isPause;
    }

    public void setVoiceName(String nameType) {
        voiceName = nameType;
    }

    private void setParam(SpeechSynthesizer mSpeechSynthesizer) {

        // Runs before every startSpeaking, so voiceName set by the latest play replaces the
        // previous voice.
        mSpeechSynthesizer.setParameter(SpeechConstant.PARAMS, null);
        mSpeechSynthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        mSpeechSynthesizer.setParameter(SpeechConstant.VOICE_NAME, voiceName);
        mSpeechSynthesizer.setParameter(SpeechConstant.SPEED, "50");
        mSpeechSynthesizer.setParameter(SpeechConstant.PITCH, "50");
        mSpeechSynthesizer.setParameter(SpeechConstant.VOLUME, "50");
        mSpeechSynthesizer.setParameter(SpeechConstant.STREAM_TYPE, "3");
        mSpeechSynthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
        // 音频保存格式与路径（外部存储）
        mSpeechSynthesizer.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
        mSpeechSynthesizer.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
    }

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
        public void onBufferProgress(int progress, int beginPos, int endPos, String info) {

        }

        @Override
        public void onSpeakProgress(int progress, int beginPos, int endPos) {
            // Progress goes to the single slot first, then to each listed callback in insertion
            // order.
            if (mInterface != null) {
                mInterface.progress(progress, beginPos, endPos);
            }
            // On a null entry the index is decremented after removal so the element shifted into
            // that slot is not skipped; for [A, null, B], j returns to 0 after removing null, then
            // B at index 1 is called.
            for (int j = 0; j < mInterfaces.size(); j++) {
                if (mInterfaces.get(j) == null) {
                    mInterfaces.remove(j--);
                } else {
                    mInterfaces.get(j).progress(progress, beginPos, endPos);
                }
            }
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error != null) {
                LogUtils.i("播放语音完成有异常，异常号:" + error.getErrorCode()
                        + ", 异常描述：" + error.getErrorDescription());
            }

            // With isCallBack false no callback fires at all, even on error; the error is only
            // logged above.
            if (isCallBack) {
                // When the error code is 20017, completion is not reported to either the single
                // slot or the list.
                if (null != error && error.getErrorCode() == 20017) {
                    // 异常号 20017 时不回调
                } else {
                    if (mInterface != null) {
                        mInterface.Complete(error);
                    }
                    for (int j = 0; j < mInterfaces.size(); j++) {
                        if (mInterfaces.get(j) == null) {
                            mInterfaces.remove(j--);
                        } else {
                            mInterfaces.get(j).Complete(error);
                        }
                    }
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            LogUtils.i("SpeechSynthesizerPlayer onEvent:" + eventType + ";" + arg1 + ";" + arg2);
            // The session id is only logged and not stored.
            if (SpeechEvent.EVENT_SESSION_ID == eventType) {
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
                LogUtils.i("session id =" + sid);
            }
        }
    };
}
