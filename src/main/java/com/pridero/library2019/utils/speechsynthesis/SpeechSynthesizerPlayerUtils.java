/*
 * Speaks a text either by streaming a recording already uploaded to a server or by synthesizing it
 * with the iFlytek SpeechSynthesizer, behind a singleton whose playback state is mostly static.
 * play() builds a cache key from the content identifiers and fetches the server's list of stored
 * keys once. checkPlayMode() then resolves the matching vid to a media URL for MediaPlayerUtils,
 * or falls back to speechSpeek(). Network callbacks pass their results to the handler by message
 * code, so every branch reaches playback there. Synthesized audio for a key with no vid is saved
 * as wav and handed to UplodSpeechService on completion, and events from both engines fan out to
 * one primary listener and a list of extra listeners.
 */
package com.pridero.library2019.utils.speechsynthesis;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.NetWorkApiAli;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.UIUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class SpeechSynthesizerPlayerUtils {

    /**
     * Created lazily by getInstance and reused afterwards; the error handler registered in
     * initPlayer calls back into it.
     */
    private static SpeechSynthesizerPlayerUtils voicePlayer;
    /**
     * Shared across calls; releaseSpeaking nulls it, and startPlayerMp3, getInstance and handler
     * message 2 re-create it on demand.
     */
    private static MediaPlayerUtils mediaPlayer;
    /**
     * Replaced on every getInstance call and used to start the upload service, so it must be set
     * before a synthesis completes.
     */
    private static Context mContext;
    //支持大陆情感女声
    public static final String VOICE_CH_FEMALE = "vixy";
    //支持大陆情感男声
    public static final String VOICE_CH_MALE = "vixf";
    //美音女声
    public static final String VOICE_EN_FEMALE = "catherine";

    public static final String VOICE_EN_MALE = "henry";

    /**
     * Created on the first speechSpeek call; the SDK reports readiness through initListener, which
     * then starts the first synthesis.
     */
    private SpeechSynthesizer mSpeechSynthesizer = null;

    /**
     * Maps a cache key in savePath format to the server-side vid of its uploaded recording. It is
     * filled from the vid list and by setUploadSuccess, and cleared by getInstance and
     * releaseSpeaking.
     */
    private static Map<String, String> maps = new HashMap<>();
    /**
     * Cache key of the current content, rebuilt by each play() call.
     */
    private String savePath = "";
    /**
     * Becomes true once the first vid-list request finishes, whether it succeeded or not, so later
     * plays skip the request and consult maps directly; getInstance resets it.
     */
    private static boolean isLoading = false;
    /**
     * Gates the vid-list request, streaming by vid, wav saving and the upload after synthesis;
     * getInstance turns it back on.
     */
    private static boolean isUpload = true;
    private int xueke = -1;
    private String bid;
    private String nid;
    private int index;
    private String describe;
    private String content_voice;
    /**
     * Leading segment of the cache key and the canList extra for the upload; play() switches it to
     * "0" for adult English, and nothing here sets it back.
     */
    private String unform = "1";

    /**
     * Fires once the synthesizer created in speechSpeek is ready: code 0 starts the pending
     * content, and any other code only logs, so that request is not spoken.
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code == 0) {
                speak();
            } else {
                LogUtils.i("语音初始化失败：" + code);
            }
        }
    };

    /**
     * Set from play()'s iscall argument; when false, completion, media-player events and the
     * progress loop notify no listeners.
     */
    private static boolean isCallBack;
    /**
     * True while a media file is playing; together with isPause and isCallBack it keeps the
     * progress loop running.
     */
    private static boolean isGoBegrn;
    /**
     * Polls the media player every 100 ms and reports position and total with -100 as the third
     * value, which sets these reports apart from synthesizer progress. The loop re-posts only
     * inside its check, so it stops once a flag is off, or when stop, pause or resume remove its
     * messages.
     */
    private static Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isGoBegrn && !isPause && isCallBack) {
                if (mInterface != null && mediaPlayer != null && mediaPlayer.getPlayCurrentSize() != -1) {
                    mInterface.progress(mediaPlayer.getPlayCurrentSize(), mediaPlayer.getPlaySize(), -100);
                }
                if (mediaPlayer != null && mediaPlayer.getPlayCurrentSize() != -1) {
                    // Null entries are removed in place and the index stepped back, so for [a,
                    // null, b] the removal at index 1 is followed by b at index 1 again.
                    for (int i = 0; i < mInterfaces.size(); i++) {
                        if (mInterfaces.get(i) == null) {
                            mInterfaces.remove(i);
                            i--;
                        } else {
                            mInterfaces.get(i).progress(mediaPlayer.getPlayCurrentSize(), mediaPlayer.getPlaySize(), -100);
                        }
                    }
                }
                timeHandler.sendEmptyMessageDelayed(0, 100);
            }
        }
    };

    /**
     * 0 selects the cloud engine in setParam; any other value selects the local engine.
     */
    private int playMode;
    /**
     * Unlike the media-player events and completion, synthesis begin and progress are forwarded
     * regardless of isCallBack.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {

        @Override
        public void onSpeakBegin() {

            if (mInterface != null) {
                mInterface.spokenBegrn();
            }
            for (int i = 0; i < mInterfaces.size(); i++) {
                if (mInterfaces.get(i) == null) {
                    mInterfaces.remove(i);
                    i--;
                } else {
                    mInterfaces.get(i).spokenBegrn();
                }
            }
        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
            if (mInterface != null) {
                mInterface.progress(i, i1, i2);
            }
            for (int j = 0; j < mInterfaces.size(); j++) {
                if (mInterfaces.get(j) == null) {
                    mInterfaces.remove(j);
                    j--;
                } else {
                    mInterfaces.get(j).progress(i, i1, i2);
                }
            }
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {
        }

        @Override
        public void onSpeakPaused() {
            // Only the primary listener hears about a synthesis pause; after that, a file named by
            // savePath is deleted once checkFilePath finds that key under msc.
            if (mInterface != null) {
                mInterface.paused(null);
            }
            Log.d("test","暂停----");
            List sdCardsList = SdCardInfo.getInstance().sdCardsList;
            String folderPath = FileUtils.checkFilePath("msc/" + savePath, sdCardsList);
            if (!TextUtils.isEmpty(folderPath)) {
                File file = new File(savePath);
                if (file.exists()) file.delete();
            }
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error != null) {
                LogUtils.i("播放语音完成有异常，异常号:" + error.getErrorCode() + ", 异常描述：" + error.getErrorDescription());
            }

            // Completion with error code 20017 notifies nobody and leaves the saved audio alone.
            if (isCallBack) {
                if (error == null || error.getErrorCode() != 20017) {
                    //是否可以上传到服务器保存
                    Log.d("test", "语音播放完成:   " + UplodSpeechService.isOpen + "   " + !UplodSpeechService.isOpen + "  vid=" + maps.get(savePath));
                    // Uploads only when no upload service is already open, uploading is enabled
                    // and the key has no vid yet, so recordings the server already holds are not
                    // sent again.
                    if (!UplodSpeechService.isOpen && isUpload && TextUtils.isEmpty(maps.get(savePath))) {
                        Intent intent = new Intent(mContext, UplodSpeechService.class);
                        intent.putExtra("xueke", xueke);
                        intent.putExtra("bid", bid);
                        intent.putExtra("nid", nid);
                        intent.putExtra("canList", unform);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//安卓8.0 及以上以前台服务启动
                            mContext.startForegroundService(intent);
                        } else {
                            mContext.startService(intent);
                        }
                    } else {//删除本地路径
                        // In every other case the msc folder is cleared through
                        // FileUtils.deleteFolderFile, and listeners are still told of completion
                        // below.
                        String folderPath = FileUtils.checkFilePath("msc", SdCardInfo.getInstance().sdCardsList);
                        if (!TextUtils.isEmpty(folderPath)) {
                            FileUtils.deleteFolderFile(folderPath, true);
                        }
                    }
                    if (mInterface != null) {
                        mInterface.Complete(error);
                    }
                    for (int i = 0; i < mInterfaces.size(); i++) {
                        if (mInterfaces.get(i) == null) {
                            mInterfaces.remove(i);
                            i--;
                        } else {
                            mInterfaces.get(i).Complete(error);
                        }
                    }
                }
            }

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

            LogUtils.i("SpeechSynthesizerPlayer onEvent:" + i + ";" + i1 + ";" + i2);
            switch (i) {
                case 20001://会话id事件
                    String session_id = bundle.getString("session_id");
                    LogUtils.i("session id =" + session_id);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set by pauses and cleared by play, startPlayerMp3 and resume; isSpeaking and the progress
     * loop both respect it.
     */
    private static boolean isPause = false;

    /**
     * 开始播放mp3路径
     *
     * @param path
     */
    public void startPlayerMp3(String path) {
        isPause = false;
        if (mediaPlayer == null) {
            initPlayer();
        }
        // Stops any running synthesis or media so the new file does not play over them; isCallBack
        // keeps the value from the last play() call.
        stopSpeaking();
        mediaPlayer.Play(path);
    }

    public interface VoiceCompleteInterface {
        //播放完成
        void Complete(SpeechError error);

        //暂停
        void paused(View v);

        //开始
        void spokenBegrn();

        //当前播放进度
        void progress(int i, int i1, int i2);
    }

    /**
     * Single primary listener; setVoiceInterface replaces it, and it is notified before the
     * entries in mInterfaces.
     */
    private static VoiceCompleteInterface mInterface;

    /**
     * Voice used in cloud mode; speechSpeek overwrites it before every synthesis.
     */
    private String voiceName = "catherine"; //设置语音人
    /**
     * When non-empty, forces this voice instead of choosing one by whether the text has Chinese
     * characters.
     */
    private String vioceStatus = "";
    /**
     * Cloud synthesis speed as a string; getInstance(context, speed) replaces it, and the shorter
     * overloads pass the current value back in, so it persists between calls.
     */
    private static String speed = "40";

    private SpeechSynthesizerPlayerUtils() {
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static synchronized SpeechSynthesizerPlayerUtils getInstance() {
        return getInstance(MyApplication.mContext.getApplicationContext(), speed);
    }

    public static synchronized SpeechSynthesizerPlayerUtils getInstance(Context context) {
        return getInstance(context, speed);
    }

    /**
     * 初始化sdk，获取单例
     *
     * @param context
     * @return
     */
    public static synchronized SpeechSynthesizerPlayerUtils getInstance(Context context, String speed) {
        if (voicePlayer == null) {
            voicePlayer = new SpeechSynthesizerPlayerUtils();
        }
        // Each call re-creates the SDK utility, replaces the context and resets the upload flags
        // and the vid cache, so calling getInstance between plays forces the vid list to be
        // fetched again.
        SpeechUtility.createUtility(MyApplication.instance, "appid=YOUR_IFLYTEK_APPID");

        mContext = context;
        if (mediaPlayer == null) {
            initPlayer();
        }
        SpeechSynthesizerPlayerUtils.speed = speed;
        isUpload = true;
        isLoading = false;
        maps.clear();
        return voicePlayer;
    }

    /**
     * 初始化播放器
     */
    private static void initPlayer() {
        mediaPlayer = new MediaPlayerUtils();
        // Status codes 1, 3, 4 and 9 are handled as start, pause, completion and error; start also
        // launches the progress loop after 300 ms.
        mediaPlayer.setStatusChangedListener(1
                , new MediaPlayerUtils.OnStatusChangedListener() {
                    @Override
                    public void onStatusChanged(MediaPlayerUtils mediaPlayerUtils, int status, Object object) {
                        if (!isCallBack) return;
                        isGoBegrn = true;
                        timeHandler.sendEmptyMessageDelayed(0, 300);
                        if (mInterface != null) {
                            mInterface.spokenBegrn();
                        }
                        for (int i = 0; i < mInterfaces.size(); i++) {
                            if (mInterfaces.get(i) == null) {
                                mInterfaces.remove(i);
                                i--;
                            } else {
                                mInterfaces.get(i).spokenBegrn();
                            }
                        }
                    }
                }).setStatusChangedListener(3,
                new MediaPlayerUtils.OnStatusChangedListener() {
                    @Override
                    public void onStatusChanged(MediaPlayerUtils mediaPlayerUtils, int status, Object obj) {
                        if (!isCallBack) return;
                        if (mInterface != null) {
                            mInterface.paused(null);
                        }

                        for (int i = 0; i < mInterfaces.size(); i++) {
                            if (mInterfaces.get(i) == null) {
                                mInterfaces.remove(i);
                                i--;
                            } else {
                                mInterfaces.get(i).paused(null);
                            }
                        }
                    }
                }).setStatusChangedListener(4,
                new MediaPlayerUtils.OnStatusChangedListener() {
                    @Override
                    public void onStatusChanged(MediaPlayerUtils mediaPlayerUtils, int status, Object obj) {
                        Log.d("test", "SpeechSynthesizerPlayerUtils 播放完成:");
                        if (!isCallBack) return;
                        if (mInterface != null) {
                            // isGoBegrn is cleared here only inside the primary-listener check;
                            // clearing it ends the progress loop on its next tick.
                            isGoBegrn = false;
                            mInterface.Complete(null);
                        }

                        for (int i = 0; i < mInterfaces.size(); i++) {
                            if (mInterfaces.get(i) == null) {
                                mInterfaces.remove(i);
                                i--;
                            } else {
                                mInterfaces.get(i).Complete(null);
                            }
                        }
                    }
                }).setStatusChangedListener(9,
                new MediaPlayerUtils.OnStatusChangedListener() {
                    // This handler ignores isCallBack and speaks the current content_voice again
                    // through synthesis.
                    @Override
                    public void onStatusChanged(MediaPlayerUtils mediaPlayerUtils, int status, Object obj) {
                        //出错时改用语音合成播放
                        voicePlayer.speechSpeek();
                    }
                });

    }

    /**
     * 设置语音监听
     * 播放回调
     */
    public void setVoiceInterface(VoiceCompleteInterface voiceInterface) {
        mInterface = voiceInterface;
    }

    /**
     * Extra listeners; addVoiceInterface skips duplicates, so each one is notified once per event.
     */
    private static List<VoiceCompleteInterface> mInterfaces = new ArrayList<>();

    public void addVoiceInterface(VoiceCompleteInterface voiceInterface) {
        if (!mInterfaces.contains(voiceInterface)) {
            mInterfaces.add(voiceInterface);
        }
    }

    public void removeCompleteInterface(VoiceCompleteInterface voiceInterface) {
        mInterfaces.remove(voiceInterface);
    }

    public void clearCompleteInterface() {
        mInterfaces.clear();
    }

    /**
     * Takes effect at the next play(); getInstance sets it back to true.
     */
    public void setUpload(boolean isUpload){
        SpeechSynthesizerPlayerUtils.isUpload = isUpload;
    }

    /**
     * Shorthand for cloud mode 0.
     */
    public void play(boolean iscall, String s, int xueke, int index, String bid, String nid, String describe) {
        play(0, iscall, s, xueke, index, bid, nid, describe);
    }

    /**
     * 播放语音
     *
     * @param s
     * @param nid
     * @param describe
     */
    public void play(int model, boolean iscall, String s, int xueke, int index, String bid, String nid, String describe) {

        playMode = model;
        isPause = false;
        isCallBack = iscall;
        content_voice = s;
        this.xueke = xueke;
        this.bid = bid;
        this.nid = nid;
        this.describe = describe;
        this.index = index;
        if(PackageUtils.isAdultEnglish()){
            unform = "0";//英语
        }
        // Builds the cache key: unform "1", xueke 3, bid "b7", nid "n2", index 0 and an empty
        // describe give "1_3_b7_n2_0.wav", and describe "q" gives "1_3_b7_n2_0_q.wav". A null bid
        // or nid becomes the text "null".
        savePath = unform;
        savePath += "_" + xueke;
        savePath += "_" + bid;
        savePath += "_" + nid;
        savePath += "_" + index;
        if (!TextUtils.isEmpty(describe)) {
            savePath += "_" + describe;
        }
        savePath += suffix;
        Log.d("test", "SpeechSynthesizerPlayer play: " + s + "  " + isUpload + "   " + savePath);

        // Current playback stops before the new content is looked up.
        stopSpeaking();
        // The vid list is fetched only on the first play after getInstance; its handler then goes
        // on to checkPlayMode.
        if (!isLoading && isUpload) {//没有加载成功
            uploadDetails();
        } else {//加载成功
            checkPlayMode();
        }
    }

    /**
     * 检查播放
     */
    private void checkPlayMode() {
        String vid = maps.get(savePath);
        Log.d("test", "vid===" + vid);
        // A vid is used only while uploading is enabled; otherwise, or when the key has no entry,
        // message 0 starts synthesis.
        if (!TextUtils.isEmpty(vid) && isUpload) {//存在Vid下载播放
            getVoiceAdda(vid);
        } else {//不存在播放tts
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * 播放语音
     */
    public void speechSpeek() {
        try {
            // An explicit vioceStatus wins; otherwise Chinese content gets VOICE_CH_FEMALE and any
            // other text gets VOICE_EN_FEMALE.
            if (TextUtils.isEmpty(vioceStatus)) {
                if (isContainChinese(content_voice)) {
                    setVoiceName(VOICE_CH_FEMALE);
                } else {
                    setVoiceName(VOICE_EN_FEMALE);
                }
            } else {
                setVoiceName(vioceStatus);
            }
            // The first call only creates the synthesizer; speaking begins in initListener once
            // initialization reports 0.
            if (mSpeechSynthesizer == null) {
                mSpeechSynthesizer = SpeechSynthesizer.createSynthesizer(UIUtils.getContext(), initListener);
            } else {
                speak();
            }
        } catch (Exception e) {
            // Any exception here, including the one a null content_voice raises in
            // isContainChinese, is logged and playback does not start.
            e.printStackTrace();
            LogUtils.e("播放语音" + content_voice + "时异常:");
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 校验语音类型
     */
    private boolean isContainChinese(String str) {
        // Matches any single character from U+4E00 to U+9FA5, so one such character anywhere marks
        // the text as Chinese.
        if (Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find()) {
            return true;
        }
        return false;
    }

    /**
     * 开始合成
     */
    private void speak() {
        // Stops earlier playback first, then applies parameters, because setParam reads playMode,
        // voiceName and savePath as the latest play() left them.
        stopSpeaking();
        setParam(mSpeechSynthesizer);
        int resultCode = mSpeechSynthesizer.startSpeaking(content_voice, mTtsListener);
        LogUtils.i("speechsynthesizerpalyer speak:" + content_voice + ", resultcode:" + resultCode);


    }

    /**
     * 停止播放
     */
    public void stopSpeaking() {
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.stopSpeaking();
        }
        // The progress loop is cancelled only when the media player was actually playing.
        if (mediaPlayer != null && mediaPlayer.getIsPlaying()) {
            mediaPlayer.Stop();
            timeHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 继续播放
     */
    public void resumeSpeaking() {
        // isPause is cleared for synthesis whenever a synthesizer exists, and for media only while
        // getIsPlaying is true; the progress loop's pending messages are removed here, not
        // restarted.
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.resumeSpeaking();
            isPause = false;
        }
        if (mediaPlayer != null && mediaPlayer.getIsPlaying()) {
            isPause = false;
            mediaPlayer.Resume();
            timeHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 暂停播放
     */
    public void pauseSpeaking() {
        // Synthesis is paused only while it is speaking; the media player pauses when getIsPlaying
        // reports true.
        if (mSpeechSynthesizer != null && mSpeechSynthesizer.isSpeaking()) {
            mSpeechSynthesizer.pauseSpeaking();
            isPause = true;
        }
        if (mediaPlayer != null && mediaPlayer.getIsPlaying()) {
            isPause = true;
            mediaPlayer.Pause();
            timeHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 销毁播放
     */
    public void releaseSpeaking() {
        // Releases and nulls both engines and drops pending messages. isLoading is not reset, so
        // unless getInstance runs first, the next play goes straight to checkPlayMode with an
        // empty cache and synthesizes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.destroy();
            mSpeechSynthesizer = null;
        }
        handler.removeCallbacksAndMessages(null);
        timeHandler.removeCallbacksAndMessages(null);
        maps.clear();
    }

    /**
     * 是否在播放
     */
    public boolean isSpeaking() {
        // With no synthesizer created, the result is false whatever the media player does. When
        // synthesis is idle, the media player's state decides, and the pause flag makes either
        // case false.
        if (mSpeechSynthesizer == null) return false;
        if (mediaPlayer != null && !mSpeechSynthesizer.isSpeaking()) {
            return mediaPlayer.getIsPlaying() && !isPause;
        }
        return mSpeechSynthesizer.isSpeaking() && !isPause;
    }

    public void setVoiceName(String voicename) {
        this.voiceName = voicename;
    }

    public void setVioceStatus(String vioceStatus) {
        this.vioceStatus = vioceStatus;
    }

    private void setParam(SpeechSynthesizer synthesizer) {
        Log.d("test", "mode==" + playMode);
        // Cloud mode applies the voice, speed, pitch 50 and volume 70; any other mode sets only
        // the local engine and voice "sa".
        if (playMode == 0) {
            // 清空参数
            synthesizer.setParameter("params", null);
            // 使用云端TTS
            synthesizer.setParameter("engine_type", "cloud");
            // 设置发音人
            synthesizer.setParameter("voice_name", voiceName);

            // 设置合成语速
            synthesizer.setParameter("speed", speed);
            // 设置合成音调
            synthesizer.setParameter("pitch", "50");
            // 设置合成音量
            synthesizer.setParameter("volume", "70");
        } else {//不联网 使用本地引擎
            synthesizer.setParameter("engine_type", "local");
            synthesizer.setParameter("voice_name", "sa");
        }
        // 设置播放器音频流类型
        synthesizer.setParameter("stream_type", "3");

        // 设置播放合成音频打断音乐播放
        synthesizer.setParameter("request_audio_focus", "true");

        // With uploading on, the wav is written to msc/<cache key> on the storage found by
        // checkFilePath, creating msc first if missing, so onCompleted can upload it; otherwise
        // pcm goes to one fixed tts.pcm path.
        if (isUpload) {
            List sdCardsList = SdCardInfo.getInstance().sdCardsList;
            if (TextUtils.isEmpty(FileUtils.checkFilePath("msc", sdCardsList))) {
                FileUtils.createFile("msc");
            }
            String savePaths = FileUtils.checkFilePath("msc", sdCardsList) + "/" + savePath;
            Log.d("test", "保存路径--" + savePaths);
            synthesizer.setParameter("audio_format", "wav");
            synthesizer.setParameter("tts_audio_path", savePaths);
        } else {//不上传的时
            Log.d("test", "不上传文件===");
            synthesizer.setParameter("audio_format", "pcm");
            // 设置音频保存路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
            synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
        }
    }

    /**
     * Appended to every cache key, matching the wav format setParam requests when uploading.
     */
    private static final String suffix = ".wav";

    /**
     * Receives every network result, so playback decisions run on the thread that created this
     * handler: message 0 synthesizes, 1 fills maps from the vid list, and 2 plays a resolved URL.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://播放tts
                    Log.d("test", "接口调用失败");
                    speechSpeek();
                    break;
                case 1://获取到vid列表
                    String object = (String) msg.obj;
                    try {
                        // Expects {"status":"200","data":[[key, vid], ...]}. Pairs with fewer than
                        // two elements are skipped and a parse error is ignored, after which
                        // checkPlayMode synthesizes if the key is still unknown.
                        JSONObject jsonObject = new JSONObject(object);
                        String status = jsonObject.optString("status");
                        if (TextUtils.equals(status, "200")) {
                            JSONArray data = jsonObject.optJSONArray("data");
                            if (data != null) {
                                for (int i = 0; i < data.length(); i++) {
                                    JSONArray optJSONArray = data.optJSONArray(i);
                                    if (optJSONArray != null && optJSONArray.length() > 1) {
                                        maps.put(optJSONArray.optString(0), optJSONArray.optString(1));
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }
                    checkPlayMode();
                    break;
                case 2://播放
                    String json = msg.obj.toString();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String status = jsonObject.optString("status");
                        if (TextUtils.equals(status, "200")) {
                            String video_url = jsonObject.optString("video_url");
                            if (!TextUtils.isEmpty(video_url)) {
                                if (mediaPlayer == null) {
                                    initPlayer();
                                }
                                stopSpeaking();
                                // Pending messages are dropped before streaming, so a queued
                                // message 0 cannot start synthesis over the media.
                                handler.removeCallbacksAndMessages(null);
                                mediaPlayer.Play(video_url);
                            } else {
                                handler.sendEmptyMessage(0);
                            }
                        } else {
                            // Any status other than "200", like an empty video_url, falls back to
                            // synthesis.
                            handler.sendEmptyMessage(0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // 接口数据异常时改用语音合成
                        handler.sendEmptyMessage(0);
                    }
                    break;
            }
        }
    };

    /**
     * 调用接口获取已保存的音频vid
     */
    private void uploadDetails() {
        // Requests all stored keys for the current bid and nid in one call, sending
        // {"bid":…,"nid":…,"dbdotp":2} as Base64; both outcomes set isLoading, so the request is
        // not repeated.
        NetWorkApiAli.getUrl("http://speech-host.example", "/app_savevideoid", Base64Utils.getBase64("{\"bid\":\"" + bid + "\",\"nid\":\"" + nid + "\",\"dbdotp\":2}"), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String s) {
                isLoading = true;
                handler.obtainMessage(1, s).sendToTarget();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d("test", "获取错误:" + throwable.getMessage());
                isLoading = true;
                handler.obtainMessage(0).sendToTarget();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * @param vid 阿里云视频Id查询地址
     */
    private void getVoiceAdda(String vid) {

        // Sends vtp 200 and the vid to the media endpoint to resolve a playable address, building
        // a new OkHttpClient for each call.
        FormBody body = new FormBody.Builder()
                .add("vtp", "200")
                .add("vid", vid)
                .build();
        Request build = new Request.Builder()
                .url("http://media-host.example/public/pubsdk/aliyun-php-sdk/videoupload.php")
                .post(body)
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Call call = client.newCall(build);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("test", "失败:" + e.getMessage());
                // A network failure falls back to synthesis of the current content.
                handler.obtainMessage(0).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();

                //得到数据
                if (!response.isSuccessful()) {
                    // A non-2xx reply falls back to synthesis and then throws out of the callback,
                    // so the body is never read.
                    handler.obtainMessage(0).sendToTarget();
                    throw new IOException("Unexpected code " + response);
                }

                String string = responseBody.string();
                // The reply is dropped when savePath no longer maps to this vid, so a slow reply
                // for earlier content does not play over the current one.
                if (TextUtils.equals(maps.get(savePath), vid)) {
                    handler.obtainMessage(2, string).sendToTarget();
                }
            }
        });
    }

    /**
     * 保存保存地址使用empty判断,续播的时候使用
     *
     * @param vid
     * @param vidCode
     */
    public static void setUploadSuccess(String vid, String vidCode) {
        // Stores key to vid, so the next play of that content streams the upload, and its
        // synthesis completion no longer starts another upload.
        if (maps != null) {
            maps.put(vidCode, vid);
        }
    }
}
