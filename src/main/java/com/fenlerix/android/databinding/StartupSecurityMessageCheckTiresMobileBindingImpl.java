/*
 * Binds the portrait tires-check message layout to a theme view model, setting a background image,
 * a text color and a foreground image. The constructor collects four views and calls
 * invalidateAll, and setVariable or setViewModel installs the model and listens to it. onViewModel
 * changes become bits in mDirtyFlags. executeBindings takes and clears those bits and resets only
 * views whose mask matches. All access to mDirtyFlags holds the lock on this, so flagging a change
 * and consuming the flags cannot interleave.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

public class StartupSecurityMessageCheckTiresMobileBindingImpl extends StartupSecurityMessageCheckTiresMobileBinding  {

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backgroundImage;
    @NonNull
    private final android.widget.TextView messageText;
    @NonNull
    private final android.widget.ImageView foregroundImage;

    public StartupSecurityMessageCheckTiresMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 gives slots 0 to 3 only. No Space view is mapped, so the base class receives
        // null for spaceBottom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private StartupSecurityMessageCheckTiresMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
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
        // The library dataBinding tag lets this binding be looked up again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Marks every view for the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x10 alone hits masks 0x13, 0x15 and 0x19, so the next pass
                // sets every view.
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
        // Only 990 is accepted; other ids return false. An object that is not the model type fails
        // the cast.
        if (990 == variableId) {
            setViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel) {
        // Local field id 0 matches the case in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new or null model redraws all three views.
            mDirtyFlags |= 0x1L;
        }
        // Observers learn of the change, and requestRebind schedules executeBindings rather than
        // running it inline.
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
        // fieldId 0 sets 0x1 and refreshes all views. Example: 953 sets 0x8, and only 0x19
        // contains it, so just the foreground image is reset; 951 sets 0x2 for the background
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 951) {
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
        else if (fieldId == 953) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unrecognised property ids return false and start no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps bits flagged after this point for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps the pass on one model even if it is swapped meanwhile.
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel viewModel = mViewModel;
        int colorResIdValue = 0;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        android.graphics.drawable.Drawable foregroundDrawable = null;

        // Without a model the color stays 0, which setTextColor treats as fully transparent.
        if ((dirtyFlags & 0x15L) != 0) {
            // read viewModel.getTextColor()
            colorResIdValue = (dirtyFlags & 0x15L) != 0? viewModel!= null? viewModel.getTextColor():0:0;
        }
        // Without a model the drawables stay null, which clears the images. The read order differs
        // from the setter order below, which is harmless because all reads finish first.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.getDrawable(R.drawable.security_message_tires_check_foreground)
            foregroundDrawable = (dirtyFlags & 0x19L) != 0? viewModel!= null? viewModel.getDrawable(com.fenlerix.android.R.drawable.security_message_tires_check_foreground):null:null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // read viewModel.getDrawable(R.drawable.security_message_tires_check_background)
            backgroundDrawable = (dirtyFlags & 0x13L) != 0? viewModel!= null? viewModel.getDrawable(com.fenlerix.android.R.drawable.security_message_tires_check_background):null:null;
        }
        // Each setter uses the same mask as its read, so views whose inputs did not change are not
        // touched.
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
