/*
 * Writes messages to the Android log under the tag HttpDns at info, error or debug level, and
 * drops them while the static enabled flag is false.
 */
package com.qiyukf.httpdns.log;

import android.util.Log;

public class HttpDnsLogger {

  private static boolean enabled;

  public static void info(String val) {
    if (enabled) {
      Log.i("HttpDns", val);
    }
  }

  public static void error(String val) {
    if (enabled) {
      Log.e("HttpDns", val);
    }
  }

  public static void debug(String val) {
    if (enabled) {
      Log.d("HttpDns", val);
    }
  }

}
