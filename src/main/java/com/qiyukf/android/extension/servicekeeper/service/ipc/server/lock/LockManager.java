/*
 * Serves named locks requested over IPC. Each request carries a caller serial, a tag string used
 * as the lock key, and extras giving a lease time and a unique id. Locks are stored per caller
 * name and then per key in nested concurrent maps, with LockItem doing the ownership and expiry
 * checks. tryLock creates an item on first use; release removes it and returns it to a reusable
 * pool once it unlocks. Both methods synchronize on the same interned string for a key, so lookup,
 * creation and removal for one key never interleave.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.server.lock;

import android.os.Bundle;
import android.os.Parcelable;

import com.qiyukf.android.extension.function.Factory;
import com.qiyukf.android.extension.function.Transformer;
import com.qiyukf.android.extension.servicekeeper.service.ipc.tag.IpcTag;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcPack;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcRoute;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.SKCSerial;
import com.qiyukf.android.extension.util.CollectionUtils;
import com.qiyukf.android.extension.util.Maps;
import com.qiyukf.android.extension.util.Pools;
import com.qiyukf.android.extension.util.Strings;

import java.util.concurrent.ConcurrentHashMap;

public class LockManager implements LockService {

    private static final String TAG = LockManager.class.getSimpleName();
    /**
     * The outer key is the caller's skcName and the inner key is the lock tag. Callers with
     * different names never contend for the same tag, while different serials sharing a name do.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, LockItem<String>>> lockMap = new ConcurrentHashMap<>();
    /**
     * Reuses LockItem instances: the factory supplies new ones, and setPayload resets any reused
     * item before it is stored.
     */
    private final Pools.SynchronizedPool<LockItem<String>> itemPool = new Pools.SynchronizedPool<>(20, new Factory<LockItem<String>>() {
        @Override
        public LockItem<String> create() {
            return new LockItem<>();
        }
    });

    @Override
    public boolean tryLock(IpcPack ipcPack) {
        // 获取参数
        IpcRoute ipcRoute = ipcPack.getIpcRoute();
        SKCSerial caller = ipcRoute.getSkcSerial();
        String callerName = caller.getSkcName();
        if (callerName == null) {
            throw new IllegalArgumentException("[" + TAG + "]tryLock, skcName is null !");
        }

        Parcelable object = ipcPack.getContent();
        // The content must be an IpcTag whose tag is non-empty; that tag becomes the lock key.
        if (!(object instanceof IpcTag)) {
            throw new IllegalArgumentException("[" + TAG + "]tryLock, ipcPack content must instance of StringParcel !");
        }
        String key = ((IpcTag) object).getTag();
        if (Strings.isEmpty((CharSequence) key)) {
            throw new IllegalArgumentException("[" + TAG + "]tryLock, ipcPack content is null !");
        }

        Bundle extra = ipcRoute.getParamExtra();
        if (extra == null){
            throw new IllegalArgumentException("[" + TAG + "]tryLock, ipcPack paramExtra is null !");
        }

        // The lease defaults to 15000 milliseconds when the extras have no LOCK__TTL entry.
        int ttl = extra.getInt("LOCK__TTL", 15000);
        // Together with the caller serial, this id forms the ownership tag that LockItem checks,
        // so two requests from the same serial with different ids count as different owners.
        String uniqueId = extra.getString("LOCK__SERVICE_UNIQUE_ID");
        if (Strings.isEmpty(uniqueId)){
            throw new IllegalArgumentException("[" + TAG + "]tryLock, ipcPack paramExtra serviceUniqueId is null !");
        }

        // intern returns one shared String object for equal text, so every thread locking the same
        // key synchronizes on the same monitor. The fixed prefix keeps these monitors apart from
        // other interned strings holding the key's bare text.
        synchronized (("d93165086cac17950237975e853d5116_" + key).intern()) {
            // The transformer supplies an empty map for a caller name not yet present.
            ConcurrentHashMap<String, LockItem<String>> callerMap = Maps.getOrCompute(this.lockMap, callerName, new Transformer<String, ConcurrentHashMap<String, LockItem<String>>>() {
                @Override
                public ConcurrentHashMap<String, LockItem<String>> transform(String s) {
                    return new ConcurrentHashMap<>();
                }
            });
            // The first request for a key under this caller name creates the item; later requests
            // reuse it, whether or not its lease has expired.
            LockItem<String> lockItem = callerMap.get(key);
            if (lockItem == null){
                lockItem = this.itemPool.acquire().setPayload(key);
                callerMap.put(key, lockItem);
            }

            // Returns true when the lease was free or expired, or when the same serial and id
            // already hold it; otherwise returns false.
            return lockItem.lock(caller, uniqueId, ttl);
        }
    }

    @Override
    public boolean release(IpcPack ipcPack) {
        // 获取参数
        IpcRoute ipcRoute = ipcPack.getIpcRoute();
        SKCSerial caller = ipcRoute.getSkcSerial();
        String callerName = caller.getSkcName();
        if (callerName == null) {
            throw new IllegalArgumentException("[" + TAG + "]release, skcName is null !");
        }

        Parcelable object = ipcPack.getContent();
        if (!(object instanceof IpcTag)) {
            throw new IllegalArgumentException("[" + TAG + "]release, ipcPack content must instance of StringParcel !");
        }

        Bundle extra = ipcRoute.getParamExtra();
        if (extra == null){
            throw new IllegalArgumentException("[" + TAG + "]release, ipcPack paramExtra is null !");
        }
        String uniqueId = extra.getString("LOCK__SERVICE_UNIQUE_ID");
        if (Strings.isEmpty(uniqueId)){
            throw new IllegalArgumentException("[" + TAG + "]release, ipcPack paramExtra serviceUniqueId is null !");
        }

        String key = ((IpcTag) object).getTag();
        if (Strings.isEmpty((CharSequence) key)) {
            throw new IllegalArgumentException("[" + TAG + "]release, ipcPack content is null !");
        }

        synchronized (("d93165086cac17950237975e853d5116_" + key).intern()) {
            // Uses get rather than creating a map, so a release for a name or key that was never
            // locked returns false without adding entries.
            ConcurrentHashMap<String, LockItem<String>> callerMap = this.lockMap.get(callerName);

            if (CollectionUtils.isEmpty(callerMap)) {
                return false;
            } else {
                LockItem<String> lockItem = callerMap.get(key);
                if (lockItem == null) {
                    return false;
                } else {
                    // unlock throws SecurityException when another owner holds the item, and that
                    // exception leaves this method. Only a successful unlock removes the entry and
                    // returns the item to the pool.
                    boolean result = lockItem.unlock(caller, uniqueId);
                    if (result) {
                        callerMap.remove(key);
                        this.itemPool.release(lockItem);
                    }
                    return result;
                }
            }
        }
    }
}
