/*
 * Keeps the two consent check boxes and the combined permission flag in shared preferences in
 * step. onCreate restores both boxes from their saved values before it attaches the listener, so
 * restoring them does not trigger a save. After that, any toggle of either box calls save, which
 * writes both boxes and the combined flag together.
 */
package com.pridero.library2019.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;

/**
 * Settings page for the Huawei education-centre authorisation, the same two consents as
 * HuaweiPowerDialog. Each box is saved at once (SP huaweicb1 / huaweicb2); learning progress is
 * sent to the centre (SP huaweipower, read by SubmitProgressUtils) only while both are ticked.
 */
public class HuaweiPowerActivity extends BaseActivity implements View.OnClickListener {

    private CheckBox cb1;
    private CheckBox cb2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        CustomUtils.setPadMode(this, R.layout.activity_huawei_power, R.layout.activity_huawei_power_pad);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("华为隐私授权");
        cb1 = findViewById(R.id.cbox1);
        cb2 = findViewById(R.id.cbox2);
        cb1.setChecked(SharePreferenceUtils.getBoolean(this, "huaweicb1", false));
        cb2.setChecked(SharePreferenceUtils.getBoolean(this, "huaweicb2", false));
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                save();
            }
        };
        // Both boxes share one listener, which ignores which box changed because save rereads both
        // of them.
        cb1.setOnCheckedChangeListener(listener);
        cb2.setOnCheckedChangeListener(listener);
    }

    private void save() {
        boolean check1 = cb1.isChecked();
        boolean check2 = cb2.isChecked();
        SharePreferenceUtils.setBoolean(this, "huaweicb1", check1);
        SharePreferenceUtils.setBoolean(this, "huaweicb2", check2);
        // The combined flag is the AND of the two boxes. For example, cb1 true and cb2 false
        // stores false, and unticking either box clears the flag at once.
        SharePreferenceUtils.setBoolean(this, "huaweipower", check1 && check2);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
