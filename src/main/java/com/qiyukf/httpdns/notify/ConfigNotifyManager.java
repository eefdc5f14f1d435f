/*
 * Registers one IPC channel, keyed by Logger2.DebugLogger.configService, with the shared service
 * client on start and unregisters it on stop. stop does nothing if start never ran.
 */
package com.qiyukf.httpdns.notify;

import com.qiyukf.android.extension.servicekeeper.service.ipc.channel.IpcChannel;
import com.qiyukf.httpdns.util.Logger2;

public class ConfigNotifyManager {

  private static final String TAG = ConfigNotifyManager.class.getSimpleName();

  private IpcChannel configChannel;

  public void start() throws Exception {
    configChannel = new IpcChannel(
        Logger2.DebugLogger.configService);
    ResultNotifyService.getInstance().getClient().registerService(configChannel);
  }

  public void stop() throws Exception {
    if (configChannel != null) {
      ResultNotifyService.getInstance().getClient()
          .unregisterService(configChannel);
    }
  }
}
