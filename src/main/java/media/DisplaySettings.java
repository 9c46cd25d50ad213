/*
 * Player settings and set-up helpers: the Media3 media item of a channel and the VLC scale setting.
 */
package media;

import android.content.Context;
import android.util.Base64;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;

import com.raldefen.player.model.Channel;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public final class DisplaySettings {
    /** The settings file and the VLC scale key shared by the players and the settings screen. */
    public static final String PREFS = "raldefen_ui_settings";
    public static final String SCALE_MODE = "vlc_scale_mode";

    private DisplaySettings() {
    }

    /**
     * The channel's URI and MIME type, with its DRM: a license server URL, or for ClearKey the keys
     * themselves ("kid:key" in hex, comma-separated, or the JSON key set) served as a data: URI.
     * An unknown scheme or a key that fits neither form throws.
     */
    public static MediaItem buildMediaItem(Channel channel) {
        MediaItem.Builder item = new MediaItem.Builder().setUri(channel.getUrl());
        String mime = channel.getMimeType();
        if (mime != null && !mime.trim().isEmpty()) item.setMimeType(mime.trim());
        String type = channel.getDrmLicenseType();
        if (type != null && !type.trim().isEmpty()) {
            UUID scheme = Util.getDrmUuid(type.trim().toLowerCase(Locale.ROOT));
            String key = channel.getDrmLicenseKey() == null ? "" : channel.getDrmLicenseKey().trim();
            String license = key.matches("(?i)https?://.+") ? key
                    : C.CLEARKEY_UUID.equals(scheme) && !key.isEmpty() ? clearKeyLicense(key) : null;
            if (scheme == null || license == null) throw new IllegalArgumentException("Konfigurasi DRM tidak valid (" + type + ")");
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(scheme).setLicenseUri(license)
                    .setLicenseRequestHeaders(channel.getDrmHeaders()).setMultiSession(channel.getDrmMultiSession()).build());
        }
        return item.build();
    }

    private static String clearKeyLicense(String key) {
        String json = key;
        if (!key.startsWith("{")) {
            StringBuilder keys = new StringBuilder();
            for (String pair : key.split(",")) {
                String[] ids = pair.trim().split(":");
                if (ids.length != 2) throw new IllegalArgumentException("Kunci ClearKey harus kid:key");
                if (keys.length() > 0) keys.append(',');
                keys.append("{\"kty\":\"oct\",\"kid\":\"").append(base64Url(ids[0])).append("\",\"k\":\"").append(base64Url(ids[1])).append("\"}");
            }
            json = "{\"keys\":[" + keys + "],\"type\":\"temporary\"}";
        }
        return "data:application/json;base64," + Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String base64Url(String hex) {
        if (!hex.trim().matches("[0-9a-fA-F]{32}")) throw new IllegalArgumentException("Kunci ClearKey bukan hex 16 byte");
        return Base64.encodeToString(Util.getBytesFromHexString(hex.trim()), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** FIT, FIT_PLUS, COVER or STRETCH, as the settings screen and the VLC scale dialog store it. */
    public static String getScaleMode(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(SCALE_MODE, "FIT");
    }
}
