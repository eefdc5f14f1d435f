/*
 * Holds resolved domain records in memory in a two-level map, keyed first by network type and then
 * by domain, shared through one lazily created instance. Writers (putRecord, saveRecord) file a
 * record under the network type stored on the record itself. Readers (getRecord, getCachedHosts)
 * look in the bucket for the network type IdUtil reports at call time, so a record saved under
 * another network stays hidden until that network is current. getCandidateHosts merges the
 * configured hot domains with cached domains, then drops every host that isBlacklisted rejects,
 * using the options held by HttpDnsManager.
 */
package com.qiyukf.httpdns.cache;

import android.text.TextUtils;

import com.qiyukf.httpdns.HttpDnsManager;
import com.qiyukf.httpdns.config.DnsComponent;
import com.qiyukf.httpdns.log.Logger2;
import com.qiyukf.httpdns.model.DomainInfo;
import com.qiyukf.httpdns.util.IdUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DnsCacheManager implements DnsComponent {
    /**
     * Outer HashMap keyed by network type, inner ConcurrentHashMap keyed by domain; static, so the
     * single instance and getAllRecords callers all see the same data. New buckets are added only
     * inside the synchronized putRecord.
     */
    private static final Map<String, Map<String, DomainInfo>> recordsByNetwork = new HashMap<>(8);

    private DnsCacheManager() {}

    /**
     * The holder class is loaded on the first call, so the instance is created once, lazily, under
     * the JVM's class-initialization locking.
     */
    public static DnsCacheManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns null for an empty domain, for an unknown current network or for a missing domain;
     * otherwise returns a copy from the DomainInfo copy constructor, so callers' changes do not
     * reach the cached entry.
     */
    public DomainInfo getRecord(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        String networkType = IdUtil.getNetworkType();
        Map<String, DomainInfo> recordMap = recordsByNetwork.get(networkType);
        if (recordMap == null) {
            return null;
        }
        DomainInfo record = recordMap.get(domain);
        return record != null ? new DomainInfo(record) : null;
    }

    /**
     * Stores the given object itself without copying, under the record's own network type rather
     * than the current one; saveRecord is the entry point that copies first.
     */
    public synchronized void putRecord(String domain, DomainInfo record) {
        if (TextUtils.isEmpty(domain) || record == null) {
            return;
        }

        String networkType = record.getNetworkType();
        Map<String, DomainInfo> recordMap = recordsByNetwork.get(networkType);
        if (recordMap == null) {
            recordMap = new ConcurrentHashMap<>();
            recordsByNetwork.put(networkType, recordMap);
        }

        // Together with the put, this replaces any earlier entry for the same domain in that
        // bucket.
        recordMap.remove(domain);
        recordMap.put(domain, record);
    }

    /**
     * Clears the local-DNS-only flag in place on each non-null record of that network; does
     * nothing when the network has no bucket or an empty one.
     */
    public synchronized void markNetworkStale(String networkType) {
        Map<String, DomainInfo> recordMap = recordsByNetwork.get(networkType);
        if (recordMap == null || recordMap.isEmpty()) {
            return;
        }

        for (DomainInfo record : recordMap.values()) {
            if (record != null) {
                record.setLocalDnsOnly(false);
            }
        }
    }

    /**
     * A HashSet removes duplicates across the three sources. Example: hot list [a], networkType
     * bucket {a, b}, current-network bucket {c} gives {a, b, c} before filtering, in no fixed
     * order.
     */
    public synchronized List<String> getCandidateHosts(String networkType) {
        Set<String> hostSet = new HashSet<>();
        Map<String, Map<String, DomainInfo>> allRecords = getAllRecords();
        List<String> hotList = HttpDnsManager.getInstance().getOptions().getDomainHotList();

        if (hotList != null && !hotList.isEmpty()) {
            hostSet.addAll(hotList);
        }

        if (allRecords != null && !allRecords.isEmpty()) {
            Map<String, DomainInfo> networkRecords = allRecords.get(networkType);
            Map<String, DomainInfo> currentNetworkRecords = allRecords.get(IdUtil.getNetworkType());

            if (networkRecords != null && !networkRecords.isEmpty()) {
                hostSet.addAll(networkRecords.keySet());
            }
            if (currentNetworkRecords != null && !currentNetworkRecords.isEmpty()) {
                hostSet.addAll(currentNetworkRecords.keySet());
            }
        }

        // Removing through the iterator allows entries to be dropped while the set is being
        // walked.
        Iterator<String> iterator = hostSet.iterator();
        while (iterator.hasNext()) {
            if (isBlacklisted(iterator.next())) {
                iterator.remove();
            }
        }
        return new ArrayList<>(hostSet);
    }

    /**
     * Returns the live static map, not a copy, so writes made through it skip putRecord's lock.
     */
    public Map<String, Map<String, DomainInfo>> getAllRecords() {
        return recordsByNetwork;
    }

    /**
     * Checks for an exact match in the configured black list first, then the regex rule in
     * DnsOptions.isDomainNeedFilter, and logs which of the two matched.
     */
    public boolean isBlacklisted(String host) {
        List<String> blackList = HttpDnsManager.getInstance().getOptions().getDomainBlackList();
        if (blackList != null && blackList.contains(host)) {
            Logger2.info(host + " is in domainBlackList");
            return true;
        }

        boolean shouldFilter = HttpDnsManager.getInstance().getOptions().isDomainNeedFilter(host);
        if (shouldFilter) {
            Logger2.info(host + " is in blackListRegexValueSet");
            return true;
        }
        return false;
    }

    /**
     * Copies the record first so the caller may keep changing its own object; the domain key is
     * read from the record, and a null record or empty domain is ignored.
     */
    public void saveRecord(DomainInfo record) {
        if (record == null || TextUtils.isEmpty(record.getDomain())) {
            return;
        }
        DomainInfo copy = new DomainInfo(record);
        this.putRecord(copy.getDomain(), copy);
    }

    /**
     * Returns the domains in the current network's bucket whose records report isNearExpiry; a
     * missing or empty bucket gives an immutable empty list.
     */
    public List<String> getCachedHosts() {
        String networkType = IdUtil.getNetworkType();
        Map<String, DomainInfo> recordMap = this.getAllRecords().get(networkType);

        if (recordMap == null || recordMap.size() == 0) {
            return Collections.emptyList();
        }

        List<String> hosts = new ArrayList<>(recordMap.size());
        for (String domain : recordMap.keySet()) {
            DomainInfo record = recordMap.get(domain);
            if (record != null && record.isNearExpiry()) {
                hosts.add(record.getDomain());
            }
        }
        return hosts;
    }

    private static class SingletonHolder {
        private static final DnsCacheManager instance = new DnsCacheManager();
    }
}
