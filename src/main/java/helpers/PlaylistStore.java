/* Changes to the stored multi-screen list, kept in the file MainActivity loads it from. */
package helpers;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.obtefen.tv.MultiViewActivity;
import net.obtefen.tv.extra.CacheStore;
import net.obtefen.tv.model.Channel;
import net.obtefen.tv.model.MultiScreen;

public final class PlaylistStore {
    private PlaylistStore() {
    }

    /** Removes every entry that is the same channel (name, stream URL and DRM id). */
    public static void removeChannel(MultiScreen multiScreen, Channel channel) {
        String key = MultiViewActivity.channelKey(channel);
        multiScreen.getChannels().removeIf(other -> MultiViewActivity.channelKey(other).equals(key));
    }

    public static void save(MultiScreen multiScreen) {
        try {
            Files.write(new CacheStore().multiScreenFile.toPath(), new Gson().toJson(multiScreen).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // As with the favourites (CacheStore.saveFavorites), the list in memory stays changed.
        }
    }
}
