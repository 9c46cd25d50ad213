/* kotlin.text.RegexKt.findNext (private in the stdlib) under the name MainActivity calls: c. */
package C3;

import java.util.regex.Matcher;

public final class l_2 {
    private l_2() {
    }

    /** The next match at or after from, or null. */
    public static d3.g_2 c(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new d3.g_2(matcher, input) : null;
    }
}
