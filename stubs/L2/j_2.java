/* kotlin.collections.CollectionsKt (__CollectionsKt, CollectionsKt__CollectionsKt). */
package L2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> e0(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> int f0(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    @SafeVarargs
    public static <T> List<T> g0(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void i0() {
        CollectionsKt.throwIndexOverflow();
    }
}
