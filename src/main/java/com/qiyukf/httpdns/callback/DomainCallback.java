/*
 * Receives the result of resolving one domain: its address list, or the domain that failed.
 */
package com.qiyukf.httpdns.callback;

import java.util.List;

public interface DomainCallback {

  void onIpList(List<String> ipList);

  void onFailure(String domain);
}
