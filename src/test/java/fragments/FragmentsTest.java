/*
 * Exercises two dialog fragments shown on a bare AppCompatActivity: the channel search over the
 * cached playlist, and the tabbed sources and settings dialog. Each fragment is shown through the
 * support fragment manager, and the main looper is idled so its views exist before fields like
 * binding or sourcesPage are touched. The settings test reads its results back through new
 * PrefsHolder instances and a separate SharedPreferences file, so it checks what was persisted and
 * not the fragment's own state.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.Channel;
import net.obtefen.tv.model.Playlist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

import settings.PrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * JUnit makes one instance per test method, so each test gets a fresh activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static Channel channel(String name) {
        Channel channel = new Channel();
        channel.setName(name);
        // The URL is built from the name, so each channel's URL is distinct.
        channel.setStreamUrl("http://127.0.0.1/" + name);
        return channel;
    }

    /** The search lists the shown playlist's channels that hold the typed text; a click plays one. */
    @Test
    public void searchFindsAndPlaysChannels() {
        Playlist playlist = new Playlist();
        Category category = new Category();
        category.setName("News");
        category.getChannels().addAll(Arrays.asList(channel("World News"), channel("Sport"), channel("Local news")));
        playlist.getCategories().add(category);
        // The shared cached playlist is set before show, because the test expects all three
        // channels as soon as the dialog opens.
        Playlist.Companion.setCached(playlist);
        ChannelListFragment search = new ChannelListFragment();
        search.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        assertEquals(3, search.results.size());
        // NEWS matches World News and Local news but not Sport, so the match ignores case and 3
        // results drop to 2.
        search.binding.searchInput.setText("NEWS");
        assertEquals(2, search.results.size());
        View list = search.binding.recyclerView;
        // Measuring and laying out the list at 800 by 800 makes the RecyclerView create item
        // views, so findViewByPosition(1) has a view to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        ((android.view.ViewGroup) search.binding.recyclerView.getLayoutManager().findViewByPosition(1)).getChildAt(0).performClick();
        assertEquals("com.raldefen.player.ui.PlayerActivity",
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Sources added and removed on the first tab are stored; the switches write the flags their readers read. */
    @Test
    public void sourcesAndSettingsAreStored() {
        SourceListFragment settings = new SourceListFragment();
        settings.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        // The first source goes in through the text field and add button, and the second through
        // addSource directly, which gives two stored sources.
        settings.sourcesPage.filterInput.setText("http://127.0.0.1:8080/lists/tv.m3u?token=1");
        settings.sourcesPage.addButton.performClick();
        settings.addSource("http://127.0.0.1:8080/radio.json");
        // A new holder reads what was stored, rather than any state the fragment keeps.
        PrefsHolder prefs = new PrefsHolder(3);
        assertEquals(2, prefs.getSources().size());
        // The name is the last path segment without the query, so .../lists/tv.m3u?token=1 is
        // named tv.m3u, and the full URL becomes the playlist URL.
        assertEquals("tv.m3u", prefs.getSources().get(0).getName());
        assertEquals("http://127.0.0.1:8080/lists/tv.m3u?token=1", prefs.getPlaylistUrl());
        // Removing index 0 drops tv.m3u, which leaves radio.json first.
        settings.removeSource(0);
        assertEquals("radio.json", new PrefsHolder(3).getSources().get(0).getName());

        settings.settingsPage.sortCategories.performClick();
        // Both checks below default to false, so they pass only if the auto-start switch wrote
        // true into the holder's preferences and into a second private preference file. Both key
        // names come from StringDecrypter.decrypt.
        settings.settingsPage.autoStart.performClick();
        assertTrue(prefs.preferences.getBoolean(
                StringDecrypter.decrypt("ScKit-1a3763b16dee8309bb71432d76cfed2f", "ScKit-94f8cc1cbf19abb5"), false));
        SharedPreferences boot = activity.getSharedPreferences(StringDecrypter.decrypt(
                "ScKit-d967f38e2fef506611cce43c9cf30645477f003c553630daf60ecabf2c59bebe", "ScKit-e279931037ad8708"),
                Context.MODE_PRIVATE);
        assertTrue(boot.getBoolean(StringDecrypter.decrypt("ScKit-894b8274d10dca7349a985157065ac89",
                "ScKit-e279931037ad8708"), false));
    }
}
