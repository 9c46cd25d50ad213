/*
 * A lambda of the ID program: kind 13 is the seed of the
 * main screen's Regex.findAll over an attributes line, the first match from the start (or null).
 */
package patterns;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class FirstMatch implements Function0 {
    public final Object owner;
    public final int kind;
    public final Object value;

    public FirstMatch(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return ((Regex) owner).find((CharSequence) value, 0);
    }
}
