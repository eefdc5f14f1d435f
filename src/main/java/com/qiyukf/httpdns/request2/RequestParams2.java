/*
 * Mutable argument object handed to a requester. It carries the result callback, the detected and
 * used stack types, a client IP, domain and IP lists that drop empty entries, and a retry counter.
 * RequestManager2 fills the callback, both types and clientIp before calling requestServer.
 */
package com.qiyukf.httpdns.request2;

import android.text.TextUtils;

import com.qiyukf.httpdns.callback.ResolveCallback;
import com.qiyukf.httpdns.model.IpStackType;

import java.util.ArrayList;
import java.util.List;

public class RequestParams2 {

    private ResolveCallback callback;

    private IpStackType currentNetworkType;
    private IpStackType usedNetworkType;

    /**
     * Has a setter but no getter in this class.
     */
    private String clientIp;

    /**
     * Starts empty and grows only through addDomain, so it is never null.
     */
    private List<String> domains = new ArrayList<>();

    private List<String> ipList = new ArrayList<>();

    private int retryCount = 0;


    public ResolveCallback getCallback() {
        return callback;
    }

    public void setCallback(ResolveCallback callback) {
        this.callback = callback;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public IpStackType getUsedNetworkType() {
        return usedNetworkType;
    }

    public void setUsedNetworkType(IpStackType usedNetworkType) {
        this.usedNetworkType = usedNetworkType;
    }

    public void addDomain(String domain) {
        // Null or empty names are ignored, so the list never holds empty strings.
        if (TextUtils.isEmpty(domain)) {
            return;
        }

        domains.add(domain);
    }

    public IpStackType getCurrentNetworkType() {
        return currentNetworkType;
    }

    public void setCurrentNetworkType(IpStackType currentNetworkType) {
        this.currentNetworkType = currentNetworkType;
    }

    public List<String> getDomains() {
        // Returns the live list, so callers that change it change this object's state.
        return domains;
    }

    public void addIp(String ip) {
        // Same rule as addDomain: null or empty addresses are skipped.
        if (TextUtils.isEmpty(ip)) {
            return;
        }

        ipList.add(ip);
    }

    public List<String> getIpList() {
        return ipList;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Increments without any upper bound here; any retry limit must be checked by the caller.
     */
    public void incrementRetryCount() {
        this.retryCount++;
    }
}
