/* kotlin.collections.EmptyList under its shrunk name: h = INSTANCE, a list that holds nothing. */
package L2;

import java.util.AbstractList;
import java.util.Collections;

public final class r_2 extends AbstractList<Object> {
    public static final r_2 h = new r_2();

    private r_2() {
    }

    @Override
    public Object get(int index) {
        return Collections.emptyList().get(index);
    }

    @Override
    public int size() {
        return 0;
    }
}
