/*
 * Fetches the current user's task data from object storage when the stored download day differs
 * from today, and saves it to a local task file. getUserTask compares today's date, formatted to
 * the day, with the date read from the history file, and calls downloadUserTask only when no
 * history file is found or the dates differ. A successful download writes the data and today's
 * date, then calls successCallback. A failure calls failureCallback with the service error code or
 * an empty string.
 */
package com.pridero.library2019.tools;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskManager {
    public static void getUserTask(final HttpRequestCenter.httpCenterCallBack callBack){
        String id = ProjectInfo.getUserId();
        // With an empty user id nothing is requested and the callback is never called; the same
        // holds when today's date matches the stored one.
        if(id.length() > 0) {
            List<String> main = SdCardInfo.getInstance().getSdCardsList();
            String path = FileUtils.checkFilePath(Constants.FILE_HISTIME, main);

            // Day-level pattern, so any two times on the same calendar day format identically and
            // compare equal.
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy年MM月dd日");
            // With no history path, the download runs without a date check.
            if(path == ""){
                String time = formatter.format(new Date(System.currentTimeMillis()));
                downloadUserTask(id, time, callBack);
            }else{
                String historyTime = FileUtils.readFromFile(path);
                String time = formatter.format(new Date(System.currentTimeMillis()));
                // download at most once per day
                if(!historyTime.equals(time)){
                    downloadUserTask(id, time, callBack);
                }
            }
        }
    }

    private static void downloadUserTask(final String id, final String time, final HttpRequestCenter.httpCenterCallBack callBack){
        GetObjectRequest get = new GetObjectRequest("k12math", "User_MRGX/"+ id +"/data");
        // Registers the client before each request so MyApplication.oss is set when the call is
        // made.
        MyApplication.regieterOss();
        MyApplication.oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                String data = FileUtils.readStringFromInputStr(result.getObjectContent());
                String userPath = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), Constants.FILE_TASK);
                File file = new File(userPath);
                // A failed file creation is only printed; writeToFile still runs with the same
                // file.
                if(!file.exists()){
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                FileUtils.writeToFile(data, file);
                // The date is saved only after the data is written, so a failed download leaves
                // the old date and is retried on the next call.
                FileUtils.writeDataFileToFile(time,"histime");
                callBack.successCallback("");
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // A client-side failure alone yields an empty error code.
                callBack.failureCallback(serviceException != null ? serviceException.getErrorCode() : "");
            }
        });
    }

}
