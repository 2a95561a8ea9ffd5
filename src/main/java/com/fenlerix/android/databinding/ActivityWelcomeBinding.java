/*
 * Declares typed handles for the welcome screen's views (a divider, a connect text button, an
 * offer button and a player view) and one bindable input, the welcome view model, which callers
 * supply through the abstract setter.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.viewmodels.welcome.WelcomeViewModel;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final AppCompatTextView connectButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatButton offerButton;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View horizontalDivider, AppCompatTextView connectButton, PlayerView playerView,
      AppCompatButton offerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalDivider = horizontalDivider;
    this.connectButton = connectButton;
    this.playerView = playerView;
    this.offerButton = offerButton;
  }

  /**
   * Holds the model last passed to setViewModel; the click handlers in the subclass read it at
   * click time.
   */
  @Bindable
  protected WelcomeViewModel mViewModel;

  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);
}
