/* The favourites category at the head of a playlist (named like the favourites section) and the multi-screen category. */
package utils;

import helpers.AppHelper;

import java.util.ArrayList;

import net.obtefen.tv.R;

import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.Channel;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

public final class CategoryUtils {
    private CategoryUtils() {
    }

    /**
     * Decoded again on each call, and the same text both names the favourites category and marks a
     * category as favourites.
     */
    public static String favoritesName() {
        return StringDecrypter.decrypt("ScKit-4a8f613ac881366385a696de1eb06795", "ScKit-befc98c3c1ef1939");
    }

    /**
     * A category whose name is null gives false, since equals is called on the decoded name.
     */
    public static boolean isFavoritesCategory(Category category) {
        return favoritesName().equals(category.getName());
    }

    public static void insertFavorites(ArrayList<Category> categories, ArrayList<Channel> channels) {
        Category favorites = new Category();
        favorites.setName(favoritesName());
        favorites.setChannels(channels);
        // Index 0 moves every other category down one; PlaylistUtils.applyMultiScreen then puts
        // the multi-screen category at index 1 when this one leads.
        categories.add(0, favorites);
    }

    public static String multiScreenName() {
        return AppHelper.appContext().getString(R.string.main_multi_screen);
    }

    public static boolean isMultiScreen(Category category) {
        return multiScreenName().equals(category.getName());
    }
}
