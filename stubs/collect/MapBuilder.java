/* kotlin.collections.MapsKt.toMap(Iterable<Pair>) under the name the ID main screen calls. */
package collect;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapBuilder {
    private MapBuilder() {
    }

    @SuppressWarnings("unchecked")
    public static Map toMap(ArrayList pairs) {
        return MapsKt.toMap(pairs);
    }
}
