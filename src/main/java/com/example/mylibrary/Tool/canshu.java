package com.example.mylibrary.Tool;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.DialogUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared values and file helpers of the older library (the file helpers are the library's
 * FileUtils under their older names). The storage lists it takes are the pairs of SingleInstance
 * (root path, free MiB); files live under root + Path_Main. The purchase registry is
 * the data file /tmp.f, the bought ids written as ".id.id." (the VIP check and order binding write
 * it, logout deletes it).
 */
public class canshu {
    /** The app's data folder below a storage root. */
    public static String Path_Main = ProjectInfo.getDataPath();
    /** The WeChat handle of the last WeChat sign-in or payment. */
    public static IWXAPI ncy_wx_api;
    /** The state sent with the last WeChat sign-in request. */
    public static String i_wx_State = "";

    /**
     * This is the purchase registry: the bought ids, each between dots.
     */
    private static final String REG_FILE = "/tmp.f";

    /**
     * The full path of the data file name (starting with "/") on the first root that has it, or ""
     * when none has it.
     */
    public static String CheckFilePath(String name, List<String> sdcards) {
        return FileUtils.checkFilePath(name, sdcards);
    }

    /** The data folder on the phone's storage (created when missing); the number is not used. */
    public static String GetWriteSdCard(List<String> sdcards, int pos) {
        return FileUtils.getWriteSdCard(sdcards, pos);
    }

    /** Where the data file name (starting with "/") is written. */
    public static String getFilePath(List<String> sdcards, String name) {
        return FileUtils.getFilePath(sdcards, name);
    }

    public static void HandleMSG(Handler handler, int what) {
        UIUtils.handleMSG(handler, what);
    }

    /** The text of the data file name, or "" when it is not there. */
    public static String getStrFromFile(List<String> sdcards, String name) {
        return FileUtils.getStrFromFile(sdcards, name);
    }

    /** A stream of the data file name. */
    public static InputStream GetLiuFromFile(List<String> sdcards, String name, Context context) {
        return FileUtils.getLiuFromFile(sdcards, name, context);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel. For example, 3dp at density 1.5 is 4.5, which
        // becomes 5, where truncation would give 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** True while a network is connected. */
    public static boolean note_Intent(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager or an active network, this reports no connection.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        FileUtils.deleteFolderFile(path, deleteThisPath);
    }

    public static long getFolderSize(File folder) {
        return FileUtils.getFolderSize(folder);
    }

    public static String getVersionName() {
        Context context = UIUtils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives "".
            return "";
        }
    }

    public static void ShowDlg_DiskERR() {
        DialogUtil.dialogDiskError();
    }

    /** The ids in the purchase registry, in order. */
    public static List<String> GetRegArray(List<String> sdcards) {
        List<String> ids = new ArrayList<>();
        // Empty pieces come from the leading dot and from an empty file. For example, ".12.34."
        // splits to "", "12", "34", leaving [12, 34].
        for (String id : getStrFromFile(sdcards, REG_FILE).trim().split("\\.")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** True when the id is in the purchase registry. */
    public static boolean checkifreg(String id, List<String> sdcards) {
        // Ids are matched whole, so "1" does not match a registry that holds only "12".
        return GetRegArray(sdcards).contains(id);
    }

    /** Adds a bought id to the purchase registry. */
    public static void WriteRegFile(String id, List<String> sdcards) {
        List<String> ids = GetRegArray(sdcards);
        // A null, empty or already listed id leaves the file untouched, so no id is ever listed
        // twice.
        if (id == null || id.isEmpty() || ids.contains(id)) {
            return;
        }
        ids.add(id);
        StringBuilder sb = new StringBuilder();
        for (String s : ids) {
            // Every id is written after a dot, with a closing dot added. For example, 12 and 34
            // give ".12.34.".
            sb.append('.').append(s);
        }
        sb.append('.');
        FileUtils.writeStringFilePath(sb.toString(), REG_FILE);
    }
}
