/* kotlin.jvm.internal.Intrinsics under its shrunk name: e = checkNotNullParameter. */
package W2;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    private h_2() {
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
