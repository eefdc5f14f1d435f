/*
 * Lists the IP stack kinds of the current network, each with a numeric code and a display
 * description.
 */
package com.qiyukf.httpdns.model;

/**
 * 当前网络环境
 */
public enum IpStackType {
  IPV4(0x00010, "IPV4单栈环境"),
  IPV6(0x00020, "IPV6单栈环境"),
  IP_DUAL_STACK(0x00040, "IPV4、IPV6双栈环境"),
  NETWORK_UNKNOWN(0x50, "未知网络"),
  FAILED(0x80, "失败"),
  DOMAIN(0x90, "Domain");

  private int code;
  private String description;

  IpStackType(int code, String description) {
    this.code = code;
    this.description = description;
  }

  public int getCode() {
    return code;
  }

  public String getDescription() {
    return description;
  }

  /**
   * Searches the codes one by one and falls back to NETWORK_UNKNOWN. For example, fromCode(0x40)
   * gives IP_DUAL_STACK and fromCode(0x30) gives NETWORK_UNKNOWN.
   */
  public static IpStackType fromCode(int code) {
    for (IpStackType type : values()) {
      if (code == type.code) {
        return type;
      }
    }
    return NETWORK_UNKNOWN;
  }
}
