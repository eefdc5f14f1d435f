/*
 * Defines a Binder interface with five calls (two service-call variants, posting a named event,
 * and registering or unregistering a callback) and the two halves that carry them between
 * processes. Stub is the receiving side: its onTransact decodes each incoming transaction by code
 * and calls the matching abstract method. Proxy is the sending side: each method packs its
 * arguments into a Parcel and sends it under the same code. Both halves rely on one shared
 * descriptor string and on writing and reading arguments in exactly the same order, so changing
 * one side without the other corrupts every call.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCServer extends IInterface {
    /**
     * Each Proxy method sends with the one-way flag, so none of these calls waits for the
     * receiving side to finish.
     */
    void callService(SKCSerial skc, IpcData data, IpcFunc callback) throws RemoteException;

    void callServiceOneWay(SKCSerial skc, IpcData data, IpcFunc callback) throws RemoteException;

    void postEvent(String eventName, String eventGroup, IpcPack ipcPack) throws RemoteException;

    void register(IpcPack ipcPack, IpcRegisterFunc callback) throws RemoteException;

    void unregister(IpcPack ipcPack, IpcRegisterFunc callback) throws RemoteException;

    /**
     * Receiving side; the constructor attaches this object under the descriptor so that
     * asInterface in the same process can find it without Binder marshalling.
     */
    abstract class Stub extends Binder implements IPCServer{
        public Stub(){
            this.attachInterface(this, "com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCServer");
        }

        /**
         * Returns null for a null binder. Returns the local Stub itself when queryLocalInterface
         * finds what the constructor attached, meaning the binder belongs to this process.
         * Otherwise returns a Proxy that marshals calls to the remote binder.
         */
        public static IPCServer asInterface(IBinder binder){
            if (binder == null) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface("com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCServer");
            if (iface != null && iface instanceof IPCServer) {
                return (IPCServer) iface;
            }
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            SKCSerial skc;
            IpcData ipcData;
            IpcFunc ipcFunc;
            IpcPack ipcPack;
            switch (code) {
                case 1:
                    // enforceInterface throws a SecurityException if the token written by the
                    // sender differs from this descriptor, so a transaction from a different
                    // interface is rejected before any argument is read.
                    data.enforceInterface("com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCServer");
                    // Each Parcelable argument is preceded by an int presence flag: non-zero means
                    // its fields follow, and zero means the argument was null and nothing else was
                    // written for it.
                    skc = data.readInt() != 0 ? SKCSerial.CREATOR.createFromParcel(data) : null;
                    ipcData = data.readInt() != 0 ? IpcData.CREATOR.createFromParcel(data) : null;
                    // The callback arrives as a strong binder; asInterface turns a null binder
                    // back into a null callback.
                    ipcFunc = IpcFunc.Stub.asInterface(data.readStrongBinder());
                    this.callService(skc, ipcData, ipcFunc);
                    return true;
                case 2:
                    data.enforceInterface("com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCServer");
                    skc = data.readInt() != 0 ? SKCSerial.CREATOR.createFromParcel(data) : null;
                    ipcData = data.readInt() != 0 ? IpcData.CREATOR.createFromParcel(data) : null;
                    ipcFunc = IpcFunc.Stub.asInterface(data.readStrongBinder());
                    this.callServiceOneWay(skc, ipcData, ipcFunc);
                    return true;
                case 3:
                    data.enforceInterface("com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCServer");
                    // eventName and eventGroup are read as plain strings in the order the Proxy
                    // wrote them.
                    String s1 = data.readString();
                    String s2 = data.readString();
                    ipcPack = data.readInt() != 0 ? IpcPack.CREATOR.createFromParcel(data) : null;
                    this.postEvent(s1, s2, ipcPack);
                    return true;
                case 4:
                    data.enforceInterface("com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCServer");
                    ipcPack = data.readInt() != 0 ? IpcPack.CREATOR.createFromParcel(data) : null;
                    IpcRegisterFunc registerFunc = IpcRegisterFunc.Stub.asInterface(data.readStrongBinder());
                    this.register(ipcPack, registerFunc);
                    return true;
                case 5:
                    data.enforceInterface("com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCServer");
                    ipcPack = data.readInt() != 0 ? IpcPack.CREATOR.createFromParcel(data) : null;
                    IpcRegisterFunc unregisterFunc = IpcRegisterFunc.Stub.asInterface(data.readStrongBinder());
                    this.unregister(ipcPack, unregisterFunc);
                    return true;
                // Answers the Binder framework's descriptor query so the interface name can be
                // looked up remotely.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCServer");
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which serves system
                    // transactions and returns false for anything else.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending side; wraps a binder from another process and turns each call into a transaction
         * with the matching code.
         */
        private static class Proxy implements IPCServer{
            /**
             * Fallback target, reached through Stub.getDefaultImpl when transact returns false;
             * while it is null, a false result from transact has no further effect.
             */
            public static IPCServer defaultImpl;

            private IBinder remote;

            Proxy(IBinder remote){
                this.remote = remote;
            }

            @Override
            public IBinder asBinder(){
                return this.remote;
            }

            @Override
            public void callService(SKCSerial skc, IpcData data, IpcFunc callback) throws RemoteException {
                // Parcels come from a pool, and the finally block recycles this one even if
                // writing an argument throws.
                Parcel _data = Parcel.obtain();
                try{
                    _data.writeInterfaceToken("com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCServer");
                    // Writes a 1 flag followed by the fields, or a 0 flag alone for null, matching
                    // the reads in onTransact case 1.
                    if (skc != null) {
                        _data.writeInt(1);
                        skc.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // A null callback is sent as a null binder, which the receiver turns back into
                    // null.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flag 1 is IBinder.FLAG_ONEWAY: transact returns without waiting for the
                    // receiver and no reply parcel is used, hence null. A false result routes the
                    // same call to the default implementation, if one is set.
                    boolean status = this.remote.transact(1, _data, null, 1);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().callService(skc, data, callback);
                    }
                }finally {
                    _data.recycle();
                }
            }

            @Override
            public void callServiceOneWay(SKCSerial skc, IpcData data, IpcFunc callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCServer");
                    if (skc != null) {
                        _data.writeInt(1);
                        skc.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Sent exactly like callService but with code 2, so the receiver dispatches to
                    // callServiceOneWay; on this side the two calls differ only in the code.
                    boolean status = this.remote.transact(2, _data, null, 1);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().callServiceOneWay(skc, data, callback);
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void postEvent(String eventName, String eventGroup, IpcPack ipcPack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCServer");
                    // writeString accepts null, so a null event name or group reaches the receiver
                    // as null.
                    _data.writeString(eventName);
                    _data.writeString(eventGroup);
                    if (ipcPack != null) {
                        _data.writeInt(1);
                        ipcPack.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The return inside the fallback branch still passes through finally, so the
                    // parcel is recycled either way.
                    boolean status = this.remote.transact(3, _data, (Parcel)null, 1);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().postEvent(eventName, eventGroup, ipcPack);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void register(IpcPack ipcPack, IpcRegisterFunc callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCServer");
                    if (ipcPack != null) {
                        _data.writeInt(1);
                        ipcPack.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 4 registers and code 5 unregisters; both send the same argument layout,
                    // so the code alone tells the receiver which method to run.
                    boolean status = this.remote.transact(4, _data, null, 1);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().register(ipcPack, callback);
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void unregister(IpcPack ipcPack, IpcRegisterFunc callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCServer");
                    if (ipcPack != null) {
                        _data.writeInt(1);
                        ipcPack.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean status = this.remote.transact(5, _data, null, 1);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().unregister(ipcPack, callback);
                    }
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Gives the Proxy methods access to the fallback stored in Proxy.defaultImpl.
         */
        public static IPCServer getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }
}
