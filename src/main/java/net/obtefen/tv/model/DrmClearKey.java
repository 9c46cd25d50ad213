/* A ClearKey key set as JSON: { "keys": [ { "k": ..., "kid": ... } ] }. */
package net.obtefen.tv.model;

import java.util.ArrayList;

public final class DrmClearKey {
    private ArrayList<DetailClearKey> keys;

    public final ArrayList<DetailClearKey> getKeys() {
        return this.keys;
    }
}
