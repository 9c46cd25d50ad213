/*
 * Holds a channel list that starts empty; setChannels swaps in the given list reference, and
 * getChannels returns that same list for callers to edit.
 */
package net.obtefen.tv.model;

import java.util.ArrayList;

public final class MultiScreen {
    private ArrayList<Channel> channels = new ArrayList<>();

    public final ArrayList<Channel> getChannels() {
        return this.channels;
    }

    public final void setChannels(ArrayList<Channel> channels) {
        this.channels = channels;
    }
}
