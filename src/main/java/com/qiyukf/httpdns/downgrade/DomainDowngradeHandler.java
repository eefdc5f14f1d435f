/*
 * Downgrade handler that reports IpStackType.DOMAIN; DowngradeManager.resetHandlers fetches it
 * through FACTORY.get() as the only preferred entry of a DOMAIN chain, ahead of the FAILED
 * handler.
 */
package com.qiyukf.httpdns.downgrade;

import com.qiyukf.android.extension.function.Creator;
import com.qiyukf.android.extension.lazyvalue.LazyValue;
import com.qiyukf.httpdns.model.IpStackType;

public class DomainDowngradeHandler extends BaseDowngradeHandler {

    public static final LazyValue<DowngradeHandler> FACTORY = new LazyValue<>(new Creator<DowngradeHandler>() {
        @Override
        public DowngradeHandler create() {
            return new DomainDowngradeHandler();
        }
    });

    @Override
    public IpStackType getEnvironment() {
        return IpStackType.DOMAIN;
    }
}
