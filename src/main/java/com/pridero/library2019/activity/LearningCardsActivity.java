/*
 * Checks the typed card number, makes sure a user is signed in, then posts an activation request.
 * An empty field only shows a toast. With no user id, the screen opens LoginActivity for a result;
 * when login returns 41 with loginST 1, onActivityResult rereads the field and activates without a
 * second tap. activate shows a progress dialog and posts the encoded pdata. On status 200 it marks
 * the cache stale, returns 41 and finishes, and onFinished dismisses the dialog whatever the
 * outcome.
 */
package com.pridero.library2019.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.bean.LoginBean;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.CoursePayUtil;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activate a learning card: the card number is bound to the signed-in account as a purchase (the
 * order-binding request that QueryOrdersActivity uses, with the card number as order number);
 * the purchase list then shows it as a learning-card purchase. Signing in comes first. On success
 * the member cache is marked stale (SP isweek "0") and the screen returns 41, which the pay boxes
 * (request code 18) take as "purchase done".
 */
public class LearningCardsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the login screen; onActivityResult matches on it to resume activation after
     * signing in.
     */
    private static final int REQUEST_LOGIN = 16;

    private EditText mEtCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        CustomUtils.setPadMode(this, R.layout.activity_learning_cards, R.layout.activity_learning_cards_pad);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("激活学习卡");
        findViewById(R.id.btn_activate).setOnClickListener(this);
        mEtCard = findViewById(R.id.et_card);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_activate) {
            // The text is trimmed, so a field holding only spaces counts as empty.
            String card = mEtCard.getText().toString().trim();
            if (TextUtils.isEmpty(card)) {
                ToastUtils.showShort(this, "请输入学习卡号");
            } else if (TextUtils.isEmpty(ProjectInfo.getUserId())) {
                ToastUtils.showShort(this, "请先登录");
                startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_LOGIN);
            } else {
                activate(card, ProjectInfo.getUserId());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activation resumes only with result code 41, a non-null intent and loginST 1 together. A
        // cancelled login or any other result leaves the card inactive until the user taps again.
        if (requestCode == REQUEST_LOGIN && resultCode == 41 && data != null
                && data.getIntExtra("loginST", -1) == 1) {
            String card = mEtCard.getText().toString().trim();
            // Both values are checked again, because the field may have been cleared and login may
            // have returned without setting a user id.
            if (!TextUtils.isEmpty(card) && !TextUtils.isEmpty(ProjectInfo.getUserId())) {
                activate(card, ProjectInfo.getUserId());
            }
        }
    }

    private void activate(String card, String uid) {
        CustomDialog.show(this, "激活中", true, null);
        RequestParams params = new RequestParams("http://service.example/Pay_ret/v5_banguserbuy_ordern_v2");
        String pdata = CoursePayUtil.getInstance().codeString(new String[]{"ordern", "uid", "ufrom"},
                new String[]{card, uid, PackageUtils.isAdultEnglish() ? "0" : "1"});
        params.addBodyParameter("pdata", pdata);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e(result);
                LoginBean loginBean = GsonUtils.parseJsonToBean(result, LoginBean.class);
                // A null parse result from an unreadable reply and any status other than 200 both
                // count as failure. Either way the screen stays open so the number can be
                // corrected.
                if (loginBean != null && loginBean.getStatus() == 200) {
                    ToastUtils.showShort(LearningCardsActivity.this, "激活成功");
                    SharePreferenceUtils.setString(LearningCardsActivity.this, "isweek", "0");
                    setResult(41, new Intent());
                    finish();
                } else {
                    ToastUtils.showShort(LearningCardsActivity.this, "激活失败，请检查学习卡号");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort(LearningCardsActivity.this, "无法连接到网络");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error and cancel alike, so the dialog opened in activate is
                // closed in each case.
                CustomDialog.dismissDialog();
            }
        });
    }
}
