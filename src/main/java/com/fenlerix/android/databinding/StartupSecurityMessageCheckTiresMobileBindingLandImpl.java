/*
 * Binds the landscape tires-check message layout to a theme view model, setting a background
 * image, a text color and a foreground image from landscape drawables. It also passes a bottom
 * Space view to the base class. The constructor maps five views and calls invalidateAll, and
 * setVariable or setViewModel registers a listener on the model. onViewModel changes for ids 0,
 * 952, 975 and 954 become bits in mDirtyFlags. executeBindings consumes the bits under the lock on
 * this and resets only the views whose masks they match.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;

public class StartupSecurityMessageCheckTiresMobileBindingLandImpl extends StartupSecurityMessageCheckTiresMobileBinding  {

    /**
     * Maps the untagged bottom space's id to slot 4 so mapBindings returns it. The static block
     * fills the map once.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spaceBottom, 4);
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

    public StartupSecurityMessageCheckTiresMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the tagged slots 0 to 3 plus the id-mapped space in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private StartupSecurityMessageCheckTiresMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is the view mapped from spaceBottom and becomes the base class field. Only
        // views 0 to 3 are kept here.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[4]
        );
        // Clearing each tag after the cast drops the marker mapBindings used to find the view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.foregroundImage = (android.widget.ImageView) bindings[3];
        this.foregroundImage.setTag(null);
        // R here is the app's resource class, so the library's dataBinding id is written in full.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches all three masks, so the first executeBindings pass sets every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, including the all-ones start value, means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only 990 is accepted, and other ids return false. A wrong object type fails the cast
        // with a ClassCastException.
        if (990 == variableId) {
            setViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel) {
        // Local field id 0 is the one onFieldChange routes here.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies in all three masks, so replacing the model, even with null, redraws every
            // view.
            mDirtyFlags |= 0x1L;
        }
        // Observers learn of the change, and requestRebind schedules the pass rather than running
        // it now.
        notifyPropertyChanged(990);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // true makes the library schedule a rebind; other slots return false and nothing
                // refreshes.
                return onChangeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed property id to its dirty bit
    private boolean onChangeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel, int fieldId) {
        // Example: 954 sets 0x8, which only mask 0x19 contains, so the next pass resets only the
        // foreground image. 952 sets 0x2 for the background, and fieldId 0 sets 0x1, which reaches
        // all views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 952) {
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
        else if (fieldId == 954) {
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
            // Copying and clearing under one lock means bits set later survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local read keeps the pass on a single model if setViewModel runs meanwhile.
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel viewModel = mViewModel;
        int colorResIdValue = 0;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        android.graphics.drawable.Drawable foregroundDrawable = null;

        // A null model leaves the color at 0, fully transparent text.
        if ((dirtyFlags & 0x15L) != 0) {
            // read viewModel.getTextColor()
            colorResIdValue = (dirtyFlags & 0x15L) != 0? viewModel!= null? viewModel.getTextColor():0:0;
        }
        // A null model leaves the drawables null, clearing the images. Reading in this order is
        // harmless because every setter runs after all the reads.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.getDrawable(R.drawable.security_message_tires_check_foreground_land)
            foregroundDrawable = (dirtyFlags & 0x19L) != 0? viewModel!= null? viewModel.getDrawable(R.drawable.security_message_tires_check_foreground_land):null:null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // read viewModel.getDrawable(R.drawable.security_message_tires_check_background_land)
            backgroundDrawable = (dirtyFlags & 0x13L) != 0? viewModel!= null? viewModel.getDrawable(R.drawable.security_message_tires_check_background_land):null:null;
        }
        // Each setter is guarded by its read's mask, so views whose inputs did not change are left
        // as they were.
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
