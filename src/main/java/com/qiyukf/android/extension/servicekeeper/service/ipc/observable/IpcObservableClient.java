/*
 * Service keeper for IpcObservableService instances keyed by IpcObservableServiceId; it adds
 * nothing beyond handing the IpcBinderHost to AbstractIpcServiceKeeper.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.observable;

import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcBinderHost;
import com.qiyukf.android.extension.servicekeeper.service.ipc.client.AbstractIpcServiceKeeper;

public class IpcObservableClient extends AbstractIpcServiceKeeper<IpcObservableServiceId, IpcObservableService> implements IpcObservableKeeper {

    public IpcObservableClient(final IpcBinderHost binder) {
        super(binder);
    }
}
