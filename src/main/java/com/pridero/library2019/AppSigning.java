/*
 * Computes digests of the app's signing certificates, reads the channel, package and version name,
 * and sets these as request headers for three different HTTP client types. getSingInfo fetches
 * signatures through getSignatures and hex-encodes a digest of each with getSignatureString.
 * getMd5 takes the first MD5 result, which the header methods combine with the package name and a
 * caller-supplied timestamp into one MD5 check value. Apart from getSingInfo and its two helpers,
 * every method reads MyApplication.mContext, so that context must be set before any of them is
 * called.
 */
package com.pridero.library2019;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.pridero.library2019.utils.PackageUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import okhttp3.Request;

import org.apache.http.client.methods.HttpPost;
import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;

public class AppSigning {


    public static final String MD5_2 = "MD5";
    public static final String SHA1 = "SHA1";
    public static final String SHA256 = "SHA256";


    /**
     * 获取签名字符串
     *
     * @param context     包含应用信息的上下文
     * @param packageName 应用的包名(获取当前签名传入当前包名)
     * @param type        加密类型 MD5 SHA1 SHA256
     * @return 当前应用的签名
     */
    public static ArrayList<String> getSingInfo(Context context, String packageName, String type) {

        // Holds one entry per signature. If getSignatures returns null, signatures.length throws,
        // the catch logs it and the list comes back empty.
        ArrayList<String> listKey = new ArrayList<String>();

        try {
            //签名信息
            Signature[] signatures = getSignatures(context, packageName);

            for (int i = 0; i < signatures.length; i++) {
                // Kept for any type other than the three constants, so the list still has one
                // entry per signature.
                String key = "error!";
                Signature signature = signatures[i];
                if (MD5_2.equals(type)) {
                    //MD5加密签名
                    key = getSignatureString(signature, MD5_2);
                } else if (SHA1.equals(type)) {
                    //SHA1加密签名

                    key = getSignatureString(signature, SHA1);
                } else if (SHA256.equals(type)) {
                    //SHA256加密签名
                    key = getSignatureString(signature, SHA256);
                }
                listKey.add(key);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return listKey;
    }

    /**
     * 获取签名
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo =
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Null here tells callers the package was not found.
            return null;
        }

        return packageInfo.signatures;
    }

    /**
     * 根据签名获取签名的字符串（加密算法自定义）
     */
    public static String getSignatureString(Signature signature, String str) {
        byte[] hexBytes = signature.toByteArray();
        // Returned unchanged when the algorithm name is not available.
        String fingerprint = "error!";

        try {
            MessageDigest digest = MessageDigest.getInstance(str);
            if (digest != null) {
                byte[] digestBytes = digest.digest(hexBytes);
                StringBuilder sb = new StringBuilder();
                for (byte digestByte : digestBytes) {
                    // OR-ing 0x100 forces three hex digits, so substring keeps exactly two
                    // including any leading zero: byte 0x0A becomes 0x10A, then "10a", then "0a".
                    // The output is lowercase with no separators.
                    sb.append((Integer.toHexString((digestByte & 0xFF) | 0x100)).substring(1, 3));
                }
                fingerprint = sb.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return fingerprint;
    }


    /**
     * 获取渠道号
     */
    public static String getChannel() {
        String channel = "";
        try {
            ApplicationInfo appInfo =
                    MyApplication.mContext.getPackageManager().getApplicationInfo(MyApplication.mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                String c = appInfo.metaData.getString("UMENG_CHANNEL");
                if (c != null && !c.isEmpty()) {
                    channel = c;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 获取包名
     */
    public static String getPackName() {
        return MyApplication.mContext.getPackageName();
    }

    /**
     * 获取当前版本名
     */
    public static String getVersionName() {
        String version = null;
        PackageManager manager = MyApplication.mContext.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(MyApplication.mContext.getPackageName(), 0);
            // Stays null if the package lookup fails.
            version = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取MD5 字符串
     */
    public static String getMd5() {
        ArrayList<String> listKey = getSingInfo(MyApplication.mContext, getPackName(), "MD5");
        // Assumes at least one signature, since get(0) throws on an empty list.
        return listKey.get(0);
    }

    /**
     * 获取签名 工具
     */
    public static String getFileMd5() {
        // Joins three parts with "*_*": the MD5 of the signature MD5 plus the package name, the
        // package name, and the version name from PackageUtils.
        return MD5.md5(getMd5() + getPackName())
                +
                "*_*" +
                getPackName()
                +
                "*_*" +
                PackageUtils.getVersionName(MyApplication.mContext);
    }

    /**
     * 添加参数
     *
     * @param requestParams
     * @param timestamp
     */
    public static void addHeaderParams(RequestParams requestParams, String timestamp) {
        // okHttpAddHeader and the HttpPost overload set the same four headers. The md5 header
        // mixes in the timestamp, so its value changes with every timestamp passed.
        requestParams.addHeader("qu", AppSigning.getChannel());//渠道号
        requestParams.addHeader("baoid", AppSigning.getPackName());//包名
        requestParams.addHeader("ver", PackageUtils.getVersionName(MyApplication.mContext));//版本名
        requestParams.addHeader("md5", MD5.md5(getMd5() + getPackName() + timestamp));//校验字段


    }

    public static void okHttpAddHeader(Request.Builder builder, String timestamp) {
        builder.addHeader("qu", AppSigning.getChannel());//渠道号
        builder.addHeader("baoid", AppSigning.getPackName());//包名
        builder.addHeader("ver", PackageUtils.getVersionName(MyApplication.mContext));//版本名
        builder.addHeader("md5", MD5.md5(getMd5() + getPackName() + timestamp));//校验 MD5 包名 时间戳
    }

    public static void addHeaderParams(HttpPost httpPost, String timestamp) {

        httpPost.addHeader("qu", AppSigning.getChannel());//渠道号
        httpPost.addHeader("baoid", AppSigning.getPackName());//包名
        httpPost.addHeader("ver", PackageUtils.getVersionName(MyApplication.mContext));//版本名
        httpPost.addHeader("md5", MD5.md5(getMd5() + getPackName() + timestamp));//校验字段


    }
}
