/* Two kotlin stdlib functions under one shrunk name: c = RegexKt.findNext, O = listOf(vararg). */
package C3;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    /** The next match at or after from, or null. */
    public static d3.g_2 c(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new d3.g_2(matcher, input) : null;
    }

    public static List O(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
