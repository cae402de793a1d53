// Stands in for the Kotlin standard library's ContinuationImpl (not served under this name): a
// continuation that keeps its context and caches its intercepted form.
package coroutinesimpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationImpl implements Continuation<Object> {
    public final CoroutineContext _context;
    /** The continuation the context's interceptor made of this one, once looked up. */
    public Continuation<Object> intercepted;

    public ContinuationImpl(CoroutineContext context) {
        _context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return _context;
    }
}
