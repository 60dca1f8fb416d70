/*
 * Runnable that sets Main's exit-pending flag back to false; it keeps no state besides the
 * activity reference.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.Main;

/**
 * 重置退出状态
 */
public class MainRefreshRunnable implements Runnable {
    public final Main mainActivity;

    public MainRefreshRunnable(Main activity) {
        mainActivity = activity;
    }

    @Override
    public void run() {
        Main.setExitPending(mainActivity, false);
    }
}
