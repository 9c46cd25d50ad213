/* kotlin.text.StringsKt (__StringsKt) under its shrunk name: the members the TV screens call. */
package d3;

import java.util.List;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    /** trim */
    public static CharSequence W0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** isBlank */
    public static boolean J0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * split(delimiters) with ignoreCase false. The shrinker kept only the default mask: with the
     * limit's bit (4) set the limit is the default 0, else the limit its callers gave, 2.
     */
    public static List<String> Q0(CharSequence text, String[] delimiters, int defaults) {
        return StringsKt.split(text, delimiters, false, (defaults & 4) != 0 ? 0 : 2);
    }

    /** trim(chars) */
    public static String X0(String text, char... chars) {
        return StringsKt.trim(text, chars).toString();
    }

    /** contains(other, ignoreCase) */
    public static boolean C0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** substringBefore(delimiter) */
    public static String U0(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** substringAfter(delimiter) */
    public static String S0(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    /** removePrefix */
    public static String M0(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
