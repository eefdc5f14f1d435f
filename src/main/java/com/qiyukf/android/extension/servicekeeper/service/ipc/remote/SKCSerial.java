/*
 * Holds the identity of a caller (an app string, a name, a process id and a device number) and
 * carries it across Binder as a Parcelable. Reading and writing use the fixed order app, name,
 * pid, deviceNum. equals and hashCode cover all four fields, so two serials match only when every
 * field matches.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.qiyukf.android.extension.util.ObjectUtils;

public class SKCSerial implements Parcelable {

    private String app;
    private String skcName;
    private int pid;
    private String deviceNum;

    public SKCSerial(String app, String skcName, int pid){
        // Callers that omit the device number get the string "0".
        this(app, skcName, pid, "0");
    }

    public SKCSerial(String app, String skcName, int pid, String deviceNum){
        this.app = app;
        this.skcName = skcName;
        this.pid = pid;
        this.deviceNum = deviceNum;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; reordering either side breaks
     * decoding.
     */
    protected SKCSerial(Parcel in) {
        app = in.readString();
        skcName = in.readString();
        pid = in.readInt();
        deviceNum = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SKCSerial skcSerial = (SKCSerial) o;
        return pid == skcSerial.pid &&
                ObjectUtils.isEqual(app, skcSerial.app) &&
                ObjectUtils.isEqual(skcName, skcSerial.skcName) &&
                ObjectUtils.isEqual(deviceNum, skcSerial.deviceNum);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(app, skcName, pid, deviceNum);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.app);
        dest.writeString(this.skcName);
        dest.writeInt(this.pid);
        dest.writeString(this.deviceNum);
    }

    @Override
    public String toString() {
        return "SKCSerial{" +
                "app='" + app + '\'' +
                ", skcName='" + skcName + '\'' +
                ", pid=" + pid +
                ", deviceNum='" + deviceNum + '\'' +
                '}';
    }

    /**
     * Used by the receiving side of IPCServer to rebuild an instance from an incoming parcel after
     * a non-zero presence flag.
     */
    public static final Creator<SKCSerial> CREATOR = new Creator<SKCSerial>() {
        @Override
        public SKCSerial createFromParcel(Parcel in) {
            return new SKCSerial(in);
        }

        @Override
        public SKCSerial[] newArray(int size) {
            return new SKCSerial[size];
        }
    };

    public String getSkcName() {
        return skcName;
    }
}
