/*
 * Downgrade handler that reports IpStackType.IPV4; resetHandlers places it at the head of an IPV4
 * chain, and as the fallback after the IPV6 or dual-stack handler, just before FAILED.
 */
package com.qiyukf.httpdns.downgrade;

import com.qiyukf.android.extension.function.Creator;
import com.qiyukf.android.extension.lazyvalue.LazyValue;
import com.qiyukf.httpdns.model.IpStackType;

public class Ipv4DowngradeHandler extends BaseDowngradeHandler {

    public static final LazyValue<DowngradeHandler> FACTORY = new LazyValue<>(new Creator<DowngradeHandler>() {
        @Override
        public DowngradeHandler create() {
            return new Ipv4DowngradeHandler();
        }
    });

    @Override
    public IpStackType getEnvironment() {
        return IpStackType.IPV4;
    }
}
