/*
 * Declares the view fields and bindable variables for the forgotten password screen. The three
 * setters are left abstract for an implementation, which also runs the bind pass.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ForgottenPasswordActivityBinding extends ViewDataBinding {

  @NonNull
  public final TextView forgottenPasswordMessage;

  @NonNull
  public final Button forgottenPasswordNewPassword;

  @NonNull
  public final Button forgottenPasswordSend;

  @NonNull
  public final TextView messageError;

  @NonNull
  public final LottieSequenceAnimationView progressAnimationView;

  @NonNull
  public final View separatorEmail;

  /**
   * These are protected so the implementing class can read them while binding. Its setters store
   * new values here before requesting a rebind.
   */
  @Bindable
  protected ForgottenPasswordViewModel mViewModel;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  @Bindable
  protected AnimationDescriptorList mAnimationList;

  /**
   * Receives views that the subclass has already mapped. The button passed in the loginButton
   * position is the one exposed as forgottenPasswordSend.
   */
  protected ForgottenPasswordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView forgottenPasswordMessage, Button forgottenPasswordNewPassword,
      TextInputLayout inputLayoutEmail, Button loginButton, TextView messageError,
      LottieSequenceAnimationView progressAnimationView, View separatorEmail) {
    // _localFieldCount sets how many observable registration slots the base class reserves for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.forgottenPasswordMessage = forgottenPasswordMessage;
    this.forgottenPasswordNewPassword = forgottenPasswordNewPassword;
    this.forgottenPasswordSend = loginButton;
    this.messageError = messageError;
    this.progressAnimationView = progressAnimationView;
    this.separatorEmail = separatorEmail;
  }

  /**
   * Each setter takes null as a valid value. The implementation stores the value, marks it dirty
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ForgottenPasswordViewModel viewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setAnimationList(@Nullable AnimationDescriptorList animationList);
}
