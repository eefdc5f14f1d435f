/*
 * Downgrade handler that reports IpStackType.IPV6; DowngradeManager.resetHandlers fetches it
 * through FACTORY.get() to head an IPV6 chain, which then falls back to IPv4 and finally to
 * FAILED.
 */
package com.qiyukf.httpdns.downgrade;

import com.qiyukf.android.extension.function.Creator;
import com.qiyukf.android.extension.lazyvalue.LazyValue;
import com.qiyukf.httpdns.model.IpStackType;

public class Ipv6DowngradeHandler extends BaseDowngradeHandler {

    public static final LazyValue<DowngradeHandler> FACTORY = new LazyValue<>(new Creator<DowngradeHandler>() {
        @Override
        public DowngradeHandler create() {
            return new Ipv6DowngradeHandler();
        }
    });

    @Override
    public IpStackType getEnvironment() {
        return IpStackType.IPV6;
    }
}
