/*
 * Contract for delivering one server IPC pack to a set of subscribed clients;
 * ServerMessageDispatcher picks the implementation by UniqueIdType.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.server.dispatch.handler;

import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.ClientBinderWrapper;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcPack;
import com.qiyukf.android.extension.servicekeeper.uniqueid.UniqueIdType;

import java.util.Set;

public interface ServerMessageHandler {

    /**
     * The subscriber set is the caller's live set, so an implementation may remove entries from
     * it.
     */
    void dispatch(Set<ClientBinderWrapper> subscribers, UniqueIdType uniqueIdType, String route, IpcPack pack);

}
