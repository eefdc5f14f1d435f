/*
 * Holds a batch of domain names with cache and HTTPS flags so that a domain lookup request can
 * travel through an Android Parcel. The Parcel constructor and writeToParcel must handle the
 * fields in the same order.
 */
package com.qiyukf.httpdns.request2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DomainRequest implements Parcelable {
    private List<String> domains;
    /**
     * This flag has no accessor in this class, yet it is still written to and restored from the
     * Parcel.
     */
    private boolean needCache = false;
    private boolean httpsEnabled = false;


    public List<String> getDomains() {
        return domains;
    }

    public void setDomains(List<String> domains) {
        this.domains = domains;
    }

    public boolean isHttpsEnabled() {
        return httpsEnabled;
    }

    /**
     * Returns this so that calls can be chained, while setDomains returns nothing.
     */
    public DomainRequest setHttpsEnabled(boolean httpsEnabled) {
        this.httpsEnabled = httpsEnabled;
        return this;
    }


    public DomainRequest() {
    }

    /**
     * Reads the list, then needCache, then httpsEnabled, the same order writeToParcel uses; each
     * boolean is stored as a single byte where 1 means true.
     */
    protected DomainRequest(Parcel in) {
        domains = in.createStringArrayList();
        needCache = in.readByte() != 0;
        httpsEnabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(domains);
        dest.writeByte((byte) (needCache ? 1 : 0));
        dest.writeByte((byte) (httpsEnabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DomainRequest> CREATOR = new Creator<DomainRequest>() {
        @Override
        public DomainRequest createFromParcel(Parcel in) {
            return new DomainRequest(in);
        }

        @Override
        public DomainRequest[] newArray(int size) {
            return new DomainRequest[size];
        }
    };
}
