// Stand-in for the iFlytek MSC speech SDK's ErrorCode: result codes of the speech calls.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** The speech engine is not installed (there is none behind this stand-in). */
    static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;
}
