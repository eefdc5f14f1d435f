package com.example.xxviedo.base;

import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.tools.ProjectInfo;

/**
 * Parent of the video module's screens. It carries the pay box and the user id of the library's
 * pay-aware base, and runs reStartCheck each time a screen comes (back) to the front, so a screen
 * can reload what it shows once login or payment may have changed while it was away.
 */
public class BaseActivity extends BasePayActivity {

    /**
     * The base's own resume runs before reStartCheck, so an override sees a screen the library has
     * already resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reStartCheck();
    }

    /**
     * Called on every resume; reads the user id again. Screens override it to reload their data
     * (and call through to this one first).
     */
    protected void reStartCheck() {
        // userID is the base's field, so it is read again on every return to the front.
        userID = ProjectInfo.getUserId();
    }
}
