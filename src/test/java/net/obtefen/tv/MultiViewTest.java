/*
 * Exercises MultiViewActivity, which shows several slots, each with its own ExoPlayer, title and
 * control row, filled from Playlist's multi_screen channel list. Before each test a local server
 * answers every path with the same WAV and records the headers it was asked with, and a stored
 * unexpired session and empty cached playlist and multi-screen list are set. Tests open the
 * activity with stored channels, drive it with key-up events and selectSlot, and read back
 * players, titles, toasts and the multi-screen file written by CacheStore. await advances the main
 * looper in steps so player callbacks can run.
 */
package net.obtefen.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import net.obtefen.tv.extra.CacheStore;
import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.Channel;
import net.obtefen.tv.model.DrmLicense;
import net.obtefen.tv.model.MultiScreen;
import net.obtefen.tv.model.Playlist;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import testutil.ServedFiles;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import settings.PrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class MultiViewTest {
    private HttpServer server;
    /** The User-Agent and Referer each stream path was asked for with. */
    private final Map<String, String> asked = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] wav = ServedFiles.wav();
        server.createContext("/", exchange -> {
            // The handler runs on a server thread while the test reads on the main thread, hence
            // the concurrent map. The two headers are joined by a pipe, so a missing Referer shows
            // as the text null.
            asked.put(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("User-Agent")
                    + "|" + exchange.getRequestHeaders().getFirst("Referer"));
            exchange.getResponseHeaders().add("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, wav.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(wav);
            }
        });
        server.start();
        // Tomorrow's date keeps the session valid. Without a session the activity goes to the
        // login, as the last test shows.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));
        ((SharedPreferences.Editor) new PrefsHolder(3).editor).putString(PrefsHolder.TOKEN, "signed")
                .putString(PrefsHolder.EXPIRY_DATE, day).commit();
        // Both holders are static, so each test resets them to keep one test's playlist and slots
        // out of the next.
        Playlist.Companion.setCached(new Playlist());
        Playlist.Companion.setMulti_screen(new MultiScreen());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Channel channel(String name, String path, String drmId) {
        Channel channel = new Channel();
        channel.setName(name);
        // A bare path is placed on the local server, while a full URL such as the rtsp one is kept
        // as given.
        channel.setStreamUrl(path.contains("://") ? path : "http://127.0.0.1:" + server.getAddress().getPort() + path);
        channel.setDrmId(drmId);
        return channel;
    }

    private static MultiViewActivity open(Channel... stored) {
        // The channels are added to the static list before the activity is built, so it finds them
        // when it creates its slots.
        Playlist.Companion.getMulti_screen().getChannels().addAll(Arrays.asList(stored));
        return Robolectric.buildActivity(MultiViewActivity.class).setup().get();
    }

    private static ExoPlayer player(MultiViewActivity activity, int slot) {
        // players holds untyped entries, so each is cast, and an empty slot gives null.
        return (ExoPlayer) activity.players.get(slot);
    }

    private static String title(MultiViewActivity activity, int slot) {
        return ((TextView) activity.textViews.get(slot)).getText().toString();
    }

    private static void key(MultiViewActivity activity, int code) {
        // The activity handles these keys on key-up, so only an ACTION_UP event is sent.
        activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    private static List<String> storedNames() throws Exception {
        // Reads the JSON that CacheStore writes, so the checks see the stored list and not the
        // in-memory one.
        MultiScreen saved = new Gson().fromJson(new String(Files.readAllBytes(new CacheStore().multiScreenFile.toPath())), MultiScreen.class);
        List<String> names = new ArrayList<>();
        for (Channel channel : saved.getChannels()) names.add(channel.getName());
        return names;
    }

    @Test
    public void opensWithTwoStoredChannelsAndPlaysThemWithSoundOnTheSelectedOne() throws Exception {
        Channel a = channel("A", "/a.wav", null);
        a.setUserAgent("UA-A");
        a.setReferer("http://ref.example/");
        // The channel is built with an empty path, which gives it the bare server URL, and the URL
        // is then replaced by a blank one.
        Channel noUrl = channel("Blank", "", null);
        noUrl.setStreamUrl(" ");
        MultiViewActivity activity = open(a, noUrl, channel("B", "/b.wav", null));

        // The blank channel gets no slot, so B moves up to slot 1 and slot 2 stays empty without a
        // player.
        assertNotNull(player(activity, 0));
        assertNotNull(player(activity, 1));
        assertNull(player(activity, 2));
        assertTrue(title(activity, 0).endsWith("A"));
        // An empty slot still shows its control row, which the picker test clicks to assign a
        // channel.
        assertEquals(View.VISIBLE, ((View) activity.controlRows.get(2)).getVisibility());
        assertTrue(await(() -> asked.containsKey("/a.wav") && asked.containsKey("/b.wav")
                && player(activity, 1).getPlaybackState() >= ExoPlayer.STATE_READY));
        assertEquals("UA-A|http://ref.example/", asked.get("/a.wav"));
        // B sets no user agent, so App.defaultUserAgent is sent, along with no Referer.
        assertEquals(App.defaultUserAgent + "|null", asked.get("/b.wav"));
        // Only the selected slot, 0 at start, plays with sound, and every other player is muted.
        assertEquals(1.0f, player(activity, 0).getVolume(), 0f);
        assertEquals(0.0f, player(activity, 1).getVolume(), 0f);

        // Right moves the sound to slot 1; up from slot 1 wraps to slot 3; left goes back to 2.
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(0.0f, player(activity, 0).getVolume(), 0f);
        assertEquals(1.0f, player(activity, 1).getVolume(), 0f);
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(3, activity.selected);
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(2, activity.selected);

        // Enter on a filled slot opens it full screen in the TV player.
        activity.selectSlot(1);
        // Enter on slot 1 starts PlayerActivity with that slot's channel, B.
        key(activity, KeyEvent.KEYCODE_ENTER);
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.raldefen.player.ui.PlayerActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("B", player.ActivityHelper.readChannel(full).getName());
    }

    @Test
    public void assigningAndRemovingAChannelChangesTheStoredList() throws Exception {
        Channel a = channel("A", "/a.wav", null);
        Category news = new Category();
        news.setName("News");
        news.getChannels().addAll(Arrays.asList(a, channel("B", "/b.wav", null)));
        Category backup = new Category();
        backup.setName("Backup Server");
        backup.getChannels().add(channel("D", "/d.wav", null));
        Playlist.Companion.getCached().getCategories().addAll(Arrays.asList(news, backup));
        MultiViewActivity activity = open(a);

        // The empty slot's row opens the picker: only B, not the assigned A nor the backup server's D.
        ((View) activity.controlRows.get(1)).performClick();
        // The picker is the most recent dialog.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, picker.getListView().getAdapter().getCount());
        // Only the first character is compared because the list text begins with the channel name
        // and goes on with more.
        assertEquals("B", ((String) picker.getListView().getAdapter().getItem(0)).substring(0, 1));
        // Picking B stores it after A, builds the player for slot 1 and selects that slot.
        picker.getListView().performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("A", "B"), storedNames());
        assertNotNull(player(activity, 1));
        assertEquals(1, activity.selected);

        // Nothing is left to assign to the next empty slot.
        activity.selectSlot(2);
        // With no unassigned channel left, the center key on an empty slot only shows a toast.
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(activity.getString(R.string.no_more_channels), ShadowToast.getTextOfLatestToast());

        // Delete removes the selected slot's channel from the stored list.
        activity.selectSlot(1);
        // Delete removes B from the stored list and from slot 1's player.
        key(activity, KeyEvent.KEYCODE_DEL);
        assertEquals(Arrays.asList("A"), storedNames());
        assertEquals("B removed from the multi-screen", ShadowToast.getTextOfLatestToast());
        assertNull(player(activity, 1));
    }

    @Test
    public void drmEntriesBuildTheirPlayersAndBrokenOnesShowTheirError() throws Exception {
        byte[] id = new byte[16];
        // All 16 bytes are -1, that is 0xFF, giving a fixed key id to encode.
        Arrays.fill(id, (byte) -1);
        // k in hex, kid in base64url (not hex): both forms of a ClearKey value.
        String kid = android.util.Base64.encodeToString(id, helpers.Base64Util.FLAGS);
        // The licences are a ClearKey JSON set, a widevine licence URL on the local server, and a
        // ClearKey set whose values are not valid hex.
        Playlist.Companion.getCached().getDrmLicenses().addAll(Arrays.asList(
                license("ck", "clearkey", "{\"keys\":[{\"k\":\"00112233445566778899aabbccddeeff\",\"kid\":\"" + kid + "\"}]}"),
                license("lic", "widevine", "http://127.0.0.1:" + server.getAddress().getPort() + "/licence"),
                license("bad", "clearkey", "{\"keys\":[{\"k\":\"zz\",\"kid\":\"zz\"}]}")));
        // The four channels take slots 0 to 3 in order.
        MultiViewActivity activity = open(channel("CK", "/ck.wav", "ck"), channel("LIC", "/lic.wav", "lic"),
                channel("BAD", "/bad.wav", "bad"), channel("RTSP", "rtsp://127.0.0.1:9/live", null));

        // Both DRM players play their stream to its end.
        assertTrue(await(() -> player(activity, 0).getPlaybackState() == ExoPlayer.STATE_ENDED
                && player(activity, 1).getPlaybackState() == ExoPlayer.STATE_ENDED));
        // A key that is neither a ClearKey set nor a hex pair leaves its slot without a player.
        assertNull(player(activity, 2));
        // The title keeps the name but has text after it, which is where the slot shows its error.
        assertTrue(title(activity, 2).contains("BAD") && !title(activity, 2).endsWith("BAD"));
        // RTSP has no source here: its player reports the error in the slot's title.
        assertNotNull(player(activity, 3));
        assertTrue(await(() -> title(activity, 3).endsWith("RTSP (ERROR_CODE_IO_UNSPECIFIED)")));
    }

    private static DrmLicense license(String id, String type, String key) {
        DrmLicense license = new DrmLicense();
        license.setId(id);
        license.setType(type);
        license.setKey(key);
        return license;
    }

    @Test
    public void anEmptyListShowsItsMessageAndNoSessionLeadsToTheLogin() throws Exception {
        // Opening with nothing stored builds no player and shows the no_channels_assigned toast.
        MultiViewActivity activity = open();
        assertNull(player(activity, 0));
        assertEquals(activity.getString(R.string.no_channels_assigned), ShadowToast.getTextOfLatestToast());

        ((SharedPreferences.Editor) new PrefsHolder(3).editor).clear().commit();
        // With the session cleared, the activity finishes, starts LoginActivity and leaves
        // playerViews null.
        ActivityController<MultiViewActivity> controller = Robolectric.buildActivity(MultiViewActivity.class).setup();
        MultiViewActivity gated = controller.get();
        assertTrue(gated.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(gated).getNextStartedActivity().getComponent().getClassName());
        assertNull(gated.playerViews);
        // The screen then closes with no slot built.
        controller.destroy();
    }

    /** Runs the main looper in 50 ms steps until done holds, 15 s of real time at most. */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        // idleFor moves the looper's clock by 50 ms, and the real 20 ms sleep gives the server and
        // player threads time to make progress.
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

}
