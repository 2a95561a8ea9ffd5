/*
 * Declares the abstract binding for a maps update screen: public final references to its views,
 * the two bindable view models, and abstract setters that a concrete binding must implement. The
 * constructor passes the root, binding component and local field count to ViewDataBinding and
 * stores each view reference once, so the view fields never change afterwards. The two Guideline
 * arguments are accepted but not kept. Callers supply the view models through the two setters, and
 * the implementation uses them to schedule a rebind.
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

import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MobileMapsUpdateViewModel;

public abstract class MapsUpdateMobileBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView icon;
  /**
   * Nullable, unlike most views here, because a concrete binding may pass null when its layout has
   * no such view.
   */
  @Nullable
  public final TextView titleText;
  @Nullable
  public final ImageView statusIcon;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final Button actionButton;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final LoadingView loadingView;
  @NonNull
  public final ImageView availableIcon;
  @NonNull
  public final ColorizableProgressBar progressBar;
  @NonNull
  public final TextView percentText;
  @NonNull
  public final TextView infoText;
  @NonNull
  public final TextView messageText;
  /**
   * Binding of the included top bar layout rather than a plain view, so it carries its own
   * variables and pending state.
   */
  @Nullable
  public final SimpleStringTopBarMobileBinding topBar;
  @Nullable
  public final MenuStatusBarView statusBar;

  // fields
  @Bindable
  protected MobileMapsUpdateViewModel mapsUpdateViewModel;
  /**
   * Read by the implementation as a local snapshot at the start of each binding pass, together
   * with mapsUpdateViewModel.
   */
  @Bindable
  protected MobileThemeViewModel themeViewModel;

  /**
   * The argument order must match the casts the implementation makes from its mapped view array;
   * guidelineLeft and guidelineRight take part in that order but are dropped here.
   */
  protected MapsUpdateMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView icon,
                                         Guideline guidelineLeft,
                                         Guideline guidelineRight,
                                         TextView titleText,
                                         ImageView statusIcon,
                                         TextView descriptionText,
                                         Button actionButton,
                                         TextView detailText,
                                         LoadingView loadingView,
                                         ImageView availableIcon,
                                         ColorizableProgressBar progressBar,
                                         TextView percentText,
                                         TextView infoText,
                                         TextView messageText,
                                         SimpleStringTopBarMobileBinding topBar,
                                         MenuStatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.statusIcon = statusIcon;
    this.descriptionText = descriptionText;
    this.actionButton = actionButton;
    this.detailText = detailText;
    this.loadingView = loadingView;
    this.availableIcon = availableIcon;
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.infoText = infoText;
    this.messageText = messageText;
    this.topBar = topBar;
    this.statusBar = statusBar;
  }

  /**
   * Implementations store the model, register it for change callbacks and request a rebind; null
   * is allowed and clears the model-derived view state on the next pass.
   */
  public abstract void setMapsUpdateViewModel(@Nullable MobileMapsUpdateViewModel mapsUpdateViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

}
