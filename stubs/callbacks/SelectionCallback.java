/* kotlin.jvm.functions.Function0, the action type of the player settings buttons. */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SelectionCallback extends Function0<Unit> {
}
