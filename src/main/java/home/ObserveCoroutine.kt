/* Started once per onCreate: checks the account again every half hour while the screen lives. */
package home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import net.obtefen.tv.MainActivity

class ObserveCoroutine(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(30 * 60_000L)
            activity.fetchRemote(true)
        }
    }
}
