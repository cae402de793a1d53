// Stands in for the Kotlin standard library's Result.Failure (not served under this name): the
// outcome of a computation that ended with an exception, holding that exception.
package core;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
