package com.obvovik.zhongxue.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.mylibrary.Tool.SingleInstance;
import com.example.mylibrary.Tool.canshu;

/**
 * The library's bitmap helpers, and the pictures of the legacy catalogues: name.png below the
 * unpacked CGZTB (senior school) and TB folders of the data folder.
 */
public class BitMapUtils extends com.pridero.library2019.utils.BitMapUtils {

    /** The picture /CGZTB/name.png, or null when it is not there. */
    public static Bitmap GetBitMap_CGZTB(String name) {
        // The key is the path below each storage root, e.g. "/CGZTB/abc.png" for the name "abc".
        return local("/CGZTB/" + name + ".png");
    }

    /** The picture /TB/name.png, or null when it is not there. */
    public static Bitmap GetBitMap_TB(String name) {
        return local("/TB/" + name + ".png");
    }

    private static Bitmap local(String name) {
        String path = canshu.CheckFilePath(name, SingleInstance.getInstance().getSdCardsList());
        // An empty path means no storage root holds the file. decodeFile can still return null for
        // a file that is not a picture.
        return path.equals("") ? null : BitmapFactory.decodeFile(path);
    }
}
