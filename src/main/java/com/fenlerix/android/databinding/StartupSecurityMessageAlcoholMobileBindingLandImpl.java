/*
 * Binds the landscape form of the same security-message layout to a theme view model: it sets a
 * background image, a text color and a foreground image, and also hands two Space views to the
 * base class. The views are collected once in the constructor, which then calls invalidateAll.
 * Installing the model through setVariable or setViewModel registers a listener. Property changes
 * reach onChangeThemeViewModel as bits in mDirtyFlags, and executeBindings consumes those bits to
 * reset only the affected views. This class uses its own property ids (948 and 950) and landscape
 * drawables, while the masks and bit layout match the portrait binding.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;

public class StartupSecurityMessageAlcoholMobileBindingLandImpl extends StartupSecurityMessageAlcoholMobileBinding  {

    /**
     * Maps the ids of two views that carry no binding tag to slots 4 and 5, so mapBindings returns
     * them as well. The static block fills the map once per class load.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spaceTop, 4);
        sViewsWithIds.put(R.id.spaceBottom, 5);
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

    public StartupSecurityMessageAlcoholMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 6 covers the tagged slots 0 to 3 plus the two id-mapped spaces.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private StartupSecurityMessageAlcoholMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] and bindings[4] hold the views mapped from spaceBottom and spaceTop, and
        // they reach the base class in that order. Only views 0 to 3 are kept as fields here.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[4]
        );
        // Clearing each tag after the cast drops the marker mapBindings found the view by.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.foregroundImage = (android.widget.ImageView) bindings[3];
        this.foregroundImage.setTag(null);
        // R in this file is the app's resource class, so the library's dataBinding id has to be
        // written in full.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags. 0x10 matches masks 0x13, 0x15 and 0x19, so the next
                // executeBindings pass sets every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 990 is accepted; any other id returns false and changes nothing. A wrong object
        // type fails the cast.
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
        this.mThemeViewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies in every mask, so replacing the model, even with null, redraws all three
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear about the variable change, and requestRebind schedules the
        // pass rather than running it now.
        notifyPropertyChanged(990);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // true makes the library schedule a rebind; any other slot returns false.
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed property id to its dirty bit
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Example: fieldId 950 sets 0x8, which only mask 0x19 contains, so the next pass resets
        // just the foreground image; 948 sets 0x2 for the background only. fieldId 0 sets 0x1 and
        // refreshes everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 948) {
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
        else if (fieldId == 950) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown property ids return false and start no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share one lock, so bits flagged after it are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single local read keeps the pass on one model if setViewModel runs concurrently.
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        int colorResIdValue = 0;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        android.graphics.drawable.Drawable foregroundDrawable = null;

        // A null model yields a null drawable, which clears the image.
        if ((dirtyFlags & 0x13L) != 0) {
            // read themeViewModel.getDrawable(R.drawable.security_message_alcohol_background_land)
            backgroundDrawable = (dirtyFlags & 0x13L) != 0? themeViewModel!= null? themeViewModel.getDrawable(R.drawable.security_message_alcohol_background_land):null:null;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // read themeViewModel.getTextColor()
            colorResIdValue = (dirtyFlags & 0x15L) != 0? themeViewModel!= null? themeViewModel.getTextColor():0:0;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // read themeViewModel.getDrawable(R.drawable.security_message_alcohol_foreground_land)
            foregroundDrawable = (dirtyFlags & 0x19L) != 0? themeViewModel!= null? themeViewModel.getDrawable(R.drawable.security_message_alcohol_foreground_land):null:null;
        }
        // The setters run after all the reads and under the same masks, so an unchanged view is
        // left alone.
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
