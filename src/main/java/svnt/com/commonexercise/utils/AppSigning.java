/*
 * Reads package details through the PackageManager: signing certificates turned into hex digests,
 * the channel meta-data value, the package name and the version name. getSingInfo fetches the
 * certificates with getSignatures and hashes each one with getSignatureString. getMd5 takes the
 * first MD5 result, and getFileMd5 and addHeaderParams hash it together with the package name into
 * request values. Every method except getSingInfo, getSignatures and getSignatureString reads the
 * static MyApplication.mContext, so that context must be set before they run.
 */
package svnt.com.commonexercise.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.PackageUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;

import org.xutils.common.util.MD5;

public class AppSigning {

    /**
     * These are the three values getSingInfo accepts for algorithm, and each is passed unchanged
     * to MessageDigest.getInstance as the algorithm name.
     */
    public static final String SHA1 = "SHA1";
    public static final String MD5_ALGORITHM = "MD5";
    public static final String SHA256 = "SHA256";

    /**
     * 获取应用签名的MD5，SHA-1，SHA-256方法。
     */
    public static ArrayList<String> getSingInfo(final Context context, final String pkgName, final String algorithm) {
        ArrayList<String> list = new ArrayList<>();
        // Any exception in the loop is caught here, including iterating the null array that
        // getSignatures returns for an unknown package, so the caller gets the list built so far,
        // which is empty in that case.
        try {
            // 签名
            Signature[] signs = getSignatures(context, pkgName);
            for (Signature sig : signs) {
                // An algorithm other than the three constants leaves this placeholder, one entry
                // per certificate.
                String strSign = "error!";
                if (MD5_ALGORITHM.equals(algorithm)) {
                    strSign = getSignatureString(sig, MD5_ALGORITHM);
                } else if (SHA1.equals(algorithm)) {
                    strSign = getSignatureString(sig, "SHA1");
                } else if (SHA256.equals(algorithm)) {
                    strSign = getSignatureString(sig, SHA256);
                }
                list.add(strSign);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * get the signatures of an app
     */
    public static Signature[] getSignatures(final Context context, final String pkgName) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            // With GET_SIGNATURES the array holds the package's signing certificates; an unknown
            // package name gives null instead of an exception.
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取应用签名的MD5，SHA-1，SHA-256方法。
     */
    public static String getSignatureString(final Signature sig, final String algorithm) {
        byte[] hexBytes = sig.toByteArray();
        String fingerprint = "error!";
        try {
            // An unsupported algorithm name throws NoSuchAlgorithmException, which is caught
            // below, and the method then returns "error!".
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            if (digest != null) {
                byte[] digests = digest.digest(hexBytes);
                StringBuilder sb = new StringBuilder();
                for (byte digest1 : digests) {
                    // 0x100 keeps a leading zero so every byte gives two hex digits
                    String hex = Integer.toHexString(0xFF & digest1 | 0x100);
                    // Byte 0x0A becomes 0x10A, "10a", and the substring keeps "0a"; a negative
                    // byte is masked first, so 0xF3 gives "1f3" and then "f3".
                    sb.append(hex.substring(1, 3));
                }
                fingerprint = sb.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return fingerprint;
    }


    /**
     * 渠道
     */
    public static String getChannel() {
        String msg = "";
        try {
            ApplicationInfo appInfo = MyApplication.mContext.getPackageManager().getApplicationInfo(MyApplication.mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                // Missing meta-data, a missing key or an empty value all yield an empty string,
                // never null.
                msg = appInfo.metaData.getString("UMENG_CHANNEL");
                if (msg == null || msg.isEmpty()) {
                    msg = "";
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 包名
     */
    public static String getPackName() {
        return MyApplication.mContext.getPackageName();
    }


    /**
     * 获取应用版本名称
     */
    public static String getVersionName() {
        PackageManager pm = MyApplication.mContext.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(MyApplication.mContext.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取签名md5
     */
    public static String getMd5() {
        // Expects at least one certificate: get(0) takes the MD5 of the first one in array order.
        return AppSigning.getSingInfo(MyApplication.mContext, AppSigning.getPackName(), "MD5").get(0);
    }

    /**
     * 数据下载
     */
    public static String getFileMd5() {
        // Joins three parts with "*_*": the MD5.md5 hash of the signature MD5 followed by the
        // package name, then the package name, then the PackageUtils version name. For package a.b
        // at version 1.0 the result ends in "*_*a.b*_*1.0".
        return MD5.md5(AppSigning.getMd5() + AppSigning.getPackName()) +  "*_*" +  AppSigning.getPackName()  + "*_*" + PackageUtils.getVersionName(MyApplication.mContext);
    }

    public static void addHeaderParams(Map<String, String> map, String timestamp) {
        map.put("qu", AppSigning.getChannel());
        map.put("baoid", AppSigning.getPackName());
        map.put("ver", PackageUtils.getVersionName(MyApplication.mContext));
        // put replaces any earlier values under these four keys; the md5 entry differs for every
        // distinct timestamp string, because the timestamp is appended after the signature MD5 and
        // the package name.
        map.put("md5", MD5.md5(AppSigning.getMd5() + AppSigning.getPackName()+ timestamp));
    }
}
