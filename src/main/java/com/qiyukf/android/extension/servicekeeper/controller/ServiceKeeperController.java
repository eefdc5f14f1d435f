/*
 * Holds one lazily created ServiceKeeper per ServiceUniqueId and routes each Service2 to the
 * keeper that matches its id. registerServices must run first: it fills the map with factories
 * that give each new keeper this controller as context and call init on it. The two IPC keepers
 * share a single IpcClientBinder, which is created and started on first use. cleanAll clears only
 * the keepers that were actually built, destroys the binder if one exists and empties the map, so
 * registerServices must run again before the next lookup.
 */
package com.qiyukf.android.extension.servicekeeper.controller;

import android.content.Context;
import android.os.Process;

import com.qiyukf.android.extension.function.Factory;
import com.qiyukf.android.extension.lazyvalue.LazyValue;
import com.qiyukf.android.extension.log.ExtLog;
import com.qiyukf.android.extension.servicekeeper.exception.ServiceKeeperException;
import com.qiyukf.android.extension.servicekeeper.exception.ServiceKeeperRuntimeException;
import com.qiyukf.android.extension.servicekeeper.register.ServiceKeeper;
import com.qiyukf.android.extension.servicekeeper.service.Service2;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcBinderHost;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcClientBinder;
import com.qiyukf.android.extension.servicekeeper.service.ipc.lifecycle.IpcLifecycle;
import com.qiyukf.android.extension.servicekeeper.service.ipc.lock.IpcLock;
import com.qiyukf.android.extension.servicekeeper.service.ipc.observable.IpcObservableClient;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.SKCSerial;
import com.qiyukf.android.extension.servicekeeper.service.impl.DefaultServiceKeeper;
import com.qiyukf.android.extension.servicekeeper.service.observable.ObservableServiceKeeper;
import com.qiyukf.android.extension.servicekeeper.service.proxy.ProxyServiceKeeper;
import com.qiyukf.android.extension.servicekeeper.uniqueid.ServiceUniqueId;
import com.qiyukf.android.extension.servicekeeper.uniqueid.UniqueIdentifiable;
import com.qiyukf.android.extension.util.SerialUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * module 模块代执行上下文
 */
public class ServiceKeeperController implements ServiceKeeperContext, IpcLifecycle {

    /**
     * Values are LazyValue wrappers, so adding an entry builds nothing; a keeper is only created
     * on its first lookup.
     */
    private ConcurrentHashMap<ServiceUniqueId, LazyValue<ServiceKeeper>> keepers = new ConcurrentHashMap<>();

    /**
     * Shared by the IPC observable and IPC lock keepers; the binder is built, given this
     * controller as listener and started inside the lazy factory.
     */
    private final LazyValue<IpcBinderHost> ipcService = new LazyValue<>(new Factory<IpcBinderHost>() {
        @Override
        public IpcBinderHost create() {
            IpcClientBinder ipcClientBinder = new IpcClientBinder(appContext, identity);
            ipcClientBinder.addListener(ServiceKeeperController.this);
            ipcClientBinder.start();
            return ipcClientBinder;
        }
    });

    private Context appContext;

    private SKCSerial identity;

    /**
     * Keeps the application context rather than the given one, so the controller does not hold an
     * activity or service context.
     */
    private ServiceKeeperController(Context app, SKCSerial identity) {
        appContext = app.getApplicationContext();
        this.identity = identity;
    }

    public ServiceKeeperController(Context app) {
        this(app, SerialUtils.getDefault());
    }

    /**
     * The identity combines the package name, the given name and this process's pid, so each
     * process gets its own identity.
     */
    public ServiceKeeperController(Context app, String identityName) {
        this(app, new SKCSerial(app.getPackageName(), identityName, Process.myPid()));
    }

    /**
     * Clearing first throws away the existing wrappers; keepers they already built do not get
     * clear called here, which cleanAll does.
     */
    @Override
    public void registerServices() {
        // 注册服务
        keepers.clear();
        register(ServiceUniqueId.STARTER_SERVICE_UNIQUE_ID, new Factory<ServiceKeeper>() {
            @Override
            public ServiceKeeper create() {
                return new DefaultServiceKeeper();
            }
        });
        register(ServiceUniqueId.PROXY_SERVICE_UNIQUE_ID, new Factory<ServiceKeeper>() {
            @Override
            public ServiceKeeper create() {
                return new ProxyServiceKeeper();
            }
        });
        register(ServiceUniqueId.OBSERVABLE_SERVICE_UNIQUE_ID, new Factory<ServiceKeeper>() {
            @Override
            public ServiceKeeper create() {
                return new ObservableServiceKeeper();
            }
        });
        register(ServiceUniqueId.IPC_OBSERVABLE_SERVICE_UNIQUE_ID, new Factory<ServiceKeeper>() {
            @Override
            public ServiceKeeper create() {
                // Calling ipcService.get here means the binder starts only when an IPC keeper is
                // first looked up.
                return new IpcObservableClient(ipcService.get());
            }
        });
        register(ServiceUniqueId.IPC_LOCK_UNIQUE_ID, new Factory<ServiceKeeper>() {
            @Override
            public ServiceKeeper create() {
                return new IpcLock(ipcService.get());
            }
        });
    }

    /**
     * Each keeper gets this controller as context and then init, in that order, before it is
     * cached; the wrapper is thread-safe, so two threads racing on a first lookup create one
     * keeper. Registering an id that already exists replaces the earlier wrapper.
     */
    protected void register(final ServiceUniqueId serviceType, final Factory<ServiceKeeper> factory) {
        keepers.put(serviceType, new LazyValue<>(new Factory<ServiceKeeper>() {
            @Override
            public ServiceKeeper create() {
                ServiceKeeper keeper = factory.create();
                keeper.setContext(ServiceKeeperController.this);
                keeper.init();
                return keeper;
            }
        }));
    }

    @Override
    public <ServiceTick extends Service2> ServiceTick process(ServiceTick service) throws ServiceKeeperException {
        // Throws ServiceKeeperRuntimeException if the service's id was never registered; the first
        // call for an id also creates and initializes that keeper.
        return getServiceKeeper(service.getUniqueId()).register(service);
    }

    @Override
    public <ServiceTick extends Service2> ServiceTick dispatch(ServiceTick serviceTick) {
        // Uses the same id lookup as process but asks the keeper to find the service instead of
        // registering it.
        return getServiceKeeper(serviceTick.getUniqueId()).find(serviceTick);
    }

    @Override
    public void cleanAll() {
        // isEmpty is checked on each wrapper so that cleaning never creates a keeper only to clear
        // it.
        if (!com.qiyukf.android.extension.util.CollectionUtils.isEmpty(keepers)) {
            Iterator<Map.Entry<ServiceUniqueId, LazyValue<ServiceKeeper>>> it = keepers.entrySet().iterator();
            Map.Entry<ServiceUniqueId, LazyValue<ServiceKeeper>> entry;
            LazyValue<ServiceKeeper> lazyValue;
            while (it.hasNext()) {
                entry = it.next();
                lazyValue = entry.getValue();
                try {
                    // only keepers that were actually created need cleaning
                    if (!lazyValue.isEmpty()) {
                        lazyValue.get().clear();
                    }
                } catch (Throwable throwable) {
                    // A failure is logged and the loop goes on, so one bad keeper does not stop
                    // the others from being cleared.
                    ExtLog.error("[ServiceKeeperController]cleanAll, error service unique id type[" + entry.getKey() + "]: ", throwable);
                }
            }
            keepers.clear();
        }
        // Likewise the binder is only destroyed if it was built; reset then lets the next IPC
        // keeper start a fresh one.
        if (!ipcService.isEmpty()) {
            ipcService.get().destroy();
            ipcService.reset();
        }
    }

    public <T extends ServiceKeeper> T getServiceKeeper(UniqueIdentifiable<T> uniqueIdentifiable) {
        return getServiceKeeper(uniqueIdentifiable.getUniqueId());
    }

    /**
     * The cast is unchecked, so the caller's T must match the keeper registered under that id. For
     * example, a first call with IPC_LOCK_UNIQUE_ID starts the binder, builds an IpcLock on it,
     * sets its context, runs init and returns it.
     */
    public <T extends ServiceKeeper> T getServiceKeeper(ServiceUniqueId uniqueId) {
        LazyValue<ServiceKeeper> lazyValue = keepers.get(uniqueId);
        if (lazyValue == null) {
            throw new ServiceKeeperRuntimeException("[ServiceKeeperController]getServiceKeeper, ServiceKeeper not found with UniqueId type " + uniqueId);
        }
        return (T) lazyValue.get();
    }

    /**
     * The controller only listens to the binder it started, and all four lifecycle callbacks
     * ignore the events.
     */
    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onStop() {
        // do nothing
    }

    @Override
    public void onPause() {
        // do nothing
    }

    @Override
    public void onResume() {
        // do nothing
    }
}
