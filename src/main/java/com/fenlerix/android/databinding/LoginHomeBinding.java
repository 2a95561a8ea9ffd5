/*
 * Declares the binding for a login screen. It exposes the laid-out text views, dividers, logo,
 * buttons, password input layout and animation view as final fields. It also declares three
 * bindable variables, a login view model, an animation list and a theme view model, whose setters
 * a subclass implements to drive those views.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.login.LoginViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginHomeBinding extends ViewDataBinding {

    /**
     * These bindable fields hold the current variable values that a subclass reads when it
     * rebinds.
     */
    @Bindable
    protected LoginViewModel loginViewModel;
    @Bindable
    protected AnimationDescriptorList animations;
    @Bindable
    protected MobileThemeViewModel themeViewModel;
    /**
     * Each view field is final and marked non-null and is set once in the constructor, so callers
     * can use it without checks.
     */
    @NonNull
    public final TextView errorText;
    @NonNull
    public final LottieSequenceAnimationView animationView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    @NonNull
    public final TextView subtitleText;
    /**
     * Views arrive in the subclass's chosen order and are stored by name, so the argument order
     * must match the caller's.
     */
    protected LoginHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton, TextInputLayout passwordInputLayout, TextView subtitleText
        , Guideline logoSeparator, Guideline guideline, LottieSequenceAnimationView animationView
        , TextView firstTextView, TextView secondTextView, Button secondButton
        , TextView thirdTextView, ImageView logoImage, TextInputLayout passwordInputLayout1
        , TextView errorText, View firstDivider, View secondDivider
        , View thirdDivider) {
        // The local field count tells the base class how many observable objects this binding can
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.animationView = animationView;
        this.firstTextView = firstTextView;
        this.firstDivider = firstDivider;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.logoImage = logoImage;
        this.loginButton = loginButton;
        this.secondButton = secondButton;
        // The passwordInputLayout field is filled from the passwordInputLayout1 argument.
        this.passwordInputLayout = passwordInputLayout1;
        this.subtitleText = subtitleText;
    }
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);
    public abstract void setAnimations(@Nullable AnimationDescriptorList animations);
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
