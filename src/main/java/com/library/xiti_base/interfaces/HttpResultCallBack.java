/*
 * Callback pair that receives either a result string or a failure text.
 */
package com.library.xiti_base.interfaces;

public interface HttpResultCallBack {
  void onResultSuccess(String result);

  void onResultFail(String errothing);
}
