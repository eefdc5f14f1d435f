/*
 * Shows a fixed image under a titled bar, with separate phone and pad layouts; the back arrow only
 * finishes the activity.
 */
package com.pridero.library2019.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.StatusBarUtil;

/**
 * Static information page of the settings (entry ll_jinyin): a title bar and the picture
 * icon_jinyin.
 */
public class JinYinActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // Whichever layout setPadMode inflates must contain iv_back, tv_title and iv_jinyin, or
        // the lookups below return null and the calls on them fail.
        CustomUtils.setPadMode(this, R.layout.activity_jinyin, R.layout.activity_jinyin_pad);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("经营资质");
        ImageView ivJinyin = findViewById(R.id.iv_jinyin);
        ivJinyin.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.icon_jinyin));
    }
}
