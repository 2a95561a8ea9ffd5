/*
 * Declares the views and three bindable variables for a panel with buttons, a text input, an
 * animation view, a rating bar, an included image binding, a status bar and a divider. A concrete
 * subclass supplies the setters and the binding logic. The constructor receives views that are
 * already located and stores each one once, so every view field is final and set before any
 * binding runs.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.google.android.material.textfield.TextInputEditText;
import rating.feedback.RatingFeedbackViewModel;

public abstract class DescriptorPanelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextInputEditText secondaryInput;
    @NonNull
    public final LottieSequenceAnimationView animationView;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final OnboardingImagesBinding titleView;
    @NonNull
    public final MenuStatusBarView statusBarView;
    @NonNull
    public final View divider;
    // variables
    @Bindable
    protected MapThemeResources mGuidanceModel;
    @Bindable
    protected RatingFeedbackViewModel mSideModel;
    @Bindable
    protected AnimationDescriptorList mDescriptors;

    protected DescriptorPanelBinding(@Nullable Object bindingComponent, @NonNull View root
        , @NonNull Button primaryButton
        , @NonNull TextInputEditText secondaryInput
        , @NonNull LottieSequenceAnimationView animationView
        , @NonNull RatingBar ratingBar
        , @NonNull Button actionButton
        , @NonNull OnboardingImagesBinding titleView
        , @NonNull MenuStatusBarView statusBarView
        , @NonNull View divider
    ) {
        // Reserves three slots for observed fields in the base class; there are three @Bindable
        // variables below.
        super(bindingComponent, root, 3);
        this.primaryButton = primaryButton;
        this.secondaryInput = secondaryInput;
        this.animationView = animationView;
        this.ratingBar = ratingBar;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.statusBarView = statusBarView;
        this.divider = divider;
    }

    /**
     * Each setter accepts null; how a null value is shown is up to the implementing subclass.
     */
    public abstract void setGuidanceModel(@Nullable MapThemeResources GuidanceModel);

    public abstract void setSideModel(@Nullable RatingFeedbackViewModel SideModel);

    public abstract void setDescriptors(@Nullable AnimationDescriptorList Descriptors);
}
