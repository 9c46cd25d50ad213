/* kotlin.text.StringsKt (startsWith, equals ignoring case) under another name. */
package y0;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {
    }

    public static boolean b(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    public static boolean c(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
