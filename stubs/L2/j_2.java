/* kotlin.collections.CollectionsKt (__CollectionsKt) under its shrunk name: the members the TV screens call. */
package L2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    /** getLastIndex */
    public static int f0(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** arrayListOf(vararg) */
    public static ArrayList e0(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** listOf(vararg) */
    public static List g0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** throwIndexOverflow */
    public static void i0() {
        CollectionsKt.throwIndexOverflow();
    }
}
