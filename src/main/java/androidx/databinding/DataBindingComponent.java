package androidx.databinding;

/**
 * Supplies instance binding adapters to the bindings. The app declares none, so it is empty.
 */
public interface DataBindingComponent {
}
