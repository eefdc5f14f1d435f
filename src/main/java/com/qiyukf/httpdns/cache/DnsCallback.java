/*
 * Receives an IpStackType result through its single onResult method.
 */
package com.qiyukf.httpdns.cache;

import com.qiyukf.httpdns.model.IpStackType;

public interface DnsCallback {

    void onResult(IpStackType type);
}
