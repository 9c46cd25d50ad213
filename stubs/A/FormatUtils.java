/* kotlin.jvm.internal.Intrinsics.stringPlus under the names the player calls. */
package A;

import kotlin.jvm.internal.Intrinsics;

public final class FormatUtils {
    private FormatUtils() {
    }

    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static String withPrefix(Object value, String prefix) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
