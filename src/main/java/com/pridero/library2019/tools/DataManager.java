/*
 * Resolves book content (directory lists, unit data, PDFs and a version-control file) from files
 * cached on the SD cards listed by SdCardInfo, and starts an OssDownLoadAsyncTask to fetch or
 * refresh them. The directory and unit getters share one pattern. When the local file is missing
 * they start a download and return null, so the caller must wait for the result delivered through
 * the supplied Handler. When the file exists they return the cached content at once and still
 * start a download to refresh it. The PDF getters only download when the file is absent. The two
 * requestSXBookVersion methods parse the cached version_book file to decide whether a book type's
 * listed version code is at or below the app's own.
 */
package com.pridero.library2019.tools;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * 数据管理类
 */
public class DataManager {
    /**
     * Lazily created shared instance; getInstance builds it on the first call and returns the same
     * object afterwards.
     */
    private static DataManager instance;
    public static DataManager getInstance(){
        if(instance == null){
            instance = new DataManager ();
        }
        return instance;
    }

    public String getDir(int datastyle,String bookid,Handler handler){
        List<String> sdCardsList = SdCardInfo.getInstance ().sdCardsList;
        String xmlPath = "/"+bookid+"/mod/";
        String dirPath = xmlPath+"dir.p";//目录xml文件
        String checkFile = FileUtils.checkFilePath(dirPath, sdCardsList);//检查是否本地存在目录xml文件
       // An empty result from checkFilePath is treated as "not cached locally".
       if(TextUtils.isEmpty(checkFile)){
           new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",sdCardsList,datastyle,bookid,0,"",handler, PackageUtils.getVersionName(MyApplication.mContext)).execute("");
           return null;
       }else{
           String dirContent = FileUtils.getStrFromFile(sdCardsList, dirPath);
           LogUtils.e(dirContent);
           //得到本地mod地址
           String modfile = FileUtils.checkFilePath(xmlPath, sdCardsList);
           LogUtils.e(modfile);
           //拼xml的json串
           String jsonData = "{\"address\":"+"\""+modfile+"\""+",\"data\":"+dirContent+"}";
           //过滤特殊字符
           jsonData = jsonData.replaceAll("\uFEFF","");
           LogUtils.e(jsonData);
           // The download is started even though a cached copy exists, so the local file is
           // refreshed. The caller gets the old content now and any new result later through the
           // handler.
           new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",sdCardsList,datastyle,bookid,0,"",handler, PackageUtils.getVersionName(MyApplication.mContext)).execute("");
           return jsonData;
       }
    }

    /**
     * Same pattern as getDir for the unit file "/<bookid>/<unitid>/<unitid>.txt". For example,
     * bookid "b1" and unitid 3 give "/b1/3/3.txt", and the address comes from "/b1/3/3/".
     */
    public String getUnitData(int datastyle,String bookid,int unitid,Handler handler){
        List<String> sdCardsList = SdCardInfo.getInstance ().sdCardsList;
        String xmlPath = "/"+bookid+"/"+unitid+"/";
        String xmlFile = xmlPath+unitid+".txt";
        String checkFile = FileUtils.checkFilePath(xmlFile, sdCardsList);//检查是否本地存在unit文件元素 文件路径 和 xml文件
        if(TextUtils.isEmpty(checkFile)){
            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",sdCardsList,datastyle,bookid,unitid,"",handler, PackageUtils.getVersionName(MyApplication.mContext)).execute("");
            return null;
        }else {
            String dirContent = FileUtils.getStrFromFile(sdCardsList, xmlFile);
            LogUtils.e(dirContent);
            //得到本地mod地址
            String modfile = FileUtils.checkFilePath(xmlPath+unitid+"/", sdCardsList);
            LogUtils.e(modfile);
            //拼xml的json串
            String jsonData = "{\"address\":"+"\""+modfile+"\""+",\"data\":"+dirContent+"}";
            //过滤特殊字符
            jsonData = jsonData.replaceAll("\uFEFF","");
            LogUtils.e(jsonData);
            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",sdCardsList,datastyle,bookid,unitid,"",handler, PackageUtils.getVersionName(MyApplication.mContext)).execute("");
            return jsonData;
        }
    }

    /**
     * pdf 文件
     */
    public String getPDFFilePath(int fileType,String bookid,int unitid,Handler handler){
        // Looks for "/<bookid>/<unitid>/<unitid>.pdf" and returns the path checkFilePath resolved.
        // When the file is absent it returns null after starting a download; nothing is downloaded
        // when the file already exists.
        String localPdfPath = "";
        List<String> sdCardsList = SdCardInfo.getInstance ().sdCardsList;
        String unitPath = "/"+bookid+"/"+unitid+"/";//unit
        String checkFile = FileUtils.checkFilePath(unitPath+unitid+".pdf", sdCardsList);//查看本地是否存在pdf文件
        localPdfPath = checkFile;//赋值
        if(TextUtils.isEmpty(checkFile)){//本地文件不存在
            localPdfPath = null;//赋值
            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",sdCardsList,fileType,bookid,unitid,"",handler, PackageUtils.getVersionName(MyApplication.mContext)).execute("");
        }
        return localPdfPath;
    }

    /**
     * Uses originVersion as the file name, so unitid 3 and originVersion 7 give "/b1/3/7.pdf". The
     * download task still receives the same arguments as the other overload, without
     * originVersion.
     */
    public String getPDFFilePath(int fileType,String bookid,int unitid,int originVersion,Handler handler){
        String localPdfPath = "";
        List<String> sdCardsList = SdCardInfo.getInstance ().sdCardsList;
        String unitPath = "/"+bookid+"/"+unitid+"/";//unit
        String checkFile = FileUtils.checkFilePath(unitPath+originVersion+".pdf", sdCardsList);//查看本地是否存在pdf文件
        localPdfPath = checkFile;//赋值
        if(TextUtils.isEmpty(checkFile)){//本地文件不存在
            localPdfPath = null;//赋值
            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",sdCardsList,fileType,bookid,unitid,"",handler, PackageUtils.getVersionName(MyApplication.mContext)).execute("");
        }
        return localPdfPath;
    }

    /**
     * 科苏版教辅数据
     */
    public String getKsDir(String bookid,Handler handler){
        // Reads "/<bookid>/dir.txt" and downloads it through the object-key form of the task with
        // fileStyle 5. It returns null when the file is not cached and the cached text otherwise,
        // refreshing it in both cases.
        List<String> sdCardsList = SdCardInfo.getInstance ().sdCardsList;
        String filePath = "/"+bookid+"/dir.txt";
        String checkFile = FileUtils.checkFilePath(filePath, sdCardsList);
        // For bookid "b1" the remote key is "class/zxx/b1/xt/dir.txt" and the tag handed to the
        // task is "b1_xt_".
        String objectKey = "class/zxx/"+bookid+"/xt/dir.txt";
        String tag = bookid+"_xt_";
        if(TextUtils.isEmpty(checkFile)){//文件未下载
            // FileUtils.createFile is called for the book folder before the download is aimed at a
            // path inside it.
            FileUtils.createFile(bookid);
            // The download target is built on the card chosen by getWriteSdCard, and is not taken
            // from the path where checkFilePath found a copy.
            String localPath = FileUtils.getWriteSdCard(sdCardsList)+"/"+bookid+"/dir.txt";
            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",objectKey,localPath,sdCardsList,5,handler,tag).execute("");
            return null;
        }else{
            String ksUnitDir = FileUtils.getStrFromFile(sdCardsList, filePath);
            FileUtils.createFile(bookid);
            String localPath = FileUtils.getWriteSdCard(sdCardsList)+"/"+bookid+"/dir.txt";
            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",objectKey,localPath,sdCardsList,5,handler,tag).execute("");
            return ksUnitDir;
        }
    }

    public String getKsUnitData(String bookid,int unitid,String unitDirId,Handler handler){
        // Same pattern as getKsDir, one level deeper. For bookid "b1", unitid 3 and unitDirId
        // "u2", the local file is "/b1/3/u2.txt", the key is "class/zxx/b1/xt/3/u2.txt" and the
        // tag is "b1_xt_3_u2_".
        List<String> sdCardsList = SdCardInfo.getInstance ().getSdCardsList ();
        String filePath = "/"+bookid+"/"+unitid+"/"+unitDirId+".txt";
        String checkFile = FileUtils.checkFilePath(filePath, sdCardsList);
        String objectKey = "class/zxx/"+bookid+"/xt"+"/"+unitid+"/"+unitDirId+".txt";
        String tag = bookid+"_xt_"+unitid+"_"+unitDirId+"_";
        String localPath; //本地文件路径
        if(TextUtils.isEmpty(checkFile)){//文件未下载
            localPath = FileUtils.getWriteSdCard(sdCardsList)+"/"+bookid+"/"+unitid+"/"+unitDirId+".txt";
            FileUtils.createFile(bookid+"/"+unitid);
            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",objectKey,localPath,sdCardsList,5,handler,tag).execute("");
            return null;
        }else{
            String data = FileUtils.getStrFromFile(sdCardsList, filePath);
            FileUtils.createFile(bookid+"/"+unitid);
            localPath = FileUtils.getWriteSdCard(sdCardsList)+"/"+bookid+"/"+unitid+"/"+unitDirId+".txt";
            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyidatafile",objectKey,localPath,sdCardsList,5,handler,tag).execute("");
            return data;
        }
    }
    public void downLoadFile(int fileStyle,String bucketName, String objectKey, Handler handler){
        // The caller names the bucket and object key. The task gets an empty book id, unit 0 and
        // the app version name, and works out the local destination itself.
        List<String> sdCardsList = SdCardInfo.getInstance ().sdCardsList;
        new OssDownLoadAsyncTask(MyApplication.mContext,bucketName,objectKey,sdCardsList,fileStyle,"",0,"",handler,PackageUtils.getVersionName(MyApplication.mContext)).execute("");
    }

    public void downLoadFile(int fileStyle,String bucketName, String objectKey,String localPath,Handler handler,String tag){
        // This overload passes an explicit local path and tag to the object-key form of the task.
        List<String> sdCardsList = SdCardInfo.getInstance ().sdCardsList;
        new OssDownLoadAsyncTask(MyApplication.mContext,bucketName,objectKey,localPath,sdCardsList,fileStyle,handler,tag).execute("");
    }

    /**
     * 默认当前版本号
     * @param bookType
     * @return
     */
    public boolean requestSXBookVersion(String bookType) {
        // Passes a null handler, so requestSXBookVersionStr only reads the cached version file and
        // never starts a download.
        return requestSXBookVersion(requestSXBookVersionStr(null), bookType);
    }

    /**
     * Returns true only when bookDir parses as a map of book type to (package name to version
     * code), bookType has an entry, that entry lists this app's package name, and that code is not
     * above the installed versionCode. With an installed code of 125, a listed 120 gives true and
     * a listed 130 gives false. Empty input, a missing key or any parse error gives false.
     */
    public boolean requestSXBookVersion(String bookDir,String bookType) {
        if(TextUtils.isEmpty(bookDir)){//文件不存在
            return false;
        }else {//文件存在 解析一下看有么有版本号
            try{
                // The anonymous TypeToken subclass keeps the nested generic type, which Gson needs
                // to build Map<String, Map<String,Integer>>.
                Map<String, Map<String,Integer>> cfgBook = new Gson().fromJson(bookDir, new TypeToken<Map<String, Map<String,Integer>>>(){}.getType());
                if(cfgBook!=null){
                    Map<String, Integer> version = cfgBook.get(bookType);
                    if(version!=null){
                        Integer vercode = version.get(AppSigning.getPackName());
                        if(vercode!=null && vercode<= PackageUtils.getVersionCode(MyApplication.mContext)){//别人小于自己 不分包
                            return true;
                        }
                    }
                }
            }catch (Exception e){
                // Any exception is only logged, and the method then falls through to return false.
                Log.d("test","当前版本号错误??"+e.toString());
            }
        }
        return false;//默认不分包
    }

    /**
     * 下载版本控制文件
     * @param handler
     */
    public String requestSXBookVersionStr(Handler handler) {
        // The cached copy lives at "/math/version_book.t" on one of the cards. path is where a
        // fresh download is written, in bucket "feiyiapp" under key "xxI_v2/version_book.t".
        List<String> sdCardsList = SdCardInfo.getInstance ().sdCardsList;
        String path = FileUtils.getFilePath(sdCardsList,"/math/version_book.t");
        String checkFile = FileUtils.checkFilePath("/math/version_book.t", sdCardsList);
        // With a null handler the download branch is skipped even if nothing is cached. Control
        // goes to the else branch, which returns whatever getStrFromFile yields for the path.
        if(TextUtils.isEmpty(checkFile) && handler != null){//本地不存在缓存文件
            FileUtils.createFile("math");
            new OssDownLoadAsyncTask(MyApplication.mContext,"feiyiapp","xxI_v2/version_book.t",path,sdCardsList,5,handler,"sx_version_book").execute("");
            return null;
        }else{
            String version_book = FileUtils.getStrFromFile(sdCardsList, "/math/version_book.t");
            // A download is started only when a handler exists, so the refreshed file is announced
            // through it.
            if(handler != null)new OssDownLoadAsyncTask(MyApplication.mContext,"feiyiapp","xxI_v2/version_book.t",path,sdCardsList,5,handler,"sx_version_book").execute("");
            return version_book;
        }
    }

}
