/* The iterator of kotlin.sequences.FilteringSequence. */
package c3;

import java.util.Iterator;

public final class UrlIterator implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public UrlIterator(UrlSequence sequence) {
        iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
