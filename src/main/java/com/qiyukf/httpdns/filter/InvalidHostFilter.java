/*
 * Removes entries that AddressUtil recognises as IPv4 or IPv6 literals, so only host names reach
 * the blacklist and the request pool. It keeps no state.
 */
package com.qiyukf.httpdns.filter;

import com.qiyukf.httpdns.filter.chain.Interceptor;
import com.qiyukf.httpdns.util.AddressUtil;
import com.qiyukf.httpdns.util.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * 无效域名过滤
 *
 */

public class InvalidHostFilter implements Filter {

    private static final String TAG = "[" + InvalidHostFilter.class.getSimpleName() + "]";

    @Override
    public List<String> intercept(Interceptor.Invocation<List<String>, List<String>> invocation) throws Exception {
        return filter(invocation);
    }

    /**
     * Only entries rejected by both address checks are kept, in input order. An empty result is
     * still handed to the next filter rather than returned here, so the chain always continues
     * past this step.
     */
    public List<String> filter(Interceptor.Invocation<List<String>, List<String>> invocation) throws Exception {
        List<String> domains = invocation.getRequest();
        // 需要过滤非法域名
        List<String> resultList = new ArrayList<>();

        final int size = domains.size();
        for (int i = 0; i < size; i++) {
            String domain = domains.get(i);
            // 规则
            if (!AddressUtil.isIpv4(domain) && !AddressUtil.isIpv6(domain)) {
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
        //do nothing
    }

}
