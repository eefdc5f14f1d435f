/*
 * Exception type derived from ExtensionException, created either empty or with a message that both
 * constructors hand straight to the parent.
 */
package com.qiyukf.android.extension.servicekeeper.exception;

import com.qiyukf.android.extension.exception.ExtensionException;

public class ServiceKeeperRuntimeException extends ExtensionException {

    public ServiceKeeperRuntimeException() {
        super();
    }

    public ServiceKeeperRuntimeException(String message) {
        super(message);
    }
}
