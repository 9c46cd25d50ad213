/* kotlinx.coroutines.BuildersKt.launch$default under its shrunk name: g(scope, context, block, defaults). */
package e3;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class v_2 {
    private v_2() {
    }

    @SuppressWarnings("rawtypes")
    public static Job g(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return CoroutineLauncher.launch(scope, context, block, defaults);
    }
}
