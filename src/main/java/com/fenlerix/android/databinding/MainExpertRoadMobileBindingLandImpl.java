/*
 * Paints a root FrameLayout's background with the background color of a theme view model. Setting
 * the model, or a property change reported through observation slot 0, ORs a bit into mDirtyFlags
 * under the object lock and requests a rebind. executeBindings then takes and clears the bits
 * together and writes the color as a drawable. invalidateAll forces that write on the first pass.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class MainExpertRoadMobileBindingLandImpl extends MainExpertRoadMobileBinding {

    public MainExpertRoadMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With one slot, mapBindings yields only the root, so the root must itself be the
        // FrameLayout passed to the superclass.
        super(bindingComponent, root, 1
            , (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh flag; it overwrites the initial all-ones value, and
                // both masks below include it.
                mDirtyFlags = 0x4L;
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
            if (938 == variableId) {
                setThemeViewModel((MobileThemeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Registering in slot 0 routes the model's change notifications into onFieldChange for as
        // long as this model is set.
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
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // 0 marks the model as wholly changed and 294 marks the background color; both set a bit
        // that the 0x7 mask tests, so either repaints.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        int themeViewModelOdmBackgroundColor = 0;

        // Any bit among 0x1, 0x2 and 0x4 triggers the read; a null model keeps the color at 0,
        // giving a transparent background.
        if ((dirtyFlags & 0x7L) != 0) {
                // read themeViewModel.odmBackgroundColor
                if (themeViewModel != null) {
                    themeViewModelOdmBackgroundColor = themeViewModel.getOdmBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(themeViewModelOdmBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeViewModel
        flag 1 (0x2L): themeViewModel.odmBackgroundColor
        flag 2 (0x4L): null
    flag mapping end*/
}
