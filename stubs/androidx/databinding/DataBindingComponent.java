// Stand-in for the data-binding runtime (androidx.databinding), which is not served: the component
// handed to generated bindings; this app binds no adapters through it.
package androidx.databinding;

public interface DataBindingComponent {
}
