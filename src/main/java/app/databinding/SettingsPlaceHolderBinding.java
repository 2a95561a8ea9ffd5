/*
 * Binds a FrameLayout placeholder whose background color comes from a MapThemeResources. setItem
 * stores the theme, observes it in slot 0, sets a dirty bit and requests a rebind. Theme changes
 * reported through onFieldChange set further bits. executeBindings clears the bits under the lock
 * and, if any is set, reads the settings background color and applies it as a drawable. With a
 * null theme, the color is 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import alert.MapThemeResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenlerix.android.R;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class SettingsPlaceHolderBinding extends ItemBaseBinding {

    /**
     * Maps R.id.settingsPlaceHolder to binding index 1, so mapBindings, called with a size of 2,
     * finds that view by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The bits are 0x1 theme set or fully changed, 0x2 theme property 861, and 0x4 full pass; -1
     * sets them all before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.settingsPlaceHolder, 1);
    }

    public SettingsPlaceHolderBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, SettingsPlaceHolderBinding.sViewsWithIds));
    }

    // The views are mapped once and handed on to the superclass.
    private SettingsPlaceHolderBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Index 0 is the root FrameLayout, handed to the superclass as frameLayout.
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count as pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 falls inside the 0x7 mask used in executeBindings, so this forces the color to be set.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0, the theme, is ever registered, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeViewModel((MapThemeResources) object, fieldId);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // 956 is the id that setItem also passes to notifyPropertyChanged; any other id returns
        // false.
        if (956 == variableId) {
            this.setItem((MapThemeResources) variable);
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(final MapThemeResources viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 861) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(@Nullable final MapThemeResources item) {
        // Slot 0 switches its observer to the new theme, or to nothing when it is null.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        // The bits are snapshotted and cleared under the lock, so a change during the pass
        // schedules a new one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MapThemeResources theme = this.item;
        int settingsBackgroundColor = 0;
        // Every bit is in 0x7, so any pending change recomputes the color. For example, if
        // setItem(null) sets 0x1, the color stays 0.
        if ((dirtyFlags & 0x7L) != 0x0L && theme != null) {
            settingsBackgroundColor = theme.getSettingsBackgroundColor();
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // convertColorToDrawable wraps the color in a ColorDrawable, so a color of 0 gives a
            // fully transparent background.
            ViewBindingAdapter.setBackground(this.frameLayout, Converters.convertColorToDrawable(settingsBackgroundColor));
        }
    }
}
