/*
 * Runs one OSS download job through an AsyncTask and reports the outcome to the caller only
 * through Handler messages. The constructor builds an inner basic helper that holds the context,
 * SD-card list, course, unit and package ids, and the Handler. doInBackground then picks
 * CheckUpdate or GetProductINFO by the download style. Each job first sends a HEAD request and
 * compares the object's last-modified date plus size with the text of a local record file,
 * fetching the object only when no record exists or the text differs. The bytes are written to
 * disk, a style 1 zip is unzipped, and the record file is rewritten only after that succeeds; the
 * Handler gets what=1000+percent for progress, 4 for done, 5 for failure and 6 for unchanged.
 */
package com.example.mylibrary.Tool;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.pridero.library2019.MyApplication;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

public class OssDownload extends AsyncTask<String, Integer, String>  {
    public basic myFunction;
    /**
     * Any value other than 1 or 2 makes doInBackground start no request at all.
     */
    int NowDownStyle;  //1课程更新  2产品信息

    public OssDownload(Context context,List<String> savetoSdcards,int iDownStyle,int cid,int uid,String taocanId,Handler handler,String name)
    {
        // The trailing name argument is stored in basic as its version field through the ver
        // parameter.
        myFunction=new basic(context,savetoSdcards,cid,uid,taocanId,name,handler);
        NowDownStyle=iDownStyle;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }

    @Override
    protected String doInBackground(String... params) {
        Log.d("url:", "state=="+"2");
        // The OSS calls started here are asynchronous, so doInBackground returns null as soon as
        // they are queued. Results arrive later in the OSS callbacks, which is why onPostExecute
        // carries no completion signal.
        if(NowDownStyle==1)
        {
            myFunction.CheckUpdate();
        }
        else if(NowDownStyle==2)
        {
            myFunction.GetProductINFO();
        }

        return null;
    }


    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Holds the ids and target paths for one job and chains the HEAD check, the GET download and
     * the disk write. It shares its fields with those callbacks, so they must not change while a
     * job is running.
     */
    class basic
    {
        Context myContext;  //上下文
        List<String> SdCards;  //SD卡保存路径
        int NowCid=0;     //当前课程
        int NowUid=0;     //当前单元
        String NowVer="";   //现在版本
        String Now_taocanid="";   //套餐地址
        Handler handlerToMain;        //handler显示进度

        /**
         * These keep the most recent OSS tasks so that cancelTask can stop them. Each call to
         * DownStart or downloadFile overwrites the stored task.
         */
        OSSAsyncTask headertask;
        OSSAsyncTask contenttask;

        public basic(Context context,List<String> savetoSdcards,int cid,int uid,String taocanId,String ver,Handler handler)
        {
            myContext=context;
            SdCards=savetoSdcards;
            NowCid=cid;
            NowUid=uid;
            Now_taocanid=taocanId;
            NowVer=ver;
            handlerToMain=handler;
        }
        /**
         * A non-empty package id wins over the course and unit ids. Otherwise cid 0 selects the
         * home page, uid 0 selects the course module, and any other pair selects a single unit.
         * Example: package "", cid 3, uid 0 goes to Mod_Down, which fetches
         * Pridero/class/3/mod.zip.
         */
        void CheckUpdate()
        {
            if(!"".equals(Now_taocanid)) //有套餐 套餐优先
            {
                Taocan_Down();
            }
            else if(NowCid==0) //无套餐
            {
                Home_Down();
            }
            else if(NowUid==0)
            {
                Mod_Down();
            }
            else
            {
                Unit_Down();
            }
        }
        //主页下载，版本记录存于/Osstemp/homeTmp
        void Home_Down()
        {//  主页
            // oldVersion is either "" or a path whose text DownStart compares with the server's
            // date and size; "" means there is no record, so the object is always downloaded.
            String oldVersion = canshu.CheckFilePath("/Osstemp/homeTmp", SdCards);
            DownStart(IndexUtils.getInstance().getHomeName(), canshu.GetWriteSdCard(SdCards, 5), 1,oldVersion,"/Osstemp/homeTmp");
        }
        //套餐下载，版本记录存于/Osstemp/课程_单元_套餐
        void Taocan_Down()
        {        //套餐下载
            // The record key joins course, unit and package id, so cid 3, uid 5, package "a" gives
            // /Osstemp/3_5_a. The last segment of that key, "3_5_a", later names the temporary
            // zip.
            String oldVersion = canshu.CheckFilePath("/Osstemp/"+NowCid+"_"+NowUid+"_"+Now_taocanid, SdCards);
            DownStart(IndexUtils.getInstance().getTaoCanName(Now_taocanid), canshu.GetWriteSdCard(SdCards, 5) + "/taocan/" + Now_taocanid,1,oldVersion,"/Osstemp/"+NowCid+"_"+NowUid+"_"+Now_taocanid);
        }

        //版本记录存于/Osstemp/课程_单元_套餐
        void Mod_Down()
        {
//课程模块下载
            String oldVersion = canshu.CheckFilePath("/Osstemp/"+NowCid+"_"+NowUid+"_"+Now_taocanid, SdCards);
            // Here uid is 0, and with an empty package id the key ends in an underscore: cid 3
            // gives /Osstemp/3_0_. The module zip unpacks under <sdcard>/<cid>.
            DownStart("Pridero/class/"+NowCid+"/mod.zip", canshu.GetWriteSdCard(SdCards, 5)+ "/" + NowCid,1,oldVersion,"/Osstemp/"+NowCid+"_"+NowUid+"_"+Now_taocanid);
        }

        //版本记录存于/Osstemp/课程_单元_套餐
        void Unit_Down()
        {//  课程单元下载
            String oldVersion = canshu.CheckFilePath("/Osstemp/"+NowCid+"_"+NowUid+"_"+Now_taocanid, SdCards);
            // The unit zip unpacks under <sdcard>/<cid>/abb. Its record key differs from the
            // module's only by the uid, so the two are versioned separately.
            DownStart("Pridero/class/"+NowCid+"/"+NowUid+".zip", canshu.GetWriteSdCard(SdCards, 5)+ "/" + NowCid +"/abb" ,1,oldVersion,"/Osstemp/"+NowCid+"_"+NowUid+"_"+Now_taocanid);
        }

        //产品信息下载
        void GetProductINFO()
        {
            String oldVersion = canshu.CheckFilePath("/Osstemp/pay1Tmp", SdCards);
            // Style 2 saves the object straight to product.pay with no unzip step. The SD card is
            // chosen with argument 1 rather than the 5 used by the other jobs.
            DownStart("Www/home/pay1xml", canshu.GetWriteSdCard(SdCards, 1)+ "/product.pay",2,oldVersion,"/Osstemp/pay1Tmp");
        }
        //iStyle=1 zip包下载后解压  iStyle=2 直接保存文件
        void DownStart(String Down_url,String fileSaveTo,int iStyle ,String oldVerFile,String tempFileName)
        {
            // The HEAD request reads only metadata, so an unchanged object costs no body transfer.
            // "k12math" is the bucket name given to the SDK.
            HeadObjectRequest headinfo = new HeadObjectRequest("k12math", Down_url);
            headertask = MyApplication.oss.asyncHeadObject(headinfo, new OSSCompletedCallback<HeadObjectRequest, HeadObjectResult>() {
                @Override
                public void onSuccess(HeadObjectRequest request, HeadObjectResult result) {
                    //获取文件的元数据
                    ObjectMetadata metadata = result.getMetadata();
                    //获取最终修改日期
                    Date date = metadata.getLastModified();
                    //获取文件大小
                    long fileSize = metadata.getContentLength();
                    Message newmsg;

                    //判断新旧文件获取日期和大小，防止内容未变化
                    String tempver=date.toString()+fileSize;
                    // The version string is the Date's toString() followed by the byte count. It
                    // matches the record only when both the date and the size are unchanged; a
                    // change in either one triggers a download.
                    if(oldVerFile.equals(""))
                    {
                        downloadFile(Down_url, fileSaveTo, iStyle,tempFileName);
                    }
                    else if(!FileUtils.readfromFile(oldVerFile).equals(tempver))
                    {
                        downloadFile(Down_url, fileSaveTo, iStyle,tempFileName);
                    }
                    else{
                        // what=6 tells the receiver that nothing was downloaded because the record
                        // matched.
                        newmsg = new Message();
                        newmsg.what = 6;
                        handlerToMain.sendMessage(newmsg);
                    }
                }

                @Override
                public void onFailure(HeadObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    Message newmsg;
                    newmsg = new Message();
                    // A HEAD failure sends 5, the same code as a download or write failure, so the
                    // receiver cannot tell which stage failed.
                    newmsg.what = 5;
                    handlerToMain.sendMessage(newmsg);
                }
            });
        }

        /**
         * 下载文件
         *
         * @param downpath    文件的下载路径
         * @param toFilepath  文件要保存的路径
         */
        public void downloadFile(String downpath,String toFilepath, int iStyle,String tempFileName) {
            // The version string is recomputed from the GET response's own metadata. That string
            // is the one saved, not the one seen by the HEAD request.
            GetObjectRequest get = new GetObjectRequest("k12math", downpath);

            contenttask = MyApplication.oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest getObjectRequest, GetObjectResult result) {
                    //获取文件的元数据
                    ObjectMetadata metadata = result.getMetadata();
                    //获取最终修改日期
                    Date date = metadata.getLastModified();
                    //获取文件大小
                    long fileSize = metadata.getContentLength();
                    //判断新旧文件获取日期和大小，防止内容未变化
                    String tempver=date.toString()+fileSize;
                    // The zip name is the last path segment of the record path, so
                    // "/Osstemp/homeTmp" gives "homeTmp" and the temporary file becomes
                    // <sdcard>/homeTmp.zip.
                    String[] split = tempFileName.split("/");
                    String zipName=split[split.length-1];
                    // The record is written only when writing (and unzipping) returned true. After
                    // a failure the old record stays, so the next check downloads again.
                    if (WriteZipToLocalFile(result, toFilepath, iStyle,zipName))
                    {
                         FileUtils.writeStringFilePath(tempver,tempFileName);
                    }
                }

                @Override
                public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    Message newmsg;
                    newmsg = new Message();
                    newmsg.what = 5;
                    // This sends 5 whether the error came from the client or from the service.
                    handlerToMain.sendMessage(newmsg);

                }
            });
        }
        /**
         * 取消任务
         */
        public void cancelTask() {
            // The null checks cover a call made before any request has started. Only the last
            // stored tasks can be cancelled.
            if (headertask != null) {
                headertask.cancel();
            }
            if (contenttask != null) {
                contenttask.cancel();
            }
        }
        /**
         * 读取资源并写本地
         *
         * @param result   下载结果
         * @param filePath 文件保存（解压）路径
         * @return 是否写入（解压）成功
         */
        public boolean WriteZipToLocalFile(GetObjectResult result, String filePath,int iStyle,String zipName) {
            InputStream inputStream = result.getObjectContent();
            boolean ret = true;
            int bufSize = 2048;
            byte[] buffer = new byte[bufSize];
            OutputStream output = null;
            try {
                // The first chunk is read before the output file is opened. If that read returns
                // -1 or 0, the loop is skipped and an empty file is still created.
                int bytesRead = inputStream.read(buffer, 0, buffer.length);

                try {
                    Message newmsg;
                    //判断最终写入文件的文件夹路径
                    String path = "";
                   // Style 1 writes a temporary zip at the SD root and unzips it into filePath
                   // later; style 2 writes straight to filePath. Any other style leaves path as
                   // "", opening it throws, and the inner catch sends 5.
                   if (iStyle == 1)
                   {
                       //zip包会直接写到sd卡
                       path = canshu.GetWriteSdCard(SdCards,5) + "/" + zipName+".zip";
                   }
                   else if(iStyle ==2)
                   {
                       path = filePath;
                   }
                    output = new FileOutputStream(path);
                    int done=0;
                    while (bytesRead > 0) {
                        try {
                            output.write(buffer, 0, bytesRead);//写文件

                            bytesRead = inputStream.read(buffer, 0, buffer.length);
                            done = done + bytesRead;
                            // done counts only the bytes read after the first chunk. Example: for
                            // a content length of 4096, the next read returns 2048, so done is
                            // 2048, the percent is 2048/4096*100 = 50, and what becomes 1050.
                            int arg1 =(int)Math.rint(( done/ (float)  result.getMetadata().getContentLength()  ) * 100);
                            newmsg = new Message();
                            newmsg.what = 1000+arg1;
                            handlerToMain.sendMessage(newmsg);//读取进度

                        } catch (FileNotFoundException fnfe) {
                            fnfe.printStackTrace();
                        }
                    }
                    output.close();
                    inputStream.close();

                    //写完成
                    if (iStyle == 1)
                    {
                        //文件解压(到指定SD卡路径)
                        boolean bZipok=FileUtils.unzip(path, filePath);
                        // The return value follows the unzip result: message 4 when it succeeded,
                        // else 5; the zip is deleted either way.
                        ret=bZipok;
                        //写完成
                        newmsg = new Message();
                        newmsg.what = bZipok ? 4 : 5;
                        handlerToMain.sendMessage(newmsg);//写
                        //删除zip
                        canshu.deleteFolderFile(path,true);

                    }
                    else if (iStyle == 2)
                    {
                        // Style 2 has no unzip step, so it reports 4 as soon as the streams are
                        // closed and ret stays true.
                        newmsg = new Message();
                        newmsg.what = 4;
                        handlerToMain.sendMessage(newmsg);//写
                    }
                } catch (Exception e) {
                    // Any failure while opening, writing, closing or unzipping ends here. The
                    // method then returns false, so the record file is not updated.
                    ret = false;
                    e.printStackTrace();
                    Message newmsg;
                    newmsg = new Message();
                    newmsg.what = 5;
                    handlerToMain.sendMessage(newmsg);//失败
                    Log.d("url:", "download is wrong");

                }
            } catch (IOException e) {
                // Reached when the first read throws. It reports the same failure code 5 as the
                // inner catch.
                ret = false;
                e.printStackTrace();
                Message newmsg;
                newmsg = new Message();
                newmsg.what = 5;
                handlerToMain.sendMessage(newmsg);//失败
                Log.d("url:", "download is wrong");

            }
            return ret;
        }
    }




}
