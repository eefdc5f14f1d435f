/*
 * A service keeper controller that first runs its own lifecycle handling, then forwards onStart,
 * onStop, onPause and onResume to an optional listener. ResultNotifyService sets the listener
 * before registering services. With no listener, forwarding is skipped.
 */
package com.qiyukf.httpdns.notify;

import android.content.Context;

import com.qiyukf.android.extension.servicekeeper.controller.ServiceKeeperController;
import com.qiyukf.android.extension.servicekeeper.service.ipc.lifecycle.IpcLifecycle;

public class ResultNotifyServiceClient extends ServiceKeeperController {

  private IpcLifecycle listener;

  public ResultNotifyServiceClient(Context context, String scopeUniqueId) {
    super(context, scopeUniqueId);
  }

  public void setListener(IpcLifecycle listener) {
    this.listener = listener;
  }

  @Override
  public void onStop() {
    super.onStop();
    if (listener != null) {
      listener.onStop();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (listener != null) {
      listener.onStart();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (listener != null) {
      listener.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (listener != null) {
      listener.onResume();
    }
  }

}
