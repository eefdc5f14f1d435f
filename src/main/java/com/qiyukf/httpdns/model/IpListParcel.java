/*
 * Wraps a list of strings so it can cross processes as a Parcelable. DomainResultNotifyManager
 * publishes it as a domain request and passes the list on to resolveDomains.
 */
package com.qiyukf.httpdns.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IpListParcel implements Parcelable {

  private List<String> ipList;

  public IpListParcel(List<String> ipList) {
    this.ipList = ipList;
  }

  /**
   * Reads the list back in the form writeToParcel wrote it.
   */
  protected IpListParcel(
      Parcel in) {
    ipList = in.createStringArrayList();
  }

  public static final Creator<IpListParcel>
      CREATOR = new Creator<IpListParcel>() {
    @Override
    public IpListParcel createFromParcel(
        Parcel in) {
      return new IpListParcel(in);
    }

    @Override
    public IpListParcel[] newArray(int size) {
      return new IpListParcel[size];
    }
  };

  public List<String> getIpList() {
    return ipList;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(ipList);
  }
}
