/*
 * Declares the instruction bar binding's view references and the three bindable model fields that
 * a concrete subclass fills in and observes. The constructor only stores the views it is given,
 * while the abstract setters leave model registration and rebinding to the subclass.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.views.bar.GuidanceBarViewModel;
import com.fenlerix.navigation.views.instructions.GuidanceInstructionViewModel;

public abstract class NavInstructionMobileBinding extends ViewDataBinding {
  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatTextView laneText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView secondaryIcon;

  /**
   * Written by the subclass setters and read by its binding pass and click handler; protected so
   * the subclass can reach them directly.
   */
  @Bindable
  protected GuidanceBarViewModel mBarViewModel;

  @Bindable
  protected GuidanceInstructionViewModel mInstructionViewModel;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  /**
   * Parameters come in a different order from the field declarations, so callers must match them
   * by position; two swapped TextViews would still compile but bind the wrong views.
   * _localFieldCount is the number of observed slots the subclass uses.
   */
  protected NavInstructionMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distanceText, TextView primaryText, ImageView iconImage, ConstraintLayout contentLayout,
      ImageView secondaryIcon, TextView secondaryText, LoadingView loadingView, LinearLayout bottomLayout,
      AppCompatTextView laneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceText = distanceText;
    this.primaryText = primaryText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.secondaryIcon = secondaryIcon;
    this.secondaryText = secondaryText;
    this.loadingView = loadingView;
    this.bottomLayout = bottomLayout;
    this.laneText = laneText;
  }

  /**
   * Each setter replaces one model; the subclass decides how that model is observed and when the
   * views refresh.
   */
  public abstract void setBarViewModel(@Nullable GuidanceBarViewModel barViewModel);

  public abstract void setInstructionViewModel(@Nullable GuidanceInstructionViewModel instructionViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
