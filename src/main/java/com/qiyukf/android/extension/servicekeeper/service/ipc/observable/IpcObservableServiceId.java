/*
 * Unique id for an observable IPC service, typed to IpcObservableKeeper, whose scope is always
 * IPC_OBSERVABLE_SERVICE_UNIQUE_ID.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.observable;

import com.qiyukf.android.extension.servicekeeper.service.ipc.client.IpcUniqueId;
import com.qiyukf.android.extension.servicekeeper.uniqueid.UniqueId;
import com.qiyukf.android.extension.servicekeeper.uniqueid.UniqueIdScope;

/**
 * T ties an id to the Emit type of IpcObservableBase; UniqueId itself is typed by the keeper, not
 * by T.
 */
public class IpcObservableServiceId<T> extends UniqueId<IpcObservableKeeper> implements IpcUniqueId<IpcObservableKeeper> {

    public IpcObservableServiceId() {}

    public IpcObservableServiceId(final String uniqueId) {
        super(uniqueId);
    }

    /**
     * IpcObservableBase posts events under this scope's name together with the id string.
     */
    @Override
    public UniqueIdScope getScope() {
        return UniqueIdScope.IPC_OBSERVABLE_SERVICE_UNIQUE_ID;
    }
}
