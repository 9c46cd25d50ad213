/* kotlin.text.StringsKt (__StringsKt, StringsKt__StringsKt, StringsKt__StringsJVMKt). */
package d3;

import java.util.List;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    public static boolean J0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence W0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String X0(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    /** split$default: the mask only says which of ignoreCase and limit kept their defaults. */
    public static List<String> Q0(CharSequence text, String[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean C0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String M0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String S0(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static String U0(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
