/*
 * The process-wide channel list of the TV player: the channels, the category (group) being zapped
 * through and the URL now playing. Both players read and move through it; the Media3 player and the
 * VLC player call each member by its own name. A group that no channel carries (such as "All
 * Channels") stands for the whole list.
 */
package player;

import com.raldefen.player.model.Channel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ChannelStore {
    public static final List<Channel> channels = new ArrayList<>();
    public static String currentGroup;
    /** Written by the players on the main thread, read by the info loaders on a worker thread. */
    public static volatile String currentUrl;

    private ChannelStore() {
    }

    public static void setChannels(String group, String url, List<Channel> list) {
        channels.clear();
        channels.addAll(list);
        currentGroup = group;
        currentUrl = url;
    }

    public static void setPlaylist(String group, String url, List<Channel> list) {
        setChannels(group, url, list);
    }

    /** The channels of the current category, or all of them when no channel is in it. */
    public static List<Channel> groupChannels() {
        List<Channel> in = new ArrayList<>();
        for (Channel ch : channels) if (ch.getGroup().equals(currentGroup)) in.add(ch);
        return in.isEmpty() ? new ArrayList<>(channels) : in;
    }

    /** The channel now playing, when it is in the list. */
    public static Channel lastChannel() {
        for (Channel ch : channels) if (ch.getUrl().equals(currentUrl)) return ch;
        return null;
    }

    public static Channel restoreChannel() {
        return lastChannel();
    }

    /** The channel step places away in the current category, wrapping; null when there is no other. */
    public static Channel moveChannel(int step) {
        List<Channel> list = groupChannels();
        if (list.size() < 2) return null;
        int at = -1;
        for (int i = 0; i < list.size(); i++) if (list.get(i).getUrl().equals(currentUrl)) at = i;
        if (at < 0) return list.get(step > 0 ? 0 : list.size() - 1);
        return list.get(Math.floorMod(at + step, list.size()));
    }

    public static Channel stepChannel(int step) {
        return moveChannel(step);
    }

    /** Moves to the category step places away (wrapping) and returns its first channel; null with no other category. */
    public static Channel moveCategory(int step) {
        LinkedHashSet<String> named = new LinkedHashSet<>();
        for (Channel ch : channels) if (!ch.getGroup().trim().isEmpty()) named.add(ch.getGroup());
        List<String> groups = new ArrayList<>(named);
        int at = groups.indexOf(currentGroup);
        if (groups.isEmpty() || (at >= 0 && groups.size() < 2)) return null;
        currentGroup = groups.get(at < 0 ? (step > 0 ? 0 : groups.size() - 1) : Math.floorMod(at + step, groups.size()));
        return groupChannels().get(0);
    }

    public static Channel stepCategory(int step) {
        return moveCategory(step);
    }

    /** The channel at index in the current category (the order the channel list shows). */
    public static Channel channelAt(int index) {
        List<Channel> list = groupChannels();
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Channel categoryChannel(int index) {
        return channelAt(index);
    }
}
