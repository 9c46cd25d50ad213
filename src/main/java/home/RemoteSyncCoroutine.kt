/*
 * Checks the account with the server (onStart, the account label, ObserveCoroutine) and hands the
 * answer to the view model, whose observer refreshes the header or ends a refused session. A
 * check that is not forced is skipped within a minute of the last one.
 */
package home

import androidx.lifecycle.ViewModelProvider
import viewmodels.ViewModelFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.obtefen.tv.MainActivity
import net.obtefen.tv.extra.FetchState
import net.obtefen.tv.extra.ViewModelInitializer
import net.obtefen.tv.interfaces.UiState
import viewmodels.ChannelViewModel

class RemoteSyncCoroutine(
    private val activity: MainActivity,
    private val force: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.prefs.token.isBlank()) return
        val now = System.currentTimeMillis()
        if (!force && now - FetchState.lastSyncTime < 60_000L) return
        FetchState.lastSyncTime = now
        val model = ViewModelProvider(activity, ViewModelFactory(26, ViewModelFactory(ViewModelInitializer.INSTANCE))).get(ChannelViewModel::class.java)
        model.liveData.value = UiState.Loading
        model.liveData.value = askAccount(activity, true)
    }
}
