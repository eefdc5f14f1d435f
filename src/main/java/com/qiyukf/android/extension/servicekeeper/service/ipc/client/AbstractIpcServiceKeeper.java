/*
 * Service keeper for IPC services that ties itself to one binder host. init adds the keeper to the
 * host's set so incoming messages can reach its services, register hands the host to each new
 * service, and clear empties the map and removes the keeper from the host again.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.client;

import com.qiyukf.android.extension.servicekeeper.exception.ServiceKeeperException;
import com.qiyukf.android.extension.servicekeeper.register.AbstractServiceKeeper;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcBinderHost;

public abstract class AbstractIpcServiceKeeper<ServiceUniqueId extends IpcUniqueId, ServiceTick extends IpcService> extends AbstractServiceKeeper<ServiceUniqueId, ServiceTick> implements IpcServiceKeeper<ServiceUniqueId, ServiceTick> {

    protected IpcBinderHost binderHost;

    public AbstractIpcServiceKeeper(IpcBinderHost binderHost) {
        this.binderHost = binderHost;
    }

    @Override
    public ServiceTick findIpcService(String serviceId) {
        // Delegates to the linear string scan over the map's keys.
        return super.findService(serviceId);
    }

    @Override
    public void init() {
        super.init();
        // Until init runs the host does not know this keeper, so incoming messages cannot reach
        // its services.
        binderHost.addServiceKeeper(this);
    }

    @Override
    public ServiceTick register(ServiceTick service) throws ServiceKeeperException {
        IpcService temp = super.register(service);
        // setBinder follows super.register, so the service has already started when it receives
        // the host; a duplicate id throws before this line.
        temp.setBinder(binderHost);
        return (ServiceTick) temp;
    }

    @Override
    public void clear() {
        super.clear();
        binderHost.removeServiceKeeper(this);
    }


}
