/*
 * Non-cancelable consent dialog: the user must tick the minor-protection checkbox before
 * accepting. Accepting dismisses the dialog, initializes the application, saves consent in shared
 * preferences and posts a check_permission event. Declining kills the process, and tapping the
 * rules text opens PrivacyPolicyActivity on the rules page.
 */
package com.pridero.library2019.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.example.library2019.R;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.activity.PrivacyPolicyActivity;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PrivacyPolicyDialog extends Dialog {
    Context context;
    private boolean isShowHw = true;
    public void setShowHw(boolean showHw) {
        isShowHw = showHw;
    }

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCancelable(false);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_privacy_policy);
        TextView knowTv = (TextView) findViewById(R.id.tv_know);
        TextView finishTv = (TextView) findViewById(R.id.tv_finish);
        TextView privacyyinsitv = (TextView) findViewById(R.id.privacyyinsitv);
        TextView privacyxieyitv = (TextView) findViewById(R.id.privacyxieyitv);

        CheckBox privacy_wcn = (CheckBox) findViewById(R.id.privacy_wcn);
        TextView privacy_wcntv = (TextView) findViewById(R.id.privacy_wcntv);

        // The checkbox starts checked on every channel except one, where the user has to tick it.
        if (!TextUtils.equals("vivo", AppSigning.getChannel())){//vivo渠道要用户自己勾选未成年人保护规则，其他渠道默认勾选
            privacy_wcn.setChecked(true);
        }

        // The |@@@| placeholder in the privacy text is replaced by the application label.
        privacyyinsitv.setText(privacyyinsitv.getText().toString().replace("|@@@|",getAppName(getContext())));

        knowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acceptance is refused with a long toast until the box is checked.
                if (privacy_wcn.isChecked()){
                    dismiss();
                    MyApplication.initApp();
                    // Order on accept: dismiss, run app initialization, store false under
                    // privacyPolicy and the current version code under isVersionUpgrade_V, then
                    // post the string event to subscribers.
                    SharePreferenceUtils.setBoolean(context, "privacyPolicy",false);
                    SharePreferenceUtils.setInt(context, "isVersionUpgrade_V", PackageUtils.getVersionCode(context));
                    EventBus.getDefault().post("check_permission");
                }else {
                    ToastUtils.show(getContext(), "请仔细阅读并勾选未成年人个人信息保护规则", Toast.LENGTH_LONG);
                }
            }
        });
        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining ends the app: the process with MyApplication.myPid is killed, followed
                // by System.exit.
                android.os.Process.killProcess(MyApplication.myPid);
                System.exit(0);
            }
        });
        privacy_wcntv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext() , PrivacyPolicyActivity.class);
                intent.putExtra("url" , "https://cp.app-vendor.example/api_tool/yinsi_wcn");
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Same lookup as ObjectiveDialog.getAppName: the application label, or null for a null context
     * or on any Throwable.
     */
    public static String getAppName(Context context) {
        if (context == null) return null;
        try {
            PackageManager packageManager = context.getPackageManager();
            return String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo()));
        } catch (Throwable e) {
        }
        return null;
    }
}
