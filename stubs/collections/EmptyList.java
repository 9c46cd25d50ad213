/* kotlin.collections.EmptyList (internal to Kotlin) under the names the ID program reads: the one
   empty read-only list, each call handed to Kotlin's. */
package collections;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("rawtypes")
public final class EmptyList extends AbstractList implements RandomAccess {
    public static final EmptyList INSTANCE = new EmptyList();
    public static final EmptyList empty = INSTANCE;

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        return kotlin.collections.EmptyList.INSTANCE.get(index);
    }

    @Override
    public int size() {
        return kotlin.collections.EmptyList.INSTANCE.size();
    }
}
