/* kotlin.jvm.internal.DefaultConstructorMarker under its shrunk name (the marker of synthetic constructors). */
package W2;

public final class e_2 {
    private e_2() {
    }
}
