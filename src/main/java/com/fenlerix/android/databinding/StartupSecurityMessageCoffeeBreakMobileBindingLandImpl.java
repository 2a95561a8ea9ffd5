/*
 * Binds a landscape security-message layout's background image, title color and foreground image
 * to a MobileThemeViewModel, and redraws only the views whose source changed. Setting the model,
 * or a property change reported by it, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the instance lock and writes the
 * matching views. The two Space views are looked up by id and handed to the superclass rather than
 * bound.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;

public class StartupSecurityMessageCoffeeBreakMobileBindingLandImpl extends StartupSecurityMessageCoffeeBreakMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two spacers have ids but no binding expressions, so they are mapped by id into slots
        // 4 and 5 of the bindings array, after the four bound views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.spaceTop, 4);
        sViewsWithIds.put(com.fenlerix.android.R.id.spaceBottom, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backgroundImage;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.ImageView foregroundImage;

    public StartupSecurityMessageCoffeeBreakMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the four bound views plus the two spacers registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageCoffeeBreakMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the theme view model at index 0; bindings[5] (spaceBottom)
        // and bindings[4] (spaceTop) are passed in that order.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.foregroundImage = (android.widget.ImageView) bindings[3];
        this.foregroundImage.setTag(null);
        // Tagging the root with this binding lets the data binding library find the existing
        // binding for this view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs only after every view field is assigned, because the rebind it schedules writes to
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces any pending bits with the 0x10 bit, which
                // every mask in executeBindings includes, so all three views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 left by the constructor, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 990 is the only variable id this layout accepts; any other id changes nothing and
        // returns false, and a value of the wrong type fails the cast with a ClassCastException.
        if (990 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Registering under local field 0 moves observation to the new model, so its later
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0x1 is part of all three view masks, so replacing the model refreshes every
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(990);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; a change from any other id is reported as unhandled.
                return onChangeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel viewModel, int fieldId) {
        // Field id 0 means the whole model changed, so it marks the same bit as replacing the
        // model; each of the other three ids marks one property bit, and an unknown id returns
        // false so nothing is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 956) {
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
        else if (fieldId == 958) {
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
            // Copy and reset happen together under the lock, so a change flagged while the views
            // are being written is kept for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int viewModelTextColor = 0;
        android.graphics.drawable.Drawable viewModelForeground = null;
        android.graphics.drawable.Drawable viewModelBackground = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel viewModel = mThemeViewModel;

        // 0x1f is the union of all five bits, so an empty flag set skips every model read.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Mask 0x19 is the 0x10, 0x8 and 0x1 bits; for example a change flagged as 0x8
                // reloads only the foreground drawable, since 0x8 & 0x15 and 0x8 & 0x13 are both
                // zero.
                if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                    // read viewModel.getDrawable(Res)
                    viewModelForeground = viewModel.getDrawable(R.drawable.security_message_coffee_break_foreground_land);
                }
                // Mask 0x15 combines the 0x10, text color and model bits.
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                    // read viewModel.getTextColor()
                    viewModelTextColor = viewModel.getTextColor();
                }
                // Mask 0x13 combines the 0x10, background and model bits.
                if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                    // read viewModel.getDrawable(Res)
                    viewModelBackground = viewModel.getDrawable(R.drawable.security_message_coffee_break_background_land);
                }
        }
        // Views are written even when the model is null, so a cleared model leaves both images
        // with a null drawable and the title with color int 0.
        if ((dirtyFlags & 0x13L) != 0) {
            this.backgroundImage.setImageDrawable(viewModelBackground);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.titleText.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.foregroundImage.setImageDrawable(viewModelForeground);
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
