/* One named group of a playlist's channels, as Gson reads it from a JSON playlist. */
package net.obtefen.tv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Category {
    @SerializedName("name")
    private String name;
    @SerializedName("channels")
    private ArrayList<Channel> channels = new ArrayList<>();

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final ArrayList<Channel> getChannels() {
        return this.channels;
    }

    public final void setChannels(ArrayList<Channel> channels) {
        this.channels = channels;
    }
}
