/* The HTTP headers a TV channel's stream is requested with (twin of http.StreamHeaders for the player Channel). */
package net.obtefen.tv.extra;

import java.util.LinkedHashMap;
import java.util.Map;

import net.obtefen.tv.model.Channel;

public final class StreamHeaders {
    private StreamHeaders() {
    }

    /** The channel's user agent, else the given default. */
    public static String userAgent(Channel channel, String defaultUserAgent) {
        return blank(channel.getUserAgent()) ? defaultUserAgent : channel.getUserAgent();
    }

    /** Referer and Origin from the channel, then its own request headers, which win. */
    public static Map<String, String> headers(Channel channel) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        if (!blank(channel.getReferer())) headers.put("Referer", channel.getReferer());
        if (!blank(channel.getOrigin())) headers.put("Origin", channel.getOrigin());
        if (channel.getRequestHeaders() != null) headers.putAll(channel.getRequestHeaders());
        return headers;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
