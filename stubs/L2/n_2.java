/* kotlin.collections.CollectionsKt.sortWith under its shrunk name, arguments as called: (comparator, list). */
package L2;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static void k0(Comparator comparator, List list) {
        CollectionsKt.sortWith(list, comparator);
    }
}
