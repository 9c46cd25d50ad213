/* kotlin.sequences.Sequence under the name the ID main screen casts to. */
package sequence;

import kotlin.sequences.Sequence;

public interface ItemSequence extends Sequence {
}
