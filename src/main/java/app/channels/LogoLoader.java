/*
 * The channel logos shared by every row of the ID main screen: decoded bitmaps in a byte-weighed
 * cache, the URLs being fetched (so a logo is fetched once however many rows show it), and the
 * worker threads that fetch them (LoadRunnable kind 14).
 */
package app.channels;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LogoLoader {
    /** An eighth of the heap, at most 16 MB. */
    public static final BitmapCache cache = new BitmapCache((int) Math.min(Runtime.getRuntime().maxMemory() / 8, 16 << 20));
    public static final Set<String> pending = Collections.synchronizedSet(new HashSet<>());
    public static final ExecutorService executor = Executors.newFixedThreadPool(3, task -> {
        Thread thread = new Thread(task, "logo-loader");
        thread.setDaemon(true);
        return thread;
    });

    private LogoLoader() {
    }
}
