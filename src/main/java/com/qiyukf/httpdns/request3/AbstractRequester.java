/*
 * Implements the HTTP flows shared by all requesters. Server discovery retries with a newly picked
 * server until a reply verifies or attempts run out. Domain resolution filters the domains,
 * queries a server, releases the request pool and checks the reply. Subclasses supply the Host
 * header, the discovery server, the resolve address and the hooks for network errors and suspected
 * hijacks. Requests carry a signature over the product key and a timestamp, and replies must carry
 * a signature that verifies against the embedded public key. Failure paths return null.
 */
package com.qiyukf.httpdns.request3;

import android.text.TextUtils;

import com.qiyukf.httpdns.HttpDnsManager;
import com.qiyukf.httpdns.cache.entity.DnsServer;
import com.qiyukf.httpdns.callback.RequestCallback;
import com.qiyukf.httpdns.config.DnsOptions;
import com.qiyukf.httpdns.downgrade.DowngradeManager;
import com.qiyukf.httpdns.filter.FilterChain;
import com.qiyukf.httpdns.model.HttpResponse2;
import com.qiyukf.httpdns.request.HttpUtil;
import com.qiyukf.httpdns.request2.DomainRequest;
import com.qiyukf.httpdns.request2.RequestManager2;
import com.qiyukf.httpdns.request2.RequestParams2;
import com.qiyukf.httpdns.util.CollectionUtil;
import com.qiyukf.httpdns.util.HashUtil;
import com.qiyukf.httpdns.util.IdUtil;
import com.qiyukf.httpdns.util.Logger2;
import com.qiyukf.httpdns.util.RsaUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 具体的一些请求，调用方式
 */

public abstract class AbstractRequester implements RequestHandlerBase {

    private static final String TAG = AbstractRequester.class.getSimpleName();

    /**
     * 服务发现
     */
    protected DnsServer requestServerDiscovery(RequestParams2 params) {
        if (params == null) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log(TAG + "requestServerDiscovery, serverRequestTask is null !");
            }
            return null;
        }

        // 1. 校验次数
        if (params.getRetryCount() > 2) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log(TAG + "requestServerDiscovery, serverRequestTask is null !");
            }
            return null;
        }

        // 2. 构造url
        String host = getServerHost(params);
        if (TextUtils.isEmpty(host)) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log(TAG + "requestServerDiscovery, getServerDiscoveryHost is null !");
            }
            return null;
        }

        // The discovered host is only the connection target; the Host header still comes from
        // getHost.
        String url = "https://" + host + ":443/httpdns/v2/s";
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // 3. 请求
        HttpResponse2 response = HttpUtil.request(getHost(), url, buildHeaders(), params.getCallback());

        // A network error, a non-success status and a failed signature check are all handled the
        // same way: each one triggers another attempt.
        if (response.isNetworkError()
                || !response.isSuccess()
                || isHttpHijacking(response)) {
            // 其中一个返回不正确都需要重新发起请求
            params.incrementRetryCount();

            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log(TAG + "requestServerDiscovery, 请求失败，尝试重新请求，index： " + params.getRetryCount());
            }

            return requestServerDiscovery(params);
        }

        if (Logger2.DebugLogger.isEnabled()) {
            Logger2.DebugLogger.log(TAG + "requestServerDiscovery, 请求成功： " + response.getContent());
        }

        return new DnsServer(IdUtil.generateId(), response.getContent(), params.getCurrentNetworkType(), params.getUsedNetworkType());
    }

    protected abstract String getHost();

    protected abstract String getServerHost(RequestParams2 params);

    protected abstract String getServerAddress(boolean isHttp);

    /**
     * Returns the verified response, or null when the request is null, every domain was filtered
     * out, no URL could be built, or any check failed; callers cannot tell these cases apart.
     */
    protected HttpResponse2 requestDomainResolve(DomainRequest domainRequest) throws Exception {
        if (domainRequest == null) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log(TAG + "requestDomainResolve, domainRequestTask is null !");
            }

            return null;
        }

        // 2. 校验域名合法性
        List<String> domainList = FilterChain.getInstance().proceed(domainRequest.getDomains());
        if (CollectionUtil.isEmpty(domainList)) {
            // 过滤后为空，不进行lookup
            return null;
        }

        // 3. 发起网络请求
        String url = buildDomainUrl(domainRequest);
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        RequestCallback callback = HttpDnsManager.getInstance().getCache();
        // The pool is released right after the call returns, whatever the outcome, so its stamps
        // only block repeats while a request is in flight. If the call throws, the stamps stay
        // until they expire.
        HttpResponse2 response = HttpUtil.request(getHost(), url, buildSessionHeaders(), callback);

        // 4. 解除失效域名
        FilterChain.getInstance().invalidate(domainList);

        // 5. 检测网络是否出错
        if (response.isNetworkError()) {
            // 需要异常处理
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log("[requestDomainResolve] isDnsError.");
            }

            // The base hook does nothing; FixedHostRequester resets the IP mode here.
            onRequestError();
            return null;
        }

        // 6. 检查请求是否成功
        if (!response.isSuccess()) {
            // A non-success status only records the failure time with the downgrade manager, and
            // no hook is called.
            long now = System.currentTimeMillis();
            DowngradeManager.getInstance().recordRequestTime(now);
            return null;
        }

        // 7. 检查是否劫持
        if (isHttpHijacking(response)) {
            // On a suspected hijack the request's https flag goes to the config hook; the
            // server-picking subclasses act only when the flag is true.
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log("[requestDomainResolve] isHttpHijacking.");
            }

            // 配置更改
            onConfigChanged(domainRequest.isHttpsEnabled());

            return null;
        }

        return response;
    }

    private String buildDomainUrl(DomainRequest domainRequest) {
        if (domainRequest == null) {
            return null;
        }

        String host = joinHosts(domainRequest.getDomains());
        if (TextUtils.isEmpty(host)) {
            return null;
        }

        final boolean isHttpsEnabled = domainRequest.isHttpsEnabled();
        String scheme = isHttpsEnabled ? "http://" : "https://";

        String server = getServerAddress(isHttpsEnabled);
        if (TextUtils.isEmpty(server)) {
            return null;
        }

        String url = scheme + server + "/httpdns/v2/d?domain=" + host;
        return url;
    }

    /**
     * 链接域名，结尾不带逗号
     *
     * @param domains 需要链接的域名列表
     */
    private String joinHosts(List<String> domains) {
        if (domains == null || domains.isEmpty()) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < domains.size(); i++) {
            String domain = domains.get(i);

            domain = stripScheme(domain);
            builder.append(domain);
            builder.append(",");
        }

        // 末尾带逗号的
        String host = builder.toString();
        // The list is non-empty and each element adds a comma, so the text is never empty here and
        // the substring below is in range.
        if (TextUtils.isEmpty(host)) {
            return null;
        }

        // 去掉末尾逗号
        return host.substring(0, host.length() - 1);
    }

    /**
     * One timestamp feeds both the signature and the timestamp header, so the two always match.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> header = new HashMap<>();

        header.put("Accept-Encoding", "gzip");
        header.put("X-SDK-VERSION", "1.3.0.6");
        header.put("Host", getHost());
        header.put("Content-Type", "application/json");

        DnsOptions dnsOptions = HttpDnsManager.getInstance().getOptions();
        long now = System.currentTimeMillis();
        String productKey = dnsOptions.getProductKey();
        header.put("netease-app", productKey);
        header.put("netease-sign", sign(productKey, now));
        header.put("timestamp", String.valueOf(now));

        return header;
    }

    /**
     * A null response, missing headers or an empty body count as not hijacked. Otherwise, each of
     * the source, nonce and sign headers is looked up by exact key, and its last value is used; a
     * missing or empty value means hijacked.
     */
    protected boolean isHttpHijacking(HttpResponse2 response) {
        if (response == null) {
            return false;
        }

        Map<String, List<String>> headers = response.getHeaders();
        if (headers == null || headers.isEmpty()) {
            return false;
        }

        String content = response.getContent();
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        // 1.验证来源是否是httpdns
        if (!headers.containsKey("httpdns-source")) {
            return true;
        }
        List<String> sourceList = headers.get("httpdns-source");
        if (sourceList == null || sourceList.isEmpty()) {
            return true;
        }
        String source = sourceList.get(sourceList.size() - 1);
        if (!TextUtils.equals(source, "netease")) {
            return true;
        }

        // 2. 验证nonce
        if (!headers.containsKey("httpdns-nonce")) {
            return true;
        }
        List<String> nonceList = headers.get("httpdns-nonce");
        if (nonceList == null || nonceList.isEmpty()) {
            return true;
        }
        String nonce = nonceList.get(nonceList.size() - 1);
        if (TextUtils.isEmpty(nonce)) {
            return true;
        }

        // 3. 验证签名
        if (!headers.containsKey("httpdns-sign")) {
            return true;
        }
        List<String> signList = headers.get("httpdns-sign");
        if (signList == null || signList.isEmpty()) {
            return true;
        }
        String sign = signList.get(signList.size() - 1);
        if (TextUtils.isEmpty(sign)) {
            return true;
        }

        // response body + nonce | sign
        boolean result = false;
        try {
            result = RsaUtil.verify("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAIyYR92tGgfA18aQMOWtbkHNE/Y3w/wMsibUFYrz6Wzoh7O/vO1XOdFF40Im1Wm6emfrBksK4WCMLXUqJ21P4CcCAwEAAQ==",
                    content + nonce, sign);
        } catch (Exception e) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log("[isHttpHijacking] error: " + e.getMessage());
            }
            return true;
        }

        return !result;
    }

    /**
     * Hashes httpdns-<productKey>-<timestamp>; key k at 1000 hashes the text httpdns-k-1000.
     */
    public String sign(String productKey, long timestamp) {
        String key = "httpdns-" + productKey + "-" + timestamp;
        return HashUtil.hash(key);
    }

    /**
     * Builds a fresh copy of the base headers and adds the OS type and the current request id;
     * only domain resolution uses it.
     */
    private Map<String, String> buildSessionHeaders() {
        Map<String, String> headers = buildHeaders();
        // 追加内容
        headers.put("X-OS-TYPE", "android");
        headers.put("X-SESSION-ID", RequestManager2.getInstance().getRequestId());
        return headers;
    }

    /**
     * https://www.example.com or http://www.example.com
     * 成 www.example.com
     * 如果不以http或https开头，则原样返回
     */
    private String stripScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // String.replace removes every occurrence, not only a leading one. Text without a scheme
        // is returned unchanged, and empty input gives null.
        if (url.contains("http://")) {
            url = url.replace("http://", "");
        }

        if (url.contains("https://")) {
            url = url.replace("https://", "");
        }

        return url;
    }

    protected void onRequestError() {
    }

    protected void onConfigChanged(boolean isForceChanged) {
    }
}
