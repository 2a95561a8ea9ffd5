/*
 * Declares the location-permission screen's binding type. It holds the five bound views and the
 * view model and theme variables, and leaves both setters abstract for the implementation, which
 * observes both objects and updates the views.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.gpspermission.GpsPermissionViewModel;

public abstract class ActivityGpsPermissionBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * Read by the implementation during binding passes and at click time.
     */
    @Bindable
    protected GpsPermissionViewModel viewModel;
    @Bindable
    protected MobileThemeViewModel theme;

    /**
     * localFieldCount is the number of observed objects; the implementation passes 2, one per
     * variable.
     */
    protected ActivityGpsPermissionBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, ConstraintLayout rootLayout, ImageView iconImage, TextView titleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable GpsPermissionViewModel viewModel);

    public abstract void setTheme(@Nullable MobileThemeViewModel theme);
}
