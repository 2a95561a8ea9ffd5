/*
 * Declares the views and the two bindable view models of the MirrorLink card layout; an
 * implementation fills the view fields through the constructor and provides the two setters, which
 * store a model and schedule a rebind.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.automotive.mirrorlink.MirrorLinkViewModel;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public abstract class CardMirrorlinkMobileBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyText;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Read by the implementation during each rebind; its setter there also observes it for property
   * changes.
   */
  @Bindable
  protected MirrorLinkViewModel mMirrorLinkViewModel;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  /**
   * Parameters come in layout order, not field order, so subclasses must pass views in exactly
   * this sequence; each is stored as a final field.
   */
  protected CardMirrorlinkMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconView, ImageView arrowIcon, ImageView checkIcon,
      TextView subtitleText, View backgroundView, ConstraintLayout container, TextView buyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyText = buyText;
    this.backgroundView = backgroundView;
    this.container = container;
    this.arrowIcon = arrowIcon;
    this.checkIcon = checkIcon;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setMirrorLinkViewModel(@Nullable MirrorLinkViewModel mirrorLinkViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
