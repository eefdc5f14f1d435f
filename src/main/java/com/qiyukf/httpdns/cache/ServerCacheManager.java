/*
 * Keeps the DNS server addresses to query, in two pools per IP family. The default pools are built
 * once at construction from the static seed arrays on port 443. The dynamic pools are replaced
 * from a stored DnsServer record. updateCacheFromDatabase loads the record for the current network
 * and skips it when stale. It then hands the record to saveDnsServer, which parses its JSON, fills
 * the dynamic pools according to the record's IP stack and stamps lastUpdateTime. The pick methods
 * choose a random pool entry and format it through ServerAddress.
 */
package com.qiyukf.httpdns.cache;

import com.qiyukf.httpdns.config.DnsComponent;
import com.qiyukf.httpdns.cache.entity.DnsServer;
import com.qiyukf.httpdns.cache.manager.DnsServerManager;
import com.qiyukf.httpdns.model.IpStackType;
import com.qiyukf.httpdns.model.ServerAddress;
import com.qiyukf.httpdns.model.ServerDiscoveryResponse;
import com.qiyukf.httpdns.request2.RequestManager2;
import com.qiyukf.httpdns.util.CollectionUtil;
import com.qiyukf.httpdns.util.IdUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static com.qiyukf.httpdns.util.HttpDnsLog.logger;

public class ServerCacheManager implements DnsComponent {
    /**
     * Seed addresses; each becomes a port-443 ServerAddress in the matching default pool when the
     * instance is built.
     */
    private static final String[] defaultIpv4Addresses = {};
    private static final String[] defaultIpv6Addresses = {};
    private static final String logTag = "[" + ServerCacheManager.class.getSimpleName() + "]";
    /**
     * Static wall-clock milliseconds of the last markUpdated call, -1 until the first one;
     * updateCacheFromDatabase rejects stored records created before it.
     */
    private static long lastUpdateTime = -1L;
    /**
     * Default pools, filled in the constructor and read by the default pick methods and by
     * pickServerExcluding.
     */
    private final List<ServerAddress> defaultIpv4Servers = new ArrayList<>(8);
    private final List<ServerAddress> defaultIpv6Servers = new ArrayList<>(8);
    /**
     * Dynamic pools, replaced wholesale by the set methods and emptied by the clear methods; only
     * pickDynamicServer reads them.
     */
    private final List<ServerAddress> dynamicIpv4Servers = new ArrayList<>(8);
    private final List<ServerAddress> dynamicIpv6Servers = new ArrayList<>(8);
    private String currentNetwork = "";
    private long lastCheckTime = 0L;
    private boolean initialized = false;

    private ServerCacheManager() {
        loadDefaultIpv4Servers();
        loadDefaultIpv6Servers();
    }

    public static ServerCacheManager getInstance() {
        return SingletonHolder.instance;
    }

    private void loadDefaultIpv4Servers() {
        for (String ip : defaultIpv4Addresses) {
            defaultIpv4Servers.add(new ServerAddress(ip, "443"));
        }
    }

    private void loadDefaultIpv6Servers() {
        for (String ip : defaultIpv6Addresses) {
            defaultIpv6Servers.add(new ServerAddress(ip, "443"));
        }
    }

    /**
     * Returns a value from 0 to bound - 1; bound must be positive, which is why every caller
     * checks for an empty pool before calling.
     */
    private synchronized int randomIndex(int bound) {
        Random random = new Random();
        return random.nextInt(bound);
    }

    public synchronized String getServerAddress(boolean isIpv6) {
        return isIpv6 ? pickDefaultIpv6Server() : pickDefaultIpv4Server();
    }

    /**
     * Picks a random default IPv4 server formatted by toAddress(false); an empty pool or a null
     * entry falls back to the first seed plus ":443".
     */
    private String pickDefaultIpv4Server() {
        int ipCount = defaultIpv4Servers.size();
        if (ipCount == 0) {
            return defaultIpv4Addresses[0] + ":443";
        }
        int index = randomIndex(ipCount);
        ServerAddress server = defaultIpv4Servers.get(index);
        if (server == null) {
            return defaultIpv4Addresses[0] + ":443";
        }
        return server.toAddress(false);
    }

    /**
     * Same as the IPv4 pick, but the fallback wraps the first seed in brackets, giving
     * "[addr]:443".
     */
    private String pickDefaultIpv6Server() {
        int ipCount = defaultIpv6Servers.size();
        if (ipCount == 0) {
            return "[" + defaultIpv6Addresses[0] + "]:443";
        }
        int index = randomIndex(ipCount);
        ServerAddress server = defaultIpv6Servers.get(index);
        if (server == null) {
            return "[" + defaultIpv6Addresses[0] + "]:443";
        }
        return server.toAddress(true);
    }

    /**
     * Returns null when the chosen family's dynamic pool is empty, rather than falling back to the
     * default pool.
     */
    public synchronized String pickDynamicServer(boolean isIpv6) {
        List<ServerAddress> list = isIpv6 ? dynamicIpv6Servers : dynamicIpv4Servers;
        int size = list.size();
        if (size == 0) {
            return null;
        }
        int index = randomIndex(size);
        ServerAddress server = list.get(index);
        if (server == null) {
            return null;
        }
        return server.toAddress(isIpv6);
    }

    /**
     * Blacklist entries must equal toAddress output exactly to exclude a server. Example: default
     * pool [A, B] with A's formatted address blacklisted leaves [B], so B is returned; if every
     * server is blacklisted, the result is null.
     */
    public synchronized String pickServerExcluding(boolean isIpv6, List<String> blacklist) {
        if (CollectionUtil.isEmpty(blacklist)) {
            return getServerAddress(isIpv6);
        }

        List<ServerAddress> candidates = isIpv6 ? defaultIpv6Servers : defaultIpv4Servers;
        if (candidates.size() == 0) {
            return null;
        }

        List<ServerAddress> filtered = new ArrayList<>();
        for (ServerAddress addr : candidates) {
            if (!blacklist.contains(addr.toAddress(isIpv6))) {
                filtered.add(addr);
            }
        }

        if (filtered.isEmpty()) {
            return null;
        }
        // Shuffling and then taking the first element gives a uniformly random survivor.
        Collections.shuffle(filtered);
        ServerAddress server = filtered.get(0);
        if (server == null) {
            return null;
        }
        return server.toAddress(isIpv6);
    }

    /**
     * Returns a bare host without a port; IP stack types other than IPV4 and IPV6 give the empty
     * string.
     */
    public synchronized String getServerByType(IpStackType type) {
        String result = "";
        switch (type) {
            case IPV4:
                result = pickDefaultIpv4Address();
                break;
            case IPV6:
                result = pickDefaultIpv6Address();
                break;
        }
        return result;
    }

    /**
     * Works like pickDefaultIpv4Server, but returns getHost() without the port, and the fallback
     * is the bare first seed.
     */
    private String pickDefaultIpv4Address() {
        int ipCount = defaultIpv4Servers.size();
        if (ipCount == 0) {
            return defaultIpv4Addresses[0];
        }
        int index = randomIndex(ipCount);
        ServerAddress server = defaultIpv4Servers.get(index);
        if (server == null) {
            return defaultIpv4Addresses[0];
        }
        return server.getHost();
    }

    private String pickDefaultIpv6Address() {
        int ipCount = defaultIpv6Servers.size();
        if (ipCount == 0) {
            return defaultIpv6Addresses[0];
        }
        int index = randomIndex(ipCount);
        ServerAddress server = defaultIpv6Servers.get(index);
        if (server == null) {
            return defaultIpv6Addresses[0];
        }
        return server.getHost();
    }

    /**
     * Does nothing if DnsServerManager holds no record for the network type IdUtil reports now.
     */
    public void updateCacheFromDatabase() {
        String netType = IdUtil.getNetworkType();
        DnsServer dnsServer = DnsServerManager.getInstance().queryByNetworkType(netType);

        if (dnsServer == null) {
            if (logger.isEnabled()) {
                logger.info(logTag + "updateServerCacheFromDataBase, dnsServer is empty.");
            }
            return;
        }

        // The record is used only if it is not older than lastUpdateTime and was created within
        // the last 30 minutes (1,800,000 ms). Example: a record created at 10:00 is rejected at
        // 10:31.
        long now = System.currentTimeMillis();
        long createdAt = dnsServer.getCreatedAt();

        // 检查是否过期（30分钟）
        if (createdAt < getLastUpdateTime() || createdAt + 30L * 60L * 1000L < now) {
            if (logger.isEnabled()) {
                logger.info(logTag + "updateServerCacheFromDataBase, dnsServer is old.");
            }
            return;
        }

        if (logger.isEnabled()) {
            logger.info(logTag + "updateServerCacheFromDataBase");
        }

        // The boolean from saveDnsServer is not checked, so markServerRequested runs even when
        // parsing failed.
        saveDnsServer(dnsServer);
        RequestManager2.getInstance().markServerRequested();
    }

    /**
     * Both stack types are pushed to RequestManager2 before any parsing, so they stay set even if
     * parsing later fails. With a DOMAIN use environment, the JSON is not parsed and only the
     * update time is stamped.
     */
    public synchronized boolean saveDnsServer(DnsServer dnsServer) {
        if (dnsServer == null) {
            return false;
        }

        try {
            IpStackType currentNetType = dnsServer.getNetworkEnvironment();
            IpStackType usedNetType = dnsServer.getUseEnvironment();

            RequestManager2.getInstance().setCurrentNetworkType(currentNetType);
            RequestManager2.getInstance().setUsedNetworkType(usedNetType);

            if (usedNetType == IpStackType.DOMAIN) {
                markUpdated();
                return true;
            }

            ServerDiscoveryResponse response = ServerDiscoveryResponse.parse(dnsServer.getContentJson());
            if (response == null) {
                if (logger.isEnabled()) {
                    logger.info("[ServerCacheManager]saveDnsServer, response is null.");
                }
                return false;
            }

            // IPV4 takes the host servers, IPV6 takes the IP servers and dual stack takes both;
            // any other type leaves the pools unchanged but still stamps the update time.
            switch (currentNetType) {
                case IPV4:
                    this.setIpv4DynamicServers(response.getHostServers());
                    break;
                case IPV6:
                    this.setIpv6DynamicServers(response.getIpServers());
                    break;
                case IP_DUAL_STACK:
                    this.setIpv4DynamicServers(response.getHostServers());
                    this.setIpv6DynamicServers(response.getIpServers());
                    break;
            }

            markUpdated();
            response.getPrefer();
            return true;
        } catch (Throwable t) {
            logger.error(logTag + "saveDnsServer, error: ", t);
            return false;
        }
    }

    /**
     * A null or empty list keeps the current pool rather than clearing it; otherwise the pool's
     * contents are replaced.
     */
    public synchronized void setIpv4DynamicServers(List<ServerAddress> servers) {
        if (servers == null || servers.isEmpty()) {
            return;
        }
        dynamicIpv4Servers.clear();
        dynamicIpv4Servers.addAll(servers);
    }

    /**
     * Same rule as the IPv4 setter: an empty input never clears the pool.
     */
    public synchronized void setIpv6DynamicServers(List<ServerAddress> servers) {
        if (servers == null || servers.isEmpty()) {
            return;
        }
        dynamicIpv6Servers.clear();
        dynamicIpv6Servers.addAll(servers);
    }

    public synchronized void clearDynamicServers() {
        clearIpv4DynamicServers();
        clearIpv6DynamicServers();
    }

    public synchronized void clearIpv4DynamicServers() {
        dynamicIpv4Servers.clear();
    }

    public synchronized void clearIpv6DynamicServers() {
        dynamicIpv6Servers.clear();
    }

    /**
     * Sets the static timestamp that updateCacheFromDatabase compares against record creation
     * times.
     */
    public void markUpdated() {
        lastUpdateTime = System.currentTimeMillis();
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    private static class SingletonHolder {
        private static final ServerCacheManager instance = new ServerCacheManager();
    }
}
