/*
 * Owns the process-wide IPC setup: one lazily created service client plus three managers, for
 * server results, domain results and requests, and configuration. start tears down any earlier
 * setup, attaches the lifecycle listener, registers the client's services, then starts each
 * manager. stop stops the managers and clears the client. The publish methods route records to the
 * matching manager and ignore a null record or a manager that was never created.
 */
package com.qiyukf.httpdns.notify;

import com.qiyukf.android.extension.factory.ValueFactory;
import com.qiyukf.android.extension.lazyvalue.LazyValue;
import com.qiyukf.android.extension.servicekeeper.core.ServiceKeeper;
import com.qiyukf.android.extension.servicekeeper.service.ipc.lifecycle.IpcLifecycle;
import com.qiyukf.android.extension.util.ObjectUtils;
import com.qiyukf.httpdns.HttpDnsManager;
import com.qiyukf.httpdns.cache.entity.DnsServer;
import com.qiyukf.httpdns.model.DomainInfo;
import com.qiyukf.httpdns.model.IpListParcel;
import com.qiyukf.httpdns.util.Logger2;

public class ResultNotifyService {

  private ServerResultNotifyManager serverResultNotifier;
  private DomainResultNotifyManager domainResultNotifier;
  private ConfigNotifyManager configNotifier;

  private static ResultNotifyService instance;
  /**
   * The client is created on first get from HttpDnsManager's application context, so
   * HttpDnsManager must hold a context before start, stop or getClient is called.
   */
  private static LazyValue<ResultNotifyServiceClient> clientHolder = new LazyValue<>(
      new ValueFactory<ResultNotifyServiceClient>() {
        @Override
        public ResultNotifyServiceClient create() {
          return new ResultNotifyServiceClient(
              HttpDnsManager.getInstance().getContext().getApplicationContext(),
              "SCOPE_UNIQUE_ID_HTTP_DNS_SDK");
        }
      });

  /**
   * Uses double-checked creation under the class lock, so concurrent first calls share one
   * instance.
   */
  public static ResultNotifyService getInstance() {
    if (instance == null) {
      synchronized (ResultNotifyService.class) {
        if (instance == null) {
          instance = new ResultNotifyService();
        }
      }
    }
    return instance;
  }

  public void start(IpcLifecycle listener) {
    if (Logger2.DebugLogger.isEnabled()) {
      Logger2.DebugLogger.info("[ResultNotifyService]start");
    }
    // 先停止之前启动的，重新创建实例
    stop();
    // The listener is attached before registerServices, so it is in place when the client's
    // services are registered.
    ResultNotifyServiceClient client = clientHolder.get();
    client.setListener(listener);
    client.registerServices();

    serverResultNotifier = new ServerResultNotifyManager();
    domainResultNotifier = new DomainResultNotifyManager();
    configNotifier = new ConfigNotifyManager();
    // Managers start in this order inside one try. If one throws, the later ones are not started,
    // the earlier ones stay registered, and the error is only logged.
    try {
      serverResultNotifier.start();
      domainResultNotifier.start();
      configNotifier.start();
    } catch (Exception e) {
      Logger2.DebugLogger.error("[ResultNotifyService]start error : " + e.getMessage());
    }
  }

  public void stop() {
    // An exception from any manager's stop skips the remaining stops and cleanAll.
    try {
      if (serverResultNotifier != null) {
        serverResultNotifier.stop();
      }
      if (domainResultNotifier != null) {
        domainResultNotifier.stop();
      }
      if (configNotifier != null) {
        configNotifier.stop();
      }
      ResultNotifyServiceClient client = clientHolder.get();
      client.cleanAll();
    } catch (Exception e) {
      Logger2.DebugLogger.error("[ResultNotifyService]destroy error : " + e.getMessage());
    }
  }

  public ServiceKeeper getClient() {
    return clientHolder.get();
  }

  /**
   * 发布服务器结果
   */
  public void publishServerResult(DnsServer dnsServer) {
    if (ObjectUtils.allNonNull(new Object[]{serverResultNotifier, dnsServer})) {
      serverResultNotifier.publishServerResult(dnsServer);
    }
  }

  /**
   * 发布域名结果
   */
  public void publishDomainResult(DomainInfo domainInfo) {
    if (ObjectUtils.allNonNull(new Object[]{domainResultNotifier, domainInfo})) {
      domainResultNotifier.publishDomainResult(domainInfo);
    }
  }

  /**
   * 发布域名请求
   */
  public void publishDomainRequest(IpListParcel ipListParcel) {
    // Requests go through the domain result manager, which also owns the request channel.
    if (ObjectUtils.allNonNull(new Object[]{domainResultNotifier, ipListParcel})) {
      domainResultNotifier.publishDomainRequest(ipListParcel);
    }
  }

}
