// Stand-in for the iFlytek MSC speech SDK's InitListener: told the engine's init result code.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
