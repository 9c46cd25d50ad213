/* kotlin.text.StringsKt (isBlank) under another name. */
package y0;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    public static boolean f(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
