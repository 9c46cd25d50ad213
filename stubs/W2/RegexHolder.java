/* kotlin.text.Regex; findAll is Regex.findAll$default (start index 0). */
package W2;

import T2.MatchSequence;

import kotlin.text.Regex;

public final class RegexHolder {
    private final Regex regex;

    public RegexHolder(String pattern) {
        regex = new Regex(pattern);
    }

    public static MatchSequence findAll(RegexHolder holder, CharSequence input) {
        return new MatchSequence(holder.regex.findAll(input, 0));
    }
}
