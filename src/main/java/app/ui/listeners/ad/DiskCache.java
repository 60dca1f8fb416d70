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
public class DiskCache {

    public static DiskCache instance;

    public final CacheState state;

    public DiskCache(File cacheDir) {
        state = new CacheState(cacheDir);
    }

    public static synchronized DiskCache getInstance(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        if (instance == null || !instance.state.cacheDir.equals(dir)) {
            dir.mkdirs();
            instance = new DiskCache(dir);
        }
        return instance;
    }

    /**
     * Cached entries with their last use, the count of cached bytes, and the folder.
     */
    public static class CacheState {
        public final Map<File, Long> lastUsed = new HashMap<>();
        public final AtomicLong cachedBytes = new AtomicLong();
        public final File cacheDir;

        public CacheState(File cacheDir) {
            this.cacheDir = cacheDir;
        }
    }
}
