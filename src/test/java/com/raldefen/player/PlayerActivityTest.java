package com.raldefen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.raldefen.player.model.Channel;
import com.raldefen.player.ui.PlayerActivity;
import com.raldefen.player.ui.VlcPlayerActivity;
import com.raldefen.player.ui.VodGatewayActivity;

import I2.ChannelStore;

import java.util.Arrays;

import l0.ActivityHelper;

import testutil.ServedFiles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Rule
    public final Streams streams = new Streams();

    static Intent intent(Class<?> screen, Channel channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        ActivityHelper.putChannel(intent, channel);
        return intent;
    }

    private PlayerActivity start(Intent intent) {
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    @Test
    public void channelPlaysToItsEnd() throws Exception {
        PlayerActivity activity = start(intent(PlayerActivity.class,
                Streams.channel("Film", streams.serve("/clip.wav", "audio/wav", ServedFiles.wav()), "")));
        assertTrue(PlayerActivity.active);
        // A file with a duration counts as VOD once ready; its end is announced.
        assertTrue(Streams.await(() -> activity.channelInfo.getText().toString().endsWith("Selesai")));
        assertEquals(activity.channel.getUrl(), ChannelStore.currentUrl);
    }

    @Test
    public void keysAndTouchMoveThroughChannelsAndCategories() throws Exception {
        streams.serve("/live/", "audio/wav", ServedFiles.wav());
        String base = streams.url("/live/");
        Channel a = Streams.channel("A", base + "a.wav", "News");
        Channel b = Streams.channel("B", base + "b.wav", "News");
        Channel c = Streams.channel("C", base + "c.wav", "Sport");
        ChannelStore.setChannels("News", a.getUrl(), Arrays.asList(a, b, c));
        PlayerActivity activity = start(intent(PlayerActivity.class, a));

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(b, activity.channel);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(c, activity.channel);
        assertEquals("Sport", ChannelStore.currentGroup);
        // One channel in Sport: up has nowhere to go.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(c, activity.channel);

        // The touch bar's "Kategori −" button, then OK's channel list.
        ViewGroup buttons = activity.findViewById(R.id.touch_buttons);
        buttons.getChildAt(3).performClick();
        assertEquals(a, activity.channel);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(list).clickOnItem(1);
        assertEquals(b, activity.channel);
    }

    @Test
    public void failedStartHandsOverToVlcOnce() throws Exception {
        Channel gone = Streams.channel("Gone", streams.serve("/gone.ts", null, null), "");
        PlayerActivity activity = start(intent(PlayerActivity.class, gone));
        assertTrue(Streams.await(activity::isFinishing));
        Intent vlc = shadowOf(activity).getNextStartedActivity();
        assertEquals(VlcPlayerActivity.class.getName(), vlc.getComponent().getClassName());
        assertTrue(vlc.getBooleanExtra("raldefen_from_media3_fallback", false));
        assertEquals(gone, ActivityHelper.readChannel(vlc));

        // Opened by VLC's fallback: no way back to VLC, only a notice.
        Intent fromVlc = intent(PlayerActivity.class, gone).putExtra("raldefen_from_vlc_fallback", true);
        PlayerActivity second = start(fromVlc);
        assertTrue(Streams.await(() -> second.channelInfo.getText().toString().contains("VLC dan Media3 tidak dapat")));
        assertFalse(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void webPageGoesToTheVodGatewayUnlessAlreadyResolved() throws Exception {
        Channel page = Streams.channel("Page", streams.serve("/movie/1.html", "text/html", "<html>x</html>".getBytes()), "");
        PlayerActivity activity = start(intent(PlayerActivity.class, page));
        assertTrue(Streams.await(activity::isFinishing));
        assertEquals(VodGatewayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        PlayerActivity resolved = start(intent(PlayerActivity.class, page).putExtra("vod_source_resolved", true));
        assertTrue(Streams.await(resolved::isFinishing));
        assertEquals(VlcPlayerActivity.class.getName(), shadowOf(resolved).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badDrmConfigurationIsShownWithoutAPlayer() {
        Channel drm = new Channel("Drm", "http://127.0.0.1:9/live/a.mpd", "", null, null, null, null, null, "clearkey",
                "not-a-key", java.util.Collections.emptyMap(), null, java.util.Collections.emptyMap(), false, null, null);
        PlayerActivity activity = start(intent(PlayerActivity.class, drm));
        assertNull(activity.player);
        assertEquals("Kunci ClearKey harus kid:key", activity.errorText.getText().toString());
    }
}
