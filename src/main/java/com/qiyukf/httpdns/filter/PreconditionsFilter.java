/*
 * Stops the whole chain when the SDK is not initialized, when the request manager refuses domain
 * requests, or when the network counts as weak. Otherwise it forwards the request list untouched.
 */
package com.qiyukf.httpdns.filter;

import com.qiyukf.httpdns.HttpDnsManager;
import com.qiyukf.httpdns.filter.chain.Interceptor;
import com.qiyukf.httpdns.request2.RequestManager2;
import com.qiyukf.httpdns.util.IdUtil;
import com.qiyukf.httpdns.util.Logger2;

import java.util.Collections;
import java.util.List;

public class PreconditionsFilter implements Filter {
    @Override
    public List<String> intercept(Interceptor.Invocation<List<String>, List<String>> invocation) throws Exception {
        return filter(invocation);
    }

    /**
     * Each failed check returns an immutable empty list instead of proceeding, so no later filter
     * runs and requestDomainResolve skips the lookup. The checks run in this order, and only the
     * first and third write a debug log.
     */
    public List<String> filter(Interceptor.Invocation<List<String>, List<String>> invocation) throws Exception {
        // 1. sdk未初始化
        if (!HttpDnsManager.getInstance().isInitialized()) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log("[HttpDnsService]handlerMultiHttpDNS, sdk还未初始化。");
            }

            return Collections.emptyList();
        }

        // 2. 当前不允许请求
        if (!RequestManager2.getInstance().canRequestDomain()) {
            return Collections.emptyList();
        }

        // 3. 弱网
        if (IdUtil.isWeakNetwork()) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log("[PreconditionsFilter]handler, 当前处于弱网。");
            }

            return Collections.emptyList();
        }

        return invocation.proceed(invocation.getRequest());
    }

    @Override
    public void invalidate(List<String> response) throws Exception {
        //do nothing
    }
}
