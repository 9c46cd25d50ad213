/*
 * Sort keys that the main screen hands to compareBy: 15 and 16 order menu entries by weight and
 * name, 17 to 20 order a group's sources by id, name, path and weight, 21 and 22 order the
 * (source, playlist) pairs of a load by their source's weight and name.
 */
package comparators;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import net.obtefen.tv.model.MenuPlaylist;
import net.obtefen.tv.model.Source;

public final class IndexComparator implements Function1<Object, Comparable<?>> {
    private final int kind;

    public IndexComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable<?> invoke(Object item) {
        switch (kind) {
            case 15: {
                Integer sortn = ((MenuPlaylist) item).getSortn();
                return sortn != null ? sortn : 9999;
            }
            case 16:
                return lower(((MenuPlaylist) item).getName());
            case 17:
                return ((Source) item).getId();
            case 18:
                return ((Source) item).getName();
            case 19:
                return ((Source) item).getPath();
            case 20:
                return ((Source) item).getSortn();
            case 21:
                return ((Source) ((Pair) item).getFirst()).getSortn();
            default:
                return lower(((Source) ((Pair) item).getFirst()).getName());
        }
    }

    private static String lower(String name) {
        return name == null ? "" : name.toLowerCase(java.util.Locale.ROOT);
    }
}
