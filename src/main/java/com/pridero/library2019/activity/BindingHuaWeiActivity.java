/*
 * Shows a profile header in a logged-in or logged-out style, chosen in onCreate by whether
 * ProjectInfo holds a user name. It also fills account from the intent or a local file. The back
 * arrow, the skip link and the hardware back key all leave through goBack, which returns result
 * code 41 and plays a slide animation. binding first stores openId locally, then posts uid, ufrom
 * and openId as hwid. On status 200 it records the binding type in "/binding_status" and leaves
 * through goBack; on any other status it toasts the server's data text.
 */
package com.pridero.library2019.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BindingHuaWeiActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private boolean mLoginType;//true:已登录
    private TextView mTvUserName;
    private ImageView mIvTx;
    private ImageView mIvTxk;
    private ImageView mIvBinding;
    private ImageView mIvBackground;
    private TextView mTvSkip;
    /**
     * Taken from the "account" intent extra, or read from "/account_err" when the extra is absent
     * or empty.
     */
    private String account;
    /**
     * Sent as the hwid field and written to "/open_err" before each binding request.
     */
    private String openId;
    private String mUserName;
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_hua_wei);
        initView();
        // A null or empty user name means logged out and picks setNoLoginView; mUserId is kept for
        // the binding request.
        mUserName = ProjectInfo.getUserName();
        mUserId = ProjectInfo.getUserId();
        if (TextUtils.isEmpty(mUserName)) {
            setNoLoginView();
        } else {
            setLoginView();
        }

        account = getIntent().getStringExtra("account");
        // Fallback keeps an account available when the caller passes no extra.
        if (TextUtils.isEmpty(account)) {
            account = FileUtils.readDataFileFromFile("/account_err");
        }
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);

        mIvBackground = (ImageView) findViewById(R.id.iv_background);

        mIvTx = (ImageView) findViewById(R.id.iv_tx);
        mIvTx.setOnClickListener(this);
        mIvTxk = (ImageView) findViewById(R.id.iv_txk);
        // The avatar frame image is loaded here for both states; the two view setters only toggle
        // its visibility.
        mIvTxk.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_txk));
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mIvBinding = (ImageView) findViewById(R.id.iv_binding);
        mIvBinding.setOnClickListener(this);
        mTvSkip = (TextView) findViewById(R.id.tv_skip);
        mTvSkip.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            goBack();
        } else if (id == R.id.iv_binding) {
            loginHW();
        } else if (id == R.id.tv_skip) {
            goBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 绑定
     */
    private void binding() {
        // The id is written before the request, so it is stored even when the request later fails.
        FileUtils.writeStringFilePath(openId, "/open_err");
        RequestParams params = new RequestParams("http://api.example/user_/bang_uid_hwid");
        params.addBodyParameter("uid", mUserId);
        // ufrom is "0" when isAdultEnglish is true and "1" otherwise.
        if (!PackageUtils.isAdultEnglish()) {
            params.addBodyParameter("ufrom", "1");
        } else {
            params.addBodyParameter("ufrom", "0");
        }
        params.addBodyParameter("hwid", openId);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtils.e(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt yields 0 for a missing or non-numeric status, which lands in the else
                    // branch and toasts the data field.
                    int status = object.optInt("status");
                    if (status == 200) {
                        String bindingType = "huawei";
                        FileUtils.writeStringFilePath(bindingType, "/binding_status");
                        ToastUtils.showShort(BindingHuaWeiActivity.this, "绑定成功");
                        // Leaving through goBack hands the caller result code 41, the same code as
                        // the back and skip paths.
                        goBack();
                    } else {
                        String hint = object.optString("data");
                        ToastUtils.showShort(BindingHuaWeiActivity.this, hint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors are only logged, with no toast, and the screen stays open.
                LogUtils.e(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 设置用户登录界面
     */
    private void setLoginView() {
        mLoginType = true;
        if (CustomUtils.isPad(this)){
            mIvBackground.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_bj2_pad));
        } else{
            mIvBackground.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_bj2));
        }
        // The logged-in style uses a different background image and status bar color from
        // setNoLoginView, and pads get their own background resource.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.cfdcc32));
        Intent intent = getIntent();
        String tx = intent.getStringExtra("tx");
        if (!TextUtils.isEmpty(tx)) {
            // A "tx" extra of "sw" picks the wd_dltx_sw avatar, and any other or missing value
            // falls back to wd_dltx.
            if (TextUtils.equals("sw", tx)) {
                mIvTx.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_dltx_sw));
            } else {
                mIvTx.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_dltx));
            }
        } else {
            mIvTx.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_dltx));
        }
        mIvTxk.setVisibility(View.VISIBLE);
        mTvUserName.setText(mUserName);
    }

    /**
     * 设置用户未登录界面
     */
    private void setNoLoginView() {
        mLoginType = false;
        if (CustomUtils.isPad(this)){
            mIvBackground.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_bj_pad));
        } else{
            mIvBackground.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_bj));
        }
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.c4abbfb));
        mIvTx.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_wdltx));
        // The avatar frame is hidden when logged out and shown again by setLoginView.
        mIvTxk.setVisibility(View.GONE);
        mTvUserName.setText("未登录");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Sends the hardware back key through goBack so it returns result 41 like the
            // on-screen buttons.
            case KeyEvent.KEYCODE_BACK:
                goBack();
                break;
        }
        return false;
    }

    private void goBack() {
        Intent intent = new Intent();
        // An empty intent with code 41 is returned whichever path leads here.
        setResult(41, intent);
        finish();
        // Called right after finish so the exit uses the slide-out animation instead of the
        // default one.
        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
    }

    private void loginHW() {
    }
}
