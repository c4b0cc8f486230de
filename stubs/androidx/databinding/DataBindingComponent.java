package androidx.databinding;

/**
 * Stand-in for the data binding runtime (not served): the component handed to bindings; the app
 * has no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
