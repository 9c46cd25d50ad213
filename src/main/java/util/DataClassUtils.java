/*
 * Two small steps of the ID program's data classes: one step of a data-class hashCode, and a label
 * made of a prefix and a number.
 */
package util;

public final class DataClassUtils {
    private DataClassUtils() {
    }

    /** (hash + the text's hashCode, 0 for null) * multiplier. */
    public static int hashStep(int hash, int multiplier, String text) {
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    public static String label(int number, String prefix) {
        return prefix + number;
    }
}
