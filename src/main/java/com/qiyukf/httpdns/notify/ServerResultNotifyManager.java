/*
 * Shares DNS server results between processes over one IPC channel on the shared service client. A
 * received server is saved into ServerCacheManager, and RequestManager2 is told that servers have
 * been requested only when that save reports success. publishServerResult drops the server until
 * start has created the channel.
 */
package com.qiyukf.httpdns.notify;

import com.qiyukf.android.extension.servicekeeper.service.ipc.observable.IpcObservableImpl;
import com.qiyukf.android.extension.servicekeeper.service.ipc.observable.subscriber.Subscriber;
import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcRoute;
import com.qiyukf.httpdns.cache.ServerCacheManager;
import com.qiyukf.httpdns.cache.entity.DnsServer;
import com.qiyukf.httpdns.request2.RequestManager2;
import com.qiyukf.httpdns.util.Logger2;

public class ServerResultNotifyManager {

  private IpcObservableImpl<DnsServer> serverResultChannel;

  public void start() throws Exception {
    serverResultChannel = new IpcObservableImpl<>(
        Logger2.DebugLogger.serverResultService);

    serverResultChannel.subscribe(new Subscriber<DnsServer>() {
      @Override
      public void onEmit(DnsServer
          dnsServer, IpcRoute ipcRoute) {
        if (Logger2.DebugLogger.isEnabled()) {
          Logger2.DebugLogger.info("[ServerResultNotifyManager]onReceive");
        }
        // 收到服务器结果 缓存在本地
        handleServerResult(dnsServer);
      }
    });
    ResultNotifyService.getInstance().getClient().registerService(serverResultChannel);
  }

  /**
   * markServerRequested runs only when saveDnsServer returns true, so a rejected or failed save
   * leaves the request state unchanged.
   */
  private void handleServerResult(DnsServer dnsServer) {
    // 保存成功后通知请求管理
    if (ServerCacheManager.getInstance().saveDnsServer(dnsServer)) {
      RequestManager2.getInstance().markServerRequested();
    }
  }

  public void stop() throws Exception {
    if (serverResultChannel != null) {
      ResultNotifyService.getInstance().getClient()
          .unregisterService(serverResultChannel);
    }
  }

  /**
   * 发布服务器结果
   */
  public void publishServerResult(DnsServer dnsServer) {
    if (serverResultChannel != null) {
      serverResultChannel.publish(dnsServer);
    }
  }

}
