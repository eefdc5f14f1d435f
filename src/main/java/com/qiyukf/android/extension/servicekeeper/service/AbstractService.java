/*
 * Base for services that carry a unique id and a started flag that start and stop switch on and
 * off. Equality and hashing rest on the id alone, within one concrete class.
 */
package com.qiyukf.android.extension.servicekeeper.service;

import com.qiyukf.android.extension.servicekeeper.uniqueid.UniqueIdentifiable;
import com.qiyukf.android.extension.util.ObjectUtils;

public abstract class AbstractService<ServiceUniqueId extends UniqueIdentifiable> implements Service2<ServiceUniqueId> {


    /**
     * Service唯一Id定位器
     */
    protected ServiceUniqueId uniqueId;
    private boolean started;

    public AbstractService(ServiceUniqueId serviceUniqueId) {
        // The id goes through ObjectUtils.requireNonNull before it is stored, since equals,
        // hashCode and the keeper's map all depend on it.
        ObjectUtils.requireNonNull(serviceUniqueId);
        this.uniqueId = serviceUniqueId;
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }

    @Override
    public ServiceUniqueId getUniqueId() {
        return uniqueId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the same runtime class, so a subclass instance never equals a base-class
        // instance even when their ids match.
        if (o == null || getClass() != o.getClass())
            return false;
        AbstractService<?> abstractService = (AbstractService<?>) o;
        // Two distinct objects of the same class with equal ids are equal here, matching how the
        // keeper map treats them.
        return uniqueId.equals(abstractService.uniqueId);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(uniqueId);
    }
}
