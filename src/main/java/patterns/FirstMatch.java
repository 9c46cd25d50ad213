/*
 * A lambda of the ID program: kind 13 is the seed of the main screen's Regex.findAll over an
 * attributes line, the first match from the start (or null).
 */
package patterns;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class FirstMatch implements Function0 {
    public final Regex regex;
    public final int kind;
    public final CharSequence input;

    public FirstMatch(Regex regex, int kind, CharSequence input) {
        this.regex = regex;
        this.kind = kind;
        this.input = input;
    }

    @Override
    public Object invoke() {
        return regex.find(input, 0);
    }
}
