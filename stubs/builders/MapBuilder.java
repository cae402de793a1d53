// Stands in for the Kotlin standard library's MapBuilder (not served under this name): a working
// map, in insertion order, that can be frozen read-only.
package builders;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MapBuilder<K, V> extends AbstractMap<K, V> {
    public boolean isReadOnly;
    private final Map<K, V> mMap = new LinkedHashMap<>();

    /** Throws UnsupportedOperationException once the map is frozen. */
    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException("The map is read-only.");
        }
    }

    @Override
    public V put(K key, V value) {
        checkIsMutable();
        return mMap.put(key, value);
    }

    @Override
    public V remove(Object key) {
        checkIsMutable();
        return mMap.remove(key);
    }

    @Override
    public void clear() {
        checkIsMutable();
        mMap.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return mMap.containsKey(key);
    }

    /** A view that changes only through the map's own methods. */
    @Override
    public Set<Entry<K, V>> entrySet() {
        return Collections.unmodifiableMap(mMap).entrySet();
    }
}
