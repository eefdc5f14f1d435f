/*
 * Serves exercise banks and error-book data by reading cached text files from the storage roots in
 * SdCardInfo's list, and starting an OssDownLoadAsyncTask that is given the caller's Handler. Each
 * getter follows one pattern. It looks the file up locally; if the file is absent, it starts the
 * task and returns null or an empty string. If the file is present, it returns the contents at
 * once and starts the same task anyway. The shared instance comes from getInstance, and the static
 * isOssEixt asks OSS whether a zip exists.
 */
package com.library.xiti_base.utils;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;

import java.util.List;

public class XitiDataManager {

    /**
     * Created by the first getInstance call and kept in this static field afterwards.
     */
    private static XitiDataManager instance=null;
    public static String BUCKET_XIAOXUE_FILE="xiaoxuefile";
    /**
     * Leading folder of the local path built by getUnitData, and of the remote prefix that
     * getUnitData passes to the task.
     */
    private String curseid="math/xiti";

    public static XitiDataManager getInstance(){
        if(instance==null){
            instance=new XitiDataManager();
        }
        return instance;
    }



    //获取题库
    public String getUnitData(int fileType,String des,int unit,int js ,Handler handler){
        //管理判断是否需要下载
        String res;
        List<String> path = SdCardInfo.getInstance().sdCardsList;
        // Example: des "g1", unit 3 and js 2 give "/math/xiti/g1/3/2.txt"; the second path is that
        // file's folder, used as the returned address.
        String mlulusxPath = "/"+curseid+"/"+des+"/"+unit+"/"+js+".txt";
        String mlulusxPath2="/"+curseid+"/"+des+"/"+unit+"/";
        String ifFilr=FileUtils.checkFilePath(mlulusxPath,path);
        Log.d("test","文件:"+ifFilr);
        // An empty lookup means no storage root holds the file, so the task is started and the
        // caller gets null instead of data.
        if(TextUtils.isEmpty(ifFilr)){

            new OssDownLoadAsyncTask(MyApplication.mContext,BUCKET_XIAOXUE_FILE,path,fileType,
                    curseid+"/"+des,unit,"",handler, PackageUtils.getVersionName(MyApplication.mContext))
                    .execute("");

            return null;
        }else {
            res=FileUtils.getStrFromFile(path,mlulusxPath);
            LogUtils.e(res);
            String address=FileUtils.checkFilePath(mlulusxPath2,path);
            LogUtils.e(address);
            res="{\"address\":\""+address+"\",\"data\":"+res+"}";
            LogUtils.e(res);
            // The task is started on the cached path too, so a fetch runs on every call, not only
            // when the file is missing.
            new OssDownLoadAsyncTask(MyApplication.mContext,BUCKET_XIAOXUE_FILE,path,fileType,
                    curseid+"/"+des,unit,"",handler, PackageUtils.getVersionName(MyApplication.mContext))
                    .execute("");
            return res;
        }


    }

    //获取题库
    public String getUnitDataTx(int fileType,String des,int unit,int js ,Handler handler){
        //管理判断是否需要下载
        String res;
        List<String> path = SdCardInfo.getInstance().sdCardsList;
        // Unlike getUnitData, the path ignores curseid and unit: des "k" with js 4 gives
        // "/k/abb/4.txt". The task gets bucket "feiyiapp" and receives js where getUnitData passes
        // unit.
        String mlulusxPath = "/"+des+"/abb/"+js+".txt";
        String mlulusxPath2="/"+des+"/abb/";
        Log.d("test",mlulusxPath);
        String ifFilr=FileUtils.checkFilePath(mlulusxPath,path);
        if(TextUtils.isEmpty(ifFilr)){

            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyiapp",path,fileType,
                    des,js,"",handler,PackageUtils.getVersionName(MyApplication.mContext))
                    .execute("");
            return null;
        }else {

            res=FileUtils.getStrFromFile(path,mlulusxPath);
            LogUtils.e(res);
            // The folder is only logged here; the file text is returned as it is, not in the
            // address/data JSON.
            String address=FileUtils.checkFilePath(mlulusxPath2,path);
            LogUtils.e(address);
            LogUtils.e(res);
            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyiapp",path,fileType,
                    des,js,"",handler, PackageUtils.getVersionName(MyApplication.mContext))
                    .execute("");
            return res;
        }


    }


    //查询OSS上文件是否存在
    public static boolean isOssEixt(String mlsxug,String name){
        boolean isExist = false;
        // The base prefix comes from the "math_content" preference; if none is saved, OSS is not
        // queried and false is returned.
        String data = SharePreferenceUtils.getString(MyApplication.mContext,"math_content","");
        if(TextUtils.isEmpty(data)){
            return isExist;
        }
        // Drops the last character of the prefix before appending "_v1": a saved "abc/" with
        // mlsxug "u1" and name "n" gives "abc_v1/u1/n.zip".
        data = data.substring(0,data.length()-1);
        String newDownUrl = data+"_v1/"+mlsxug+"/"+name+".zip";
        Log.d("test","newDownUrl="+newDownUrl);

        try {
            // Queries the "feiyiapp" bucket; on a client or service exception isExist stays false,
            // so an error reads the same as a missing object.
            isExist =MyApplication.oss.doesObjectExist("feiyiapp", newDownUrl);
        } catch (ClientException e) {

        } catch (ServiceException e) {

        }
        return isExist;
    }

    //错题本版本号
    public String getErrBookVer(Handler handler){

        List<String> path = SdCardInfo.getInstance().sdCardsList;
        String mlulusxPath = "/error_book/version.t";
        // The remote key embeds the user id: id "42" gives "class/errorbook_sx/42/version.t".
        // mlulusxPath2 is the local target handed to the task.
        String  ossPath = "class/errorbook_sx/"+ ProjectInfo.getUserId()+"/version.t";
        String mlulusxPath2=FileUtils.getFilePath(path,mlulusxPath);
        String res;
        String ifFilr=FileUtils.checkFilePath(mlulusxPath,path);


        // A missing file starts a download only when the user id is non-empty. With no id, the
        // else branch runs, reads whatever the lookup gives, and starts no task.
        if(TextUtils.isEmpty(ifFilr) && !TextUtils.isEmpty(ProjectInfo.getUserId())){
            FileUtils.createFile("error_book");
           new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",ossPath,mlulusxPath2,
                    path,5,handler,"errorbook_sx/version")
                    .execute("");
            // An empty string here, not null as in getUnitData, tells the caller that no local
            // data was read.
            return "";
        }else {
            res=FileUtils.getStrFromFile(path,mlulusxPath);
            if(!TextUtils.isEmpty(ProjectInfo.getUserId())){
                new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",ossPath,mlulusxPath2,
                        path,5,handler,"errorbook_sx/version")
                        .execute("");
            }
            return res;
        }
    }

    //错题本各科目目录
    public String getErrBooks(Handler handler){
        // Same flow as getErrBookVer, but for books.t, with "errorbook_sx/books" as the name
        // handed to the task.
        List<String> path = SdCardInfo.getInstance().sdCardsList;
        String mlulusxPath = "/error_book/books.t";
        String  ossPath = "class/errorbook_sx/"+ ProjectInfo.getUserId()+"/books.t";
        String mlulusxPath2=FileUtils.getFilePath(path,mlulusxPath);
        String res;
        String ifFilr=FileUtils.checkFilePath(mlulusxPath,path);


        if(TextUtils.isEmpty(ifFilr) && !TextUtils.isEmpty(ProjectInfo.getUserId())){
            FileUtils.createFile("error_book");
            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",ossPath,mlulusxPath2,
                    path,5,handler,"errorbook_sx/books")
                    .execute("");
            return "";
        }else {
            res=FileUtils.getStrFromFile(path,mlulusxPath);
            if(!TextUtils.isEmpty(ProjectInfo.getUserId())){
                new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",ossPath,mlulusxPath2,
                        path,5,handler,"errorbook_sx/books")
                        .execute("");
            }
            return res;
        }
    }

    //错题本目录
    public String getErrBookMulu(String subject,Handler handler){
        List<String> path = SdCardInfo.getInstance().sdCardsList;
        String mlulusxPath2 = "/"+subject+"/error_book/books.t";
        // The local name appends the subject and "temp.t" directly onto "books.t": subject "en"
        // gives "/en/error_book/books.tentemp.t", while the remote key ends in "/en/entemp.t".
        String mlulusxPath = "/"+subject+"/error_book/books.t"+subject+"temp.t";
        String ifFilr=FileUtils.checkFilePath(mlulusxPath,path);
        String  ossPath = "class/errorbook_sx/"+ ProjectInfo.getUserId()+"/"+subject+"/"+subject+"temp.t";
        String mlulusxPath3=FileUtils.getFilePath(path,mlulusxPath);
        // Per-subject name handed to the task; subject "en" gives "class_errorbook_sx/entemp".
        String cacheName = "class_errorbook_sx/"+subject+"temp";
        String res;

        // Unlike the two getters above, this one creates no error_book entry before the download.
        if(TextUtils.isEmpty(ifFilr) && !TextUtils.isEmpty(ProjectInfo.getUserId())){
            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",ossPath,mlulusxPath3,
                    path,5,handler,cacheName)
                    .execute("");
            return "";
        }else {
            res=FileUtils.getStrFromFile(path,mlulusxPath);
            FileUtils.checkFilePath(mlulusxPath2,path);
            if(!TextUtils.isEmpty(ProjectInfo.getUserId())){
                new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",ossPath,mlulusxPath3,
                        path,5,handler,cacheName)
                        .execute("");
            }
            return res;
        }
    }

    //错题本题目
    public String getErrBookData(String subject,String date,String pager,Handler handler){
        List<String> path = SdCardInfo.getInstance().sdCardsList;
        String mlulusxPath2 = "/"+subject+"/error_book/books.t";
        // The page file uses the same books.t prefix: subject "en" and pager "p1" give
        // "/en/error_book/books.tp1.t".
        String mlulusxPath = "/"+subject+"/error_book/books.t"+pager+".t";
        String ifFilr=FileUtils.checkFilePath(mlulusxPath,path);
        String  ossPath = "class/errorbook_sx/"+ ProjectInfo.getUserId()+"/"+subject+"/"+pager+".t";
        String mlulusxPath3=FileUtils.getFilePath(path,mlulusxPath);
        String cacheName = "class_errorbook_sx/"+subject+"_"+pager;
        String res;
        // A missing file starts the download even when the user id is empty; only the repeat
        // download in the else branch checks the id.
        if(TextUtils.isEmpty(ifFilr)){
            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",ossPath,mlulusxPath3,
                    path,5,handler,cacheName)
                    .execute("");
            return "";
        }else {
            res=FileUtils.getStrFromFile(path,mlulusxPath);
            String mlulusxPathDir=FileUtils.checkFilePath(mlulusxPath2,path);
            // Wrapped the same way as in getUnitData, with the books.t lookup result as the
            // address.
            res="{\"address\":\""+mlulusxPathDir+"\",\"data\":"+res+"}";
            if(!TextUtils.isEmpty(ProjectInfo.getUserId())){
                new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",ossPath,mlulusxPath3,
                        path,5,handler,cacheName)
                        .execute("");
            }
            return res;
        }
    }
}
