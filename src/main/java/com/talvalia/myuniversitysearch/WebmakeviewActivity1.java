/*
 * Shows a feedback form with a back area, which gets FinishOnClickListener, and a submit area.
 * runAction shows a progress dialog that cannot be cancelled and posts SubmitSuccessRunnable on
 * the activity's handler to run 1500 ms later. getProgressDialog exposes that dialog to code that
 * holds only the activity. onDestroy clears every pending post, so the delayed step does not run
 * after the activity is destroyed.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.FinishOnClickListener;
import app.ui.listeners.SubmitSuccessRunnable;
import app.ui.listeners.WebmakeviewOneActionClickListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 意见反馈表单：点提交后显示进度框，完成后 SubmitSuccessRunnable 提示并关闭页面。
 */
public class WebmakeviewActivity1 extends AppCompatActivity {
    public RelativeLayout backLayout;
    public RelativeLayout actionLayout;
    public ProgressDialog progressDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * normally the main thread, so posted runnables run there.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_webmakeview1);
        backLayout = findViewById(R.id.web_back);
        actionLayout = findViewById(R.id.web_submit);
        backLayout.setOnClickListener(new FinishOnClickListener(this));
        actionLayout.setOnClickListener(new WebmakeviewOneActionClickListener(this));
    }

    public void runAction() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在提交...");
        // With cancelable set to false, back does not close the dialog while the delayed step is
        // pending.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The 1500 ms delay is counted from this call, so the dialog stays up at least that long.
        handler.postDelayed(new SubmitSuccessRunnable(this), 1500);
    }

    public static ProgressDialog getProgressDialog(WebmakeviewActivity1 activity) {
        return activity.progressDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message on this handler, including a pending
        // submit step.
        handler.removeCallbacksAndMessages(null);
    }
}
