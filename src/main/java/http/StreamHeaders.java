/* The HTTP headers a player channel's stream is requested with. */
package http;

import com.raldefen.player.model.Channel;

import java.util.LinkedHashMap;

import net.obtefen.tv.App;

public final class StreamHeaders {
    private StreamHeaders() {
    }

    /** User-Agent, Referer and Origin from the channel, then its own request headers, which win. */
    public static LinkedHashMap<String, String> headersFor(Channel channel) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("User-Agent", userAgentFor(channel));
        if (!blank(channel.getReferer())) headers.put("Referer", channel.getReferer());
        if (!blank(channel.getOrigin())) headers.put("Origin", channel.getOrigin());
        headers.putAll(channel.getRequestHeaders());
        return headers;
    }

    /** The channel's user agent, else the program's default one. */
    public static String userAgentFor(Channel channel) {
        if (!blank(channel.getUserAgent())) return channel.getUserAgent();
        return App.defaultUserAgent != null ? App.defaultUserAgent : System.getProperty("http.agent", "");
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
