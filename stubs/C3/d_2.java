/* kotlin.ResultKt under its shrunk name: s = createFailure (a swallowed runCatching error). */
package C3;

import kotlin.ResultKt;

public final class d_2 {
    private d_2() {
    }

    public static Object s(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
