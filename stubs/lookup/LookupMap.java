/* androidx.collection.SimpleArrayMap (getOrDefault from its get and containsKey, which 1.0.0 has). */
package lookup;

import androidx.collection.SimpleArrayMap;

public class LookupMap<K, V> extends SimpleArrayMap<K, V> {
    public V getOrDefault(Object key, V fallback) {
        V value = get(key);
        return value != null || containsKey(key) ? value : fallback;
    }
}
