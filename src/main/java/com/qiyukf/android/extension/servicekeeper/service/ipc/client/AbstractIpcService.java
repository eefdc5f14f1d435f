/*
 * Base for IPC services that reach the other process through a binder host. The keeper injects the
 * host with setBinder on registration, and dispatch checks that a host is set and fills a missing
 * server serial into an outgoing packet's route.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.client;

import com.qiyukf.android.extension.servicekeeper.service.AbstractService;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcBinderHost;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcPack;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcRoute;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.SKCSerial;

public abstract class AbstractIpcService<ServiceUniqueId extends IpcUniqueId> extends AbstractService<ServiceUniqueId> implements IpcService<ServiceUniqueId> {


    /**
     * 相连接的Binder服务
     */
    protected IpcBinderHost binder;

    public AbstractIpcService(ServiceUniqueId serviceUniqueId) {
        super(serviceUniqueId);
    }

    @Override
    public void setBinder(IpcBinderHost binder) {
        this.binder = binder;
    }

    /**
     * 检查Binder是否可用，并为数据包路由补全缺失的服务端序列号
     *
     * @return 未设置Binder时返回false，否则返回true
     */
    protected boolean dispatch(IpcPack ipcPack) {
        // False means no host has been set yet, as during start(), which the keeper runs before
        // setBinder.
        if (binder == null) {
            return false;
        }

        // A null packet passes the check untouched.
        if (ipcPack == null) {
            return true;
        }
        // A non-null packet must carry a route, since the route is used without a null check.
        IpcRoute ipcRoute = ipcPack.getIpcRoute();
        SKCSerial skcSerial = ipcRoute.getSkcSerial();
        // A serial already on the route is kept; only a missing one takes the host's server info.
        if (skcSerial == null) {
            ipcRoute.setSkcSerial(binder.getServerInfo());
        }
        return true;
    }
}
