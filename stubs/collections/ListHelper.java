/* kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10) under the name the multiview screen calls. */
package collections;

import kotlin.collections.CollectionsKt;

public final class ListHelper {
    private ListHelper() {
    }

    public static int sizeHint(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
