/*
 * Immutable value holding EPG shows, channel aliases and the fetched long, with equality and
 * hashing over all three fields.
 */
package app.epg;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class Guide {
    public final HashMap<String, String> aliases;
    public final long fetched;
    public final LinkedHashMap<String, List<Programme>> shows;

    public Guide(LinkedHashMap<String, List<Programme>> shows, HashMap<String, String> aliases, long fetched) {
        this.shows = shows;
        this.aliases = aliases;
        this.fetched = fetched;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Guide)) {
            return false;
        }
        Guide guide = (Guide) obj;
        return this.shows.equals(guide.shows) && this.aliases.equals(guide.aliases) && this.fetched == guide.fetched;
    }

    public final int hashCode() {
        // Combines shows, then aliases, then fetched, with multiplier 31. The long is folded as
        // Long.hashCode does: fetched = 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, whose int cast adds
        // 0.
        int hashCode = (this.aliases.hashCode() + (this.shows.hashCode() * 31)) * 31;
        long fetched = this.fetched;
        return hashCode + ((int) (fetched ^ (fetched >>> 32)));
    }

    public final String toString() {
        return "Guide(shows=" + this.shows + ", aliases=" + this.aliases + ", fetched=" + this.fetched + ")";
    }
}
