/* kotlin.sequences.DistinctIterator (the iterator of SequencesKt.distinctBy) under the name ChannelState uses. */
package util;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class KeyedIterator implements Iterator {
    private final Iterator distinct;

    public KeyedIterator(Iterator source, Function1 keySelector) {
        distinct = SequencesKt.distinctBy(SequencesKt.asSequence(source), keySelector).iterator();
    }

    @Override
    public boolean hasNext() {
        return distinct.hasNext();
    }

    @Override
    public Object next() {
        return distinct.next();
    }
}
