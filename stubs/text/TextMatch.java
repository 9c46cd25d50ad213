/* kotlin.text.StringsKt (startsWith, equals ignoring case) under the names the ID main screen calls. */
package text;

import kotlin.text.StringsKt;

public final class TextMatch {
    private TextMatch() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean equalsText(String text, String other) {
        return StringsKt.equals(text, other, true);
    }
}
