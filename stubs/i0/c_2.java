/* kotlin.collections.builders.MapBuilder (what buildMap fills) under another name, kept in a
   LinkedHashMap: b() checks it is still writable, m marks it built, i is its size, n the empty map. */
package i0;

import java.util.LinkedHashMap;

public final class c_2 extends LinkedHashMap<String, String> {
    public static final c_2 n = new c_2(0);
    public boolean m;
    public int i;

    static {
        n.m = true;
    }

    public c_2(int capacity) {
        super(capacity);
    }

    @Override
    public String put(String key, String value) {
        b();
        String old = super.put(key, value);
        i = size();
        return old;
    }

    public void b() {
        if (m) {
            throw new UnsupportedOperationException();
        }
    }
}
