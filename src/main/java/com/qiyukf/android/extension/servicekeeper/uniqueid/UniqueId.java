/*
 * String-backed unique id whose equality needs both the same concrete class and the same string.
 * It is built from a given string or from a value taken from IdGenerator.nextId().
 */
package com.qiyukf.android.extension.servicekeeper.uniqueid;

import com.qiyukf.android.extension.util.IdGenerator;
import com.qiyukf.android.extension.util.ObjectUtils;

public abstract class UniqueId<ServiceKeeper extends com.qiyukf.android.extension.servicekeeper.register.ServiceKeeper> implements UniqueIdentifiable<ServiceKeeper> {


    /**
     * 唯一Id
     */
    private String uniqueId;
    /**
     * 唯一Id的作用域
     */
    private UniqueIdScope scope = UniqueIdScope.LOCAL;

    public UniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public UniqueId() {
        // Each call takes a fresh value from IdGenerator.nextId().
        this(IdGenerator.nextId());
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public String toString() {
        // Example: an id built from "abc" prints as UniqueId{abc}, which is the form the keeper's
        // log lines show.
        return "UniqueId{" + uniqueId + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Ids of different subclasses never match even with the same string, so both can be keys
        // in one keeper map.
        if (o == null || getClass() != o.getClass())
            return false;
        UniqueId uniqueId = (UniqueId) o;
        return ObjectUtils.equal(this.uniqueId, uniqueId.uniqueId);
    }

    @Override
    public int hashCode() {
        // Hashes only the string, so it agrees with equals.
        return ObjectUtils.hash(uniqueId);
    }
}
