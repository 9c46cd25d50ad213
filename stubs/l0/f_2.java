/* kotlin.ranges.RangesKt under its shrunk name: k = coerceIn(int, min, max). */
package l0;

import kotlin.ranges.RangesKt;

public final class f_2 {
    private f_2() {
    }

    public static int k(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
