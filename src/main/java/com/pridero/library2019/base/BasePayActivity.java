/*
 * Base activity that handles the results of the payment, login and course-restore screens it
 * starts, all keyed on request codes and result code 41. A successful payment (request 14,
 * payStatus 12) posts message 37 to payhandler, which dismisses payBoxMenu if one is set. When the
 * user ID is empty, it then shows a dialog that opens LoginActivity with the saved trade number.
 * userID is read from ProjectInfo in onCreate and read again after a payment or after a login
 * result whose loginST is 1. A login under request 15 goes on to Restore, and that result (request
 * 17) closes the pay menu again.
 */
package com.pridero.library2019.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.library2019.R;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.activity.QueryOrdersActivity;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.CustomerUtils;
import com.pridero.library2019.utils.DialogUtil;

public class BasePayActivity extends BaseActivity {

    /**
     * Subclasses assign this field. It may stay null, which is why the handler checks it before
     * dismissing.
     */
    protected PayBoxMenuManager payBoxMenu;
    protected String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userID = ProjectInfo.getUserId();
    }

    /**
     * Holds the trade number from the pay result so the dialog's click listener, which runs later,
     * can pass it to LoginActivity.
     */
    private String outPayTradeNo;//保存支付号统一

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14) {
            if (resultCode == 41) {
                // If the extra is missing, the default of -1 is used, and it never matches the
                // success value 12.
                int payState = data.getIntExtra("payStatus", -1);
                String payKey = data.getStringExtra("payKey");
                String outTradeNo = data.getStringExtra("outTradeNo");
                if (payState == 12) {
                    Log.d("url:","pay is ok");
                    // The pay menu is closed first, whether or not a user is logged in.
                    handleMSG(payhandler, 37);
                    userID = ProjectInfo.getUserId();
                    // An empty ID marks a user with no login, and the member-binding dialog is
                    // shown only in that case.
                    if ("".equals(userID)) {
                        outPayTradeNo=outTradeNo;
                        DialogUtil.dialogPaySuccessful(this, R.drawable.tc_zfcg, "支付成功",
                                "您已成功购买课程，使用微信或手机号登录可以记录您的购买状态，更换手机或重装系统也能轻松找回已购课程", "下一步，会员绑定", false, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent();
                                        intent.setClass(BasePayActivity.this, LoginActivity.class);
                                        intent.putExtra("outTradeNo", outPayTradeNo);
                                        intent.putExtra("urltype", "1");
                                        // The result comes back as request 16, which only reloads
                                        // userID when loginST is 1.
                                        startActivityForResult(intent, 16);
                                        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
                                    }
                                });
                    }

                }
            }
        } else if (requestCode == 16) {//手机验证登录
            if (resultCode == 41) {
                int loginST = data.getIntExtra("loginST", -1);
                if (loginST == 1) {
                    userID = ProjectInfo.getUserId();
                }
            }
        } else if (requestCode == 15) {
            // Unlike request 16, a successful login here also starts Restore.
            if (resultCode == 41) {
                int loginST = data.getIntExtra("loginST", -1);
                if (loginST == 1) {
                    userID = ProjectInfo.getUserId();
                    Restore();
                }
            }
        } else if (requestCode == 17) {  /*还原课程 返回*/
            if (resultCode == 41) {
                int loginST = data.getIntExtra("HuifuST", -1);
                if (loginST == 1) {
                    handleMSG(payhandler, 37);
                }
            }
        } else if (requestCode == 18) {
            // Request 18 closes the pay menu on result 41 alone and reads no extra.
            if (resultCode == 41) {
                handleMSG(payhandler, 37);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CustomerUtils.setPermResult(1, requestCode, permissions, grantResults);
    }

    /**
     * Bound to the Looper of the thread that constructs the activity. It acts only on what 37 and
     * ignores every other code.
     */
    private Handler payhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 37:/*支付成功关闭支付界面*/
                    if (payBoxMenu != null) {
                        payBoxMenu.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Opens QueryOrdersActivity for the current user ID, and its result comes back under request
     * 17.
     */
    private void Restore() {
        Intent intent = new Intent();
        intent.setClass(this, QueryOrdersActivity.class);
        intent.putExtra("uid", ProjectInfo.getUserId());
        startActivityForResult(intent, 17);
        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
    }

    /**
     * Returns result 41 with an empty Intent, the same code this class checks for in the screens
     * it starts.
     */
    protected void GoBack() {
        Intent intent = new Intent();
        setResult(41, intent);
        finish();
        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
    }

    /**
     * Posts a message with only what set. The handler processes it later on its own Looper, not
     * inside this call.
     */
    public void handleMSG(Handler hand, int iWHAT) {
        Message msg = new Message();
        msg.what = iWHAT;
        hand.sendMessage(msg);
    }
}
