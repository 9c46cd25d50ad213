/*
 * The account questions of the main screen to the TV API service: the code that LoginActivity
 * stored and the device id, answered as a UiState. A refusal is an Error with a code above zero
 * (it ends the session); a failed call is an Error with code 0.
 */
package home

import android.app.Activity
import android.content.SharedPreferences
import helpers.AppHelper
import kotlinx.coroutines.CancellationException
import net.obtefen.tv.R
import net.obtefen.tv.extra.RootTvApiClient
import net.obtefen.tv.interfaces.UiState
import net.obtefen.tv.model.UserPlaylist
import settings.PrefsHolder

internal suspend fun askAccount(activity: Activity, info: Boolean): UiState<UserPlaylist> {
    val prefs = PrefsHolder(3).preferences as SharedPreferences
    val code = prefs.getString(PrefsHolder.codeKey(), "").orEmpty()
    val device = AppHelper.deviceId(activity).orEmpty()
    val api = RootTvApiClient.instance.api
    return try {
        val answer = if (info) api.getInfoPlaylist(code, device) else api.getPlaylist(code, device)
        if (answer.statusCode == true) UiState.Success(answer)
        else UiState.Error(answer.message ?: activity.getString(R.string.login_refused), maxOf(answer.responseCode ?: 1, 1))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        UiState.Error(e.message ?: e.toString(), 0)
    }
}
