/* The iterator of a Kotlin sequence (Sequence.iterator()) under the name the ID main screen uses. */
package sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public class SequenceIterator implements Iterator {
    private final Iterator source;

    public SequenceIterator(Sequence sequence) {
        source = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
