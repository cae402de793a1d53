// Stands in for the Kotlin standard library's CoroutineContext (not served under this name): the
// elements a coroutine runs with, each found by its key.
package coroutines;

public interface CoroutineContext {
    /** Returns the element stored under the key, or null when there is none. */
    <E> E get(Key<E> key);

    /** The key of one kind of element; E is the element's type. */
    interface Key<E> {
    }
}
