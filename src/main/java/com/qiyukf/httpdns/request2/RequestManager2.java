/*
 * Process-wide coordinator for the httpdns flow. detectNetwork runs a NetworkDetector, stores the
 * detected stack (currentNetworkType) and the stack used to pick requesters (usedNetworkType),
 * then sends the server-list (/s) request. A successful /s result updates the DNS server table, is
 * published, resets downgrade handlers and refreshes the cache. resolveDomains sends a batch
 * domain request through a requester chosen the same way, publishes each parsed DomainInfo and
 * hands a domain-to-IP map to the cache callback. canRequestDomain gates domain requests on a
 * successful detection and, outside DOMAIN mode, on serverRequested.
 */
package com.qiyukf.httpdns.request2;

import android.text.TextUtils;

import com.qiyukf.httpdns.HttpDnsManager;
import com.qiyukf.httpdns.cache.DnsCacheManager;
import com.qiyukf.httpdns.cache.DnsCallback;
import com.qiyukf.httpdns.cache.ServerCacheManager;
import com.qiyukf.httpdns.callback.ResolveCallback;
import com.qiyukf.httpdns.config.ExecutorHelper;
import com.qiyukf.httpdns.downgrade.DowngradeManager;
import com.qiyukf.httpdns.model.DomainInfo;
import com.qiyukf.httpdns.model.HttpResponse2;
import com.qiyukf.httpdns.model.IpListParcel;
import com.qiyukf.httpdns.model.IpStackType;
import com.qiyukf.httpdns.notify.ResultNotifyService;
import com.qiyukf.httpdns.quality.cache.DomainInfoCache;
import com.qiyukf.httpdns.request3.AbstractRequester;
import com.qiyukf.httpdns.request2.handler.DomainStackRequester;
import com.qiyukf.httpdns.request3.RequestHandlerBase;
import com.qiyukf.httpdns.request3.ServerBackupRequester;
import com.qiyukf.httpdns.request3.ServerDomainRequester;
import com.qiyukf.httpdns.request3.ServerIpRequester;
import com.qiyukf.httpdns.cache.entity.DnsServer;
import com.qiyukf.httpdns.cache.manager.DnsServerManager;
import com.qiyukf.httpdns.util.CollectionUtil;
import com.qiyukf.httpdns.util.IdUtil;
import com.qiyukf.httpdns.util.Logger2;
import com.qiyukf.httpdns.util.NetworkUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RequestManager2 {

    private static final String TAG = "[" + RequestManager2.class.getSimpleName() + "]";
    /**
     * Volatile, so that the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    private static volatile RequestManager2 instance;

    /**
     * When set, it receives each accepted detection result before usedNetworkType is chosen and
     * before the /s request is sent.
     */
    private DnsCallback listener;

    /**
     * Cleared at the start of every sendServerRequest. Only markServerRequested sets it to true.
     * canRequestDomain returns it whenever usedNetworkType is not DOMAIN.
     */
    private boolean serverRequested = false;
    /**
     * Replaced with a new UUID on every detection and also passed as the clientIp argument of
     * sendServerRequest.
     */
    private String sessionId = "";
    private String requestId = "";

    /**
     * Detected stack. It stays NETWORK_UNKNOWN until the first detection finishes, and while it is
     * NETWORK_UNKNOWN or FAILED, both /s requests and domain requests are refused.
     */
    private IpStackType currentNetworkType = IpStackType.NETWORK_UNKNOWN;
    /**
     * Stack that selects the requester, which can differ from the detected one. For example, after
     * a detection started with DOMAIN it is DOMAIN even when IPV4 was detected.
     */
    private IpStackType usedNetworkType = IpStackType.NETWORK_UNKNOWN;

    /**
     * Combined by AND with the HTTPS option in resolveDomains. startDetectAsync sets it back to
     * true, and onHttpHijacking(true) sets it to false.
     */
    private boolean httpsUpgradeAllowed = true;

    private RequestManager2() {
    }

    public static RequestManager2 getInstance() {
        if (instance == null) {
            synchronized (RequestManager2.class) {
                if (instance == null) {
                    instance = new RequestManager2();
                }
            }
        }
        return instance;
    }

    /**
     * 刷新网络状态：
     * 有网络时清空 DNS 服务表并重新探测网络，否则刷新 server 缓存
     */
    public void refreshNetwork() {
        // Runs on the caller's thread, which stays blocked through both pings and the /s request,
        // because detect() and the callback are synchronous. Offline, only the server cache is
        // reloaded and the detected types stay unchanged.
        if (NetworkUtil.isNetworkConnected()) {
            DnsServerManager.getInstance().clearTable();
            detectNetwork(true, IpStackType.DOMAIN);
        } else {
            ServerCacheManager.getInstance().updateCacheFromDatabase();
        }
    }

    /**
     * 异步进行网络类型探测操作并发起 /s 请求
     */
    public void startDetectAsync() {

        // Runs before the task is submitted, so an HTTPS disable left by earlier hijack handling
        // is lifted even when the device turns out to be offline.
        setHttpsUpgradeAllowed(true);

        ExecutorHelper.submit(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked on the worker thread. When offline, no detection runs
                // and both network types keep their earlier values.
                if (NetworkUtil.isNetworkConnected()) {
                    detectNetwork(true, IpStackType.DOMAIN);
                }
            }
        });
    }

    /**
     * When useGiven is true, usedNetworkType is forced to givenType after detection; both callers
     * pass true with DOMAIN, so the DOMAIN requester is used whatever stack was detected. The
     * detection, the callback and the /s request all run on the calling thread.
     */
    private void detectNetwork(final boolean useGiven, final IpStackType givenType) {
        sessionId = UUID.randomUUID().toString();

        // log
        if (Logger2.DebugLogger.isEnabled()) {
            Logger2.DebugLogger.debug(TAG + "发起网络环境探测.");
        }

        // Snapshot of this call's session. If call A sets s1 and call B sets s2 before A's pings
        // finish, A's callback sees s1 differ from s2 and discards its result, so only the newest
        // detection applies.
        final String snapshotSessionId = sessionId;
        NetworkDetector detector = new NetworkDetector(new NetworkDetector.DetectCallback() {
            @Override
            public void onResult(IpStackType currentNetworkType) {
                if (!TextUtils.equals(snapshotSessionId, sessionId)) {
                    // log
                    if (Logger2.DebugLogger.isEnabled()) {
                        Logger2.DebugLogger.debug(TAG + "currentSessionId 发生变化，忽略当前网络探测结果.");
                    }
                    return;
                }

                // log
                if (Logger2.DebugLogger.isEnabled()) {
                    Logger2.DebugLogger.debug(TAG + "网络环境探测結束，真实网络环境：" + currentNetworkType.getDescription());
                }

                // 探测后的真实网络类型
                RequestManager2.this.currentNetworkType = currentNetworkType;

                if (listener != null) {
                    listener.onResult(currentNetworkType);
                }

                if (useGiven) {
                    usedNetworkType = givenType;
                } else {
                    usedNetworkType = currentNetworkType;
                }

                // 实际使用的网络类型
                if (Logger2.DebugLogger.isEnabled()) {
                    Logger2.DebugLogger.debug(TAG + "网络环境探测結束，实际使用：" + usedNetworkType.getDescription());
                }

                // 发起 /s 请求
                sendServerRequest(HttpDnsManager.getInstance().getCache(), sessionId);
            }
        });
        detector.detect();
    }

    /**
     * 发起 Server 请求
     */
    private void sendServerRequest(ResolveCallback callback, String clientIp) {
        // Cleared first, so in IP modes canRequestDomain returns false from now on, even if this
        // request succeeds, until markServerRequested is called.
        serverRequested = false;
        // Checks the detected type, not usedNetworkType. A detection that ended in FAILED stops
        // the /s request even when usedNetworkType is DOMAIN.
        if (!isNetworkAvailable()) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.debug(TAG + "[serverRequest] 当前网络环境不能请求 server: " + currentNetworkType);
            }
            return;
        }

        IpStackType ipStackType = usedNetworkType;
        // getRequestHandler returns null for any type other than IPV4, IPV6, IP_DUAL_STACK and
        // DOMAIN. In that case no request is sent and requestId keeps its previous value.
        RequestHandlerBase serverRequestHandler = getRequestHandler(ipStackType);
        if (serverRequestHandler == null) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.debug(TAG + "[serverRequest] getRequestHandler is null.");
            }
            return;
        }

        // 生成每一次 /s 请求的Id
        requestId = UUID.randomUUID().toString();

        RequestParams2 params2 = new RequestParams2();
        params2.setCurrentNetworkType(currentNetworkType);
        params2.setUsedNetworkType(ipStackType);
        params2.setCallback(callback);
        params2.setClientIp(clientIp);

        // A null DnsServer means the /s request failed. On success the steps run in this order:
        // store the server in the table, publish it, reset the downgrade handlers for the used
        // stack, then refresh the cache.
        DnsServer dnsServer = serverRequestHandler.requestServer(params2);
        if (dnsServer == null) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.debug(TAG + "[serverRequest] /s 请求失败.");
            }
            serverRequested = false;
        } else {
            // 成功拉取 /s列表，更新服务到dns表
            DnsServerManager.getInstance().createOrUpdate(dnsServer);

            // 通知服务到内部组件
            ResultNotifyService.getInstance().publishDomainResult(dnsServer);

            // 重置降级触发条件
            DowngradeManager.getInstance().resetHandlers(ipStackType);

            // /s 强制刷新缓存
            HttpDnsManager.getInstance().refreshCache();
        }

    }

    /**
     * 标记已拉取过 /s
     */
    public void markServerRequested() {
        // The only place that sets serverRequested to true. In IP modes domain requests stay
        // blocked until this is called.
        serverRequested = true;
    }

    /**
     * 批量解析域名
     */
    public List<DomainInfo> resolveDomains(List<String> domains) {

        // An empty batch returns an immutable empty list without publishing anything.
        if (CollectionUtil.isEmpty(domains)) {
            return Collections.emptyList();
        }

        // 检测是否离线
        boolean online = NetworkUtil.isNetworkConnected();
        if (!online) {
            // Offline, the requested domains are published as a request notification and an empty
            // list is returned; no network request is made.
            ResultNotifyService.getInstance().publishDomainRequest(new IpListParcel(domains)); // 离线时通知域名请求
            return Collections.emptyList();
        }

        // 1、检测当前是否处于降级状态，如果是则直接返回
        if (DowngradeManager.getInstance().isDomainRequestFrozen()) {
            // log
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.debug("[handlerMultiHttpDNS] 当前处于冻结状态。");
            }
            return Collections.emptyList();
        }

        // 2、封装 httpdns 请求参数
        DomainRequest domainRequest = new DomainRequest();
        domainRequest.setDomains(domains);
        // HTTPS is used only when upgrading is still allowed and the options enable HTTPS, so
        // hijack handling can turn it off without touching the options.
        domainRequest.setHttpsEnabled(httpsUpgradeAllowed && HttpDnsManager.getInstance().getOptions().isHttpsEnabled());

        // 3、发起请求
        String ipLayerSession = IdUtil.generateId();
        HttpResponse2 httpResponse = RequestManager2.getInstance().getDomainResult(domainRequest);
        // A null or unsuccessful response gives an empty list, and the cache callback is not
        // called.
        if (httpResponse != null && httpResponse.isSuccess()) {
            String content = httpResponse.getContent();
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.debug(TAG + "handlerMultiHttpDNS /d response: " + content);
            }

            // 解析获取 DomainInfo 列表
            final List<DomainInfo> domainInfoList = DomainInfo.parseDomainList(content, ipLayerSession);

            // Keyed by domain, so if a domain appears twice in the response, the later entry's IPs
            // replace the earlier ones.
            Map<String, List<String>> domainToIpMap = new HashMap<>(8);

            if (domainInfoList != null && !domainInfoList.isEmpty()) {
                for (final DomainInfo domainInfo : domainInfoList) {
                    if (domainInfo == null) {
                        continue;
                    }

                    // Entries flagged as score are marked local-DNS only, and a DomainInfo built
                    // from them is saved to the DNS cache and DomainInfoCache on an executor
                    // thread. Other entries get the stack strategy of the detected type, not
                    // usedNetworkType. The entry passed to publishDomainResult and the map is the
                    // original.
                    if (domainInfo.isScore()) {
                        domainInfo.setLocalDnsOnly(true);
                        // 异步保存副本
                        final DomainInfo copy = new DomainInfo(domainInfo);
                        ExecutorHelper.submit(new Runnable() {
                            @Override
                            public void run() {
                                DnsCacheManager.getInstance().saveRecord(copy);
                                DomainInfoCache.getInstance().put(copy);
                            }
                        });
                    } else {
                        domainInfo.applyStackStrategy(RequestManager2.getInstance().getCurrentNetworkType());
                    }

                    // 通知域名解析结果
                    ResultNotifyService.getInstance().publishDomainResult(domainInfo);

                    domainToIpMap.put(domainInfo.getDomain(), domainInfo.getUseIp());
                }

                // Called only when the parsed list is non-empty, even if every entry in it was
                // null. The request is described by the domain list's toString.
                ResolveCallback callback = HttpDnsManager.getInstance().getCache();
                if (callback != null) {
                    callback.onSuccess(httpResponse.getUrl(), domains.toString(), httpResponse.getStatusCode(), content, domainToIpMap);
                }

                return domainInfoList;
            } else {
                return Collections.emptyList();
            }
        } else {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.debug(TAG + "getDomainInfoList, httpResponse is not success !");
            }
            return Collections.emptyList();
        }
    }

    /**
     * 请求域名解析结果，出错时返回 null
     */
    public HttpResponse2 getDomainResult(DomainRequest domainRequestTask) {
        // A null request yields null, the same as a missing handler or a failed call, so callers
        // cannot tell these cases apart.
        if (domainRequestTask == null) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.debug(TAG + "getDomainResult, domainRequestTask is null !");
            }
            return null;
        }

        // The handler is chosen by usedNetworkType, and each call builds a fresh requester
        // instance.
        RequestHandlerBase requestHandlerBase = getRequestHandler(usedNetworkType);
        if (requestHandlerBase == null) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.debug(TAG + "getDomainResult, requestHandler is null !");
            }
            return null;
        }

        // Any exception from the requester is turned into null, so resolveDomains treats it as a
        // failed response.
        try {
            return requestHandlerBase.requestDomain(domainRequestTask);
        } catch (Exception e) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.error(TAG + "getDomainResult error: " + e.getMessage());
            }
            return null;
        }
    }

    /**
     * 根据网络环境获取不同的请求处理类
     */
    private RequestHandlerBase getRequestHandler(IpStackType currentIpStackType) {
        // Maps stack type to requester: IPV4 to ServerDomainRequester, IPV6 to
        // ServerBackupRequester, IP_DUAL_STACK to ServerIpRequester and DOMAIN to
        // DomainStackRequester. FAILED, NETWORK_UNKNOWN and any other value give null.
        AbstractRequester handler = null;

        switch (currentIpStackType) {
            case IPV4:
                handler = new ServerDomainRequester();
                break;
            case IPV6:
                handler = new ServerBackupRequester();
                break;
            case IP_DUAL_STACK:
                handler = new ServerIpRequester();
                break;
            case DOMAIN:
                handler = new DomainStackRequester();
                break;
            default: break;
        }

        return handler;
    }

    /**
     * 是否可以请求 Server
     */
    private boolean isNetworkAvailable() {
        return currentNetworkType != IpStackType.FAILED &&
                currentNetworkType != IpStackType.NETWORK_UNKNOWN;
    }

    /**
     * 检测当前是否可以发送域名请求
     * 1、网络环境探测必须探测成功
     * 2、如果不是 Domain 类型，需要已拉取过 /s
     */
    public boolean canRequestDomain() {
        // A failed or unfinished detection blocks domain requests in every mode. The log reports
        // usedNetworkType, while the check uses currentNetworkType.
        if (currentNetworkType == IpStackType.FAILED ||
                currentNetworkType == IpStackType.NETWORK_UNKNOWN) {
            // log
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.debug(TAG + "ifCanRequestDomain, 当前 currentIpStackType 不允许请求: " + usedNetworkType);
            }
            return false;
        }

        // DOMAIN mode needs no prior /s pull, so it passes as soon as detection has succeeded.
        if (usedNetworkType == IpStackType.DOMAIN) {
            // log
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.debug(TAG + "ifCanRequestDomain, 当前 use ip type 为 domain，可以发起请求.");
            }
            return true;
        }

        // 当网络类型是ip类型时，需要判断是否成功请求过/s
        if (Logger2.DebugLogger.isEnabled()) {
            Logger2.DebugLogger.debug(TAG + "ifCanRequestDomain, 当前 /s 状态: " + serverRequested);
        }
        return serverRequested;
    }

    /**
     * 切换到 ip 请求模式
     */
    public void resetIpMode() {
        changeToIpRequestMode();
    }

    /**
     * 发生劫持时关闭 https 升级，否则切换到 IP 请求模式
     */
    public void onHttpHijacking(boolean hasHijacking) {
        // A true flag only turns off HTTPS upgrading and leaves the request mode alone. A false
        // flag switches to IP mode and sends a new /s request.
        if (hasHijacking) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.debug(TAG + "onHttpHijacking, 升级到 https.");
            }

            // 关闭https升级
            setHttpsUpgradeAllowed(false);
        } else {
            changeToIpRequestMode();
        }
    }

    /**
     * 切换为 ip 请求模式
     */
    private void changeToIpRequestMode() {
        if (Logger2.DebugLogger.isEnabled()) {
            Logger2.DebugLogger.debug(TAG + "changeToIpRequestMode, 切换到 ip 请求模式.");
        }

        // Requests now follow the detected stack. For example, if IP_DUAL_STACK was detected, the
        // next requester is ServerIpRequester.
        usedNetworkType = currentNetworkType;

        // 重置降级临界条件
        DowngradeManager.getInstance().reset();

        // 重新发起 /s 请求
        sendServerRequest(HttpDnsManager.getInstance().getCache(), sessionId);
    }

    public void setHttpsUpgradeAllowed(boolean httpsUpgradeAllowed) {
        this.httpsUpgradeAllowed = httpsUpgradeAllowed;
    }

    public IpStackType getCurrentNetworkType() {
        return currentNetworkType;
    }

    /**
     * Changes the requester selection without sending a new /s request or resetting
     * serverRequested.
     */
    public void setUsedNetworkType(IpStackType usedNetworkType) {
        this.usedNetworkType = usedNetworkType;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setCurrentNetworkType(IpStackType currentNetworkType) {
        this.currentNetworkType = currentNetworkType;
    }
}
