/* kotlin.sequences.SequencesKt.toList under the name the ID main screen calls. */
package sequence;

import java.util.List;

import kotlin.sequences.SequencesKt;

public final class SequenceUtil {
    private SequenceUtil() {
    }

    public static List toList(ItemSequence items) {
        return SequencesKt.toList(items);
    }
}
