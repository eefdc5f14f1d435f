/*
 * Unique id typed to IpcLock whose scope is always IPC_LOCK_UNIQUE_ID. Any string id given to the
 * constructor is passed straight to UniqueId, and this class adds nothing else.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.lock;

import com.qiyukf.android.extension.servicekeeper.service.ipc.client.IpcUniqueId;
import com.qiyukf.android.extension.servicekeeper.uniqueid.UniqueId;
import com.qiyukf.android.extension.servicekeeper.uniqueid.UniqueIdScope;

public class IpcLockService extends UniqueId<IpcLock> implements IpcUniqueId<IpcLock> {
    public IpcLockService() {}

    public IpcLockService(final String uniqueId) {
        super(uniqueId);
    }

    @Override
    public UniqueIdScope getScope() {
        return UniqueIdScope.IPC_LOCK_UNIQUE_ID;
    }

}
