/* kotlin.text.MatcherMatchResult under another name: a = the matcher, a() = groupValues. */
package d3;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public final class g_2 {
    public final Matcher a;
    private final CharSequence input;

    public g_2(Matcher matcher, CharSequence input) {
        this.a = matcher;
        this.input = input;
    }

    /**
     * Builds a new list on each call, giving an empty string for a group that matched nothing, as
     * groupValues does.
     */
    public List<String> a() {
        List<String> values = new ArrayList<>();
        for (int group = 0; group <= a.groupCount(); group++) {
            String value = a.group(group);
            values.add(value != null ? value : "");
        }
        return values;
    }
}
