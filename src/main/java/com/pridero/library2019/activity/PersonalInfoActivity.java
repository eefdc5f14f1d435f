/*
 * Shows the stored mobile number and email, opens UpdateInfoActivity to change either one, and
 * closes itself when an EventBus message reports a successful update. Registering with the default
 * EventBus in onCreate is paired with unregistering in onDestroy, so the subscriber method stops
 * receiving posts once the activity is gone.
 */
package com.pridero.library2019.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.CustomUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    TextView tvphotonum;
    TextView tvemailnum;
    TextView tvphotonumupdate;
    TextView tvemailnumupdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(this, R.layout.activity_personal_info, R.layout.activity_personal_info);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.tv_title)).setText("修改个人信息");

        tvphotonum = findViewById(R.id.tvphotonum);
        tvemailnum = findViewById(R.id.tvemailnum);
        tvphotonumupdate = findViewById(R.id.tvphotonumupdate);
        tvemailnumupdate = findViewById(R.id.tvemailnumupdate);

        tvphotonumupdate.setOnClickListener(this);
        tvemailnumupdate.setOnClickListener(this);

        // Values are read from ProjectInfo once, when the view is built; an empty value shows
        // placeholder text instead.
        if (TextUtils.isEmpty(ProjectInfo.getMobile())) {
            tvphotonum.setText("未填写");
        } else {
            tvphotonum.setText(ProjectInfo.getMobile());
        }

        if (TextUtils.isEmpty(ProjectInfo.getEmail())) {
            tvemailnum.setText("未填写");
        } else {
            tvemailnum.setText(ProjectInfo.getEmail());
        }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the two update views are given this listener here, so infostatus is set to 0 for
        // the mobile number or 1 for the email.
        Intent intent = new Intent(this,UpdateInfoActivity.class);
        if (id == R.id.tvphotonumupdate) {//修改手机号
            intent.putExtra("infostatus",0);
        } else if (id == R.id.tvemailnumupdate) {//修改邮箱
            intent.putExtra("infostatus",1);
        }
        startActivity(intent);
    }

    /**
     * 个人信息修改成功，finish当前界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modeEveBus(Object msg){
        // The parameter type is Object, so this receives every posted event; only one whose
        // toString equals this exact text finishes the activity, and MAIN mode runs finish on the
        // main thread.
        if("个人信息修改成功".equals(msg.toString())){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
