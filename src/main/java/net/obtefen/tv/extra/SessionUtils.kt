/*
 * The session gates of the TV program. They decide only from what an accepted login stored in
 * PrefsHolder's file: a token, and an expiry date (yyyy-MM-dd, the day itself still valid). With
 * quiet false, a gate that decides also opens the screen it leads to and finishes the caller.
 */
package net.obtefen.tv.extra

import android.app.Activity
import android.content.Intent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import net.obtefen.tv.LoginActivity
import net.obtefen.tv.MainActivity
import settings.PrefsHolder

/** True when no accepted login is stored. */
fun isBlocked(activity: Activity, quiet: Boolean): Boolean {
    val blocked = PrefsHolder(3).token.isBlank()
    if (blocked && !quiet) showLogin(activity)
    return blocked
}

/** True when the stored expiry date is blank, unreadable or past; the caller shows the login. */
fun isExpired(activity: Activity, quiet: Boolean): Boolean {
    val expiry = PrefsHolder(3).expiryDate.trim()
    val day = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(expiry) }.getOrNull() ?: return true
    val end = Calendar.getInstance().apply { time = day; add(Calendar.DAY_OF_MONTH, 1) }
    return System.currentTimeMillis() >= end.timeInMillis
}

/** A stored, unexpired session skips the login: MainActivity opens in place of the caller. */
fun restoreSession(activity: Activity, quiet: Boolean): Boolean {
    if (isBlocked(activity, true) || isExpired(activity, true)) return false
    if (!quiet) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
    return true
}

fun showLogin(activity: Activity) {
    activity.startActivity(Intent(activity, LoginActivity::class.java))
    activity.finish()
}

/** The gate of the screens that need a session: no session, or an expired one, leads to the login. */
fun redirectIfNeeded(activity: Activity, quiet: Boolean): Boolean {
    val redirect = isBlocked(activity, true) || isExpired(activity, true)
    if (redirect && !quiet) showLogin(activity)
    return redirect
}
