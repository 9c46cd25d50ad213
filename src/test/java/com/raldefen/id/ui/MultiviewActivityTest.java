/*
 * Robolectric tests of the multiview grid screen, run against a local HTTP server whose per-tile
 * URLs return text instead of media. Each test calls open, which lets onCreate fail and then runs
 * the rest of the lifecycle so that the grid and one player per tile are built. The tests check
 * how many rows and cells there are, which tile has sound as focus moves, what a click starts,
 * that stop releases the players and start rebuilds them, and how a failing stream is reported.
 * The server and base URL are shared by all tests, and screen holds the controller from the last
 * open.
 */
package com.raldefen.id.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.channels.ActivityActionListener;
import app.channels.Tile;

import com.raldefen.id.model.ConditionalCalls;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MultiviewActivityTest {
    /**
     * Started once before all tests and stopped after them, so every test's tiles fetch from the
     * same port.
     */
    private static HttpServer server;
    private static String base;

    /** Serves /tile0.ts … as small files made here; their bytes are no media container. */
    @BeforeClass
    public static void serveStreams() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when base is built; backlog
        // 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context on "/" answers every path, so any tile number gets a reply.
        server.createContext("/", exchange -> {
            // For "/tile0.ts", the 22-character text "not a stream /tile0.ts" repeated 200 times
            // gives a 4400-byte body, all ASCII.
            byte[] body = ("not a stream " + exchange.getRequestURI()).repeat(200).getBytes(StandardCharsets.UTF_8);
            // The type says MPEG transport stream while the bytes are text, so playback fails only
            // after the player has read data, which the failure test waits for.
            exchange.getResponseHeaders().add("Content-Type", "video/mp2t");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/tile";
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    /**
     * Set by each open, so the stop test can drive pause, stop and start on the same activity.
     */
    private ActivityController<MultiviewActivity> screen;

    /**
     * onCreate cannot finish here: it sets the layout, then looks the grid up at a computed id of
     * type 0x10 and finds no view (MultiviewActivity.java:142). The test gives the screen the grid
     * root, hint view and tiles that onCreate sets and hands the tiles on as onCreate ends
     * (ConditionalCalls.saveTiles, i.e. buildPlayerGrid).
     */
    private MultiviewActivity open(int count) {
        screen = Robolectric.buildActivity(MultiviewActivity.class);
        // assertThrows both runs create and checks that it fails; get still returns the
        // half-created activity.
        assertThrows(NullPointerException.class, screen::create);
        MultiviewActivity activity = screen.get();
        // The assignment sets the rootLayout field and makes it the content view in one step; the
        // grid's rows are added to it.
        activity.setContentView(activity.rootLayout = new LinearLayout(activity));
        // Vertical, so each row is one child, which is how frame reads the grid: row first, then
        // column.
        activity.rootLayout.setOrientation(LinearLayout.VERTICAL);
        activity.titleView = new TextView(activity);
        ArrayList<Tile> tiles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // For i = 1 this gives name "Kanal 1", URL base + "1.ts", user agent "agent1" and two
            // empty strings; the click test expects an empty "ref" extra.
            tiles.add(new Tile("Kanal " + i, base + i + ".ts", "agent" + i, "", ""));
        }
        activity.tiles = tiles;
        // Done before start, because the start step builds the players and grid from the tiles, as
        // the stop and start test shows.
        ConditionalCalls.saveTiles(activity, tiles);
        screen.start().postCreate(null).resume().visible();
        // Runs work posted to the main looper, such as the first focus, before the test looks.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static FrameLayout frame(MultiviewActivity activity, int row, int column) {
        // Cells are counted across rows of the grid's width. With three tiles the grid is two
        // wide, so frame(activity, 1, 0) is tile 2 (1 × 2 + 0). A blank cell is not a FrameLayout
        // and fails the cast.
        return (FrameLayout) ((LinearLayout) activity.rootLayout.getChildAt(row)).getChildAt(column);
    }

    private static float volume(MultiviewActivity activity, int tile) {
        // 1 means the tile is heard and 0 that it is muted, as the tests expect.
        return activity.players.get(tile).getVolume();
    }

    @Test
    public void twoTilesPlayInOneRowOfTwoWithSoundOnTheFirst() {
        MultiviewActivity activity = open(2);
        assertEquals(2, activity.players.size());
        assertEquals(1, activity.rootLayout.getChildCount());
        assertEquals(2, ((LinearLayout) activity.rootLayout.getChildAt(0)).getChildCount());
        // Each cell holds the PlayerView first and the label second.
        assertEquals(activity.players.get(1), ((PlayerView) frame(activity, 0, 1).getChildAt(0)).getPlayer());
        String label = ((TextView) frame(activity, 0, 1).getChildAt(1)).getText().toString();
        // The label of tile index 1 starts with "2", so the shown number counts from one; the
        // label doubles as the failure message.
        assertTrue(label, label.startsWith("2") && label.endsWith("Kanal 1"));
        assertEquals(1f, volume(activity, 0), 0f);
        assertEquals(0f, volume(activity, 1), 0f);
        // hasFocus also holds when a child of the cell has the focus.
        assertTrue(frame(activity, 0, 0).hasFocus() || frame(activity, 0, 0).isFocused());
    }

    @Test
    public void fiveTilesFillTwoRowsOfThreeWithOneBlankCell() {
        MultiviewActivity activity = open(5);
        assertEquals(5, activity.players.size());
        assertEquals(2, activity.rootLayout.getChildCount());
        LinearLayout second = (LinearLayout) activity.rootLayout.getChildAt(1);
        assertEquals(3, second.getChildCount());
        // Five tiles in three columns leave the sixth cell to a view that is not a tile frame.
        assertTrue(second.getChildAt(1) instanceof FrameLayout);
        assertFalse(second.getChildAt(2) instanceof FrameLayout);
    }

    @Test
    public void focusMovesTheSound() {
        MultiviewActivity activity = open(3);
        // Cell (1, 0) is tile 2 in the two-wide grid of three tiles; focusing it mutes tile 0 and
        // turns tile 2 up.
        frame(activity, 1, 0).requestFocus();
        assertEquals(0f, volume(activity, 0), 0f);
        assertEquals(1f, volume(activity, 2), 0f);
    }

    @Test
    public void aClickOpensTheTileInThePlayerAndBackCloses() {
        MultiviewActivity activity = open(2);
        // Clicking the second cell opens that tile alone, with its Tile fields passed as extras.
        frame(activity, 0, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Kanal 1", started.getStringExtra("name"));
        assertEquals(base + "1.ts", started.getStringExtra("url"));
        assertEquals("agent1", started.getStringExtra("ua"));
        assertEquals("", started.getStringExtra("ref"));

        // Action 1 of ActivityActionListener, called with no view, finishes the multiview screen.
        new ActivityActionListener(activity, 1).onClick(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopReleasesEveryPlayerAndStartBuildsThemAgain() {
        MultiviewActivity activity = open(4);
        ArrayList<ExoPlayer> before = new ArrayList<>(activity.players);
        // Pause comes first, keeping the lifecycle order.
        screen.pause().stop();
        assertTrue(activity.players.isEmpty());
        assertTrue(before.get(0).isReleased());
        screen.start();
        assertEquals(4, activity.players.size());
        // Two rows again rather than four, so the grid is rebuilt and not appended to.
        assertEquals(2, activity.rootLayout.getChildCount());
        // The first player is a new instance, not one of those released.
        assertFalse(before.contains(activity.players.get(0)));
    }

    @Test
    public void aStreamThatFailsMarksItsTileAndTheHint() throws Exception {
        MultiviewActivity activity = open(2);
        TextView label = (TextView) frame(activity, 0, 0).getChildAt(1);
        // Up to 300 rounds, each moving the main looper 20 ms and sleeping 10 ms of real time so
        // the player's loading thread can fetch and fail; the loop ends early once the label
        // carries the marker.
        for (int i = 0; i < 300 && !label.getText().toString().startsWith("\u26a0"); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // The failed tile's label becomes the marker, its name, a bullet and an error code name
        // beginning "ERROR_CODE_".
        assertTrue(label.getText().toString(), label.getText().toString().startsWith("\u26a0 Kanal 0 \u2022 ERROR_CODE_"));
        // The screen's hint text changes as well.
        assertTrue(activity.titleView.getText().toString().startsWith("Ada stream/decoder gagal"));
    }
}
