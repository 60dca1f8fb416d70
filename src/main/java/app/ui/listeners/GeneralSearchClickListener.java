/*
 * Serves as both the click listener and its own worker. onClick shows the loading dialog on the
 * main thread, then starts a new thread that runs run(). Each click starts another thread. run()
 * gives the dialog a lambda that reads the activity's handler anew on each call.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.GeneralActivity;

/**
 * 显示加载框，在后台线程等识别结果的 Handler 就绪后关闭加载框并发送消息 10
 */
public class GeneralSearchClickListener implements View.OnClickListener, Runnable {
    public final GeneralActivity activity;

    public GeneralSearchClickListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GeneralActivity.getLoadingDialog(activity).show();
        new Thread(this).start();
    }

    @Override
    public void run() {
        GeneralActivity.getLoadingDialog(activity)
                .relayWhenReady(() -> GeneralActivity.getHandler(activity));
    }
}
