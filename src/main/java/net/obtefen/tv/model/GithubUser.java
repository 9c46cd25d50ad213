/*
 * Plain holder for a contributions count, a url and a user_id; contributions defaults to 0 and the
 * strings to null.
 */
package net.obtefen.tv.model;

public final class GithubUser {
    private int contributions;
    /**
     * url and user_id are public fields, so they can change without going through their setters.
     */
    public String url;
    public String user_id;

    public final int getContributions() {
        return this.contributions;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final void setContributions(int contributions) {
        this.contributions = contributions;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
