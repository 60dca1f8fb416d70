/*
 * Opens the web address from extra "makeurl" in a WebView with JavaScript enabled. A plain
 * WebViewClient keeps navigation inside the view. The back area gets a listener built around this
 * activity.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.FinishWebviewClickListener;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 网页页面：WebView 打开 extra "makeurl"（备案查询网站）。
 */
public class WebviewActivity extends AppCompatActivity {
    public RelativeLayout backLayout;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar is null when the theme has no action bar, so it is checked before
        // hiding.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_webview);
        backLayout = findViewById(R.id.web_back);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, a followed link would be handed to another app instead of
        // loading here.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("makeurl"));
        backLayout.setOnClickListener(new FinishWebviewClickListener(this));
    }
}
