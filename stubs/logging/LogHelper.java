/* kotlin.jvm.internal.Intrinsics (checkNotNullExpressionValue, throwUninitializedPropertyAccessException) under the names the settings screen calls. */
package logging;

import kotlin.jvm.internal.Intrinsics;

public final class LogHelper {
    private LogHelper() {
    }

    public static void write(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void error(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
