/* kotlin.text.StringsKt under the names the ID program calls. */
package text;

import kotlin.text.StringsKt;

public final class TextUtil {
    private TextUtil() {
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    /** take(length) then padStart(length, '0'): the text cut or padded to exactly length chars. */
    public static String pad(int length, String text) {
        return StringsKt.padStart(StringsKt.take(text, length), length, '0');
    }

    public static String trimEnd(String text, char[] chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String substringBefore(String text, char delimiter, String missing) {
        return StringsKt.substringBefore(text, delimiter, missing);
    }

    public static boolean contains(String text, String other) {
        // ignoreCase is fixed to false, which is contains's default.
        return StringsKt.contains(text, other, false);
    }

    /**
     * Takes its arguments in another order than StringsKt.indexOf: ignoreCase first, the search
     * text last.
     */
    public static int indexOf(boolean ignoreCase, String text, int startIndex, String other) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }
}
