/*
 * Applies a theme view model to a layout holding only a root container and a loading view, setting
 * the root background and the loading color. setThemeViewModel and the theme's change callbacks
 * mark bits in mDirtyFlags, and executeBindings reads only the theme values those bits call for.
 * The bits are 0x1 for a new or wholly changed theme, 0x2 for the background, 0x4 for the loading
 * color and 0x8 for a full rebind.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

@SuppressWarnings("unchecked")
public class ActivityGalreRioCanvasUnknownBindingImpl extends ActivityGalreRioCanvasUnknownBinding  {

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.fenlerix.android.icoyote.view.loading.LoadingView loadingView;

    /**
     * Two tagged views are collected into the bindings array, with no includes and no id-only
     * views.
     */
    public ActivityGalreRioCanvasUnknownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ActivityGalreRioCanvasUnknownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, slot 0, is reserved for the theme view model.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (com.fenlerix.android.icoyote.view.loading.LoadingView) bindings[1];
        this.loadingView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used by executeBindings, so it alone refreshes the
                // background and the loading color.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 938 is accepted; any other id returns false.
        if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Moves the slot 0 observer to the new theme view model, or drops it for null, before the
        // field is replaced.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 637 marks the background and field 755 the loading color; field 0 means any property
     * may have changed.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 637) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 755) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        android.graphics.drawable.Drawable themeViewModelBackgroundColor = null;
        int loadingColor = 0;

        // Example: a change notified with field 755 sets 0x4. Since 0x4 & 0xb is 0, only the
        // loading color is read and applied, and the background is left untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            // With no theme view model, the background becomes null and the loading color 0.
            if ((dirtyFlags & 0xbL) != 0 && themeViewModel != null) {
                    themeViewModelBackgroundColor = themeViewModel.getBackgroundColor();
            }
            if ((dirtyFlags & 0xdL) != 0 && themeViewModel != null) {
                    loadingColor = themeViewModel.getLoadingColor();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.loadingView.setLoadingColor(loadingColor);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.rootLayout.setBackground(themeViewModelBackgroundColor);
        }
    }
    // dirty flags: one bit per variable or observed property that needs rebinding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
