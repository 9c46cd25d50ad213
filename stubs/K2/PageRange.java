/* kotlin.Pair under its shrunk name: first is a video source URL, second the page it was found on. */
package K2;

import kotlin.Pair;

public final class PageRange {
    private final Pair<Object, Object> pair;

    public PageRange(Object first, Object second) {
        pair = new Pair<>(first, second);
    }

    public Object getFirst() {
        return pair.getFirst();
    }

    public Object getSecond() {
        return pair.getSecond();
    }
}
