/* Base64url without padding, the encoding of ClearKey key ids and keys. */
package helpers;

import android.util.Base64;

public final class Base64Util {
    public static final int FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    private Base64Util() {
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, FLAGS);
    }
}
