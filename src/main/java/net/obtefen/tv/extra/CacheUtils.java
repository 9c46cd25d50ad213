/* Drops the cached playlists: the files in the cache folder and the playlists kept per source. */
package net.obtefen.tv.extra;

import android.content.Context;

import java.io.File;

import net.obtefen.tv.model.Playlist;

public final class CacheUtils {
    private CacheUtils() {
    }

    public static void clear(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) file.delete();
            }
        }
        Playlist.Companion.getCached_list().clear();
    }
}
