/*
 * Resolves through servers picked from the server cache with the false flag, which the code marks
 * as domain requests, while always sending the fixed service name as Host. The resolve address is
 * a dynamic server with an explicit port. Network errors fall to the base no-op hook, and a hijack
 * is escalated only for requests whose https flag is true.
 */
package com.qiyukf.httpdns.request3;

import com.qiyukf.httpdns.cache.ServerCacheManager;
import com.qiyukf.httpdns.cache.entity.DnsServer;
import com.qiyukf.httpdns.model.HttpResponse2;
import com.qiyukf.httpdns.request2.DomainRequest;
import com.qiyukf.httpdns.request2.RequestManager2;
import com.qiyukf.httpdns.request2.RequestParams2;

/**
 * 域名服务器请求方式
 */

public class ServerDomainRequester extends AbstractRequester {

    /**
     * The picker receives the domains already tried, and the new pick joins that list, so each
     * discovery retry is told which servers were used.
     */
    @Override
    protected String getServerHost(RequestParams2 params) {
        // 域名请求
        String host = ServerCacheManager.getInstance().pickServerExcluding(false, params.getDomains());
        // 记录已使用的服务器
        params.addDomain(host);
        return host;
    }

    @Override
    public DnsServer discoverServer(RequestParams2 params) {
        return requestServerDiscovery(params);
    }

    @Override
    public HttpResponse2 resolveDomain(DomainRequest domainRequest) throws Exception {
        return requestDomainResolve(domainRequest);
    }

    @Override
    protected void onConfigChanged(boolean isForceChanged) {
        if (isForceChanged) {
            RequestManager2.getInstance().onHttpHijacking(true);
        }
    }

    @Override
    protected String getServerAddress(boolean isHttp) {
        String server = ServerCacheManager.getInstance().pickDynamicServer(false);
        return isHttp ? server + ":80" : server + ":443";
    }

    @Override
    protected String getHost() {
        return "httpdns.provider.example";
    }

}
