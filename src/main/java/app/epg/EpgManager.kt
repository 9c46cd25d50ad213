/*
 * Fetches XMLTV programme guides over HTTP, parses them into per-channel programme lists and
 * answers now/next lookups for channels, always delivering answers on the main thread.
 * updateSources must run first to map source ids to guide URLs. requestEpg then answers from a
 * 45-minute cache, joins a caller onto a download already in flight, or starts a background thread
 * that runs fetchXmltv and sends the result to every waiting request. The cache, pending lists and
 * fetch timestamps are shared with that thread and are only touched inside synchronized(this).
 */
package app.epg

import android.os.Handler
import android.os.Looper
import com.raldefen.id.model.Channel
import com.raldefen.id.model.PlaylistSource
import com.raldefen.id.security.NetworkInterceptionGuard
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPInputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * start and stop are epoch milliseconds from parseXmltvTime.
 */
data class Programme(@JvmField val title: String, @JvmField val start: Long, @JvmField val stop: Long)

object EpgManager {

    @JvmField val instance = this

    private data class EpgRequest(
        val channel: Channel,
        val callback: (Schedule?) -> Any?,
    )

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by guide URL. Nothing in this object removes entries, so a failed refetch leaves the
     * older guide in place.
     */
    private val xmltvCache = LinkedHashMap<String, Guide>()
    /**
     * The presence of a URL key means a download for that URL is in flight. The list holds every
     * caller waiting on it.
     */
    private val pendingRequests = LinkedHashMap<String, MutableList<EpgRequest>>()

    @JvmField var sources: Map<Int, String> = emptyMap()
    /**
     * Records when the last download for a URL started, for the 90-second throttle.
     */
    private val lastFetchTimes: MutableMap<String, Long> = mutableMapOf()

    /**
     * Replaces the whole map on each call. A source is dropped if its URL is null, blank or lacks
     * an http or https scheme; the scheme check ignores case.
     */
    fun updateSources(sources: List<PlaylistSource>) {
        this.sources = sources.mapNotNull { src ->
            val url = src.epgUrl?.takeUnless { it.isBlank() }?.trim() ?: return@mapNotNull null
            if (!url.startsWith("https://", true) && !url.startsWith("http://", true)) return@mapNotNull null
            src.id to url
        }.toMap()
    }

    /**
     * The callback is always posted to the main looper, never run inline. It receives null when
     * the channel has no source, its URL is unknown, or no data could be found.
     */
    fun requestEpg(channel: Channel, callback: (Schedule?) -> Any?) {
        val epgUrl = channel.sourceId?.let { sources[it] }?.takeIf { it.isNotBlank() }
        if (epgUrl == null) {
            mainHandler.post { callback(null) }
            return
        }
        synchronized(this) {
            val cached = xmltvCache[epgUrl]
            // 45 * 60_000 = 2,700,000 ms, so a guide fetched 44 minutes ago is reused without a
            // network call.
            if (cached != null && System.currentTimeMillis() - cached.fetched < 45 * 60_000L) {
                val nowNext = findNowNext(channel, cached)
                mainHandler.post { callback(nowNext) }
                return
            }
            // Coalesce: if already fetching this epgUrl, just enqueue the callback
            pendingRequests[epgUrl]?.let {
                // The list is capped at 16 entries. When a 17th caller arrives, the oldest entry
                // is removed and answered at once from the stale guide, or with null if none exists.
                if (it.size >= 16) it.removeAt(0).let { old -> mainHandler.post { old.callback(cached?.let { c -> findNowNext(old.channel, c) }) } }
                it.add(EpgRequest(channel, callback))
                return
            }
            // Cegah spam request ke URL EPG yang sama dalam waktu singkat
            val now = System.currentTimeMillis()
            val lastFetchForUrl = lastFetchTimes[epgUrl] ?: 0L
            // A guide fetched 30 s ago that is now stale, or a download that failed 30 s ago,
            // blocks a new download. The caller gets an answer from the stale guide, or null if
            // none exists.
            if (now - lastFetchForUrl < 90_000L) {
                // Batasi: max 1 request per 90 detik per URL.
                // Kirim hasil dari cache lama jika ada.
                mainHandler.post { 
                    callback(cached?.let { findNowNext(channel, it) }) 
                }
                return
            }
            // The timestamp and pending list are set under the same lock. Any caller that arrives
            // before the thread finishes therefore joins the list instead of starting a second
            // download.
            lastFetchTimes[epgUrl] = System.currentTimeMillis()
            pendingRequests[epgUrl] = mutableListOf(EpgRequest(channel, callback))
        }
        Thread({
            // Any exception from the network or parser becomes null, so every waiting callback
            // receives null.
            val guide = runCatching { fetchXmltv(epgUrl) }.getOrNull()
            synchronized(this) {
                if (guide != null) xmltvCache[epgUrl] = guide
                // Removing the entry ends the in-flight state, so a later request can start a new
                // download once the throttle allows it.
                val waiting = pendingRequests.remove(epgUrl).orEmpty()
                // Deliver results in the order of the waiting list (FIFO)
                waiting.forEach { req ->
                    val result = guide?.let { findNowNext(req.channel, it) }
                    mainHandler.post {
                        req.callback(result)
                    }
                }
            }
        }, "RALDEFEN-XMLTV").apply { isDaemon = true }.start()
    }

    /** requestEpg under the names the player (load) and the channel screen (fetch) call. */
    fun load(channel: Channel, callback: (Schedule?) -> Any?) = requestEpg(channel, callback)
    fun fetch(channel: Channel, callback: (Schedule?) -> Any?) = requestEpg(channel, callback)

    @Throws(IOException::class, XmlPullParserException::class)
    private fun fetchXmltv(epgUrl: String): Guide {
        NetworkInterceptionGuard.INSTANCE.requireSafeNetwork()
        val connection = (URL(epgUrl).openConnection() as HttpURLConnection).apply {
            connectTimeout = 8_000
            readTimeout = 15_000
            instanceFollowRedirects = true
            setRequestProperty("Accept", "application/xml,text/xml,application/gzip,*/*")
            setRequestProperty("Accept-Encoding", "gzip")
        }
        try {
            // A non-2xx status throws here. The finally block still disconnects.
            if (connection.responseCode !in 200..299) throw IOException("EPG HTTP ${connection.responseCode}")
            val rawStream = connection.inputStream.buffered()
            // mark(2) lets the first two bytes be peeked and then replayed. 0x1f 0x8b is the gzip
            // signature, so the body is unzipped whether or not the server set a Content-Encoding
            // header.
            rawStream.mark(2)
            val first = rawStream.read()
            val second = rawStream.read()
            rawStream.reset()
            val inputStream: InputStream =
                if (first == 0x1f && second == 0x8b) GZIPInputStream(rawStream) else rawStream
            // use closes the stream when parsing ends or throws.
            SizeLimitedInputStream(inputStream).use { stream ->
                val parser = XmlPullParserFactory.newInstance().newPullParser().apply {
                    setInput(stream, null)
                }
                val aliases = HashMap<String, String>()
                val shows = LinkedHashMap<String, MutableList<Programme>>()
                val now = System.currentTimeMillis()
                var currentChannel = ""
                var currentProgrammeChannel = ""
                var currentTitle = ""
                var currentStart = 0L
                var currentStop = 0L

                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        when (parser.name) {
                            "channel" -> currentChannel = parser.getAttributeValue(null, "id")?.lowercase().orEmpty()
                            "display-name" -> if (currentChannel.isNotEmpty()) {
                                normalizeKey(parser.nextText()).takeIf { it.isNotEmpty() }?.let {
                                    // putIfAbsent keeps the first channel that claims a display
                                    // name.
                                    aliases.putIfAbsent(it, currentChannel)
                                }
                            }
                            "programme" -> {
                                currentProgrammeChannel = parser.getAttributeValue(null, "channel")?.lowercase().orEmpty()
                                currentStart = parseXmltvTime(parser.getAttributeValue(null, "start")) ?: 0L
                                currentStop = parseXmltvTime(parser.getAttributeValue(null, "stop")) ?: 0L
                                // Clearing currentChannel stops display-name elements nested in a
                                // programme from being taken as channel aliases.
                                currentChannel = ""
                                currentTitle = ""
                            }
                            "title" -> if (currentProgrammeChannel.isNotEmpty()) {
                                // Titles count only inside a programme, and each is cut to 180
                                // characters.
                                currentTitle = parser.nextText().trim().take(180)
                            }
                        }
                    } else if (eventType == XmlPullParser.END_TAG) {
                        when (parser.name) {
                            "programme" -> {
                                // A programme is kept only if it has a channel and a title, has
                                // not ended, starts within the next 48 hours, and stops after it
                                // starts. A missing time parses as 0, so that programme fails
                                // these checks.
                                if (currentProgrammeChannel.isNotEmpty() && currentTitle.isNotEmpty() &&
                                    currentStop > now && currentStart < now + 48 * 60 * 60_000L && currentStop > currentStart
                                ) {
                                    val items = shows[currentProgrammeChannel]
                                    // Each channel keeps at most 14 programmes, in document order.
                                    // New channels stop being added after 2,500.
                                    if (items != null && items.size < 14) items += Programme(currentTitle, currentStart, currentStop)
                                    else if (items == null && shows.size < 2_500) shows[currentProgrammeChannel] = mutableListOf(Programme(currentTitle, currentStart, currentStop))
                                }
                                // Resetting this value makes a title outside a programme element
                                // be ignored.
                                currentProgrammeChannel = ""
                            }
                            "channel" -> currentChannel = ""
                        }
                    }
                    eventType = parser.next()
                }
                return Guide(shows, aliases, System.currentTimeMillis())
            }
        } finally {
            connection.disconnect()
        }
    }

    private fun findNowNext(channel: Channel, guide: Guide): Schedule? {
        // The tvg id is tried as given in lowercase, then normalized. Next comes the alias of the
        // normalized name, and finally the normalized name itself.
        val id = channel.tvgId?.trim().orEmpty()
        val idKey = id.lowercase()
        val normalizedId = normalizeKey(id)
        val normalizedName = normalizeKey(channel.name)
        val directCandidates = listOfNotNull(idKey, normalizedId, guide.aliases[normalizedName], normalizedName)
        val programmes = directCandidates.firstNotNullOfOrNull { key ->
            guide.shows[key] ?: guide.shows.entries.firstOrNull { normalizeKey(it.key) == normalizeKey(key) }?.value
        } ?: return null
        val now = System.currentTimeMillis()
        // Example with now at 10:30 and programmes 10:00–11:00 and 11:00–12:00. now is the first
        // programme and next is the second. upcoming holds both, up to a limit of 12.
        val ordered = programmes.sortedBy { it.start }
        val currentProgram = ordered.firstOrNull { it.start <= now && it.stop > now }
        val nextProgram = ordered.firstOrNull { it.start > now }
        val upcoming = ordered.filter { it.stop > now }.take(12)
        return Schedule(currentProgram, nextProgram, upcoming)
    }

    fun describeNowNext(schedule: Schedule?): String {
        // The wording depends on which of now and next are present. A null schedule gets its own
        // message.
        if (schedule == null) return "EPG belum tersedia"
        val current = schedule.now
        val next = schedule.next
        return when {
            current != null && next != null -> "Sekarang: ${current.title}  •  Selanjutnya: ${next.title}"
            current != null -> "Sedang tayang: ${current.title}"
            next != null -> "Berikutnya: ${next.title}"
            else -> "Belum ada jadwal tayang"
        }
    }

    /**
     * Strips every character outside a-z and 0-9 after lowercasing, so "My TV-1 HD" becomes
     * "mytv1hd".
     */
    private fun normalizeKey(value: String): String =
        value.lowercase().replace(Regex("[^a-z0-9]"), "")

    // Format: "20260723161500 +0700" atau "20260723161500Z"
    private fun parseXmltvTime(value: String?): Long? {
        if (value.isNullOrBlank()) return null
        // Accepts 12 or 14 digits with an optional offset. A missing offset and "Z" are both
        // treated as +0000.
        val match = Regex("^(\\d{12,14})(?:\\s*([+-]\\d{4}|Z))?").find(value.trim()) ?: return null
        val timestamp = match.groupValues[1]
        val rawOffset = match.groupValues[2].ifEmpty { "+0000" }
        val offset = if (rawOffset == "Z") "+0000" else rawOffset
        return runCatching {
            // Twelve digits carry no seconds, so the shorter pattern is used. With lenient parsing
            // off, an out-of-range field makes the parse throw, and runCatching turns that into
            // null.
            val pattern = if (timestamp.length == 14) "yyyyMMddHHmmss Z" else "yyyyMMddHHmm Z"
            SimpleDateFormat(pattern, Locale.US).apply {
                isLenient = false
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse("$timestamp $offset")?.time
        }.getOrNull()
    }
}
