/*
 * Exposes the permission button and message text of a vocal-confirmation permission screen as
 * public fields, and declares setters for a permission view model and a theme view model.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.vocalconfirmation.VocalConfirmationPermissionViewModel;

public abstract class ActivityVocalConfirmationPermissionBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected VocalConfirmationPermissionViewModel mPermissionViewModel;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;

    @NonNull
    public final Button permissionButton;
    @NonNull
    public final TextView messageText;

    /**
     * The fields are final and assigned only here, so the views a binding exposes cannot change
     * after construction.
     */
    protected ActivityVocalConfirmationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button permissionButton, ImageView vocalConfirmationImage, TextView vocalConfirmationText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionButton = permissionButton;
        this.messageText = messageText;
    }

    /**
     * Setting either variable is left to the implementation, which decides which view properties
     * depend on it.
     */
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);
    public abstract void setPermissionViewModel(@Nullable VocalConfirmationPermissionViewModel PermissionViewModel);

}
