/*
 * The stored session and settings of the TV program, in the preference file that LoginActivity
 * keeps its code in. An accepted login writes the token and the expiry date; the sources, the
 * playlist URL and the position are written by the screens that edit them.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import helpers.AppHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.obtefen.tv.model.Source;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

public final class PrefsHolder {
    public static final String TOKEN = "token";
    public static final String EXPIRY_DATE = "expiry_date";
    public static final String PLAYLIST_URL = "playlist_url";
    public static final String SOURCES = "sources";
    public static final String POSITION = "position";

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    /** defaults: the Kotlin default-argument mask with which MainActivity builds it; all fields take their defaults. */
    public PrefsHolder(int defaults) {
        preferences = AppHelper.appContext().getSharedPreferences(fileName(), Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** LoginActivity's preference file. */
    public static String fileName() {
        return StringDecrypter.decrypt("ScKit-f57d7dec0e0e13e2eb5d2fc576447dda146cbd947cf79fd52449913fe37eb31b",
                "ScKit-328d00850bac8e2a");
    }

    /** LoginActivity's key of the saved code. */
    public static String codeKey() {
        return StringDecrypter.decrypt("ScKit-7de1530a3c9d9484873646a1dd64ec96", "ScKit-328d00850bac8e2a");
    }

    private String string(String key) {
        return preferences.getString(key, "");
    }

    public String getToken() {
        return string(TOKEN);
    }

    public String getExpiryDate() {
        return string(EXPIRY_DATE);
    }

    public String getPlaylistUrl() {
        return string(PLAYLIST_URL);
    }

    public int getPosition() {
        return preferences.getInt(POSITION, 0);
    }

    public ArrayList<Source> getSources() {
        ArrayList<Source> sources = new Gson().fromJson(string(SOURCES), new TypeToken<ArrayList<Source>>() {
        }.getType());
        return sources != null ? sources : new ArrayList<>();
    }
}
