/*
 * Declares the view handles for a remote database sync screen, a title text and a status text,
 * plus the bindable theme variable and an abstract setter for the sync view model. A concrete
 * subclass locates the views and passes them to the constructor.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.galrerio.RemoteDbSyncViewModel;

public abstract class ActivityRemoteDbSyncBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  /**
   * _localFieldCount sizes the observable registration slots kept by ViewDataBinding.
   */
  protected ActivityRemoteDbSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline leftGuideline, LottieAnimationView loadingAnimationView, Guideline rightGuideline,
      TextView titleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable RemoteDbSyncViewModel viewModel);
}
