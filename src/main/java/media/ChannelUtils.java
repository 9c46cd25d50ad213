/*
 * Tells VOD from live channels for the TV players. A channel that is neither by these hints is
 * judged by the player from the stream's duration.
 */
package media;

import android.app.Activity;
import android.net.Uri;

import com.raldefen.player.model.Channel;
import com.raldefen.player.security.NetworkInterceptionGuard;

import java.util.Locale;

public final class ChannelUtils {
    private ChannelUtils() {
    }

    /** Makes sure the network guard watches this process, so requireSafeNetwork is in force. */
    public static void initialize(Activity activity) {
        NetworkInterceptionGuard.INSTANCE.install(activity.getApplication());
    }

    /** A series episode, an Xtream-style movie/series path or a video file. */
    public static boolean isVodChannel(Channel channel) {
        String path = path(channel);
        return channel.getSeriesId() != null || path.contains("/movie/") || path.contains("/series/")
                || path.matches(".*\\.(mp4|mkv|avi|mov|m4v|webm|wmv|flv)");
    }

    /** An Xtream-style live path, a raw TS stream or a streaming protocol without files. */
    public static boolean isLiveChannel(Channel channel) {
        String scheme = Uri.parse(channel.getUrl()).getScheme();
        String path = path(channel);
        return path.contains("/live/") || path.endsWith(".ts")
                || (scheme != null && scheme.toLowerCase(Locale.ROOT).matches("rtmp|rtsp|udp|rtp|srt"));
    }

    private static String path(Channel channel) {
        String path = Uri.parse(channel.getUrl()).getPath();
        return path == null ? "" : path.toLowerCase(Locale.ROOT);
    }
}
