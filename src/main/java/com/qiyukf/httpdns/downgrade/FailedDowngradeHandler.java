/*
 * Downgrade handler that reports IpStackType.FAILED, the last entry resetHandlers appends to each
 * chain it builds; while DowngradeManager's cursor rests on it, isDomainRequestFrozen returns
 * true.
 */
package com.qiyukf.httpdns.downgrade;

import com.qiyukf.android.extension.function.Creator;
import com.qiyukf.android.extension.lazyvalue.LazyValue;
import com.qiyukf.httpdns.model.IpStackType;

public class FailedDowngradeHandler extends BaseDowngradeHandler {

    public static final LazyValue<DowngradeHandler> FACTORY = new LazyValue<>(new Creator<DowngradeHandler>() {
        @Override
        public DowngradeHandler create() {
            return new FailedDowngradeHandler();
        }
    });

    @Override
    public IpStackType getEnvironment() {
        return IpStackType.FAILED;
    }
}
