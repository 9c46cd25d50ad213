/*
 * The panel's HTTP client. Every request goes to the hosts named by the Java system property
 * raldefen.panel.hosts (base URLs, comma-separated; no host is in the code), in order: a host that
 * cannot be reached or fails with a 5xx status hands over to the next, and the first answer is
 * returned whatever its status, since the panel explains a refusal in its JSON body. HTTPS hosts
 * are trusted through TrustBundle (the system CAs plus the pinned public roots).
 */
package app.panel

import com.raldefen.id.R
import com.raldefen.id.model.PlaylistSource
import com.raldefen.id.network.PanelClient
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import net.obtefen.tv.App
import org.json.JSONArray
import org.json.JSONObject

object PanelNetwork {
    const val HOSTS_PROPERTY = "raldefen.panel.hosts"
    const val ACTIVATE_PATH = "/api/v1/activate.php"
    const val CONFIG_PATH = "/api/v1/config.php"
    private const val APP_VERSION = "1.5.2-lite"

    private val trustedSockets: SSLSocketFactory by lazy {
        val system = KeyStore.getInstance("AndroidCAStore").apply { load(null, null) }
        val manager = App.instance.resources.openRawResource(R.raw.panel_roots)
            .use { TrustBundle.createTrustManager(system, it) }
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(manager), null) }.socketFactory
    }

    /** The automatic re-activation: the same request as a typed code. */
    @JvmStatic
    fun activate(code: String, deviceId: String): PanelClient.ActivationResult {
        val query = listOf("code" to code, "device_id" to deviceId, "app_version" to APP_VERSION)
            .joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }
        return parseActivation(getFromFallbackHosts(ACTIVATE_PATH, query, null))
    }

    @JvmStatic
    fun getFromFallbackHosts(path: String, query: String?, headers: Map<String, String>?): String {
        val hosts = System.getProperty(HOSTS_PROPERTY).orEmpty().split(',')
            .map { it.trim().trimEnd('/') }.filter { it.isNotEmpty() }
        var failure: IOException? = null
        for (host in hosts) {
            try {
                return request(host + path + if (query.isNullOrEmpty()) "" else "?$query", headers, true)
            } catch (e: IOException) {
                failure = e
            }
        }
        throw failure ?: IOException("No panel host: set -D$HOSTS_PROPERTY")
    }

    /** A plain GET (playlists): any status from 400 on is an IOException. */
    @JvmStatic
    fun getWithHeaders(url: String, headers: Map<*, *>?): String = request(url, headers, false)

    private fun request(url: String, headers: Map<*, *>?, panel: Boolean): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection is HttpsURLConnection) connection.sslSocketFactory = trustedSockets
            connection.connectTimeout = 15000
            connection.readTimeout = 20000
            headers?.forEach { (k, v) -> if (k != null && v != null) connection.setRequestProperty(k.toString(), v.toString()) }
            val status = connection.responseCode
            if (status >= (if (panel) 500 else 400)) throw IOException("HTTP $status")
            val stream = if (status >= 400) connection.errorStream else connection.inputStream
            return stream?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
        } finally {
            connection.disconnect()
        }
    }

    /** A refusal throws with the panel's message (null without one, so the screen shows its own text). */
    @JvmStatic
    fun parseActivation(body: String): PanelClient.ActivationResult {
        val json = JSONObject(body)
        val token = json.optString("token")
        if (!json.optBoolean("success") || token.isBlank()) {
            throw IOException(json.optString("message").ifBlank { null })
        }
        return PanelClient.ActivationResult(
            token, json.optString("expires_at").ifBlank { null }, parsePlaylists(json.optJSONArray("playlists")))
    }

    @JvmStatic
    fun parsePlaylists(array: JSONArray?): List<PlaylistSource> = (0 until (array?.length() ?: 0)).map {
        val o = array!!.getJSONObject(it)
        fun text(key: String) = o.optString(key).ifBlank { null }
        PlaylistSource(o.getInt("id"), o.getString("name"), o.getString("type"), text("url"),
            text("username"), text("password"), text("epg_url"), text("user_agent"))
    }

    fun fetchConfig(): AppConfig {
        val json = JSONObject(getFromFallbackHosts(CONFIG_PATH, null, null))
        return AppConfig(json.optBoolean("notice_enabled"), json.optString("notice_text"),
            json.optBoolean("helper_enabled"), json.optString("helper_text"),
            json.optString("helper_url"), json.optString("logo_subtitle"))
    }
}
