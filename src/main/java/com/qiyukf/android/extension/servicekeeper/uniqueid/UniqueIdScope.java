/*
 * Scope values for a unique id; UniqueId starts every instance at LOCAL.
 */
package com.qiyukf.android.extension.servicekeeper.uniqueid;

public enum UniqueIdScope {

    LOCAL,
    PARENT,
    ROOT


}
