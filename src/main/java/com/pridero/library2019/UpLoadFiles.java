package com.pridero.library2019;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pridero.library2019.tools.HttpRequestCenter;

/**
 * Uploads to the OSS file store.
 */
public class UpLoadFiles {
    private static final String BUCKET = "k12math";

    /**
     * Puts an empty object "code/<checkcode>" in the store before an SMS code is asked for with the
     * same check code. The callback gets the request id, or the kind of failure.
     */
    public static void postCode(String checkcode, final HttpRequestCenter.httpCenterCallBack callBack) {
        // A zero-byte object: the key carries the check code, and the content is empty.
        PutObjectRequest put = new PutObjectRequest(BUCKET, "code/" + checkcode, new byte[0]);
        // This must come before oss is used, because oss may still be null. It builds the client
        // with the saved keys when the startup check has not set any.
        MyApplication.regieterOss();
        MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // This runs on an OSS SDK thread, not the main thread; callbacks that touch views
                // must switch back.
                callBack.successCallback(result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A client exception means there was no usable reply, for example a network or
                // local error. Otherwise the store answered with an error. Only the kind of
                // failure reaches the callback.
                if (clientException != null) {
                    clientException.printStackTrace();
                    callBack.failureCallback("clientException");
                } else {
                    callBack.failureCallback("serviceException");
                }
            }
        });
    }
}
