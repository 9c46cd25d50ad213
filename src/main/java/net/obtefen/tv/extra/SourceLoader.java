/*
 * Loads the playlist sources for the main screen's menu on a worker thread: it keeps each source
 * with a path once (the first of the same path), gives an id to one that has none, and hands the
 * list to callback on the main thread unless cancel came first.
 */
package net.obtefen.tv.extra;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.functions.Function1;

import net.obtefen.tv.model.Source;

public final class SourceLoader {
    public final ArrayList<Source> sources = new ArrayList<>();
    public Function1 callback;
    private volatile boolean cancelled;

    public final void start() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<Source> loaded = new ArrayList<>();
            HashSet<String> paths = new HashSet<>();
            for (Source source : sources) {
                String path = source.getPath().trim();
                if (path.isEmpty() || !paths.add(path)) continue;
                if (source.getId().trim().isEmpty()) source.setId(String.valueOf(path.hashCode()));
                loaded.add(source);
            }
            main.post(() -> {
                if (!cancelled && callback != null) callback.invoke(loaded);
            });
        }).start();
    }

    public final void cancel() {
        cancelled = true;
    }
}
