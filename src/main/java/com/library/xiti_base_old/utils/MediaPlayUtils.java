/*
 * Plays audio through one lazily created MediaPlayer held by a singleton. Sources can be SD card
 * files, app assets, URLs fetched by word id, or speech synthesis when there is no id or the
 * download fails. Every player path resets the player and prepares it asynchronously. The prepared
 * listener then applies the volume, starts playback, applies any pending seek and reports status
 * changes through setCurrentStatus, which notifies the one listener registered for the new status.
 * playFid with a count drives repeats: ForPlayHandler re-enters playFid while playCount is
 * positive, and COMPLETE is reported only once the count reaches zero.
 */
package com.library.xiti_base_old.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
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

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 媒体文件播放工具类
 *
 */
public class MediaPlayUtils {
    private static MediaPlayUtils instance;

    private MediaPlayer mPlayer;

    /**
     * Applied to both channels when a source finishes preparing, so setVolume takes effect from
     * the next prepared source.
     */
    private float volume = 0.5F;

    public interface Status {
        int STATUS_NULL = 0;
        int STATUS_READY = 1;
        int STATUS_PLAYING = 2;
        int STATUS_PAUSE = 3;
        int STATUS_COMPLETE = 4;
        int STATUS_STOP = 5;
        int STATUS_ERROR = 9;
    }

    public interface OnStatusChangedListener{
        public void onStatusChanged(MediaPlayUtils utils, int oldStatus, Object another);
    }

    /**
     * Last status set through either setCurrentStatus overload; resume acts only when this is
     * PAUSE.
     */
    private int currentStatus = Status.STATUS_NULL;
    /**
     * Holds one listener per status value; registering again for the same status replaces the
     * earlier listener.
     */
    private Map<Integer, MediaPlayUtils.OnStatusChangedListener> listenerMap = new HashMap<>();

    private boolean needSeekTo = false;
    /**
     * True from the start of a play call until the source is prepared; the completion listener
     * ignores completions while it is set.
     */
    private boolean unReady = true;
    /**
     * Holds milliseconds, or a percentage of the duration while seekPercent is true; the prepared
     * listener applies it once when needSeekTo is set.
     */
    private float seekToTime;
    private boolean seekPercent = false;

    /**
     * Remaining repeats for playFid; ForPlayHandler decrements it before each play.
     */
    private int playCount = 0;

    private String fid;
    private Context context;
    private String content;

    private ForPlayHandler handler;

    public static MediaPlayUtils getInstance(){
        if(instance == null){
            synchronized (MediaPlayUtils.class){
                if(instance == null)
                    instance = new MediaPlayUtils();
            }
        }
        return instance;
    }

    /**
     * Builds a new player and wires its listeners; the play methods call this whenever mPlayer is
     * null, for example after finalizeData.
     */
    public void initSet(){
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        //错误监听
        mPlayer.setOnErrorListener((mp, what, extra) -> true);

        //准备监听
        mPlayer.setOnPreparedListener(mp -> {
            unReady = false;
            // READY listeners receive the duration in milliseconds as the extra object.
            setCurrentStatus(Status.STATUS_READY, mp.getDuration());

            mp.setVolume(volume, volume);
            mp.start();

            setCurrentStatus(Status.STATUS_PLAYING, null);

            if(needSeekTo && seekPercent){
                seekPercent = false;
                // Integer division runs first. For example, a 200000 ms duration and 25 give 2000
                // × 25 = 50000 ms; 100 gives 200000, which is not below the duration, so no seek
                // happens.
                seekToTime = mp.getDuration()/100*(int)seekToTime;
                needSeekTo = seekToTime < mp.getDuration();
            }
            if(needSeekTo){
                mPlayer.seekTo((int)seekToTime);
                needSeekTo = false;
            }
        });
        //错误监听（替换上面的监听）
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            if(mPlayer.isPlaying()){
                mPlayer.stop();
                setCurrentStatus(Status.STATUS_STOP, null);
            }

            setCurrentStatus(Status.STATUS_ERROR, null);
            return false;
        });
        //完成状态监听
        mPlayer.setOnCompletionListener(mp -> {
            if(!unReady){
                // With repeats left, the next play is posted after 300 ms instead of reporting
                // COMPLETE.
                if(playCount>0){
                    if(handler!=null){
                        handler.sendEmptyMessageDelayed(0,300);
                    }
                }else{
                    setCurrentStatus(Status.STATUS_COMPLETE, null);
                }
            }
        });
    }


    /**
     * 播放 SD 卡上的文件
     */
    public void cusPlay(String path,String type,String fileName) {
        List<String> list = SdCardInfo.getInstance().sdCardsList;
        // For example, path "lesson", type "audio" and fileName "x.mp3" give
        // "/lesson/audio/x.mp3", which is then resolved against the SD card list.
        String fulPath = "/"+path+"/"+type+"/"+fileName;
        String checkFilePath = FileUtils.checkFilePath(fulPath, list);
        play(checkFilePath);
    }

    public void play(String mediaPath) {
        unReady = true;
        if(mPlayer == null){
            initSet();
        }

        try {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                setCurrentStatus(Status.STATUS_STOP, null);
            }
            // reset is required before setDataSource on a player that has already been used. An
            // IOException is reported as ERROR.
            mPlayer.reset();
            mPlayer.setDataSource(mediaPath);
            mPlayer.prepareAsync();
        } catch (IOException ioE) {
            setCurrentStatus(Status.STATUS_ERROR, null);
        }
    }

    public void play(Context context,String mediaPath){
        unReady = true;
        if(mPlayer == null){
            initSet();
        }

        try {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                setCurrentStatus(Status.STATUS_STOP, null);
            }
            mPlayer.reset();
            // 使用MediaPlayer.setDataSource(FileDescriptor)，也就是通过文件的字节流来获得音频
            AssetFileDescriptor afd = context.getAssets().openFd(mediaPath);
            mPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            mPlayer.prepareAsync();
        } catch (IOException ioE) {
            setCurrentStatus(Status.STATUS_ERROR, null);
        }
    }

    /**
     * For need = 2, the first message lowers playCount to 1 and plays, the first completion lowers
     * it to 0 and plays again, and the second completion reports COMPLETE. With need = 0 nothing
     * plays.
     */
    public void playFid(Context context, String fid, String content, int need) {
        this.context = context;
        this.playCount = need;
        this.fid = fid;
        this.content = content.replaceAll("#","").replaceAll("/","");
        if(handler!=null){
            // Dropping the old handler's pending messages stops a repeat from an earlier call from
            // replaying with the new content.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // A Handler built without a Looper binds to the calling thread's Looper, so this overload
        // must run on a thread that has one.
        handler = new ForPlayHandler();
        handler.sendEmptyMessage(0);
    }

    public void playFid(Context context, String fid, String content) {
        this.context = context;
        this.fid = fid;
        content = content.replaceAll("#","").replaceAll("/","");
        if(content.equals("ɑ")){
            content = "A";
        }
        // Strips bold markup so that it is not passed to synthesis.
        content = content.replaceAll("\\[b\\]","").replaceAll("\\[/b\\]","");
        this.content = content;
        Log.e("-main-", "record:"+content);
        // An empty or "0" fid skips the download, and the content is synthesized instead.
        if(fid.equals("")||fid.equals("0")){
            voiceSynthesis();
            return;
        }
        unReady = true;
        if(mPlayer == null){
            initSet();
        }
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
            setCurrentStatus(Status.STATUS_STOP, null);
        }
        FidUtils.getInstance().dowLoadWord(fid, new FidUtils.WordUrlBack() {
            @Override
            public void downLoadSuccess(String url) {
                try {
                    // mPlayer is checked again because finalizeData may have released it while the
                    // download was pending.
                    if (mPlayer !=null){
                        mPlayer.reset();
                        mPlayer.setDataSource(url);
                        mPlayer.prepareAsync();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void downLoadFail() {
                voiceSynthesis();
            }
        });
    }

    private void voiceSynthesis(){
        // When the preferences lack these keys, the defaults "pd" and "0" are used.
        String cid = SharePreferenceUtils.getString(context, "XiTiCidKey", "pd");
        String uid = SharePreferenceUtils.getString(context, "XiTiUidKey", "0");
        SpeechSynthesizerPlayerUtils.getInstance().setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {
            @Override
            public void Complete(SpeechError arg0) {
                // Mirrors the completion listener, with a 200 ms delay before the next repeat.
                if(playCount>0){
                    if(handler!=null){
                        handler.sendEmptyMessageDelayed(0,200);
                    }
                }else{
                    setCurrentStatus(Status.STATUS_COMPLETE, null);
                }
            }

            @Override
            public void progress(int arg0, int arg1, int arg2) {
            }

            @Override
            public void paused(View view) {
            }

            @Override
            public void spokenBegrn() {
            }
        });
        SpeechSynthesizerPlayerUtils.getInstance().play(true,content,0,0,cid,uid,content);
    }

    //指定具体播放时间
    public void play(String mediaPath, float seekTime) {
        // prepareAsync returns before preparation finishes, so the prepared listener reads the
        // flags set below afterwards.
        play(mediaPath);
        needSeekTo = true;
        seekPercent = false;
        seekToTime = seekTime;
    }

    /**
     * A literal such as play(path, 30) selects this overload and is taken as a percentage;
     * play(path, 30f) selects the millisecond overload.
     */
    public void play(String mediaPath, int seekTime) {
        unReady = true;
        play(mediaPath);
        needSeekTo = true;
        seekPercent = true;
        seekToTime = seekTime;
    }

    public void setVolume(float value) {
        volume = value;
    }

    /**
     * Records the status without notifying any listener.
     */
    public void setCurrentStatus(int status) {
        this.currentStatus = status;
    }

    public void pause(){
        if (mPlayer == null) return;

        if(mPlayer.isPlaying()) {
            // Listeners are notified before the player actually pauses.
            setCurrentStatus(Status.STATUS_PAUSE, null);
            mPlayer.pause();
        }
    }

    public void resume(){
        if (mPlayer == null) return;

        // Only a pause made through pause() is resumed; a stopped or completed player is not
        // restarted here.
        if(currentStatus == Status.STATUS_PAUSE) {
            setCurrentStatus(Status.STATUS_PLAYING, null);
            mPlayer.start();
        }
    }

    public void setCurrentStatus(int status, Object another) {
        this.currentStatus = status;
        if(this.listenerMap.containsKey(status)) {
            MediaPlayUtils.OnStatusChangedListener listener = this.listenerMap.get(status);
            if(listener != null) {
                // The listener receives the singleton, the new status rather than the previous
                // one, and the extra object.
                listener.onStatusChanged(instance, status, another);
            }
        }

    }

    public void setStatusChangedListener(int status, MediaPlayUtils.OnStatusChangedListener listener) {
        this.listenerMap.put(status, listener);
    }

    public void finalizeData(){
        if(mPlayer != null){
            try {
                // stop throws IllegalStateException in states where stopping is not allowed;
                // ignoring it lets release still run. currentStatus is left unchanged.
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void seekToTime(float time){
        if(mPlayer != null){
            mPlayer.seekTo((int)time);
        }
    }

    public int getCurrentStatus() {
        return this.currentStatus;
    }

    public int getMaxProgress(){
        if (mPlayer == null){
            return 0;
        }else{
            return mPlayer.getDuration();
        }
    }

    public int getCurrentProgress(){
        if (mPlayer == null){
            return 0;
        }else{
            return mPlayer.getCurrentPosition();
        }
    }

    //将秒数格式化为 mm:ss
    public String progressToTime(int msec){
        int sec = msec / 60;
        int mini = msec % 60;

        String seq = String.format(Locale.CHINA, "%02d", sec) + ":" + String.format(Locale.CHINA, "%02d", mini);
        return seq;
    }

    public void setCurrentProgress(int progress){
        if (mPlayer != null){
            mPlayer.seekTo(progress);
        }
    }

    public boolean getIsPlaying(){
        if (mPlayer != null){
            return mPlayer.isPlaying();
        }else{
            return false;
        }
    }

    private class ForPlayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message uses up one repeat; once playCount is 0, a message does nothing.
            if(playCount>0){
                playCount--;
                playFid(context,fid,content);
            }
        }
    }
}
