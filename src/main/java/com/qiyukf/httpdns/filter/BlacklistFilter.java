/*
 * Drops the domains that the configured options mark for filtering, as one step of the shared
 * filter chain, and hands the rest to the next filter. It keeps no state, so invalidate has
 * nothing to clear.
 */
package com.qiyukf.httpdns.filter;

import com.qiyukf.httpdns.HttpDnsManager;
import com.qiyukf.httpdns.config.DnsOptions;
import com.qiyukf.httpdns.filter.chain.Interceptor;
import com.qiyukf.httpdns.util.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单过滤规则
 */

public class BlacklistFilter implements Filter {

    private static final String TAG = "[" + BlacklistFilter.class.getSimpleName() + "]";

    @Override
    public List<String> intercept(Interceptor.Invocation<List<String>, List<String>> invocation) throws Exception {
        return filter(invocation);
    }

    /**
     * Builds a new list rather than editing the request, so input order and any duplicates are
     * kept. The options are read once per call, so one settings snapshot governs the whole batch.
     * An empty input gives an empty list, which is still passed on.
     */
    public List<String> filter(Interceptor.Invocation<List<String>, List<String>> invocation) throws Exception {
        List<String> domains = invocation.getRequest();
        // 需要按照规则过滤
        List<String> resultList = new ArrayList<>();

        final int size = domains.size();
        final DnsOptions dnsOptions = HttpDnsManager.getInstance().getOptions();
        for (int i = 0; i < size; i++) {
            String domain = domains.get(i);
            // 规则
            if (!dnsOptions.isDomainNeedFilter(domain)) {
                // 不应该过滤掉这个domain
                resultList.add(domain);
            }
        }

        if (Logger2.DebugLogger.isEnabled()) {
            Logger2.DebugLogger.log(TAG + "after filter : " + resultList);
        }

        return invocation.proceed(resultList);
    }

    @Override
    public void invalidate(List<String> response) throws Exception {
        // do nothing
    }

}
