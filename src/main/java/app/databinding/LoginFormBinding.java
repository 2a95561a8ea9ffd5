/*
 * Declares the views of a login form and three variables a subclass binds into them: an animation
 * list, a theme and a LoginViewModel. Callers set the variables through the abstract setters. They
 * reach the buttons, texts, input layout, animation view and separators directly through public
 * final fields, which are fixed once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.viewmodels.login.LoginViewModel;
import com.google.android.material.textfield.TextInputLayout;

import alert.MapThemeResources;

public abstract class LoginFormBinding extends ViewDataBinding {

  public final Button primaryButton;
  public final TextView headerView;
  public final LottieSequenceAnimationView animationView;
  public final TextView labelView1;
  public final TextView labelView2;
  public final Button secondaryButton;
  public final TextView helperView;
  public final ImageView iconView;
  public final TextInputLayout inputLayout;
  public final TextView messageView;
  public final View topSeparator;
  public final View middleSeparator;
  public final View bottomSeparator;

  /**
   * The variable fields are protected, so a subclass's setters store into them and its binding
   * pass reads them.
   */
  protected AnimationDescriptorList animationList;
  protected MapThemeResources item;
  protected LoginViewModel viewModel;

  protected LoginFormBinding(
      Object _bindingComponent,
      View _root,
      Button primaryButton,
      TextView headerView,
      LottieSequenceAnimationView animationView,
      TextView labelView1,
      TextView labelView2,
      Button secondaryButton,
      TextView helperView,
      ImageView iconView,
      TextInputLayout inputLayout,
      TextView messageView,
      View topSeparator,
      View middleSeparator,
      View bottomSeparator) {
    // The 2 is the number of observable slots the subclass can register for onFieldChange; it need
    // not match the three variables.
    super(_bindingComponent, _root, 2);
    this.primaryButton = primaryButton;
    this.headerView = headerView;
    this.animationView = animationView;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.secondaryButton = secondaryButton;
    this.helperView = helperView;
    this.iconView = iconView;
    this.inputLayout = inputLayout;
    this.messageView = messageView;
    this.topSeparator = topSeparator;
    this.middleSeparator = middleSeparator;
    this.bottomSeparator = bottomSeparator;
  }

  public abstract void setAnimationList(AnimationDescriptorList animationList);

  public abstract void setItem(MapThemeResources item);

  public abstract void setViewModel(LoginViewModel viewModel);

}
