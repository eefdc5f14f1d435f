/*
 * Binder interface for pushing an IpcPack, tagged with a type string, to a client. Stub is the
 * receiving side. asInterface returns the local object when queryLocalInterface finds one, and
 * otherwise wraps the binder in Proxy. Proxy.dispatch marshals the arguments and sends transaction
 * code 1. Stub.onTransact unmarshals that code in the same order and calls dispatch, answers the
 * one other known code with just the descriptor string, and passes all remaining codes to Binder.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IpcClient extends IInterface {
    void dispatch(String type, IpcPack pack) throws RemoteException;

    abstract class Stub extends Binder implements IpcClient {
        /**
         * Both sides must use the same descriptor; enforceInterface rejects a call whose interface
         * token differs.
         */
        private static final String DESCRIPTOR = "com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCClient";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IpcClient asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IpcClient) {
                return (IpcClient) iInterface;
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
            // The int before the pack is a presence flag: 0 means null, and any other value means
            // an IpcPack follows.
            dispatch(data.readString(), data.readInt() != 0 ? (IpcPack) IpcPack.CREATOR.createFromParcel(data) : null);
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IpcClient {
            public static IpcClient sDefaultImpl;

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void dispatch(String type, IpcPack pack) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(type);
                    if (pack != null) {
                        data.writeInt(1);
                        pack.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // No reply parcel is passed and flag 1 is set, so nothing is read back. If
                    // transact returns false and a default implementation is set, the call is
                    // repeated on it locally.
                    if (!remote.transact(1, data, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().dispatch(type, pack);
                    }
                } finally {
                    data.recycle();
                }
            }
        }

        public static IpcClient getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
