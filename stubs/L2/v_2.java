/* kotlin.collections.MapsKt under its shrunk name: n0 = mapCapacity. */
package L2;

import kotlin.collections.MapsKt;

public final class v_2 {
    private v_2() {
    }

    public static int n0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
