/*
 * Binds the location-permission screen. The view model gives the title and message strings and an
 * enabled state, the theme gives colors, backgrounds and two candidate icons, and the confirm
 * button's click goes to the view model. The view model is observed in slot 0 and the theme in
 * slot 1. executeBindings first reads the enabled state, then marks in its local copy of the flags
 * which icon is needed, so only that drawable is fetched. Bit 0x100 from invalidateAll drives the
 * first full pass, which also attaches the click listener.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.gpspermission.GpsPermissionViewModel;

public class ActivityGpsPermissionBindingImpl extends ActivityGpsPermissionBinding implements OnClickListener.Listener {

    // region Fields

    // View click action listeners
    @Nullable
    private final View.OnClickListener mAction;
    // 0x1: view model, 0x2: theme, 0x4: view model state, 0x8-0x80: theme properties,
    // 0x100: rebind everything, 0x200/0x400: refused/enabled icon selected
    private long mDirtyFlags;

    // endregion

    // region Constructors

    public ActivityGpsPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged slots: 0 is the root layout, 1 the icon, 2 the message, 3 the title and 4
        // the confirm button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ActivityGpsPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed objects, matching slots 0 and 1 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
        , (Button) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
        // All bits stay set only until invalidateAll below replaces them with 0x100.
        this.mDirtyFlags = -1;
        this.confirmButton.setTag(null);
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mAction = new OnClickListener(this, 1);
        invalidateAll();
    }

    // endregion

    // region Data Binding operations

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone is enough: every mask tested against the stored flags includes it. The
            // local 0x600 icon test is reached through the 0x11f branch, which also includes it.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GpsPermissionViewModel) object, fieldId);
            case 1 :
                return onChangeTheme((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 318 sets 0x4, which is only in the 0x11f mask. A state change therefore rereads the
     * enabled flag and swaps the icon, but leaves the title and message strings, guarded by 0x101,
     * unchanged.
     */
    private boolean onChangeViewModel(GpsPermissionViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 318) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * fieldIds 453 and 454 set 0x8 and 0x10, both only in the 0x11f mask, so they redo the icon
     * choice and fetch. 644 sets 0x20 for the message color, 311 sets 0x40 for the button text
     * color and 309 sets 0x80 for the button background.
     */
    private boolean onChangeTheme(MobileThemeViewModel theme, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 453) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
        } else if (fieldId == 454) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 644) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 311) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 309) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare.
        if (319 == variableId) {
            setViewModel((GpsPermissionViewModel) variable);
        }
        else if (939 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // endregion

    // region Getters & Setters

    @Override
    public void setViewModel(@Nullable GpsPermissionViewModel viewModel) {
        // Moves slot 0's observer to the new model. 0x1 is in the 0x11f and 0x101 masks, so the
        // icon and both strings are redone.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(319);
        requestRebind();
    }

    @Override
    public void setTheme(@Nullable MobileThemeViewModel theme) {
        // Moves slot 1's observer to the new theme. 0x2 is in every theme mask and in 0x11f, so
        // all theme values and the icon are redone.
        updateRegistration(1, theme);
        this.theme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(939);
        requestRebind();
    }

    // endregion

    // region Listeners

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Only one listener exists, so sourceId is not checked. With a null model the click does
        // nothing.
        GpsPermissionViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onContinue();
        }
    }

    // endregion

    // region Internal

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change flagged during this pass
        // stays pending and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        String viewModelGetAllowAccessText = null;
        int viewMessageTextTextColor = 0;
        Drawable viewRefusedImage = null;
        ColorStateList viewConfirmButtonTextColor = null;
        Drawable viewConfirmButtonBackground = null;
        Drawable viewRootBackground = null;
        String viewModelGetEnableSharingText = null;
        Drawable viewEnableImage = null;
        Drawable viewImage = null;
        boolean viewModelEnabled = false;
        GpsPermissionViewModel viewModel = this.viewModel;
        MobileThemeViewModel theme = this.theme;

        if ((dirtyFlags & 0x11fL) != 0) {

                // A null view model leaves enabled false, which selects the refused icon below.
                if (viewModel != null) {
                    // read viewModel.getEnabled()
                    viewModelEnabled = viewModel.getEnabled();
                }
            // The selection bit is ORed only into the local copy, not mDirtyFlags, so it lasts for
            // this pass alone. Example: enabled true sets 0x400, the 0x600 block fetches only
            // location_permission_icon, and viewRefusedImage stays null.
            if ((dirtyFlags & 0x11fL) != 0) {
                // select which icon gets read below
                if(viewModelEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Both strings are reread only when the model object is replaced or on a full rebind.
            // A null model leaves both null, and they are still applied below.
            if ((dirtyFlags & 0x101L) != 0 && viewModel != null) {

                    // read viewModel.getEnableSharingText()
                    viewModelGetEnableSharingText = viewModel.getEnableSharingText();
                    // read viewModel.getAllowAccessText()
                    viewModelGetAllowAccessText = viewModel.getAllowAccessText();
            }
        }

        // 0x1e2 is the theme bit, the property bits 0x20 to 0x80, and 0x100. The 0x8 and 0x10
        // theme bits are handled in the icon path instead.
        if ((dirtyFlags & 0x1e2L) != 0) {

            if ((dirtyFlags & 0x142L) != 0 && theme != null) {
                // read theme.getPrimaryButtonTextColor()
                viewConfirmButtonTextColor = theme.getPrimaryButtonTextColor();
            }
            if ((dirtyFlags & 0x122L) != 0 && theme != null) {
                // read theme.getTextColor()
                viewMessageTextTextColor = theme.getTextColor();
            }
            if ((dirtyFlags & 0x102L) != 0 && theme != null) {
                // read theme.getBackground()
                viewRootBackground = theme.getBackground();
            }
            if ((dirtyFlags & 0x182L) != 0 && theme != null) {
                // read theme.getPrimaryButtonBackground()
                viewConfirmButtonBackground = theme.getPrimaryButtonBackground();
            }
        }

        // With a null theme, both drawables stay null and the icon is cleared.
        if ((dirtyFlags & 0x600L) != 0) {

            if ((dirtyFlags & 0x400L) != 0 && theme != null) {
                viewEnableImage = theme.getThemedDrawable(com.fenlerix.android.R.drawable.location_permission_icon);
            }
            if ((dirtyFlags & 0x200L) != 0 && theme != null) {
                viewRefusedImage = theme.getThemedDrawable(com.fenlerix.android.R.drawable.location_permission_refused_icon);
            }
        }

        // Uses the same mask as the enabled read, so the choice matches the drawable fetched
        // above.
        if ((dirtyFlags & 0x11fL) != 0) {
            viewImage = viewModelEnabled ? viewEnableImage : viewRefusedImage;
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.confirmButton.setTextColor(viewConfirmButtonTextColor);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.confirmButton.setBackground(viewConfirmButtonBackground);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on a full rebind; the listener object is made once in the constructor
            // and never changes.
            DataBindingExtensions.setOnClickListener(this.confirmButton, mAction);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.rootLayout.setBackground(viewRootBackground);
        }
        if ((dirtyFlags & 0x11fL) != 0) {

            this.iconImage.setImageDrawable(viewImage);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelGetEnableSharingText);
            TextViewBindingAdapter.setText(this.messageText, viewModelGetAllowAccessText);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // With a null theme the color is 0, which as an ARGB int is fully transparent.
            this.messageText.setTextColor(viewMessageTextTextColor);
        }
    }

    // endregion
}
