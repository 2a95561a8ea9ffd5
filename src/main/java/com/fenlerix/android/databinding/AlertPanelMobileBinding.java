/*
 * Declares the binding for the mobile alert panel layout. It holds public final references to the
 * panel's text, icon, progress, tick and background views, plus protected slots for a theme view
 * model, an alert view model and a display helper, which a subclass fills through the three
 * abstract setters. The constructor only stores the view references it is given and tells the base
 * binding how many observable fields to track.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;

public abstract class AlertPanelMobileBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final android.view.OutlineTextView distanceText;
    @android.support.annotation.NonNull
    public final android.widget.ImageView iconImage;
    @android.support.annotation.NonNull
    public final android.view.OutlineTextView familyText;
    @android.support.annotation.NonNull
    public final android.widget.ImageView secondIconImage;
    @android.support.annotation.NonNull
    public final android.view.OutlineTextView secondaryText;
    @android.support.annotation.NonNull
    public final android.view.OutlineTextView descriptionText;
    @android.support.annotation.NonNull
    public final android.view.OutlineTextView titleText;
    @android.support.annotation.NonNull
    public final com.fenlerix.android.view.ColorizableProgressBar progressBar;
    @android.support.annotation.NonNull
    public final com.fenlerix.android.icoyote.view.alert.AlertTicksView ticksView;
    /**
     * In the shown subclass, a null model or helper makes the colors, texts and flags read from it
     * fall back to 0, null or false during binding.
     */
    protected com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel;
    protected com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel alertViewModel;
    protected AlertDisplayHelper alertDisplayHelper;
    @android.support.annotation.NonNull
    public final android.view.View roundedBackground;

    protected AlertPanelMobileBinding(@android.support.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @android.support.annotation.Nullable android.view.View root_, android.view.View roundedBackground, android.view.OutlineTextView distanceText, android.widget.ImageView iconImage, android.view.OutlineTextView familyText, android.widget.ImageView secondIconImage, android.view.OutlineTextView secondaryText, android.view.OutlineTextView descriptionText, android.view.OutlineTextView titleText, com.fenlerix.android.view.ColorizableProgressBar progressBar, com.fenlerix.android.icoyote.view.alert.AlertTicksView ticksView) {
        // The 2 is the count of locally observed fields: the subclass registers the theme model
        // under id 0 and the alert model under id 1, so adding another observed variable needs a
        // larger count here.
        super(bindingComponent, root_, 2);
        this.roundedBackground = roundedBackground;
        this.distanceText = distanceText;
        this.iconImage = iconImage;
        this.familyText = familyText;
        this.secondIconImage = secondIconImage;
        this.secondaryText = secondaryText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.ticksView = ticksView;
    }
    /**
     * Each setter accepts null; the subclass marks the matching part of the panel dirty and
     * requests a rebind instead of updating views at once.
     */
    public abstract void setAlertDisplayHelper(@android.support.annotation.Nullable AlertDisplayHelper alertDisplayHelper);
    public abstract void setThemeViewModel(@android.support.annotation.Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel);
    public abstract void setAlertViewModel(@android.support.annotation.Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel alertViewModel);
}
