/*
 * Parcelable envelope that pairs event content with an IpcRoute. The public constructor gives
 * every pack an empty route, and the Parcel form writes the content first and then the route.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.remote;

import android.os.Parcel;
import android.os.Parcelable;

public class IpcPack<Content extends Parcelable> implements Parcelable {
    private Content content;
    private IpcRoute ipcRoute;

    public IpcPack(final Content content) {
        this.content = content;
        ipcRoute = new IpcRoute();
    }

    public Content getContent() {
        return content;
    }

    public IpcRoute getIpcRoute() {
        return ipcRoute;
    }

    @Override
    public String toString() {
        return "IPCPack{" +
                "content=" + content +
                ", ipcRoute=" + ipcRoute +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name, so the reader can rebuild whatever Parcelable
        // type the content is.
        dest.writeParcelable(content, flags);
        dest.writeParcelable(ipcRoute, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IpcPack> CREATOR = new Creator<IpcPack>() {
        @Override
        public IpcPack createFromParcel(Parcel in) {
            return new IpcPack(in);
        }

        @Override
        public IpcPack[] newArray(int size)
        {
            return new IpcPack[size];
        }
    };

    protected IpcPack(Parcel in) {
        // Content is read with IpcPack's class loader, so that loader must be able to load the
        // content class. The read order must match writeToParcel.
        content = in.readParcelable(IpcPack.class.getClassLoader());
        ipcRoute = in.readParcelable(IpcRoute.class.getClassLoader());

    }
}
