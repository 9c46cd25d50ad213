/* kotlin.jvm.functions.Function0 under the name ActivationActivity hands to its loader. */
package func;

import kotlin.jvm.functions.Function0;

public interface Payload extends Function0<Object> {
}
