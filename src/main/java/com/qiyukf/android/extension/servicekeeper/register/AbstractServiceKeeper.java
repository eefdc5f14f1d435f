/*
 * Keeps a registry of services keyed by their unique id, and starts or stops each service as it
 * enters or leaves. register inserts atomically and then starts the service, unregister removes
 * and stops it, and lookups go either by key or by the key's string form. The map is a
 * ConcurrentHashMap, which rejects null keys, so a service whose getUniqueId() is null fails with
 * NullPointerException. Subclasses build on register, init and clear to add their own wiring.
 */
package com.qiyukf.android.extension.servicekeeper.register;

import com.qiyukf.android.extension.log.ExtLog;
import com.qiyukf.android.extension.servicekeeper.context.ServiceContext;
import com.qiyukf.android.extension.servicekeeper.exception.ServiceKeeperException;
import com.qiyukf.android.extension.servicekeeper.service.Service2;
import com.qiyukf.android.extension.servicekeeper.uniqueid.UniqueIdentifiable;
import com.qiyukf.android.extension.util.ObjectUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractServiceKeeper<ServiceUniqueId extends UniqueIdentifiable, ServiceTick extends Service2> implements ServiceKeeper<ServiceUniqueId, ServiceTick> {

    /**
     * Service上下文引用
     */
    protected ServiceContext context;
    /**
     * 服务列表总清单
     */
    protected ConcurrentHashMap<ServiceUniqueId, ServiceTick> services = new ConcurrentHashMap<>();

    @Override
    public void setContext(ServiceContext context) {
        this.context = context;
    }


    @Override
    public void init() {
    }

    /**
     * 根据字符串查找Service
     *
     * @param srtUniqueId 代表Service的uniqueId
     * @return 如果找到则返回Service，否则返回null
     */
    protected ServiceTick findByIdString(String srtUniqueId) {
        // Linear scan comparing the string form of each key, and the first match in the map's
        // iteration order wins. Example: if ids of two different classes both read "a", they are
        // distinct keys and either service may be returned.
        Set<Map.Entry<ServiceUniqueId, ServiceTick>> entries = services.entrySet();
        for (Map.Entry<ServiceUniqueId, ServiceTick> entry : entries) {
            ServiceUniqueId next = entry.getKey();
            String uniqueId = next.getUniqueId();
            if (ObjectUtils.equal(uniqueId, srtUniqueId)) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public ServiceTick register(ServiceTick service) throws ServiceKeeperException {
        ServiceUniqueId serviceUniqueId = service.getUniqueId();
        // putIfAbsent makes the duplicate check and the insert one atomic step: of two calls with
        // equal ids, one stores its service and the other gets the stored one back and throws.
        ServiceTick oldService = services.putIfAbsent(serviceUniqueId, service);
        if (oldService != null) {
            // Thrown before start(), so a rejected service is never started and the service
            // already registered is left as it was.
            throw new ServiceKeeperException("[" + this.getClass().getSimpleName() + "]Error: Duplicate services uniqueId named " + serviceUniqueId + " to register !");
        }
        if (ExtLog.isEnabled()) {
            ExtLog.info("[" + this.getClass().getSimpleName() + "]---> register, service uniqueId: " + serviceUniqueId + ", service: " + service.getClass().getSimpleName());
        }
        // start() runs only after the service is in the map, so it can already be found while it
        // starts.
        service.start();
        return service;
    }

    @Override
    public ServiceTick find(ServiceTick service) {
        // Returns whatever instance is stored under an equal id, which may be a different object
        // than the argument, or null.
        ServiceUniqueId uniqueId = service.getUniqueId();
        // Only looks the service up; it stays registered and running.
        return services.get(uniqueId);
    }

    public ServiceTick unregister(ServiceUniqueId uniqueId) {
        // Only a removed service is stopped; an unknown id returns null and nothing else happens.
        ServiceTick remove = services.remove(uniqueId);
        if (remove != null) {
            remove.stop();
            if (ExtLog.isEnabled()) {
                ExtLog.info("[ServiceKeeper]---> unregister, service uniqueId: " + uniqueId + ", service: " + remove.getClass().getSimpleName());
            }
        }
        return remove;
    }

    public ServiceTick findService(String serviceId) {
        return findByIdString(serviceId);
    }

    @Override
    public void clear() {
        // Drops every entry at once, and unlike unregister it calls stop() on none of them.
        services.clear();
    }
}
