/*
 * Tests EpgManager against a local server that counts requests. Each guide is gzipped and holds
 * one past, one current and one next programme around the present time. A channel finds its
 * programmes through its source's guide URL, then by tvg-id or by display name. Each test also
 * checks the download count, so the tests cover repeated and parallel requests sharing one
 * download as well as the refusal of an oversized guide. The static helpers build the guide and
 * channel and send a request the way the screens do.
 */
package app.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.raldefen.id.model.Channel;
import com.raldefen.id.model.PlaylistSource;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testutil.ServedFiles;

@RunWith(RobolectricTestRunner.class)
public class EpgManagerTest {
    private ServedFiles server;

    /** An XMLTV guide for "Chan.One" (display name "Satu TV"): one past, one current and one next programme, in +0700. */
    public static String guide(String padding) {
        // The guide is formatted with a +0700 offset, so the test only passes if EpgManager reads
        // the zone from the XMLTV time stamps.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
        long now = System.currentTimeMillis();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n"
                + "<channel id=\"Chan.One\"><display-name>Satu TV</display-name></channel>\n");
        String[] titles = {"Sudah Lewat", "Berita Pagi", "Film Siang"};
        for (int i = 0; i < 3; i++) {
            // The programmes follow i * 60 - 90 minutes. For i = 0 they run from 90 to 30 minutes
            // ago, for i = 1 from 30 minutes ago to 30 minutes ahead, and for i = 2 from 30 to 90
            // minutes ahead. That makes past, now and next.
            xml.append("<programme channel=\"Chan.One\" start=\"").append(format.format(new Date(now + (i * 60 - 90) * 60000L)))
                    .append("\" stop=\"").append(format.format(new Date(now + (i * 60 - 30) * 60000L)))
                    .append("\"><title>").append(titles[i]).append("</title></programme>\n");
        }
        // The padding goes inside the tv element, so the XML stays well formed whatever its size.
        return xml.append(padding).append("</tv>\n").toString();
    }

    /** Points source 7 at a gzipped guide at path; returns a channel of that source. */
    public static Channel channelWithGuide(ServedFiles server, String path, String padding, String name, String tvgId) throws Exception {
        server.files.put(path, ServedFiles.gzip(guide(padding)));
        // Source 7's URL carries surrounding spaces, so it must be trimmed to be used. Source 8
        // has an ftp guide URL.
        EpgManager.INSTANCE.updateSources(Arrays.asList(
                new PlaylistSource(7, "id", "m3u", null, null, null, " " + server.url(path) + " ", null),
                new PlaylistSource(8, "ftp", "m3u", null, null, null, "ftp://127.0.0.1/guide.xml", null)));
        // The last argument ties the channel to source 7.
        return new Channel(name, server.url("/live/" + name), "News", null, tvgId, null, null, null, 7);
    }

    /** Asks EpgManager as the screens do and waits for the answer on the main looper. */
    public static Schedule request(Channel channel) throws InterruptedException {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        EpgManager.INSTANCE.load(channel, schedule -> {
            answer.set(new Object[]{schedule});
            return null;
        });
        // The callback arrives on the main looper, which Robolectric runs only when idled. The
        // loop idles it every 20 ms for up to 500 rounds, about ten seconds.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no answer", answer.get());
        return (Schedule) answer.get()[0];
    }

    @Before
    public void serve() throws Exception {
        server = new ServedFiles();
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void aServedGuideGivesNowAndNextForAChannelAndNothingForAnUnknownOne() throws Exception {
        // The channel's tvg-id CHAN.ONE differs only in case from the guide's Chan.One and still
        // matches.
        Channel byId = channelWithGuide(server, "/a.xml.gz", "", "Saluran", "CHAN.ONE");
        Schedule schedule = request(byId);
        assertEquals("Berita Pagi", schedule.now.title);
        assertEquals("Film Siang", schedule.next.title);
        // Of the three programmes, only the current and the next are listed as upcoming.
        assertEquals(2, schedule.upcoming.size());
        assertEquals("Sekarang: Berita Pagi  •  Selanjutnya: Film Siang", EpgManager.instance.describeNowNext(schedule));

        // No tvg-id: the display name, normalised, finds the channel.
        assertEquals("Berita Pagi", request(new Channel("satu-tv", byId.getUrl(), "News", null, null, null, null, null, 7)).now.title);
        // An unknown tvg-id gives null, even though the URL and source are the same as a channel
        // that does match.
        assertNull(request(new Channel("Tidak Ada", byId.getUrl(), "News", null, "other.id", null, null, null, 7)));
        // A source whose guide URL is not http(s) is dropped; a channel without a source gets nothing.
        assertNull(request(new Channel("Saluran", byId.getUrl(), "News", null, "CHAN.ONE", null, null, null, 8)));
        assertNull(request(new Channel("Saluran", byId.getUrl(), "News", null, "CHAN.ONE", null, null, null, null)));
        assertEquals("EPG belum tersedia", EpgManager.instance.describeNowNext(null));
        // All six requests, including the failed ones, cost one download: the guide of source 7 is
        // fetched once and cached.
        assertEquals(1, server.hits("/a.xml.gz"));
    }

    @Test
    public void requestsInsideTheCacheWindowOrDuringTheDownloadFetchOnceAndEachIsAnswered() throws Exception {
        // The guide is held back, so seventeen callers wait on one download.
        server.streamDelayMs = 500;
        // The guide sits under /live/, the same prefix as the channel's stream URL.
        Channel channel = channelWithGuide(server, "/live/b.xml.gz", "", "Saluran", "chan.one");
        AtomicInteger answered = new AtomicInteger();
        // These sixteen loads start before the delayed download ends. Each must be answered once
        // that single download completes.
        for (int i = 0; i < 16; i++) {
            EpgManager.INSTANCE.load(channel, schedule -> answered.incrementAndGet());
        }
        assertEquals("Film Siang", request(channel).next.title);
        // request returns only after its own answer arrives, which comes after the same download,
        // so all sixteen earlier callbacks have run by then.
        assertEquals(16, answered.get());
        assertEquals("Berita Pagi", request(channel).now.title);
        // The second request falls in the cache window, so it adds no download.
        assertEquals(1, server.hits("/live/b.xml.gz"));
    }

    @Test
    public void anOversizedGuideIsRefused() throws Exception {
        // 41 MiB of spaces make the unpacked guide far larger than the others, while its
        // programmes stay the same.
        char[] spaces = new char[41 * 1024 * 1024];
        Arrays.fill(spaces, ' ');
        Channel channel = channelWithGuide(server, "/c.xml.gz", new String(spaces), "Saluran", "chan.one");
        // The guide is fetched once and refused, so the request is answered with null.
        assertNull(request(channel));
        assertEquals(1, server.hits("/c.xml.gz"));
    }
}
