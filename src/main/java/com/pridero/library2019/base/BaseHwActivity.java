/*
 * Intermediate activity over BaseActivity: its result handler only calls the parent, and login is
 * an empty hook for subclasses.
 */
package com.pridero.library2019.base;

import android.content.Intent;

/**
 * 华为的中间环节
 */
public class BaseHwActivity extends BaseActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void login(String uid,String bid, String isBuy, String isHuawei) {

    }
}
