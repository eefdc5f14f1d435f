/*
 * Routes an IPC pack from the server to the clients subscribed to it. send finds the subscriber
 * set by the serial name in the pack's route, turns the unique-id name into a UniqueIdType
 * constant, and hands the set to the handler registered for that type. An empty or missing
 * subscriber set only logs a warning and returns. A null serial name, an unknown type name or a
 * type with no handler throws.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.server.dispatch;

import com.qiyukf.android.extension.log.ExtLog;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.ClientBinderWrapper;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcPack;
import com.qiyukf.android.extension.servicekeeper.service.ipc.server.dispatch.handler.ServerMessageHandler;
import com.qiyukf.android.extension.servicekeeper.service.ipc.server.dispatch.handler.SubscriberNotifier;
import com.qiyukf.android.extension.servicekeeper.uniqueid.UniqueIdType;
import com.qiyukf.android.extension.util.CollectionUtil;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// dispatch message to unique id type handler(s), types:

// 1. Unique id could be notified to all active clients
public class ServerMessageDispatcher implements ServerMessageSender {

    private final static String TAG = ServerMessageDispatcher.class.getSimpleName();

    // 不同UniqueIdType的消息处理
    private static final HashMap<UniqueIdType, ServerMessageHandler> handlers = new HashMap<>();

    static {
        // The static initializer fills the map once and registers this single handler, so any
        // other UniqueIdType reaches the "handler not found" error in send.
        handlers.put(UniqueIdType.IPC_OBSERVABLE_SERVICE_UNIQUE_ID, new SubscriberNotifier());
    }

    @Override
    public void send(ConcurrentHashMap<String, Set<ClientBinderWrapper>> observableServicesMap,
            String uniqueIdName, String route, IpcPack pack) {
        String skcName = pack.getIpcRoute().getSkcSerial().getSkcName();
        if (skcName == null) {
            throw new IllegalArgumentException("[" + TAG + "]send, skcName is null !");
        }

        // Clients are grouped by serial name. The set passed on is the live one held in the map,
        // so any removal by a handler changes what later sends see.
        Set<ClientBinderWrapper> subscribers = observableServicesMap.get(skcName);
        if (CollectionUtil.isEmpty(subscribers)) {
            ExtLog.warn("[" + TAG + "]send, empty subscribers with skcName[" + skcName + "]");
            return;
        }

        // 查询uniqueIdType
        UniqueIdType uniqueIdType = null;

        // valueOf throws for a null name or one matching no constant. Both are swallowed here,
        // which leaves uniqueIdType null so the check below reports the name.
        try {
            uniqueIdType = UniqueIdType.valueOf(uniqueIdName);
        } catch (Throwable throwable) {
            // do nothing
        }

        if (uniqueIdType == null) {
            throw new UnsupportedOperationException("[" + TAG + "]Unique id type '" + uniqueIdName
                    + "' is not found !");
        }

        // 查询消息处理的handler
        ServerMessageHandler handler = handlers.get(uniqueIdType);
        if (handler == null) {
            throw new UnsupportedOperationException("[" + TAG
                    + "]The ServerMessageHandler with Unique id type '" + uniqueIdName + "' is not found !");
        }

        // Subscribers were checked non-empty above, so handlers never receive an empty set from
        // this path.
        handler.dispatch(subscribers, uniqueIdType, route, pack);
    }

}
