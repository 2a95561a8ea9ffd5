/*
 * Abstract data-binding base for the scout information panel. It holds the views a layout variant
 * exposes, plus a scout model and a theme model. Subclasses register both models for change events
 * in their setters and push their values into the views in executeBindings().
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel;

public abstract class MainNavScoutInfoMobileBinding extends ViewDataBinding {
    /**
     * Null when built by MainNavScoutInfoMobileBindingImpl, which writes the title into its own
     * private text view instead. MainNavScoutInfoMobileBindingLandImpl supplies a view here.
     */
    @Nullable
    public final TextView titleText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final ImageView iconImage;
    /**
     * Likewise null in MainNavScoutInfoMobileBindingImpl, whose map icon lives in a private view.
     */
    @Nullable
    public final ImageView mapIcon;
    @Bindable
    protected ScoutInformationViewModel scoutInformationViewModel;
    @Bindable
    protected MobileThemeViewModel themeViewModel;

    protected MainNavScoutInfoMobileBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView distanceText, TextView unitText, ImageView iconImage, ImageView mapIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.distanceText = distanceText;
        this.unitText = unitText;
        this.iconImage = iconImage;
        this.mapIcon = mapIcon;
    }

    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel mobileThemeViewModel);

    public abstract void setScoutInformationViewModel(@Nullable ScoutInformationViewModel scoutInformationViewModel);
}
