package android.databinding;

/**
 * The data binding component of the bindings written against the older android.databinding
 * library. Every binding adapter they use is static, so it offers no adapter instances.
 */
public interface DataBindingComponent {
}
