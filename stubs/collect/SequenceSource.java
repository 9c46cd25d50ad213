/* The Kotlin sequences the ID program starts from, under another name: kind 0 ArraysKt.asSequence,
   kind 1 CollectionsKt.asSequence, kind 4 StringsKt.lineSequence, and the match sequence of
   Regex.findAll (SequencesKt.generateSequence from its seed, each match's next()). */
package collect;

import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import sequence.ItemSequence;

public final class SequenceSource implements ItemSequence {
    private final Sequence source;

    public SequenceSource(int kind, Object items) {
        source = kind == 0 ? ArraysKt.asSequence((Object[]) items)
                : kind == 1 ? CollectionsKt.asSequence((Iterable) items)
                : StringsKt.lineSequence((CharSequence) items);
    }

    public SequenceSource(Function0 seed) {
        source = SequencesKt.<MatchResult>generateSequence(seed, MatchResult::next);
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}
