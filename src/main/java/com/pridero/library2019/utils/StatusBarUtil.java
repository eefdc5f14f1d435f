package com.pridero.library2019.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, transparency and icon colour, through the window flags.
 */
public class StatusBarUtil {

    /**
     * Transparent status bar with the content drawn under it.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // With TRANSLUCENT_STATUS on, the system draws its own scrim and the colour set below has
        // no effect. DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The flags are OR-ed into the old ones, so a light status bar set before survives.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Status bar filled with color (alpha 0..255 is its opacity) over content laid out under it.
     */
    public static void setTransparentBar(Activity activity, int color, int alpha) {
        setTranslucentStatus(activity);
        // The alpha of color is replaced: alpha 128 gives a half-transparent bar, and 0 a clear
        // one.
        activity.getWindow().setStatusBarColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The layout flags are not touched, so content already laid out under the bar stays there.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * dark: dark icons and text on a light status bar (from Android 6), light ones otherwise.
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        // Below Android 6 the icons keep their colour.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Whether the layout root leaves room for the status bar.
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        // The first child of content is the view given to setContentView. Before that call,
        // nothing changes.
        View root = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        if (root != null) {
            root.setFitsSystemWindows(fitSystemWindows);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        // The fallback is 24 dp, for example 72 px at density 3.
        return (int) (24 * context.getResources().getDisplayMetrics().density);
    }
}
