package com.pridero.videolearn.utils;

/**
 * The lesson's time stamps ("mm:ss.ff", string8ToMS) as the exercise base reads them, and which
 * video service the lesson being played uses: type is 0 for a video id or file, 1 for a
 * "type2=" video of the other service (set by the presenter when it reads a lesson).
 */
public class DateUtils extends com.library.xiti_base.utils.DateUtils {
    /**
     * Static and shared: the lesson read last sets it for every caller.
     */
    public static int type = 0;
}
