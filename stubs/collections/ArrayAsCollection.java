// Stands in for the Kotlin standard library's ArrayAsCollection (not served under this name): a
// read-only collection over an array, e.g. a vararg array, handed on to a list's constructor.
package collections;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

import internal.ArrayIterator;

public class ArrayAsCollection<E> extends AbstractCollection<E> {
    private final E[] mValues;
    private final boolean mIsVarargs;

    public ArrayAsCollection(E[] values, boolean isVarargs) {
        mValues = values;
        mIsVarargs = isVarargs;
    }

    @Override
    public int size() {
        return mValues.length;
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayIterator<>(mValues);
    }

    /** A vararg array that is already an Object[] is its caller's own copy and is handed on as it is. */
    @Override
    public Object[] toArray() {
        if (mIsVarargs && mValues.getClass() == Object[].class) {
            return mValues;
        }
        return Arrays.copyOf(mValues, mValues.length, Object[].class);
    }
}
