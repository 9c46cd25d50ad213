/* Checks of ClearKey values. */
package helpers;

import android.util.Base64;

public final class Preconditions {
    private Preconditions() {
    }

    /** True when the text is base64url of a 16-byte ClearKey key or key id. */
    public static boolean isValid(String text) {
        if (text == null || !text.matches("[A-Za-z0-9_-]+={0,2}")) return false;
        try {
            return Base64.decode(text, Base64Util.FLAGS).length == 16;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
