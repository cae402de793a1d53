// Stands in for the Kotlin standard library's ContinuationInterceptor (not served under this
// name): a context element, stored under KEY, that wraps continuations, e.g. to resume them on a
// thread of its choice. Alone it is a context holding only itself.
package coroutines;

public interface ContinuationInterceptor extends CoroutineContext {
    /** The key an interceptor is stored under in a context. */
    Key<ContinuationInterceptor> KEY = new Key<ContinuationInterceptor>() {
    };

    <T> Continuation<T> interceptContinuation(Continuation<T> continuation);

    @Override
    @SuppressWarnings("unchecked")
    default <E> E get(Key<E> key) {
        return key == KEY ? (E) this : null;
    }
}
