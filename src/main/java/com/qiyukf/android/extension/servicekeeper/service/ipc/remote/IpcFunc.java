/*
 * Binder interface with one argument-free call, invoke. Stub registers itself under DESCRIPTOR, so
 * asInterface returns the same object in-process and a Proxy otherwise. Proxy sends code 1 with
 * only the interface token and waits for a reply. Stub.onTransact runs invoke and then writes the
 * no-exception marker that Proxy's readException consumes.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IpcFunc extends IInterface {

    void invoke() throws RemoteException;

    abstract class Stub extends Binder implements IpcFunc {
        private static final String DESCRIPTOR = "com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCFunc";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IpcFunc asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IpcFunc) {
                return (IpcFunc) iInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            invoke();
            reply.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IpcFunc {
            public static IpcFunc sDefaultImpl;

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void invoke() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Unlike IpcClient, a reply parcel is passed and flags are 0. When transact
                    // returns false and a default implementation exists, that implementation runs
                    // instead and the reply is not read.
                    if (!remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().invoke();
                        return;
                    }
                    // Rethrows an exception that the remote side recorded in the reply.
                    reply.readException();
                } finally {
                    // Both parcels come from Parcel.obtain and go back to the pool on every path,
                    // including the early return.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IpcFunc getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
