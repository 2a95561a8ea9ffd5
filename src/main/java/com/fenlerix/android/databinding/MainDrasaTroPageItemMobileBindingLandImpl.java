/*
 * Binds a layout whose root FrameLayout wraps a GridLayout, filling the grid from a declaration
 * view model and a list of user event alerts. Each setter stores its variable, sets a bit in
 * mDirtyFlags under a lock and requests a rebind. An observed view model sets the same bits
 * through onFieldChange. executeBindings takes and clears the flags and, if a relevant bit is set,
 * passes both values to DrasaTroBindingExtensions.bindUserEventAlerts.
 */
package com.fenlerix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.gridlayout.widget.GridLayout;

import com.fenlerix.android.icoyote.view.declaration.DrasaTroBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel;

import java.util.List;

public class MainDrasaTroPageItemMobileBindingLandImpl extends MainDrasaTroPageItemMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final GridLayout mboundView1;
    private long mDirtyFlags = -1L;

    public MainDrasaTroPageItemMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainDrasaTroPageItemMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (GridLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 3 alone makes the first pass run, because the mask in
                // executeBindings includes that bit.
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
            // Returns false for any id other than 938, 35 or 998, which tells the caller that this
            // layout does not hold that variable. The cast throws if the value has the wrong type.
            if (938 == variableId) {
                setThemeViewModel((MobileThemeViewModel) variable);
            }
            else if (35 == variableId) {
                setDeclarationViewModel((DrasaTroViewModel) variable);
            }
            else if (998 == variableId) {
                setUserEventAlerts((List<UserEventAlertViewModel>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
    }
    @Override
    public void setDeclarationViewModel(@Nullable DrasaTroViewModel DeclarationViewModel) {
        // Registers the view model at local field 1, so its change notifications reach case 1 of
        // onFieldChange and set bit 1 again.
        updateRegistration(1, DeclarationViewModel);
        this.mDeclarationViewModel = DeclarationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }
    @Override
    public void setUserEventAlerts(@Nullable List<UserEventAlertViewModel> UserEventAlerts) {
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
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeDeclarationViewModel((DrasaTroViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeclarationViewModel(DrasaTroViewModel DeclarationViewModel, int fieldId) {
        // Only field id 0, meaning the whole object changed, marks the binding dirty. Any other id
        // returns false and causes no rebind.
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
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // binding sets new bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DrasaTroViewModel declarationViewModel = mDeclarationViewModel;
        List<UserEventAlertViewModel> userEventAlerts = mUserEventAlerts;

        // The mask 0xe covers bits 1, 2 and 3. A new declaration view model sets 0x2 and the grid
        // is rebound, while bit 0 alone gives 0x1 & 0xe = 0 and leaves the grid untouched.
        if ((dirtyFlags & 0xeL) != 0) {
                DrasaTroBindingExtensions.bindUserEventAlerts(this.mboundView1, declarationViewModel, userEventAlerts);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeViewModel
        flag 1 (0x2L): declarationViewModel
        flag 2 (0x4L): userEventAlerts
        flag 3 (0x8L): null
    flag mapping end*/
}
