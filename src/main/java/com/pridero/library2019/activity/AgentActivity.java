/*
 * Shows the web page named by the url extra under a title bar, and makes back navigation walk the
 * page's history before closing. The back arrow and the system back key both go through goBack,
 * which steps back inside the WebView while it has history and finishes the activity only when it
 * has none.
 */
package com.pridero.library2019.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.StatusBarUtil;

/**
 * Web page under a title bar, for the settings entries "become an agent" and "school / company
 * purchasing". Extras: url (the page) and title (the bar's text).
 */
public class AgentActivity extends BaseActivity implements View.OnClickListener {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.cffffff));
        // The same layout is passed for phone and pad, so the page looks the same on both.
        CustomUtils.setPadMode(this, R.layout.activity_agent, R.layout.activity_agent);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        String title = getIntent().getStringExtra("title");
        // An empty or missing title extra leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        mWebView = findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        // Links open inside the page rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url extra, nothing is loaded and the view stays blank, but back still closes the
        // screen through goBack.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            goBack();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
