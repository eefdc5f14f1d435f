/*
 * Resolves domains against a single fixed host, the built-in default unless the options name a
 * custom one, and skips server discovery. That host is used both as the Host header and as the
 * server address, with no port appended. A network error resets the IP mode, and a suspected
 * hijack is always reported, with the request's https flag passed through.
 */
package com.qiyukf.httpdns.request3;

import android.text.TextUtils;

import com.qiyukf.httpdns.HttpDnsManager;
import com.qiyukf.httpdns.cache.entity.DnsServer;
import com.qiyukf.httpdns.config.DnsOptions;
import com.qiyukf.httpdns.model.HttpResponse2;
import com.qiyukf.httpdns.request2.DomainRequest;
import com.qiyukf.httpdns.request2.RequestManager2;
import com.qiyukf.httpdns.request2.RequestParams2;
import com.qiyukf.httpdns.util.IdUtil;

/**
 * 固定域名的请求方式
 */

public class FixedHostRequester extends AbstractRequester {
    private static final String TAG3 = DomainRequest.class.getSimpleName();

    private String host = "httpdns.provider.example";

    /**
     * The host is read once at construction, so a custom host set later does not affect an
     * existing instance. Missing options or an empty custom host keep the default.
     */
    public FixedHostRequester() {
        DnsOptions dnsOptions = HttpDnsManager.getInstance().getOptions();
        if (dnsOptions != null) {
            String customHttpDnsHost = dnsOptions.getCustomHttpDnsHost();
            if (!TextUtils.isEmpty(customHttpDnsHost)) {
                host = customHttpDnsHost;
            }
        }
    }

    /**
     * Returns a server record with empty content and a new id, without any network call.
     */
    @Override
    public DnsServer discoverServer(RequestParams2 params) {
        // 不需要发起服务发现请求
        return new DnsServer(IdUtil.generateId(), "", params.getCurrentNetworkType(), params.getUsedNetworkType());
    }

    @Override
    public HttpResponse2 resolveDomain(DomainRequest domainRequest) throws Exception {
        return requestDomainResolve(domainRequest);
    }

    @Override
    protected String getHost() {
        return host;
    }

    /**
     * Not consulted, since discoverServer never calls requestServerDiscovery.
     */
    @Override
    protected String getServerHost(RequestParams2 params) {
        return null;
    }

    @Override
    protected String getServerAddress(boolean isHttp) {
        return host;
    }

    @Override
    protected void onRequestError() {
        RequestManager2.getInstance().resetIpMode();
    }

    @Override
    protected void onConfigChanged(boolean isForceChanged) {
        RequestManager2.getInstance().onHttpHijacking(isForceChanged);
    }

}
