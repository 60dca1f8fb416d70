/*
 * Hosts a feedback web page whose address comes from extra "makeurl", and makes the page's file
 * picker depend on storage permission. When the page asks for a file, PermissionRequester checks
 * every entry of PERMISSIONS. If any is missing, it shows an explanation dialog or a
 * go-to-settings dialog, depending on deniedForGood, and declines the pick. If all are held, it
 * keeps the page's callback in filePathCallback and opens the chooser with request code 2;
 * onActivityResult hands the result back and clears the field. For request code 1,
 * onRequestPermissionsResult records a permanent refusal in deniedForGood, or shows a confirmation
 * dialog once every permission is granted.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.PermissionDialogHelper;
import app.ui.listeners.WebmakeviewCloseClickListener;
import app.ui.listeners.WebmakeviewInnerPermissionCallback;
import app.ui.listeners.WebmakeviewLongClickListener;
import app.ui.listeners.WebmakeviewPermissionCallback;
import app.ui.listeners.WebmakeviewPermissionRequestCallback;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 反馈网页：WebView 打开 extra "makeurl"。网页里上传图片时先检查存储权限，
 * 没有权限就弹出说明（去允许 → 申请，已被永久拒绝 → 去设置），授权后刷新网页。
 */
public class WebmakeviewActivity extends AppCompatActivity {

    /**
     * 上传图片需要的权限，申请码 1
     */
    public static String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    public RelativeLayout closeLayout;
    public WebView webView;
    /**
     * 网页等待选择文件的回调，选择页面返回（申请码 2）后交回网页
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * 用户选择了"不再询问"后为 true，之后只能去设置里开启
     */
    public boolean deniedForGood;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_webmakeview);
        closeLayout = findViewById(R.id.web_back);
        webView = findViewById(R.id.webview);
        // JavaScript and DOM storage are switched on so the page's scripts and web storage work
        // inside this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        webView.setWebViewClient(new WebViewClient());
        // Without a WebChromeClient, onShowFileChooser is never called and the page's file inputs
        // open no picker.
        webView.setWebChromeClient(new PermissionRequester());
        webView.setOnLongClickListener(new WebmakeviewLongClickListener(this));
        webView.loadUrl(getIntent().getStringExtra("makeurl"));
        closeLayout.setOnClickListener(new WebmakeviewCloseClickListener(this));
    }

    /**
     * Static entry for code that holds only the activity; it reloads the current page in place.
     */
    public static void reloadPage(WebmakeviewActivity activity) {
        activity.webView.reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser result (code 2) is handled, and only while a page callback is pending.
        // parseResult turns a cancelled result into null, which tells the page that no file was
        // chosen. Clearing the field afterwards keeps the same callback from being answered twice.
        if (requestCode == 2 && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first denied entry returns at once without any dialog, so the confirmation dialog
        // needs every result granted. An empty permissions array skips the loop and reaches the
        // dialog directly.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //用户选择了"不再询问"
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        deniedForGood = true;
                    }
                    return;
                }
            }
            new PermissionDialogHelper().showAllowDialog(this, "权限已开启", "刷新网页后即可上传图片。",
                    new WebmakeviewPermissionCallback(this));
        }
    }

    /**
     * 网页要选择文件时检查权限
     */
    public class PermissionRequester extends WebChromeClient {
        /**
         * Kept as a field so the callbacks that are handed this PermissionRequester can reach the
         * activity.
         */
        public final WebmakeviewActivity activity = WebmakeviewActivity.this;

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // Each permission is checked in turn, and the first missing one decides the dialog.
            for (String permission : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    if (deniedForGood) {
                        new PermissionDialogHelper().showSettingsDialog(activity, "存储权限被禁用", "您还没有开启存储权限，请前往“设置→权限管理”中开启存储权限。",
                                new WebmakeviewInnerPermissionCallback(this));
                    } else {
                        new PermissionDialogHelper().showAllowDialog(activity, "权限说明", "为了可以上传图片反馈问题，需要申请您的存储权限。",
                                new WebmakeviewPermissionRequestCallback(this));
                    }
                    // Returning false tells WebView that this callback will not be invoked, so the
                    // pick ends with no file and the page's upload has to be started again.
                    return false;
                }
            }
            // The callback is stored before the chooser starts so onActivityResult can answer it.
            // A second pick before the first returns replaces it.
            filePathCallback = callback;
            // createIntent builds the chooser intent from the page's file-input parameters.
            // Request code 2 routes the result to onActivityResult.
            startActivityForResult(params.createIntent(), 2);
            return true;
        }
    }
}
