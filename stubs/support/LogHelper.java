/* kotlin.jvm.internal.Intrinsics (checkNotNullExpressionValue, throwUninitializedPropertyAccessException) under the names the multiview screen calls. */
package support;

import kotlin.jvm.internal.Intrinsics;

public final class LogHelper {
    private LogHelper() {
    }

    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
