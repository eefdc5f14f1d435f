/*
 * View side of a view and presenter pair, generic over presenter type T.
 */
package com.obvovik.xxyw.base;

import android.content.Context;

public interface BaseIView<T> {
  void setPresenter(T presenter);

  Context getContext();
}
