/* One ClearKey entry: the key (k) and its key id (kid). */
package net.obtefen.tv.model;

public final class DetailClearKey {
    private String k;
    private String kid;

    public final String getK() {
        return this.k;
    }

    public final String getKid() {
        return this.kid;
    }
}
