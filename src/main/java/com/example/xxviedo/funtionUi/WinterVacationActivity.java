/*
 * Shows a promotional web page in a WebView. A top bar fades in as the page scrolls, and a bottom
 * purchase bar is shown or hidden by VIP status. onCreate sets up the page, the scroll fade and a
 * VIP-check callback. onResume runs a check whenever a user id is present, and results from the
 * login or payment screens run it again. The callback writes the global Constants.IsVip and
 * changes the bottom bar only when the status differs from the isVip field. Tapping the sign-up
 * view opens login or payment with a fixed product, and the back key first dismisses payBoxMenu if
 * one is set.
 */
package com.example.xxviedo.funtionUi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xxviedo.R;
import com.example.xxviedo.base.BaseActivity;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.activity.PayActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UMUtils;

import java.util.HashMap;

/**
 * @ClassName : WinterVacationActivity
 * @Description : 寒假强化专区
 */
public class WinterVacationActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private WebView mWebView;
    private RelativeLayout winterTopLayout;
    private RelativeLayout winterBottom;
    private ImageView winter_sign;
    private TextView winterTitle;

    private CheckVipUtils checkVipUtils;
    /**
     * Last known VIP status, compared against each fresh check result to decide whether the bottom
     * bar must change.
     */
    private boolean isVip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        CustomUtils.setPadMode(this, R.layout.activity_winter_vacation, R.layout.activity_winter_vacation_pad);
        // This is a snapshot of the VIP flag taken at creation. The callback below compares fresh
        // results against it, and updates it whenever the status changes.
        isVip = Constants.IsVip;
        mWebView = findViewById(R.id.web_view);
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is enabled for the page, while file access from the WebView and from file
        // URLs is turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // maxHeight is the scroll distance over which the top bar goes from transparent to opaque:
        // dp_100 on phones, dp_260 on pads.
        maxHeight = (int) mContext.getResources().getDimension(R.dimen.dp_100);
        String url;
        if (CustomUtils.isPad(this)) {
            maxHeight = (int) mContext.getResources().getDimension(R.dimen.dp_260);
            url = "http://api.example/Advertising/indexipad";
        } else {
            url = "http://api.example/Advertising/indexapp";
        }
        mWebView.loadUrl(url);
        // The scroll listener is only registered on API 23 and later; on older versions the top
        // bar and title stay at the alpha 0 set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Below maxHeight, alpha grows linearly with the scroll offset, e.g. maxHeight
                    // 300 and scrollY 150 give percentTop 0.5 and alpha 127. Alpha stays 0
                    // whenever the current or previous offset is 0, so the bar is fully clear at
                    // the top.
                    if (scrollY < maxHeight) {
                        int alpha = 0;
                        if (oldScrollY != 0 && scrollY != 0) {
                            double percentTop = (double) scrollY * 1.0 / maxHeight;
                            alpha = (int) (255 * percentTop);
                        }
                        // winterTopLayout and winterTitle are assigned further down in onCreate,
                        // which finishes before any scroll event can reach this listener.
                        winterTopLayout.getBackground().setAlpha(alpha);
                        winterTitle.setTextColor(Color.argb(alpha, 255, 255, 255));
                    } else {
                        winterTopLayout.getBackground().setAlpha(255);
                        winterTitle.setTextColor(Color.argb(255, 255, 255, 255));
                    }
                }
            });
        }
        winterBottom = findViewById(R.id.winterBottom);
        winterTopLayout = findViewById(R.id.winterTopLayout);
        // Starts fully transparent to match alpha 0 at scroll offset 0.
        winterTopLayout.getBackground().setAlpha(0);
        ImageView winterBack = findViewById(R.id.winterBack);
        RelativeLayout.LayoutParams marginLayoutBack = (RelativeLayout.LayoutParams) winterBack.getLayoutParams();
        // The status bar is translucent and the root does not fit system windows, so the back
        // button is pushed down by the status bar height to sit below it.
        marginLayoutBack.topMargin = StatusBarUtil.getStatusBarHeight(mContext);
        winterBack.setLayoutParams(marginLayoutBack);
        winterBack.setOnClickListener(this);
        winterBack.setColorFilter(getResources().getColor(R.color.ffffff));
        winterTitle = findViewById(R.id.winterTitle);
        winterTitle.setTextColor(Color.argb(0, 255, 255, 255));
        winter_sign = findViewById(R.id.winter_sign);
        winter_sign.setOnClickListener(this);
        winterTitle.setText("2021 寒假强化");

        checkVipUtils = new CheckVipUtils(mContext, "kid_sz");
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isvip) {
                Log.d("test", "vip检查:" + isvip);
                // The global flag is written on every result, even when it matches the last known
                // status.
                Constants.IsVip = isvip;
                // This is true only when the fresh result differs from the last known status, so
                // the bottom bar is touched only on a change of status.
                if (!isVip == Constants.IsVip) {
                    // Example: isVip was false and the check returns true, so isVip becomes true
                    // and the bar is hidden; a second true result leaves the bar untouched.
                    isVip = isvip;
                    // 之前不一样，更新
                    if (winterBottom != null) {
                        if (isvip) {
                            winterBottom.setVisibility(View.GONE);
                        } else {
                            winterBottom.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Initial bar state comes from the snapshot; later changes arrive through the callback
        // above.
        if (isVip) {
            winterBottom.setVisibility(View.GONE);
        } else {
            winterBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set in onCreate and read by the scroll listener.
     */
    int maxHeight;

    @Override
    protected void onResume() {
        super.onResume();
        // With no user id, no network check runs and the global flag is forced false, but isVip
        // and the bottom bar are left as they are.
        userID = ProjectInfo.getUserId();
        if (!userID.equals("")) {
            checkVipUtils.checkVip();
        } else {
            Constants.IsVip = false;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.winter_sign) {
            goToPay();
        } else if (id == R.id.winterBack) {
            finish();
        }
    }

    /**
     * 购买会员
     */
    private void goToPay() {
        // Login is required only when CHECK_GO_LINE equals CHECK_IN and there is no user id;
        // otherwise the payment screen opens directly. Both paths use request code 14, so
        // onActivityResult rechecks VIP after either one.
        if (TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN) && userID.equals("")) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("outTradeNo", "");
            intent.putExtra("urltype", "1");
            startActivityForResult(intent, 14);
        } else {
            Intent intent = new Intent();
            String pid = ProjectInfo.getUserId();
            // Fixed product: a one-year membership priced 199, active for 365 days, bought for the
            // current user id.
            intent.putExtra("pname", "小学全科1年会员");
            intent.putExtra("pjiage", 199);
            intent.putExtra("pkey", "XX_1N");
            intent.putExtra("active_time", "365");
            intent.putExtra("p_userid", pid);
            intent.putExtra("cid", "");
            intent.putExtra("pinfo", "1年内不限次学习所有小学课程【0.55元 / 天】");
            intent.setClass(mContext, PayActivity.class);
            startActivityForResult(intent, 14);
            // The analytics event repeats the product name and price, tagged with position 5.
            HashMap<String, Object> map = new HashMap<>();
            map.put("position", 5);
            map.put("status", "寒假班_" + "小学全科1年会员" + "_" + String.valueOf(199));
            UMUtils.postUMEventTime(mContext, 0, "qu_fu_fei_ye", map, 0);
        }
    }

    /**
     * Clearing the reference after dismissing lets a later back press fall through to the default
     * handling.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 14, 15 and 16 all reset "isweek" to "0", recheck VIP and dismiss any open pay
        // menu.
        if (requestCode == 14) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            // Code 17 acts only when the HuifuST extra is 1; a missing extra reads as -1 and does
            // nothing. Any exception, such as from a null data intent, is swallowed.
            try {
                int payResult = data.getIntExtra("HuifuST", -1);
                if (payResult == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
            }
        } else if (requestCode == 18 && resultCode == 41) {
            setPayBoxMenuDismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed to close the pay menu when one is showing, and only otherwise
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && payBoxMenu != null) {
            setPayBoxMenuDismiss();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
