/*
 * Loads a local agreement or privacy page into a WebView under the screen's own title bar. The
 * page address comes from extra "url". The title is chosen by boolean extra "privateRule", which
 * defaults to false, so an intent without the flag gets the user-agreement title. The close area
 * gets a listener built around this activity.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.WebPolicyCloseClickListener;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 用户协议 / 隐私政策页面：extra "url" 是 assets 里的本地网页，"privateRule" 为 true 时是隐私政策。
 */
public class WebPolicyActivity extends AppCompatActivity {
    public RelativeLayout closeLayout;
    public TextView titleView;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, so it is checked
        // before hiding.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_webpolicy);
        closeLayout = findViewById(R.id.web_back);
        titleView = findViewById(R.id.web_title);
        webView = findViewById(R.id.webview);
        titleView.setText(getIntent().getBooleanExtra("privateRule", false) ? "隐私政策" : "用户协议");
        // No WebView settings are changed first, so the page loads with JavaScript at the WebView
        // default of off.
        webView.loadUrl(getIntent().getStringExtra("url"));
        closeLayout.setOnClickListener(new WebPolicyCloseClickListener(this));
    }
}
