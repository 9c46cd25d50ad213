/*
 * Holds the favourite channels in a list that starts empty; setChannels can replace it with any
 * list, including null.
 */
package net.obtefen.tv.model;

import java.util.ArrayList;

public final class Favorites {
    private ArrayList<Channel> channels = new ArrayList<>();

    public final ArrayList<Channel> getChannels() {
        return this.channels;
    }

    public final void setChannels(ArrayList<Channel> channels) {
        this.channels = channels;
    }
}
