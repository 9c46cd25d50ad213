/*
 * Tests MainActivity's channel list, category tabs, preview player, multiview marking, search,
 * channel info line and back menu. A local HTTP server serves a logo, a one-programme XMLTV guide
 * and non-playable .ts bodies, and a local panel refuses every token. Both servers run for the
 * whole class. open() stores a token, lets onCreate fail part way, fills in the views that
 * onCreate would have set, and then calls the loader's private showChannels. Each test after that
 * works through the screen's own listeners, menu actions and lifecycle, and waits with waitFor,
 * which moves the fake clock and real time together.
 */
package com.raldefen.id.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.channels.LoadRunnable;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.ChannelAdapter;
import app.channels.ChannelState;
import app.channels.ChannelViewHolder;
import app.channels.ClearMultiviewListener;
import app.channels.MainClickListener;
import app.channels.MainMenuAction;
import app.epg.EpgFunction;
import app.epg.EpgManager;
import app.panel.PanelNetwork;

import com.raldefen.id.R;
import com.raldefen.id.StringDecoder;
import com.raldefen.id.model.Channel;
import com.raldefen.id.model.PlaylistSource;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.IdPanelServer;

/**
 * The ID channel screen behind the start gate's token check. The panel is a licence server whose
 * stand-in, server.IdPanelServer, refuses every token, so the test hands the screen what the loader
 * hands on after an accepted token; it serves only the logos, the guide and the streams on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Serves the logos, the guide and the streams; it is shared by every test in the class.
     */
    private static HttpServer server;
    /**
     * The panel that the reload test reaches through PanelNetwork.
     */
    private static HttpServer panel;
    /**
     * Loopback base URL that every channel, logo and guide address is built on.
     */
    private static String base;
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    @BeforeClass
    public static void serve() throws IOException {
        // Bound to loopback on port 0 with the default backlog, so the system picks a free port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // A single handler for every path, with the response chosen by the request URI.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            byte[] body;
            int status = 200;
            if (path.equals("/logo.png")) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                // A black 4-by-4 RGB PNG is enough to give the logo view a drawable.
                ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
                body = png.toByteArray();
            } else if (path.equals("/epg.xml")) {
                // XMLTV times in UTC with a +0000 offset, so the programme is current in any time
                // zone.
                java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyyMMddHHmmss +0000");
                time.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                long now = System.currentTimeMillis();
                // The programme runs from one hour before the request to one hour after, so it is
                // on air for any test's run. It belongs to channel berita2.
                body = ("<tv><programme start=\"" + time.format(now - 3600000) + "\" stop=\"" + time.format(now + 3600000)
                        + "\" channel=\"berita2\"><title>Kabar Pagi</title></programme></tv>").getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith(".ts")) {
                // About 200 copies of plain text, so the player gets data that fails to parse as
                // media.
                body = ("not a stream " + path).repeat(200).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                body = new byte[0];
            }
            // A length of -1 tells HttpServer that no body follows, which is what the 404 replies
            // send.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        panel = IdPanelServer.start(0);
        // Only the panel is listed, so a reload can reach nothing else.
        System.setProperty(PanelNetwork.HOSTS_PROPERTY, "http://127.0.0.1:" + panel.getAddress().getPort());
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
        panel.stop(0);
        System.clearProperty(PanelNetwork.HOSTS_PROPERTY);
    }

    @After
    public void release() {
        // A player that is still open holds ExoPlayer resources; tests that do not stop the screen
        // leave one behind.
        if (main != null && main.player != null) {
            main.player.release();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each of up to 250 rounds moves the fake clock 20 ms and sleeps 20 ms. Looper-timed work
        // and worker threads both move on, for about 5 seconds in all.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Opens the screen with a token stored where the gate reads it. onCreate cannot finish here: it
     * sets the layout and its first views, then finds no view at the count line's computed id of
     * type 0x10 (MainActivity.java:1193). The test gives the screen the views and adapter that the
     * rest of onCreate sets, then hands on what the loader (LoadRunnable kind 15) hands on after an accepted
     * token: the source's guide to EpgManager and the channels to its showChannels.
     */
    private MainActivity open(Channel... channels) throws Exception {
        // The token goes into the "session" prefs under a key decoded from the screen's own table,
        // so the gate finds it.
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit()
                .putString(StringDecoder.decode(MainActivity.encodedTable(), 955, 5, 1435), "tok-1").commit();
        screen = Robolectric.buildActivity(MainActivity.class);
        // create() throws while the activity object remains usable; the layout and its first views
        // are already set.
        assertThrows(NullPointerException.class, screen::create);
        main = screen.get();
        main.statusView = new TextView(main);
        main.errorView = new TextView(main);
        main.playerView = new PlayerView(main);
        main.nowPlayingView = main.findViewById(R.id.id_main_now_playing);
        main.infoView = main.findViewById(R.id.id_main_info);
        // Kinds 3 and 4 of MainMenuAction, and EpgFunction kind 1, take the parts that onCreate
        // would otherwise have wired.
        main.channelAdapter = new ChannelAdapter(new MainMenuAction(main, 3), new EpgFunction(1, main), new MainMenuAction(main, 4));
        main.channelList.setLayoutManager(new LinearLayoutManager(main));
        main.channelList.setAdapter(main.channelAdapter);
        // The rest of the lifecycle runs after the fields are in place, so onStart and onResume
        // find them.
        screen.start().postCreate(null).resume().visible();
        // Source 7 matches the channels' source field, so their guide lookups go to /epg.xml.
        EpgManager.INSTANCE.updateSources(Arrays.asList(new PlaylistSource(7, "Lokal", "m3u", base + "/lokal.m3u",
                null, null, base + "/epg.xml", null)));
        // showChannels is private, so reflection is used. The second list is handed over empty.
        Method showChannels = LoadRunnable.class.getDeclaredMethod("showChannels", MainActivity.class, List.class, List.class);
        showChannels.setAccessible(true);
        showChannels.invoke(null, main, new ArrayList<Object>(Arrays.asList(channels)), new ArrayList<String>());
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The screen with three channels of two groups shown under the first tab (all channels). */
    private MainActivity openWithChannels() throws Exception {
        // All three channels come from source 7. Only Berita Dua has tvg id berita2, which the
        // served guide knows, and only Berita Satu has a logo and a user agent.
        return open(new Channel("Berita Satu", base + "/b1.ts", "News", base + "/logo.png", null, "UA-1", null, null, 7),
                new Channel("Olahraga", base + "/o.ts", "Sports", null, null, null, null, null, 7),
                new Channel("Berita Dua", base + "/b2.ts", "News", null, "berita2", null, null, null, 7));
    }

    private ChannelViewHolder holder(int position) throws InterruptedException {
        // Scrolls first so RecyclerView binds the row, then waits for the layout pass that creates
        // its holder.
        main.channelList.scrollToPosition(position);
        waitFor(() -> main.channelList.findViewHolderForAdapterPosition(position) != null);
        return (ChannelViewHolder) main.channelList.findViewHolderForAdapterPosition(position);
    }

    private View row(int position) throws InterruptedException {
        return holder(position).itemView;
    }

    @Test
    public void reloadWithARefusedTokenGoesBackToActivation() throws Exception {
        openWithChannels();
        // One tab for all channels plus one for each of the two groups.
        assertEquals(3, main.categoryContainer.getChildCount());

        // The reload runs the gate and the loader with the stored token; the panel refuses it.
        new MainClickListener(main, 2).onClick(null);
        waitFor(main::isFinishing);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        // The refused token empties the whole store before activation opens.
        assertTrue(main.appState.prefs.getAll().isEmpty());
    }

    @Test
    public void categoryFiltersTheListAndRowsShowTheirChannel() throws Exception {
        openWithChannels();
        assertEquals(3, main.channelAdapter.getItemCount());

        // Lowercase input still picks the News group.
        main.selectCategory("news");
        ShadowLooper.idleMainLooper();

        assertEquals(2, main.channels.size());
        // The status line starts with the count of channels shown.
        assertTrue(main.statusView.getText().toString().startsWith("2"));
        ChannelViewHolder first = holder(0);
        // Row numbers count from 1 within the filtered list.
        assertEquals("1", first.numberText.getText().toString());
        assertEquals("Berita Satu", first.name.getText().toString());
        assertEquals("News", first.group.getText().toString());
        // The logo loads in the background, so the test waits for the drawable.
        waitFor(() -> first.logo.getDrawable() != null);

        TextView allTab = (TextView) main.categoryContainer.getChildAt(0);
        allTab.performClick();
        assertEquals(3, main.channelAdapter.getItemCount());
        // -1 is the int value of opaque white, the colour of the selected tab.
        assertEquals(-1, allTab.getCurrentTextColor());
    }

    @Test
    public void focusPreviewsAfterTheDebounceClickOpensThePlayerAndStopStartReleaseAndResume() throws Exception {
        openWithChannels();

        // Focus names the channel at once, but the preview URL is not switched yet.
        row(1).requestFocus();
        assertEquals("Olahraga", main.nowPlayingView.getText().toString());
        assertNotEquals(base + "/o.ts", main.playingUrl);
        // 260 ms on the fake clock gets past the preview delay, so the player is created and
        // starts on the focused row's URL.
        ShadowLooper.idleMainLooper(260, TimeUnit.MILLISECONDS);
        assertNotNull(main.player);
        assertEquals(base + "/o.ts", main.playingUrl);
        assertEquals(1, main.channelAdapter.selectedPosition);
        // The text body fails as media, and the failure shows in the title with ExoPlayer's error
        // code name.
        waitFor(() -> main.titleView.getText().toString().startsWith("Stream gagal (ERROR_CODE_"));

        row(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        // A click publishes the channel through ChannelState for PlayerActivity to read.
        assertEquals(base + "/o.ts", ChannelState.getSelectedChannel().getUrl());

        // Stopping releases the preview and detaches it from the view.
        screen.pause().stop();
        assertEquals(null, main.player);
        assertEquals(null, main.playerView.getPlayer());
        screen.start();
        ShadowLooper.idleMainLooper();
        // Starting again resumes the same URL with a new player attached.
        assertEquals(base + "/o.ts", main.playingUrl);
        assertNotNull(main.playerView.getPlayer());
    }

    @Test
    public void longPressMarksForMultiviewAndMultiOpensIt() throws Exception {
        openWithChannels();
        // errorView is the view the multiview listener is handed and updates.
        TextView multi = main.errorView;

        // With nothing marked, kind 1 shows the hint that tells how to mark.
        new MainClickListener(main, 1).onClick(multi);
        assertTrue(main.titleView.getText().toString().startsWith("Tahan OK"));
        row(0).performLongClick();
        row(2).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, main.markedChannels.size());
        assertEquals(View.VISIBLE, holder(0).badge.getVisibility());
        // The multiview label shows how many channels are marked.
        assertTrue(multi.getText().toString().contains("2"));

        new MainClickListener(main, 1).onClick(multi);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MultiviewActivity.class.getName(), next.getComponent().getClassName());
        // URLs are sent in marking order.
        assertEquals(Arrays.asList(base + "/b1.ts", base + "/b2.ts"), next.getStringArrayListExtra("urls"));
        // A channel without a user agent gets an empty string, so the two lists stay the same
        // length.
        assertEquals(Arrays.asList("UA-1", ""), next.getStringArrayListExtra("uas"));

        // A long press on the multiview view clears every mark.
        new ClearMultiviewListener(main).onLongClick(multi);
        assertTrue(main.markedChannels.isEmpty());
    }

    @Test
    public void searchSelectsAndPreviewsTheFirstMatch() throws Exception {
        openWithChannels();
        // Starts in Sports, where Berita Dua is not shown, so the search has to widen the list.
        main.selectCategory("Sports");

        new MainMenuAction(main, 0).invoke();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = find(dialog.getWindow().getDecorView(), EditText.class);
        input.setText("dua");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The match is looked up across all channels, and the list goes back to all three.
        assertEquals(3, main.channels.size());
        // "dua" matches Berita Dua without regard to case; it is index 2 in the full list.
        assertEquals(2, main.channelAdapter.selectedPosition);
        waitFor(() -> (base + "/b2.ts").equals(main.playingUrl));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly; null
     * if there is none.
     */
    private static View text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the view itself or its first descendant of the given type;
     * null if there is none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void channelInfoShowsTheGroupAndTheGuideLine() throws Exception {
        openWithChannels();

        // Focuses Berita Dua, the only channel that the served guide knows.
        row(2).requestFocus();
        assertEquals(View.VISIBLE, main.infoView.getVisibility());
        // The info line starts with the group right away, before the guide has been read.
        assertTrue(main.infoView.getText().toString().startsWith("News"));
        // The guide answer comes later and adds the programme that is on now.
        waitFor(() -> main.nowPlayingView.getText().toString().equals("News  •  Sedang tayang: Kabar Pagi"));
    }

    @Test
    public void backShowsTheMenuWithoutAChannelAndReturnsToThePlayerWithOne() throws Exception {
        // No channels, so back has no channel to return to.
        open();

        main.onBackPressed();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // The "Keluar" item finishes the screen.
        text(menu.getWindow().getDecorView(), "Keluar").performClick();
        assertTrue(main.isFinishing());

        // Kind 4 given a channel at position 0 makes it the current channel, so a later back goes
        // to the player instead of the menu.
        new MainMenuAction(main, 4).invoke(new Channel("Olahraga", base + "/o.ts", "Sports", null, null, null, null, null, 7), 0);
        main.onBackPressed();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
    }
}
