/*
 * Holds one cached DNS server record for a network type: the server content as JSON, two IP stack
 * values and a creation time in milliseconds. It can be sent through an Android Parcel, and the
 * database layer maps it to and from a dns_server row, where fromCursor overwrites the timestamp
 * set by the constructor.
 */
package com.qiyukf.httpdns.cache.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.qiyukf.httpdns.model.IpStackType;

public class DnsServer implements Parcelable {

    private String networkType;

    private String contentJson;

    private IpStackType networkEnvironment;

    private IpStackType useEnvironment;

    /**
     * Epoch milliseconds. The public constructors stamp it with the current time, so a record
     * loaded from storage must set it afterwards.
     */
    private long createdAt;

    /**
     * Leaves every field null except createdAt, which still gets the current time.
     */
    public DnsServer() {
        this(null, null, null, null);
    }

    public DnsServer(String networkType, String contentJson, IpStackType networkEnvironment, IpStackType useEnvironment) {
        this.networkType = networkType;
        this.contentJson = contentJson;
        this.networkEnvironment = networkEnvironment;
        this.useEnvironment = useEnvironment;
        this.createdAt = System.currentTimeMillis();
    }

    public String getNetworkType() {
        return this.networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getContentJson() {
        return this.contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public IpStackType getNetworkEnvironment() {
        return this.networkEnvironment;
    }

    public void setNetworkEnvironment(IpStackType networkEnvironment) {
        this.networkEnvironment = networkEnvironment;
    }

    public IpStackType getUseEnvironment() {
        return this.useEnvironment;
    }

    public void setUseEnvironment(IpStackType useEnvironment) {
        this.useEnvironment = useEnvironment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly,
        // because Parcel fields are read back by position.
        parcel.writeString(this.networkType);
        parcel.writeString(this.contentJson);
        // A null enum is written as -1, otherwise as its ordinal, so reordering the IpStackType
        // constants would change what an already written parcel decodes to.
        parcel.writeInt(this.networkEnvironment == null ? -1 : this.networkEnvironment.ordinal());
        parcel.writeInt(this.useEnvironment == null ? -1 : this.useEnvironment.ordinal());
        parcel.writeLong(this.createdAt);
    }

    protected DnsServer(Parcel parcel) {
        this.networkType = parcel.readString();
        this.contentJson = parcel.readString();
        int ordinal = parcel.readInt();
        // -1 restores null. Any other value indexes values(), so an ordinal beyond the enum's size
        // throws ArrayIndexOutOfBoundsException.
        this.networkEnvironment = ordinal == -1 ? null : IpStackType.values()[ordinal];
        ordinal = parcel.readInt();
        this.useEnvironment = ordinal == -1 ? null : IpStackType.values()[ordinal];
        this.createdAt = parcel.readLong();
    }

    public static final Creator<DnsServer> CREATOR = new Creator() {
        public DnsServer[] newArrayOf(int size) {
            return new DnsServer[size];
        }

        public DnsServer parseParcel(Parcel parcel) {
            return new DnsServer(parcel);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }
    };
}
