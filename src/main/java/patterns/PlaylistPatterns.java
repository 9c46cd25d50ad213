/*
 * Patterns of the ID program's playlist parser: attribute matches a key="value" pair of a directive
 * line (group 1 the key, group 2 the value, which may be empty).
 */
package patterns;

import kotlin.text.Regex;

public final class PlaylistPatterns {
    public static final Regex attribute = new Regex("([\\w-]+)=\"([^\"]*)\"");

    private PlaylistPatterns() {
    }
}
