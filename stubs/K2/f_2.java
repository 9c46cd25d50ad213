/* kotlin.SynchronizedLazyImpl under its shrunk name: a() = getValue(). */
package K2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class f_2 {
    private final Lazy lazy;

    public f_2(Function0 initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    public Object a() {
        return lazy.getValue();
    }
}
