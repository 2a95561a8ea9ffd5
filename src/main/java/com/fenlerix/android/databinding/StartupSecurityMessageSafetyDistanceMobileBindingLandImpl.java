/*
 * Binds a landscape safety-distance layout's background image, title color and foreground image to
 * a MobileThemeViewModel, loading the landscape variants of both drawables. The model setter and
 * property callbacks record stale values as bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the instance lock and updates only the views
 * they affect. An initial 0x10 bit from invalidateAll makes the first pass refresh all three
 * views.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class StartupSecurityMessageSafetyDistanceMobileBindingLandImpl extends StartupSecurityMessageSafetyDistanceMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because each view in this layout is bound, so none is mapped by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backgroundImage;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.ImageView foregroundImage;

    public StartupSecurityMessageSafetyDistanceMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexes 0 to 3, matching the view fields assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageSafetyDistanceMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The only observable local field is the theme view model at index 0.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.foregroundImage = (android.widget.ImageView) bindings[3];
        this.foregroundImage.setTag(null);
        // Lets the data binding library map the root view back to this binding.
        root.setTag(R.id.dataBinding, this);
        // Called once every view field is assigned, since the rebind writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x10 discards pending bits, yet still refreshes every view
                // because each mask includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any set bit; executeBindings is what returns the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable 990 is accepted; every other id returns false.
        if (990 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Moves the local field 0 listener onto the new model, or drops it when null is passed.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about variable 990.
        notifyPropertyChanged(990);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids other than 0 are not observed and return false.
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Id 0 marks 0x1; 964 marks the background bit, 975 the text color bit and 966 the
        // foreground bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 964) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 975) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 966) {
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
        synchronized(this) {
            // Copy then zero under one lock, so flags raised during this pass survive into the
            // next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int themeViewModelTextColor = 0;
        android.graphics.drawable.Drawable themeViewModelBackground = null;
        android.graphics.drawable.Drawable themeViewModelForeground = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;

        // 0x1f covers all five bits; nothing is read when none is set.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x13 = 0x10 | 0x2 | 0x1; for example flags of 0x4 skip this read and the
                // foreground read, updating only the title color.
                if ((dirtyFlags & 0x13L) != 0 && themeViewModel != null) {
                    // read themeViewModel.getDrawable(Res)
                    themeViewModelBackground = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.security_message_safety_distance_background_land);
                }
                // 0x15 selects the 0x10, text color and model bits.
                if ((dirtyFlags & 0x15L) != 0 && themeViewModel != null) {
                    // read themeViewModel.getTextColor()
                    themeViewModelTextColor = themeViewModel.getTextColor();
                }
                // 0x19 selects the 0x10, foreground and model bits.
                if ((dirtyFlags & 0x19L) != 0 && themeViewModel != null) {
                    // read themeViewModel.getDrawable(Res)
                    themeViewModelForeground = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.security_message_safety_distance_foreground_land);
                }
        }
        // Views are written even with a null model, which leaves null drawables and color int 0.
        if ((dirtyFlags & 0x13L) != 0) {
            this.backgroundImage.setImageDrawable(themeViewModelBackground);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.titleText.setTextColor(themeViewModelTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.foregroundImage.setImageDrawable(themeViewModelForeground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeViewModel
        flag 1 (0x2L): themeViewModel background drawable
        flag 2 (0x4L): themeViewModel text color
        flag 3 (0x8L): themeViewModel foreground drawable
        flag 4 (0x10L): all
    flag mapping end*/
}
