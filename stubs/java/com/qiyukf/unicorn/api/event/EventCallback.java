// Stand-in for the Qiyu customer-service SDK's EventCallback: the app's answer to an SDK event.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T result);

    void onNotPorcessEvent();

    void onPorcessEventError();

    void onInterceptEvent();
}
