package app.binding;

/**
 * View tag keys that the data binding library sets on the views it binds: under dataBinding, the
 * root view of a layout holds its binding.
 */
public final class BindingTags {
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;

    private BindingTags() {
    }
}
