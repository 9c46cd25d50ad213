/*
 * Robolectric tests of the main screen's lists. The first test binds ChannelAdapter into the main
 * binding and checks each step: both lists fill, a category click swaps the channel list, a
 * channel click starts the player with the channel as JSON, and a long press toggles the channel
 * in the favourites that CacheStore keeps. The second test checks where the favourites and
 * multi-screen categories go and that choosing multi-screen opens MultiViewActivity. The third
 * checks PlaylistAdapter's row text and selected background. JUnit builds a new instance for each
 * test, so the activity and binding fields are fresh in every test.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import bindings.MainBinding;
import bindings.PlayerItemBinding;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import net.obtefen.tv.extra.CacheStore;
import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.PrefsHolder;

import utils.CategoryUtils;
import utils.PlaylistUtils;

@RunWith(RobolectricTestRunner.class)
public class ChannelListsTest {
    /**
     * setup() takes the activity through its start-up, so it can start other activities and the
     * shadow can record them.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final MainBinding binding = (MainBinding) Y.c_2.a(0x7f0d001d, activity.getLayoutInflater(), null);

    /**
     * Adds to the list getChannels returns, so the category holds exactly the channels passed, in
     * order.
     */
    private static Category category(String name, Channel... channels) {
        Category category = new Category();
        category.setName(name);
        category.getChannels().addAll(Arrays.asList(channels));
        return category;
    }

    /**
     * Each stream URL ends in the channel's name, which keeps the test channels distinct.
     */
    private static Channel channel(String name) {
        Channel channel = new Channel();
        channel.setName(name);
        channel.setStreamUrl("http://127.0.0.1/" + name);
        return channel;
    }

    /**
     * The list has no size until it is measured and laid out, and findViewByPosition gives null
     * for any row that is not laid out, so every lookup first lays the list out at 800 by 1200.
     */
    private View row(androidx.recyclerview.widget.RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        return list.getLayoutManager().findViewByPosition(index);
    }

    /**
     * The adapter bound as MainActivity binds it fills both lists; choosing a category shows its
     * channels, a click plays a channel, a long press keeps it as a favourite across a new store.
     */
    @Test
    public void categoriesAndChannelsAreBoundAndUsed() {
        // The binding's root must be in the activity's window, so that clicks on its rows start
        // activities the shadow records.
        activity.setContentView(binding.getRoot());
        ArrayList<Category> categories = new ArrayList<>(Arrays.asList(
                category("News", channel("A"), channel("B")), category("Music", channel("C"))));
        ChannelAdapter adapter = new ChannelAdapter(categories, new PrefsHolder(3), new CacheStore(), binding, 0);
        PlayerItemBinding bindingImpl = (PlayerItemBinding) binding;
        bindingImpl.channelAdapter = adapter;
        // Sets bit 1 of dirtyFlags so the adapter just assigned counts as changed for the two
        // binding calls that follow.
        bindingImpl.dirtyFlags |= 1L;
        bindingImpl.u0();
        binding.p0();
        assertSame(adapter, binding.categoryList.getAdapter());
        // The channel list's adapter is the binding's selectionState. Its two items are News's A
        // and B, because the first category starts selected.
        assertSame(binding.selectionState, binding.channelList.getAdapter());
        assertEquals(2, binding.selectionState.getItemCount());

        // Row 1 is Music, so its only channel, C, must become the first item of the channel list.
        row(binding.categoryList, 1).performClick();
        binding.p0();
        assertEquals("C", ((SelectionState) binding.channelList.getAdapter()).items.get(0).getName());

        row(binding.channelList, 0).performClick();
        Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.raldefen.player.ui.PlayerActivity", started.getComponent().getClassName());
        // The channel reaches the player as a Gson JSON string under this extra key, and it
        // decodes back to the channel that was clicked.
        String json = started.getStringExtra("ScKit-c29b71503f7bbe12ca4bd80fafe79a0703267dd2ce0cb0047737526ffaa40bb3");
        assertEquals("C", new Gson().fromJson(json, Channel.class).getName());

        // Each long press toggles the channel. A fresh CacheStore reads the stored favourites, so
        // the first press is seen to add C and the second to remove it.
        row(binding.channelList, 0).performLongClick();
        assertEquals("C", new CacheStore().loadFavorites().getChannels().get(0).getName());
        row(binding.channelList, 0).performLongClick();
        assertTrue(new CacheStore().loadFavorites().getChannels().isEmpty());
    }

    /** The favourites and multi-screen categories go to the head; choosing multi-screen opens the multi-view. */
    @Test
    public void multiScreenCategoryOpensMultiView() {
        net.obtefen.tv.model.Playlist playlist = new net.obtefen.tv.model.Playlist();
        playlist.getCategories().add(category("News", channel("A")));
        CategoryUtils.insertFavorites(playlist.getCategories(), new ArrayList<>(Arrays.asList(channel("A"))));
        // The favourites are already at the head, so applyMultiScreen inserts at index 1. The
        // order becomes favourites, multi-screen, News.
        PlaylistUtils.applyMultiScreen(playlist, new ArrayList<>(Arrays.asList(channel("A"))));
        assertTrue(CategoryUtils.isFavoritesCategory(playlist.getCategories().get(0)));
        assertTrue(CategoryUtils.isMultiScreen(playlist.getCategories().get(1)));
        ChannelAdapter adapter = new ChannelAdapter(playlist.getCategories(), new PrefsHolder(3), new CacheStore(), binding, 0);
        assertEquals(0, adapter.selectedIndex);
        // Selecting index 1, the multi-screen category, starts MultiViewActivity instead of
        // showing channels.
        adapter.select(1);
        assertEquals("net.obtefen.tv.MultiViewActivity",
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        PlaylistUtils.removeMultiScreen(playlist);
        // Only the multi-screen category is removed, which leaves favourites and News.
        assertEquals(2, playlist.getCategories().size());
    }

    /** The spinner lists the menu playlists by title and highlights the selected one. */
    @Test
    public void playlistSpinnerHighlightsTheSelection() {
        net.obtefen.tv.model.MenuPlaylist first = new net.obtefen.tv.model.MenuPlaylist();
        // The padded name checks that the row shows the title trimmed.
        first.setName("  One  ");
        net.obtefen.tv.model.MenuPlaylist second = new net.obtefen.tv.model.MenuPlaylist();
        second.setName("Two");
        PlaylistAdapter adapter = new PlaylistAdapter(activity, Arrays.asList(first, second));
        adapter.selectedIndex = 1;
        FrameLayout parent = new FrameLayout(activity);
        bindings.FramedItemBinding row = (bindings.FramedItemBinding) adapter.getView(0, null, parent)
                .getTag(net.obtefen.tv.R.id.dataBinding);
        assertEquals("One", row.textView.getText().toString());
        bindings.FramedItemBinding selected = (bindings.FramedItemBinding) adapter.getView(1, null, parent)
                .getTag(net.obtefen.tv.R.id.dataBinding);
        // Only row 1 is selected, so only its frame gets this background colour.
        assertEquals(0xFF37474F, ((android.graphics.drawable.ColorDrawable) selected.frameLayout.getBackground()).getColor());
    }
}
