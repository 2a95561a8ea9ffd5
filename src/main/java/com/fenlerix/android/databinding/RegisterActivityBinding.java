/*
 * Declares an abstract binding that keeps final references to a screen's logo, texts, input
 * layout, list, submit button, animation view and dividers. It also holds four @Bindable model
 * fields: an animation descriptor list, a country list view provider, a theme and a register view
 * model. Subclasses implement the setters that store and apply those models.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.login.MobileCountryListViewProvider;
import com.fenlerix.android.mobile.viewmodels.register.RegisterViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegisterActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;

    @NonNull
    public final LottieSequenceAnimationView animationView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Protected so that a subclass's setters can store the incoming values.
     */
    @Bindable
    protected AnimationDescriptorList mAnimationDescriptorList;

    @Bindable
    protected MobileCountryListViewProvider mCountryListViewProvider;

    @Bindable
    protected MobileThemeViewModel mThemeViewModel;

    @Bindable
    protected RegisterViewModel mRegisterViewModel;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Arguments arrive in the order the subclass passes its mapped views. textInputLayout,
     * textInputLayout1, textInputLayout2, guideline and guideline1 have no matching field, so
     * callers reach only inputLayout among the input layouts.
     */
    protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
          , ImageView logoImage
          , ConstraintLayout rootLayout
          , RecyclerView recyclerView
          , TextView actionText
          , TextInputLayout textInputLayout
          , TextInputLayout textInputLayout1
          , Guideline guideline
          , Guideline guideline1
          , LottieSequenceAnimationView animationView
          , TextInputLayout textInputLayout2
          , TextView statusText
          , TextView primaryText
          , TextInputLayout inputLayout
          , Button submitButton
          , TextView footerText
          , View dividerTop
          , View dividerBottom
          , TextView helpText
    ) {
          // _localFieldCount tells the base class how many observables it can register.
          super(_bindingComponent, _root, _localFieldCount);
          this.logoImage = logoImage;
          this.rootLayout = rootLayout;
          this.recyclerView = recyclerView;
          this.actionText = actionText;
          this.animationView = animationView;
          this.statusText = statusText;
          this.primaryText = primaryText;
          this.inputLayout = inputLayout;
          this.submitButton = submitButton;
          this.footerText = footerText;
          this.dividerTop = dividerTop;
          this.dividerBottom = dividerBottom;
          this.helpText = helpText;
    }

    /**
     * Each abstract setter accepts null, and the subclass decides how a change reaches the views.
     */
    public abstract void setAnimationDescriptorList(@Nullable AnimationDescriptorList animationDescriptorList);

    public abstract void setCountryListViewProvider(@Nullable MobileCountryListViewProvider countryListViewProvider);

    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

    public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);
}
