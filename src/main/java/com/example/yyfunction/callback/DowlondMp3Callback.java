package com.example.yyfunction.callback;

/**
 * desc : 下载MP3
 */

public interface DowlondMp3Callback {
    /**
     * path is the location of the downloaded MP3 file.
     */
    void onMp3Success(String path); //mp3下载成功
    void onFailure();//失败
}
