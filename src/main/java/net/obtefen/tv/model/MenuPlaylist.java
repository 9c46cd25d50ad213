/*
 * Describes one playlist menu entry read from JSON by code, name, sortn, status and url, and
 * carries an attached Playlist. sortn and status are boxed types, so a missing key leaves them
 * null rather than 0 or false, and callers must check for null before unboxing.
 */
package net.obtefen.tv.model;

import com.google.gson.annotations.SerializedName;

public final class MenuPlaylist {
    /**
     * Companion has only a private constructor and no members, so this single instance is the only
     * one that can exist.
     */
    public static final Companion Companion = new Companion();
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    private Playlist playlist = new Playlist();
    @SerializedName("sortn")
    private Integer sortn;
    @SerializedName("status")
    private Boolean status;
    @SerializedName("url")
    private String url;

    public static final class Companion {
        private Companion() {
        }
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final Playlist getPlaylist() {
        return this.playlist;
    }

    public final Integer getSortn() {
        return this.sortn;
    }

    public final Boolean getStatus() {
        return this.status;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPlaylist(Playlist playlist) {
        this.playlist = playlist;
    }

    public final void setSortn(Integer sortn) {
        this.sortn = sortn;
    }

    public final void setStatus(Boolean status) {
        this.status = status;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
