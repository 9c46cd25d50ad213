/* kotlin.collections.MapsKt.toList under its shrunk name: the map's entries as pairs (K2.c_2). */
package L2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import K2.c_2;

public final class u_2 {
    private u_2() {
    }

    public static List p0(Map map) {
        List<c_2> pairs = new ArrayList<>(map.size());
        for (Object entry : map.entrySet()) {
            pairs.add(new c_2(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue()));
        }
        return pairs;
    }
}
