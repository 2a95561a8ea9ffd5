/*
 * Binds a single FrameLayout to a MapThemeResources theme and paints the layout's background from
 * the theme's getIconWidthAlt value, turned into a color drawable. The theme is observed through
 * registration slot 0. setTheme, observed changes and invalidateAll set dirty bits, which
 * executeBindings reads and clears before it sets the background.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.binding.BindingTags;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class FrameLayoutBinding extends ThemedFrameBinding {

    private long dirtyFlags;

    public FrameLayoutBinding(DataBindingComponent component, View root) {
        // mapBindings finds one view; entry 0 is the FrameLayout handed to the base class as the
        // container.
        super(component, root, (FrameLayout) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        // All bits are set until invalidateAll narrows them to 4, the full-rebind bit.
        this.dirtyFlags = -1L;
        this.container.setTag((Object) null);
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 falls through to default when fieldId is neither 0 (theme object replaced) nor
        // 290 (one theme property). It then returns false, so no rebind is asked for.
        boolean boolError = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                } else if (fieldId == 290) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
            default:
                return boolError;
        }
    }

    @Override
    public final void setTheme(MapThemeResources value) {
        this.updateRegistration(0, (value));
        this.theme = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long _bindingDirtyFlags;
        synchronized (this) {
            _bindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MapThemeResources theme = this.theme;
        int iconWidth = 0;
        // The mask 7 covers bits 1, 2 and 4, so any theme change or a full rebind resets the
        // background.
        if ((7L & _bindingDirtyFlags) != 0L) {
            if (theme != null) {
                iconWidth = theme.getIconWidthAlt();
            }
            // With a null theme the value stays 0, and convertColorToDrawable(0) gives a fully
            // transparent color drawable.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(iconWidth));
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Only variable 956 belongs to this binding; any other id returns false.
        if (956 == variableId) {
            this.setTheme((MapThemeResources) object);
        } else {
            handled = false;
        }

        return handled;
    }
}
