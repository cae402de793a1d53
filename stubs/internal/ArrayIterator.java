// Stands in for the Kotlin standard library's ArrayIterator (not served under this name): walks an
// array from its first element to its last.
package internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator<T> implements Iterator<T> {
    private final T[] mArray;
    private int mIndex;

    public ArrayIterator(T[] array) {
        mArray = array;
    }

    @Override
    public boolean hasNext() {
        return mIndex < mArray.length;
    }

    @Override
    public T next() {
        if (mIndex >= mArray.length) {
            throw new NoSuchElementException(String.valueOf(mIndex));
        }
        return mArray[mIndex++];
    }
}
