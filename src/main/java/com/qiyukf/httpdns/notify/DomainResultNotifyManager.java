/*
 * Runs two IPC channels over the shared service client. Each domain result received on the first
 * is saved into DnsCacheManager. Domain requests received on the second are resolved only when
 * this is the UI process. start must run first: until then both channels are null and the publish
 * methods drop what they are given.
 */
package com.qiyukf.httpdns.notify;

import com.qiyukf.android.extension.servicekeeper.service.ipc.observable.IpcObservableImpl;
import com.qiyukf.android.extension.servicekeeper.service.ipc.observable.subscriber.Subscriber;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcRoute;
import com.qiyukf.httpdns.HttpDnsManager;
import com.qiyukf.httpdns.cache.DnsCacheManager;
import com.qiyukf.httpdns.model.DomainInfo;
import com.qiyukf.httpdns.model.IpListParcel;
import com.qiyukf.httpdns.util.Logger2;
import com.qiyukf.httpdns.util.NetworkUtil;

public class DomainResultNotifyManager {
  private IpcObservableImpl<DomainInfo> domainResultChannel;
  private IpcObservableImpl<IpListParcel> domainRequestChannel;

  public void start() throws Exception {
    // 收到域名结果后保存到缓存
    domainResultChannel = new IpcObservableImpl<>(
        Logger2.DebugLogger.domainResultService);
    domainResultChannel.subscribe(new Subscriber<DomainInfo>() {
      @Override
      public void onEmit(DomainInfo domainInfo, IpcRoute ipcRoute) {
        if (Logger2.DebugLogger.isEnabled()) {
          Logger2.DebugLogger.info("[DomainResultNotifyManager]domainResultNotifyService onReceive");
        }
        DnsCacheManager.getInstance().saveRecord(domainInfo);
      }
    });
    ResultNotifyService.getInstance().getClient().registerService(domainResultChannel);
    // 域名请求只在 ui 进程处理
    domainRequestChannel = new IpcObservableImpl<>(
        Logger2.DebugLogger.domainRequestService);
    domainRequestChannel.subscribe(new Subscriber<IpListParcel>() {
      @Override
      public void onEmit(IpListParcel ipListParcel, IpcRoute ipcRoute) {
        // Other processes ignore the request and leave resolution to the UI process.
        if (!NetworkUtil.isUiProcess()) {
          if (Logger2.DebugLogger.isEnabled()) {
            Logger2.DebugLogger.info("[DomainResultNotifyManager]domainRequestNotifyService , not ui process");
          }
          return;
        } else if (Logger2.DebugLogger.isEnabled()) {
          Logger2.DebugLogger.info("[DomainResultNotifyManager]domainRequestNotifyService , receive on ui process");
        }
        if (ipListParcel != null) {
          // Passes the carried list to resolveDomains with a null callback, so nothing here waits
          // for the result.
          HttpDnsManager.getInstance().resolveDomains(ipListParcel.getIpList(), null);
        }
      }
    });
    ResultNotifyService.getInstance().getClient().registerService(domainRequestChannel);
  }

  public void stop() throws Exception {
    if (domainResultChannel != null) {
      ResultNotifyService.getInstance().getClient()
          .unregisterService(domainResultChannel);
    }
  }

  /**
   * 发布域名结果
   */
  public void publishDomainResult(DomainInfo domainInfo) {
    // Null until start has run, and in that case the result is dropped.
    if (domainResultChannel != null) {
      domainResultChannel.publish(domainInfo);
    }
  }

  /**
   * 发布域名请求
   */
  public void publishDomainRequest(
      IpListParcel ipListParcel) {
    // Null until start has run, and in that case the request is dropped.
    if (domainRequestChannel != null) {
      domainRequestChannel.publish(ipListParcel);
    }
  }
}
