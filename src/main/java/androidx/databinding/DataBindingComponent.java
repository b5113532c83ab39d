package androidx.databinding;

/**
 * The component the binding classes receive. A build generates it with one getter per class that
 * holds instance binding adapters; this app has none, so it declares no getter.
 */
public interface DataBindingComponent {
}
