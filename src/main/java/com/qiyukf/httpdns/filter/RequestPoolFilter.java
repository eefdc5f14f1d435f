/*
 * Holds back repeat lookups for a domain that passed recently, using a time-stamped map shared by
 * all calls on the single chain. A domain passes when it has no entry or its entry is at least
 * 12000 ms old. Passing stamps the domain with the current time, and invalidate deletes stamps so
 * those domains can pass again at once.
 */
package com.qiyukf.httpdns.filter;

import com.qiyukf.httpdns.filter.chain.Interceptor;
import com.qiyukf.httpdns.util.CollectionUtil;
import com.qiyukf.httpdns.util.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求池过滤规则
 */

public class RequestPoolFilter implements Filter {

    /**
     * Maps each domain to the millis when it last passed. Every access holds this map's lock,
     * because HashMap is not thread-safe.
     */
    private final Map<String, Long> lastRequestTimes = new HashMap<>();

    @Override
    public List<String> intercept(Interceptor.Invocation<List<String>, List<String>> invocation) throws Exception {
        return filter(invocation);
    }

    @Override
    public void invalidate(List<String> response) throws Exception {
        if (CollectionUtil.isEmpty(response)) {
            return;
        }

        synchronized (lastRequestTimes) {
            for (String key : response) {
                lastRequestTimes.remove(key);
            }
        }
    }

    public List<String> filter(Interceptor.Invocation<List<String>, List<String>> invocation) throws Exception {
        List<String> domains = invocation.getRequest();
        List<String> resultList = new ArrayList<>();

        synchronized (lastRequestTimes) {
            // Example: a domain stamped at 1000 is skipped at 12999 (difference 11999) and passes
            // at 13000 with a new stamp. A domain repeated in one batch is skipped the second
            // time, because the first pass has just stamped it.
            for (String domain : domains) {
                long now = System.currentTimeMillis();
                if (lastRequestTimes.containsKey(domain)) {
                    final long lastRequestTime = lastRequestTimes.get(domain);
                    if (now - lastRequestTime < 12000) {
                        // 仍在请求池中，跳过
                        continue;
                    }

                    // 超过有效期，重新发起
                    lastRequestTimes.put(domain, now);
                    resultList.add(domain);
                } else {
                    // 直接发起请求
                    lastRequestTimes.put(domain, now);
                    resultList.add(domain);
                }
            }
        }

        if (Logger2.DebugLogger.isEnabled()) {
            Logger2.DebugLogger.log("[RequestPoolFilter]after filter : " + resultList);
        }

        // Returned directly rather than through proceed: as the last interceptor, proceeding would
        // run past the list end, where RealInvocation throws.
        return resultList;
    }
}
