/* String.format of a value lower-cased in the given locale; name is the value's name for the null check. */
package formatting;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FormatUtils {
    private FormatUtils() {
    }

    public static String format(Locale formatLocale, String format, String value, Locale locale, String name) {
        Intrinsics.checkNotNullParameter(value, name);
        return String.format(formatLocale, format, value.toLowerCase(locale));
    }
}
