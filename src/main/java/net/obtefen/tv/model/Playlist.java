/*
 * Holds one playlist's categories and DRM licenses. Its static Companion also exposes shared state
 * for the whole process: one cached playlist, a map of playlists keyed by Source, a Favorites and
 * a MultiScreen. Every instance field and shared field starts non-null, because each one gets a
 * value when the class loads or an object is built. The Companion setters replace the shared
 * objects outright, so code that still holds an older reference keeps seeing the old object.
 */
package net.obtefen.tv.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

public final class Playlist {
    public static final Companion Companion = new Companion(null);
    /**
     * Starts as an empty Playlist, so getCached never returns null before setCached is first
     * called.
     */
    private static Playlist cached = new Playlist();
    /**
     * Source defines no equals or hashCode, so lookups in this map match only the same Source
     * object and not a copy with equal fields.
     */
    private static HashMap<Source, Playlist> cached_list = new HashMap<>();
    private static Favorites favorites = new Favorites();
    private static MultiScreen multi_screen = new MultiScreen();
    private ArrayList<Category> categories = new ArrayList<>();

    /**
     * Gson reads and writes this list under the JSON name given in SerializedName, not under the
     * field name.
     */
    @SerializedName("drm_licenses")
    private ArrayList<DrmLicense> drmLicenses = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so adding or removing entries changes this
     * playlist directly.
     */
    public final ArrayList<Category> getCategories() {
        return this.categories;
    }

    public final ArrayList<DrmLicense> getDrmLicenses() {
        return this.drmLicenses;
    }

    /**
     * The argument first goes to Intrinsics.checkNotNullParameter with a decrypted string, then it is stored by reference
     * without copying.
     */
    public final void setCategories(ArrayList<Category> categories) {
        Intrinsics.checkNotNullParameter(categories, StringDecrypter.decrypt("ScKit-60dd8fc2daac04387b4e5fcf0f44d89c", "ScKit-cf76bef4a7a61b11"));
        this.categories = categories;
    }

    public final void setDrmLicenses(ArrayList<DrmLicense> drmLicenses) {
        Intrinsics.checkNotNullParameter(drmLicenses, StringDecrypter.decrypt("ScKit-60dd8fc2daac04387b4e5fcf0f44d89c", "ScKit-cf76bef4a7a61b11"));
        this.drmLicenses = drmLicenses;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored; this constructor is what lets the static Companion field be
         * built with null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Playlist getCached() {
            return Playlist.cached;
        }

        public final HashMap<Source, Playlist> getCached_list() {
            return Playlist.cached_list;
        }

        public final Favorites getFavorites() {
            return Playlist.favorites;
        }

        public final MultiScreen getMulti_screen() {
            return Playlist.multi_screen;
        }

        public final void setCached(Playlist playlist) {
            Intrinsics.checkNotNullParameter(playlist, StringDecrypter.decrypt("ScKit-21f1579fbfdafcf54de9ec4d254b97d9", "ScKit-d767009a84193207"));
            Playlist.cached = playlist;
        }

        public final void setCached_list(HashMap<Source, Playlist> cachedList) {
            Intrinsics.checkNotNullParameter(cachedList, StringDecrypter.decrypt("ScKit-21f1579fbfdafcf54de9ec4d254b97d9", "ScKit-d767009a84193207"));
            Playlist.cached_list = cachedList;
        }

        public final void setFavorites(Favorites favorites) {
            Intrinsics.checkNotNullParameter(favorites, StringDecrypter.decrypt("ScKit-21f1579fbfdafcf54de9ec4d254b97d9", "ScKit-d767009a84193207"));
            Playlist.favorites = favorites;
        }

        public final void setMulti_screen(MultiScreen multiScreen) {
            Intrinsics.checkNotNullParameter(multiScreen, StringDecrypter.decrypt("ScKit-21f1579fbfdafcf54de9ec4d254b97d9", "ScKit-d767009a84193207"));
            Playlist.multi_screen = multiScreen;
        }
    }
}
