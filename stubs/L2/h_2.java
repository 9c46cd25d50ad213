/* kotlin.collections.ArraysKt (__ArraysKt). */
package L2;

import kotlin.collections.ArraysKt;

public final class h_2 {
    private h_2() {
    }

    public static <T> int z0(T[] array, T element) {
        return ArraysKt.indexOf(array, element);
    }
}
