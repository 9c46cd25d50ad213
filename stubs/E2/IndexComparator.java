/* The `it == null` predicate lambda of kotlin.sequences.SequencesKt.filterNotNull. */
package E2;

import kotlin.jvm.functions.Function1;

public final class IndexComparator implements Function1<Object, Boolean> {
    public IndexComparator(int kind) {
    }

    @Override
    public Boolean invoke(Object item) {
        return item == null;
    }
}
