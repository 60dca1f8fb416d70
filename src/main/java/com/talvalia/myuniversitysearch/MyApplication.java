/*
 * Application entry point that registers a lifecycle tracker and keeps a shared page counter
 * behind static accessors. Startup ends the process when the app is built as debuggable or when a
 * tracer is attached to it. It also starts a named background thread running SafeGuardRunnable.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.LifecycleTracker;
import app.ui.listeners.SafeGuardRunnable;

import android.app.Application;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

public class MyApplication extends Application {
    /**
     * Changed only through the static accessors below.
     */
    public int pagesize = 0;
    public Application.ActivityLifecycleCallbacks lifeCybala = new LifecycleTracker(this);

    public static boolean isBeingTraced(MyApplication application) {
        return application.hasTracer();
    }

    public static int getPagesize(MyApplication application) {
        return application.pagesize;
    }

    public static int incrementPagesize(MyApplication application) {
        // Post-increment: the old value is returned, so with pagesize 0 this returns 0 and leaves
        // 1.
        return application.pagesize++;
    }

    public static int decrementPagesize(MyApplication application) {
        return application.pagesize--;
    }

    public boolean isDebuggable() {
        // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE.
        return (getApplicationInfo().flags & 2) != 0;
    }

    // Reads TracerPid from /proc/<pid>/status; a non-zero value means a debugger is attached.
    public final boolean hasTracer() {
        int Pid = android.os.Process.myPid();
        File file = new File(String.format(Locale.US, "/proc/%d/status", Integer.valueOf(Pid)));
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                } else if (line.contains("TracerPid")) {
                    // A line such as "TracerPid:\t0" splits into two parts, and the trimmed "0"
                    // means no tracer; any other number returns true.
                    String[] split = line.split(":");
                    if (split.length == 2 && Integer.parseInt(split[1].trim()) != 0) {
                        return true;
                    }
                }
            }
            bufferedReader.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Callbacks are registered before the checks, so they are in place even on the path that
        // exits.
        registerActivityLifecycleCallbacks(this.lifeCybala);
        if (isDebuggable()) {
            System.exit(0);
        }
        // The background thread is started before the tracer check, so it may already be running
        // when the process exits.
        new Thread(new SafeGuardRunnable(this), "SafeGuardThread").start();
        if (hasTracer()) {
            System.exit(0);
        }
    }
}
