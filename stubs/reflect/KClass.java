// Stands in for the Kotlin standard library's KClass (not served under this name): a reference to
// a class T; a Java-backed one is also an internal.ClassBasedDeclarationContainer.
package reflect;

public interface KClass<T> {
}
