/*
 * Binds the portrait technical-check message layout to a theme view model. The left and right
 * image views receive the model's first and second technical-check icons, and the text view
 * receives the primary text color. setVariable stores and observes the model. onChangeViewModel
 * records each reported property as one dirty bit. executeBindings drains the bits and re-reads
 * only the getters whose masks match. Every access to mDirtyFlags is synchronized on the instance.
 */
package com.fenlerix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class StartupSecurityMessageTechnicalCheckBindingImpl extends StartupSecurityMessageTechnicalCheckBinding  {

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

    public StartupSecurityMessageTechnicalCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four mapped slots are the frame, the left icon, the text view and the right icon, in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageTechnicalCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout supplies no spacer, so the inherited field stays null.
        super(bindingComponent, root,null);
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
        // This replaces the all-ones field default with the full-rebind bit and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Since every view mask contains 0x10, one assignment is enough to refresh
                // everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever some bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 810 is rejected with false. A wrong value type fails the cast.
        if (810 == variableId) {
            MobileThemeViewModel model = (MobileThemeViewModel) variable;
            // Registering as local field 0 makes model property events come back through
            // onFieldChange.
            updateRegistration(0, model);
            this.themeViewModel = model;
            synchronized(this) {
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
        // Field id 0 means the whole model changed, so it sets 0x1, which all masks share.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 799) {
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
        else if (fieldId == 801) {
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
        // The snapshot and the reset are done in one locked step. A bit raised during the view
        // updates is kept for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Initialize Variables
            android.graphics.drawable.Drawable viewModelTechnicalCheckMessageFirstIcon = null;
            MobileThemeViewModel themeViewModel = this.themeViewModel;
        int viewModelTextColorPrimary = 0;
        android.graphics.drawable.Drawable viewModelTechnicalCheckMessageSecondIcon = null;

        // Worked case: 803 sets 0x4. 0x4 & 0x15 is nonzero, so only the color is fetched, and both
        // icon getters are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
                viewModelTextColorPrimary = (((dirtyFlags & 0x15L) != 0) && (themeViewModel != null)) ? themeViewModel.getTextColorPrimary() : 0;
                // A missing model yields null, which clears the left image view when it is
                // refreshed.
                viewModelTechnicalCheckMessageFirstIcon = (((dirtyFlags & 0x13L) != 0) && (themeViewModel != null)) ? themeViewModel.getTechnicalCheckMessageFirstIcon() : null;
                viewModelTechnicalCheckMessageSecondIcon = (((dirtyFlags & 0x19L) != 0) && (themeViewModel != null)) ? themeViewModel.getTechnicalCheckMessageSecondIcon() : null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, viewModelTechnicalCheckMessageFirstIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.distanceText.setTextColor(viewModelTextColorPrimary);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, viewModelTechnicalCheckMessageSecondIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme view model
        flag 1 (0x2L): first icon
        flag 2 (0x4L): text color
        flag 3 (0x8L): second icon
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
