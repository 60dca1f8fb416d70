/*
 * Ends the splash screen. When SplashActivity.needsDemoList is true it first starts Main, and in
 * every case it then finishes the splash activity.
 */
package app.ui.listeners;

import android.content.Intent;

import com.talvalia.myuniversitysearch.Main;
import com.talvalia.myuniversitysearch.SplashActivity;

public class SplashFinishRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashFinishRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }


    @Override
    public void run() {
        if (SplashActivity.needsDemoList(activity)) {
            activity.startActivity(new Intent(activity, Main.class));
        }
        activity.finish();
    }
}
