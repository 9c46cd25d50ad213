/*
 * Files of the main screen in the application's storage: the multi-screen list and the favourites
 * (Gson JSON of MultiScreen and Favorites) and the cached playlist text.
 */
package net.obtefen.tv.extra;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.obtefen.tv.model.Favorites;

public final class CacheStore {
    public final File multiScreenFile;
    public final File playlistFile;
    public final File favoritesFile;

    public CacheStore() {
        Context context = helpers.AppHelper.appContext();
        multiScreenFile = new File(context.getFilesDir(), "multi_screen.json");
        favoritesFile = new File(context.getFilesDir(), "favorites.json");
        playlistFile = new File(context.getCacheDir(), "playlist.m3u");
    }

    /** The saved favourites; an absent or unreadable file gives an empty list. */
    public final Favorites loadFavorites() {
        try {
            if (favoritesFile.exists()) {
                Favorites saved = new Gson().fromJson(
                        new String(Files.readAllBytes(favoritesFile.toPath()), StandardCharsets.UTF_8), Favorites.class);
                if (saved != null && saved.getChannels() != null) return saved;
            }
        } catch (Exception ignored) {
        }
        return new Favorites();
    }

    public final void saveFavorites(Favorites favorites) {
        try {
            Files.write(favoritesFile.toPath(), new Gson().toJson(favorites).getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }
}
