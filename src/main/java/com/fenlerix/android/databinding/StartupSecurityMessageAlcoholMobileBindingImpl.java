/*
 * Binds a four-view security-message layout (a frame with a background image, a text view and a
 * foreground image) to a theme view model, and updates only the views whose inputs changed. The
 * constructor collects the views and calls invalidateAll. setVariable or setViewModel installs the
 * model and listens to it. onFieldChange turns each reported property change into a bit in
 * mDirtyFlags, and executeBindings later takes and clears those bits and sets only the views whose
 * mask they hit. Every read or write of mDirtyFlags holds the lock on this, so flagging a change
 * and the take-and-clear in executeBindings cannot interleave.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

public class StartupSecurityMessageAlcoholMobileBindingImpl extends StartupSecurityMessageAlcoholMobileBinding  {

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backgroundImage;
    @NonNull
    private final android.widget.TextView messageText;
    @NonNull
    private final android.widget.ImageView foregroundImage;

    public StartupSecurityMessageAlcoholMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 4 views indexed by binding
        // position. The null arguments mean no included layouts and no views found by id, which is
        // why the base constructor gets null for both extra arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private StartupSecurityMessageAlcoholMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , null
            , null
        );
        // Indexes 0 to 3 match the four positions mapBindings filled. Clearing each tag after the
        // cast drops the marker the view was found by.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.foregroundImage = (android.widget.ImageView) bindings[3];
        this.foregroundImage.setTag(null);
        // Storing this binding under the library's dataBinding tag on the root lets the binding be
        // looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone matches all three masks in executeBindings (0x13,
                // 0x15 and 0x19), so the next pass sets every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 990 is accepted; any other id returns false and leaves the model as it was. An
        // object of the wrong type for 990 fails the cast with a ClassCastException.
        if (990 == variableId) {
            setViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel) {
        // Local field id 0 is the one onFieldChange routes to onChangeThemeViewModel.
        updateRegistration(0, ViewModel);
        this.mThemeViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so a new model, or null, refreshes every view on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // This tells observers of the binding that its variable changed; requestRebind then
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(990);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true makes the library schedule a rebind; an unknown slot returns
                // false, and nothing refreshes.
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed property id to its dirty bit
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // fieldId 0 means every property changed, so it sets 0x1, which all masks contain.
        // Example: id 949 sets 0x8, and 0x8 & 0x19 is nonzero while 0x8 & 0x13 and 0x8 & 0x15 are
        // zero, so only the foreground image is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 947) {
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
        else if (fieldId == 949) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id returns false, so changing it starts no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a bit set after this point survives for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model even if
        // setViewModel swaps it meanwhile.
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        int colorResIdValue = 0;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        android.graphics.drawable.Drawable foregroundDrawable = null;

        // With no model the drawable stays null, so the background image is cleared rather than
        // left as it was.
        if ((dirtyFlags & 0x13L) != 0) {
            // read themeViewModel.getDrawable(R.drawable.security_message_alcohol_background)
            backgroundDrawable = (dirtyFlags & 0x13L) != 0? themeViewModel!= null? themeViewModel.getDrawable(com.fenlerix.android.R.drawable.security_message_alcohol_background):null:null;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // read themeViewModel.getTextColor()
            colorResIdValue = (dirtyFlags & 0x15L) != 0? themeViewModel!= null? themeViewModel.getTextColor():0:0;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // read themeViewModel.getDrawable(R.drawable.security_message_alcohol_foreground)
            foregroundDrawable = (dirtyFlags & 0x19L) != 0? themeViewModel!= null? themeViewModel.getDrawable(com.fenlerix.android.R.drawable.security_message_alcohol_foreground):null:null;
        }
        // All reads finish before any setter runs, and each setter uses the same mask as its read,
        // so a view whose inputs did not change is not touched.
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
