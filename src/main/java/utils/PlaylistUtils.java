/*
 * The multi-screen category of a playlist (after the favourites, at the head) and the empty check.
 * Choosing that category in the main screen opens the multi-view.
 */
package utils;

import java.util.ArrayList;

import net.obtefen.tv.MainActivity;
import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.Channel;
import net.obtefen.tv.model.Playlist;

public final class PlaylistUtils {
    private PlaylistUtils() {
    }

    public static void applyMultiScreen(Playlist playlist, ArrayList<Channel> channels) {
        removeMultiScreen(playlist);
        ArrayList<Category> categories = playlist.getCategories();
        int index = !categories.isEmpty() && CategoryUtils.isFavoritesCategory(categories.get(0)) ? 1 : 0;
        Category multiScreen = new Category();
        multiScreen.setName(CategoryUtils.multiScreenName());
        multiScreen.setChannels(channels);
        categories.add(index, multiScreen);
    }

    public static void removeMultiScreen(Playlist playlist) {
        playlist.getCategories().removeIf(CategoryUtils::isMultiScreen);
    }

    public static boolean isEmpty(Playlist playlist) {
        return MainActivity.isPlaylistEmpty(playlist);
    }
}
