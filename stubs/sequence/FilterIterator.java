/* The iterator of kotlin.sequences.FilteringSequence under the name the ID program uses. */
package sequence;

public final class FilterIterator extends SequenceIterator {
    public FilterIterator(ItemSequence sequence) {
        super(sequence);
    }
}
