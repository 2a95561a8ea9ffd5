/*
 * Base binding for a screen with title and subtitle texts, two buttons, a divider and a sequence
 * animation view. It keeps the banner model, price model and animation list for its subclass to
 * bind, and declares abstract setters for each.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import app.viewmodel.forgotten.ForgottenPasswordViewModel;

public abstract class LottieAnimationBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setters and read when its bindings execute. Each stays null until
     * set.
     */
    protected ForgottenPasswordViewModel bannerModel;
    protected alert.MapThemeResources priceModel;
    protected com.fenlerix.android.animator.model.AnimationDescriptorList animationList;
    public final TextView titleText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView subtitleText;
    public final LottieSequenceAnimationView animationView;

    public final View divider;

    protected LottieAnimationBinding(Object bindingComponent, View root,
                                     TextView titleText,
                                     Button primaryButton, Button secondaryButton, TextView subtitleText, LottieSequenceAnimationView animationView, View divider) {
        // Reserves two observer slots for the subclass's registrations.
        super(bindingComponent, root, 2);
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.animationView = animationView;
        this.divider = divider;
    }
    public abstract void setBannerModel(@Nullable ForgottenPasswordViewModel bannerModel);
    public abstract void setPriceModel(@Nullable alert.MapThemeResources priceModel);
    public abstract void setAnimationList(@Nullable com.fenlerix.android.animator.model.AnimationDescriptorList animationList);
}
