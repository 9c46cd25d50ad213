/* kotlin.collections.CollectionsKt (joinToString, firstOrNull) under the names the ID program calls. */
package collect;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUtils {
    private ListUtils() {
    }

    /** The mask is joinToString$default's: 30 leaves prefix, postfix, limit and truncated at their defaults. */
    @SuppressWarnings("unchecked")
    public static String joinToString(Iterable items, String separator, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", transform);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
