/* kotlin.SynchronizedLazyImpl (lazy { … }); get() is getValue(). */
package K2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class HttpClientHolder {
    private final Lazy<Object> lazy;

    public HttpClientHolder(Function0<?> initializer) {
        lazy = LazyKt.lazy((Function0<Object>) initializer);
    }

    public Object get() {
        return lazy.getValue();
    }
}
