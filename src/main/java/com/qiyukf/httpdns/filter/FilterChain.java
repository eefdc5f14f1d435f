/*
 * Holds the one process-wide chain that every domain batch passes through: preconditions, then
 * IP-literal removal, then the blacklist, then the request pool, each narrowing the list before
 * the next sees it.
 */
package com.qiyukf.httpdns.filter;

import com.qiyukf.httpdns.filter.chain.Chain;
import com.qiyukf.httpdns.filter.chain.Interceptor;
import com.qiyukf.httpdns.util.CollectionUtil;

import java.util.List;

/**
 * 过滤器链
 *
 */

public class FilterChain extends Chain<List<String>, List<String>> {

    private static volatile FilterChain instance;

    public static FilterChain getInstance() {
        if (instance == null) {
            synchronized (FilterChain.class) {
                if (instance == null) {
                    instance = new FilterChain();
                }
            }
        }

        return instance;
    }

    /**
     * Order matters: the pool is last because it returns without proceeding, and the global checks
     * run first, so a blocked call never stamps the pool.
     */
    private FilterChain() {
        addInterceptor(new PreconditionsFilter());
        addInterceptor(new InvalidHostFilter());
        addInterceptor(new BlacklistFilter());
        addInterceptor(new RequestPoolFilter());
    }

    /**
     * Lets each filter release per-domain state after a lookup; each interceptor is cast to
     * Filter.
     */
    public void invalidate(List<String> response) throws Exception {
        if (CollectionUtil.isEmpty(response)) {
            return;
        }

        List<Interceptor<List<String>, List<String>>> interceptorList = getInterceptors();
        for (Interceptor<List<String>, List<String>> interceptor : interceptorList) {
            Filter filter = (Filter) interceptor;
            filter.invalidate(response);
        }
    }

}
