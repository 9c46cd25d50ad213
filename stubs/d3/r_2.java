/* kotlin.text.StringsKt (__StringsJVMKt) under its shrunk name: w0 = equals(ignoreCase), A0 = startsWith, y0 = replace. */
package d3;

import kotlin.text.StringsKt;

public final class r_2 {
    private r_2() {
    }

    public static boolean w0(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static boolean A0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String y0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
