/* kotlin.jvm.functions.Function1 under another name. */
package r0;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
}
