/* RTSP and licence-URL detection, DRM scheme names and hex keys for the multi-view players. */
package helpers;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;

import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public final class DrmUtils {
    /** Stream URLs played over RTSP. */
    public static final UrlPattern URL_PATTERN = new UrlPattern("^\\s*rtsps?://");
    /** DRM keys that are a licence server address rather than key material. */
    public static final UrlPattern LICENSE_URL_PATTERN = new UrlPattern("^\\s*https?://");

    private DrmUtils() {
    }

    /** The scheme of a licence type (widevine, playready, clearkey or a UUID); C.UUID_NIL when unknown. */
    public static UUID toUuid(String type) {
        UUID uuid = type == null ? null : Util.getDrmUuid(type.trim().toLowerCase(Locale.ROOT));
        return uuid != null ? uuid : C.UUID_NIL;
    }

    /** The bytes of a hex string; anything else throws IllegalArgumentException. */
    public static byte[] hexToBytes(String hex) {
        String text = hex.trim();
        if (text.isEmpty() || text.length() % 2 != 0 || !text.matches("[0-9a-fA-F]+")) {
            throw new IllegalArgumentException("not a hex key: " + text);
        }
        return Util.getBytesFromHexString(text);
    }

    /** A case-insensitive pattern with the one member the callers use. */
    public static final class UrlPattern {
        private final Pattern pattern;

        UrlPattern(String regex) {
            pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        }

        public boolean containsMatchIn(CharSequence input) {
            return pattern.matcher(input).find();
        }
    }
}
