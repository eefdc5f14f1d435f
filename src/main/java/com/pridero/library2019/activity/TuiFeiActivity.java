package com.pridero.library2019.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.CustomerUtils;
import com.pridero.library2019.utils.StatusBarUtil;

/**
 * Refund page, shown from the settings when the server enables refunds (Setting isTuiFei): how a
 * refund is asked for, and a button that opens customer service.
 */
public class TuiFeiActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // Both layouts must contain iv_back, tv_title and tv_tuifei_kf.
        CustomUtils.setPadMode(this, R.layout.activity_tuifei, R.layout.activity_tuifei_pad);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("退费");
        findViewById(R.id.tv_tuifei_kf).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_tuifei_kf) {
            // This screen stays open underneath customer service.
            CustomerUtils.newInstance(this).setCustomer();
        }
    }
}
