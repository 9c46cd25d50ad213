/* kotlin.jvm.internal.Intrinsics under the names ActivationActivity calls. */
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Logger {
    private Logger() {
    }

    public static void requireValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void raise(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
