/*
 * Worker meant for a background thread. It asks MyApplication.isBeingTraced, ends the process with
 * exit status 0 when the check is positive, and otherwise sleeps and repeats until CHECKS rounds
 * have run. An interrupt during a sleep ends the checking early.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.MyApplication;

/**
 * 反调试：启动后的一段时间内定时检查进程是否被跟踪，被跟踪则退出
 */
public class SafeGuardRunnable implements Runnable {
    /** 30 checks, 2 s apart: the first minute after start. */
    public static final int CHECKS = 30;
    public static final long INTERVAL_MS = 2000;

    public final MyApplication application;

    public SafeGuardRunnable(MyApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        for (int i = 0; i < CHECKS; i++) {
            if (MyApplication.isBeingTraced(application)) {
                System.exit(0);
            }
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
