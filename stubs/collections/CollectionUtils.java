/* kotlin.collections.CollectionsKt (getOrNull, lastOrNull, take) under the names the multiview screen calls. */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Object getOrNull(List list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static List take(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }
}
