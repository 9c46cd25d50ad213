/* kotlin.jvm.functions.Function0 under another name: a() is invoke(). */
package r0;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
