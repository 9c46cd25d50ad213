/* kotlin.text.StringsKt (trim, isBlank) under the names TextFunction calls. */
package strings;

import kotlin.text.StringsKt;

public final class TextUtil {
    private TextUtil() {
    }

    public static CharSequence normalize(String text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
