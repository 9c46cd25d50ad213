/* kotlin.collections.CollectionsKt (___CollectionsKt) under its shrunk name: the members the TV screens call. */
package L2;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class i {
    private i() {
    }

    /** firstOrNull */
    public static Object p0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull(list, index) */
    public static Object q0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** sortedWith */
    public static List x0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** toSet */
    public static Set D0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** joinToString with the default prefix, postfix, limit and truncation. */
    public static String s0(Iterable iterable, CharSequence separator, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", transform);
    }

    /** last */
    public static Object t0(List list) {
        return CollectionsKt.last(list);
    }

    /** toCollection */
    public static Collection A0(Iterable iterable, Collection destination) {
        return CollectionsKt.toCollection(iterable, destination);
    }

    /** toList */
    public static List B0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** take(iterable, n) */
    public static List y0(int n, Iterable iterable) {
        return CollectionsKt.take(iterable, n);
    }
}
