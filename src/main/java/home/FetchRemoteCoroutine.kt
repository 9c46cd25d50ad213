/*
 * Asks the server about the stored code before a playlist code is opened (openPlaylistCode, when
 * the last accepted answer is older than three minutes). An accepted answer records the time and
 * opens the code the user asked for last; a refusal ends the session; a failed call shows the
 * error dialog. isFetching is cleared in every case.
 */
package home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.obtefen.tv.MainActivity
import net.obtefen.tv.extra.FetchState
import net.obtefen.tv.interfaces.UiState

class FetchRemoteCoroutine(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = try {
            askAccount(activity, false)
        } finally {
            activity.isFetching = false
        }
        when {
            state is UiState.Success -> {
                FetchState.lastFetchTime = System.currentTimeMillis()
                activity.currentCode?.let { activity.openPlaylistCode(it, activity.currentName) }
            }
            state is UiState.Error && state.code > 0 -> MainActivity.logout(activity, state.message)
            state is UiState.Error -> activity.showErrorDialog(state.message)
        }
    }
}
