/*
 * Drives the VLC-based player activity under Robolectric against streams served by the Streams
 * rule. The tests check the options it hands to LibVLC and the media, the single hand-off to the
 * Media3 player when a stream fails, and the video-size menu. Each activity is built through start
 * and then polled with Streams.await, because playback setup finishes asynchronously. Intents come
 * from PlayerActivityTest.intent, so the activity reads the same channel extras as the other
 * player tests.
 */
package com.raldefen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import media.DisplaySettings;

import com.raldefen.player.model.Channel;
import com.raldefen.player.ui.PlayerActivity;
import com.raldefen.player.ui.VlcPlayerActivity;

import http.StreamHeaders;

import testutil.ServedFiles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.libvlc.MediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VlcPlayerActivityTest {
    /**
     * As a JUnit rule this owns the local server behind every served URL for the length of one
     * test.
     */
    @Rule
    public final Streams streams = new Streams();

    static VlcPlayerActivity start(Intent intent) {
        // setup() runs create, start and resume, so loading has begun before the test inspects any
        // field.
        return Robolectric.buildActivity(VlcPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void channelPlaysWithItsOptions() throws Exception {
        Channel live = Streams.channel("Live", streams.serve("/live/a.wav", "audio/wav", ServedFiles.wav()), "News");
        VlcPlayerActivity activity = start(PlayerActivityTest.intent(VlcPlayerActivity.class, live));
        // ready is set asynchronously, so without this wait the option checks could read a player
        // that is not built yet.
        assertTrue(Streams.await(() -> activity.ready));
        assertTrue(activity.libVlc.options.contains("--network-caching=750"));
        assertTrue(activity.mediaPlayer.media.options.contains(":http-user-agent=" + StreamHeaders.userAgentFor(live)));
        assertEquals(activity.videoLayout, activity.mediaPlayer.layout);
    }

    @Test
    public void failureGoesBackToMedia3Once() throws Exception {
        // The gone stream is served with no content type and no bytes, and the test expects the
        // player to fail on it.
        Channel gone = Streams.channel("Gone", streams.serve("/live/gone.ts", null, null), "");
        VlcPlayerActivity activity = start(PlayerActivityTest.intent(VlcPlayerActivity.class, gone));
        assertTrue(Streams.await(activity::isFinishing));
        // getNextStartedActivity consumes the queued intent, so each call returns a different
        // start or null.
        Intent media3 = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), media3.getComponent().getClassName());
        assertTrue(media3.getBooleanExtra("raldefen_from_vlc_fallback", false));

        // The second launch carries the flag for coming back from Media3, so the test expects a
        // status message and, from the null check below, no further activity start.
        VlcPlayerActivity second = start(PlayerActivityTest.intent(VlcPlayerActivity.class, gone)
                .putExtra("raldefen_from_media3_fallback", true));
        assertTrue(Streams.await(() -> second.statusView.getText().toString().contains("gagal di VLC dan Media3")));
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void menuKeyChangesTheVideoSize() throws Exception {
        Channel live = Streams.channel("Live", streams.serve("/live/a.wav", "audio/wav", ServedFiles.wav()), "News");
        VlcPlayerActivity activity = start(PlayerActivityTest.intent(VlcPlayerActivity.class, live));
        // Calling onKeyDown directly skips normal key dispatch and opens the menu dialog right
        // away.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 3 in the dialog's list is the entry the assertions tie to the STRETCH mode,
        // which the player shows as SURFACE_FILL.
        dialog.getListView().performItemClick(null, 3, 3);
        assertEquals("STRETCH", DisplaySettings.getScaleMode(activity));
        assertEquals(MediaPlayer.ScaleType.SURFACE_FILL, activity.mediaPlayer.scaleType);
    }
}
