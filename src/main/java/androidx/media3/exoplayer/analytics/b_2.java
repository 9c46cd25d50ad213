/*
 * A lambda of the ID program that the shrinker placed in this package: kind 13 is the seed of the
 * main screen's Regex.findAll over an attributes line, the first match from the start (or null).
 */
package androidx.media3.exoplayer.analytics;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class b_2 implements Function0 {
    public final Object owner;
    public final int kind;
    public final Object value;

    public b_2(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return ((Regex) owner).find((CharSequence) value, 0);
    }
}
