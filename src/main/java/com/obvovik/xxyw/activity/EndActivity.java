/*
 * The screen shown when a dictation is finished, built from a FinishView. Its next button returns
 * RESULT_OK to VIP users. Other users see a pay menu and an analytics event is logged. The phone
 * area returns RESULT_CANCELED. Results from request codes 14, 15, 16, and 17 (when HuifuST is 1)
 * reset "isweek" to "0", re-run the VIP check and close the menu. Code 0x12 with result 41 only
 * closes the menu. The CheckVipUtils callback writes the shared static Constant.IsVip flag.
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
import com.obvovik.xxyw.utils.Constant;
import com.obvovik.xxyw.utils.ContentCheckUtils;
import com.obvovik.xxyw.widget.FinishView;

import java.util.ArrayList;
import java.util.HashMap;

public class EndActivity extends BasePayActivity {

    private FinishView finishView;
    private CheckVipUtils checkVipUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS so the window keeps a normal status
        // bar before the translucent, dark-icon status bar style is applied.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        StatusBarUtil.setTranslucentStatus(EndActivity.this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        if (Constant.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        finishView = new FinishView(EndActivity.this, new FinishView.FinishInfa() {
            @Override
            public void click(View view) {
                if (view.getId() == R.id.tv_next) {
                    // Constant.IsVip is static, so its value comes from the last check in any
                    // screen that writes it.
                    if (Constant.IsVip) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        String content = CustomUtils.getFu(EndActivity.this, 1, null);
                        String[] umKey = new String[]{"describe"};
                        String[] umValue = new String[]{"语文听写完成-付费窗口"};
                        HashMap<String, Object> map = UMUtils.getMap(umKey, umValue);
                        UMUtils.postUMEventTime(EndActivity.this, 0, "tan_chu_fu_fei_chuang_kou", map, 0);
                        // The menu is anchored on finishView and kept in payBoxMenu so that the
                        // back key and onActivityResult can dismiss it.
                        payBoxMenu = PayBoxMenuManager.makeMenu(finishView, "", content, "1.0").show();
                        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
                            @Override
                            public void listItemClick(HashMap<String, PayBean.PayxmlBean> payBookDetailMap, ArrayList<String> payList, int currentPosition) {

                            }

                            @Override
                            public void tipAlert() {

                            }

                            @Override
                            public void dismissPay() {
                                // Clearing the reference stops onKeyDown from consuming back
                                // presses after the menu has closed by itself.
                                payBoxMenu = null;
                            }

                            @Override
                            public void restore() {

                            }
                        });
                    }
                } else if (view.getId() == R.id.layout_phone) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
        setContentView(finishView);
        checkVipUtils = new CheckVipUtils(this, "kid_yw");
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVipup) {
                // ContentCheckUtils.check runs only when the VIP state actually changes, not on
                // every check that confirms it.
                if (Constant.IsVip != isVipup) {
                    Constant.IsVip = isVipup;
                    ContentCheckUtils.check(EndActivity.this, null);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 14, 16 and 0x0F (15) get identical handling.
        if (requestCode == 14) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 0x0F) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            try {
                // A missing extra yields -1 and is treated as no success. A null data Intent
                // throws here, and the empty catch swallows it, so nothing happens.
                int code = data.getIntExtra("HuifuST", -1);
                if (code == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 0x12 && resultCode == 41) {
            setPayBoxMenuDismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the pay menu is open, back only closes it and the activity stays.
        if (keyCode == KeyEvent.KEYCODE_BACK && payBoxMenu != null) {
            setPayBoxMenuDismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setPayBoxMenuDismiss() {
        // The null check makes repeated calls harmless.
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }
}
