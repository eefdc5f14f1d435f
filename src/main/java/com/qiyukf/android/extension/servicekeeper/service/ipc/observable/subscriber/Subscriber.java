/*
 * Callback that receives each emitted event's content together with the IpcRoute it travelled
 * with.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.observable.subscriber;

import com.qiyukf.android.extension.servicekeeper.service.ipc.remote.IpcRoute;

public interface Subscriber<Emit> {

    void onEmit(Emit content, IpcRoute ipcRoute);
}
