/*
 * Defines a step that reads its invocation's input and either returns a result or hands a new
 * input onward.
 */
package com.qiyukf.httpdns.filter.chain;

/**
 * 拦截器
 */

public interface Interceptor<T, R> {

    interface Invocation<T, R> {
        T getRequest();

        R proceed(T request) throws Exception;
    }

    // 处理请求
    R intercept(Invocation<T, R> chain) throws Exception;
    
}
