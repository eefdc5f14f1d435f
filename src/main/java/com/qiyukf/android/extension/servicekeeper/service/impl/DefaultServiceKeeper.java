package com.qiyukf.android.extension.servicekeeper.service.impl;

import com.qiyukf.android.extension.servicekeeper.register.AbstractServiceKeeper;
import com.qiyukf.android.extension.servicekeeper.service.Service2;
import com.qiyukf.android.extension.servicekeeper.uniqueid.UniqueIdentifiable;

/**
 * 默认的ServiceKeeper服务实现
 */
public class DefaultServiceKeeper extends AbstractServiceKeeper<UniqueIdentifiable, Service2> implements ServiceKeeperApi {


}
