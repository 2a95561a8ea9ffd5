/*
 * Sets the width of a single FrameLayout container from the theme's alternate icon width,
 * reapplying it when the theme is replaced, when its property 290 changes, or when the binding is
 * fully invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import alert.MapThemeResources;
import app.binding.BindingTags;

public final class DeclarationHeaderBinding extends ThemedFrameBinding {

    private long mDirtyFlags = -1L;

    public DeclarationHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.container.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full pass, 0x1 a theme replacement and 0x2 a change to property 290;
            // executeBindings treats all three alike through the mask 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((MapThemeResources) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(MapThemeResources object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 290) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 956:
                setTheme((MapThemeResources) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setTheme(MapThemeResources theme) {
        // Registering in slot 0 lets property changes on the new theme reach onChangeTheme.
        updateRegistration(0, theme);
        this.theme = theme;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MapThemeResources theme = this.theme;

        // Without a theme the width stays 0, so the container is given zero width rather than
        // keeping its layout value.
        int containerLayoutWidth =
                0;
        if ((dirtyFlags & 0x7L) != 0) {
            if (theme != null) {

                containerLayoutWidth = theme.getIconWidthAlt();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // The existing LayoutParams object is edited and set back, so the width change
            // triggers a new layout pass.
            android.view.ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = containerLayoutWidth;
            container.setLayoutParams(layoutParams);
        }
    }
}
