/*
 * Lazily created singleton around one SoundPool that plays sound resources on the ring stream.
 * Each play call loads the resource again and registers a new load listener that starts playback
 * once loading completes. The two-argument overload also marks the resulting stream as the one
 * that pause, stop and resume act on. release frees the pool and drops the singleton, so the next
 * getInstance builds a new one.
 */
package com.pridero.math_lianxi.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.UIUtils;

public class SoundPoolControl{
    private AudioManager mAudioManager = null;  
    private SoundPool mSoundPool = null;  
    private static SoundPoolControl sc;  
      
    private SoundPoolControl() {  
        initSoundPool();
    }  
  
      
    public static SoundPoolControl getInstance() {  
        if (sc == null) {  
            sc = new SoundPoolControl();  
        }  
        return sc;  
    }  
      
    private void initSoundPool() {
        // At most six streams play at once; further plays stop lower-priority streams.
        if(mSoundPool==null)
            mSoundPool = new SoundPool(6, AudioManager.STREAM_RING, 0);
    }  
  
  
    private int id = 0;

    public void playSound(int soundres){
        playSound(soundres,5,5,0,null);
    }

    public void playSound(int sound, int loop) {
        // Flags the next played stream as the one kept in releaseId.
        isRelease=true;
        playSound(sound,3,3,loop,null);
    }

    /**
     * Stream id used by pause, stop and resume; it stays 0 until a flagged play has started.
     */
    private int releaseId=0;
    private boolean isRelease=false;
    public void playSound(final int sound, final int leftVolume, final int rightVolume,final int loop,final PlayListener playListener) {  
        mAudioManager = (AudioManager) UIUtils.getContext().getSystemService(Context.AUDIO_SERVICE);  
        mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
        if (mSoundPool != null) {
            id = mSoundPool.load(UIUtils.getContext(), sound, 1);
            // Captures the flag now, because it is cleared before the asynchronous load completes.
            final boolean trackStream = isRelease;
            if(isRelease){
                LogUtils.e("releaseId",sound+"   ");
                isRelease=false;
            }
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {  
                @Override  
                public void onLoadComplete(SoundPool soundPool,int sampleId, int status) {
                    // In SoundPool a loop of 0 plays once and -1 repeats until stopped; the final
                    // 1 is normal speed.
                    int streamId = mSoundPool.play(id, leftVolume, rightVolume, 0, loop, 1);
                    if (trackStream)
                        releaseId = streamId;
                    if (playListener!=null)
                        playListener.playAfter();
                }
            });  
              
        }  
    }

    public void pause(){
        if(mSoundPool!=null)
            mSoundPool.pause(releaseId);
    }

    public void stop(){
        mSoundPool.stop(releaseId);
    }

    public void resume(){
        mSoundPool.resume(releaseId);
    }
  
    public void release() {
        if (mSoundPool != null) {
            mSoundPool.release();  
            // Dropping the instance makes getInstance create a fresh pool, since this one can no
            // longer play.
            sc = null;
        }  
    }

    public interface PlayListener {
        public void playAfter();
    }
  
}
