/*
 * Declares the abstract binding for an account screen. It holds public final references to text,
 * button, image and divider views, a ComposeView, a content layout and two included
 * OnboardingImagesBinding instances. It also carries two bindable variables, a theme object and a
 * MobileMyAccountViewModel. The constructor only stores the views handed to it and reserves
 * sixteen observable slots; a concrete subclass implements the two setters.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MyAccountBinding extends ViewDataBinding {

    /**
     * A ComposeView hosts Jetpack Compose content inside this view hierarchy. The binding holds
     * only the view, and nothing here sets its composable content.
     */
    public final androidx.compose.ui.platform.ComposeView composeView;
    /**
     * Each view field is final and assigned once in the constructor, so it points at the same view
     * for the life of the binding.
     */
    public final android.widget.Button actionButton;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView iconImage;
    public final android.widget.ImageView badgeImage;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView detailText;
    public final android.widget.Button secondaryButton;
    public final android.widget.ImageView arrowImage;
    public final android.widget.TextView labelOneText;
    public final android.widget.TextView labelTwoText;
    public final android.widget.TextView labelThreeText;
    public final android.widget.TextView labelFourText;
    public final android.widget.TextView labelFiveText;
    public final android.widget.Button confirmButton;
    public final android.widget.Button cancelButton;
    public final android.widget.TextView headerText;
    public final android.view.View middleDividerView;
    public final android.widget.Button footerButton;
    /**
     * includedBinding and secondaryIncludedBinding are two separate top bar bindings. A
     * variable set on one does not reach the other.
     */
    public final app.databinding.OnboardingImagesBinding includedBinding;
    /**
     * The ConstraintLayout holding the content, exposed for callers that need the layout itself
     * rather than a child view.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.view.View topDividerView;
    public final android.view.View bottomDividerView;
    public final android.widget.Button extraButton;
    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.ImageView thirdIcon;
    public final app.databinding.OnboardingImagesBinding secondaryIncludedBinding;
    public final android.widget.Button tertiaryButton;
    @androidx.databinding.Bindable
    protected alert.MapThemeResources viewModel;
    /**
     * The account view model, kept alongside the theme object; both are cleared by passing null to
     * their setters.
     */
    @androidx.databinding.Bindable
    protected com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel myAccountViewModel;

    /**
     * A subclass must pass the views in exactly this parameter order, because each argument is
     * assigned to the field of the same position. No binding runs here.
     */
    protected MyAccountBinding(java.lang.Object _bindingComponent, android.view.View _root, androidx.compose.ui.platform.ComposeView composeView, android.widget.Button actionButton, android.widget.TextView titleText, android.widget.ImageView iconImage, android.widget.ImageView badgeImage, android.widget.TextView subtitleText, android.widget.TextView priceText, android.widget.TextView detailText, android.widget.Button secondaryButton, android.widget.ImageView arrowImage, android.widget.TextView labelOneText, android.widget.TextView labelTwoText, android.widget.TextView labelThreeText, android.widget.TextView labelFourText, android.widget.TextView labelFiveText, android.widget.Button confirmButton, android.widget.Button cancelButton, android.widget.TextView headerText, android.view.View middleDividerView, android.widget.Button footerButton, app.databinding.OnboardingImagesBinding includedBinding, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.view.View topDividerView, android.view.View bottomDividerView, android.widget.Button extraButton, android.widget.ImageView firstIcon, android.widget.ImageView secondIcon, android.widget.ImageView thirdIcon, app.databinding.OnboardingImagesBinding secondaryIncludedBinding, android.widget.Button tertiaryButton) {
        // 16 sizes the base class's table of observable listeners, so a subclass may call
        // updateRegistration with indexes 0 to 15.
        super(_bindingComponent, _root, 16);
        this.composeView = composeView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.secondaryButton = secondaryButton;
        this.arrowImage = arrowImage;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.labelThreeText = labelThreeText;
        this.labelFourText = labelFourText;
        this.labelFiveText = labelFiveText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.headerText = headerText;
        this.middleDividerView = middleDividerView;
        this.footerButton = footerButton;
        this.includedBinding = includedBinding;
        this.contentLayout = contentLayout;
        this.topDividerView = topDividerView;
        this.bottomDividerView = bottomDividerView;
        this.extraButton = extraButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.secondaryIncludedBinding = secondaryIncludedBinding;
        this.tertiaryButton = tertiaryButton;
    }

    /**
     * Both setters accept null, as their annotations state.
     */
    public abstract void setViewModel(@Nullable alert.MapThemeResources viewModel);
    public abstract void setMyAccountViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel myAccountViewModel);
}
