/*
 * Applies a theme view model's colors and backgrounds to a permission screen and forwards taps on
 * its button to a permission view model. setThemeViewModel registers the theme at slot 0, and each
 * property callback sets one bit, so executeBindings re-reads only the theme getters whose masks
 * match. The permission view model is read only when the button is clicked, so setting it
 * schedules a rebind that updates no view. The bits are 0x1 for a new or wholly changed theme, 0x2
 * for the permission view model, 0x4 for the primary color, 0x8 for the button text color, 0x10
 * for the button background and 0x20 for a full rebind.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;

@SuppressWarnings("unchecked")
public class ActivityVocalConfirmationPermissionBindingImpl extends ActivityVocalConfirmationPermissionBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * These views have ids but no expressions; mapping them to positions 3 and 4 lets mapBindings
     * fill those slots too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vocal_confirmation_image, 3);
        sViewsWithIds.put(R.id.vocal_confirmation_text, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener permissionClickListener;

    public ActivityVocalConfirmationPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five positions: 0 is the root, 1 the message text, 2 the permission button,
        // and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityVocalConfirmationPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing tags after lookup removes the layout's binding markers from these views.
        this.permissionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        // Tagging the root lets the data binding library return this binding for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        permissionClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // A full rebind with 0x20 gives every view a first value and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // Accepts theme id 939 and permission id 1008; any other id returns false.
        if (939 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (1008 == variableId) {
            setPermissionViewModel((com.fenlerix.android.mobile.viewmodels.vocalconfirmation.VocalConfirmationPermissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(939);
        super.requestRebind();
    }
    @Override
    public void setPermissionViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.vocalconfirmation.VocalConfirmationPermissionViewModel PermissionViewModel) {
        // There is no updateRegistration here: the permission view model is not observed, and bit
        // 0x2 is outside every mask in executeBindings.
        this.mPermissionViewModel = PermissionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1008);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 marks everything theme-related; fields 644, 311 and 309 mark the message color, the
     * button text color and the button background.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 644) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.ColorStateList themeViewModelPrimaryButtonTextColor = null;
        android.graphics.drawable.Drawable themeViewModelPrimaryButtonColor = null;
        int colorPrimary = 0;
        android.graphics.drawable.Drawable themeViewModelBackgroundColor = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;

        // 0x3d is the union of the four inner masks and excludes 0x2, so a new permission view
        // model alone skips every getter. Example: a change notified with field 311 sets 0x8,
        // which matches only 0x29, so just the button text color is read and applied.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Each getter runs only with a non-null theme; otherwise the colors and drawables stay
            // null and the message color 0.
            if ((dirtyFlags & 0x29L) != 0 && themeViewModel != null) {
                    themeViewModelPrimaryButtonTextColor = themeViewModel.getPrimaryButtonTextColor();
            }
            if ((dirtyFlags & 0x25L) != 0 && themeViewModel != null) {
                    colorPrimary = themeViewModel.getPrimaryColor();
            }
            if ((dirtyFlags & 0x21L) != 0 && themeViewModel != null) {
                    themeViewModelBackgroundColor = themeViewModel.getBackgroundColor();
            }
            if ((dirtyFlags & 0x31L) != 0 && themeViewModel != null) {
                    themeViewModelPrimaryButtonColor = themeViewModel.getPrimaryButtonColor();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.permissionButton.setTextColor(themeViewModelPrimaryButtonTextColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.permissionButton.setBackground(themeViewModelPrimaryButtonColor);
        }
        // The listener is final, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            com.fenlerix.android.bindingextensions.DataBindingExtensions.setOnClickListener(this.permissionButton, this.permissionClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.rootLayout.setBackground(themeViewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.messageText.setTextColor(colorPrimary);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this binding creates only one listener, source 1.
        com.fenlerix.android.mobile.viewmodels.vocalconfirmation.VocalConfirmationPermissionViewModel permissionViewModel = mPermissionViewModel;
        if (permissionViewModel != null) {
            permissionViewModel.onPermissionButtonClicked();
        }
    }
    // dirty flags: one bit per variable or observed property that needs rebinding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
