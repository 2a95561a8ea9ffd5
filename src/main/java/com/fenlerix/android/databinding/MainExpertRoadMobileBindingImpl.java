/*
 * Binds a theme view model to a root FrameLayout and paints the frame's background with the
 * model's background color. Setters and change callbacks only OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings later copies and clears those bits in one
 * synchronized step, then applies the color. Observing the model in slot 0 lets a property change
 * repaint the frame without the model being set again.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class MainExpertRoadMobileBindingImpl extends MainExpertRoadMobileBinding {

    public MainExpertRoadMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with one slot returns the root as element 0, so the root view itself is the
        // FrameLayout handed to the superclass.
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
                // This assigns rather than ORs: 0x4 is the full-refresh bit, and both masks in
                // executeBindings include it, so the next pass repaints whatever else is set.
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
        // Slot 0 registration subscribes to the new model's property changes, which then arrive in
        // onFieldChange.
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
        // fieldId 0 means the whole model changed; 294 sets the odmBackgroundColor bit from the
        // flag mapping; any other id returns false and marks nothing.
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

        // Any of the three bits triggers the read; with a null model the color stays 0, so the
        // frame gets a fully transparent color drawable.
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
