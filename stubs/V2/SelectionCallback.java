/* kotlin.jvm.functions.Function0, the result callback type of the VOD gateway. */
package V2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SelectionCallback extends Function0<Unit> {
}
