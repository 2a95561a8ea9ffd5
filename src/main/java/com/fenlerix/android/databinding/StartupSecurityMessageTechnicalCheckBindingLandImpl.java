/*
 * Binds a theme view model's title icon, title text colour and status icon onto three views of an
 * inflated layout, and passes a margin guideline Space to the superclass without binding it.
 * Setting the variable, or a change to one of its observed properties, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views whose masks match.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class StartupSecurityMessageTechnicalCheckBindingLandImpl extends StartupSecurityMessageTechnicalCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The guideline has no binding expression, so mapBindings finds it by view id and puts it
        // in slot 4 of the five-slot array it returns; slots 0 to 3 hold the bound views.
        sViewsWithIds.put(R.id.marginGuideline, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView statusIcon;

    public StartupSecurityMessageTechnicalCheckBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageTechnicalCheckBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Space) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Once the view is held in a field, the tag that let mapBindings find it is cleared; the
        // other three views are handled the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[3];
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask that executeBindings tests (0x13, 0x15, 0x19), so
                // this one bit refreshes all three views; it replaces any pending bits instead of
                // adding to them.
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
        boolean variableSet = false;
        // 810: themeViewModel variable id
        if (810 == variableId) {
            MobileThemeViewModel themeViewModel = (MobileThemeViewModel) variable;
            // The model is registered as local field 0, so its property callbacks arrive in
            // onFieldChange with localFieldId 0; any variable id other than 810 is ignored and
            // returns false.
            updateRegistration(0, themeViewModel);
            this.mThemeViewModel = themeViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(810);
            super.requestRebind();
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(int fieldId) {
        // Field id 0 sets the same bit as replacing the variable, so all three views refresh; 800,
        // 803 and 802 each mark one view only, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 800) {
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
        else if (fieldId == 802) {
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
        // The bits are copied and reset under the lock, so changes that arrive during the bind set
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeViewModelTitleTextColor = 0;
        android.graphics.drawable.Drawable themeViewModelTitleIcon = null;
        android.graphics.drawable.Drawable themeViewModelStatusIcon = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;

        // With a null view model the values keep their defaults, so both images are cleared and
        // the text colour becomes 0. Example: a change to field 803 sets only 0x4, which matches
        // 0x15 alone, so only the title text colour is read and applied.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0 && themeViewModel != null) {
                themeViewModelTitleTextColor = themeViewModel.getTitleTextColor();
            }
            if ((dirtyFlags & 0x19L) != 0 && themeViewModel != null) {
                themeViewModelStatusIcon = themeViewModel.getStatusIcon();
            }
            if ((dirtyFlags & 0x13L) != 0 && themeViewModel != null) {
                themeViewModelTitleIcon = themeViewModel.getTitleIcon();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, themeViewModelTitleIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView2.setTextColor(themeViewModelTitleTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, themeViewModelStatusIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeViewModel
        flag 1 (0x2L): themeViewModel.titleIcon
        flag 2 (0x4L): themeViewModel.titleTextColor
        flag 3 (0x8L): themeViewModel.statusIcon
        flag 4 (0x10L): null
    flag mapping end*/
}
