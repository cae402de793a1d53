// Stands in for the Kotlin standard library's Continuation (not served under this name): the rest
// of a suspended computation, passed to and returned by interceptors.
package coroutines;

public interface Continuation<T> {
}
