/*
 * A Runnable whose constructor ignores its SplashActivity argument and whose run method does
 * nothing.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.SplashActivity;

public class EmptyRunnable implements Runnable {

    public EmptyRunnable(SplashActivity splashActivity) {
        // 空的runnable，不执行任何操作
    }

    @Override
    public void run() {

    }
}
