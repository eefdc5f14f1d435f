/*
 * Starts downloads of text files from object storage into a folder on the writable SD card. Each
 * helper first creates the local folder, then builds the remote key, the local path and a callback
 * id from its arguments and hands them, with the Handler, to OssDownLoadAsyncTask.
 */
package com.pridero.math_lianxi.utils;

import android.os.Handler;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.utils.FileUtils;

import java.util.List;

public class HttpRequestCenter extends com.pridero.library2019.tools.HttpRequestCenter {
    /**
     * download解析文件夹 下目录文件,用作目录标识
     * src:class/zxx/{folderName}/xt/dir.txt
     * dst:{presentSdcard}/{folderName}/dir.txt
     * @param folderName
     * @param mSdCardInfo
     * @param msg
     */
    public static void downloadDir(String folderName, List<String> mSdCardInfo, Handler msg){
        // For folderName g1 the key is class/zxx/g1/xt/dir.txt, the callback id is g1_xt_ and the
        // file lands at g1/dir.txt on the card.
        String key = "class/zxx/" + folderName + "/"+"xt/dir.txt";
        String OssCallBackId = folderName + "_" + "xt" + "_";//_xt_
        FileUtils.createFile(folderName);
        String filePath = FileUtils.getWriteSdCard(mSdCardInfo) + "/" + folderName + "/" + "dir.txt";
        new OssDownLoadAsyncTask(MyApplication.mContext, "feiyidatafile", key, filePath, mSdCardInfo, 5, msg, OssCallBackId).execute("");

    }

    public static void downloadUnit(String folderName,String unitName, String fileName,
                                    List<String> mSdCardInfo, Handler msg){
        // For g1, u2 and f3 the key is class/zxx/g1/xt/u2/f3.txt, the callback id is g1_xt_u2_f3_
        // and the local file is g1/u2/f3.txt.
        String key = "class/zxx/" + folderName + "/"+"xt" + "/" + unitName + "/"+fileName+".txt";
        String OssCallBackId = folderName + "_" + "xt" + "_" + unitName + "_" + fileName + "_";
        FileUtils.createFile(folderName +  "/" + unitName);
        String filePath = FileUtils.getWriteSdCard(mSdCardInfo) + "/" + folderName + "/" + unitName + "/" + fileName + ".txt";
        new OssDownLoadAsyncTask(MyApplication.mContext, "feiyidatafile", key, filePath, mSdCardInfo, 5, msg, OssCallBackId).execute("");
    }
}
