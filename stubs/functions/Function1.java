// Stands in for the Kotlin standard library's Function1 (not served under this name): a function
// of one argument.
package functions;

public interface Function1<P1, R> {
    R invoke(P1 p1);
}
