/*
 * Binder interface that carries a single boolean to setEnabled. Proxy writes the boolean as an
 * int, 1 for true and 0 for false, sends code 1 and checks the reply for a remote exception.
 * Stub.onTransact turns any non-zero int back into true, calls setEnabled and writes a
 * no-exception marker. asInterface returns a local object when queryLocalInterface finds one, and
 * otherwise wraps the binder in Proxy. The one other known code is answered with the descriptor;
 * all remaining codes go to Binder.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IpcFuncB extends IInterface {
    void setEnabled(boolean b) throws RemoteException;

    abstract class Stub extends Binder implements IpcFuncB {

        private static final String DESCRIPTOR = "com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCFuncB";

        public static IpcFuncB asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IpcFuncB) {
                return (IpcFuncB) iInterface;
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
            // Any non-zero value reads as true, so a peer that writes 2 still enables.
            setEnabled(data.readInt() != 0);
            reply.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IpcFuncB {
            public static IpcFuncB sDefaultImpl;

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setEnabled(boolean b) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(b ? 1 : 0);
                    // When transact returns false and a default implementation is set, that
                    // implementation handles the call and the reply is never read.
                    if (!remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setEnabled(b);
                        return;
                    }
                    reply.readException();
                } finally {
                    // Parcels are recycled on every path, including the early return.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IpcFuncB getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
