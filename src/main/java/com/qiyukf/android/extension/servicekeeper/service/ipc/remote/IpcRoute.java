/*
 * Routing data carried with each IpcPack: the requesting client's SKCSerial plus two Bundles of
 * extra data. A new route starts with all three fields null, and only the serial has a setter
 * here. The Parcel form writes the serial, then paramExtra, then receiveExtra, and the Parcel
 * constructor reads them back in that order.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.remote;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class IpcRoute implements Parcelable {
    /** 请求客户端 SKCSerial */
    private SKCSerial skcSerial;
    /** 请求方发来的额外数据 */
    private Bundle paramExtra;
    /** 接收方响应数据，下发到请求方时的额外数据 */
    private Bundle receiveExtra;

    public IpcRoute() {
    }

    protected IpcRoute(Parcel in) {
        skcSerial = in.readParcelable(SKCSerial.class.getClassLoader());
        // Bundles are read back in the order they were written, and a null Bundle round-trips as
        // null.
        paramExtra = in.readBundle();
        receiveExtra = in.readBundle();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(skcSerial, flags);
        dest.writeBundle(paramExtra);
        dest.writeBundle(receiveExtra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IpcRoute> CREATOR = new Creator<IpcRoute>() {
        @Override
        public IpcRoute createFromParcel(Parcel in) {
            return new IpcRoute(in);
        }

        @Override
        public IpcRoute[] newArray(int size) {
            return new IpcRoute[size];
        }
    };

    public Bundle getParamExtra() {
        return paramExtra;
    }

    public SKCSerial getSkcSerial() {
        return skcSerial;
    }

    public void setSkcSerial(SKCSerial skcSerial) {
        this.skcSerial = skcSerial;
    }

    @Override
    public String toString() {
        return "IPCRoute{" +
                "fromSKCSerial=" + skcSerial +
                ", paramExtra=" + paramExtra +
                ", receiveExtra=" + receiveExtra +
                '}';
    }
}
