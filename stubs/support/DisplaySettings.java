/* kotlin.ResultKt.createFailure (runCatching) written for a swallowed error. */
package support;

import kotlin.ResultKt;

public final class DisplaySettings {
    private DisplaySettings() {
    }

    public static Object recordFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
