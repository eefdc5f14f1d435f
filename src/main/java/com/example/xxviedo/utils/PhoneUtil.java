package com.example.xxviedo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pridero.library2019.utils.NavigationBarUtil;

/**
 * Screen helpers for the full-screen players: whether the device draws an on-screen navigation
 * bar, and hiding it (immersive) while a video fills the screen.
 */
public class PhoneUtil {

    public static boolean hasNavBar(Context context) {
        return NavigationBarUtil.hasNavigationBar(context);
    }

    /**
     * Hides the navigation bar; it comes back on a swipe from the edge and hides again by itself.
     */
    public static void hideBottomUIMenu(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // These flags replace any set before. FULLSCREEN hides the status bar as well.
        // IMMERSIVE_STICKY lets a swipe bring the bars back only for a while.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
