/*
 * Declares the abstract binding for a navigation ETA layout. It holds the duration, distance and
 * eta text views and three bindable view model fields, and leaves the setters to the implementing
 * class, which registers the view models for observation and redraws the views.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.viewmodels.eta.GuidanceEtaViewModel;
import com.fenlerix.navigation.views.bar.GuidanceBarViewModel;

public abstract class NavEtaMobileBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView eta;

  @Bindable
  protected GuidanceBarViewModel mBarViewModel;

  @Bindable
  protected GuidanceEtaViewModel mEtaViewModel;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  /**
   * The LinearLayout argument is accepted but not stored. The local field count tells the base
   * class how many observed objects the subclass tracks.
   */
  protected NavEtaMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration, LinearLayout mboundView0, TextView distance, TextView eta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.distance = distance;
    this.eta = eta;
  }

  public abstract void setBarViewModel(@Nullable GuidanceBarViewModel barViewModel);

  public abstract void setEtaViewModel(@Nullable GuidanceEtaViewModel etaViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
