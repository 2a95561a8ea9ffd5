/*
 * Abstract data binding for the background location permission screen. It exposes the action
 * button, root layout, icon, title and message views, and declares setters for a permission view
 * model and a theme view model kept in bindable fields. The Impl subclass implements the setters
 * and maps model values onto the views.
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
import com.fenlerix.android.mobile.backgroundgps.BackgroundGpsPermissionViewModel;

public abstract class ActivityBackgroundGpsPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * In the Impl, this view receives the permission message text, while messageText only gets the
   * theme's page title colour.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Read by the Impl when the action button is clicked, so it must hold the current model at click
   * time.
   */
  @Bindable
  protected BackgroundGpsPermissionViewModel mPermissionViewModel;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  protected ActivityBackgroundGpsPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, ConstraintLayout rootLayout, ImageView iconImage,
      TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setPermissionViewModel(@Nullable BackgroundGpsPermissionViewModel permissionViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
