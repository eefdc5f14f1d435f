/*
 * Marks one position in an interceptor list. Proceed runs the interceptor at that position and
 * gives it a new invocation one step further, holding the request that proceed received.
 */
package com.qiyukf.httpdns.filter.chain;

import java.util.List;

public class RealInvocation<T, R> implements Interceptor.Invocation<T, R> {

    private List<com.qiyukf.httpdns.filter.chain.Interceptor<T, R>> interceptors;
    private int index;
    private T request;

    public RealInvocation(List<com.qiyukf.httpdns.filter.chain.Interceptor<T, R>> interceptors, int index, T request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public T getRequest() {
        return request;
    }

    @Override
    public R proceed(T request) throws Exception {
        // Running out of interceptors is an error: with four interceptors, a call from the fourth
        // sees index 4 and throws, so the last one must return without proceeding.
        if (index >= interceptors.size()) {
            throw new Exception();
        }

        // 调用当前拦截器
        RealInvocation<T, R> nextInvocation = new RealInvocation<>(interceptors, index + 1, request);
        com.qiyukf.httpdns.filter.chain.Interceptor<T, R> interceptor = interceptors.get(index);
        return interceptor.intercept(nextInvocation);
    }

}
