// Stand-in for Umeng one-key login (uverify)'s UMAbstractPnsViewDelegate: told when a custom login-page view is created.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
