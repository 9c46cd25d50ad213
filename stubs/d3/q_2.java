/* kotlin.text.StringsKt (StringNumberConversions) under its shrunk name: u0 = toIntOrNull. */
package d3;

import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {
    }

    public static Integer u0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
