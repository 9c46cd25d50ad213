/* kotlin.text.StringsKt.equals(a, b, ignoreCase = true) under the name ChannelState calls. */
package text;

import kotlin.text.StringsKt;

public final class TextCompare {
    private TextCompare() {
    }

    public static boolean equalsIgnoreCase(String text, String other) {
        return StringsKt.equals(text, other, true);
    }
}
