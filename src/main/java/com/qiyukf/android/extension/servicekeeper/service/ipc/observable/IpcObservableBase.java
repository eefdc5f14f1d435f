/*
 * Publishes Parcelable events for an observable IPC service. send wraps the content in an IpcPack
 * with a fresh IpcRoute and posts it through the connected IPCServer, using the id's scope name
 * and id string. If there is no binder or server, or posting throws, the pack is instead
 * dispatched locally to each registered Subscriber, and send returns false. addSubscriber and
 * dispatch share one thread-safe subscriber set.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.observable;

import android.os.Parcelable;

import com.qiyukf.android.extension.log.ExtLog;
import com.qiyukf.android.extension.servicekeeper.service.ipc.client.AbstractIpcService;
import com.qiyukf.android.extension.servicekeeper.service.ipc.exception.IpcException;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IPCServer;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcPack;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class IpcObservableBase<Emit extends Parcelable, Subscriber extends com.qiyukf.android.extension.servicekeeper.service.ipc.observable.subscriber.Subscriber<Emit>> extends AbstractIpcService<IpcObservableServiceId<Emit>> implements IpcObservableService<Emit, Subscriber> {
    private static final String TAG = IpcObservableBase.class.getSimpleName();

    /**
     * Copy-on-write set: a duplicate subscriber is not added twice, and dispatch can iterate while
     * another thread adds subscribers.
     */
    protected final Set<Subscriber> subscribers = Collections.synchronizedSet(new CopyOnWriteArraySet<Subscriber>());

    public IpcObservableBase(final IpcObservableServiceId<Emit> uniqueId) {
        super(uniqueId);
    }

    public boolean addSubscriber(final Subscriber subscriber) {
        return subscribers.add(subscriber);
    }

    /**
     * Returns true only when the pack reached the IPC server. isDispatch is true, so the
     * IpcException branch below is never reached from here.
     */
    public boolean send(Emit content) {
        final IpcPack<Emit> ipcPack = new IpcPack<>(content);
        try {
            return sendOrDispatch(ipcPack, true);
        }catch (IpcException e) {
            ExtLog.error("[IPCObservableService]sendOrDispatch error: ", e);
        }
        return false;
    }

    /**
     * With isDispatch false, a missing connection throws instead of falling back to local
     * delivery.
     */
    private boolean sendOrDispatch(final IpcPack<Emit> ipcPack, final boolean isDispatch) throws IpcException {
        IPCServer ipcServer;
        if (binder != null && (ipcServer = binder.getIpcServer()) != null) {
            // canSend comes from the base class; a rejected pack is neither posted nor dispatched
            // locally.
            if (!canSend(ipcPack)) {
                ExtLog.warn("[" + TAG + "]send fail. ipcPack: " + ipcPack);
                return false;
            }

            try {
                ipcServer.postEvent(uniqueId.getScope().name(), uniqueId.getUniqueId(), ipcPack);
                return true;
            } catch (Exception e) {
                ExtLog.error("[" + TAG + "]send fail[" + (isDispatch ? "dispatch" : "ignore") + "]. ipcPack: " + ipcPack, e);
                if (isDispatch) {// 本地分发
                    dispatch(ipcPack);
                }
                return false;
            }
        }else {
            ExtLog.warn("[" + TAG + "]send fail[" + (isDispatch ? "dispatch" : "ignore") + "]. ipcClientBinder or IPCServer is null(IPC Server not connected).");
        }

        // Reached only when there is no binder or no server.
        if (isDispatch) {
            dispatch(ipcPack);
        }else {
            throw new IpcException("IPC Server is not connected !");
        }
        return false;
    }


    /**
     * Runs each subscriber on the caller's thread; an exception from one subscriber stops delivery
     * to the rest.
     */
    @Override
    public void dispatch(IpcPack<Emit> ipcPack) {
        for (final Subscriber s: subscribers) {
            s.onEmit(ipcPack.getContent(), ipcPack.getIpcRoute());
        }
    }
}
