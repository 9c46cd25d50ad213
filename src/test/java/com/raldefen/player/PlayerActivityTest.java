/*
 * Robolectric tests of the Media3 player screen, fed real bytes from the Streams rule's local
 * server. A channel reaches the player on an intent, either put there by ActivityHelper.putChannel
 * or started from another screen's list, and Streams.await waits while the player's threads load.
 * The tests cover a file played to its end, moving through a cached playlist by keys, touch
 * buttons and the channel dialog, handing a failed stream to the VLC player once, sending a web
 * page to the VOD gateway, and rejecting a bad ClearKey key. ChannelStore and the cached Playlist
 * are static state the player reads and writes.
 */
package com.raldefen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.raldefen.player.model.Channel;
import com.raldefen.player.ui.PlayerActivity;
import com.raldefen.player.ui.VlcPlayerActivity;
import com.raldefen.player.ui.VodGatewayActivity;

import player.ChannelStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import player.ActivityHelper;

import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.DrmLicense;
import net.obtefen.tv.model.Playlist;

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
    /**
     * A new server and an empty ChannelStore channel list for each test.
     */
    @Rule
    public final Streams streams = new Streams();

    /**
     * Package-visible so SettingsAndGuardTest builds its VLC intents the same way;
     * ActivityHelper.readChannel gets the channel back from the intent.
     */
    static Intent intent(Class<?> screen, Channel channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        ActivityHelper.putChannel(intent, channel);
        return intent;
    }

    private PlayerActivity start(Intent intent) {
        // setup runs create, start, postCreate, resume and visible in order.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    @Test
    public void channelPlaysToItsEnd() throws Exception {
        PlayerActivity activity = start(intent(PlayerActivity.class,
                Streams.channel("Film", streams.serve("/clip.wav", "audio/wav", ServedFiles.wav()), "")));
        // Static flag that is set while a player screen runs.
        assertTrue(PlayerActivity.active);
        // A file with a duration counts as VOD once ready; its end is announced.
        assertTrue(Streams.await(() -> activity.channelInfo.getText().toString().endsWith("Selesai")));
        // The playing URL is recorded in ChannelStore.
        assertEquals(activity.channel.getUrl(), ChannelStore.currentUrl);
    }

    /**
     * The playlist's own Channel type, not the player's model Channel imported above; drmId refers
     * to a DrmLicense id.
     */
    private static net.obtefen.tv.model.Channel tvChannel(String name, String url, String drmId) {
        net.obtefen.tv.model.Channel channel = new net.obtefen.tv.model.Channel();
        channel.setName(name);
        channel.setStreamUrl(url);
        channel.setDrmId(drmId);
        return channel;
    }

    private static Category category(String name, net.obtefen.tv.model.Channel... channels) {
        Category category = new Category();
        category.setName(name);
        // Copied into an ArrayList, so the category does not hold the fixed-size view that
        // Arrays.asList returns.
        category.setChannels(new ArrayList<>(Arrays.asList(channels)));
        return category;
    }

    @Test
    public void keysAndTouchMoveThroughTheLoadedPlaylist() throws Exception {
        // A context matches every path under its prefix, so a.wav, b.wav and c.wav all get the
        // same WAV.
        streams.serve("/live/", "audio/wav", ServedFiles.wav());
        String base = streams.url("/live/");
        net.obtefen.tv.model.Channel tvA = tvChannel("A", base + "a.wav", null);
        DrmLicense licence = new DrmLicense();
        // Channel B's drmId "lic-b" links it to this licence, whose type and key it should carry.
        licence.setId("lic-b");
        licence.setType("clearkey");
        licence.setKey("00112233445566778899aabbccddeeff:ffeeddccbbaa99887766554433221100");
        net.obtefen.tv.model.Channel tvC = tvChannel("C", base + "c.wav", null);
        Playlist loaded = new Playlist();
        // A category without a channel list, as a JSON playlist may give it, holds nothing to play.
        Category empty = category("Kosong");
        empty.setChannels(null);
        // The categories come in this order: Kosong with no list, then News with A and B, then
        // Sport with C.
        loaded.setCategories(new ArrayList<>(Arrays.asList(empty, category("News", tvA, tvChannel("B", base + "b.wav", "lic-b")),
                category("Sport", tvC))));
        loaded.setDrmLicenses(new ArrayList<>(Collections.singletonList(licence)));
        // The player takes groups and neighbouring channels from this cached playlist.
        Playlist.Companion.setCached(loaded);
        // Opened from a screen's list, as the main screen opens it.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // This is the helpers ActivityHelper, not player.ActivityHelper; it starts the player from
        // the list screen, and the started intent is then run.
        helpers.ActivityHelper.playChannel(list, tvA);
        PlayerActivity activity = start(shadowOf(list).getNextStartedActivity());
        Channel a = activity.channel;
        // The group comes from the category that holds A.
        assertEquals("News", a.getGroup());

        // Down goes to the next channel in the same category, B, which takes its name, group and
        // the licence's type and key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        Channel b = activity.channel;
        assertEquals(Arrays.asList("B", "News", "clearkey", licence.getKey()),
                Arrays.asList(b.getName(), b.getGroup(), b.getDrmLicenseType(), b.getDrmLicenseKey()));
        // Right goes to the next category and plays its channel, and ChannelStore's current group
        // follows.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals("C", activity.channel.getName());
        assertEquals("Sport", ChannelStore.currentGroup);
        // One channel in Sport: up has nowhere to go.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals("C", activity.channel.getName());

        // The touch bar's "Kategori −" button, then OK's channel list.
        ViewGroup buttons = activity.findViewById(R.id.touch_buttons);
        // From Sport this goes back to News and lands on its first channel, A.
        buttons.getChildAt(3).performClick();
        assertEquals(a, activity.channel);
        // Centre opens the list of the current category's channels; item 1 is B.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Equal to the Channel made earlier for B.
        assertEquals(b, activity.channel);

        // Back to the list, then a channel of the other category: the new player zaps through
        // that category, not the one the first player left.
        activity.finish();
        helpers.ActivityHelper.playChannel(list, tvC);
        PlayerActivity second = start(shadowOf(list).getNextStartedActivity());
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // Down from C stays on C.
        assertEquals("C", second.channel.getName());
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        ShadowAlertDialog okList = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The dialog's title is the category, and its items are that category's channels only.
        assertEquals(Arrays.asList("Sport", "C"), Arrays.asList(okList.getTitle(), okList.getItems()[0]));
        assertEquals(1, okList.getItems().length);
    }

    @Test
    public void failedStartHandsOverToVlcOnce() throws Exception {
        // A null body means a 404 reply with no content type.
        Channel gone = Streams.channel("Gone", streams.serve("/gone.ts", null, null), "");
        PlayerActivity activity = start(intent(PlayerActivity.class, gone));
        // await gives the load up to 15 s of real time to fail.
        assertTrue(Streams.await(activity::isFinishing));
        Intent vlc = shadowOf(activity).getNextStartedActivity();
        assertEquals(VlcPlayerActivity.class.getName(), vlc.getComponent().getClassName());
        // This extra tells the VLC screen that the channel came from a Media3 failure.
        assertTrue(vlc.getBooleanExtra("raldefen_from_media3_fallback", false));
        // The same channel is handed on unchanged.
        assertEquals(gone, ActivityHelper.readChannel(vlc));

        // Opened by VLC's fallback: no way back to VLC, only a notice.
        Intent fromVlc = intent(PlayerActivity.class, gone).putExtra("raldefen_from_vlc_fallback", true);
        // With the VLC fallback extra set, the player has nowhere left to send the channel.
        PlayerActivity second = start(fromVlc);
        assertTrue(Streams.await(() -> second.channelInfo.getText().toString().contains("VLC dan Media3 tidak dapat")));
        // It stays open to show the notice rather than finishing.
        assertFalse(second.isFinishing());
        // No screen is started, so the channel is not passed back to VLC.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void webPageGoesToTheVodGatewayUnlessAlreadyResolved() throws Exception {
        // An HTML reply, not media.
        Channel page = Streams.channel("Page", streams.serve("/movie/1.html", "text/html", "<html>x</html>".getBytes()), "");
        PlayerActivity activity = start(intent(PlayerActivity.class, page));
        assertTrue(Streams.await(activity::isFinishing));
        assertEquals(VodGatewayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With vod_source_resolved set, the gateway is skipped and the page goes to VLC instead.
        PlayerActivity resolved = start(intent(PlayerActivity.class, page).putExtra("vod_source_resolved", true));
        assertTrue(Streams.await(resolved::isFinishing));
        assertEquals(VlcPlayerActivity.class.getName(), shadowOf(resolved).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badDrmConfigurationIsShownWithoutAPlayer() {
        // ClearKey type with a key not in kid:key form; the other fields are left empty or null.
        Channel drm = new Channel("Drm", "http://127.0.0.1:9/live/a.mpd", "", null, null, null, null, null, "clearkey",
                "not-a-key", Collections.emptyMap(), null, Collections.emptyMap(), false, null, null);
        PlayerActivity activity = start(intent(PlayerActivity.class, drm));
        // The key is rejected before any player is built.
        assertNull(activity.player);
        assertEquals("Kunci ClearKey harus kid:key", activity.errorText.getText().toString());
    }
}
