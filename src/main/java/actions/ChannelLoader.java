/*
 * VodGatewayActivity's work. Kind 8 (thread "VodHttpProbe") requests the channel URL with its
 * headers: media opens the player as it is; an HTML page is searched for its video source, which
 * opens the player with the page as referrer when the channel has none; anything else, an HTTP error
 * or a failed request shows the error. Kind 9 (main thread) runs such a result while the gateway is
 * still open.
 */
package actions;

import http.StreamHeaders;

import com.raldefen.player.model.Channel;
import com.raldefen.player.ui.VodGatewayActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChannelLoader implements Runnable {
    /**
     * Upper bound on bytes read from an HTML page, 2 * 1024 * 1024 = 2,097,152. The read loop
     * checks the size before each read, so the page can overrun it by at most one 8192-byte
     * buffer.
     */
    private static final int MAX_PAGE = 2 * 1024 * 1024;

    private final VodGatewayActivity activity;
    private final int kind;
    private final Object target;

    public ChannelLoader(VodGatewayActivity activity, int kind, Object target) {
        this.activity = activity;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 9) {
            // Runs on the main thread and checks the running flag there, so a result that arrives
            // after the gateway has closed is dropped. The target is the Function0 that probe or
            // error built.
            if (activity.running.get()) ((Function0<?>) target).invoke();
            return;
        }
        Channel channel = (Channel) target;
        Function0<Unit> result;
        // Any exception from probe, such as a timeout, a bad URL or a failed read, becomes an
        // error result that carries the exception's message.
        try {
            result = probe(channel);
        } catch (Exception e) {
            result = error(channel, "Gagal membuka: " + e.getMessage());
        }
        // The UI work stays wrapped in a Function0 and is handed to postResult instead of being
        // run on this thread.
        activity.postResult(result);
    }

    private Function0<Unit> probe(Channel channel) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(channel.getUrl()).openConnection();
        try {
            // Both timeouts are 10 s. When one expires, the exception reaches the catch in run.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            for (Map.Entry<String, String> header : StreamHeaders.headersFor(channel).entrySet()) connection.setRequestProperty(header.getKey(), header.getValue());
            // getResponseCode sends the request. Any 4xx or 5xx code ends the probe here.
            int code = connection.getResponseCode();
            if (code >= 400) return error(channel, "Server menjawab HTTP " + code);
            // A missing Content-Type counts as octet-stream and therefore as media. Lower-casing
            // with Locale.ROOT makes the matching below independent of case and of the device
            // locale.
            String type = connection.getContentType() == null ? "application/octet-stream" : connection.getContentType().toLowerCase(Locale.ROOT);
            // For example, application/vnd.apple.mpegurl matches on mpegurl and
            // application/dash+xml on dash+xml. A type such as text/html; charset=utf-8 falls
            // through to the HTML branch.
            if (type.startsWith("video/") || type.startsWith("audio/") || type.contains("mpegurl")
                    || type.contains("dash+xml") || type.contains("octet-stream")) {
                return () -> open(channel, false);
            }
            // For example, application/json ends here, and the type is quoted in the message.
            if (!type.contains("html")) return error(channel, "Bukan halaman atau media video (" + type + ")");
            // connection.getURL() is the page's address after any redirect the connection
            // followed, and it is passed along with the capped body.
            Pair<String, String> found = activity.extractVideoSource(connection.getURL().toString(), read(connection.getInputStream()));
            if (found == null) return error(channel, "Sumber video tidak ditemukan di halaman ini");
            // A referrer that is null or only whitespace counts as absent, and then the second
            // value found with the source is used instead.
            String referer = channel.getReferer() == null || channel.getReferer().trim().isEmpty() ? found.getSecond() : channel.getReferer();
            // Copies the channel with the found source as its URL and the chosen referrer; the
            // other copied fields are carried over unchanged.
            Channel resolved = new Channel(channel.getName(), found.getFirst(), channel.getGroup(), channel.getLogo(),
                    channel.getTvgId(), channel.getUserAgent(), referer, channel.getOrigin(), channel.getDrmLicenseType(),
                    channel.getDrmLicenseKey(), channel.getRequestHeaders(), null, channel.getDrmHeaders(),
                    channel.getDrmMultiSession(), channel.getSeriesId(), channel.getSourceId());
            return () -> open(resolved, true);
        } finally {
            // Runs on every return, including the early error returns, and after the page has been
            // read.
            connection.disconnect();
        }
    }

    private Unit open(Channel channel, boolean fromPage) {
        activity.openPlayer(channel, fromPage);
        // Returning Unit lets this method be the body of the Function0<Unit> lambdas in probe.
        return Unit.INSTANCE;
    }

    private Function0<Unit> error(Channel channel, String message) {
        return () -> {
            activity.showError(channel, message);
            return Unit.INSTANCE;
        };
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream input = in) {
            // Stops at end of stream, or once the size reaches MAX_PAGE. For example, after 256
            // full reads of 8192 bytes the size is 2,097,152 and reading stops.
            for (int n; out.size() < MAX_PAGE && (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
