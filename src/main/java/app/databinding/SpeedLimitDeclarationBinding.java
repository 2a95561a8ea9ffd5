/*
 * Declares the views and the two variables of a speed limit declaration layout for a concrete
 * subclass to bind. The views are two typology items, an auto-accept button bar and an
 * OnboardingImagesBinding. The variables are a theme and a typology view model, set through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import com.fenlerix.android.app.speedLimitdeclaration.view.SpeedLimitDeclarationTypologyItem;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.view.AutoAcceptRoundedButtonBar;

public abstract class SpeedLimitDeclarationBinding extends ViewDataBinding {
    public final AutoAcceptRoundedButtonBar autoAcceptBar;
    /**
     * Typed as a binding object rather than a View.
     */
    public final OnboardingImagesBinding actionButton;
    public final SpeedLimitDeclarationTypologyItem secondaryItem;
    public final SpeedLimitDeclarationTypologyItem speedLimitItem;
    protected MapThemeResources viewModel;
    protected SpeedLimitDeclarationViewModel2 typologyViewModel;

    /**
     * The arguments do not follow field order. The first typology item becomes speedLimitItem, the
     * third becomes secondaryItem, and the OnboardingImagesBinding becomes actionButton.
     */
    protected SpeedLimitDeclarationBinding(Object obj, View view, SpeedLimitDeclarationTypologyItem typologyItem, AutoAcceptRoundedButtonBar autoAcceptRoundedButtonBar, SpeedLimitDeclarationTypologyItem typologyItem2, OnboardingImagesBinding binding) {
        // Reserves five observable slots for the subclass's registrations.
        super(obj, view, 5);
        this.speedLimitItem = typologyItem;
        this.autoAcceptBar = autoAcceptRoundedButtonBar;
        this.secondaryItem = typologyItem2;
        this.actionButton = binding;
    }

    public abstract void setTypologyViewModel(SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel);

    public abstract void setDeclarationViewModel(MapThemeResources themeResources);
}
