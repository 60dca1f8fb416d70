package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;

/**
 * 启动搜索线程
 */
public class StartSearchThreadListener implements View.OnClickListener {
    public final ChineseSearchActivity activity; // activity引用

    // 构造函数，传入ChineseSearchActivity对象
    public StartSearchThreadListener(ChineseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // show runs on the UI thread before the search thread starts, so it always completes
        // first.
        ChineseSearchActivity.getLoadingDialog(activity).show();
        Thread thread = new Thread( new SearchThreadRunnable(this));
        thread.start();
    }
}
