/*
 * Tests PlayerActivity against files served locally, where each channel's stream body is plain
 * text, so playback fails in a known way. It covers how the player picks its channel from intent
 * extras or from ChannelState, how the status overlay fades and comes back across stop and
 * restart, key steps through channels and categories, the menu on back, and the guide overlay and
 * dialog. ChannelState is static and shared by every screen, so it is reset before each test.
 * Extra names and some expected texts come from the player's own encoded table through key().
 */
package com.raldefen.id.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.channels.ChannelState;
import app.epg.EpgManagerTest;

import com.raldefen.id.StringDecoder;
import com.raldefen.id.model.Channel;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testutil.ServedFiles;

/**
 * Runs under Robolectric. The main looper is idled by hand, and the fake clock is moved forward
 * wherever delayed work, such as the fade or ExoPlayer's own timers, has to run.
 */
@RunWith(RobolectricTestRunner.class)
public class IdPlayerTest {
    /**
     * A new server for each test. Its files map, streamDelayMs and hit counts are read and changed
     * inside the tests.
     */
    private ServedFiles server;

    /** The player's own hidden key at (offset, length), through the same decoder call. */
    private static String key(int offset, int length) throws Exception {
        // ENCODED is a private static short array, so it is read through reflection.
        Field table = PlayerActivity.class.getDeclaredField("ENCODED");
        table.setAccessible(true);
        return StringDecoder.decode((short[]) table.get(null), offset, length, 0);
    }

    private Channel channel(String name, String group, String tvgId, Integer source) {
        // Serves text at the channel's path, so the player reaches the server and then fails to
        // play what it gets.
        server.files.put("/live/" + name, "no stream here".getBytes());
        // Only the name, URL, group, tvg id and source are set; the other fields are null.
        return new Channel(name, server.url("/live/" + name), group, null, tvgId, null, null, null, source);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms real time, about 10 seconds. Each round also drains the main
        // looper so results posted from worker threads land.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static PlayerActivity open(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, then idling runs whatever
        // those posted.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return player;
    }

    private static void press(PlayerActivity player, int keyCode) {
        // Calls onKeyDown directly and skips dispatch through the window. The event has a repeat
        // count of 0.
        player.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static String message(Dialog dialog) {
        // The message view that the dialogs in these tests expose under the platform id.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Before
    public void serve() throws Exception {
        server = new ServedFiles();
        // Resets the shared static selection to the all-channels category, with no selected URL
        // and no channels.
        ChannelState.selectChannels("All Channels", null, Collections.emptyList());
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void opensAChannelFromTheExtrasAndReportsAFailedStream() throws Exception {
        Channel ch = channel("Satu", "News", null, null);
        // Every extra is keyed by a name decoded from the player's table. The channel is passed
        // only as extras, and ChannelState stays empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(key(359, 3), ch.getUrl()).putExtra(key(362, 4), "Satu").putExtra(key(373, 5), "News")
                .putExtra(key(378, 2), "Agen/1.0").putExtra(key(380, 3), "http://ref.test/").putExtra(key(383, 6), "http://origin.test");
        PlayerActivity player = open(intent);
        assertEquals(ch.getUrl(), player.channel.getUrl());
        assertEquals("Agen/1.0", player.channel.getUserAgent());
        // A channel that arrives by extras replaces the shared list with a list of just that
        // channel.
        assertEquals(Collections.singletonList(player.channel), ChannelState.channels);
        assertNotNull(player.player);
        assertEquals(View.VISIBLE, player.statusView.getVisibility());
        assertTrue(player.statusView.getText().toString().startsWith("Satu"));

        waitFor(() -> {
            // The fake clock moves too, so ExoPlayer's timed work on its own looper runs.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return player.statusView.getText().toString().startsWith("Stream gagal (");
        });
        // After the failure the overlay stays fully opaque, so the error stays readable.
        assertEquals(1f, player.statusView.getAlpha(), 0f);
    }

    @Test
    public void opensTheSelectedChannelFadesItsStatusAndRebuildsAfterStop() throws Exception {
        List<Channel> all = Arrays.asList(channel("A", "News", null, null), channel("B", "News", null, null));
        // Selects the News group with B's URL, so a player opened without extras has to take B
        // from the shared state.
        ChannelState.selectChannels("News", all.get(1).getUrl(), all);
        server.streamDelayMs = 3000; // no stream error hides the fade
        // The settings screen's file and key; the mode value is the player's own.
        RuntimeEnvironment.getApplication().getSharedPreferences(SettingsActivity.prefsName(), 0).edit()
                .putString(SettingsActivity.aspectKey(), key(355, 4)).apply();
        // No intent at all, so the channel can only come from ChannelState.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity player = controller.get();
        assertEquals("B", player.channel.getName());
        assertEquals(all, ChannelState.channels);
        // The resize mode has to come from the stored aspect preference.
        assertEquals(4, player.playerView.getResizeMode());

        controller.stop();
        // Stopping releases the player and drops the reference.
        assertNull(player.player);
        // Eight steps of 500 ms move the fake clock 4 seconds, long enough for the status
        // overlay's fade to run out.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertEquals(0f, player.statusView.getAlpha(), 0f);
        server.streamDelayMs = 0;
        // restart() runs onRestart and onStart, which build a new player and show the overlay
        // again at full alpha.
        controller.restart();
        assertNotNull(player.player);
        assertEquals(1f, player.statusView.getAlpha(), 0f);
        // Two requests for B's stream, one for the first player and one for the rebuilt one.
        waitFor(() -> server.hits("/live/B") == 2);
    }

    @Test
    public void keysStepTheChannelInTheCategoryAndTheCategory() throws Exception {
        List<Channel> all = Arrays.asList(channel("A", "News", null, null), channel("B", "News", null, null),
                channel("C", "Sport", null, null));
        // Lowercase "news" still selects the News group, so matching a category ignores case.
        ChannelState.selectChannels("news", all.get(0).getUrl(), all);
        PlayerActivity player = open(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class));
        StringBuilder seen = new StringBuilder(player.channel.getName());
        for (int code : new int[]{KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT}) {
            press(player, code);
            seen.append(player.channel.getName());
        }
        // News: A B; right goes to Sport (C), right again wraps to All Channels and keeps C, left goes back to Sport.
        assertEquals("ABABCCC", seen.toString());
        assertEquals("Sport", ChannelState.category);
        // A category step writes the category name at the end of the status line.
        assertTrue(player.statusView.getText().toString().endsWith("Sport"));

        // The same key with a repeat count of 1. A held key must not step the channel, so C stays.
        player.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, 1));
        assertEquals("C", player.channel.getName());
    }

    @Test
    public void okReturnsToTheChannelScreenAndBackOffersTheFourItemMenu() {
        ChannelState.selectChannels("News", null, Collections.singletonList(channel("A", "News", null, null)));
        PlayerActivity player = open(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class));
        // The centre key leaves the player and goes back to the channel screen.
        press(player, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent main = shadowOf(player).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Exactly these two flags, so the existing channel screen is reused and not stacked again.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
        assertTrue(player.isFinishing());

        PlayerActivity again = open(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class));
        again.onBackPressed();
        // The menu is the first child of the dialog's content view.
        ViewGroup rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup menu = (ViewGroup) rows.getChildAt(0);
        assertEquals(4, menu.getChildCount());
        // The second of the four items asks the channel screen to open its search.
        menu.getChildAt(1).performClick();
        Intent search = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("open_search", false));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theGuideFillsTheOverlayDropsStaleAnswersAndTheGuideKeyListsProgrammesOrAHint() throws Exception {
        // Satu's source carries a gzipped XMLTV guide served at this path, and its tvg id is
        // chan.one.
        Channel known = EpgManagerTest.channelWithGuide(server, "/guide.xml.gz", "", "Satu", "chan.one");
        server.files.put("/live/Satu", "no stream here".getBytes());
        // Has a tvg id with no match in any guide, and a source.
        Channel unknown = channel("Dua", "News", "no.such.id", 7);
        // No tvg id, so no guide lookup can match it.
        Channel none = channel("Tiga", "News", null, null);
        ChannelState.selectChannels("News", known.getUrl(), Arrays.asList(known, unknown, none));
        server.streamDelayMs = 5000; // no stream error overwrites the overlay
        PlayerActivity player = open(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class));
        // Two steps down, from Satu through Dua to Tiga, while the guide answers are still
        // pending.
        press(player, KeyEvent.KEYCODE_DPAD_DOWN);
        press(player, KeyEvent.KEYCODE_DPAD_DOWN);
        // This answer comes after those of Satu and Dua, which no longer play: the overlay keeps Tiga's line.
        assertNotNull(EpgManagerTest.request(known));
        assertEquals("Tiga", player.channel.getName());
        // Tiga's line gets no second line, so nothing from the late answers was written onto it.
        assertFalse(player.statusView.getText().toString().contains("\n"));
        press(player, KeyEvent.KEYCODE_GUIDE);
        // The guide key on a channel without a tvg id shows the player's own hint text instead of
        // a schedule.
        assertEquals(key(477, 86), message(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();

        press(player, KeyEvent.KEYCODE_DPAD_UP);
        // Dua has a guide source, but its id finds nothing, so the overlay says so.
        waitFor(() -> player.statusView.getText().toString().endsWith("\nEPG belum tersedia"));
        press(player, KeyEvent.KEYCODE_GUIDE);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Jadwal belum tersedia. Periksa kecocokan tvg-id dan sumber XMLTV.", message(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();

        // Back to Satu, whose guide has a current and a next programme.
        press(player, KeyEvent.KEYCODE_DPAD_UP);
        waitFor(() -> player.statusView.getText().toString().endsWith("\nSekarang: Berita Pagi  •  Selanjutnya: Film Siang"));
        press(player, KeyEvent.KEYCODE_GUIDE);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        String listed = message(ShadowDialog.getLatestDialog());
        assertTrue(listed, listed.contains("\nBerita Pagi\n\n") && listed.endsWith("\nFilm Siang"));
        // Three channels and three guide lookups, but only one download of the guide file, so the
        // parsed guide is reused.
        assertEquals(1, server.hits("/guide.xml.gz"));
    }
}
