/*
 * Channel information for the TV players: a worker thread (handler) on which ChannelLoader asks
 * the stream what it is, and the guide-key dialog with what is known about the channel. The Media3
 * player calls the dialog showGuide, the VLC player showMenu.
 */
package channelinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.HandlerThread;

import media.ChannelUtils;

import http.StreamHeaders;

import com.raldefen.player.model.Channel;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every method is static and the class cannot be instantiated. describe does the network work and
 * must be called from a task posted to handler. showGuide and showMenu only read the cached
 * infoUrl and info fields and never touch the network.
 */
public final class ChannelActions {
    /**
     * Bound to the looper of the "player-info" HandlerThread started in the static block, so tasks
     * posted here run one at a time, in post order, off the main thread.
     */
    public static final Handler handler;
    /**
     * Captures the width and height of each HLS variant attribute; for example,
     * "RESOLUTION=1280x720" gives groups 1280 and 720.
     */
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");
    /** The last stream answer and the URL it is for. */
    public static volatile String infoUrl;
    /**
     * Both fields are volatile because they are written on the worker thread and read on the UI
     * thread. showGuide uses info only when infoUrl equals the channel's URL, so an answer for
     * another channel is never shown.
     */
    public static volatile String info;

    static {
        HandlerThread thread = new HandlerThread("player-info");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private ChannelActions() {
    }

    /**
     * What the stream answers, such as "HLS • 1920x1080" or "video/mp4 • 12.5 MB", from its first
     * 16 KB; null when it does not answer. Runs on the worker thread.
     */
    public static String describe(Channel channel) {
        HttpURLConnection connection = null;
        try {
            // A URL that does not open an HttpURLConnection fails this cast and falls into the
            // catch, so the result is null.
            connection = (HttpURLConnection) new URL(channel.getUrl()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            for (Map.Entry<String, String> header : StreamHeaders.headersFor(channel).entrySet()) connection.setRequestProperty(header.getKey(), header.getValue());
            // A status of 400 or more, such as 404, returns "HTTP 404" without reading the body.
            if (connection.getResponseCode() >= 400) return "HTTP " + connection.getResponseCode();
            byte[] head = new byte[16384];
            int n = 0;
            try (InputStream in = connection.getInputStream()) {
                // Keeps reading until the 16384-byte buffer is full or read returns 0 or -1 at end
                // of stream. n is the count of bytes actually received.
                for (int r; n < head.length && (r = in.read(head, n, head.length - n)) > 0; ) n += r;
            }
            String text = new String(head, 0, n, StandardCharsets.UTF_8);
            if (text.startsWith("#EXTM3U")) {
                String best = null;
                long area = 0;
                // Keeps the variant with the largest pixel area. For example, 1280x720 (921600)
                // and then 1920x1080 (2073600) gives "1920x1080"; on equal areas the first one
                // wins.
                for (Matcher m = RESOLUTION.matcher(text); m.find(); ) {
                    long pixels = Long.parseLong(m.group(1)) * Long.parseLong(m.group(2));
                    if (pixels > area) {
                        area = pixels;
                        best = m.group(1) + "x" + m.group(2);
                    }
                }
                // With no RESOLUTION attribute, a playlist containing #EXT-X-ENDLIST is reported
                // as "VOD" and any other playlist as "live".
                return "HLS • " + (best != null ? best : text.contains("#EXT-X-ENDLIST") ? "VOD" : "live");
            }
            long length = connection.getContentLengthLong();
            String type = connection.getContentType() != null ? connection.getContentType() : "stream";
            // For example, 13107200 bytes / 1048576 = 12.5 gives "video/mp4 • 12.5 MB". Locale.US
            // keeps the decimal point a dot, and an unknown length (-1) or 0 yields the type
            // alone.
            return length > 0 ? String.format(Locale.US, "%s • %.1f MB", type, length / 1048576f) : type;
        } catch (Exception e) {
            // Any failure, such as a malformed URL, a timeout or an IO error, gives the caller
            // null instead of an exception.
            return null;
        } finally {
            // Runs on every path, including the early "HTTP …" return and the HLS return.
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Builds one "Label: value" line per known field and skips empty ones. If nothing is known,
     * the dialog message is empty.
     */
    public static void showGuide(Activity activity, Channel channel) {
        StringBuilder text = new StringBuilder();
        line(text, "Kategori", channel.getGroup());
        line(text, "ID panduan", channel.getTvgId());
        // The VOD check comes first, so a channel matching both checks shows "VOD". If neither
        // matches, the line is dropped.
        line(text, "Jenis", ChannelUtils.isVodChannel(channel) ? "VOD" : ChannelUtils.isLiveChannel(channel) ? "Live" : null);
        line(text, "Stream", channel.getUrl().equals(infoUrl) ? info : null);
        line(text, "DRM", channel.getDrmLicenseType());
        new AlertDialog.Builder(activity).setTitle(channel.getName()).setMessage(text).setPositiveButton("Tutup", null).show();
    }

    /**
     * Shows exactly the same dialog as showGuide.
     */
    public static void showMenu(Activity activity, Channel channel) {
        showGuide(activity, channel);
    }

    /**
     * Null or blank values add nothing. A newline goes only before the second and later lines, so
     * the text never starts or ends with one.
     */
    private static void line(StringBuilder text, String label, String value) {
        if (value != null && !value.trim().isEmpty()) text.append(text.length() > 0 ? "\n" : "").append(label).append(": ").append(value);
    }
}
