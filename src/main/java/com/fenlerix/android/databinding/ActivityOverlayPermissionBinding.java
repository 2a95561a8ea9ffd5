/*
 * Declares the view handles and bindable variables for an overlay permission screen: two buttons,
 * an icon, a status text, a subtext and the root layout. A concrete subclass finds the views and
 * hands them to the constructor. It also implements the two setters that fill the protected
 * permission and theme view model fields. Views are fixed once constructed, while the two
 * variables can be swapped later.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.onboarding.PermissionOverlayViewModel;

public abstract class ActivityOverlayPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtextView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected PermissionOverlayViewModel viewModel;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and fixes how many observables the subclass may
   * register at once.
   */
  protected ActivityOverlayPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, ConstraintLayout rootLayout,
      TextView subtextView, ImageView iconImage, Button secondaryButton, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.rootLayout = rootLayout;
    this.subtextView = subtextView;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable PermissionOverlayViewModel viewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
