/*
 * Exception that AbstractServiceKeeper.register throws when a service's unique id is already in
 * the map.
 */
package com.qiyukf.android.extension.servicekeeper.exception;

public class ServiceKeeperException extends ServiceKeeperBaseException {

    public ServiceKeeperException() {

    }

    public ServiceKeeperException(String message) {
        super(message);
    }


}
