/* kotlin.Pair under its shrunk name: h = first, i = second. */
package K2;

public final class c_2 {
    public final Object h;
    public final Object i;

    public c_2(Object first, Object second) {
        h = first;
        i = second;
    }
}
