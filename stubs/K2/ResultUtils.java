/* kotlin.Result.exceptionOrNull-impl(Object) for values built by kotlin.ResultKt.createFailure. */
package K2;

import kotlin.Result;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
