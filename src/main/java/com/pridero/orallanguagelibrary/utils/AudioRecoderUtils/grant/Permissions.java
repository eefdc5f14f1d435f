package com.pridero.orallanguagelibrary.utils.AudioRecoderUtils.grant;

/**
 * Permission enumeration
 */
enum Permissions {
    /**
     * has been granted by the user
     */
    GRANTED,

    /**
     * has been denied by the user
     */
    DENIED,

    /**
     * permission can't be found
     */
    NOT_FOUND
}
