/*
 * Collects the current user's id, name, phone and score records into one JSON object, writes it to
 * a timestamped file in an app-specific external directory, then shows a dialog offering to report
 * where it was saved. exportFile drives the chain: exportToJson calls getBasicInfo and
 * getUmengCacheDir. A missing directory or a write error comes back as a null file and ends in a
 * failure toast. A separate check reports whether a package with a fixed id is installed.
 */
package com.pridero.library2019.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExportPersionUtils {


    /**
     * 获取个人基本信息（用户ID、用户名、手机号、成绩信息）
     */
    private static JSONObject getBasicInfo() {
        JSONObject basicObj = new JSONObject();

        // On a JSONException the remaining keys are skipped, but the partly filled object is still
        // returned and exported.
        try {
            // 1. 用户ID
            basicObj.put("user_id", ProjectInfo.getUserId());

            // 2. 用户名
            basicObj.put("username", ProjectInfo.getUserName());

            // 3. 手机号
            basicObj.put("phone", ProjectInfo.getMobile());

            // 4. 成绩信息
            List<chengji.cjINFO> cjList = new chengji(SdCardInfo.getInstance().sdCardsList).getmainCJ();
            // The score array is added only for a non-empty list, so a user with no records gets
            // JSON without that key.
            if (cjList.size() > 0) {
                JSONArray cjArray = new JSONArray();
                for (chengji.cjINFO cj : cjList) {
                    JSONObject cjObj = new JSONObject();
                    cjObj.put("课程编号:", cj.cid);
                    cjObj.put("课程进度/分数:", cj.value);

                    // Each top-level record holds its own nested array built from its ulist,
                    // giving two levels: course, then per-unit entries.
                    JSONArray subCjArray = new JSONArray();
                    for (int j = 0; j < cj.ulist.size(); j++) {
                        chengji.cj_u_INFO u_cj = cj.ulist.get(j);
                        JSONObject subCjObj = new JSONObject();
                        subCjObj.put("课程:", u_cj.uid);
                        subCjObj.put("单个课程的总进度/分数:", u_cj.value);
                        subCjObj.put("详细信息:", u_cj.info);
                        subCjObj.put("精准位置:", u_cj.progress);
                        subCjArray.put(subCjObj);
                    }
                    cjObj.put("课程详情", subCjArray);
                    cjArray.put(cjObj);
                }
                basicObj.put("成绩:", cjArray);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return basicObj;
    }

    /**
     * 导出数据到指定文件
     */
    private static File exportToJson(Context activity) {
        String jsonString = getBasicInfo().toString();

        // 获取文件存储路径
        File file;

        // A null directory, as when external storage is unavailable, aborts before any file is
        // named.
        File internalDir = getUmengCacheDir(activity);
        if (internalDir == null) return null;
        // Example: user id 42 at millis 1234 gives user_data_42_1234.json. The millisecond stamp
        // keeps repeated exports from overwriting each other.
        String fileName = "user_data_" + ProjectInfo.getUserId() + "_" + System.currentTimeMillis() + ".json";

        file = new File(internalDir, fileName);
        Log.d("test", "文件存储路径:" + file.getAbsolutePath());

        try {
            FileWriter writer = new FileWriter(file);
            writer.write(jsonString);
            writer.flush();
            writer.close();
            // The file is returned only after write and close succeed. An IOException yields null,
            // which exportFile reports as a failure.
            return file;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void exportFile(Context context) {
        File file = exportToJson(context);
        if (file == null) {
            ToastUtils.show(context, "导出失败", Toast.LENGTH_LONG);
        } else {
            AlertDialog sureDialog = new AlertDialog.Builder(context).create();
            sureDialog.setTitle("导出完成");
            sureDialog.setMessage("请选择操作：");
            // The file is already on disk before this dialog appears, so this button only
            // dismisses and toasts the absolute path.
            sureDialog.setButton2("保存到本地", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    sureDialog.dismiss();
                    ToastUtils.show(context, "文件已保存至: " + file.getAbsolutePath(), Toast.LENGTH_LONG);
                }
            });
            sureDialog.setButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    sureDialog.dismiss();
                }
            });
            sureDialog.setCancelable(false);
            sureDialog.show();
        }
    }

    private static File getUmengCacheDir(Context mContext) {
        // The mkdirs result is not checked, so a failed create shows up later as an IOException
        // when writing.
        File dir = mContext.getExternalFilesDir("umeng_cache");
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 检查是否安装微信
     *
     * @return true:已安装, false:未安装
     */
    public static boolean isWeChatInstalled(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // reaching the next line means it is present. Flag 0 asks for no extra details.
            packageManager.getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
