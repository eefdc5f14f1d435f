/*
 * Wraps one MediaPlayer behind a lazily created singleton and forwards the end of each playback to
 * registered VoiceCompleteInterface listeners. playAsset creates the player on first use, with the
 * completion listener attached, and plays an app asset after a blocking prepare. playOnline loads
 * a URL asynchronously on the existing player. Both methods report a failure to start as a
 * completion too. onDestroy releases the player, and the next playAsset builds a new one.
 */
package com.jalbevo.zxhome.pyutils;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.interfaces.VoiceCompleteInterface;

import java.util.ArrayList;
import java.util.List;

public class VoicePlayer {
    private MediaPlayer mediaPlayer;
    private static VoicePlayer voicePlayer;
    /**
     * Listeners are kept in registration order. One added twice is called twice.
     */
    private List<VoiceCompleteInterface> mInterfaces = new ArrayList<>();
    private VoicePlayer() {

    }

    /**
     * synchronized so that two threads can't each create an instance.
     */
    public static synchronized VoicePlayer getInstance() {
        if (voicePlayer == null) {
            voicePlayer = new VoicePlayer();
        }
        return voicePlayer;
    }

    public void addVoiceInterface(VoiceCompleteInterface voiceCompleteInterface) {
        mInterfaces.add(voiceCompleteInterface);
    }
    public void removeCompleteInterface(VoiceCompleteInterface voiceCompleteInterface) {
        mInterfaces.remove(voiceCompleteInterface);
    }

    public MediaPlayer getPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {

            // Null entries are dropped during the loop. i-- keeps the index on the element that
            // shifted into the removed slot. Every non-null listener gets Complete(1).
            for (int i = 0; i < mInterfaces.size(); i++) {
                VoiceCompleteInterface anInterface = mInterfaces.get(i);
                if (anInterface == null) {
                    mInterfaces.remove(i);
                    i--;
                    continue;
                }
                anInterface.Complete(1);
            }
        }
    };

    public void playAsset(String uri){
        // The completion listener is attached only when the player is created here.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(onCompletionListener);
        }

        AssetFileDescriptor afd = null;
        try {
            afd = UIUtils.getContext().getAssets().openFd(uri);
            // reset clears any previous source so that setDataSource can be called again on a used
            // player.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // prepare blocks until the asset is ready, and playback then starts at once.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed open or prepare is reported as a completion, so callers waiting on Complete
            // move on.
            onCompletionListener.onCompletion(mediaPlayer);
        } finally {
            // The descriptor is closed after prepare or after a failure.
            if (afd != null) {
                try {
                    afd.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public void playOnline(String uri){

        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(uri);
            // prepareAsync returns at once. The prepared listener set just after it starts
            // playback when loading finishes.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            onCompletionListener.onCompletion(mediaPlayer);
        }
    }

    public void pause() {

        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void onDestroy() {
        try {
            mediaPlayer.release();
            // Setting the field to null lets the next playAsset create and wire a fresh player.
            mediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
