/*
 * Binds one page of the declaration pager: a grid filled by bindUserEventAlerts from the
 * declaration model and a list of user event alerts. The declaration model is observed in slot 1,
 * and setUserEventAlerts stores the list. Each setter sets a bit, and executeBindings rebuilds the
 * grid when any of bits 0x2, 0x4 or 0x8 is set. A theme variable is accepted by setVariable but
 * reaches no view.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;
import androidx.gridlayout.widget.GridLayout;

public class MainDrasaTroPageItemMobileBindingImpl extends MainDrasaTroPageItemMobileBinding  {

    // views
    @NonNull
    private final GridLayout mboundView1;

    public MainDrasaTroPageItemMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields two entries: the root frame at index 0 and the grid at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private MainDrasaTroPageItemMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields, and only slot 1 is registered here, by
        // setDeclarationViewModel.
        super(bindingComponent, root, 2
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (GridLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The first pass is requested only after the grid field has been assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 alone matches mask 0xe in executeBindings, so the first pass binds the grid.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 938 still returns true after the cast, so callers see the theme as accepted even
        // though nothing is stored.
        boolean variableSet = true;
        if (938 == variableId) {
            // the theme is not bound by this layout, only its type is checked
            com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = (com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable;
        }
        else if (35 == variableId) {
            setDeclarationViewModel((com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel) variable);
        }
        else if (998 == variableId) {
            setUserEventAlerts((java.util.List<com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeclarationViewModel(@Nullable com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel DeclarationViewModel) {
        // This uses slot 1. A later all-properties change on the model (field id 0) sets 0x2 again
        // through onChangeDeclarationViewModel.
        updateRegistration(1, DeclarationViewModel);
        this.mDeclarationViewModel = DeclarationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
    }

    @Override
    public void setUserEventAlerts(@Nullable java.util.List<com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel> UserEventAlerts) {
        // The list is stored without any registration. Only calling this setter again marks bit
        // 0x4; changing the list's contents does not.
        this.mUserEventAlerts = UserEventAlerts;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(998);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeDeclarationViewModel((com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeclarationViewModel(com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel object, int fieldId) {
        if (fieldId == 0) {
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
        // The flags are copied and cleared under the lock, so a change made during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel declarationViewModel = mDeclarationViewModel;
        java.util.List<com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel> userEventAlerts = mUserEventAlerts;
        if ((dirtyFlags & 0xeL) != 0) {

            // Either argument is null while its variable has not been set.
            com.fenlerix.android.icoyote.view.declaration.DrasaTroBindingExtensions.bindUserEventAlerts(this.mboundView1, declarationViewModel, userEventAlerts);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeViewModel
        flag 1 (0x2L): declarationViewModel
        flag 2 (0x4L): userEventAlerts
        flag 3 (0x8L): all bindings
    flag mapping end*/
}
