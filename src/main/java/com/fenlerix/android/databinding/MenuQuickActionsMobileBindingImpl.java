/*
 * Binds a layout whose root is an ExpandableQuickActionsView. It hands that view the view model
 * and theme, and tells it whether it is expanded and expandable. Slot 0 observes the
 * QuickActionMenuItemViewModel and slot 1 the MobileThemeViewModel. Changes set bits in
 * mDirtyFlags under a lock and request a rebind, and executeBindings snapshots the bits and
 * updates only what they cover. Bit 0x10 is the full-refresh bit that invalidateAll sets.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;

public class MenuQuickActionsMobileBindingImpl extends MenuQuickActionsMobileBinding  {

    // views
    @NonNull
    private final com.fenlerix.android.mobile.view.menu.ExpandableQuickActionsView expandableQuickActionsView;

    public MenuQuickActionsMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single binding slot with no includes and no id-only views: slot 0 is the root view
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private MenuQuickActionsMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching the two cases of onFieldChange.
        super(bindingComponent, root, 2
            );
        this.expandableQuickActionsView = (com.fenlerix.android.mobile.view.menu.ExpandableQuickActionsView) bindings[0];
        this.expandableQuickActionsView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x10 is set; all three masks in executeBindings contain it, so one pass
            // refreshes everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) object, fieldId);
            case 1 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are generated BR property ids, 0 being the whole object
    private boolean onChangeViewModel(com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 238) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 896) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object theme changes are tracked here; individual theme properties return false.
     */
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable ids as the landscape binding: 563 for the view model and 938 for
        // the theme.
        if (563 == variableId) {
            setViewModel((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) variable);
        }
        else if (938 == variableId) {
            setTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(563);
        requestRebind();
    }
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme) {
        updateRegistration(1, Theme);
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickActionMenuItemViewModel viewModel = this.viewModel;
        MobileThemeViewModel theme = this.theme;
        boolean viewModelExpandable = false;
        boolean viewModelExpanded = false;

        // Both values are read together; with a null view model, updateExpansion receives false
        // for both.
        if ((dirtyFlags & 0x1dL) != 0 && viewModel != null) {
            viewModelExpandable = viewModel.isExpandable();
            viewModelExpanded = viewModel.isExpanded();
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.expandableQuickActionsView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.expandableQuickActionsView.setTheme(theme);
        }
        // Mask 0x1d is 0x10|0x8|0x4|0x1, so a theme-only change (0x2) skips this call and only
        // reaches setTheme.
        if ((dirtyFlags & 0x1dL) != 0) {
            this.expandableQuickActionsView.updateExpansion(viewModelExpanded, viewModelExpandable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
