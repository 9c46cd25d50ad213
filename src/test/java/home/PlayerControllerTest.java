/*
 * Builds a PlayerController on a bare activity with recording callbacks, so every section, entry
 * and row it reports lands in a list the tests inspect. The names function supplies the sections
 * Home, TV and Radio, and the remaining three callbacks do nothing. Tests drive the controller
 * through handleKey, clicks on the focused view and choose, then read the recorded lists and
 * items().
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.Channel;
import net.obtefen.tv.model.Playlist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {
    /**
     * Each list collects the argument of one callback, matched by position in the constructor
     * call: section changes, clicked MenuEntry objects and chosen Channel rows.
     */
    private final List<Object> sections = new ArrayList<>(), entries = new ArrayList<>(), rows = new ArrayList<>();
    private final PlayerController player;

    public PlayerControllerTest() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Function0 names = () -> Arrays.asList("Home", "TV", "Radio");
        Function0 none = () -> Unit.INSTANCE;
        player = new PlayerController(activity, record(sections), record(entries), record(rows), names, none, none, none);
        // Setting the view as content attaches it, which findFocus needs in order to find a
        // focused child.
        activity.setContentView(player.view);
    }

    private static Function1 record(List<Object> into) {
        // Returning Unit.INSTANCE satisfies Kotlin's Function1, which must return a value.
        return item -> {
            into.add(item);
            return Unit.INSTANCE;
        };
    }

    private static Channel channel(String name, String url) {
        Channel channel = new Channel();
        channel.setName(name);
        channel.setStreamUrl(url);
        return channel;
    }

    /** Entries are listed, the D-pad walks them and switches sections, and a click opens the entry. */
    @Test
    public void entriesAreNavigatedAndChosen() {
        // With no section or entries set yet, DOWN is not handled and returns false.
        assertFalse(player.handleKey(KeyEvent.KEYCODE_DPAD_DOWN));
        player.setSection("TV");
        // Entry a starts selected, so one DOWN moves focus to b and the click records b.
        player.setEntries(Arrays.asList(new MenuEntry("a", "One"), new MenuEntry("b", "Two")), "a");
        assertTrue(player.isNavigating());
        assertTrue(player.handleKey(KeyEvent.KEYCODE_DPAD_DOWN));
        player.view.findFocus().performClick();
        assertEquals("b", ((MenuEntry) entries.get(0)).code);
        // Each handled horizontal key reports one section change, and the expected list fixes
        // their order as Radio and then Home.
        assertTrue(player.handleKey(KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(player.handleKey(KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(Arrays.asList("Radio", "Home"), sections);
    }

    /** Favourites show only channels whose URL is saved; a playlist lists its categories and steps aside. */
    @Test
    public void favoritesAndPlaylistRows() {
        Playlist playlist = new Playlist();
        Category news = new Category();
        news.setName("News");
        news.getChannels().addAll(Arrays.asList(channel("A", "http://a"), channel("B", "http://b")));
        playlist.getCategories().add(news);
        // Only B's URL is in the saved set, so one item remains and choosing index 0 reports B.
        player.showFavorites(playlist, Collections.singleton("http://b"));
        assertEquals(1, player.items().size());
        player.choose(0);
        assertEquals("B", ((Channel) rows.get(0)).getName());
        // A playlist shows its categories as indexes, here just 0 for News, and turns navigation
        // off.
        player.showPlaylist(playlist, "TV");
        assertFalse(player.isNavigating());
        assertEquals(Collections.singletonList(0), player.items());
        // reset clears the shown items.
        player.reset();
        assertTrue(player.items().isEmpty());
    }
}
