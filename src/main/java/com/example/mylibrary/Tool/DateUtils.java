package com.example.mylibrary.Tool;

/**
 * The older library's date helpers: the library's DateUtils, and timet for a server timestamp.
 */
public class DateUtils extends com.pridero.library2019.utils.DateUtils {
    /** A server timestamp (seconds or milliseconds) as "yyyy-MM-dd HH:mm:ss". */
    public static String timet(String time) {
        // This is the same conversion as the library's getString, kept under the older name.
        return getString(time);
    }
}
