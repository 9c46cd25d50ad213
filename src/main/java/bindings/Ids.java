/* Builds a binding's viewsWithIds table: the n-th id given takes slot n + 1 (slot 0 is the root). */
package bindings;

import android.util.SparseIntArray;

final class Ids {
    private Ids() {
    }

    static SparseIntArray of(int... ids) {
        SparseIntArray table = new SparseIntArray(ids.length);
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] != 0) table.put(ids[i], i + 1);
        }
        return table;
    }
}
