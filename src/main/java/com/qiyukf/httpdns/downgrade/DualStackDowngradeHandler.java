/*
 * Downgrade handler that reports IpStackType.IP_DUAL_STACK; DowngradeManager.resetHandlers fetches
 * it through FACTORY.get() as the head of a dual-stack chain, ahead of the IPv4 and FAILED
 * handlers.
 */
package com.qiyukf.httpdns.downgrade;

import com.qiyukf.android.extension.function.Creator;
import com.qiyukf.android.extension.lazyvalue.LazyValue;
import com.qiyukf.httpdns.model.IpStackType;

public class DualStackDowngradeHandler extends BaseDowngradeHandler {

    public static final LazyValue<DowngradeHandler> FACTORY = new LazyValue<>(new Creator<DowngradeHandler>() {
        @Override
        public DowngradeHandler create() {
            return new DualStackDowngradeHandler();
        }
    });

    @Override
    public IpStackType getEnvironment() {
        return IpStackType.IP_DUAL_STACK;
    }
}
