/*
 * Checks for print-service plugin packages and, when the one named in addprintService is absent,
 * copies a bundled APK from assets to external storage and opens the system installer on it.
 * getInstance keeps one instance but replaces the static Context on every call, so instance
 * methods use the Context from the latest call. On API 24 and above the APK is shared through the
 * app's FileProvider with read permission granted; older versions use a plain file URI.
 */
package com.pridero.math_lianxi.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.pridero.library2019.AppSigning;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * HP打印插件安装工具
 */

public class InstallHpUtils {


    private static Context mContext;

    private static InstallHpUtils installHpUtils;

    /**
     * The argument is ignored; getInstance stores the Context in the static field instead.
     */
    private InstallHpUtils(Context context) {

    }

    public static synchronized InstallHpUtils getInstance(Context context) {
        if (null == installHpUtils) {
            installHpUtils = new InstallHpUtils(context);
        }
        // Runs on every call, not only on creation, so a later caller's Context replaces the
        // earlier one.
        mContext = context;
        return installHpUtils;
    }

    private Intent getInstallAppIntent(Context context, String filePath) {
        File file = new File(filePath);
        // A missing file returns null, and addprintService then does not start the installer.
        if (!file.exists()) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = getUriForFile(context, file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private Uri getUriForFile(Context context, File file) {
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(context, AppSigning.getPackName() + ".fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    public void addprintService() {
        if (isAppInstalled("com.hp.android.printservice")) {
            ToastUtils.showShort(mContext, "PHprintservice已安装！");
        } else {
            ToastUtils.showShort(mContext, "正在安装插件，请稍后。。。。");
            String filePath = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "printservice.apk");
            try {
                saveFile(mContext.getAssets().open("printservice.apk"), filePath);
                Intent intent = getInstallAppIntent(mContext, filePath);
                // getInstallAppIntent returns null when the copy left no file, and then no
                // installer is started.
                if (intent != null) {
                    mContext.startActivity(intent);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isAppInstalled(String pakName) {
        //获取packagemanager
        PackageManager packageManager = mContext.getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which the catch turns into false.
            packageManager.getPackageInfo(pakName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static void saveFile(InputStream inputStream, String filePath) {
        byte[] buffer = new byte[1024];
        OutputStream outputStream = null;
        try {
            // The false flag truncates an existing file instead of appending to it.
            outputStream = new FileOutputStream(new File(filePath), false);
            int number;
            // read returns -1 at end of stream, and only the number of bytes read is written, so
            // the last partial buffer adds no padding.
            while ((number = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, number);
            }
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isHasPrintService() {
        // Returns true at the first installed package found, logging its name; the packages are
        // checked in this order.
        if (isAppInstalled("org.mopria.printplugin")) {
            LogUtils.e("android.printservice");
            return true;
        } else if (isAppInstalled("com.hp.android.printservice")) {
            LogUtils.e( "com.hp.android.printservice");
            return true;
        } else if (isAppInstalled("com.dynamixsoftware.printershare")) {
            LogUtils.e("com.dynamixsoftware.printershare");
            return true;
        } else {
            return false;
        }
    }
}
