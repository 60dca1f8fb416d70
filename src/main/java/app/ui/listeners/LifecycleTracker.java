/*
 * Kept as lifecycle callbacks on MyApplication, where it changes a started-page count: each
 * onActivityStarted adds one and each onActivityStopped takes one off. The count therefore equals
 * the number of activities between onStart and onStop, provided the tracker was registered before
 * any of them started. The other five callbacks are empty, so creation, resume, pause, state
 * saving and destruction leave the count alone.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.talvalia.myuniversitysearch.MyApplication;

/**
 * 统计已启动（可见）的页面数：onStart 加一，onStop 减一
 */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;

    public LifecycleTracker(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        MyApplication.incrementPagesize(application);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        MyApplication.decrementPagesize(application);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
