/*
 * Parcelable that pairs a client's SKCSerial with its IBinder so both can cross a Binder call
 * together. The serial is written as a nested Parcelable and the binder as a strong binder, and
 * the Parcel constructor reads them back in that same order. Equality and hashing use only the
 * serial. Two wrappers with the same serial are therefore equal even when their binders differ,
 * and a hash set keeps just one of them.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.qiyukf.android.extension.util.ObjectUtils;

public class ClientBinderWrapper implements Parcelable {
    /** 客户端 IPC 序列号 */
    private SKCSerial serial;
    private IBinder binder;

    public ClientBinderWrapper(final SKCSerial serial, final IBinder binder) {
        this.serial = serial;
        this.binder = binder;
    }

    /**
     * Field order must match writeToParcel. SKCSerial's class loader is passed so that the nested
     * Parcelable can be recreated.
     */
    protected ClientBinderWrapper(Parcel in) {
        this.serial = in.readParcelable(SKCSerial.class.getClassLoader());
        this.binder = in.readStrongBinder();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(serial, flags);
        dest.writeStrongBinder(binder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClientBinderWrapper> CREATOR = new Creator<ClientBinderWrapper>() {
        @Override
        public ClientBinderWrapper createFromParcel(Parcel in) {
            return new ClientBinderWrapper(in);
        }

        @Override
        public ClientBinderWrapper[] newArray(int size) {
            return new ClientBinderWrapper[size];
        }
    };

    public IBinder getBinder() {
        return binder;
    }

    @Override
    public String toString() {
        return "ClientBinderWrapper{" +
                "skcSerial=" + serial +
                ", binder=" + binder +
                '}';
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        final ClientBinderWrapper that = (ClientBinderWrapper) obj;
        return ObjectUtils.isEqual(serial, that.serial);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(new Object[]{serial});
    }
}
