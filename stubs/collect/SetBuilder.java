/* kotlin.collections.CollectionsKt.toSet under the name the ID main screen calls. */
package collect;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class SetBuilder {
    private SetBuilder() {
    }

    public static Set toSet(Collection items) {
        return CollectionsKt.toSet(items);
    }
}
