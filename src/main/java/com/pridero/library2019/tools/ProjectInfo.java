/*
 * Static accessors for the stored user data. Each getter first copies the SdCardInfo singleton's
 * card list into the public NowSdPath, then returns FileUtils.readDataFileFromFile for a fixed
 * relative file name. getDataPath picks the app data folder by API level.
 */
package com.pridero.library2019.tools;

import android.os.Build;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.FileUtils;

import java.util.List;

/**
 * @ClassName ProjectInfo
 * @Description 项目基本信息
 */
public class ProjectInfo {
    /**
     * PayBoxMenuManagerNew treats an empty result from this method as not logged in.
     */
    public static String getUserId() {
        NowSdPath = SdCardInfo.getInstance().getSdCardsList();
        return FileUtils.readDataFileFromFile("/no_err");
    }

    public static String getUserName() {
        NowSdPath = SdCardInfo.getInstance().getSdCardsList();
        return FileUtils.readDataFileFromFile("/tu_err");
    }

    public static String getMobile() {
        NowSdPath = SdCardInfo.getInstance().getSdCardsList();
        return FileUtils.readDataFileFromFile(FILE_MOBILE);
    }

    /**
     * @return 返回用户邮箱
     */
    public static String getEmail() {
        NowSdPath = SdCardInfo.getInstance().getSdCardsList();
        return FileUtils.readDataFileFromFile(FILE_email);
    }

    public static String getBindingStatus() {
        NowSdPath = SdCardInfo.getInstance().getSdCardsList();
        return FileUtils.readDataFileFromFile("/binding_status");
    }

    public static List<String> NowSdPath;

    public static String getDataPath() {
        // On API 19 and later, the path lies under the app's own Android/data folder, named by its
        // package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4 及以上使用应用专属目录
            return "/Android/data/" + MyApplication.mContext.getPackageName();
        } else {
            return "/pridero";
        }
    }

    public static final String FILE_MOBILE = "/tu_mobile";
    public static final String FILE_email = "/tu_email";
}
