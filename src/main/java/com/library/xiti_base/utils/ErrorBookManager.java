package com.library.xiti_base.utils;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.HttpRequestCenter;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;

/**
 * Keeps the local error book (/error_book/books.t, /error_book/version.t) and the user's copy in
 * the file store (feiyidatafile class/errorbook_sx/<userId>/) in step. A change is marked by a temp
 * file (/error_book/bookstemp, /error_book/versiontemp) that stays until the upload succeeded.
 */
public class ErrorBookManager {
    private static final String BUCKET = "feiyidatafile";

    /**
     * Marks the books (0) or the versions (1) as changed since the last upload.
     */
    public static void createTempFile(int type) {
        // postMarked checks only that the mark exists; the "1" written here is never read.
        FileUtils.writeStringFilePath("1", type == 0 ? Constant.FILE_EB_TEMP : Constant.FILE_EB_VTEMP);
    }

    /**
     * Writes the content to the file and marks that file as changed.
     */
    public static void createAndSaveTempFile(String path, String content) {
        FileUtils.writeStringFilePath(content, path);
        // For example, /error_book/books.t gives the mark /error_book/bookstemp. Every ".t" in the
        // path is removed, not only the ending.
        FileUtils.writeStringFilePath("1", path.replace(".t", "") + "temp");
    }

    /**
     * Uploads the local file to the key of the file store.
     */
    public static void postEB(String localPath, String ossKey, HttpRequestCenter.httpCenterCallBack callBack) {
        MyApplication.regieterOss();
        PutObjectRequest put = new PutObjectRequest(BUCKET, ossKey, localPath);
        MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (callBack != null) {
                    // The caller receives the store's ETag of the uploaded object.
                    callBack.successCallback(result.getETag());
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (callBack != null) {
                    // A service error passes on its error code. A client-side failure passes only
                    // the fixed text "clientException".
                    callBack.failureCallback(serviceException != null ? serviceException.getErrorCode() : "clientException");
                }
            }
        });
    }

    /**
     * Uploads the books and versions that are marked as changed, for a logged-in user; each mark is
     * removed once its upload succeeded.
     */
    public static void postErrorBook(HttpRequestCenter.httpCenterCallBack callBack) {
        String userId = ProjectInfo.getUserId();
        // Without a logged-in user nothing is uploaded and callBack is never called. The marks
        // stay for a later call.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Both uploads are asynchronous and independent. callBack can be called twice, once per
        // file, in either order.
        postMarked(Constant.FILE_EB_TEMP, Constant.ERROR_PATH, "class/errorbook_sx/" + userId + "/" + Constant.ERROR_BOOK_NAME, callBack);
        postMarked(Constant.FILE_EB_VTEMP, Constant.versionInfo, "class/errorbook_sx/" + userId + "/" + Constant.versionName, callBack);
    }

    private static void postMarked(String mark, String file, String ossKey, HttpRequestCenter.httpCenterCallBack callBack) {
        // Without a mark the file is unchanged since its last upload, so nothing is sent and
        // callBack is not called.
        if (TextUtils.isEmpty(FileUtils.checkFilePath(mark, SdCardInfo.getInstance().sdCardsList))) {
            return;
        }
        String localPath = FileUtils.checkFilePath(file, SdCardInfo.getInstance().sdCardsList);
        // A mark without its file stays in place and nothing is reported.
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        postEB(localPath, ossKey, new HttpRequestCenter.httpCenterCallBack() {
            @Override
            public void successCallback(String result) {
                // The mark is removed only after success. On failure it stays, so the next
                // postErrorBook sends the file again.
                FileUtils.deleteFile(mark);
                if (callBack != null) {
                    callBack.successCallback(result);
                }
            }

            @Override
            public void failureCallback(String result) {
                if (callBack != null) {
                    callBack.failureCallback(result);
                }
            }
        });
    }

    /**
     * Removes the user's copy of a file from the file store.
     */
    public static void deleteFile(String ossKey) {
        MyApplication.regieterOss();
        // Both outcomes are ignored, so a failed delete leaves the copy in the store and nobody is
        // told.
        MyApplication.oss.asyncDeleteObject(new DeleteObjectRequest(BUCKET, ossKey), new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
            }
        });
    }

    /**
     * Removes the local file /error_book/<name>.t and its change mark.
     */
    public static void delLoaciontFile(String name) {
        // name is given without extension. For example, "books" removes /error_book/books.t and
        // /error_book/bookstemp.
        FileUtils.deleteFile("/error_book/" + name + ".t");
        FileUtils.deleteFile("/error_book/" + name + "temp");
    }
}
