/*
 * Holds the process-wide channel list, the selected category and the current channel URL as static
 * state, and derives category names and per-category lists from them. selectChannels is the only
 * writer: it replaces the list, normalizes the category against getCategories and picks a current
 * URL. The other methods read that state. Before any selection the list is the shared empty list
 * and the category is "All Channels".
 */
package app.channels;

import com.raldefen.id.model.Channel;

import app.panel.TextFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;
import kotlin.text.StringsKt;

public abstract class ChannelState {

    /**
     * Replaced wholesale by selectChannels; filterByCategory hands out this same object for "All
     * Channels".
     */
    public static List channels;
    public static String category;
    /**
     * Null until selectChannels finds a channel; getSelectedChannel looks it up by this URL.
     */
    public static String currentUrl;

    static {
        channels = EmptyList.INSTANCE;
        category = "All Channels";
    }

    /**
     * The result always starts with "All Channels", followed by names drawn from the channels
     * through a chain that maps, filters with the true flag, and maps again using TextFunction
     * variants 7, 8 and 9.
     */
    public static List getCategories() {
        // An empty channel list yields a one-element list holding only "All Channels".
        if (channels.isEmpty()) {
            return CollectionsKt.listOf("All Channels");
        }
        ArrayList result = new ArrayList();
        result.add("All Channels");
        List allChannels = channels;
        Intrinsics.checkNotNullParameter(allChannels, "<this>");
        Sequence sequence = CollectionsKt.asSequence(allChannels);
        TextFunction groupOf = new TextFunction(7);
        Sequence groups = new TransformingSequence(sequence, groupOf);
        TextFunction textFunction = new TextFunction(8);
        Sequence categories = new FilteringSequence(groups, true, textFunction);
        TextFunction textFunction2 = new TextFunction(9);
        Iterator mapped = SequencesKt.distinctBy(categories, textFunction2).iterator();
        while (mapped.hasNext()) {
            result.add((String) mapped.next());
        }
        return result;
    }

    public static List filterByCategory(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // "All Channels", matched ignoring case, returns the stored list itself rather than a
        // copy; other values build a new list of channels whose group matches ignoring case, so
        // "news" picks up channels in group "News".
        if (value.equalsIgnoreCase("All Channels")) {
            return channels;
        }
        ArrayList filtered = new ArrayList();
        for (Object element : channels) {
            if (StringsKt.equals(((Channel) element).getGroup(), value, true)) {
                filtered.add(element);
            }
        }
        return filtered;
    }

    /**
     * Scans in list order and returns the first channel whose URL equals currentUrl, or null when
     * none matches.
     */
    public static Channel getSelectedChannel() {
        Iterator it = channels.iterator();
        Object result = null;
        while (true) {
            if (it.hasNext()) {
                Object element = it.next();
                if (!Intrinsics.areEqual(((Channel) element).getUrl(), currentUrl)) {
                    continue;
                }
                result = element;
                break;
            }
            break;
        }
        return (Channel) result;
    }

    /**
     * Maps a requested name to the spelling used in getCategories, ignoring case: "SPORTS" becomes
     * "Sports" if that category exists, and an unknown name falls back to "All Channels".
     */
    public static String findCategory(String name) {
        Iterator it = getCategories().iterator();
        Object result = null;
        while (true) {
            if (it.hasNext()) {
                Object element = it.next();
                if (!StringsKt.equals((String) element, name, true)) {
                    continue;
                }
                result = element;
                break;
            }
            break;
        }
        String category = (String) result;
        if (category != null) {
            return category;
        }
        return "All Channels";
    }

    // Keeps the preferred URL when it is in the list; otherwise uses the first channel
    // of the selected category, or the first channel overall when the category is empty.
    public static void selectChannels(String selectedCategory, String preferredUrl, List all) {
        Intrinsics.checkNotNullParameter(all, "all");
        Intrinsics.checkNotNullParameter(selectedCategory, "selectedCategory");
        // The list must be stored before findCategory runs, because getCategories reads the static
        // field.
        channels = all;
        category = findCategory(selectedCategory);
        String result = null;
        if (preferredUrl != null) {
            Iterator it = all.iterator();
            Object found = null;
            while (true) {
                if (it.hasNext()) {
                    Object element = it.next();
                    if (!Intrinsics.areEqual(((Channel) element).getUrl(), preferredUrl)) {
                        continue;
                    }
                    found = element;
                    break;
                }
                break;
            }
            Channel selected = (Channel) found;
            if (selected != null) {
                result = selected.getUrl();
            }
            // Returns early with the preferred URL only when a matching channel exists and its URL
            // is non-null.
            if (result != null) {
                currentUrl = result;
                return;
            }
        }
        // Example: the preferred URL is gone and category "Sports" holds A then B, so A's URL is
        // chosen; if "Sports" is empty the first channel of the whole list is used, and an empty
        // list leaves currentUrl null.
        Channel first = (Channel) CollectionsKt.firstOrNull(filterByCategory(category));
        String fallbackUrl = null;
        if (first != null) {
            fallbackUrl = first.getUrl();
        } else {
            Channel filter = (Channel) CollectionsKt.firstOrNull(all);
            fallbackUrl = filter != null ? filter.getUrl() : null;
        }
        currentUrl = fallbackUrl;
    }
}
