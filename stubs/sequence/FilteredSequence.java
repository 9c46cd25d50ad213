/* kotlin.sequences.FilteringSequence (SequencesKt.filter, or filterNot when sendWhen is false) under
   the name the ID program builds. */
package sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class FilteredSequence implements ItemSequence {
    private final Sequence filtered;

    public FilteredSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        filtered = sendWhen ? SequencesKt.filter(source, predicate) : SequencesKt.filterNot(source, predicate);
    }

    @Override
    public Iterator iterator() {
        return filtered.iterator();
    }
}
