/*
 * Two small steps that the shrinker outlined from the ID program's data classes into this package:
 * one step of a data-class hashCode, and a label made of a prefix and a number.
 */
package androidx.lifecycle;

public final class D_2 {
    private D_2() {
    }

    /** (hash + the text's hashCode, 0 for null) * multiplier. */
    public static int a(int hash, int multiplier, String text) {
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    public static String b(int number, String prefix) {
        return prefix + number;
    }
}
