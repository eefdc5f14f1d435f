/*
 * Parcelable that wraps one tag string, written and read as a single string.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.tag;

import android.os.Parcel;
import android.os.Parcelable;

public class IpcTag implements Parcelable {

    private String tag;

    /**
     * The only constructor reads from a Parcel, so an IpcTag is obtained through CREATOR; the tag
     * is null when a null string was written.
     */
    protected IpcTag(Parcel in) {
        tag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IpcTag> CREATOR = new Creator<IpcTag>() {
        @Override
        public IpcTag createFromParcel(Parcel in) {
            return new IpcTag(in);
        }

        @Override
        public IpcTag[] newArray(int size) {
            return new IpcTag[size];
        }
    };

    public String getTag() {
        return tag;
    }
}
