/*
 * Hosts the video-learning screen under a router path: it starts a VIP check that writes its
 * result into the shared Constants.IsVip flag, then asks for external-storage read and write
 * permissions. Only once both are granted does it add VideoLearnFragment, passing the intent's
 * "cid", "unitId" and a "canList" flag, and attach a VideoLearnPresenter to it. After that, the
 * back key is routed to the fragment. A result for request code 22 either closes the screen or
 * re-runs the VIP check.
 */
package com.pridero.videolearn.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.videolearn.R;
import com.library.xiti_base_old.base.BaseFragmentActivity;
import com.pridero.videolearn.fragment.VideoLearnFragment;
import com.pridero.videolearn.presenter.VideoLearnPresenter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

@Route(path = "/videolearn/activity")
public class VideoLearnActivity extends BaseFragmentActivity {
    /**
     * Null until permissions are granted, so back-key handling stays default until then.
     */
    private VideoLearnFragment mFragment;
    /**
     * Counts permission requests in a row; reset to 0 once both permissions are granted.
     */
    private int askPermissionCount = 0;
    private CheckVipUtils checkVipUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A restored instance is finished, but the rest of onCreate still runs, so the window
        // feature is requested before super.onCreate as the framework requires.
        if (savedInstanceState != null) {
            finish();
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity;
    }

    @Override
    protected void initData() {
        checkVipUtils = new CheckVipUtils(this, getIntent().getStringExtra("cid"));
        // The callback is set before checkVip so the result is caught; it only stores the flag
        // globally and does not touch the UI.
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                Constants.IsVip = isVip;
            }
        });
        checkVipUtils.checkVip();
    }

    @Override
    protected void setViewsValue() {
        askPermissions();
    }

    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        mFragment = new VideoLearnFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", getIntent().getStringExtra("cid"));
        // The int extra defaults to 0 when absent and is passed on as text, e.g. 7 becomes "7".
        bundle.putString("unitId", getIntent().getIntExtra("unitId", 0)+"");
        // Only the exact string "1" enables the flag; null or any other value gives false.
        boolean f = "1".equals(getIntent().getStringExtra("canList"));
        bundle.putBoolean("f", f);
        mFragment.setArguments(bundle);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.fl_main, mFragment);
        ft.commit();
        // The presenter gets the same fragment and flag; this activity keeps no reference to it.
        new VideoLearnPresenter(mFragment, f);
    }

    private void askPermissions() {
        // The count is compared before it is incremented: calls made at 0, 1, 2 and 3 go ahead,
        // and the fifth call (count 4) returns, so at most four requests are made in a row.
        if (askPermissionCount++ > 3) {
            return;
        }
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            askPermissionCount = 0;
                            addFragment();
                        } else {
                            askPermissions();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system dialog without showing any rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back presses are taken over, and only once the fragment exists; the press is then
        // reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && mFragment != null) {
            mFragment.onClickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            // A cancelled result logs an analytics event and closes the screen; any other result
            // re-runs the VIP check, which updates the global flag again.
            if (resultCode == RESULT_CANCELED) {
                UMUtils.postUMEventTime(this, 0, "xue_xi_fan_hui_mu_lu", null, 0);
                finish();
            } else {
                checkVipUtils.checkVip();
            }
        }
    }
}
