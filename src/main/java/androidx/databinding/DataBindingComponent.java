package androidx.databinding;

/**
 * The app's data binding component (data binding generates it per app). Every binding adapter the
 * layouts use is static, so it offers no adapter instances; the binding classes pass it on as is.
 */
public interface DataBindingComponent {
}
