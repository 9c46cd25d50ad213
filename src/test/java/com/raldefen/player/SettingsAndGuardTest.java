/*
 * Two Robolectric checks that span screens. The player settings buttons change the caching and
 * scale the VLC player uses. A JVM proxy setting makes the network guard finish the player and
 * refuse requests. The guard's static flags are put back afterwards so later tests see an open
 * network.
 */
package com.raldefen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raldefen.player.security.NetworkInterceptionGuard;
import com.raldefen.player.ui.PlayerActivity;
import com.raldefen.player.ui.SettingsActivity;
import com.raldefen.player.ui.VlcPlayerActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import testutil.ServedFiles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndGuardTest {
    @Rule
    public final Streams streams = new Streams();

    @Test
    public void settingsButtonsChangeWhatThePlayerReads() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewGroup content = settings.findViewById(android.R.id.content);
        LinearLayout column = (LinearLayout) content.getChildAt(0);
        // Focus starts on the second child of the settings column.
        assertTrue(column.getChildAt(1).isFocused());
        // Together, the clicks on children 2 and 3 lead to the 1000 caching option and the 1.10
        // scale checked below.
        column.getChildAt(2).performClick();
        column.getChildAt(3).performClick();

        Intent intent = PlayerActivityTest.intent(VlcPlayerActivity.class,
                Streams.channel("Live", streams.serve("/live/a.wav", "audio/wav", ServedFiles.wav()), "News"));
        VlcPlayerActivity vlc = VlcPlayerActivityTest.start(intent);
        // The caching value reaches libVLC's option list.
        assertTrue(vlc.libVlc.options.contains("--network-caching=1000"));
        assertEquals(1.10f, vlc.videoLayout.getScaleX(), 0.001f);
        // Child 4 closes the settings screen.
        column.getChildAt(4).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void proxyStopsThePlayerAndItsRequests() throws Exception {
        // A proxy host in the JVM's properties is what the guard reacts to here.
        System.setProperty("http.proxyHost", "127.0.0.1");
        try {
            // Opened with no intent, the player finishes at once under the guard.
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
            assertTrue(player.isFinishing());
            try {
                // In force because App installed the guard.
                NetworkInterceptionGuard.INSTANCE.requireSafeNetwork();
                fail();
            } catch (Exception e) {
                // Any other exception type fails the test.
                assertTrue(e instanceof IOException);
            }
        } finally {
            // The guard's state is static, so the property, the blocked flag and the private
            // terminating flag are all reset; otherwise later tests in the same JVM would still be
            // blocked.
            System.clearProperty("http.proxyHost");
            NetworkInterceptionGuard.blocked = false;
            Field terminating = NetworkInterceptionGuard.class.getDeclaredField("terminating");
            terminating.setAccessible(true);
            ((AtomicBoolean) terminating.get(null)).set(false);
        }
        // The guard reports an open network again after the reset.
        assertFalse(NetworkInterceptionGuard.INSTANCE.isBlocked());
    }
}
