/* kotlin.collections.CollectionsKt.collectionSizeOrDefault under its shrunk name. */
package L2;

import java.util.Collection;

public final class k_2 {
    private k_2() {
    }

    public static int j0(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
