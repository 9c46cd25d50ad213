/* kotlin.Unit under another name. */
package g0;

import kotlin.Unit;

public final class d_2 {
    public static final Unit c = Unit.INSTANCE;

    private d_2() {
    }
}
