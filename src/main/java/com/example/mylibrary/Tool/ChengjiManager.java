package com.example.mylibrary.Tool;

import com.pridero.library2019.tools.chengji;

/**
 * The user's scores (OSS k12math User_JD/uid/data, through the library's ChengjiManager) and the
 * sign-in code the app sends out, kept in the data file /code.
 */
public class ChengjiManager {

    public static void postChengji(HttpRequestCenter.httpCenterCallBack callback) {
        com.pridero.library2019.tools.ChengjiManager.postChengji(adapt(callback));
    }

    public static void getChenhengji(HttpRequestCenter.httpCenterCallBack callback) {
        com.pridero.library2019.tools.ChengjiManager.getChenhengji(adapt(callback));
    }

    /** Keeps the code sent to the user; success once it is written. */
    public static void postCode(String code, HttpRequestCenter.httpCenterCallBack callback) {
        // This drops the first character of file_Code, the leading "/" of "/code".
        if (FileUtils.writeDataFileToFile(code, chengji.file_Code.substring(1))) {
            callback.successCallback(code);
        } else {
            // A failed write reports an empty error text.
            callback.failureCallback("");
        }
    }

    /**
     * This bridges the two callback types. Both calls are passed on unchanged.
     */
    private static com.pridero.library2019.tools.HttpRequestCenter.httpCenterCallBack adapt(final HttpRequestCenter.httpCenterCallBack callback) {
        return new com.pridero.library2019.tools.HttpRequestCenter.httpCenterCallBack() {
            @Override
            public void successCallback(String responseData) {
                callback.successCallback(responseData);
            }

            @Override
            public void failureCallback(String error) {
                callback.failureCallback(error);
            }
        };
    }
}
