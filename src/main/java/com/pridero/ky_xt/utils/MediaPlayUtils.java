/*
 * Drives one shared MediaPlayer that plays audio from file paths, app assets or words fetched by
 * code, and reports each state change to the listener registered for that status code. Every play
 * call stops and resets the player and then prepares it asynchronously; the prepared callback
 * applies the volume, starts playback and applies any pending seek, given either as a time or as a
 * percentage. playFid with a loop count replays the same word through a Handler after each
 * completion. Words with an empty or "0" code, or whose download fails, are spoken by speech
 * synthesis instead. After finalizeData releases the player, the next play call builds a new one
 * through initSet.
 */
package com.pridero.ky_xt.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.iflytek.cloud.SpeechError;
import com.library.xiti_base_old.utils.FidUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaPlayUtils {
    private static MediaPlayUtils instance;
    private MediaPlayer mPlayer;
    /**
     * Applied to both channels only in the prepared callback, so a change takes effect from the
     * next prepared track.
     */
    private float volume = 0.5f;
    private int currentStatus = Status.STATUS_NULL;
    //监听器集合
    private Map<Integer, OnStatusChangedListener> listenerMap = new HashMap<>();
    //是否进行初始化跳转
    private boolean needSeekTo = false;
    /**
     * Pending seek target in milliseconds, used only while needSeekTo is true.
     */
    private float seekToTime;
    //初始化跳转的位置占比，-1 表示无
    private int seekToPercent = -1;
    /**
     * True from the start of each play call until preparation finishes; completion events are
     * ignored while it is true.
     */
    private boolean unReady = true;

    public static MediaPlayUtils getInstance() {
        if (instance == null) {
            synchronized (MediaPlayUtils.class) {
                if (instance == null) {
                    instance = new MediaPlayUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Creates a new player and wires its callbacks; the play methods call it whenever mPlayer is
     * null.
     */
    public void initSet() {
        mPlayer = new MediaPlayer();
        // 设置媒体流类型
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        //error监听
        mPlayer.setOnErrorListener((mp, what, extra) -> true);
        // 异步准备完毕后监听
        mPlayer.setOnPreparedListener(mp -> {
            unReady = false;
            // The READY listener receives the duration in milliseconds as its argument.
            setCurrentStatus(Status.STATUS_READY, mp.getDuration());
            mp.setVolume(volume, volume);
            mp.start();
            setCurrentStatus(Status.STATUS_PLAYING, null);
            if (seekToPercent >= 0) {
                // Integer division runs before the multiply: with duration 185000 and 40 percent
                // the target is 1850 * 40 = 74000 ms. A target at or past the duration, such as
                // 100 percent of an exact multiple of 100, is not sought.
                int time = (mp.getDuration() / 100) * seekToPercent;
                if (time < mp.getDuration()) {
                    needSeekTo = true;
                    seekToTime = time;
                }
                // Cleared so that the next track does not reuse the percentage.
                seekToPercent = -1;
            }
            //判断当前是否需要初始化跳转
            if (needSeekTo) {
                // The seek is applied after start, so playback begins and then jumps to the
                // target.
                mPlayer.seekTo((int) seekToTime);
                needSeekTo = false;
            }
        });

        // Replaces the error listener set above. Returning false makes MediaPlayer also call the
        // completion listener, which does nothing here unless preparation had finished.
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                setCurrentStatus(Status.STATUS_STOP, null);
            }
            setCurrentStatus(Status.STATUS_ERROR, null);
            return false;
        });

        mPlayer.setOnCompletionListener(mp -> {
            if (!unReady) {
                // While replays remain, the handler is triggered 300 ms later to play the word
                // again; COMPLETE is reported only when the count is zero.
                if (playCount > 0) {
                    //播放完成
                    if (handler != null)
                        handler.sendEmptyMessageDelayed(0, 300);
                } else {
                    setCurrentStatus(Status.STATUS_COMPLETE, null);
                }
            }

        });
    }


    /**
     * Joins the parts into "/classType/fileDirectory/filePath", passes that with the SD card list
     * to FileUtils.checkFilePath, and plays whatever path it returns.
     */
    public void cusPlay(String classType, String fileDirectory, String filePath) {
        List<String> sdCardsList = SdCardInfo.getInstance().sdCardsList;
        String _filePath = "/" + classType + "/" + fileDirectory + "/" + filePath;
        String checkFilePath = FileUtils.checkFilePath(_filePath, sdCardsList);
        play(checkFilePath);
    }

    public void play(String url) {
        unReady = true;
        if (mPlayer == null) {
            initSet();
        }
        try {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                setCurrentStatus(Status.STATUS_STOP, null);
            }
            // Returns the player to the idle state, which MediaPlayer requires before
            // setDataSource can be called again.
            mPlayer.reset();
            //设置文件路径
            mPlayer.setDataSource(url);
            //准备播放
            mPlayer.prepareAsync();
        } catch (IOException i) {
            setCurrentStatus(Status.STATUS_ERROR, null);
        }
    }

    public void play(Context context, String path) {
        unReady = true;
        if (mPlayer == null) {
            initSet();
        }
        try {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                setCurrentStatus(Status.STATUS_STOP, null);
            }
            mPlayer.reset();
            //设置文件路径
            AssetManager assetManager = context.getAssets();
            // openFd throws IOException for compressed assets; it is caught here and reported as
            // ERROR.
            AssetFileDescriptor assetFileDescriptor = assetManager.openFd(path);
            // An asset is a slice of the packaged file, so its offset and length must be passed
            // along with the descriptor.
            mPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());

            //准备播放
            mPlayer.prepareAsync();
        } catch (IOException i) {
            setCurrentStatus(Status.STATUS_ERROR, null);
        }
    }
    /**
     * Kept so that ForPlayHandler and voiceSynthesis can replay or speak the last word without the
     * caller passing it again.
     */
    private Context context;
    private String fid, content;
    /**
     * Number of plays still to run for the current playFid loop.
     */
    private int playCount = 0;

    /**
     * Does not play directly: it cancels any earlier loop and posts a message, and the handler
     * spends one count per play. With loopNum 2 the word plays twice and COMPLETE follows the
     * second play; with 0 nothing plays and no status is reported.
     */
    public void playFid(Context context, String fidCode, String word, int loopNum) {
        this.context = context;
        playCount = loopNum;
        fid = fidCode;
        // Removes every "#" and "/" from the text used for logging and synthesis.
        content = word.replaceAll("#", "").replaceAll("/", "");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        handler = new ForPlayHandler();
        handler.sendEmptyMessage(0);
    }

    /**
     * Leaves playCount unchanged, so a count left by the looping overload still decides what
     * happens on completion.
     */
    public void playFid(Context context, String fidCode, String word) {
        this.context = context;
        fid = fidCode;
        content = word.replaceAll("#", "").replaceAll("/", "");
        Log.e("-main-", "record:" + (content.equals("ɑ") ? "A" : content));
        if (fidCode.equals("") || fidCode.equals("0")) {
            voiceSynthesis();
            return;
        }
        unReady = true;
        if (mPlayer == null) {
            initSet();
        }
        // Stops the current sound before the download callback, so old audio does not keep playing
        // under the new word.
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
            setCurrentStatus(Status.STATUS_STOP, null);
        }
        FidUtils.getInstance().dowLoadWord(fidCode, new FidUtils.WordUrlBack() {
            @Override
            public void downLoadSuccess(String path) {
                try {
                    // The player is prepared only inside the download callback, and nothing plays
                    // if finalizeData released it before then.
                    if (mPlayer != null) {
                        mPlayer.reset();
                        //设置文件路径
                        mPlayer.setDataSource(path);
                        //准备播放
                        mPlayer.prepareAsync();
                    }
                } catch (IOException i) {
                    // Only printed, so no ERROR status reaches listeners, unlike in play(url).
                    i.printStackTrace();
                }

            }

            @Override
            public void downLoadFail() {
                voiceSynthesis();
            }
        });
    }

    /**
     * Reads the cid and uid from preferences, with defaults "pd" and "0", and speaks the stored
     * content. Its Complete callback mirrors the completion listener but uses a 200 ms delay.
     */
    private void voiceSynthesis() {
        String CidKey = SharePreferenceUtils.getString(context, "XiTiCidKey", "pd");
        String Uid = SharePreferenceUtils.getString(context, "XiTiUidKey", "0");
        SpeechSynthesizerPlayerUtils.getInstance().setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {
            @Override
            public void paused(View v) {
            }

            @Override
            public void Complete(SpeechError error) {
                if (playCount > 0) {
                    //播放完成
                    if (handler != null)
                        handler.sendEmptyMessageDelayed(0, 200);
                } else {
                    setCurrentStatus(Status.STATUS_COMPLETE, null);
                }
            }

            @Override
            public void progress(int typeSource, int current, int maxProgress) {

            }

            @Override
            public void spokenBegrn() {

            }
        });
        SpeechSynthesizerPlayerUtils.getInstance().play(true, content, 0, 0
                , CidKey, Uid, "");
    }

    //延时播放控制
    private ForPlayHandler handler;

    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that calls playFid, which must have one.
     */
    private class ForPlayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (playCount > 0) {
                playCount--;
                playFid(context, fid, content);
            }
        }
    }

    //播放指定文件进行初始化跳转
    public void play(String url, float time) {
        // needSeekTo is set after play returns; this still works because the prepared callback
        // runs only later. The time is in milliseconds.
        play(url);
        needSeekTo = true;
        this.seekToTime = time;
    }

    //输入初始化位置占比进行播放初始化跳转
    public void play(String url, int percent) {
        unReady = true;
        play(url);
        // The seek position is worked out once preparation gives the duration.
        seekToPercent = percent;
    }

    /**
     * Stored only; MediaPlayer volumes range from 0.0 to 1.0.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * Changes the status without notifying any listener, which can enable or block resume.
     */
    public void setCurrentStatus(int status) {
        this.currentStatus = status;
    }

    public void pause() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            // The status is set before pausing, so the PAUSE listener runs while the player is
            // still playing.
            setCurrentStatus(Status.STATUS_PAUSE, null);
            mPlayer.pause();
        }
    }

    public void resume() {
        if (mPlayer == null) {
            return;
        }
        // Resumes only when the recorded status is PAUSE, not when the player merely is not
        // playing.
        if (currentStatus == Status.STATUS_PAUSE) {
            setCurrentStatus(Status.STATUS_PLAYING, null);
            mPlayer.start();
        }
    }

    public void setCurrentStatus(int status, Object args) {
        currentStatus = status;
        // One listener per status code; the listener receives the shared instance and an argument
        // that is null for every status except READY.
        if (listenerMap.containsKey(status)) {
            OnStatusChangedListener listener = listenerMap.get(status);
            if (listener != null) {
                listener.onStatusChanged(instance, status, args);
            }
        }
    }


    public void setStatusChangedListener(int statusCode, OnStatusChangedListener listener) {
        // A second registration for the same code replaces the first; a null listener is stored
        // and skipped.
        listenerMap.put(statusCode, listener);
    }

    public void finalizeData() {
        //停止当前播放并释放播放器
        if (mPlayer != null) {
            try {
                // stop throws IllegalStateException in some states, such as idle, so it is ignored
                // before release. The status and listeners are left as they were.
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void seekToTime(float time) {
        if (mPlayer != null) {
            mPlayer.seekTo((int) time);
        }
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    //获取进度条进度最大值
    public int getMaxProgress() {
        if (mPlayer == null) {
            return 0;
        }
        // Milliseconds, from MediaPlayer.getDuration.
        return mPlayer.getDuration();
    }

    //当前进度条实际值
    public int getCurrentProgress() {
        if (mPlayer == null) {
            return 0;
        }
        return mPlayer.getCurrentPosition();
    }

    //当前播放器的播放时间
    public String progressToTime(int progress) {
        // Expects seconds: 125 gives "02:05". Minutes do not wrap at an hour, so 6000 gives
        // "100:00".
        return String.format(Locale.CHINA, "%02d", progress / 60) + ":" + String.format(Locale.CHINA, "%02d", progress % 60);
    }

    //滑动进度条设置当前播放时间进度
    public void setCurrentProgress(int value) {
        if (mPlayer != null) {
            // The value is a position in milliseconds.
            mPlayer.seekTo(value);
        }
    }

    public boolean getIsPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        } else {
            return false;
        }
    }

    public interface OnStatusChangedListener {
        /**
         * msg是附带需要返回的对象
         */
        void onStatusChanged(MediaPlayUtils mediaPlayUtils, int status, Object msg);
    }

    public interface Status {
        int STATUS_NULL = 0;//无状态
        int STATUS_READY = 1;//异步准备完成，现在可以播放
        int STATUS_PLAYING = 2;//正在播放
        int STATUS_PAUSE = 3;//暂停状态
        int STATUS_COMPLETE = 4;//播放完成
        int STATUS_STOP = 5;//播放完成前，停止或重置
        int STATUS_ERROR = 9;//错误状态
    }
}
