/*
 * Keeps an ordered list of interceptors and runs a request through them from position zero. Each
 * interceptor decides whether to pass a possibly changed request onward.
 */
package com.qiyukf.httpdns.filter.chain;

import java.util.ArrayList;
import java.util.List;

/**
 * 组装链条，以及执行链条
 */

public class Chain<T, R> {

    private final List<Interceptor<T, R>> interceptors = new ArrayList<>();

    public R proceed(T request) throws Exception {
        return new RealInvocation<T, R>(interceptors, 0, request).proceed(request);
    }

    public void addInterceptor(Interceptor<T, R> interceptor) {
        interceptors.add(interceptor);
    }

    public List<Interceptor<T, R>> getInterceptors() {
        return interceptors;
    }

}
