// Stands in for the Kotlin standard library's PlatformImplementationsKt (not served under this
// name): IMPLEMENTATIONS does what the running Java platform offers, here attaching suppressed
// exceptions.
package platform;

public class PlatformImplementationsKt {
    public static final PlatformImplementationsKt IMPLEMENTATIONS = new PlatformImplementationsKt();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
