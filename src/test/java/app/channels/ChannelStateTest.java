/*
 * Checks ChannelState's static fields, which selectChannels rebuilds from a channel list: the
 * category names, the chosen category and the current URL. Each test channel has its URL as its
 * name.
 */
package app.channels;

import static org.junit.Assert.assertEquals;

import com.raldefen.id.model.Channel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The shared channel state the main screen saves and the player reads back. */
public class ChannelStateTest {
    private static Channel channel(String url, String group) {
        return new Channel(url, url, group, null, null, null, null, null, 1);
    }

    @Test
    public void categoriesAndSelectionFollowTheGroupsIgnoringCase() {
        // Groups " News " and "News" count as one category and the blank group gives none. The
        // categories are therefore All Channels, News, Sports.
        List<Object> all = Arrays.asList(channel("u1", " News "), channel("u2", "Sports"), channel("u3", "News"),
                channel("u4", ""), channel("u5", "Sports"));

        // "SPORTS" matches Sports whatever the case. URL "gone" is in no channel, so the current
        // URL falls to u2, the first Sports channel.
        ChannelState.selectChannels("SPORTS", "gone", all);
        assertEquals(Arrays.asList("All Channels", "News", "Sports"), ChannelState.getCategories());
        assertEquals("Sports", ChannelState.category);
        assertEquals("u2", ChannelState.currentUrl);
        assertEquals(2, ChannelState.filterByCategory("sports").size());

        // Film is no group, so the category goes back to All Channels. u5 exists and stays
        // selected.
        ChannelState.selectChannels("Film", "u5", all);
        assertEquals("All Channels", ChannelState.category);
        assertEquals("u5", ChannelState.getSelectedChannel().getUrl());
        // The All Channels name, in any case, returns the whole list unfiltered.
        assertEquals(all, ChannelState.filterByCategory("all channels"));
    }
}
