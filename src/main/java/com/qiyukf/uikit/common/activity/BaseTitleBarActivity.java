/*
 * Base screen for the SDK's activities: it wraps each content view in a vertical container with an
 * inflated title bar on top, then wires the back area, title text, avatar, menus and colors from
 * the UI customization and theme settings. onCreate fixes saved-state class loaders, sets
 * orientation and locale, and starts the SDK when its service is not up. setContentView builds the
 * wrapper and then runs setupTitleBar and configTitleBarUI, so title bar views found by id exist
 * only after it. Subclasses steer the layout through hasTitleBar, showBackIcon and
 * forceTitleCenter. On notch screens, landscape or a full-screen need switches the window to
 * immersive mode and pads the title bar past the cutout.
 */
package com.qiyukf.uikit.common.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qiyukf.module.log.UnicornLog;
import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.util.ReflectionUtils;
import com.qiyukf.uikit.common.fragment.TFragment;
import com.qiyukf.uikit.common.ui.imageview.HeadImageView;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornSdk;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.util.LocaleUtils;
import com.qiyukf.unicorn.util.PermissionUtils;
import com.qiyukf.unicorn.util.ScreenUtils;
import com.qiyukf.unicorn.util.StatusBarUtils;
import com.qiyukf.unicorn.ui.activity.LeaveMessageActivity;
import com.qiyukf.unicorn.ui.activity.LeaveMsgCustomFieldMenuActivity;

/**
 * Activity基类，管理ActionBar显示隐藏
 */
public abstract class BaseTitleBarActivity extends FragmentActivity {

    private static final String TAG = "BaseFragmentActivity";

    /**
     * Set only in contentView when hasTitleBar is true; stays null for screens without a title
     * bar, which is why getTitleBarHeight checks it.
     */
    protected ViewGroup titleBar;

    /**
     * Looked up in setupTitleBar and later reused by configTitleBarUI to swap in a custom back
     * image.
     */
    private ImageView backIcon;

    /**
     * Set in onDestroy; used by isDestroyedCompatible only below API 17, where
     * Activity.isDestroyed is not available.
     */
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because the framework restores fragment and saved state
        // from this bundle there and needs the class loaders set first.
        intercept(this, savedInstanceState);

        super.onCreate(savedInstanceState);

        configOrientation();
        LocaleUtils.applyLocale(this);

        // Screens can be restored by the system after process death without the host app having
        // started the SDK, so it is started here on demand.
        if (!SDKCache.hasServiceInited()) {
            UnicornLog.i(TAG, "onCreate, !SDKCache.hasServiceInited()");
            Unicorn.initSdk();
        }

        UnicornLog.i(TAG, "onCreate, savedInstanceState");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnicornLog.i(TAG, "onDestroy");
        destroyed = true;
    }

    @Override
    public void onBackPressed() {
        // Clears the fragment manager's saved-state flag before popping, so that a back press
        // arriving after onSaveInstanceState does not throw an IllegalStateException from the back
        // stack pop.
        invokeFragmentManagerNoteStateNotSaved();

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleUtils.applyLocale(this);
        // Only notch devices are adjusted: landscape goes full screen and the title bar gets the
        // notch height as left and right padding so its icons stay clear of the cutout; portrait
        // undoes both.
        if (hasTitleBar() && ScreenUtils.hasNotchScreen()) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                changeFullScreen(BaseTitleBarActivity.this, true);
                titleBar.setPadding(ScreenUtils.getNotchHeight(), 0, ScreenUtils.getNotchHeight(), 0);
            } else {
                changeFullScreen(BaseTitleBarActivity.this, false);
                titleBar.setPadding(0, 0, 0, 0);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void changeFullScreen(Activity activity, boolean enable) {
        View decorView = activity.getWindow().getDecorView();
        int option = decorView.getSystemUiVisibility();
        if (enable) {
            option = option | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(attributes);
            }
        } else {
            // IMMERSIVE_STICKY is not among the bits cleared here.
            option = option & ~View.SYSTEM_UI_FLAG_FULLSCREEN
                    & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    & ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                activity.getWindow().setAttributes(attributes);
            }
        }
        decorView.setSystemUiVisibility(option);
    }

    @Override
    public void setContentView(int resId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so root layout params from the XML are dropped; the view then
        // goes through setContentView(View), where the wrapper assigns match_parent sizes.
        View view = inflater.inflate(resId, null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(contentView(view));
        // Runs after super.setContentView so the title bar views are in the window and
        // findViewById can reach them.
        setupTitleBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(contentView(view), layoutParams);
        setupTitleBar();
    }

    private View contentView(View view) {
        if (hasTitleBar()) {
            // add title bar
            LinearLayout container = new LinearLayout(this);
            container.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated against the container without attaching, then added with an explicit full
            // width and the fixed title bar height from resources.
            titleBar = (ViewGroup) inflater.inflate(titleBarLayout(), container, false);
            container.addView(titleBar, ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.ysf_title_bar_height));

            // add content view
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return container;
        }
        return view;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time focus returns the flags are applied again, since the system may clear
        // full-screen flags when the window loses focus, e.g. after a dialog.
        if (hasFocus && hasTitleBar() && ScreenUtils.needFullScreen(this)) {
            changeFullScreen(BaseTitleBarActivity.this, true);
            titleBar.setPadding(ScreenUtils.getNotchHeight(), 0, ScreenUtils.getNotchHeight(), 0);
        }
    }

    // 由子类决定是否显示标题栏
    protected boolean hasTitleBar() {
        return true;
    }

    // 由子类决定是否显示标题栏Back图标
    protected boolean showBackIcon() {
        return true;
    }

    // 由子类决定是否强制标题栏标题居中
    protected boolean forceTitleCenter() {
        return false;
    }

    /**
     * The centered layout is used when either the customization asks for a centered title or the
     * subclass forces it; otherwise the default layout.
     */
    private int titleBarLayout() {
        UICustomization uiCustomization = getUICustomization();
        if ((uiCustomization != null && uiCustomization.titleCenter) || forceTitleCenter()) {
            return R.layout.ysf_title_bar_center;
        }
        return R.layout.ysf_title_bar;
    }

    private void setupTitleBar() {
        if (hasTitleBar()) {
            // Re-applies the activity title so the newly inflated title TextView shows it, since
            // the title may have been set before the view existed.
            setTitle(getTitle());

            View backArea = findViewById(R.id.ysf_title_bar_back_area);
            backIcon = findViewById(R.id.ysf_title_bar_back_view);
            if (showBackIcon()) {
                backArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTitleBarBackPressed();
                    }
                });

                // With a theme on, the back drawable is tinted with the theme title color so it
                // matches the title text.
                if (ThemeManager.getInstance().isThemeEnabled()) {
                    backIcon.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getTitleTextColor()), PorterDuff.Mode.SRC_IN);
                }
            } else {
                backIcon.setVisibility(View.GONE);
            }

            configTitleBarUI();
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Safe to call before setContentView: the framework title is always set, and the title bar
        // TextView is updated only if it already exists.
        super.setTitle(title);
        TextView titleTextView = findViewById(R.id.ysf_title_bar_title);
        if (titleTextView != null) {
            titleTextView.setText(title);
            if (ThemeManager.getInstance().isThemeEnabled()) {
                titleTextView.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getTitleTextColor()));
            }
        }
    }

    /**
     * Turns the title bar into an avatar header: shows the avatar block, sets shape, name and
     * bitmap, and hides the plain title; does nothing if avatars are off or the layout lacks the
     * avatar views.
     */
    public void setAvatar(Bitmap bitmap, String name, boolean isSdkResSource) {
        TextView titleTextView = findViewById(R.id.ysf_title_bar_title);

        if (isShowTitleAvatar()) {
            LinearLayout linearLayout = findViewById(R.id.ysf_ll_title_bar_avatar);
            TextView textView = findViewById(R.id.ysf_tv_title_bar_avatar);
            HeadImageView headImageView = findViewById(R.id.ysf_iv_title_bar_avatar);
            if (linearLayout == null || headImageView == null) {
                return;
            }

            linearLayout.setVisibility(View.VISIBLE);

            // 设置头像形状
            if (getUICustomization() != null) {
                headImageView.setShape(getUICustomization().avatarShape);
            }

            if (textView != null) {
                // An empty or null name hides the name label instead of showing blank text.
                if (!TextUtils.isEmpty(name)) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(name);
                    // 设置标题栏名字颜色
                    if (ThemeManager.getInstance().isThemeEnabled()) {
                        textView.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getTitleTextColor()));
                    }
                } else {
                    textView.setVisibility(View.GONE);
                }
            }

            // 设置标题栏头像
            headImageView.setImageBitmap(bitmap);
            // 隐藏标题栏标题
            if (titleTextView != null) {
                titleTextView.setVisibility(View.GONE);
            }
        }
    }

    protected boolean isShowTitleAvatar() {
        // Theme on, old style: only showAvatar == 1 shows it. Theme on, new style: input position
        // 1 shows it unless keyboardStyle == 1 and menuIconStyle == 0 (e.g. 1 and 0 gives false);
        // any other position gives false. Theme off: the customization flag decides.
        if (ThemeManager.getInstance().isThemeEnabled()) {
            if (!ThemeManager.getInstance().getThemeConfig().isNewStyle()) {
                return ThemeManager.getInstance().getThemeConfig().getShowAvatar() == 1;
            } else {
                //客服聊天界面头像
                if (ThemeManager.getInstance().getThemeConfig().getInputPosition() == 1) {
                    //输入框在上方
                    if (ThemeManager.getInstance().getThemeConfig().getKeyboardStyle() != 1 || ThemeManager.getInstance().getThemeConfig().getMenuIconStyle() != 0) {
                        //键盘样式为显示下面的ICON
                        return true;
                    }
                } else {
                    //输入框在下方
                    return false;
                }
            }
        } else {
            if (getUICustomization() != null) {
                return getUICustomization().isShowTitleAvatar;
            }
        }
        return false;
    }

    protected int getTitleBarHeight() {
        // Returns 0 when there is no title bar or it is hidden; before the first layout pass
        // getHeight is also 0.
        return (titleBar != null && titleBar.getVisibility() == View.VISIBLE) ? titleBar.getHeight() : 0;
    }

    protected TextView addTextMenu(int titleId) {
        return addTextMenu(getString(titleId));
    }

    protected TextView addTextMenu(String title) {
        LayoutInflater inflater = LayoutInflater.from(this);
        TextView actionMenu = (TextView) inflater.inflate(R.layout.ysf_action_bar_right_text_menu, null);
        // A dark title bar (titleBarStyle 1) gets the light text selector, a light one the dark
        // selector, so the menu text contrasts with the background.
        actionMenu.setTextColor(isDarkStyle() ? getResources().getColorStateList(R.color.ysf_title_bar_text_color_light_selector)
                : getResources().getColorStateList(R.color.ysf_title_bar_text_color_dark_selector));
        actionMenu.setText(title);
        addViewMenu(actionMenu);

        return actionMenu;
    }

    protected View addViewMenu(int resId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(resId, null);
        return addViewMenu(view);
    }

    protected View addViewMenu(View view) {
        // If the layout has no actions area the view is returned without being attached.
        LinearLayout actionsLayout = findViewById(R.id.ysf_title_bar_actions_layout);
        if (actionsLayout != null) {
            actionsLayout.addView(view);
        }

        return view;
    }

    private void configOrientation() {
        UICustomization uiCustomization = getUICustomization();
        if (uiCustomization == null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }

        // The two leave-message screens are left with whatever orientation they already have.
        if (this instanceof LeaveMessageActivity || this instanceof LeaveMsgCustomFieldMenuActivity) {
            return;
        }

        // screenOrientation 1 locks landscape, 2 follows the sensor, and any other value locks
        // portrait.
        if (uiCustomization.screenOrientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (uiCustomization.screenOrientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    protected void configTitleBarUI() {
        UICustomization uiCustomization = getUICustomization();
        if (uiCustomization == null) {
            return;
        }

        // Background precedence: a drawable resource id above 0, then a non-zero explicit color,
        // then the theme title bar color; with none of these the layout's own background stays.
        if (uiCustomization.titleBackgroundResId > 0) {
            titleBar.setBackgroundResource(uiCustomization.titleBackgroundResId);
        } else if (uiCustomization.titleBackgroundColor != 0) {
            titleBar.setBackgroundColor(uiCustomization.titleBackgroundColor);
        } else {
            if (ThemeManager.getInstance().isThemeEnabled()) {
                titleBar.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getTitleBarColor()));
            }
        }

        // A non-zero customization color wins; otherwise a theme colors the status bar like the
        // title bar and the navigation bar like the page background, and without a theme the
        // status bar is white.
        if (uiCustomization.statusBarColor != 0) {
            StatusBarUtils.setStatusBarColor(this, uiCustomization.statusBarColor);
        } else {
            if (ThemeManager.getInstance().isThemeEnabled()) {
                StatusBarUtils.setStatusBarColor(this, Color.parseColor(ThemeManager.getInstance().getThemeConfig().getTitleBarColor()));
                StatusBarUtils.setNavigationBarColor(this, Color.parseColor(ThemeManager.getInstance().getThemeConfig().getPageStyle().getBackgroundColor()));
            } else {
                StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.ysf_white));
            }
        }

        if (showBackIcon() && backIcon != null && uiCustomization.titleBackBtnIconResId != 0) {
            backIcon.setImageResource(uiCustomization.titleBackBtnIconResId);
        }

        // Runs last, so a dark title bar replaces even a custom back icon set just above with the
        // white one and forces white title text.
        if (isDarkStyle()) {
            ImageView backImage = findViewById(R.id.ysf_title_bar_back_view);
            TextView titleTextview = findViewById(R.id.ysf_title_bar_title);
            backImage.setImageResource(R.drawable.ysf_title_bar_back_icon_white);
            titleTextview.setTextColor(Color.WHITE);
        }
    }

    /**
     * Falls back to a freshly built default object when the SDK is not initialized or has no
     * options, so changes made to that object are not kept.
     */
    protected UICustomization getUICustomization() {
        if (!Unicorn.isInit()) {
            return new UICustomization();
        }

        if (UnicornSdk.getOptions() == null || UnicornSdk.getOptions().uiCustomization == null) {
            return new UICustomization();
        }
        return UnicornSdk.getOptions().uiCustomization;
    }

    private boolean isDarkStyle() {
        UICustomization uiCustomization = getUICustomization();
        return uiCustomization != null && uiCustomization.titleBarStyle == 1;
    }

    protected void onTitleBarBackPressed() {
        onBackPressed();
    }

    protected void replaceFragment(int viewId, TFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(viewId, fragment);
        try {
            // Commits even if state was already saved, accepting that the change may be lost on
            // restore rather than throwing; any other exception is only logged.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            UnicornLog.e(TAG, "repleaseFragment is error", e);
        }
    }

    protected boolean isDestroyedCompatible() {
        // From API 17 the framework's isDestroyed answers; before that, the flag set in onDestroy
        // or a finishing activity counts as destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return destroyed || super.isFinishing();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    private void invokeFragmentManagerNoteStateNotSaved() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The method is not public on the support FragmentManager, so it is reached by name
            // through reflection.
            ReflectionUtils.invokeMethod(getSupportFragmentManager(), "noteStateNotSaved", null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the shared permission helper after the framework has dispatched them
        // to fragments.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 适配安卓9.0和10，不同包名的类传递序列化问题
     */
    private void intercept(Context context, Bundle savedInstanceState) {
        if (context == null || savedInstanceState == null) {
            return;
        }
        // Only API 28 and 29 are patched: the outer bundle and every nested bundle in the androidx
        // saved-state registry get the app class loader, so app Parcelable classes in them can be
        // unmarshalled.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            savedInstanceState.setClassLoader(context.getClassLoader());
            Bundle registry = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (registry != null) {
                for (String key : registry.keySet()) {
                    Object value = registry.get(key);
                    if (value instanceof Bundle) {
                        ((Bundle) value).setClassLoader(context.getClassLoader());
                    }
                }
            }
        }
    }
}
