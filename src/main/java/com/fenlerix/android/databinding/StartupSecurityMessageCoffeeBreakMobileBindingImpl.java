/*
 * Binds the portrait coffee-break message layout to a theme view model, setting a background
 * image, a text color and a foreground image. The constructor collects four views and calls
 * invalidateAll, and setVariable or setViewModel installs the model and registers a listener on
 * it. onViewModel changes for ids 0, 955, 975 and 957 become bits in mDirtyFlags. executeBindings
 * takes and clears the bits and resets only matching views. Each access to mDirtyFlags holds the
 * lock on this, so flagging and consuming cannot interleave.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

public class StartupSecurityMessageCoffeeBreakMobileBindingImpl extends StartupSecurityMessageCoffeeBreakMobileBinding  {

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backgroundImage;
    @NonNull
    private final android.widget.TextView messageText;
    @NonNull
    private final android.widget.ImageView foregroundImage;

    public StartupSecurityMessageCoffeeBreakMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 maps only the tagged slots 0 to 3; with no id-mapped views, the base class
        // receives null for both spaces.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private StartupSecurityMessageCoffeeBreakMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , null
            , null
        );
        // Each view comes from the slot mapBindings filled; clearing its tag drops the marker it
        // was found by.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.foregroundImage = (android.widget.ImageView) bindings[3];
        this.foregroundImage.setTag(null);
        // The library dataBinding tag lets this binding be looked up again from the root.
        root.setTag(R.id.dataBinding, this);
        // The first executeBindings pass then sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x10 hits masks 0x13, 0x15 and 0x19, so the next pass sets
                // all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only 990 is accepted, and other ids return false. An object of the wrong type fails the
        // cast.
        if (990 == variableId) {
            setViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel) {
        // Local field id 0 is the one onFieldChange handles.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new or null model redraws each view.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding learn of the change, and requestRebind schedules
        // executeBindings rather than running it inline.
        notifyPropertyChanged(990);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // true is what schedules a rebind; other slots return false.
                return onChangeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed property id to its dirty bit
    private boolean onChangeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1 and refreshes all views. Example: 957 sets 0x8, and only 0x19
        // contains it, so just the foreground image resets; 955 sets 0x2 for the background alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 955) {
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
        else if (fieldId == 957) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids return false and start no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so bits flagged afterwards are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps the pass on one model even if it is swapped concurrently.
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel viewModel = mViewModel;
        int colorResIdValue = 0;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        android.graphics.drawable.Drawable foregroundDrawable = null;

        // Without a model the color stays 0, which setTextColor treats as fully transparent.
        if ((dirtyFlags & 0x15L) != 0) {
            // read viewModel.getTextColor()
            colorResIdValue = (dirtyFlags & 0x15L) != 0? viewModel!= null? viewModel.getTextColor():0:0;
        }
        // Without a model the drawables stay null, so the images are cleared. All reads finish
        // before any setter runs.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.getDrawable(R.drawable.security_message_coffee_break_foreground)
            foregroundDrawable = (dirtyFlags & 0x19L) != 0? viewModel!= null? viewModel.getDrawable(com.fenlerix.android.R.drawable.security_message_coffee_break_foreground):null:null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // read viewModel.getDrawable(R.drawable.security_message_coffee_break_background)
            backgroundDrawable = (dirtyFlags & 0x13L) != 0? viewModel!= null? viewModel.getDrawable(com.fenlerix.android.R.drawable.security_message_coffee_break_background):null:null;
        }
        // Each setter uses its read's mask, so views whose inputs did not change are not touched.
        if ((dirtyFlags & 0x13L) != 0) {

            this.backgroundImage.setImageDrawable(backgroundDrawable);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.messageText.setTextColor(colorResIdValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.foregroundImage.setImageDrawable(foregroundDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
