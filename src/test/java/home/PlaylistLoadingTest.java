/*
 * Serves two fixed playlists from a loopback HttpServer and checks LoadPlaylistTask.fetch and
 * parse, MainActivity.mergePlaylists and SourceLoader against them. Paths ending in .m3u get the
 * M3U text, paths ending in .json get the JSON text, and any other path gets a 404, so the failure
 * test can use a .m3u8 path to force an error. The server starts when the test instance is built
 * and stops after each test.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import net.obtefen.tv.MainActivity;
import net.obtefen.tv.extra.SourceLoader;
import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.Channel;
import net.obtefen.tv.model.Playlist;
import net.obtefen.tv.model.Source;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlaylistLoadingTest {
    /**
     * The M3U covers per-channel options: EXTVLCOPT user agent and referrer, a KODIPROP ClearKey
     * licence, and headers after a pipe in the URL. Its two News entries are split by a Music
     * entry, and the test still expects News One and News Two in one category, so grouping follows
     * group-title and not order.
     */
    static final String M3U = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-id=\"n1\" tvg-logo=\"http://127.0.0.1/n1.png\" group-title=\"News\",News One\n"
            + "#EXTVLCOPT:http-user-agent=TestAgent\n"
            + "#EXTVLCOPT:http-referrer=http://127.0.0.1/\n"
            + "http://127.0.0.1/news1.m3u8\n"
            + "#EXTINF:-1 group-title=\"Music\",Music One\n"
            + "#KODIPROP:inputstream.adaptive.license_type=clearkey\n"
            + "#KODIPROP:inputstream.adaptive.license_key=kid:key\n"
            + "http://127.0.0.1/music1.mpd|Origin=http://127.0.0.1&X-Token=abc\n"
            + "#EXTINF:-1 group-title=\"News\",News Two\n"
            + "http://127.0.0.1/news2.m3u8\n";
    /**
     * The channel points to its licence by drm_id d1. Its category name news differs from the
     * M3U's News only in case, and the merge test expects the two to become one category of three
     * channels.
     */
    static final String JSON = "{\"categories\":[{\"name\":\"news\",\"channels\":[{\"name\":\"News Three\","
            + "\"stream_url\":\"http://127.0.0.1/news3.m3u8\",\"drm_id\":\"d1\"}]}],"
            + "\"drm_licenses\":[{\"drm_id\":\"d1\",\"drm_type\":\"clearkey\",\"drm_key\":\"kid:key\"}]}";

    /**
     * Field initializers cannot throw checked exceptions, which is why serve wraps IOException in
     * AssertionError.
     */
    private final HttpServer server = serve();

    static HttpServer serve() {
        try {
            // Port 0 lets the system pick a free port, which url reads back.
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String body = path.endsWith(".m3u") ? M3U : path.endsWith(".json") ? JSON : null;
                byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                // A 404 is sent with length -1, meaning no body, and the empty array written after
                // it adds nothing.
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            return server;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, freeing the port before the next test.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static Source source(String name, String path) {
        Source source = new Source();
        source.setName(name);
        source.setPath(path);
        return source;
    }

    /** A served M3U and a served JSON playlist load into categories and channels and merge by category. */
    @Test
    public void servedPlaylistsLoadAndMerge() throws IOException {
        // The text is fetched over HTTP and then parsed, the two steps a playlist load is made of.
        Playlist m3u = LoadPlaylistTask.parse(LoadPlaylistTask.fetch(url("/list.m3u")));
        assertEquals(2, m3u.getCategories().size());
        Category news = m3u.getCategories().get(0);
        assertEquals(Arrays.asList("News One", "News Two"), Arrays.asList(news.getChannels().get(0).getName(),
                news.getChannels().get(1).getName()));
        Channel first = news.getChannels().get(0);
        assertEquals("TestAgent", first.getUserAgent());
        assertEquals("http://127.0.0.1/", first.getReferer());
        assertEquals("n1", first.getTvgId());
        Channel music = m3u.getCategories().get(1).getChannels().get(0);
        // The part after the pipe is cut off the stream URL and read as headers: Origin fills
        // origin, and X-Token goes into the request headers.
        assertEquals("http://127.0.0.1/music1.mpd", music.getStreamUrl());
        assertEquals("http://127.0.0.1", music.getOrigin());
        assertEquals("abc", music.getRequestHeaders().get("X-Token"));
        // The KODIPROP lines become a playlist-level licence whose id the channel carries as its
        // drmId.
        assertEquals("clearkey", m3u.getDrmLicenses().get(0).getType());
        assertEquals(m3u.getDrmLicenses().get(0).getId(), music.getDrmId());

        Playlist json = LoadPlaylistTask.parse(LoadPlaylistTask.fetch(url("/list.json")));
        assertEquals("d1", json.getDrmLicenses().get(0).getId());

        HashMap<Source, Playlist> loaded = new HashMap<>();
        Source a = source("a", url("/list.m3u"));
        // sortn gives each source a rank, since a HashMap keeps no order of its own.
        a.setSortn(1);
        Source b = source("b", url("/list.json"));
        b.setSortn(2);
        loaded.put(a, m3u);
        loaded.put(b, json);
        Playlist merged = MainActivity.mergePlaylists(null, loaded);
        assertEquals(2, merged.getCategories().size());
        assertEquals(3, merged.getCategories().get(0).getChannels().size());
        // One licence comes from each playlist: 1 from the M3U plus 1 from the JSON.
        assertEquals(2, merged.getDrmLicenses().size());
    }

    @Test
    public void unreachableOrWrongSourcesFail() throws IOException {
        // Both a 404 path and port 1, where no server is expected to listen, must raise
        // IOException.
        for (String path : new String[]{url("/missing.m3u8"), "http://127.0.0.1:1/list.m3u"}) {
            try {
                LoadPlaylistTask.fetch(path);
                fail(path);
            } catch (IOException expected) {
                // the load's error path shows this message
            }
        }
        try {
            // Text that is not a playlist is rejected with the message checked below.
            LoadPlaylistTask.parse("<html></html>");
            fail();
        } catch (IOException expected) {
            assertEquals("not a playlist", expected.getMessage());
        }
    }

    /** The source loader hands each path once to its callback, and nothing after cancel. */
    @Test
    public void sourceLoaderDeliversUnlessCancelled() throws InterruptedException {
        List<Object> delivered = new ArrayList<>();
        SourceLoader loader = new SourceLoader();
        // Two sources share one URL and the third has a blank path, and the callback is expected
        // to get a list of one source with a non-empty id.
        loader.sources.addAll(Arrays.asList(source("a", url("/list.m3u")), source("b", url("/list.m3u")),
                source("c", " ")));
        loader.callback = list -> {
            delivered.add(list);
            return Unit.INSTANCE;
        };
        loader.start();
        // Polls up to 100 times at 20 ms, about 2 s, idling the main looper each time so a posted
        // callback can run.
        for (int i = 0; i < 100 && delivered.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<Source> sources = (List<Source>) delivered.get(0);
        assertEquals(1, sources.size());
        assertTrue(!sources.get(0).getId().isEmpty());

        SourceLoader cancelled = new SourceLoader();
        cancelled.sources.add(source("a", url("/list.m3u")));
        cancelled.callback = loader.callback;
        cancelled.start();
        // Cancelling right after start, then waiting 200 ms and idling, gives any late delivery
        // time to arrive, and the count staying at 1 shows none did.
        cancelled.cancel();
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(1, delivered.size());
    }
}
