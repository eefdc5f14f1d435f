/*
 * Process-wide singleton entry point for HTTP DNS resolution. init stores the application context
 * and options, loads hot domains when scoring is on without a custom sort, prepares the cache
 * database, passes itself to ResultNotifyService and starts a NetworkMonitor. isInitialized turns
 * true only if all of that finished without an exception. resolveDomains and getSingleIp split
 * domains into those served from the cache and those needing a request. Cached results return at
 * once, while the rest are resolved on ExecutorHelper and delivered through the callback.
 * onNetworkChanged tracks the network type and, on a real switch, moves the per-network domain
 * cache, clears dynamic servers and starts detection.
 */
package com.qiyukf.httpdns;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.android.extension.function.Callback;
import com.qiyukf.android.extension.servicekeeper.service.ipc.lifecycle.IpcLifecycle;
import com.qiyukf.httpdns.cache.DnsCacheManager;
import com.qiyukf.httpdns.cache.ServerCacheManager;
import com.qiyukf.httpdns.callback.DomainCallback;
import com.qiyukf.httpdns.callback.DomainMapCallback;
import com.qiyukf.httpdns.callback.ResolveCallback;
import com.qiyukf.httpdns.config.DnsOptions;
import com.qiyukf.httpdns.config.ExecutorHelper;
import com.qiyukf.httpdns.cache2.DnsCacheOpenHelper;
import com.qiyukf.httpdns.log.HttpDnsLog;
import com.qiyukf.httpdns.model.DomainInfo;
import com.qiyukf.httpdns.notify.ResultNotifyService;
import com.qiyukf.httpdns.request2.RequestManager2;
import com.qiyukf.httpdns.score.HotDomainLoader;
import com.qiyukf.httpdns.score.network.DomainInfoCache;
import com.qiyukf.httpdns.util.CollectionUtil;
import com.qiyukf.httpdns.util.IdUtil;
import com.qiyukf.httpdns.util.Logger2;
import com.qiyukf.httpdns.util.NetworkMonitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HttpDnsManager implements IpcLifecycle {

    private final static String TAG = "[" + HttpDnsManager.class.getSimpleName() + "]";

    /**
     * Created lazily by getInstance under a lock on the class.
     */
    private static HttpDnsManager instance = null;

    private Context context;

    private DnsOptions options;

    private ResolveCallback cache;

    private NetworkMonitor networkMonitor;

    /**
     * Static, so the first onNetworkChanged call in the process only records the current type and
     * is not treated as a switch.
     */
    private static boolean firstNetworkCheck = true;

    /**
     * Type in use before the most recent switch. It stays empty until one happens, and
     * refreshCache picks candidate hosts by it.
     */
    private String lastNetworkType = "";

    private String currentNetworkType = "";

    /**
     * Set only at the end of a successful init; an exception inside init leaves it unchanged.
     */
    private static boolean initialized = false;

    private HttpDnsManager() {
    }

    public static HttpDnsManager getInstance() {
        if (instance == null) {
            synchronized (HttpDnsManager.class) {
                if (instance == null) {
                    instance = new HttpDnsManager();
                }
            }
        }

        return instance;
    }

    /**
     * A null context makes this a no-op. Null options keep any options set by an earlier call and
     * otherwise fall back to the defaults, so calling init again with null does not reset them.
     */
    public void init(Context context, DnsOptions options) {
        if (context == null) {
            return;
        }
        try {
            this.context = context.getApplicationContext();
            if (options != null) {
                this.options = options;
            } else {
                if (this.options == null) {
                    this.options = DnsOptions.DnsOptionsBuilder.createDefault();
                }
            }

            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.info(TAG + "options: " + this.options.toString());
            }

            // Hot domains are loaded only when scoring is enabled and no custom sort is supplied.
            if (this.options.getCustomSort() == null && this.options.isOpenScore()) {
                HotDomainLoader.getInstance().init(context);
            }

            new DnsCacheOpenHelper(this.context).init();
            ResultNotifyService.getInstance().publishDomainResult(this);
            networkMonitor = new NetworkMonitor();
            networkMonitor.start(context);
            // Reached only if every step above succeeded; any exception is logged instead.
            initialized = true;
        } catch (Exception e) {
            Logger2.DebugLogger.error(TAG + "init, error: ", e);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * The network refresh runs on the executor, not on the thread that reports the lifecycle
     * change.
     */
    @Override
    public void onStop() {
        ExecutorHelper.submit(new Runnable() {
            @Override
            public void run() {
                RequestManager2.getInstance().refreshNetwork();
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public ResolveCallback getCache() {
        return cache;
    }

    /**
     * Falls back to default options so lookups made before init still have a configuration.
     */
    public DnsOptions getOptions() {
        if (options == null) {
            options = DnsOptions.DnsOptionsBuilder.createDefault();
        }
        return options;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the first cached usable IP, or null when nothing suitable is cached yet. In that
     * case the answer arrives later through callback.
     */
    public String getSingleIp(String domain, final DomainCallback callback) {
        List<String> ips = getServerIpList(domain, callback);
        if (!CollectionUtil.isEmpty(ips)) {
            return ips.get(0);
        }
        return null;
    }

    /**
     * The returned map holds only domains satisfied from the cache. If any domain needs a request,
     * callback later receives a new map with the cached entries plus the fresh results. If every
     * domain is cached, callback is never called. For example, with [a, b], where a is cached and
     * fresh and b is unknown, this returns {a}, and callback later gets {a, b}.
     */
    public Map<String, DomainInfo> resolveDomains(List<String> domainList, final DomainMapCallback callback) {
        if (CollectionUtil.isEmpty(domainList)) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.info(TAG + "getSingleIpByAsync domainList isEmpty.");
            }
            // An empty or null list returns an empty map without invoking callback.
            return Collections.emptyMap();
        }
        final Map resultMap = new HashMap();
        final Set needRequestDomainSet = new HashSet();
        dispatchDomains(domainList, new Callback<DomainInfo>() {
            @Override
            public void accept(DomainInfo domainInfo) {
                if (domainInfo != null) {
                    resultMap.put(domainInfo.getDomain(), domainInfo);
                }
            }
        }, new Callback<String>() {
            @Override
            public void accept(String domain) {
                needRequestDomainSet.add(domain);
            }
        });

        final DnsOptions dnsOptions = getOptions();
        if (!CollectionUtil.isEmpty(needRequestDomainSet)) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.info(TAG + "needRequestDomainSet is :" + needRequestDomainSet.toString());
            }
            ExecutorHelper.submit(new Runnable() {
                @Override
                public void run() {
                    // With refreshExpiringCache, all cached hosts join the request so they are
                    // refreshed alongside the missing ones. Being a set, duplicates collapse, and
                    // the refreshed hosts also appear in the callback's map.
                    if (dnsOptions != null && dnsOptions.isRefreshExpiringCache()) {
                        List<String> hotDomain = DnsCacheManager.getInstance().getCachedHosts();
                        if (!CollectionUtil.isEmpty(hotDomain)) {
                            // 合并域名 (热缓存)
                            needRequestDomainSet.addAll(hotDomain);
                        }
                    }
                    // Blocking request, run on the executor thread.
                    List<DomainInfo> resultList = RequestManager2.getInstance()
                            .resolveDomains(new ArrayList(needRequestDomainSet));
                    // A copy is used so the map already returned to the caller is not changed by
                    // the asynchronous results.
                    Map domainCacheMap = new HashMap(resultMap);
                    if (!CollectionUtil.isEmpty(resultList)) {
                        for (DomainInfo domainInfo : resultList) {
                            if (domainInfo != null && !TextUtils.isEmpty(domainInfo.getDomain())) {
                                if (dnsOptions != null) {
                                    // 检查用户是否修改单个host的本地DNS合并配置
                                    if (dnsOptions.isMergeLocalDnsHost(domainInfo.getDomain())) {
                                        domainInfo.mergeLocalDns();
                                    }
                                }
                                // A fresh result overwrites any cached entry for the same domain.
                                domainCacheMap.put(domainInfo.getDomain(), domainInfo);
                            }
                        }
                    }
                    // Invoked even when the request returned nothing, in which case the map holds
                    // only the cached entries.
                    if (callback != null) {
                        callback.onResult(domainCacheMap);
                    }
                }
            });
        }
        return resultMap;
    }

    /**
     * Classifies each domain. Empty and blacklisted domains are skipped with neither callback.
     * Domains with no record, or whose record is remote-usable or expired, go to
     * onCacheUnsatisfied. A record that is local-usable is only logged. Any other record goes to
     * onCacheSatisfied, after the optional local DNS merge.
     */
    private void dispatchDomains(List<String> domainList,
                                 Callback<DomainInfo> onCacheSatisfied,
                                 Callback<String> onCacheUnsatisfied) {
        if (CollectionUtil.isEmpty(domainList)) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.info(TAG + "getDomainDispatchEntity domainList isEmpty.");
            }
            return;
        }

        DnsOptions options = getOptions();

        for (String domain : domainList) {
            if (TextUtils.isEmpty(domain)) {
                if (Logger2.DebugLogger.isEnabled()) {
                    Logger2.DebugLogger.info(TAG + "getSingleIpByAsync domain :" + domain + "isEmpty.");
                }
                continue;
            }

            if (DnsCacheManager.getInstance().isBlacklisted(domain)) {
                if (Logger2.DebugLogger.isEnabled()) {
                    Logger2.DebugLogger.info(TAG + "getSingleIpByAsync domain :" + domain + "isDomainInBlackList.");
                }
                continue;
            }
            DomainInfo domainInfo = DnsCacheManager.getInstance().getRecord(domain);
            // These three conditions are checked before the local-usable branch, so a record that
            // is expired is always re-requested, whatever else it reports.
            if (domainInfo == null || domainInfo.isRemoteUsable() || domainInfo.isCacheExpired()) {
                if (Logger2.DebugLogger.isEnabled()) {
                    Logger2.DebugLogger.info(TAG + "DomainResolvePreprocessing domain :" + domain
                            + " 加到待请求队列中.");
                }
                onCacheUnsatisfied.accept(domain);
            } else {
                if (domainInfo.isLocalUsable()) {
                    if (Logger2.DebugLogger.isEnabled()) {
                        Logger2.DebugLogger.info(TAG + "DomainResolvePreprocessing domain :" + domain + " isWaiting.");
                    }
                } else {
                    if (options.isMergeLocalDnsHost(domain)) {
                        // 检查用户是否修改单个host的本地DNS合并配置
                        domainInfo.mergeLocalDns();
                    }
                    onCacheSatisfied.accept(domainInfo);
                }
            }
        }
    }

    /**
     * Resolves one domain after removing its scheme. The synchronous return is the cached IP list,
     * or an empty list when nothing is cached. The callback's onIpList receives the IPs once the
     * request finishes. If none are found, it receives onIpList(null) followed by onFailure(null).
     * It is not called at all when the asynchronous map is empty.
     */
    private List<String> getServerIpList(String domain, final DomainCallback callback) {
        // An empty domain becomes null here. dispatchDomains skips that null entry, so
        // resolveDomains returns an empty map and the callback never fires.
        String domainTemp = stripScheme(domain);
        List retList = new ArrayList();
        List<String> domainList = new ArrayList();
        domainList.add(domainTemp);
        Map<String, DomainInfo> httpDnsResultMap = resolveDomains(domainList,
                new DomainMapCallback() {
                    @Override
                    public void onResult(Map<String, DomainInfo> httpDnsResultMap) {
                        List<String> ipList = new ArrayList<>();
                        if (httpDnsResultMap != null && httpDnsResultMap.size() > 0) {
                            DomainInfo domainInfo = httpDnsResultMap.get(domainTemp);
                            if (domainInfo != null) {
                                ipList = domainInfo.getUseIp();
                            }
                            if (callback != null) {
                                if (CollectionUtil.isEmpty(ipList)) {
                                    callback.onIpList(null);
                                    callback.onFailure(null);
                                } else {
                                    callback.onIpList(ipList);
                                }
                            }
                        }
                    }
                });

        if (httpDnsResultMap != null && httpDnsResultMap.size() > 0) {
            DomainInfo domainInfo = httpDnsResultMap.get(domainTemp);
            if (domainInfo != null) {
                retList = domainInfo.getUseIp();
                if (Logger2.DebugLogger.isEnabled()) {
                    Logger2.DebugLogger.info("[getDomainServerIpList] 获取有效缓存, domain: " + domain + "ips: " + retList);
                }
            }
        }

        return retList;
    }

    /**
     * Example: a first call reading "wifi" only sets current to wifi. A later "4g" sets last to
     * wifi and current to 4g, then switches the domain cache away from wifi.
     */
    public void onNetworkChanged() {
        String networkType = IdUtil.getNetworkType();
        if (firstNetworkCheck) {
            firstNetworkCheck = false;
            currentNetworkType = networkType;
            return;
        }

        // An empty reading, meaning no network, is ignored without updating either field, so a
        // later return to the same type is not counted as a switch.
        if (TextUtils.isEmpty(networkType) || networkType.equals(currentNetworkType)) {
            HttpDnsLog.info("networkType : " + networkType + "，当前无网或和上次网络相同");
            return;
        }
        HttpDnsLog.info("networkType : " + networkType + "  preNetworkType : " + currentNetworkType);

        lastNetworkType = currentNetworkType;
        currentNetworkType = networkType;
        // The per-network cache is switched before dynamic servers are cleared and detection
        // restarts, so detection runs against the new network's state.
        handleNetworkSwitch(lastNetworkType);
        // 切换网络后清理动态服务器列表
        ServerCacheManager.getInstance().clearDynamicServers();
        RequestManager2.getInstance().startDetectAsync();
    }

    /**
     * 网络切换
     */
    private void handleNetworkSwitch(String previousNetworkType) {
        if (!firstNetworkCheck) {
            DomainInfoCache.getInstance().switchNetwork(previousNetworkType);
        }
    }

    /**
     * 刷新缓存
     */
    public void refreshCache() {
        // Candidates are read on the calling thread, keyed by the type before the last switch
        // (empty before any switch), and resolved on the executor.
        final List candidates = DnsCacheManager.getInstance().getCandidateHosts(lastNetworkType);
        ExecutorHelper.submit(new Runnable() {
            @Override
            public void run() {
                RequestManager2.getInstance().resolveDomains(candidates);
            }
        });
    }

    private String stripScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.contains("http://")) {
            url = url.replace("http://", "");
        }
        if (url.contains("https://")) {
            url = url.replace("https://", "");
        }
        return url;
    }
}
