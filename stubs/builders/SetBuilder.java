// Stands in for the Kotlin standard library's SetBuilder (not served under this name): a set whose
// elements are the keys of a MapBuilder, so freezing the map freezes the set.
package builders;

import java.util.AbstractSet;
import java.util.Iterator;

public class SetBuilder<E> extends AbstractSet<E> {
    public final MapBuilder<E, Boolean> backing = new MapBuilder<>();

    @Override
    public boolean add(E element) {
        return backing.put(element, Boolean.TRUE) == null;
    }

    @Override
    public boolean remove(Object element) {
        return backing.remove(element) != null;
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsKey(element);
    }

    @Override
    public Iterator<E> iterator() {
        return backing.keySet().iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
