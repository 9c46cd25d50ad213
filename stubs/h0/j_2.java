/* kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10) under another name. */
package h0;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    public static int X(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
