/*
 * The login coroutine that LoginActivity.submitLogin launches: it sends the code and the device id
 * to the playlist service. An accepted answer stores the session (the code, the token and the
 * expiry date) in PrefsHolder's file and opens MainActivity; a refusal or a network error enables
 * the login button again and shows the reason in the status text.
 */
package login

import android.content.Intent
import android.content.SharedPreferences
import helpers.AppHelper
import android.widget.Button
import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import net.obtefen.tv.LoginActivity
import net.obtefen.tv.MainActivity
import net.obtefen.tv.R
import net.obtefen.tv.extra.RootTvApiClient
import settings.PrefsHolder

class LoginSubmitTask(
    private val code: String,
    private val activity: LoginActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val answer = try {
            RootTvApiClient.instance.api.getPlaylist(code, AppHelper.deviceId(activity).orEmpty())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            fail(e.message ?: e.toString())
            return
        }
        val data = answer.data
        val token = data?.signature
        if (answer.statusCode != true || token.isNullOrBlank()) {
            fail(answer.message ?: activity.getString(R.string.login_refused))
            return
        }
        ((PrefsHolder(3).editor) as SharedPreferences.Editor)
            .putString(PrefsHolder.codeKey(), code)
            .putString(PrefsHolder.TOKEN, token)
            .putString(PrefsHolder.EXPIRY_DATE, data.date.orEmpty())
            .commit()
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    private fun fail(reason: String) {
        (activity.binding.statusText as TextView).text = reason
        (activity.binding.loginButton as Button).isEnabled = true
    }
}
