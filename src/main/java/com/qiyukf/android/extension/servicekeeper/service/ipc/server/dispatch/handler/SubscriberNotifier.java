/*
 * Delivers a pack to each subscribed client. It wraps the client's binder in an IpcClient proxy
 * and calls dispatch with the route and pack. Binders whose process has died are dropped from the
 * shared subscriber set.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.server.dispatch.handler;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

import com.qiyukf.android.extension.log.ExtLog;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.ClientBinderWrapper;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcClient;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcPack;
import com.qiyukf.android.extension.servicekeeper.uniqueid.UniqueIdType;

import java.util.Iterator;
import java.util.Set;

public class SubscriberNotifier implements ServerMessageHandler {

    private final static String TAG = SubscriberNotifier.class.getSimpleName();


    @Override
    public void dispatch(Set<ClientBinderWrapper> subscribers, UniqueIdType uniqueIdType, String route, IpcPack pack) {
        // An explicit iterator is used so dead entries can be removed with iterator.remove while
        // the loop is still running.
        Iterator<ClientBinderWrapper> iterator = subscribers.iterator();
        while (iterator.hasNext()) {
            ClientBinderWrapper wrapper = iterator.next();
            IBinder binder = wrapper.getBinder();
            try {
                IpcClient client = IpcClient.Stub.asInterface(binder);
                client.dispatch(route, pack);
            } catch (DeadObjectException deadEx) {
                ExtLog.error("[" + TAG + "]Dead client bind proxy object error, remove it !", deadEx);
                // 移除死代理
                iterator.remove();
            } catch (RemoteException ex) {
                // Other remote failures are only logged, and the subscriber stays in the set.
                ExtLog.error("[" + TAG + "]error: ", ex);
            }
        }
    }

}
