/* kotlin.sequences.TransformingSequence (SequencesKt.map), also holding the Regex.findAll result. */
package T2;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class MatchSequence implements Sequence<Object> {
    private final Sequence<Object> sequence;

    @SuppressWarnings("unchecked")
    public MatchSequence(Sequence<?> sequence) {
        this.sequence = (Sequence<Object>) sequence;
    }

    @SuppressWarnings("unchecked")
    public MatchSequence(Sequence<?> source, Function1<?, ?> transform, int kind) {
        this(SequencesKt.map((Sequence<Object>) source, (Function1<Object, Object>) transform));
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
