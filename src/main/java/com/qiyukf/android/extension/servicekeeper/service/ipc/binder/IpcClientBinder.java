/*
 * Binds this process to the communication service and routes messages from it to the local IPC
 * service keepers. start binds, and when the connection arrives the returned binder becomes
 * ipcServer and the client registers itself with an attach call; on an unexpected disconnect it
 * detaches and binds again, while destroy detaches and unbinds. Listeners are told onStart on
 * connect, onResume after attach, onPause after detach and onStop on disconnect or destroy.
 * Messages arrive through clientBinder.dispatch. ipcServer and binderWrapper are shared by these
 * paths and reset together by detach.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.qiyukf.android.extension.log.ExtLog;
import com.qiyukf.android.extension.servicekeeper.service.ipc.client.IpcService;
import com.qiyukf.android.extension.servicekeeper.service.ipc.client.IpcServiceKeeper;
import com.qiyukf.android.extension.servicekeeper.service.ipc.client.receiver.IpcReceiverService;
import com.qiyukf.android.extension.servicekeeper.service.ipc.lifecycle.IpcLifecycle;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.ClientBinderWrapper;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IPCServer;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcClient;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcFunc;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcPack;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.SKCSerial;
import com.qiyukf.android.extension.servicekeeper.service.ipc.server.IPCCommunicationAndroidService;
import com.qiyukf.android.extension.util.CollectionUtils;
import com.qiyukf.android.extension.util.ObjectUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public class IpcClientBinder implements IpcBinderHost {

    private static final String TAG = IpcClientBinder.class.getSimpleName();

    /**
     * Android上下文引用
     */
    private Context context;
    /**
     * 已经连接标记
     */
    private boolean connected;
    /**
     * 重连标记
     */
    private boolean reconnecting;
    /**
     * 服务器进程序列号
     */
    private SKCSerial serverInfo;
    /**
     * 跨进程服务
     */
    private IPCServer ipcServer;
    /**
     * 客户端代理
     */
    private ClientBinderWrapper binderWrapper;
    /**
     * 当前进程的服务列表
     */
    private Set<IpcServiceKeeper> serviceKeepers = new LinkedHashSet<>();

    /**
     * Weak references, so adding a listener here does not keep it alive; cleared entries are
     * skipped when notifying. Stays null until the first addListener call.
     */
    private Set<WeakReference<IpcLifecycle>> listeners;

    public IpcClientBinder(Context context, SKCSerial serverInfo) {
        this.context = context;
        this.serverInfo = serverInfo;
    }

    @Override
    public void start() {
        connect();
    }

    private void connect() {
        // The wrapper must exist before binding, because onServiceConnected throws if it is still
        // null when the connection arrives.
        binderWrapper = new ClientBinderWrapper(serverInfo, clientBinder);
        // The connection result comes back through serviceConnection, so ipcServer stays unset
        // until onServiceConnected runs.
        IPCCommunicationAndroidService.bind(context, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void addServiceKeeper(IpcServiceKeeper serviceKeeper) {
        // The set keeps insertion order and holds a keeper only once, so dispatch asks each keeper
        // once, in the order they were added.
        serviceKeepers.add(serviceKeeper);
    }

    @Override
    public void removeServiceKeeper(IpcServiceKeeper serviceKeeper) {
        serviceKeepers.remove(serviceKeeper);
    }

    private void detach() throws RemoteException {
        // Nothing to detach before a connection exists or after an earlier detach, since both
        // fields are cleared in the finally block below.
        if (this.ipcServer == null || this.binderWrapper == null) {
            return;
        }
        ExtLog.info("[IPCClientBinder]detach...");
        connected = false;
        try {
            // Sends this client's wrapper and a callback that runs onDetached, so listeners hear
            // onPause only when the server invokes that callback.
            this.ipcServer.callServiceOneWay(serverInfo, binderWrapper, new IpcFunc.Stub() {
                @Override
                public void invoke() throws RemoteException {
                    IpcClientBinder.this.onDetached();
                }
            });
        } catch (Throwable e) {
            ExtLog.error("[IPCClientBinder]detach, ipcServer.detach error: ", e);
        } finally {
            // Cleared even on failure, so the next connect starts with a new wrapper and a
            // repeated detach returns early.
            this.ipcServer = null;
            this.binderWrapper = null;
        }
    }

    /**
     * Runs when the server invokes the attach callback; listeners receive onResume here.
     */
    private void onAttached() {
        reconnecting = true;
        if (!CollectionUtils.isEmpty(listeners)) {
            for (WeakReference<IpcLifecycle> listenerRef : listeners) {
                // Null slots and listeners already collected are skipped, here and in each notify
                // loop below.
                if (listenerRef == null) {
                    continue;
                }
                IpcLifecycle listener = listenerRef.get();
                if (listener == null) {
                    continue;
                }
                listener.onResume();
            }
        }
    }

    /**
     * Runs when the server invokes the callback passed in detach; each live listener receives
     * onPause.
     */
    private void onDetached() {
        reconnecting = true;
        if (!CollectionUtils.isEmpty(listeners)) {
            for (WeakReference<IpcLifecycle> listenerRef : listeners) {
                if (listenerRef == null) {
                    continue;
                }
                IpcLifecycle listener = listenerRef.get();
                if (listener == null) {
                    continue;
                }
                listener.onPause();
            }
        }
    }

    @Override
    public void destroy() {
        try {
            // detach comes before unbind so the server still receives the detach call while the
            // binding exists.
            detach();
            IPCCommunicationAndroidService.unbind(context, serviceConnection);
            connected = false;
            // Listeners get onStop here just as after an unexpected disconnect.
            notifyDisconnected();
        } catch (Throwable e) {
            ExtLog.error("[IIPCClientBinder]destroy, detach error, e: ", e);
        }
        serviceKeepers.clear();
    }

    @Override
    public IPCServer getIpcServer() {
        // Null until a connection is made, and null again after detach.
        return ipcServer;
    }

    @Override
    public SKCSerial getServerInfo() {
        return serverInfo;
    }

    public void addListener(IpcLifecycle listener) {
        if (listeners == null) {
            listeners = new LinkedHashSet<>();
        }
        // A listener already present is recognised by comparing referents, so the same object is
        // notified once per event.
        for (WeakReference<IpcLifecycle> weakReference : listeners) {
            IpcLifecycle innerListener = weakReference.get();
            if (ObjectUtils.isEqual(innerListener, listener)) {
                return;
            }
        }
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * Binder this process hands to the server inside ClientBinderWrapper; the server calls
     * dispatch on it to deliver messages.
     */
    private final IBinder clientBinder = new IpcClient.Stub() {
        /**
         * 客户端接收消息
         *
         * @param ipcPack 消息包装对象
         */
        @Override
        public void dispatch(String serviceId, IpcPack ipcPack) throws RemoteException {
            ExtLog.info("[IPCClientBinder]clientBinder, onReceive, type: " + serviceId + ", p: " + ipcPack + ", pid: " + android.os.Process.myPid());
            // With no keepers registered the message is dropped without an error log.
            if (CollectionUtils.isEmpty(serviceKeepers)) {
                return;
            }
            boolean serviceFound = false;
            // Every keeper is asked, so a message reaches each keeper holding a receiver under
            // this id. Example: two keepers that each hold an IpcReceiverService with id "s1" both
            // get onReceive for a pack sent to "s1".
            for (IpcServiceKeeper keeper : serviceKeepers) {
                IpcService temp = keeper.findIpcService(serviceId);
                // A service found under the id that is not an IpcReceiverService receives nothing
                // and does not count as found.
                if (temp instanceof IpcReceiverService) {
                    serviceFound = true;
                    ((IpcReceiverService) temp).onReceive(ipcPack);
                }
            }
            if (!serviceFound) {
                ExtLog.error("[IPCClientBinder]binder.onReceive, the service uniqueId[" + serviceId + "] not found !, bindServiceKeepers.size: " + serviceKeepers.size());
            }
        }
    };

    protected void notifyConnected(ComponentName name) {
        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }
        for (WeakReference<IpcLifecycle> listenerRef : listeners) {
            if (listenerRef == null) {
                continue;
            }
            IpcLifecycle listener = listenerRef.get();
            if (listener == null) {
                continue;
            }
            listener.onStart();
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // State is set first so getIpcServer() already returns the new proxy when listeners
            // get onStart below.
            connected = true;
            reconnecting = false;
            // asInterface gives a proxy for a remote binder, or the local object when the service
            // runs in this process.
            ipcServer = IPCServer.Stub.asInterface(service);

            ExtLog.info("[IPCClientBinder]serviceConnection.onServiceConnected, ipcServer: " + ipcServer);
            if (binderWrapper == null) {
                // Reached only if the connection arrives without connect() having built the
                // wrapper first.
                throw new IllegalArgumentException("[" + TAG + "]serviceConnection.onServiceConnected, binderWrapper is null !");
            }
            // onStart goes out before the attach call, so listeners always see onStart first and
            // onResume only once the server runs the attach callback.
            notifyConnected(name);
            //这里需要遵从规范，attach必须得按照IPC的方式去做
            try {
                if (ipcServer != null) {
                    // Registers this client with the server; the callback runs onAttached when the
                    // server invokes it.
                    ipcServer.callService(serverInfo, binderWrapper, new IpcFunc.Stub() {
                        @Override
                        public void invoke() throws RemoteException {
                            IpcClientBinder.this.onAttached();
                        }
                    });
                }
            } catch (RemoteException e) {
                ExtLog.error("[" + TAG + "]serviceConnection.onServiceConnected error: ", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ExtLog.info("[IPCClientBinder]serviceConnection, onServiceDisconnected, name: " + name);
            connected = false;
            reconnecting = false;
            // Without a wrapper there is nothing to detach and no new bind is started.
            if (binderWrapper == null) {
                ExtLog.error("[" + TAG + "]serviceConnection.onServiceDisconnected, binderWrapper is null !");
                return;
            }
            try {
                // detach clears ipcServer and binderWrapper, and reconnect2 then builds a new
                // wrapper and binds again in connect().
                detach();
            } catch (Throwable throwable) {
                ExtLog.error("[" + TAG + "]serviceConnection.onServiceDisconnected detach error: ", throwable);
            }
            reconnect2();
        }
    };

    /**
     * Listeners get onStop before the new bind starts.
     */
    protected void reconnect2() {
        ExtLog.warn("[IPCClientBinder]onServiceDisconnectedException, reconnect()...");
        notifyDisconnected();
        connect();
    }

    /**
     * Shared by destroy and reconnect2; each live listener receives onStop.
     */
    protected void notifyDisconnected() {
        if (ExtLog.isEnabled()) {
            ExtLog.info("[IPCClientBinder]onServiceDisconnected...");
        }
        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }
        for (WeakReference<IpcLifecycle> listenerRef : listeners) {
            if (listenerRef == null) {
                continue;
            }
            IpcLifecycle listener = listenerRef.get();
            if (listener == null) {
                continue;
            }
            listener.onStop();
        }
    }
}
