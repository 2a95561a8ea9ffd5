/*
 * Declares the binding for the expert speed panel layout: four views fixed at construction and
 * three bindable view-model fields, each changed through an abstract setter that a subclass
 * implements. Subclasses pass the views up through the protected constructor, which also hands the
 * binding component, root and observable-slot count to ViewDataBinding.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel;

public abstract class MainExpertSpeedPanelMobileBinding extends ViewDataBinding {
  protected MainExpertSpeedPanelMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View speedText, View speedLimitText, View backgroundImage,
      View shadowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedText = speedText;
    this.speedLimitText = speedLimitText;
    this.backgroundImage = backgroundImage;
    this.shadowImage = shadowImage;
  }

  @Bindable
  protected MobileThemeViewModel mobileThemeViewModel;

  @Bindable
  protected SpeedlimitUpdateDisplayViewModel speedlimitUpdateDisplayViewModel;

  @Bindable
  protected SpeedPanelViewModel speedPanelViewModel;

  @NonNull
  public final View speedText;

  @NonNull
  public final View speedLimitText;

  @NonNull
  public final View backgroundImage;

  @NonNull
  public final View shadowImage;

  public abstract void setMobileThemeViewModel(@Nullable MobileThemeViewModel mobileThemeViewModel);

  public abstract void setSpeedlimitUpdateDisplayViewModel(
      @Nullable SpeedlimitUpdateDisplayViewModel speedlimitUpdateDisplayViewModel);

  public abstract void setSpeedPanelViewModel(@Nullable SpeedPanelViewModel speedPanelViewModel);
}
