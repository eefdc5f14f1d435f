// Stand-in for Umeng one-key login (uverify)'s UMTokenResultListener: gets the token result JSON.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
