/* kotlin.sequences.FilteringSequence(sequence, sendWhen, predicate) = SequencesKt.filter / filterNot. */
package c3;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class UrlSequence implements Sequence<Object> {
    private final Sequence<Object> sequence;

    @SuppressWarnings("unchecked")
    public UrlSequence(Sequence<?> source, boolean sendWhen, Function1<?, Boolean> predicate) {
        Sequence<Object> s = (Sequence<Object>) source;
        Function1<Object, Boolean> p = (Function1<Object, Boolean>) predicate;
        sequence = sendWhen ? SequencesKt.filter(s, p) : SequencesKt.filterNot(s, p);
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
