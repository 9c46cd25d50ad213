/* kotlin.sequences.TransformingSequence (SequencesKt.map) under the name the ID program builds. */
package mapping;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import sequence.ItemSequence;

public final class MappedSequence implements ItemSequence {
    private final Sequence mapped;

    public MappedSequence(Sequence source, Function1 transform) {
        mapped = SequencesKt.map(source, transform);
    }

    @Override
    public Iterator iterator() {
        return mapped.iterator();
    }
}
