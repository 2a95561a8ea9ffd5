/*
 * Abstract data binding for the dual SIM screen. It exposes two buttons, an icon, a message text
 * and the root layout as public fields. It declares setters for a theme view model and a dual SIM
 * view model, which are stored in the protected bindable fields. Subclasses implement the two
 * setters and decide how the models reach the views.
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
import com.fenlerix.android.mobile.viewmodels.dualsim.DualSimViewModel;

public abstract class ActivityDualSimBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  @Bindable
  protected DualSimViewModel mDualSimViewModel;

  /**
   * Stores each view exactly as passed, in the order primary button, icon, secondary button,
   * message text, root layout; a caller that swaps two same-typed arguments gets no error.
   */
  protected ActivityDualSimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, ImageView iconImage, Button secondaryButton, TextView messageText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setDualSimViewModel(@Nullable DualSimViewModel dualSimViewModel);
}
