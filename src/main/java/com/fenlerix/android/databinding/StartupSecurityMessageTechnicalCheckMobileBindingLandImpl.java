/*
 * Same role as the technical-check Impl binding, but it uses the _land drawables and also binds a
 * spacer found by id, which it hands to the base class. setViewModel, onChangeViewModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits atomically, then rewrites the background image, the text color and the
 * foreground image only where their masks were hit. Bit 0x4 drives the text color and bit 0x8 the
 * foreground.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;

public class StartupSecurityMessageTechnicalCheckMobileBindingLandImpl extends StartupSecurityMessageTechnicalCheckMobileBinding  {

    /**
     * Tells mapBindings to store the view with id spaceTop in slot 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spaceTop, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backgroundImage;
    @NonNull
    private final android.widget.TextView messageText;
    @NonNull
    private final android.widget.ImageView foregroundImage;

    public StartupSecurityMessageTechnicalCheckMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 are the tagged views, and slot 4 is the spacer located through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private StartupSecurityMessageTechnicalCheckMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Space in slot 4 becomes the base class's spaceTop; it is not retagged like the four
        // views below.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.foregroundImage = (android.widget.ImageView) bindings[3];
        this.foregroundImage.setTag(null);
        // Attaches this binding to the root under the library's dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass starts from the full-rebind bit alone instead of the all-ones initial
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means updates are queued; executeBindings clears it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 990, and returns false for the rest.
        boolean variableSet = true;
        // 990: id of the view model variable
        if (990 == variableId) {
            setViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel) {
        // The view model becomes local field 0, the only field onFieldChange routes to
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of all three masks, so a view model swap rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(990);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * 972 sets the background bit, 975 the text color bit and 974 the foreground bit; id 0 sets
     * the view model bit, and any other id returns false without touching the flags.
     */
    private boolean onChangeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 972) {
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
        else if (fieldId == 974) {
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
            // The snapshot and the reset happen under one lock, so a change that arrives mid-pass
            // stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel viewModelTextColor = mViewModel;
        // When the view model is null these defaults are written: transparent color 0 and null
        // drawables that empty both images.
        int textColor = 0;
        Drawable backgroundDrawable = null;
        Drawable foregroundDrawable = null;
        // Example: a full rebind gives 0x10, which is inside 0x15, 0x19 and 0x13, so all three
        // values are fetched and applied; a change to 972 alone gives 0x2, which hits only 0x13
        // and the background.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0 && viewModelTextColor != null) {
                textColor = viewModelTextColor.getTextColor();
            }
            if ((dirtyFlags & 0x19L) != 0 && viewModelTextColor != null) {
                foregroundDrawable = viewModelTextColor.getDrawable(R.drawable.security_message_technical_check_foreground_land);
            }
            if ((dirtyFlags & 0x13L) != 0 && viewModelTextColor != null) {
                backgroundDrawable = viewModelTextColor.getDrawable(R.drawable.security_message_technical_check_background_land);
            }
        }
        // Writes happen outside the lock, and each only when its own mask is dirty.
        if ((dirtyFlags & 0x13L) != 0) {
            this.backgroundImage.setImageDrawable(backgroundDrawable);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.messageText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.foregroundImage.setImageDrawable(foregroundDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel property 972, background image
        flag 2 (0x4L): viewModel property 975, text color
        flag 3 (0x8L): viewModel property 974, foreground image
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
