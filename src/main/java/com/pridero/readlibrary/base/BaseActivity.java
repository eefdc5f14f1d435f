package com.pridero.readlibrary.base;

import android.app.Activity;

/**
 * Base of the readers: the library's base screen, whose content each reader puts in with
 * appendMainBody.
 */
public class BaseActivity extends com.pridero.library2019.base.BaseActivity {

    /**
     * Shows the layout as the screen's content.
     */
    public void appendMainBody(Activity activity, int layoutResId) {
        // Sets the content of the activity passed in, which need not be this one.
        activity.setContentView(layoutResId);
    }
}
