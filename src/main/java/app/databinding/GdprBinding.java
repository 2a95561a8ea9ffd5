/*
 * Abstract binding for a consent screen layout. It exposes buttons, text views, three switches
 * with their labels, and a nested OnboardingImagesBinding for the top bar. It also declares
 * setters for a GdprConsentViewModel, a title, two Boolean flags and a MapThemeResources model.
 * Subclasses implement the setters; the protected fields only hold what those setters store.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

import com.fenlerix.android.mobile.activity.gdpr.GdprConsentViewModel;

public abstract class GdprBinding extends ViewDataBinding {

    protected String title;
    /**
     * Both flags are boxed Booleans and may hold null, so a subclass must handle null before
     * reading them.
     */
    protected Boolean isSettings;
    protected Boolean isConsentGiven;
    /**
     * The only view field marked nullable; callers must check it before use.
     */
    @Nullable
    public final Button saveButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView linkView;
    /**
     * Holds the binding of the included top bar layout rather than a plain view, so its own
     * variables and views are reached through that binding.
     */
    @NonNull
    public final OnboardingImagesBinding topBar;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final Button customizeButton;
    @NonNull
    public final SwitchCompat trackingSwitch;
    @NonNull
    public final SwitchCompat analyticsSwitch;
    @NonNull
    public final SwitchCompat appsFlyerSwitch;
    @NonNull
    public final TextView trackingLabel;
    @NonNull
    public final TextView analyticsLabel;
    @NonNull
    public final TextView appsFlyerLabel;
    @NonNull
    public final TextView footerLabel;
    protected GdprConsentViewModel viewModel;
    protected MapThemeResources sosItemModel;

    protected GdprBinding(Object bindingComponent, View root, Button saveButton, TextView titleView, TextView descriptionView, TextView detailView, TextView linkView, OnboardingImagesBinding topBar, TextView footerView, Button customizeButton, SwitchCompat trackingSwitch, SwitchCompat analyticsSwitch, SwitchCompat appsFlyerSwitch, TextView trackingLabel, TextView analyticsLabel, TextView appsFlyerLabel, TextView footerLabel) {
        // The 3 reserves three slots for observing the field changes of bound models.
        super(bindingComponent, root, 3);

        this.saveButton = saveButton;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.detailView = detailView;
        this.linkView = linkView;
        this.topBar = topBar;
        this.footerView = footerView;
        this.customizeButton = customizeButton;
        this.trackingSwitch = trackingSwitch;
        this.analyticsSwitch = analyticsSwitch;
        this.appsFlyerSwitch = appsFlyerSwitch;
        this.trackingLabel = trackingLabel;
        this.analyticsLabel = analyticsLabel;
        this.appsFlyerLabel = appsFlyerLabel;
        this.footerLabel = footerLabel;

        return;
    }

    public abstract void setViewModel(@Nullable GdprConsentViewModel consentViewModel);

    public abstract void setTitle(@Nullable String string);

    public abstract void setIsSettings(@Nullable Boolean bool);

    public abstract void setIsConsentGiven(@Nullable Boolean bool);

    public abstract void setSosItemModel(@Nullable MapThemeResources accountStatusModel);
}
