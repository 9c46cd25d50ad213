/* kotlin.jvm.functions.Function1 under the name that ActivationActivity casts to. */
package func;

import kotlin.jvm.functions.Function1;

public interface Transform extends Function1<Object, Object> {
}
