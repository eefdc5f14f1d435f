/*
 * Holds one domain's resolution record: the IPv4 and IPv6 lists from the HTTP DNS response, the
 * combined useIp list handed to callers, and the timing that decides expiry. parseDomainList and
 * parseDomainInfo build records from response JSON. applyStackStrategy then fills useIp from the
 * address families the network supports, and mergeLocalDns can append system resolver results.
 * isCacheExpired and isNearExpiry compare refreshTime plus ttl against the clock, and the global
 * options can override ttl.
 */
package com.qiyukf.httpdns.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qiyukf.httpdns.HttpDnsManager;
import com.qiyukf.httpdns.log.HttpDnsLogger;
import com.qiyukf.httpdns.util.AddressUtil;
import com.qiyukf.httpdns.util.CollectionUtil;
import com.qiyukf.httpdns.util.LocalDnsUtil;
import com.qiyukf.httpdns.util.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DomainInfo implements Parcelable {

  // 域名
  private String domain;
  // ipv4 列表
  private List<String> ipv4;
  // ipv6 列表
  private List<String> ipv6;
  // 对外使用的 ip 列表，即 ipv4+ipv6 列表
  private List<String> useIp;
  // 缓存有效时长
  private long ttl;
  // ttl 计时开始时间节点
  private long refreshTime;
  // 当前 ipv4 可用率检测是否开启
  private boolean score;
  // 优选的地址类型
  private String prefer;
  // ipv4 检测耗时
  private int ipv4ScoreDelay;
  // ipv6 检测耗时
  private int ipv6ScoreDelay;
  // 是否仅使用本地 dns 结果
  private boolean localDnsOnly;
  // 域名响应数据所属网络环境
  private String networkType;
  // 原始 json 数据
  private String rawJson;

  public DomainInfo() {
  }

  // 拷贝构造函数
  public DomainInfo(DomainInfo cloned) {
    // Copies scalars directly and copies each non-empty list into a new synchronized ArrayList, so
    // the copy can change without touching the source. Null or empty source lists leave the copy's
    // list null.
    if (cloned != null) {
      domain = cloned.domain;
      ttl = cloned.ttl;
      refreshTime = cloned.refreshTime;
      prefer = cloned.prefer;
      score = cloned.score;
      ipv4ScoreDelay = cloned.ipv4ScoreDelay;
      ipv6ScoreDelay = cloned.ipv6ScoreDelay;
      localDnsOnly = cloned.localDnsOnly;
      networkType = cloned.networkType;
      rawJson = cloned.rawJson;
      if (cloned.ipv4 != null && !cloned.ipv4.isEmpty()) {
        ipv4 = Collections.synchronizedList(new ArrayList<>(cloned.ipv4));
      }
      if (cloned.ipv6 != null && !cloned.ipv6.isEmpty()) {
        ipv6 = Collections.synchronizedList(new ArrayList<>(cloned.ipv6));
      }
      if (cloned.useIp != null && !cloned.useIp.isEmpty()) {
        useIp = Collections.synchronizedList(new ArrayList<>(cloned.useIp));
      }
    }
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them, so changing one side without the
   * other misaligns every later field. Lists read here are plain ArrayLists, not synchronized
   * wrappers.
   */
  protected DomainInfo(Parcel in) {
    domain = in.readString();
    ipv4 = in.createStringArrayList();
    ipv6 = in.createStringArrayList();
    useIp = in.createStringArrayList();
    ttl = in.readLong();
    refreshTime = in.readLong();
    score = in.readByte() != 0;
    prefer = in.readString();
    ipv4ScoreDelay = in.readInt();
    ipv6ScoreDelay = in.readInt();
    localDnsOnly = in.readByte() != 0;
    networkType = in.readString();
    rawJson = in.readString();
  }

  public String getDomain() {
    return domain;
  }

  public void setDomain(String domain) {
    this.domain = domain;
  }

  public List<String> getIpv4() {
    return ipv4;
  }

  public List<String> getIpv6() {
    return ipv6;
  }

  /**
   * Each list setter ignores null or empty input and keeps the current list. Otherwise it wraps
   * the given list without copying it, so later changes to the caller's list show here.
   */
  public void setIpv6(List<String> ipv6) {
    if (ipv6 != null && !ipv6.isEmpty()) {
      this.ipv6 = Collections.synchronizedList(ipv6);
    }
  }

  public List<String> getUseIp() {
    return useIp;
  }

  public void setUseIp(List<String> useIp) {
    if (useIp != null && !useIp.isEmpty()) {
      this.useIp = Collections.synchronizedList(useIp);
    }
  }

  public void setIpv4(List<String> ipv4) {
    if (ipv4 != null && !ipv4.isEmpty()) {
      this.ipv4 = Collections.synchronizedList(ipv4);
    }
  }

  public void setRefreshTime(long refreshTime) {
    this.refreshTime = refreshTime;
  }

  public void setTtl(long ttl) {
    this.ttl = ttl;
  }

  public String getPrefer() {
    return prefer;
  }

  public DomainInfo setPrefer(String prefer) {
    this.prefer = prefer;
    return this;
  }

  public boolean isScore() {
    return score;
  }

  public void setScore(boolean score) {
    this.score = score;
  }

  public int getIpv4ScoreDelay() {
    return ipv4ScoreDelay;
  }

  public void setIpv4ScoreDelay(int ipv4ScoreDelay) {
    this.ipv4ScoreDelay = ipv4ScoreDelay;
  }

  public void setIpv6ScoreDelay(int ipv6ScoreDelay) {
    this.ipv6ScoreDelay = ipv6ScoreDelay;
  }

  public void setLocalDnsOnly(boolean localDnsOnly) {
    this.localDnsOnly = localDnsOnly;
  }

  public String getNetworkType() {
    return networkType;
  }

  public void setNetworkType(String networkType) {
    this.networkType = networkType;
  }

  public DomainInfo setRawJson(String rawJson) {
    this.rawJson = rawJson;
    return this;
  }

  /**
   * 合并每次查询的本地 dns 结果
   */
  public void mergeLocalDns() {
    if (TextUtils.isEmpty(domain)) {
      return;
    }
    // The lookup uses the stored domain. An empty or null result leaves useIp untouched.
    List<String> localIpList = LocalDnsUtil.lookup(domain);
    if (localIpList == null || localIpList.size() == 0) {
      return;
    }
    HttpDnsLogger.info("mergeLocalDNSResult ,get LocalDns ips: " + localIpList.toString());
    // When useIp is unset, the lookup list itself is wrapped and becomes useIp. Otherwise only
    // addresses not already present are appended after the existing ones, so earlier entries keep
    // their place.
    if (useIp == null) {
      useIp = Collections.synchronizedList(localIpList);
    } else {
      for (String ip : localIpList) {
        if (!isInUseIp(ip)) {
          useIp.add(ip);
        }
      }
    }
  }

  /**
   * Appends each IPv4 address not yet in useIp, keeping its order, and creates an empty useIp
   * first if needed. For example, useIp [a] and ipv4 [b, a] give [a, b]. Does nothing without a
   * domain.
   */
  public void mergeIpv4() {
    if (TextUtils.isEmpty(domain)) {
      return;
    }
    if (useIp == null) {
      useIp = Collections.synchronizedList(new ArrayList<String>());
    }
    if (ipv4 == null || ipv4.isEmpty()) {
      return;
    }
    for (String ip : ipv4) {
      if (!isInUseIp(ip)) {
        useIp.add(ip);
      }
    }
  }

  /**
   * Works like mergeIpv4 for the IPv6 list. applyStackStrategy calls the two in the order that
   * puts the preferred family first.
   */
  public void mergeIpv6() {
    if (TextUtils.isEmpty(domain)) {
      return;
    }
    if (useIp == null) {
      useIp = Collections.synchronizedList(new ArrayList<String>());
    }
    if (ipv6 == null || ipv6.isEmpty()) {
      return;
    }
    for (String ip : ipv6) {
      if (!isInUseIp(ip)) {
        useIp.add(ip);
      }
    }
  }

  /**
   * 缓存是否过期
   */
  public boolean isCacheExpired() {
    // An option value of -1 means records never expire. A positive value replaces the record's own
    // ttl, and any other value falls back to it.
    long userDefinedTtl = HttpDnsManager.getInstance().getOptions().getTtl();
    if (userDefinedTtl == -1) {
      return false;
    }
    long currentTime = System.currentTimeMillis();
    long ttl =
        userDefinedTtl > 0 ? userDefinedTtl
            : this.ttl; // ttl 单位为秒
    if (Logger2.DebugLogger.isEnabled()) {
      Logger2.DebugLogger.info(
          "[DomainInfo]isCacheExpires domain: " + getDomain() + " ,userDefinedTll : "
              + userDefinedTtl
              + " ,ttl: " + this.ttl + ", refreshTime : " + refreshTime + " , currentTime : "
              + currentTime);
    }
    // The record expires once refreshTime plus ttl seconds is reached: refreshTime 1,000,000 ms
    // with ttl 60 expires at 1,060,000 ms. A record parsed without a ttl holds -2, so it counts as
    // expired from refreshTime minus 2000 ms unless the options give a positive ttl.
    return refreshTime + ttl * 1000 <= currentTime;
  }


  /**
   * 是否即将过期
   *
   * @return 是否即将过期
   */
  public boolean isNearExpiry() {
    long userDefinedTtl = HttpDnsManager.getInstance().getOptions().getTtl();
    if (userDefinedTtl == -1) {
      return false;
    }
    long currentTime = System.currentTimeMillis();
    long ttl = userDefinedTtl > 0 ? userDefinedTtl : this.ttl; // ttl 单位为秒
    // Turns true once 90% of the ttl has passed, before isCacheExpired does. With refreshTime
    // 1,000,000 ms and ttl 60 this happens at 1,054,000 ms. An option value of -1 turns it off, as
    // it does for expiry.
    return !(refreshTime + ttl * 1000 * 0.9 > currentTime);
  }


  /**
   * Uses an equals lookup on useIp. The merge methods rely on it to avoid adding duplicates.
   */
  public boolean isInUseIp(String ip) {
    if (useIp == null || useIp.isEmpty()) {
      return false;
    }
    return useIp.contains(ip);
  }

  /**
   * Returns the object under the top-level data key, or null for empty text, malformed JSON, or a
   * missing or non-object data value.
   */
  private static JSONObject parseDataObject(String rspText) {
    if (TextUtils.isEmpty(rspText)) {
      return null;
    }
    try {
      return new JSONObject(rspText).optJSONObject("data");
    } catch (JSONException e) {
      return null;
    }
  }

  /**
   * Expects a response shaped like {"data": {domain: {...}}}. Each key of data is taken as a
   * domain name and its value is parsed by parseDomainInfo. Non-object values and entries without
   * a valid address are skipped, and the networkType argument replaces the one the entry carried.
   * Empty or unparseable text gives an immutable empty list.
   */
  public static List<DomainInfo> parseDomainList(String rspText, String networkType) {
    if (TextUtils.isEmpty(rspText)) {
      return Collections.emptyList();
    }
    List<DomainInfo> domainInfoList = new ArrayList<>();
    JSONObject obj = DomainInfo.parseDataObject(rspText);
    if (obj == null) {
      return Collections.emptyList();
    }
    Iterator<String> fields = obj.keys();
    while (fields.hasNext()) {
      String domain = fields.next();
      JSONObject domainObj = obj.optJSONObject(domain);
      if (domainObj == null) {
        continue;
      }
      DomainInfo domainInfo = parseDomainInfo(domainObj, domain);
      if (domainInfo != null) {
        domainInfo.setNetworkType(networkType);
        domainInfoList.add(domainInfo);
      }
    }
    return domainInfoList;
  }

  public static DomainInfo parseDomainInfo(JSONObject obj, String domain) {
    if (obj == null) {
      return null;
    }

    // A missing ttl becomes -2. A missing refreshTime reads as 0 and is replaced below by the
    // current time, so a fresh response starts its ttl now.
    long ttl = obj.optLong("ttl", -2);
    long refreshTime = obj.optLong("refreshTime");
    String prefer = obj.optString("prefer");
    boolean score = obj.optBoolean("score");
    int ipv4ScoreDelay = obj.optInt("ipv4ScoreDelay");
    JSONArray ip = obj.optJSONArray("ip");
    JSONArray ipv6 = obj.optJSONArray("ipv6");
    JSONArray useIp = obj.optJSONArray("useIp");

    String networkType = obj.optString("networkType");

    DomainInfo domainInfo = new DomainInfo();
    domainInfo.setRawJson(obj.toString());
    domainInfo.setRefreshTime(refreshTime == 0 ? System.currentTimeMillis() : refreshTime);
    domainInfo.setDomain(domain);
    domainInfo.setPrefer(prefer);
    domainInfo.setScore(score);
    domainInfo.setIpv4ScoreDelay(ipv4ScoreDelay);
    domainInfo.setNetworkType(networkType);

    List<String> ipList = new ArrayList<>();
    List<String> ipv6List = new ArrayList<>();
    List<String> useIpList = new ArrayList<>();

    domainInfo.setTtl(ttl);

    // IPv6 and IPv4 entries are kept only when AddressUtil accepts them for their family. If every
    // entry in an array fails, that list stays null, because the setters ignore empty lists.
    if (ipv6 != null && ipv6.length() > 0) {
      for (int i = 0, len = ipv6.length(); i < len; i++) {
        String ip6 = ipv6.optString(i);
        if (!TextUtils.isEmpty(ip6) && AddressUtil.isIpv6(ip6)) {
          ipv6List.add(ip6);
        }
      }
      domainInfo.setIpv6(ipv6List);
    }

    if (ip != null && ip.length() > 0) {
      for (int i = 0, len = ip.length(); i < len; i++) {
        String ip4 = ip.optString(i);
        if (!TextUtils.isEmpty(ip4) && AddressUtil.isIpv4(ip4)) {
          ipList.add(ip4);
        }
      }
      domainInfo.setIpv4(ipList);
    }

    // useIp entries are copied as given, with no address check.
    if (useIp != null && useIp.length() > 0) {
      for (int i = 0, size = useIp.length(); i < size; i++) {
        useIpList.add(useIp.optString(i));
      }
      domainInfo.setUseIp(useIpList);
    }

    // A record with no valid IPv4 or IPv6 address is dropped even when useIp was present, and
    // parseDomainList relies on this to skip such entries.
    if (ipList.isEmpty() && ipv6List.isEmpty()) {
      return null;
    }

    return domainInfo;
  }

  public boolean hasUseIp() {
    return CollectionUtil.isEmpty(useIp);
  }

  public boolean isRemoteUsable() {
    return hasUseIp() && !localDnsOnly;
  }

  public boolean isLocalUsable() {
    return hasUseIp() && localDnsOnly;
  }

  /**
   * Sets useIp from the families the network supports. IPV4 or IPV6 replaces it with that family's
   * list, but an unset list leaves useIp as it was. Dual stack appends both families, with IPv6
   * first only when prefer is exactly "ipv6". Other types leave the lists alone. Every call with a
   * domain ends by clearing localDnsOnly.
   */
  public void applyStackStrategy(IpStackType type) {
    if (TextUtils.isEmpty(getDomain())) {
      return;
    }
    switch (type) {
      case IPV4: {
        // useIp then wraps the same list object as ipv4, so additions made through one, such as by
        // mergeLocalDns, also appear in the other.
        setUseIp(getIpv4());
        break;
      }
      case IPV6: {
        setUseIp(getIpv6());
        break;
      }
      case IP_DUAL_STACK: {
        if (TextUtils.equals(getPrefer(), "ipv6")) {
          mergeIpv6();
          mergeIpv4();
        } else {
          mergeIpv4();
          mergeIpv6();
        }
        break;
      }
    }
    setLocalDnsOnly(false);
  }

  /**
   * Writes the same keys parseDomainInfo reads, with the IPv4 list under ip, so the output can be
   * parsed back. Empty lists are omitted, and ipv6ScoreDelay, localDnsOnly and rawJson are left
   * out.
   */
  @Override
  public String toString() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("domain", domain);
      jsonObject.put("refreshTime", refreshTime);
      jsonObject.put("score", score);
      jsonObject.put("prefer", prefer);
      jsonObject.put("ipv4ScoreDelay", ipv4ScoreDelay);
      jsonObject.put("networkType", networkType);
      jsonObject.put("ttl", ttl);
      if (!CollectionUtil.isEmpty(ipv4)) {
        jsonObject.put("ip", new JSONArray(ipv4));
      }
      if (!CollectionUtil.isEmpty(ipv6)) {
        jsonObject.put("ipv6", new JSONArray(ipv6));
      }
      if (!CollectionUtil.isEmpty(useIp)) {
        jsonObject.put("useIp", new JSONArray(useIp));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject.toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Field order here must match the Parcel constructor. Booleans travel as one byte each, 1 for
   * true.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(domain);
    dest.writeStringList(ipv4);
    dest.writeStringList(ipv6);
    dest.writeStringList(useIp);
    dest.writeLong(ttl);
    dest.writeLong(refreshTime);
    dest.writeByte((byte) (score ? 1 : 0));
    dest.writeString(prefer);
    dest.writeInt(ipv4ScoreDelay);
    dest.writeInt(ipv6ScoreDelay);
    dest.writeByte((byte) (localDnsOnly ? 1 : 0));
    dest.writeString(networkType);
    dest.writeString(rawJson);
  }

  public static final Creator<DomainInfo>
      CREATOR = new Creator<DomainInfo>() {
    @Override
    public DomainInfo createFromParcel(Parcel in) {
      return new DomainInfo(in);
    }

    @Override
    public DomainInfo[] newArray(int size) {
      return new DomainInfo[size];
    }
  };
}
