/*
 * Signals IPC failures; IpcObservableBase raises it when no IPC server is connected and local
 * dispatch is off.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.exception;

import com.qiyukf.android.extension.exception.ExtensionException;

public class IpcException extends ExtensionException {
    public IpcException() {}

    public IpcException(final String message) {
        super(message);
    }
}
