package com.example.mylibrary.Tool;

import android.content.Context;

import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.SqIdUtils;

/**
 * The user's sqid, the number the video partner knows the signed-in user by: fetched for the user
 * by the library's SqIdUtils and kept in the pref "sqid".
 */
public class SQID {
    public static void setSqid(Context context) {
        // The library fetches and stores the value. Until it has, getSQID gives "".
        SqIdUtils.setSqId(context);
    }

    /** The stored sqid, "" while none has been fetched. */
    public static String getSQID(Context context) {
        return SharePreferenceUtils.getString(context, "sqid", "");
    }
}
