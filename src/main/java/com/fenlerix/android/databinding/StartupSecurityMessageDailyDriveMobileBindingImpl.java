/*
 * Binds a portrait daily-drive layout's background image, foreground image and the color of its
 * title and subtitle to a MobileThemeViewModel. The model setter and property callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings swaps the bits out under the instance lock,
 * reads from the model only what those bits call for, then writes only the affected views. Both
 * text views share one color value, so they always change together.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class StartupSecurityMessageDailyDriveMobileBindingImpl extends StartupSecurityMessageDailyDriveMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.ImageView foregroundImage;

    public StartupSecurityMessageDailyDriveMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root layout, background image, title, subtitle and foreground image, in that
        // index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageDailyDriveMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable local field, index 0, which setThemeViewModel registers the model
        // under.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.foregroundImage = (android.widget.ImageView) bindings[4];
        this.foregroundImage.setTag(null);
        // Lets the data binding library map this root view back to this binding object.
        root.setTag(R.id.dataBinding, this);
        // Must follow the field assignments, since the rebind it queues writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the 0x10 bit, which every view mask in
                // executeBindings contains, so the next pass rewrites all five views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial 0x10, and false only after
            // executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 990 is handled here; any other id returns false without touching the
        // binding.
        if (990 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Moves the listener at local field 0 to the new model, or removes it when the model is
        // null.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside all three view masks, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 990 changed.
        notifyPropertyChanged(990);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any local field id other than 0 is reported as not handled.
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Id 0 means the whole model changed and marks bit 0x1; ids 959, 975 and 961 mark the
        // background, text color and foreground bits respectively; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 959) {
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
        else if (fieldId == 961) {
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
            // Taking and zeroing the flags in one locked step keeps a change flagged during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int themeViewModelTextColor = 0;
        android.graphics.drawable.Drawable themeViewModelBackground = null;
        android.graphics.drawable.Drawable themeViewModelForeground = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;

        // With no bit set the model is not read at all; 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x15 = 0x10 | 0x4 | 0x1; a change flagged only as 0x4 reads just the text color,
                // since 0x4 & 0x13 and 0x4 & 0x19 are zero.
                if ((dirtyFlags & 0x15L) != 0 && themeViewModel != null) {
                    // read themeViewModel.getTextColor()
                    themeViewModelTextColor = themeViewModel.getTextColor();
                }
                // 0x13 = 0x10 | 0x2 | 0x1, the bits that make the background stale.
                if ((dirtyFlags & 0x13L) != 0 && themeViewModel != null) {
                    // read themeViewModel.getDrawable(Res)
                    themeViewModelBackground = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.security_message_daily_drive_background);
                }
                // 0x19 = 0x10 | 0x8 | 0x1, the bits that make the foreground stale.
                if ((dirtyFlags & 0x19L) != 0 && themeViewModel != null) {
                    // read themeViewModel.getDrawable(Res)
                    themeViewModelForeground = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.security_message_daily_drive_foreground);
                }
        }
        // The same masks guard the writes, and a null model still writes the defaults: null
        // drawables and color int 0.
        if ((dirtyFlags & 0x13L) != 0) {
            this.backgroundImage.setImageDrawable(themeViewModelBackground);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Title and subtitle take the same color so they never diverge.
            this.titleText.setTextColor(themeViewModelTextColor);
            this.subtitleText.setTextColor(themeViewModelTextColor);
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
