package com.pridero.library2019.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.base.BaseActivity;

/**
 * Shows a static complaint screen with a title and a back arrow that closes it.
 */
public class ComplaintActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);

        // The back arrow simply finishes the activity and returns no result to the caller.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView textView = findViewById(R.id.tv_title);
        textView.setText("投诉");
    }
}
