/*
 * Wraps a local-file VoicePlayer and a text-to-speech player behind one singleton, so callers play
 * a recorded file when it exists and fall back to speaking the text. Every play first stops both
 * players. The two pause flags record which player pause() actually stopped, so resume() restarts
 * only that one, and stopPlay() clears them.
 */
package com.library.xiti_base_old.utils;

import android.text.TextUtils;

import java.io.File;

public class PlayUtils {
    private static PlayUtils playUtils;

    private VoicePlayer voicePlayer;
    private SpeechSynthesizerPlayer speechSynthesizerPlayer;
    private boolean pauseVoice = false;
    private boolean pauseSpeech = false;

    private PlayUtils() {
        voicePlayer = VoicePlayer.getInstance();
        speechSynthesizerPlayer = SpeechSynthesizerPlayer.getInstance();

    }

    public static PlayUtils getInstance() {
        if (playUtils == null) {
            playUtils = new PlayUtils();
        }
        return playUtils;
    }

    /**
     * 播放声音
     */
    public void play(String path, String voiceText, VoicePlayer.VoiceCompleteInterface voiceCompleteInterface) {
        // Listeners from the previous play are dropped first, so a completion callback never fires
        // for audio that was replaced.
        clearCompleteInterface();
        File file = new File(path);
        // A null or empty path, or one naming no file, falls through to speech synthesis of
        // voiceText.
        if (!TextUtils.isEmpty(path) && file.exists()) {
            stopPlay();
            if (voiceCompleteInterface != null) {
                voicePlayer.setmInterface(voiceCompleteInterface);
            }
            voicePlayer.playLocal(path);
        } else {
            playSpeech(voiceText, voiceCompleteInterface);
        }

    }

    /**
     * 播放本地资源
     *
     * @param path
     */
    public void playLocal(String path) {
        voicePlayer.playLocal(path);
    }

    /**
     * 播放tts
     *
     * @param voiceText               播放内容
     * @param voiceCompleteInterface  播放完成接口
     */
    public void playSpeech(String voiceText, VoicePlayer.VoiceCompleteInterface voiceCompleteInterface) {
        stopPlay();
        if (voiceCompleteInterface != null) {
            speechSynthesizerPlayer.addVoiceInterface(voiceCompleteInterface);
        }
        // The first argument tells the speech player whether a completion listener was registered.
        speechSynthesizerPlayer.play(voiceCompleteInterface!=null, voiceText);
    }

    /**
     * 删除语音播放完成监听器
     */
    public void removeCompleteInterface(VoicePlayer.VoiceCompleteInterface voiceCompleteInterface) {
        // The file player's listeners are all cleared, while only the given listener is removed
        // from the speech player.
        voicePlayer.clearCompleteInterface();
        speechSynthesizerPlayer.removeCompleteInterface(voiceCompleteInterface);
    }
    /**
     * 删除语音播放完成监听器
     */
    public void clearCompleteInterface() {
        voicePlayer.clearCompleteInterface();
        speechSynthesizerPlayer.clearCompleteInterface();
    }

    public void stopPlay() {
        // Clearing the flags here stops a later resume() from restarting audio that was stopped.
        pauseVoice = false;
        pauseSpeech = false;
        if (voicePlayer.getPlayer().isPlaying()) {
            voicePlayer.getPlayer().stop();
        }
        if (speechSynthesizerPlayer.isSpeaking()) {
            speechSynthesizerPlayer.stopSpeaking();
        }
    }

    public void pause() {
        if (voicePlayer.getPlayer().isPlaying()) {
            voicePlayer.pause();
            pauseVoice = true;
        }
        if (speechSynthesizerPlayer.isSpeaking()) {
            speechSynthesizerPlayer.pauseSpeaking();
            pauseSpeech = true;
        }
    }

    public void resume() {
        // Each flag is cleared before restarting, so repeated resume() calls restart a player only
        // once.
        if (pauseVoice) {
            pauseVoice = false;
            voicePlayer.start();
        }
        if (pauseSpeech) {
            pauseSpeech = false;
            speechSynthesizerPlayer.resumeSpeaking();
        }
    }


    /**
     * 获取语音播放控制类
     */
    public VoicePlayer getVoicePlayer() {
        return voicePlayer;
    }

}
