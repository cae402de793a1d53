// Stands in for the Kotlin standard library's ListBuilder (not served under this name): a working
// list that can be frozen read-only; a sub-list is a view whose backing is the list it came from.
package builders;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public class ListBuilder<E> extends AbstractList<E> implements RandomAccess {
    /** The list this one is a view of, or null for a root builder. */
    public final ListBuilder<E> backing;
    public boolean isReadOnly;
    private final List<E> mItems;

    public ListBuilder() {
        this(new ArrayList<>(), null);
    }

    private ListBuilder(List<E> items, ListBuilder<E> backing) {
        mItems = items;
        this.backing = backing;
    }

    /** Throws UnsupportedOperationException once this list, or the one it views, is frozen. */
    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException("The list is read-only.");
        }
        if (backing != null) {
            backing.checkIsMutable();
        }
    }

    @Override
    public E get(int index) {
        return mItems.get(index);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    @Override
    public E set(int index, E element) {
        checkIsMutable();
        return mItems.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        checkIsMutable();
        modCount++;
        mItems.add(index, element);
    }

    @Override
    public E remove(int index) {
        checkIsMutable();
        modCount++;
        return mItems.remove(index);
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return new ListBuilder<>(mItems.subList(fromIndex, toIndex), this);
    }
}
