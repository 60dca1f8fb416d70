package app.ui.listeners.ad;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The app's small disk cache (a folder in the cache directory). Only the task switch uses it,
 * to clear it.
 */
public class AdListenerHolder {

    public static AdListenerHolder instance;

    public final AdState state;

    public AdListenerHolder(File cacheDir) {
        state = new AdState(cacheDir);
    }

    public static synchronized AdListenerHolder getInstance(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        if (instance == null || !instance.state.cacheDir.equals(dir)) {
            dir.mkdirs();
            instance = new AdListenerHolder(dir);
        }
        return instance;
    }

    /**
     * Cached entries with their last use, the count of cached bytes, and the folder.
     */
    public static class AdState {
        public final Map<File, Long> pendingAds = new HashMap<>();
        public final AtomicLong counter = new AtomicLong();
        public final File cacheDir;

        public AdState(File cacheDir) {
            this.cacheDir = cacheDir;
        }
    }
}
