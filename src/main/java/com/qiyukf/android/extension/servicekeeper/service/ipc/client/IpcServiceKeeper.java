package com.qiyukf.android.extension.servicekeeper.service.ipc.client;

import com.qiyukf.android.extension.servicekeeper.register.ServiceKeeper;

/**
 * 进程之间的服务，可利用跨进程binder的服务
 */
public interface IpcServiceKeeper<ServiceUniqueId extends IpcUniqueId, ServiceTick extends IpcService> extends ServiceKeeper<ServiceUniqueId, ServiceTick> {


    /**
     * 查找IPC中的服务
     *
     * @param serviceId 服务系列号ID
     * @return 服务 找到则返回，找不到返回null
     */
    ServiceTick findIpcService(String serviceId);

}
