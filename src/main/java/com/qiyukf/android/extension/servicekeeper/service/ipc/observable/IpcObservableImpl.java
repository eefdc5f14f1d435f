/*
 * Ready-to-use observable that fixes the subscriber type to Subscriber<Emit>; all sending and
 * dispatch logic comes from IpcObservableBase.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.observable;

import android.os.Parcelable;

import com.qiyukf.android.extension.servicekeeper.service.ipc.observable.subscriber.Subscriber;

public class IpcObservableImpl<Emit extends Parcelable> extends IpcObservableBase<Emit, Subscriber<Emit>> {
    public IpcObservableImpl(final IpcObservableServiceId<Emit> uniqueId) {
        super(uniqueId);
    }
}
