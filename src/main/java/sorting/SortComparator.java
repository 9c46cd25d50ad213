/*
 * Orders of the sort settings: 4 favourites, 5 multi-screen channels and 7 a category's channels by
 * name; 6 categories by name. Names compare without regard to case.
 */
package sorting;

import java.util.Comparator;

import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.Channel;

public final class SortComparator implements Comparator<Object> {
    private final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return kind == 6 ? byName(((Category) a).getName(), ((Category) b).getName())
                : byName(((Channel) a).getName(), ((Channel) b).getName());
    }

    private static int byName(String a, String b) {
        return String.CASE_INSENSITIVE_ORDER.compare(a == null ? "" : a, b == null ? "" : b);
    }
}
