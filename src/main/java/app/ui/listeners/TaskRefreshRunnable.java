/*
 * Runnable that reloads the share, praise, watch and success counts on TaskActivity, refreshing
 * each display right after its load, and then posts itself again.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.TaskActivity;

/**
 *刷新投稿数量，浏览量
 */
public class TaskRefreshRunnable implements Runnable {
    public final TaskActivity taskActivity;
    public TaskRefreshRunnable(TaskActivity activity) {
        taskActivity = activity;
    }

    @Override
    public void run() {
        TaskActivity.loadShareCount(taskActivity);
        TaskActivity.refreshShareFromActivity(taskActivity);
        TaskActivity.loadPraiseCount(taskActivity);
        TaskActivity.refreshPraiseFromActivity(taskActivity);
        TaskActivity.loadWatchCount(taskActivity);
        TaskActivity.refreshWatchFromActivity(taskActivity);
        TaskActivity.loadSuccessCount(taskActivity);
        //更新成功计数
        TaskActivity.refreshSuccessFromActivity(taskActivity);
        // Reposting this same instance every 2000 ms keeps the refresh going until it is removed
        // from the handler. Posting it a second time would run two loops, doubling the rate.
        TaskActivity.getHandler(taskActivity).postDelayed(this, 2000);
    }
}
