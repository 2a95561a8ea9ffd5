/*
 * Binds a theme view model onto a frame that holds two image views and a text view. setVariable
 * stores the model and registers it for change callbacks. onFieldChange turns each property change
 * into a bit in mDirtyFlags. executeBindings later reads and clears those bits and pushes only the
 * affected drawables and text color into the views. Every read and write of mDirtyFlags is done
 * under the instance lock.
 */
package com.fenlerix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class StartupSecurityMessageSafetyDistanceBindingImpl extends StartupSecurityMessageSafetyDistanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView leftIcon;
    @NonNull
    private final android.widget.TextView distanceText;
    @NonNull
    private final android.widget.ImageView rightIcon;

    public StartupSecurityMessageSafetyDistanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated root. The private constructor's
        // casts depend on the slot order: 0 is the frame, 1 and 3 are the icons, and 2 is the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageSafetyDistanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // initialize components
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[2];
        this.distanceText.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[3];
        this.rightIcon.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll overwrites
        // that with the single full-rebind bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough here because 0x10 is part of every view mask in
                // executeBindings (0x13, 0x15, 0x19), so all three views are refreshed whatever
                // other bits were set.
                mDirtyFlags = 0x10L;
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
        // Only variable id 810 is handled; any other id changes nothing and returns false. A
        // non-null value of another type fails the cast with a ClassCastException.
        if (810 == variableId) {
            MobileThemeViewModel model = (MobileThemeViewModel) variable;
            // Registering under local id 0 sends the model's change callbacks to onFieldChange
            // with localFieldId 0.
            updateRegistration(0, model);
            this.mViewModel = model;
            synchronized(this) {
                // Bit 0x1 is in all three view masks, so replacing the model refreshes every view.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(810);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Field id 0 reports that all properties changed, so it sets the model bit that every view
        // depends on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 791) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 803) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 793) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock. A change that arrives while
        // the views are updating therefore leaves a fresh bit for the next pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Initialize Variables
            MobileThemeViewModel viewModel = this.mViewModel;
        int viewModelTextColorPrimary = 0;
        android.graphics.drawable.Drawable viewModelSafetyDistanceRightIcon = null;
        android.graphics.drawable.Drawable viewModelSafetyDistanceLeftIcon = null;

        // Worked case: after a 791 change, dirtyFlags is 0x2. 0x2 & 0x13 is nonzero, so the left
        // icon is fetched. 0x2 & 0x15 and 0x2 & 0x19 are zero, so the color and right-icon getters
        // are skipped and those views are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {
                // With no model, the icons resolve to null and the color to 0. A refreshed image
                // view is then cleared, and the text gets the color int 0, which Android treats as
                // fully transparent.
                viewModelSafetyDistanceLeftIcon = (((dirtyFlags & 0x13L) != 0) && (viewModel != null)) ? viewModel.getSafetyDistanceLeftIcon() : null;
                viewModelTextColorPrimary = (((dirtyFlags & 0x15L) != 0) && (viewModel != null)) ? viewModel.getTextColorPrimary() : 0;
                viewModelSafetyDistanceRightIcon = (((dirtyFlags & 0x19L) != 0) && (viewModel != null)) ? viewModel.getSafetyDistanceRightIcon() : null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, viewModelSafetyDistanceLeftIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.distanceText.setTextColor(viewModelTextColorPrimary);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, viewModelSafetyDistanceRightIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme view model
        flag 1 (0x2L): left icon
        flag 2 (0x4L): text color
        flag 3 (0x8L): right icon
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
