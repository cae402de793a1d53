// Stands in for the Kotlin standard library's ClassBasedDeclarationContainer (not served under
// this name): a declaration container, such as a class reference, backed by a Java class.
package internal;

public interface ClassBasedDeclarationContainer {
    Class<?> getJClass();
}
