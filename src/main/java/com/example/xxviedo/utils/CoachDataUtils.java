/*
 * Looks up a JSON data file under the SD-card paths and wraps its text, together with the matching
 * folder path, in a small JSON string. Each method also starts an OssDownLoadAsyncTask for the
 * same fname. When the file is absent, the method returns null and the download, reporting to the
 * handler, is left to supply the data later. When the file is present, the wrapped string is
 * returned at once.
 */
package com.example.xxviedo.utils;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PackageUtils;

import java.util.List;

public class CoachDataUtils {
    /**
     * Bucket name handed to every download task started here.
     */
    private static String BUCKET_XIAOXUE_FILE      =   "xiaoxuefile";

    /**
     * 存储在本地的文件路径
     * @param fname
     * @param handler
     * @return
     */
    public static String getDir(String fname,Handler handler) {
        List<String> sds = SdCardInfo.getInstance().sdCardsList;

        // For fname "abc" this reads "/abc/mod/mod.txt", and the address reported is whatever
        // FileUtils.checkFilePath resolves for the "/abc/mod/" folder.
        String folder1 = "/"+fname+"/mod/";//模板
        String filename1 = "/"+fname+"/mod/"+"mod.txt";


        String coachfilejson = null;
        String file = FileUtils.checkFilePath(filename1, sds);
        Log.d("test","文件:"+file);
        if (TextUtils.isEmpty(file)) {
            //没有教练本地文件,需要下载资源
            new OssDownLoadAsyncTask(MyApplication.mContext,BUCKET_XIAOXUE_FILE,sds,1,fname,0,"", handler, PackageUtils.getVersionName(MyApplication.mContext)).execute("");
            return null;//默认没有数据
        } else {
            coachfilejson = FileUtils.getStrFromFile(sds, filename1);
            LogUtils.e(coachfilejson);

            String pathStr = FileUtils.checkFilePath(folder1, sds);
            LogUtils.e(pathStr);

            // The file text is inserted verbatim as the value of "data", so it must itself be a
            // JSON value for the result to parse as JSON.
            String totalStr = "{\"address\":\""+pathStr+"\",\"data\":"+coachfilejson+"}";
            LogUtils.e(totalStr);

            // The download is started here too, even though local data was found, with category 0
            // as in the missing-file case.
            new OssDownLoadAsyncTask(MyApplication.mContext,BUCKET_XIAOXUE_FILE,sds,1,fname,0,"", handler, PackageUtils.getVersionName(MyApplication.mContext)).execute("");

            return totalStr;
        }
    }


    /**
     * 存储在本地的json文件
     * @param fname
     * @param type
     * @param categort
     * @return
     */
    public static String getUtils(String fname,int categort,int type,Handler handler) {
        List<String> sds = SdCardInfo.getInstance().sdCardsList;


        String folder = "";
        // A type of zero or below leaves out the type level: fname "abc", categort 3, type 0 gives
        // "/abc/3/" and "/abc/3/3.txt"; type 2 gives "/abc/3/2/" and "/abc/3/2/3.txt".
        if (type <= 0) {
            folder = "/"+fname+"/"+categort+"/";
        }else{
            folder = "/"+fname+"/"+categort+"/"+type+"/";
        }
        String filename = folder+categort+".txt";
        String coachfilejson = null;
        String file = FileUtils.checkFilePath(filename, sds);
        // When the file is missing, the task is started whether or not a handler was given.
        if (TextUtils.isEmpty(file)) {
            //没有教练本地文件,需要下载资源
            new OssDownLoadAsyncTask(MyApplication.mContext,BUCKET_XIAOXUE_FILE,sds,1,fname,categort,"", handler, PackageUtils.getVersionName(MyApplication.mContext)).execute("");
            return null;//默认没有数据
        } else {
            coachfilejson = FileUtils.getStrFromFile(sds, filename);
            LogUtils.e(coachfilejson);

            // The address points one level deeper than the data file, at a folder named after
            // categort, e.g. "/abc/3/3/" for the type-0 case above.
            String pathStr = FileUtils .checkFilePath(folder+categort+"/", sds);

            String totalStr = "{\"address\":\""+pathStr+"\",\"data\":"+coachfilejson+"}";

            LogUtils.e(totalStr);


            // 下载资源
            if(handler!=null) {
                // Unlike the missing-file branch, a download is started here only when a handler
                // is supplied.
                new OssDownLoadAsyncTask(MyApplication.mContext, BUCKET_XIAOXUE_FILE, sds, 1, fname, categort, "", handler, PackageUtils.getVersionName(MyApplication.mContext)).execute("");
            }
            return totalStr;
        }
    }
}
