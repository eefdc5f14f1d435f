/*
 * Represents one lease-style lock. A caller, identified by a serial plus a tag, holds it for ttl
 * milliseconds from the moment it was taken. Once that time passes, any other caller may take it
 * over; before that, only the current holder gets true back.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.server.lock;

import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.SKCSerial;
import com.qiyukf.android.extension.util.ObjectUtils;

public class LockItem<T> {

    private T payload;

    private SKCSerial owner;

    private String ownerTag;

    private int ttl;

    private long lockTime;

    /**
     * Returns false for a null serial. Example: taken at lockTime 1000 with ttl 15000, another
     * caller gets false until the clock reaches 16000. A re-lock by the holder returns true but
     * keeps the original lockTime and ttl, so it does not extend the lease.
     */
    public synchronized boolean lock(SKCSerial skcSerial, String ownerTag, int ttl) {

        if (skcSerial == null) {
            return false;
        }
        if (isExpired()) {
            this.owner = skcSerial;
            this.ownerTag = ownerTag;
            this.ttl = ttl;
            this.lockTime = System.currentTimeMillis();
            return true;
        } else {
            return isOwnedBy(skcSerial, ownerTag);
        }
    }

    /**
     * Throws SecurityException when the serial and tag do not match the recorded owner. On
     * success, zeroing lockTime and ttl makes the item count as expired at once.
     */
    public synchronized boolean unlock(SKCSerial skcSerial, String ownerTag) {
        if (isOwnedBy(skcSerial, ownerTag)) {
            this.owner = null;
            this.ttl = 0;
            this.lockTime = 0;
        } else {
            throw new SecurityException("[" + LockItem.class.getSimpleName() + "]unlock fail, the lock owner["
                + this.owner + ", " + this.ownerTag + "]" + ", actual[" + skcSerial + ", " + ownerTag + "]");
        }
        return true;
    }

    /**
     * Resets ownership to an expired state with lockTime and ttl at 0, so a fresh or reused item
     * can be locked immediately.
     */
    public LockItem<T> setPayload(T payload) {
        this.payload = payload;
        this.owner = null;
        this.ownerTag = null;
        this.ttl = 0;
        this.lockTime = 0;
        return this;
    }

    /**
     * lockTime + ttl is compared against the wall clock in milliseconds.
     */
    private boolean isExpired() {
        return System.currentTimeMillis() >= this.lockTime + this.ttl;
    }

    private boolean isOwnedBy(SKCSerial skcSerial, String ownerTag) {
        return ObjectUtils.equal(this.owner, skcSerial) && ObjectUtils.equal(this.ownerTag, ownerTag);
    }
}
