/*
 * Hosts the ZaoJuView screen. onCreate sets up the window and orientation, builds a ZaoJuView from
 * the intent's "bid", "nid" and "title" extras, hands it to a ZaoJuPresenter and starts a VIP
 * check. The view reports title clicks and pay requests through two callbacks. A pay request opens
 * a PayBoxMenu stored in the inherited payBoxMenu field, which onActivityResult, the back key and
 * setPayBoxMenuDismiss close and null. The global Constant.IsVip flag changes only when the VIP
 * check disagrees with it, and then the navigation data is reloaded.
 */
package com.obvovik.xxyw.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UMUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.interfaces.ShowPayMenuInterFace;
import com.obvovik.xxyw.interfaces.TitleClickInterface;
import com.obvovik.xxyw.presenter.ZaoJuPresenter;
import com.obvovik.xxyw.utils.Constant;
import com.obvovik.xxyw.utils.ContentCheckUtils;
import com.obvovik.xxyw.widget.ZaoJuView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ZaoJuActivity extends BasePayActivity {

    /**
     * Kept as a field so onActivityResult can run the VIP check again after a payment flow
     * returns.
     */
    private CheckVipUtils checkVipUtils;
    private ZaoJuView zaoJuView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the fullscreen and no-limits window flags so content lays out below a visible
        // status bar, which StatusBarUtil then styles.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);

        // Devices that Constant.isPad reports as tablets are locked to landscape; all others are
        // locked to portrait.
        if (Constant.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        String breathingId = getIntent().getStringExtra("bid");
        String navigationId = getIntent().getStringExtra("nid");
        String title = getIntent().getStringExtra("title");

        // The left title button and finishActivity both close the screen; the right title button
        // opens the view's navigation.
        zaoJuView = new ZaoJuView(this, navigationId, title, new TitleClickInterface() {
            @Override
            public void OnClick(View view) {
                if (view.getId() == R.id.titleleft){
                    ZaoJuActivity.this.finish();
                } else if (view.getId() == R.id.titleright) {
                    zaoJuView.showNav();
                }
            }

            @Override
            public void finishActivity() {
                ZaoJuActivity.this.finish();
            }
        }, new ShowPayMenuInterFace() {
            @Override
            public void showPayMenu() {
                // Builds the pay text for the menu and logs an analytics event for the pay window
                // opening, then shows the menu anchored on zaoJuView.
                String zhifu = CustomUtils.getFu(ZaoJuActivity.this, 1, null);

                HashMap<String, Object> map = UMUtils.getMap(new String[]{"describe"}, new String[]{"语文造句-付费窗口"});
                UMUtils.postUMEventTime(ZaoJuActivity.this, 0, "tan_chu_fu_fei_chuang_kou", map, 0);

                // The shown menu is stored so later code can close it. dismissPay clears the field
                // when the menu closes itself, and the other three callbacks do nothing.
                payBoxMenu = PayBoxMenuManager.makeMenu(zaoJuView, "", zhifu, "1.0").show();
                payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
                    @Override
                    public void dismissPay() {
                        payBoxMenu = null;
                    }

                    @Override
                    public void listItemClick(HashMap<String, PayBean.PayxmlBean> zhifuType, ArrayList<String> subjectlist, int czzhifutype) {

                    }

                    @Override
                    public void tipAlert() {

                    }

                    @Override
                    public void restore() {

                    }
                });
            }
        });
        setContentView(zaoJuView);

        // The presenter is not stored; it receives the view and both ids at construction.
        new ZaoJuPresenter(zaoJuView, breathingId, navigationId);

        checkVipUtils = new CheckVipUtils(this, "kid_yw");
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            // Acts only when the result differs from Constant.IsVip, so an unchanged status
            // triggers no reload. On a change the flag is updated first, then ContentCheckUtils
            // runs, and its finish callback refreshes the navigation data.
            @Override
            public void checkComplete(boolean isVip) {
                if (Constant.IsVip != isVip) {
                    Constant.IsVip = isVip;
                    ContentCheckUtils.check(ZaoJuActivity.this, new ContentCheckUtils.ContentCheckCallBack() {
                        @Override
                        public void finish() {
                            zaoJuView.requestNavData();
                        }
                    });
                }
            }
        });
        checkVipUtils.checkVip();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14, 15 and 16 are handled identically whatever resultCode is. Each one
        // resets the "isweek" preference to "0", checks VIP status again and closes the pay menu.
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
            // Code 17 acts only when the returned Intent carries HuifuST equal to 1. A null data
            // Intent throws inside the try and is ignored, as is any other exception.
            try {
                int HuifuST = data.getIntExtra("HuifuST", -1);
                if (HuifuST == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");

                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 18 && resultCode == 41) {
            // Code 18 with result 41 only closes the pay menu; it leaves the preference and the
            // VIP check alone.
            setPayBoxMenuDismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a pay menu is open, back closes the menu and consumes the event instead of leaving
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && payBoxMenu != null) {
            setPayBoxMenuDismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing when no menu is open. Otherwise it dismisses the menu and nulls the field, so
     * the back-key check treats the menu as closed.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the plain string "zaoju" on the default EventBus, so String subscribers learn that
        // this screen has closed.
        EventBus.getDefault().post("zaoju");
    }
}
