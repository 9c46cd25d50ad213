package com.raldefen.id.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.raldefen.id.R;
import com.raldefen.id.model.ApiBridge;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MultiviewActivityTest {
    private static HttpServer server;
    private static String base;

    /** Serves /tile0.ts … as small files made here; their bytes are no media container. */
    @BeforeClass
    public static void serveStreams() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("not a stream " + exchange.getRequestURI()).repeat(200).getBytes(StandardCharsets.UTF_8);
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

    /** The grid's five extras under the names the screen reads them by (its own decode calls). */
    private static ActivityController<MultiviewActivity> open(int tiles) {
        ArrayList<String> names = new ArrayList<>(), urls = new ArrayList<>(), uas = new ArrayList<>();
        for (int i = 0; i < tiles; i++) {
            names.add("Kanal " + i);
            urls.add(base + i + ".ts");
            uas.add("agent" + i);
        }
        short[] t = MultiviewActivity.encoded();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiviewActivity.class)
                .putStringArrayListExtra(ApiBridge.decodeChars(t, 113, 5, 1700), names)
                .putStringArrayListExtra(ApiBridge.decodeChars(t, 118, 4, 1428), urls)
                .putStringArrayListExtra(ApiBridge.decodeChars(t, 122, 3, 1240), uas)
                .putStringArrayListExtra(ConditionalCalls.decodeText(t, 125, 4, 2364), new ArrayList<>())
                .putStringArrayListExtra(ApiBridge.decodeChars(t, 129, 7, 1869), new ArrayList<>());
        ActivityController<MultiviewActivity> controller = Robolectric.buildActivity(MultiviewActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static FrameLayout frame(MultiviewActivity activity, int row, int column) {
        return (FrameLayout) ((LinearLayout) activity.rootLayout.getChildAt(row)).getChildAt(column);
    }

    private static float volume(MultiviewActivity activity, int tile) {
        return activity.players.get(tile).getVolume();
    }

    @Test
    public void twoTilesPlayInOneRowOfTwoWithSoundOnTheFirst() {
        MultiviewActivity activity = open(2).get();
        assertFalse(activity.isFinishing());
        assertEquals(2, activity.players.size());
        assertEquals(1, activity.rootLayout.getChildCount());
        assertEquals(2, ((LinearLayout) activity.rootLayout.getChildAt(0)).getChildCount());
        assertEquals(activity.players.get(1), ((PlayerView) frame(activity, 0, 1).getChildAt(0)).getPlayer());
        String label = ((TextView) frame(activity, 0, 1).getChildAt(1)).getText().toString();
        assertTrue(label, label.startsWith("2") && label.endsWith("Kanal 1"));
        assertEquals(1f, volume(activity, 0), 0f);
        assertEquals(0f, volume(activity, 1), 0f);
        assertTrue(frame(activity, 0, 0).hasFocus() || frame(activity, 0, 0).isFocused());
    }

    @Test
    public void fiveTilesFillTwoRowsOfThreeWithOneBlankCell() {
        MultiviewActivity activity = open(5).get();
        assertEquals(5, activity.players.size());
        assertEquals(2, activity.rootLayout.getChildCount());
        LinearLayout second = (LinearLayout) activity.rootLayout.getChildAt(1);
        assertEquals(3, second.getChildCount());
        assertTrue(second.getChildAt(1) instanceof FrameLayout);
        assertFalse(second.getChildAt(2) instanceof FrameLayout);
    }

    @Test
    public void oneTileClosesTheScreenWithoutPlayers() {
        MultiviewActivity activity = open(1).get();
        assertTrue(activity.isFinishing());
        assertTrue(activity.players.isEmpty());
    }

    @Test
    public void focusMovesTheSound() {
        MultiviewActivity activity = open(3).get();
        frame(activity, 1, 0).requestFocus();
        assertEquals(0f, volume(activity, 0), 0f);
        assertEquals(1f, volume(activity, 2), 0f);
    }

    @Test
    public void aClickOpensTheTileInThePlayerAndBackCloses() {
        MultiviewActivity activity = open(2).get();
        frame(activity, 0, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Kanal 1", started.getStringExtra("name"));
        assertEquals(base + "1.ts", started.getStringExtra("url"));
        assertEquals("agent1", started.getStringExtra("ua"));
        assertEquals("", started.getStringExtra("ref"));

        activity.findViewById(R.id.id_multiview_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopReleasesEveryPlayerAndStartBuildsThemAgain() {
        ActivityController<MultiviewActivity> controller = open(4);
        MultiviewActivity activity = controller.get();
        ArrayList<ExoPlayer> before = new ArrayList<>(activity.players);
        controller.pause().stop();
        assertTrue(activity.players.isEmpty());
        assertTrue(before.get(0).isReleased());
        controller.start();
        assertEquals(4, activity.players.size());
        assertEquals(2, activity.rootLayout.getChildCount());
        assertFalse(before.contains(activity.players.get(0)));
    }

    @Test
    public void aStreamThatFailsMarksItsTileAndTheHint() throws Exception {
        MultiviewActivity activity = open(2).get();
        TextView label = (TextView) frame(activity, 0, 0).getChildAt(1);
        for (int i = 0; i < 300 && !label.getText().toString().startsWith("\u26a0"); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(label.getText().toString(), label.getText().toString().startsWith("\u26a0 Kanal 0 \u2022 ERROR_CODE_"));
        assertTrue(activity.titleView.getText().toString().startsWith("Ada stream/decoder gagal"));
    }
}
