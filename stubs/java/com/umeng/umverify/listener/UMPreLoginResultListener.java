// Stand-in for Umeng one-key login (uverify)'s UMPreLoginResultListener: result of prefetching the phone number.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
