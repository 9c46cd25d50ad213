/*
 * Checks the gateway screen that sits between a chosen VOD channel and the player. It probes the
 * channel's URL, then forwards a direct media URL, forwards a video source found inside an HTML
 * page, or shows an error with back and VLC buttons. playerStartedBy holds the shared expectations
 * for a forward: the gateway finishes and starts PlayerActivity with vod_source_resolved set. The
 * last test leaves before a slow server answers and checks that the late answer starts nothing.
 */
package com.raldefen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.raldefen.player.model.Channel;
import com.raldefen.player.ui.PlayerActivity;
import com.raldefen.player.ui.VlcPlayerActivity;
import com.raldefen.player.ui.VodGatewayActivity;

import player.ActivityHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VodGatewayActivityTest {
    @Rule
    public final Streams streams = new Streams();

    private VodGatewayActivity open(String url) {
        // Each opened channel is named Film in the VOD group, so only the URL varies between
        // tests.
        return Robolectric.buildActivity(VodGatewayActivity.class,
                PlayerActivityTest.intent(VodGatewayActivity.class, Streams.channel("Film", url, "VOD"))).setup().get();
    }

    private Intent playerStartedBy(VodGatewayActivity activity) throws Exception {
        // The player intent is queued only after the probe has answered, so the wait on finishing
        // must come before reading it.
        assertTrue(Streams.await(activity::isFinishing));
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getBooleanExtra("vod_source_resolved", false));
        return player;
    }

    @Test
    public void directMediaOpensThePlayer() throws Exception {
        String url = streams.serve("/film.mp4", "video/mp4", new byte[64]);
        Intent player = playerStartedBy(open(url));
        // The default of true makes this pass only when the extra is present and false.
        assertFalse(player.getBooleanExtra("vod_extracted_html5", true));
        assertEquals(url, ActivityHelper.readChannel(player).getUrl());
    }

    @Test
    public void pageSourceOpensThePlayer() throws Exception {
        String page = streams.serve("/watch/page.html", "text/html; charset=utf-8",
                "<html><video controls><source src='media/film.mp4' type='video/mp4'></video></html>".getBytes());
        Intent player = playerStartedBy(open(page));
        // The default of false makes this pass only when the extra is present and true.
        assertTrue(player.getBooleanExtra("vod_extracted_html5", false));
        Channel found = ActivityHelper.readChannel(player);
        assertEquals(page.replace("page.html", "media/film.mp4"), found.getUrl());
        assertEquals(page, found.getReferer());
    }

    @Test
    public void pageWithoutSourceShowsTheErrorAndItsButtons() throws Exception {
        VodGatewayActivity activity = open(streams.serve("/empty.html", "text/html", "<html>no video</html>".getBytes()));
        assertTrue(Streams.await(() -> activity.text.getVisibility() == View.VISIBLE));
        assertEquals("Sumber video tidak ditemukan di halaman ini", activity.text.getText().toString());
        assertEquals(View.VISIBLE, activity.back.getVisibility());
        // The VLC button is found as the last child of the loading panel, so adding a view after
        // it would break this lookup.
        Button vlc = (Button) activity.loadingPanel.getChildAt(activity.loadingPanel.getChildCount() - 1);
        vlc.performClick();
        assertEquals(VlcPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingDropsALateResult() throws Exception {
        // The answer comes after the user has left.
        streams.server.createContext("/late.mp4", exchange -> {
            try {
                // The 300 ms delay keeps the request open while returnToMain runs.
                Thread.sleep(300);
            } catch (InterruptedException ignored) {
            }
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            // A length of -1 sends the headers with no body, as HttpExchange defines it.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        VodGatewayActivity activity = open(streams.url("/late.mp4"));
        activity.returnToMain();
        // 600 ms outlasts the 300 ms delay, so the answer has arrived before the looper is
        // drained.
        Thread.sleep(600);
        // Runs the main-thread work that is posted, including anything the late answer queued.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("net.obtefen.tv.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Only the main screen started by returnToMain is queued, so the late answer started no
        // player.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
